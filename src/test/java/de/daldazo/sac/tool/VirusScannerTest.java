/*
 * The status code decides toString's result and final lines: 10 gives OK and 0, and 11 gives N.I.O
 * and 2.
 */
package de.daldazo.sac.tool;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VirusScannerTest 
{

	@Test
	void statusTenIsOkAnyOtherIsNotOk()
	{
		VirusScanner vs = new VirusScanner();
		vs.status = "10";
		String s = vs.toString();
		assertTrue(s.contains("result OK\n") && s.contains("final 0\n"), s);
		
		vs = new VirusScanner();
		vs.status = "11";
		s = vs.toString();
		assertTrue(s.contains("result N.I.O\n") && s.contains("final 2\n"), s);
	}

}
