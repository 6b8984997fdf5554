package de.daldazo.sac.tool;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Main 
{

	public static Logger log = LogManager.getLogger(Main.class);
	
	/**
	 * args[0]: the expected-rules XML.
	 */
	public static void main(String[] args) 
	{
		FirewallRulesChecker.run(args[0]);
	}

}
