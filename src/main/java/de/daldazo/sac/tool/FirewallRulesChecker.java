/*
 * Checks expected firewall rules against the machine's inbound rules. loadRules parses an XML file
 * into doc, parseRules turns each FirewallRule element into a FirewallRule in lFW, and
 * readRulesFromComputer runs netsh, matches every output block against every rule and prints found
 * and not-found lists. The three calls share doc and lFW and must run in that order. Without a
 * loaded doc, parseRules throws on doc and only logs it, leaving lFW empty.
 */
package de.daldazo.sac.tool;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import security.XMLUtility;

public class FirewallRulesChecker 
{

	    Document doc = null;
		XMLUtility xml = new XMLUtility();
		
		ArrayList <FirewallRule> lFW = new ArrayList<> ();
		 
		public String rulesCommandIN = "netsh advfirewall firewall show rule name=all dir=in verbose";
		public String rulesCommandOUT = "netsh advfirewall firewall show rule name=all dir=out verbose";
		 
	public static void main(String[] args) 
	{
		 // Replaces any given args with a fixed path, then runs the same three steps as run.
		 String [] p = {"C:\\Users\\example\\Documents\\FirewallRules.xml"};
		 args= p;
		 FirewallRulesChecker fwc = new FirewallRulesChecker ();
		 fwc.loadRules(args[0]);
		 fwc.parseRules();
		 fwc.readRulesFromComputer(); 
	}
	
	/**
	 * Runs the whole check for one XML file; each step catches and logs its own exceptions, so a
	 * failing step does not stop the later ones.
	 */
	public static void run(String path) 
	{
		 FirewallRulesChecker fwc = new FirewallRulesChecker ();
		 fwc.loadRules(path);
		 fwc.parseRules();
		 fwc.readRulesFromComputer(); 
	}
	 
        public void loadRules (String path)
        {
          
            try
            {
            	System.out.println("Start loading FirewallRules.xml from " + path);
            	Main.log.info("Start loading FirewallRules.xml from " + path);
                // On failure doc keeps its previous value, which is null for a new checker.
                doc =   xml.parseXmlFile(path);
                
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                Main.log.error(ex);
            }
            return;
        }
		 
	void  parseRules()
	{
         try
	  {
        	System.out.println("Start parsing FirewallRules.xml ");
        	Main.log.info("Start parsing FirewallRules.xml ");
	     NodeList nl = doc.getElementsByTagName("FirewallRule");
	      
             for (int i = 0; i < nl.getLength(); i++)
	     {
                Node n = nl.item(i);
                FirewallRule fwr = new FirewallRule ();
                // The rule is added before its children are read, so an element with no known
                // children still yields a rule with all fields empty.
                lFW.add(fwr);
                 
                for (int j = 0 ; j < n.getChildNodes().getLength(); j++)
		{
	           Node nc = n.getChildNodes().item(j);
	       
                   // Only direct child node names are matched, case-sensitively; text nodes and
                   // unknown names fall to default and are ignored.
                   switch (nc.getNodeName())
		       {
                      case "Name": fwr.name = xml.getText(nc);
                           break;
                      case "Description": fwr.description = xml.getText(nc);
                           break;
	           case "Direction": fwr.direction = xml.getText(nc);
                           break;
	           case "Profile": fwr.profile = xml.getText(nc);
                           break;
                      case "Port": fwr.port = xml.getText(nc);
                           break;
                      case "Protocol": fwr.protocol = xml.getText(nc);
                           break;
                      case "Program": fwr.program = xml.getText(nc);
                           break;
                      default: 
                           break;
                    }
	 	}
                    
             }
         }
	catch (Exception ex)
	{
            ex.printStackTrace();
            Main.log.error(ex);
        }
        return;
    }
	        
	String  readRulesFromComputer()
	{
            String s = "";
                
            try
            {	  
	      s = Utilities.runProcess(rulesCommandIN);
              System.out.println(s);
   	      // Blank lines separate rules in netsh verbose output, so each piece is taken as one
   	      // rule's block; it is upper-cased to match the upper-cased rule fields.
   	      String [] r = s.split("\n\n");
	      System.out.println(r.length);
                     
	      for (String sa : r)
                {
                   sa = sa.toUpperCase();
                       
                   // Each rule is tested against every block, and bFound is only set, never
                   // cleared, so one matching block is enough.
                   for (FirewallRule fwr : lFW )
		   {
                      boolean b = true;

                      // compare only the file name of the program
                      String pr = fwr.program.toUpperCase();
                           
                      // Keeps only the text after the last slash or backslash, e.g.
                      // C:\Tools\App\app.exe becomes APP.EXE. An empty program gives an empty
                      // string, which indexOf finds in every block.
                      if (pr.indexOf('/') > -1)
                      pr = pr.substring(pr.lastIndexOf('/')+1);
                      
                      if (pr.indexOf('\\') > -1)
                      pr = pr.substring(pr.lastIndexOf('\\')+1);
                                     
                      if (sa.indexOf(pr) ==  -1)
                      {
                  		b=false;
                      }
                      else if (b) System.out.println("Program found " + fwr.program);
                
                      String prot = fwr.protocol.toUpperCase();
                                     
                      // A protocol of ANY passes without a search; otherwise the protocol text
                      // must appear anywhere in the block.
                      if (b && !prot.equals("ANY") && sa.indexOf(prot) == -1)
                      {
                         b=false;
                      }
                      else if (b)
                      System.out.println("Protocol found " + fwr.protocol);
                      
                      String port = fwr.port.toUpperCase();
                                      
                      // Ports are split on commas as written, spaces kept, and the rule matches if
                      // any one part appears in the block or is ANY. This is a plain substring
                      // search, so port 80 also matches a block containing 8080, and an empty port
                      // matches every block.
                      String [] ports = port.split(",");
                    		   
                      boolean bPort = false;
                                       
                      if (b)
                       for (String p : ports) 
                       {
                    	  if (b && !p.equals("ANY") &&  sa.indexOf(p) > -1) 
                          {
                             bPort=true;
                          }
                    	if (b && p.equals("ANY")) 
                        {
                           bPort=true;
                        }
                      
                       }
                      
                      
                      if (!bPort) 
                      { 
                          b=false;
                      
                      }
                      else if  (b)
                      System.out.println("Port found " + fwr.port);
                       
                      if (b) fwr.bFound=true;
                  }
                       
              }
                  
             System.out.println("#####Firewallrules-Results-Start#####");
             // This local flag only makes the Found: heading print once; it is separate from the
             // rules' bFound fields.
             boolean bFound = false;
                      
             for (FirewallRule fwr : lFW )
	     {
                 if (fwr.bFound)
                 {
                   if (!bFound)System.out.println("Found:");
                   bFound = true;
                   System.out.println(fwr.getString());
                 }
             }
             
             bFound = false;
             for (FirewallRule fwr : lFW )
             {
             	  if (!fwr.bFound)
                  {
                     if (!bFound)System.out.println("Not found:");
                     bFound = true;
                     
                     System.out.println(fwr.getString());
                  }
                   
             }
                 
             System.out.println("#####Firewallrules-Results-End#####");
         
	  }
          catch (Exception ex)
	  {
             ex.printStackTrace();
             Main.log.error(ex);
	  }         
          // Returns the raw netsh output, or an empty string if running the command threw.
          return s;
      
	}
		 
}
