/*
 * Holds one firewall rule's text fields as read from XML, plus a match flag, and getString formats
 * them one per line for the report.
 */
package de.daldazo.sac.tool;

public class FirewallRule 
{

	  String port = "";
	  String program = "";
	  String description = "";
	  String direction = "";
	  String protocol = "";
	  String name = "";
	  String profile = "";
	  
	  boolean bFound = false;
	  
	  String getString()
	  {
	     return "\nName: " + name + "\nDescription: " + description + "\nDirection: " + direction + "\nPort: " + port + "\nProtocol: " + protocol + "\nProgram: " + program + "\nProfile: " + profile + "\n";
	  }	  
	  
}
