package de.daldazo.sac.tool;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Runs the program on the stand-ins in stubs/host, which surefire puts first on PATH.
 */
class MainTest 
{

	static String run(String... args)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try
		{
			Main.main(args);
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}
	
	@Test
	void printsFirewallStatusOfTheThreeProfiles()
	{
		assertTrue(run("FirewallRules.xml").contains("Firewall status: true"));
	}
	
	@Test
	void reportsFirewallRulesFoundAndNotFound()
	{
		String s = run("FirewallRules.xml");
		s = s.substring(s.indexOf("#####Firewallrules-Results-Start#####"), s.indexOf("#####Firewallrules-Results-End#####"));
		
		int found = s.indexOf("Found:");
		int present = s.indexOf("Name: Remote Desktop");
		int notFound = s.indexOf("Not found:");
		int absent = s.indexOf("Name: Remote Management");
		assertTrue(found > -1 && found < present && present < notFound && notFound < absent, s);
	}

}
