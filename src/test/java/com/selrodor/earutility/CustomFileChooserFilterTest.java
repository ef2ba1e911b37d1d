/*
 * Checks the archive file-chooser filter: a filter with an extension accepts directories and names
 * ending in that extension, and a filter with "*" accepts the four archive kinds (.ear, .war,
 * .jar, .zip) but not a text file.
 */
package com.selrodor.earutility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CustomFileChooserFilterTest {

	@Test
	public void filtersPassFoldersTheirExtensionAndAllArchivesForStar() {
		CustomFileChooserFilter filterEar = new CustomFileChooserFilter("Enterprise Archive (*.ear)", "ear");
		CustomFileChooserFilter filterAll = new CustomFileChooserFilter("All Archive", "*");

		// The temporary directory stands in as a real folder, so the folder case can be checked on
		// any platform.
		assertTrue(filterEar.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertTrue(filterEar.accept(new File("app.ear")));
		assertFalse(filterEar.accept(new File("app.war")));

		for (String strName : new String[] { "a.ear", "a.war", "a.jar", "a.zip" }) {
			assertTrue(strName, filterAll.accept(new File(strName)));
		}
		assertFalse(filterAll.accept(new File("a.txt")));
	}
}
