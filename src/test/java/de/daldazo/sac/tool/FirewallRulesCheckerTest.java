/*
 * Checks that readRulesFromComputer sets bFound on each expected rule in lFW. The three rules
 * cover a port list, a rule whose protocol is ANY and whose program sits in a different folder but
 * has the same file name, and a rule on port 5986 that must stay unmatched.
 */
package de.daldazo.sac.tool;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Matches against the inbound rules of stubs/host/rules-in.txt.
 */
class FirewallRulesCheckerTest 
{

	/**
	 * Only program, protocol and port are set, so every other FirewallRule field keeps its
	 * default.
	 */
	FirewallRule rule(String program, String protocol, String port)
	{
		FirewallRule fwr = new FirewallRule();
		fwr.program = program;
		fwr.protocol = protocol;
		fwr.port = port;
		return fwr;
	}
	
	@Test
	void matchesPortListAnyProtocolAndProgramFileName()
	{
		FirewallRulesChecker fwc = new FirewallRulesChecker();
		FirewallRule portList = rule("System", "TCP", "80,443");
		FirewallRule fileName = rule("D:\\Elsewhere\\svchost.exe", "ANY", "3389");
		FirewallRule otherPort = rule("C:\\Windows\\System32\\svchost.exe", "TCP", "5986");
		fwc.lFW.add(portList);
		fwc.lFW.add(fileName);
		fwc.lFW.add(otherPort);
		
		fwc.readRulesFromComputer();
		
		assertTrue(portList.bFound);
		assertTrue(fileName.bFound);
		assertFalse(otherPort.bFound);
	}

}
