/*
 * Reads the current Windows firewall profile through netsh and judges its state. getFireWallStatus
 * only prints and logs the command output. parseState is a separate check on given text, and
 * checkAllStatus combines three profile flags set by the caller.
 */
package security;

import de.daldazo.sac.tool.Main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FireWallChecker
{

	 
	  public static void main(String[] args) 
	  {
	    FireWallChecker fwc = new FireWallChecker();
	    fwc.getFireWallStatus();
	  }
		 
	public void getFireWallStatus()
	{
			try
			{
			  StringBuilder output = new StringBuilder();
		
			  Process p = Runtime.getRuntime().exec("netsh advfirewall show currentprofile");
			  p.waitFor();
		
			  try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
					  OutputStream in = p.getOutputStream(); InputStream err = p.getErrorStream())
			  {
				  String line = "";
				  while((line = reader.readLine())!= null)
				  {
					 output.append(line + "\n");
				  }
			  }

			  System.out.println(output.toString());
			  Main.log.debug(output.toString());
			  
			  
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
	}
	
	public boolean bStatus=false;
	public boolean bPublic = false;
	public boolean bPrivate = false;
	public boolean bDomain = false;
	
	
	public boolean parseState (String s)
	{
		try
		{
			  
			   String [] sa = s.split("\n");
			   
			   for (String str : sa )
			   {
				   	if (str !=null && str.toLowerCase().indexOf("enablefirewall") > -1)
				    {
				   		Main.log.debug(str);
				   		System.out.println(str);
				    	// Any 1 in the matching line counts as enabled. A matching line without 1
				    	// does not end the scan, so a later line can still return true.
				    	if (str.indexOf("1") > -1)
				    	{
				       		return true;	
				    	}
				    }
				   
			   }
			 
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		
		}
		
		return false;
	}
	
	
	 public boolean checkAllStatus()
	 {
		// bStatus changes only when all three profiles agree; otherwise it keeps its previous
		// value, false at first.
		if ( bPrivate == bPublic && bPublic == bDomain) 
		{	
		  bStatus = bPublic;
		  
		 }
		 return bStatus;
		 
	 }
	 	
}
