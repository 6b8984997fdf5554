package de.daldazo.sac.tool;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Utilities 
{

	/**
	 * Runs the command and returns what it prints, its lines joined with "\n"; the output is read
	 * before waiting, so a large output cannot block the command.
	 */
	public static String runProcess(String command)
	{
		// Stays "" when the command cannot start or reading fails, so callers get empty output
		// instead of an exception.
		String s = "";
		
		try
		{
			Process p = Runtime.getRuntime().exec(command);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			s = String.join("\n", reader.lines().toList());
			
			p.waitFor();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Main.log.error(ex);
		}
		
		return s;
	}

}
