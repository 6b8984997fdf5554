/*
 * Extracts update-install values from registry query text. set scans each trimmed line and fills a
 * field whenever the line contains that value's name, so a later matching line overwrites an
 * earlier one. getCurrentState formats name and state, and convertToDate turns a hex value into a
 * date string.
 */
package de.daldazo.sac.tool;

import java.math.BigInteger;
import java.util.Date;

public class UpdatesStatus 
{

	 String reg = "";
	 String CurrentState = "";
	 String SelfUpdate = "";
	 String Visibility = "";
	 String InstallTimeHigh = "";
	 String InstallTimeLow = "";
	 
	 String InstallName = "";
	 String InstallClient = "";
	  
	public void set (String reg)
	{
		try 
		{
			
			String [] sa = reg.trim().split("\n");
			
			 
				for (String s : sa)
				{
					  
					String sg =s.trim();
		 
				   if (sg.contains("CurrentState"))
				     CurrentState = sg.replaceAll("REG_DWORD","").replaceFirst("CurrentState","").trim();
					  

				   if (sg.contains("Visibility"))
					  Visibility = sg;

				   if (sg.contains("InstallClient"))
					     InstallClient = sg;

					  if (sg.contains("InstallTimeLow"))
					    InstallTimeLow = sg.replaceAll("InstallTimeLow", "").replaceAll("REG_DWORD", "").trim();
					   
					  if (sg.contains("InstallTimeHigh"))
					    InstallTimeHigh = sg.replaceAll("InstallTimeHigh","").replaceAll("REG_DWORD", "").trim();
					   
					  if (sg.contains("InstallName"))
					  InstallName  =  sg.replaceAll("InstallName","").replaceAll("REG_SZ", "").trim();
 					  
				  
				}

			  
			}
		 
		 catch (Exception ex)
		 {
			ex.printStackTrace();
		 }
	}
	
	String getCurrentState ()
	{
		return "Installname " + InstallName +  " CurrentState " + CurrentState;
	}
	
	public static String convertToDate(String hex)
	{
		try
		{
		  // hex value after the "x" is taken as milliseconds
		  BigInteger bi = new BigInteger(hex.substring(hex.indexOf('x')+1), 16);
		  long l = Long.valueOf(bi.toString());
		  return new Date(l).toString();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return "";
	}
 	  
}
