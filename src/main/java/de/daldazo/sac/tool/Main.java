package de.daldazo.sac.tool;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import security.FireWallChecker;

public class Main 
{

	public static Logger log = LogManager.getLogger(Main.class);
	
	/**
	 * args[0]: the expected-rules XML, args[1]: the list of required updates.
	 */
	public static void main(String[] args) 
	{
		// The order matters: checkUpdates fills Security's statics first. args must hold at least
		// two entries, or reading args[1] throws before the updates are checked.
		checkFirewall();
		FirewallRulesChecker.run(args[0]);
		checkUpdates(args[1]);
		checkVirusScanner();
	}
	
	/**
	 * Prints netsh's current profile, then whether the firewall is on in all three profiles.
	 */
	static void checkFirewall()
	{
		FireWallChecker fwc = new FireWallChecker();
		fwc.getFireWallStatus();
		
		String query = "reg query HKLM\\SYSTEM\\CurrentControlSet\\Services\\SharedAccess\\Parameters\\FirewallPolicy\\";
		// The three profile flags are set from the registry before checkAllStatus reads them.
		fwc.bDomain = fwc.parseState(Utilities.runProcess(query + "DomainProfile /v EnableFirewall"));
		fwc.bPrivate = fwc.parseState(Utilities.runProcess(query + "StandardProfile /v EnableFirewall"));
		fwc.bPublic = fwc.parseState(Utilities.runProcess(query + "PublicProfile /v EnableFirewall"));
		
		System.out.println("Firewall status: " + fwc.checkAllStatus());
	}

	/**
	 * Reads the Windows version and the installed updates into Security's statics, then prints for
	 * each line "OS;typ;build;KB" of the list whether its KB is installed for this build.
	 */
	static void checkUpdates(String path)
	{
		String version = Utilities.runProcess("reg query \"HKLM\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\"");
		// A value missing from the output becomes "", so the printed line still appears.
		Security.DisplayVersion = value(version, "DisplayVersion");
		Security.Version = value(version, "CurrentVersion");
		Security.Build = value(version, "CurrentBuild");
		System.out.println("Windows " + Security.DisplayVersion + " Version " + Security.Version + " Build " + Security.Build);
		
		String packages = Utilities.runProcess("reg query \"HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Component Based Servicing\\Packages\" /s");
		Pattern kbNumber = Pattern.compile("KB\\d+");
		// Every line of reg /s output is joined with "\n", so the blank line between keys becomes
		// "\n\n" and each piece is one key.
		for (String key : packages.split("\n\n"))
		{
			UpdatesStatus us = new UpdatesStatus();
			us.set(key);
			
			// Packages without a KB number in InstallName are skipped. Where several share a KB,
			// the last one put wins.
			Matcher m = kbNumber.matcher(us.InstallName);
			if (m.find())
				Security.hmUpdates.put(m.group(), us.getCurrentState() + " " + UpdatesStatus.convertToDate(us.InstallTimeLow));
		}
		
		try
		{
			for (String line : Files.readAllLines(Paths.get(path)))
			{
				UpdateItems ui = new UpdateItems();
				ui.set(line);
				
				// The line stays "missing" unless some installed KB matches both build and KB. If
				// several match, the last one iterated wins.
				String installed = "missing";
				for (String kb : Security.hmUpdates.keySet())
				{
					if (ui.compare(Security.Build, kb))
						installed = Security.hmUpdates.get(kb);
				}
				System.out.println(ui.OS + " " + ui.typ + " " + ui.KB + ": " + installed);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Main.log.error(ex);
		}
	}
	
	/**
	 * Prints the antivirus products that Windows Security Center keeps, then the VirusScanner
	 * report; productState in six hex digits holds the scanner's status in its second byte.
	 */
	static void checkVirusScanner()
	{
		Security s = new Security();
		// Upper-casing makes the scanner's name print as, for example, WINDOWS DEFENDER.
		s.set(Utilities.runProcess("wmic /namespace:\\\\root\\SecurityCenter2 path AntiVirusProduct get displayName,instanceGuid,productState /format:list").toUpperCase());
		System.out.println(s.getState());
		
		VirusScanner vs = new VirusScanner();
		try
		{
			// With no product listed, vs keeps its defaults. If parseInt fails, name and state are
			// already set but status is not.
			if (!s.displayname.isEmpty())
			{
				vs.name = s.displayname.substring(s.displayname.indexOf('=') + 1).trim();
				vs.state = s.state.substring(s.state.indexOf('=') + 1).trim();
				// For example, 266240 is 0x041000, so "041000" gives "10".
				vs.status = String.format("%06X", Integer.parseInt(vs.state)).substring(2, 4);
				vs.action = "Found in SecurityCenter2";
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Main.log.error(ex);
		}
		System.out.println(vs);
	}
	
	/**
	 * The data of the value that reg prints as "    name    TYPE    data", or "".
	 */
	static String value(String reg, String name)
	{
		for (String s : reg.split("\n"))
		{
			// A limit of 3 keeps spaces inside the data: "ProductName REG_SZ Windows 10 Pro" gives
			// "Windows 10 Pro". Trimming first stops leading spaces from making an empty first
			// field.
			String [] sa = s.trim().split("\\s+", 3);
			if (sa.length == 3 && sa[0].equals(name))
				return sa[2];
		}
		return "";
	}

}
