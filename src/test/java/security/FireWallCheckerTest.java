/*
 * parseState reads the EnableFirewall REG_DWORD from reg query output, where 0x0 means off and 0x1
 * means on. checkAllStatus is then called twice on one instance.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FireWallCheckerTest 
{

	@Test
	void enableFirewallZeroIsOffAndOneIsOn()
	{
		FireWallChecker fwc = new FireWallChecker();
		String key = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\SharedAccess\\Parameters\\FirewallPolicy\\DomainProfile\n";
		
		assertFalse(fwc.parseState(key + "    EnableFirewall    REG_DWORD    0x0"));
		assertTrue(fwc.parseState(key + "    EnableFirewall    REG_DWORD    0x1"));
	}
	
	@Test
	void checkAllStatusKeepsPreviousValueWhenProfilesDisagree()
	{
		FireWallChecker fwc = new FireWallChecker();
		fwc.bDomain = true;
		fwc.bPrivate = true;
		fwc.bPublic = true;
		assertTrue(fwc.checkAllStatus());
		
		// With one profile now off, the assertion still expects true, the result of the first
		// call.
		fwc.bPublic = false;
		assertTrue(fwc.checkAllStatus());
	}

}
