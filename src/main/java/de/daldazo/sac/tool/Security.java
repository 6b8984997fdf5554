/*
 * Picks status lines out of query text. set keeps, case-sensitively, the last line containing
 * STATE, DISPLAYNAME or GUID in the matching field, and getState joins display name and state with
 * no separator.
 */
package de.daldazo.sac.tool;

import java.util.HashMap;

public class Security 
{

	String displayname  = "";
	String state = "";
	String guid = "";
	
	static String DisplayVersion = "";
	static String Version = "";
	static String Build = "";
	
	static HashMap<String,String> hmUpdates =  new HashMap<String, String> ();

	public void set (String reg)
	{
		try 
		{
			String [] sa = reg.trim().split("\n");
			
			for (String s : sa)
			{
				  
				if (s.indexOf("STATE") > -1 )
					state = s;
				
		
				if (s.indexOf("DISPLAYNAME") > -1 )
					displayname = s;
				
				if (s.indexOf("GUID") > -1 )
					guid = s;
				
			  }
					
			}
		 
		 catch (Exception ex)
		 {
			ex.printStackTrace();
		 }
	}
	
	String getState ()
	{
		return displayname +  state;
	}

}
