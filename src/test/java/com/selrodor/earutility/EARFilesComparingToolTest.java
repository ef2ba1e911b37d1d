/*
 * Exercises the archive comparer. Each test writes pairs of archives with chosen entry names,
 * contents and times, calls compareFilesinEar on the event thread, and checks the missing-files
 * question, the aligned name vectors, the status vectors and the comparison table. The
 * DialogAnswerer's answer decides the flow: YES to the question opens an "EAR Compare details"
 * table, and NO opens none. compareSampleArchives builds the fixture that ReportCreatorsTest also
 * uses. Other cases cover unequal entry counts, the summary for no missing files or more than
 * twenty, an unreadable archive, and a double click that compares nested jars.
 */
package com.selrodor.earutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EARFilesComparingToolTest {

	@Rule
	public TemporaryFolder tmpFolder = new TemporaryFolder();

	/**
	 * A fixed modification time in milliseconds, so entries meant to match do match; the second
	 * archive's application.xml is 60000 ms later, so it differs by date alone.
	 */
	static final long LONG_TIME = 1262304000000L;

	/**
	 * Reads one table column row by row; each cell is cast to String, so a cell that is not a
	 * string fails the test.
	 */
	static List<String> column(JTable table, int intColumn) {
		List<String> lstValues = new Vector<String>();
		for (int i = 0; i < table.getRowCount(); i++) lstValues.add((String) table.getValueAt(i, intColumn));
		return lstValues;
	}

	/** Two archives with as many entries each, differing in names, sizes and times. */
	static EARFilesComparingTool compareSampleArchives(TemporaryFolder tmpFolder, String strFirstName) throws Exception {
		// The first archive alone has readme.txt and the second alone has notes.txt. app.war
		// differs in size (5 bytes against 6), application.xml differs only in time, and lib.jar
		// matches in both.
		File fileFirst = DialogAnswerer.writeArchive(tmpFolder.newFile(strFirstName),
				"readme.txt", "r", LONG_TIME,
				"app.war", "12345", LONG_TIME,
				"META-INF/application.xml", "<a/>", LONG_TIME,
				"lib.jar", "jar", LONG_TIME);
		File fileSecond = DialogAnswerer.writeArchive(tmpFolder.newFile("second.ear"),
				"app.war", "123456", LONG_TIME,
				"META-INF/application.xml", "<a/>", LONG_TIME + 60000,
				"notes.txt", "n", LONG_TIME,
				"lib.jar", "jar", LONG_TIME);
		EARFilesComparingTool objComparer = new EARFilesComparingTool();
		DialogAnswerer.onEventThread(() -> objComparer.compareFilesinEar("", "", fileFirst.getPath(), fileSecond.getPath()));
		return objComparer;
	}

	@Test
	public void compareLinesUpEveryNameOnOneRowWithItsStatus() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.YES_OPTION)) {
			EARFilesComparingTool objComparer = compareSampleArchives(tmpFolder, "first.ear");

			String strQuestion = answerer.lstMessages.get(0);
			assertTrue(strQuestion, strQuestion.contains("<LI>readme.txt is missing in second file</LI>"));
			assertTrue(strQuestion, strQuestion.contains("<LI>notes.txt is missing in first file</LI>"));
			// Splitting on "<LI>" yields one more piece than there are items, so subtracting one
			// counts the list items: exactly two.
			assertEquals(2, strQuestion.split("<LI>").length - 1);

			assertEquals(1, answerer.dialogsTitled("EAR Compare details").size());
			JTable table = objComparer.tableEARCompare;
			assertEquals(objComparer.strGlobleFirstEARFileName, table.getColumnModel().getColumn(0).getHeaderValue());
			// Rows follow the first archive's order, with notes.txt put in at row 3 facing a
			// blank; "META-INF/application.xml" is shown with '.' in place of '/'.
			assertEquals(Arrays.asList("readme.txt", "app.war", "META-INF.application.xml", "", "lib.jar"), column(table, 0));
			assertEquals(Arrays.asList("", "app.war", "META-INF.application.xml", "notes.txt", "lib.jar"), column(table, 2));
			// Row by row: readme.txt and notes.txt are one-sided, app.war differs by one byte,
			// application.xml by 60000 ms, and lib.jar in neither size nor time.
			assertEquals(Arrays.asList("FILE MISSING", "NOT EQUAL", "NOT EQUAL", "FILE MISSING", "EQUAL"), objComparer.vecEqualityStatus);
			assertEquals(Arrays.asList(
					"File readme.txt is missing in Second JAR file",
					"Files have different file size",
					"Files have different last modified date",
					"File notes.txt is missing in First JAR file",
					"Files have same size and last modified date"), objComparer.vecEqualityStatusDetails);
		}
	}

	@Test
	public void unequalEntryCountsLineUpWhicheverSideIsLonger() throws Exception {
		File fileLong = DialogAnswerer.writeArchive(tmpFolder.newFile("long.zip"),
				"b.txt", "b", LONG_TIME, "c.txt", "c", LONG_TIME, "d.txt", "d", LONG_TIME);
		File fileShort = DialogAnswerer.writeArchive(tmpFolder.newFile("short.zip"),
				"a.txt", "a", LONG_TIME, "b.txt", "b", LONG_TIME);

		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.NO_OPTION)) {
			EARFilesComparingTool objComparer = new EARFilesComparingTool();
			DialogAnswerer.onEventThread(() -> objComparer.compareFilesinEar("", "", fileLong.getPath(), fileShort.getPath()));
			// With long (b, c, d) first and short (a, b) second, a.txt leads with a blank facing
			// it, b.txt pairs up, and c and d face blanks: four rows from five entries.
			assertEquals(Arrays.asList("", "b.txt", "c.txt", "d.txt"), objComparer.vecFirstEARFilesContent);
			assertEquals(Arrays.asList("a.txt", "b.txt", "", ""), objComparer.vecSecondEARFilesContent);

			EARFilesComparingTool objMirrored = new EARFilesComparingTool();
			DialogAnswerer.onEventThread(() -> objMirrored.compareFilesinEar("", "", fileShort.getPath(), fileLong.getPath()));
			// Swapping the arguments swaps only the sides, so the alignment does not depend on
			// which archive is longer.
			assertEquals(Arrays.asList("a.txt", "b.txt", "", ""), objMirrored.vecFirstEARFilesContent);
			assertEquals(Arrays.asList("", "b.txt", "c.txt", "d.txt"), objMirrored.vecSecondEARFilesContent);

			// No was answered both times, so no table was shown
			assertEquals(0, answerer.dialogsTitled("EAR Compare details").size());
			// Message 0 comes from the long-first comparison, and message 1 from the mirrored one,
			// whose wording is reversed.
			for (String strLine : new String[] { "a.txt is missing in first file", "c.txt is missing in second file", "d.txt is missing in second file" }) {
				assertTrue(answerer.lstMessages.get(0), answerer.lstMessages.get(0).contains("<LI>" + strLine + "</LI>"));
			}
			for (String strLine : new String[] { "a.txt is missing in second file", "c.txt is missing in first file", "d.txt is missing in first file" }) {
				assertTrue(answerer.lstMessages.get(1), answerer.lstMessages.get(1).contains("<LI>" + strLine + "</LI>"));
			}
		}
	}

	@Test
	public void missingFilesQuestionSummarisesAndUnreadableArchiveIsReported() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.NO_OPTION)) {
			EARFilesComparingTool objComparer = new EARFilesComparingTool();
			Vector<String> vecMissed = new Vector<String>();
			// The vector is shown empty first, then again after 21 items are added, which is one
			// more than the limit of 20, so the summary replaces the list.
			DialogAnswerer.onEventThread(() -> objComparer.showErrorMessageDialog(vecMissed));
			for (int i = 0; i < 21; i++) vecMissed.add(i + ".txt is missing in first file");
			DialogAnswerer.onEventThread(() -> objComparer.showErrorMessageDialog(vecMissed));

			// The first archive does not exist, so the comparer reports the opening error.
			DialogAnswerer.onEventThread(() -> objComparer.compareFilesinEar("", "", new File(tmpFolder.getRoot(), "none.ear").getPath(), "other.ear"));

			assertTrue(answerer.lstMessages.get(0).contains("The file names and count are same in both files"));
			assertTrue(answerer.lstMessages.get(1).contains("More than 20 files are missing in the files."));
			assertEquals("Error in opening the file", answerer.lstMessages.get(2));
		}
	}

	@Test
	public void doubleClickOnInnerArchivesComparesThemUnderOuterAndInnerNames() throws Exception {
		// Two inner jars that differ only in index.html content are each stored as
		// WEB-INF/lib/inner.jar in an outer war.
		byte[] bytearrFirstJar = java.nio.file.Files.readAllBytes(DialogAnswerer.writeArchive(tmpFolder.newFile("1.jar"),
				"index.html", "<html/>", LONG_TIME, "WEB-INF/web.xml", "<web/>", LONG_TIME).toPath());
		byte[] bytearrSecondJar = java.nio.file.Files.readAllBytes(DialogAnswerer.writeArchive(tmpFolder.newFile("2.jar"),
				"index.html", "<html>changed</html>", LONG_TIME, "WEB-INF/web.xml", "<web/>", LONG_TIME).toPath());
		File fileFirst = DialogAnswerer.writeArchive(tmpFolder.newFile("outer1.war"), "WEB-INF/lib/inner.jar", bytearrFirstJar, LONG_TIME);
		File fileSecond = DialogAnswerer.writeArchive(tmpFolder.newFile("outer2.war"), "WEB-INF/lib/inner.jar", bytearrSecondJar, LONG_TIME);

		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.YES_OPTION)) {
			EARFilesComparingTool objComparer = new EARFilesComparingTool();
			DialogAnswerer.onEventThread(() -> objComparer.compareFilesinEar("", "", fileFirst.getPath(), fileSecond.getPath()));

			JTable table = objComparer.tableEARCompare;
			// Row 0 is the single inner.jar row; the event below has a click count of 2 to count
			// as a double click.
			table.setRowSelectionInterval(0, 0);
			MouseEvent evtDoubleClick = new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false);
			for (MouseListener listener : table.getMouseListeners()) {
				// Only the comparer's own listeners are fired, each on the event thread, because
				// each opens a modal dialog.
				if (listener.getClass().getName().startsWith(EARFilesComparingTool.class.getName() + "$")) DialogAnswerer.onEventThread(() -> listener.mouseClicked(evtDoubleClick));
			}

			List<javax.swing.JDialog> lstTables = answerer.dialogsTitled("EAR Compare details");
			// The first table is the outer comparison, and the second belongs to the inner jars.
			assertEquals(2, lstTables.size());
			JTable tableInner = DialogAnswerer.find(lstTables.get(1), JTable.class);
			// The inner table's headers join the outer archive path, a backslash and the entry
			// name.
			assertEquals(fileFirst.getPath() + "\\WEB-INF/lib/inner.jar", tableInner.getColumnModel().getColumn(0).getHeaderValue());
			assertEquals(fileSecond.getPath() + "\\WEB-INF/lib/inner.jar", tableInner.getColumnModel().getColumn(2).getHeaderValue());
			// Inner entries line up one to one, with '/' shown as '.'.
			assertEquals(Arrays.asList("index.html", "WEB-INF.web.xml"), column(tableInner, 0));
			assertEquals(Arrays.asList("index.html", "WEB-INF.web.xml"), column(tableInner, 2));
		}
	}
}
