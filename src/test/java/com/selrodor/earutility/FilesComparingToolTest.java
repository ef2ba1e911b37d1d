/*
 * Checks the line-by-line text comparer. compareFileContents reads two files, aligns their lines
 * and shows them in a table. arrange sets the two line vectors directly and calls
 * arrangeVectorsInCorrectOrder, so alignment can be tested alone. After alignment both vectors
 * have the same length, and a line present on only one side faces a blank on the other.
 */
package com.selrodor.earutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesComparingToolTest {

	@Rule
	public TemporaryFolder tmpFolder = new TemporaryFolder();

	static FilesComparingTool arrange(List<String> lstFirst, List<String> lstSecond) {
		FilesComparingTool objComparer = new FilesComparingTool();
		objComparer.vecFirstFileContent = new Vector<String>(lstFirst);
		objComparer.vecSecondFileContent = new Vector<String>(lstSecond);
		objComparer.arrangeVectorsInCorrectOrder();
		return objComparer;
	}

	@Test
	public void compareShowsBothFilesSideBySideWithBlanksFacingMissingLines() throws Exception {
		File fileFirst = tmpFolder.newFile("a.txt");
		File fileSecond = tmpFolder.newFile("b.txt");
		Files.write(fileFirst.toPath(), Arrays.asList("alpha", "beta"));
		Files.write(fileSecond.toPath(), Arrays.asList("alpha", "gamma", "epsilon"));

		FilesComparingTool objComparer = new FilesComparingTool();
		// This runs on the test thread and builds the compare dialog, which finally disposes
		// whether or not the assertions pass.
		objComparer.compareFileContents(fileFirst.getPath(), fileSecond.getPath());
		try {
			// alpha pairs with alpha; gamma and epsilon face blanks; beta comes last facing a
			// blank, giving four rows.
			assertEquals(Arrays.asList("alpha", "", "", "beta"), objComparer.vecFirstFileContent);
			assertEquals(Arrays.asList("alpha", "gamma", "epsilon", ""), objComparer.vecSecondFileContent);
			assertEquals(4, objComparer.tableFileCompare.getRowCount());
			assertEquals("gamma", objComparer.tableFileCompare.getValueAt(1, 2));
			// equal lines are magenta, differing ones green
			assertEquals(Color.MAGENTA, objComparer.tableFileCompare.prepareRenderer(objComparer.tableFileCompare.getDefaultRenderer(Object.class), 0, 0).getForeground());
			assertEquals(Color.GREEN, objComparer.tableFileCompare.prepareRenderer(objComparer.tableFileCompare.getDefaultRenderer(Object.class), 1, 2).getForeground());
		} finally {
			objComparer.dlgFileCompareTool.dispose();
		}
	}

	@Test
	public void longerFirstFileGetsBlanksInTheSecond() {
		FilesComparingTool objComparer = arrange(Arrays.asList("alpha", "beta", "gamma", "delta"), Arrays.asList("alpha", "gamma", "epsilon"));
		// alpha and gamma pair up; beta and delta face blanks in the second file, and epsilon
		// faces a blank in the first, giving five rows.
		assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta", ""), objComparer.vecFirstFileContent);
		assertEquals(Arrays.asList("alpha", "", "gamma", "", "epsilon"), objComparer.vecSecondFileContent);
	}

	@Test
	public void changedLineOfSameLengthFilesStandsOnRowsOfItsOwn() {
		FilesComparingTool objComparer = arrange(Arrays.asList("a", "b", "c"), Arrays.asList("a", "B", "c"));
		// A changed line is not paired: b and B each get their own row with a blank opposite, so
		// three lines become four rows.
		assertEquals(Arrays.asList("a", "b", "", "c"), objComparer.vecFirstFileContent);
		assertEquals(Arrays.asList("a", "", "B", "c"), objComparer.vecSecondFileContent);
	}

	@Test
	public void missingFileReadsAsNoLines() {
		// A path that does not exist yields an empty list rather than an exception.
		assertTrue(new FilesComparingTool().extractAllLinesFromFile(new File(tmpFolder.getRoot(), "none.txt").getPath()).isEmpty());
	}
}
