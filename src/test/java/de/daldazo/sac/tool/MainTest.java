/*
 * Calls Main.main once before all tests and captures everything it prints. Each test then checks
 * its own section of that shared text. The arguments are relative paths, so they resolve against
 * the test working directory.
 */
package de.daldazo.sac.tool;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the program once on the stand-ins in stubs/host, which surefire puts first on PATH.
 */
class MainTest 
{

	/**
	 * Swaps System.out for an in-memory buffer. The finally block restores the real stream even
	 * when the runnable throws, so later tests do not print into a dead buffer. UpdateItemsTest
	 * reuses this helper.
	 */
	static String output(Runnable r)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try
		{
			r.run();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}
	
	static String out;
	
	@BeforeAll
	static void run()
	{
		out = output(() -> Main.main(new String[] {"FirewallRules.xml", "Updates.txt"}));
	}
	
	@Test
	void printsFirewallStatusOfTheThreeProfiles()
	{
		assertTrue(out.contains("Firewall status: true"));
	}
	
	@Test
	void reportsFirewallRulesFoundAndNotFound()
	{
		String s = out;
		// If either marker is missing, indexOf returns -1 and substring throws, which fails the
		// test.
		s = s.substring(s.indexOf("#####Firewallrules-Results-Start#####"), s.indexOf("#####Firewallrules-Results-End#####"));
		
		int found = s.indexOf("Found:");
		int present = s.indexOf("Name: Remote Desktop");
		int notFound = s.indexOf("Not found:");
		int absent = s.indexOf("Name: Remote Management");
		// The chained order proves each rule is printed under the right heading, not just
		// somewhere in the section.
		assertTrue(found > -1 && found < present && present < notFound && notFound < absent, s);
	}

	@Test
	void checksRequiredUpdatesForThisBuild()
	{
		String s = out;
		assertTrue(s.contains("Windows 23H2 Version 6.3 Build 22631"), s);
		assertTrue(s.contains("Windows 11 Security KB5032190: Installname Package_for_KB5032190~"), s);
		assertTrue(s.contains("Windows 11 Security KB5034765: missing"), s);
	}

	@Test
	void reportsVirusScannerFromSecurityCenter()
	{
		String s = out;
		s = s.substring(s.indexOf("Start VirusScanner Results"));
		// productState 266240 formats with %06X as 041000, and characters 2 to 4 give the status
		// 10.
		assertTrue(s.contains("name WINDOWS DEFENDER\nstatus 10\nresult OK\nstate 266240\nfinal 0\n"), s);
	}

}
