/*
 * Parses one semicolon-separated update entry in the order OS;typ;build;KB, and compare tests for
 * an exact build and KB match. A line with fewer than four fields throws inside set; the exception
 * is caught, and the fields assigned before it keep their new values.
 */
package de.daldazo.sac.tool;

public class UpdateItems 
{
  
	String OS = "";
	String KB = "";
	String Build = "";
	String typ = "";
	
	String BuildVersion = "";
	
	public void set(String line)
	{
	
		try
		{
			  // fields: OS;typ;build;KB
			  String [] sa = line.trim().split(";");

			  OS = sa[0].trim();
			  
			  typ = sa[1].trim();
			  
			  BuildVersion = sa[2].trim();
			  Build = BuildVersion;
			  
			  KB = sa[3].trim();
			  
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	boolean compare(String build, String kb)
	{
	  boolean b = false;
	  if (build.equals(Build) && kb.equals(KB))
		  b = true;
	  
	  return b;
	}
	
}
