/*
 * Holds the detected virus scanner's values, with defaults for when none is found, and formats
 * them as a report block.
 */
package de.daldazo.sac.tool;

public class VirusScanner 
{
    
    public String name = "No active scanner";
    public String status = "00";
    public String update = "false";
    public String lastUpdate = "-";
    public String updateStatus = "11";
    
    public int iStatus = 2;
    public String state = "0";
    
    String action = "Not found by any method";
    
    @Override
    public String  toString()
    {
        String s = "Start VirusScanner Results" + "\n";
    
        s = s + "name " + name + "\n";
        
        s = s + "status " + status + "\n";
        
        // Only a status of exactly 10 counts as OK, and that case also sets iStatus to 0 as a side
        // effect of toString. Any other status leaves iStatus unchanged, 2 by default.
        String res = "N.I.O";
        if (status.equals("10"))
        {
            iStatus = 0;
            res = "OK";
        }
        
        s = s + "result " + res + "\n";
        	
        s = s + "state " + state + "\n";
        
        s = s + "final " + iStatus + "\n";
        
        s = s + "operation status " + action + "\n";
        
        s = s + "End VirusScanner Results" + "\n";
        
        return s;
    }
    
}
