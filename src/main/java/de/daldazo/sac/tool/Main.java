package de.daldazo.sac.tool;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import security.FireWallChecker;

public class Main 
{

	public static Logger log = LogManager.getLogger(Main.class);
	
	/**
	 * args[0]: the expected-rules XML.
	 */
	public static void main(String[] args) 
	{
		checkFirewall();
		FirewallRulesChecker.run(args[0]);
	}
	
	/**
	 * Prints netsh's current profile, then whether the firewall is on in all three profiles.
	 */
	static void checkFirewall()
	{
		FireWallChecker fwc = new FireWallChecker();
		fwc.getFireWallStatus();
		
		String query = "reg query HKLM\\SYSTEM\\CurrentControlSet\\Services\\SharedAccess\\Parameters\\FirewallPolicy\\";
		fwc.bDomain = fwc.parseState(Utilities.runProces(query + "DomainProfile /v EnableFirewall"));
		fwc.bPrivate = fwc.parseState(Utilities.runProces(query + "StandardProfile /v EnableFirewall"));
		fwc.bPublic = fwc.parseState(Utilities.runProces(query + "PublicProfile /v EnableFirewall"));
		
		System.out.println("Firewall status: " + fwc.checkAllStatus());
	}

}
