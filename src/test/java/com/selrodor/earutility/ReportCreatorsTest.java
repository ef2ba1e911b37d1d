/*
 * Tests the Excel, HTML and text report creators on the fixture from
 * EARFilesComparingToolTest.compareSampleArchives. The first archive is named "first&.ear" so that
 * HTML escaping can be checked. tick replaces the comparer's three checkboxes to choose which
 * detail sections are written. Each test writes one report with missing files ticked and another
 * with similar and changed files ticked, then writes to a path inside a folder that does not exist
 * to get the failure message. The answerer says NO, so a generated report is not opened.
 */
package com.selrodor.earutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportCreatorsTest {

	@Rule
	public TemporaryFolder tmpFolder = new TemporaryFolder();

	EARFilesComparingTool objComparer;
	String strFirst;
	String strSecond;

	@Before
	public void compareSampleArchives() throws Exception {
		// reports are written to C:/EARCompareOutput.*, a folder under the working directory here
		new File("C:").mkdirs();
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.YES_OPTION)) {
			// YES opens the table as a user would see it, and the answerer is closed before each
			// test starts its own.
			objComparer = EARFilesComparingToolTest.compareSampleArchives(tmpFolder, "first&.ear");
		}
		strFirst = objComparer.strGlobleFirstEARFileName;
		strSecond = objComparer.strGlobleSecondEARFileName;
	}

	/**
	 * Fresh checkboxes replace the comparer's own, and the creators read their selected states.
	 */
	void tick(boolean boolSimilar, boolean boolMissing, boolean boolChanged) {
		objComparer.chkSimilarFiles = new JCheckBox("Similar Files", boolSimilar);
		objComparer.chkMissingFiles = new JCheckBox("Missing Files", boolMissing);
		objComparer.chkChangedFiles = new JCheckBox("Changed Files", boolChanged);
	}

	/** A report path in a folder that does not exist, so the report cannot be written. */
	String unwritable(String strName) {
		// The "none" folder is never created under the temporary root.
		return new File(new File(tmpFolder.getRoot(), "none"), strName).getPath();
	}

	static String read(String strFile) throws Exception {
		return new String(Files.readAllBytes(new File(strFile).toPath()), "UTF-8");
	}

	@Test
	public void excelReportHoldsTheTickedSheetsAndNamesBothArchives() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.NO_OPTION)) {
			tick(false, true, false);
			DialogAnswerer.onEventThread(() -> new ExcelReportCreator(objComparer).generateExcelFile("C:/EARCompareOutput.xls"));
			Workbook wrkbkReport = Workbook.getWorkbook(new File("C:/EARCompareOutput.xls"));
			// With only missing files ticked, the two fixed sheets come first, followed by the
			// missing-files sheet.
			assertEquals(Arrays.asList("Basic Details", "Alls File Details", "Missing Files Details"), Arrays.asList(wrkbkReport.getSheetNames()));
			wrkbkReport.close();

			// a second report counts afresh
			tick(true, false, true);
			DialogAnswerer.onEventThread(() -> new ExcelReportCreator(objComparer).generateExcelFile("C:/EARCompareOutput.xls"));
			wrkbkReport = Workbook.getWorkbook(new File("C:/EARCompareOutput.xls"));
			assertEquals(Arrays.asList("Basic Details", "Alls File Details", "Changed Files Details", "Similar Files Details"), Arrays.asList(wrkbkReport.getSheetNames()));
			Sheet sheetBasic = wrkbkReport.getSheet("Basic Details");
			// jxl's getCell takes column then row, so these lines are column 2, rows 7 to 13.
			assertEquals("Left File Name is " + strFirst, sheetBasic.getCell(2, 7).getContents());
			assertEquals("Right File Name is " + strSecond, sheetBasic.getCell(2, 8).getContents());
			assertEquals("1 file is removed from " + strFirst, sheetBasic.getCell(2, 10).getContents());
			// app.war and application.xml count as modified, and lib.jar as the one unmodified
			// file.
			assertEquals("2 files are Modified", sheetBasic.getCell(2, 12).getContents());
			assertEquals("1 file is not modified", sheetBasic.getCell(2, 13).getContents());
			assertEquals(strFirst, wrkbkReport.getSheet("Alls File Details").getCell(2, 1).getContents());
			wrkbkReport.close();

			// Each report asks once whether to open it; message 1 is the second report's question.
			assertEquals("The report is generated\nDo you want to open it now", answerer.lstMessages.get(1));

			DialogAnswerer.onEventThread(() -> new ExcelReportCreator(objComparer).generateExcelFile(unwritable("EARCompareOutput.xls")));
			// the failure is the last message: the report is not offered for opening
			assertEquals("Error in generating the report", answerer.lstMessages.get(answerer.lstMessages.size() - 1));
		}
	}

	@Test
	public void htmlReportHoldsTheTickedSectionsWithEscapedNames() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.NO_OPTION)) {
			tick(false, true, false);
			DialogAnswerer.onEventThread(() -> new HtmlReportCreator(objComparer).generateHTMLReport("C:/EARCompareOutput.html"));
			String strHtml = read("C:/EARCompareOutput.html");
			assertTrue(strHtml.contains("<a name='basicdetails'/>"));
			assertTrue(strHtml.contains("<a name='alldetails'/>"));
			assertTrue(strHtml.contains("<a name='missedfiledetails'/>"));
			assertFalse(strHtml.contains("changedfiledetails"));
			assertFalse(strHtml.contains("similarfiledetails"));
			// The '&' in the archive name is written as "&amp;" and never appears raw.
			assertTrue(strHtml.contains("File Missing in " + strFirst.replace("&", "&amp;")));
			assertFalse(strHtml.contains("first&.ear"));

			tick(true, false, true);
			DialogAnswerer.onEventThread(() -> new HtmlReportCreator(objComparer).generateHTMLReport("C:/EARCompareOutput.html"));
			strHtml = read("C:/EARCompareOutput.html");
			assertFalse(strHtml.contains("missedfiledetails"));
			assertTrue(strHtml.contains("<a name='changedfiledetails'/>"));
			assertTrue(strHtml.contains("<a name='similarfiledetails'/>"));
			// app.war in the second archive holds "123456", six bytes.
			assertTrue(strHtml.contains("The size of the file in " + strSecond + " is 6"));

			DialogAnswerer.onEventThread(() -> new HtmlReportCreator(objComparer).generateHTMLReport(unwritable("EARCompareOutput.html")));
			// the failure is the last message: the report is not offered for opening
			assertEquals("Error in generating the report", answerer.lstMessages.get(answerer.lstMessages.size() - 1));
		}
	}

	@Test
	public void textReportNamesEachArchiveOnItsOwnSide() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.NO_OPTION)) {
			tick(true, true, true);
			DialogAnswerer.onEventThread(() -> new TextReportCreator(objComparer).generateTextReport("C:/EARCompareOutput.txt"));
			String strText = read("C:/EARCompareOutput.txt");
			assertTrue(strText.contains("Left File Name :- " + strFirst + "\r\n"));
			assertTrue(strText.contains("Right File Name :- " + strSecond + "\r\n"));
			// Each archive has one name the other lacks, so each side reports one removed file.
			assertTrue(strText.contains("1Files removed from " + strFirst + "\r\n"));
			assertTrue(strText.contains("1Files removed from " + strSecond + "\r\n"));
			int intMissingInFirst = strText.indexOf("File Missing in " + strFirst + "\r\n");
			int intMissingInSecond = strText.indexOf("File Missing in " + strSecond + "\r\n");
			// notes.txt exists only in the second archive, so it is listed under the heading for
			// the first archive and before the second archive's heading.
			assertTrue(0 < intMissingInFirst && intMissingInFirst < strText.indexOf("notes.txt") && strText.indexOf("notes.txt") < intMissingInSecond);
			// app.war holds five bytes in the first archive and six in the second.
			assertTrue(strText.contains("The size of the file in " + strFirst + " is 5 and"));
			assertTrue(strText.contains("The size of the file in " + strSecond + " is 6 and"));

			DialogAnswerer.onEventThread(() -> new TextReportCreator(objComparer).generateTextReport(unwritable("EARCompareOutput.txt")));
			// the failure is the last message: the report is not offered for opening
			assertEquals("Error in generating the report", answerer.lstMessages.get(answerer.lstMessages.size() - 1));
		}
	}
}
