/*
 * Checks that compare needs both the build and the KB to match, and that checkUpdates keeps going
 * when a list line has too few fields.
 */
package de.daldazo.sac.tool;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateItemsTest 
{

	@Test
	void compareNeedsBothBuildAndKb()
	{
		UpdateItems ui = new UpdateItems();
		ui.set("Windows 11;Security;22631;KB5032190");
		
		assertTrue(ui.compare("22631", "KB5032190"));
		// Same KB but a different build, so the match fails.
		assertFalse(ui.compare("22621", "KB5032190"));
		assertFalse(ui.compare("22631", "KB5034765"));
	}
	
	@Test
	void shortListLineIsMissingAndTheRunGoesOn(@TempDir Path dir) throws Exception
	{
		// The first line lacks its KB field and the second is complete.
		Path list = Files.writeString(dir.resolve("Updates.txt"), "Windows 11;Security;22631\nWindows 11;Security;22631;KB5032190\n");
		
		String s = MainTest.output(() -> Main.checkUpdates(list.toString()));
		
		// The short line prints with an empty KB and falls back to missing.
		assertTrue(s.contains("Windows 11 Security : missing"), s);
		assertTrue(s.contains("Windows 11 Security KB5032190: Installname"), s);
	}

}
