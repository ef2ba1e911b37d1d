package com.selrodor.earutility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Builds one HTML page from the comparison results held by EARFilesComparingTool. The page has
 * fixed Basic Details and All File Details sections, followed by optional Missing, Changed and
 * Similar sections chosen by the tool's check boxes. Each section is preceded by a link bar whose
 * targets are named anchors.
 */
public class HtmlReportCreator
{
	/**
	 * This has the object to the EARFilesComparingTool class
	 */
	EARFilesComparingTool objEARFilesComparingTool = null;

	/**
	 * Objects required to create the HTML Report
	 */
	private StringBuffer strbufHtmlReport;

	/**
	 * This boolean variable to check for enabling/disabling the 'Similar Files
	 * section or not
	 */
	private boolean boolSimilarFiles = false;

	/**
	 * This boolean variable to check for enabling/disabling the 'Changed Files
	 * section or not
	 */
	private boolean boolChangedFiles = false;

	/**
	 * This boolean variable to check for enabling/disabling the 'Missing Files
	 * section or not
	 */
	private boolean boolMissingFiles = false;

	/**
	 * Constructor to create HtmlReportCreator objects
	 * 
	 * @param objEARFilesComparingTool to get the reference for the main instance of
	 * EARFilesComparingTool
	 */
	public HtmlReportCreator(EARFilesComparingTool objEARFilesComparingTool)
	{
		// Every section reads its vectors, file names and counters from this shared instance, and
		// generateBasicDetails also writes the counters back to it.
		this.objEARFilesComparingTool = objEARFilesComparingTool;
	}

	/**
	 * Encodes the given text so that it is shown as plain text in the Html Report
	 */
	private static String escapeHtml(String strText)
	{
		// String.valueOf turns a null argument into the text "null", so a missing name is printed
		// as that word instead of throwing.
		String strValue = String.valueOf(strText);
		// The length is only a starting capacity. The result grows past it whenever a character is
		// replaced by a longer entity.
		StringBuffer strbufEscaped = new StringBuffer(strValue.length());
		for (int i = 0; i < strValue.length(); i++)
		{
			char ch = strValue.charAt(i);
			// Each input character is examined once, so the '&' inside an entity produced here is
			// never escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c".
			switch (ch)
			{
				case '<':
					strbufEscaped.append("&lt;");
					break;
				case '>':
					strbufEscaped.append("&gt;");
					break;
				case '&':
					strbufEscaped.append("&amp;");
					break;
				case '"':
					strbufEscaped.append("&quot;");
					break;
				case '\'':
					strbufEscaped.append("&#39;");
					break;
				default:
					strbufEscaped.append(ch);
			}
		}
		return strbufEscaped.toString();
	}

	/**
	 * This method used for generating the Html Report
	 */
	public void generateHTMLReport(String strHtmlReportFile)
	{
		/**
		 * Setting the visible flags of 'Similar Files', 'Changed Files' and
		 * 'Missing Files' section to check for which sections we have to
		 * generate the HtmlReport
		 */
		boolSimilarFiles = objEARFilesComparingTool.chkSimilarFiles.isSelected();
		boolChangedFiles = objEARFilesComparingTool.chkChangedFiles.isSelected();
		boolMissingFiles = objEARFilesComparingTool.chkMissingFiles.isSelected();

		// The three flags must be read before the first generateHtmlLinkMenu call, because every
		// menu uses them to decide which section links exist. If a flag were read later, a menu
		// could link to an anchor that is never written.
		strbufHtmlReport = new StringBuffer(10000);
		strbufHtmlReport.append("<html><head><title>EAR FILES COMPARE  DETAILS</title></head>");
		strbufHtmlReport.append("<body bgcolor='#F4FFF4'>");
		strbufHtmlReport.append("<table bgcolor='#408080' width='100%' border='0' cellpadding='2' cellspacing='1'>");
		strbufHtmlReport.append("<tr bgcolor='#408080' align='center'>");
		strbufHtmlReport
				.append("<td width='1%' bgcolor='#408080'><font face='Times New Roman' color='#ffffff'><b><h1><u>EAR FILES COMPARE  DETAILS</font></td>");
		strbufHtmlReport.append("</tr></table>");

		// Creating the HTML Links menu
		generateHtmlLinkMenu(1);

		// Creating the BasicDetails Report
		generateBasicDetails();

		// Creating the HTML Links menu
		generateHtmlLinkMenu(2);

		// Creating the All Files Details Report
		generateAllFilesDetails();

		// Generating the  'Missing Files' section.
		if (boolMissingFiles)
		{
			generateHtmlLinkMenu(3);
			generateMissingFileDetails();
		}

		// Generating the 'Changed Files' section.
		if (boolChangedFiles)
		{
			generateHtmlLinkMenu(4);

			generateChangedFileDetails();
		}

		// Generating the 'Similar Files' section.
		if (boolSimilarFiles)
		{
			generateHtmlLinkMenu(5);
			generateSimilarFileDetails();
		}

		// A failure while writing is printed and reported to the user, and the report is not
		// offered for opening.
		try
		{
			File fileToSave = new File(strHtmlReportFile);
			FileOutputStream fi = new FileOutputStream(fileToSave);
			PrintWriter pw = new PrintWriter(fi);
			pw.println(strbufHtmlReport);
			pw.flush();
			pw.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(objEARFilesComparingTool.dlgReportSelection,
					"Error in generating the report", "Report Generation Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Launch the Html Report Here.
		int intDialogSelection = JOptionPane.showConfirmDialog(objEARFilesComparingTool.dlgReportSelection,
				"The report is generated\nDo you want to open it now", "Open Html Report File", JOptionPane.YES_NO_OPTION);

		// The report is opened only when the user answers Yes. Any other answer, including closing
		// the dialog, just leaves the file on disk.
		if (intDialogSelection == JOptionPane.YES_OPTION)
		{
			// The selection dialog is hidden before the browser is started, so it does not stay on
			// top of the opened report.
			objEARFilesComparingTool.dlgReportSelection.setVisible(false);

			// The path is wrapped in double quotes so that a path containing spaces stays one
			// argument to the Windows start command.
			String cmd = "cmd /c start iexplore \"" + strHtmlReportFile + "\"";

			try
			{
				Runtime.getRuntime().exec(cmd);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * This method is used to create the HTMl Links menu
	 */
	public void generateHtmlLinkMenu(int intSelectedIndex)
	{
		// Indexes 1 to 5 stand for Basic Details, All File Details, Missing, Changed and Similar.
		// Each branch writes the anchor for its own section, then a bar in which its own section
		// is plain text and every other section is a link. Any other index writes only the
		// trailing line break.
		if (intSelectedIndex == 1)
		{
			// Creating the HTML anchor at the top of the section.
			strbufHtmlReport.append("<a name='basicdetails'/>");
			strbufHtmlReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
			strbufHtmlReport.append("<tr bgcolor='#77BBBB' align='center'>");

			// Creating the HTML Link for the current section
			strbufHtmlReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Basic Details</font></td>");

			// Creating the HTML Link for 'ALL FILE DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View All File Details' href='#alldetails'>"
					+ "<font size = '2' color='#ffffff'>All File Details</font></a>");
			strbufHtmlReport.append("</td>");

			// Links to the optional sections are added only when their flag is set. This matches
			// generateHTMLReport, which writes those sections and their anchors only under the
			// same flags, so no link points to an absent anchor.
			if (boolMissingFiles)
			{
				// Creating the HTML Link for 'MISSING FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Missing File Details' href='#missedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Missing File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolChangedFiles)
			{
				// Creating the HTML Link for 'MODIFIED FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Changed File Details' href='#changedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Changed File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolSimilarFiles)
			{
				// Creating the HTML Link for 'SIMILAR FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Similar File Details' href='#similarfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Similar File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			strbufHtmlReport.append("</tr></table>");

		}

		// Adding the html links menu for the 'ALL FILE DETAILS' section.
		else if (intSelectedIndex == 2)
		{
			// Creating the HTML anchor at the top of the section.
			strbufHtmlReport.append("<a name='alldetails'/>");

			strbufHtmlReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
			strbufHtmlReport.append("<tr bgcolor='#77BBBB' align='center'>");

			// Creating the HTML Link for 'BASIC DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View Basic Details' href='#basicdetails'>"
					+ "<font size = '2' color='#ffffff'>Basic Details</font></a>");
			strbufHtmlReport.append("</td>");

			// Creating the HTML Link for the current section
			strbufHtmlReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>All File Details</font></td>");

			if (boolMissingFiles)
			{
				// Creating the HTML Link for 'MISSING FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Missing File Details' href='#missedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Missing File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolChangedFiles)
			{
				// Creating the HTML Link for 'MODIFIED FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Changed File Details' href='#changedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Changed File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolSimilarFiles)
			{
				// Creating the HTML Link for 'SIMILAR FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Similar File Details' href='#similarfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Similar File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			strbufHtmlReport.append("</tr></table>");
		}

		// Adding the html links menu for the 'MISSING FILE DETAILS' section
		else if (intSelectedIndex == 3)
		{
			// Creating the HTML anchor at the top of the section.
			strbufHtmlReport.append("<a name='missedfiledetails'/>");

			strbufHtmlReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
			strbufHtmlReport.append("<tr bgcolor='#77BBBB' align='center'>");

			// Creating the HTML Link for 'BASIC DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View Basic Details' href='#basicdetails'>"
					+ "<font size = '2' color='#ffffff'>Basic Details</font></a>");
			strbufHtmlReport.append("</td>");

			// Creating the HTML Link for 'ALL FILE DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View All File Details' href='#alldetails'>"
					+ "<font size = '2' color='#ffffff'>All File Details</font></a>");
			strbufHtmlReport.append("</td>");

			// When reached through generateHTMLReport, this flag is always set, because index 3 is
			// only requested when the Missing Files section is written.
			if (boolMissingFiles)
			{
				// Creating the HTML Link for the current section
				strbufHtmlReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Missing File Details</font></td>");
			}

			if (boolChangedFiles)
			{
				// Creating the HTML Link for 'MODIFIED FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Changed File Details' href='#changedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Changed File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolSimilarFiles)
			{
				// Creating the HTML Link for 'SIMILAR FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Similar File Details' href='#similarfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Similar File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			strbufHtmlReport.append("</tr></table>");
		}

		// Adding the html links menu for the 'CHANGED FILE DETAILS' section
		else if (intSelectedIndex == 4)
		{
			// Creating the HTML anchor at the top of the section.
			strbufHtmlReport.append("<a name='changedfiledetails'/>");

			strbufHtmlReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
			strbufHtmlReport.append("<tr bgcolor='#77BBBB' align='center'>");

			// Creating the HTML Link for 'BASIC DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View Basic Details' href='#basicdetails'>"
					+ "<font size = '2' color='#ffffff'>Basic Details</font></a>");
			strbufHtmlReport.append("</td>");

			// Creating the HTML Link for 'ALL FILE DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View All File Details' href='#alldetails'>"
					+ "<font size = '2' color='#ffffff'>All File Details</font></a>");
			strbufHtmlReport.append("</td>");

			if (boolMissingFiles)
			{
				// Creating the HTML Link for 'MISSING FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Missing File Details' href='#missedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Missing File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolChangedFiles)
			{
				// Creating the HTML Link for the current section
				strbufHtmlReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Changed File Details</font></td>");
			}

			if (boolSimilarFiles)
			{
				// Creating the HTML Link for 'SIMILAR FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Similar File Details' href='#similarfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Similar File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			strbufHtmlReport.append("</tr></table>");
		}

		// Adding the html links menu for the 'SIMILAR FILE DETAILS' section
		else if (intSelectedIndex == 5)
		{
			// Creating the HTML anchor at the top of the section.
			strbufHtmlReport.append("<a name='similarfiledetails'/>");

			strbufHtmlReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
			strbufHtmlReport.append("<tr bgcolor='#77BBBB' align='center'>");

			// Creating the HTML Link for 'BASIC DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View Basic Details' href='#basicdetails'>"
					+ "<font size = '2' color='#ffffff'>Basic Details</font></a>");
			strbufHtmlReport.append("</td>");

			// Creating the HTML Link for 'ALL FILE DETAILS' section
			strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
			strbufHtmlReport.append("<a title='View All File Details' href='#alldetails'>"
					+ "<font size = '2' color='#ffffff'>All File Details</font></a>");
			strbufHtmlReport.append("</td>");

			if (boolMissingFiles)
			{
				// Creating the HTML Link for 'MISSING FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Missing File Details' href='#missedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Missing File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolChangedFiles)
			{
				// Creating the HTML Link for 'MODIFIED FILE DETAILS' section
				strbufHtmlReport.append("<td width='1%' bgcolor='#93A685'>");
				strbufHtmlReport.append("<a title='View Changed File Details' href='#changedfiledetails'>"
						+ "<font size = '2' color='#ffffff'>Changed File Details</font></a>");
				strbufHtmlReport.append("</td>");
			}

			if (boolSimilarFiles)
			{
				// Creating the HTML Link for the current section
				strbufHtmlReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Similar File Details</font></td>");
			}

			strbufHtmlReport.append("</tr></table>");
		}

		// A line break follows every menu bar, including the one written for an unknown index.
		strbufHtmlReport.append("<br>");
	}

	/**
	 * This method used for generating the 'Basic Details' section
	 */
	public void generateBasicDetails()
	{
		// The counters are reset here so that generating a second report does not add to the
		// totals from the previous one.
		objEARFilesComparingTool.intSimilarFileCount = 0;
		objEARFilesComparingTool.intModifiedFileCount = 0;
		objEARFilesComparingTool.intMissingFirstFileCount = 0;
		objEARFilesComparingTool.intMissingSecondFileCount = 0;

		// vecEqualityStatus and vecEqualityStatusDetails are read by the same index and must stay
		// parallel, with at least intSize elements each.
		int intSize = objEARFilesComparingTool.vecEqualityStatus.size();
		String strFileCompareStatus = null;

		// Counting the files by their equality status

		for (int i = 0; i < intSize; i++)
		{
			strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();

			if (strFileCompareStatus.equals("EQUAL"))
			{
				objEARFilesComparingTool.intSimilarFileCount++;
			}
			else if (strFileCompareStatus.equals("NOT EQUAL"))
			{
				objEARFilesComparingTool.intModifiedFileCount++;
			}
			else if (strFileCompareStatus.equals("FILE MISSING"))
			{
				String strStatusDetails = objEARFilesComparingTool.vecEqualityStatusDetails.get(i).toString();

				// Missing files are split by the wording at the end of the details text. A FILE
				// MISSING entry whose details end in neither phrase is counted in neither total.
				if (strStatusDetails.endsWith("First JAR file"))
				{
					objEARFilesComparingTool.intMissingFirstFileCount++;
				}
				else if (strStatusDetails.endsWith("Second JAR file"))
				{
					objEARFilesComparingTool.intMissingSecondFileCount++;
				}
			}
		}

		// Create the 'BASIC Details' Heading & Table TABLE
		strbufHtmlReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
		strbufHtmlReport.append("<tr bgcolor='#77BBBB' align='left'>");

		strbufHtmlReport.append("<td width='100%' bgcolor='#77BBBB' align='Center' colspan='2'>"
				+ "<font face='Times New Roman' size = '3' color='#000000'><b>"
				+ "BASIC DETAILS" + "</font></td>");

		strbufHtmlReport.append("</tr>");

		strbufHtmlReport.append("<tr>");

		strbufHtmlReport.append("<td width='50%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>Left"
				+ " File Name"
				+ "</font></td>");

		// File names come from outside the program and are escaped before they are placed in the
		// page. The counts are ints and are appended as they are.
		strbufHtmlReport.append("<td width='50%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>"
				+ escapeHtml(objEARFilesComparingTool.strFirstParentFileName) + "</font></td>");

		strbufHtmlReport.append("</tr>");
		strbufHtmlReport.append("<tr>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>Right"
				+ " File Name"
				+ "</font></td>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>"
				+ escapeHtml(objEARFilesComparingTool.strSecondParentFileName) + "</font></td>");

		strbufHtmlReport.append("</tr>");
		strbufHtmlReport.append("<tr>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>Files removed from "
				+ escapeHtml(objEARFilesComparingTool.strFirstParentFileName)
				+ "</font></td>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>"
				+ objEARFilesComparingTool.intMissingFirstFileCount + "</font></td>");

		strbufHtmlReport.append("</tr>");
		strbufHtmlReport.append("<tr>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>Files removed from "
				+ escapeHtml(objEARFilesComparingTool.strSecondParentFileName)
				+ "</font></td>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>"
				+ objEARFilesComparingTool.intMissingSecondFileCount + "</font></td>");

		strbufHtmlReport.append("</tr>");
		strbufHtmlReport.append("<tr>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>Number of Files Modified"
				+ "</font></td>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>"
				+ objEARFilesComparingTool.intModifiedFileCount + "</font></td>");

		strbufHtmlReport.append("</tr>");
		strbufHtmlReport.append("<tr>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>Number of Similar Files "
				+ "</font></td>");

		strbufHtmlReport.append("<td width='1%' bgcolor='#EAFFD5'><font face='Times New Roman' size = '2' color='#000000'>"
				+ objEARFilesComparingTool.intSimilarFileCount + "</font></td>");

		strbufHtmlReport.append("</tr>");

		strbufHtmlReport.append("</table>");

		// Creating the HR tag for the current section.
		strbufHtmlReport.append("<br><hr color='BLACK' size=1><br>");
	}

	/**
	 * This method used for generating the EAR file details
	 */
	public void generateAllFilesDetails()
	{
		strbufHtmlReport.append("<table bgcolor='#408080' width='100%' border='0' cellpadding='2' cellspacing='1'>");
		strbufHtmlReport.append("<tr align='center'>");

		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>No.</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ escapeHtml(objEARFilesComparingTool.strFirstParentFileName) + "</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'>.</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ escapeHtml(objEARFilesComparingTool.strSecondParentFileName) + "</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ "Compare Details" + "</td>");

		strbufHtmlReport.append("</tr>");

		// Every vector read in this loop is indexed up to the size of vecFirstEARFilesContent. A
		// shorter vector throws IndexOutOfBoundsException and stops the report.
		int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		int intLineNumber = 1;

		String strFirstFileContent = null;
		String strFileCompareStatus = null;
		String strSecondFileContent = null;
		String strFileCompareDetails = null;
		String strFileCompareStatusCode = null;

		String strColorCode = null;

		// Compairing the equality status and adding it to the StringBuffer

		for (int i = 0; i < intSize; i++)
		{
			strFirstFileContent = escapeHtml(objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString());
			strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			strSecondFileContent = escapeHtml(objEARFilesComparingTool.vecSecondEARFilesContent.get(i).toString());
			strFileCompareDetails = escapeHtml(objEARFilesComparingTool.vecEqualityStatusDetails.get(i).toString());

			// Rows are striped by their number: odd rows get #F4FFF4, which is also the page
			// background, and even rows get #EAFFD5. The section methods below use the same rule.
			if (intLineNumber % 2 == 0)
			{
				strColorCode = "#EAFFD5";
			}
			else
			{
				strColorCode = "#F4FFF4";
			}

			// The text colour shows the status: black for EQUAL, blue for NOT EQUAL and red for
			// FILE MISSING. Any other status string produces no row.
			if (strFileCompareStatus.equals("EQUAL"))
			{
				objEARFilesComparingTool.intSimilarFileCount++;

				strFileCompareStatusCode = " = ";

				strbufHtmlReport.append("<tr>");
				strbufHtmlReport
						.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
								+ "'><font face='Times New Roman' size = '2' color='#000000'>"
								+ intLineNumber + "</td>");
				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strFirstFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strFileCompareStatusCode + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strSecondFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strFileCompareDetails + "</td>");
				strbufHtmlReport.append("</tr>");
			}
			else if (strFileCompareStatus.equals("NOT EQUAL"))
			{
				objEARFilesComparingTool.intModifiedFileCount++;

				strFileCompareStatusCode = "<>";

				strbufHtmlReport.append("<tr>");
				strbufHtmlReport
						.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
								+ "'><font face='Times New Roman' size = '2' color='#0000FF'>"
								+ intLineNumber + "</td>");
				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#0000FF'>"
						+ strFirstFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#0000FF'>"
						+ strFileCompareStatusCode + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#0000FF'>"
						+ strSecondFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#0000FF'>"
						+ strFileCompareDetails + "</td>");
				strbufHtmlReport.append("</tr>");
			}
			else if (strFileCompareStatus.equals("FILE MISSING"))
			{
				objEARFilesComparingTool.intMissingFirstFileCount++;

				strFileCompareStatusCode = " * ";

				strbufHtmlReport.append("<tr>");
				strbufHtmlReport
						.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
								+ "'><font face='Times New Roman' size = '2' color='#FF0000'>"
								+ intLineNumber + "</td>");
				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#FF0000'>"
						+ strFirstFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#FF0000'>"
						+ strFileCompareStatusCode + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#FF0000'>"
						+ strSecondFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#FF0000'>"
						+ strFileCompareDetails + "</td>");
				strbufHtmlReport.append("</tr>");
			}

			// The row number advances for every index, not just for rows that are written. The
			// numbers therefore follow the vector position (i + 1), and an entry whose status
			// matches none of the three strings leaves a gap in the numbering.
			intLineNumber++;
		}

		strbufHtmlReport.append("</table>");

		// Creating the HR tag for the current section.
		strbufHtmlReport.append("<br><hr color='BLACK' size=1><br>");
	}

	/**
	 * This method used for generating the MISSING FILE DETAILS" section
	 */
	public void generateMissingFileDetails()
	{
		strbufHtmlReport.append("<table bgcolor='#408080' width='100%' border='0' cellpadding='2' cellspacing='1'>");
		strbufHtmlReport.append("<tr align='center'>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>No.</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ "File Missing in " + escapeHtml(objEARFilesComparingTool.strFirstParentFileName) + "</td>");
		strbufHtmlReport.append("</tr>");

		int intSize = objEARFilesComparingTool.vecSecondEARFilesContent.size();
		int intLineNumber = 1;

		String strFileContent = null;
		String strFileCompareStatus = null;

		String strColorCode = null;

		// Comparing the equality status and adding it to the StringBuffer
		for (int i = 0; i < intSize; i++)
		{
			// This table lists names taken from the second-side vector under the heading for the
			// first file. A non-blank name with status FILE MISSING is therefore an entry that
			// exists only on the second side.
			strFileContent = escapeHtml(objEARFilesComparingTool.vecSecondEARFilesContent.get(i).toString());

			// A blank or whitespace-only name on this side means this side has no file at that
			// index, so it is skipped. Trimming after escaping is fine, because escaping never
			// adds or removes whitespace.
			if (strFileContent.trim().length() != 0)
			{
				strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();

				// Unlike the all-files table, this number advances only when a row is written, so
				// the numbering here is contiguous from 1.
				if (strFileCompareStatus.equals("FILE MISSING"))
				{
					if (intLineNumber % 2 == 0)
					{
						strColorCode = "#EAFFD5";
					}
					else
					{
						strColorCode = "#F4FFF4";
					}

					strbufHtmlReport.append("<tr>");
					strbufHtmlReport
							.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
									+ "'><font face='Times New Roman' size = '2' color='#000000'>"
									+ intLineNumber + "</td>");
					strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
							+ "'><font face='Times New Roman' size = '2' color='#000000'>" + strFileContent
							+ "</td>");
					strbufHtmlReport.append("</tr>");

					// Updating the linenumber.
					intLineNumber++;
				}
			}
		}

		strbufHtmlReport.append("</table>");

		strbufHtmlReport.append("<br>");

		strbufHtmlReport.append("<table bgcolor='#408080' width='100%' border='0' cellpadding='2' cellspacing='1'>");
		strbufHtmlReport.append("<tr align='center'>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>No.</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ "File Missing in " + escapeHtml(objEARFilesComparingTool.strSecondParentFileName) + "</td>");
		strbufHtmlReport.append("</tr>");

		intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		intLineNumber = 1;

		strFileContent = null;
		strFileCompareStatus = null;

		// Comparing the equality status and adding it to the StringBuffer
		for (int i = 0; i < intSize; i++)
		{
			// This is the mirror of the first table: names come from the first-side vector and are
			// listed as missing in the second file.
			strFileContent = escapeHtml(objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString());

			if (strFileContent.trim().length() != 0)
			{
				strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();

				if (strFileCompareStatus.equals("FILE MISSING"))
				{
					if (intLineNumber % 2 == 0)
					{
						strColorCode = "#EAFFD5";
					}
					else
					{
						strColorCode = "#F4FFF4";
					}

					strbufHtmlReport.append("<tr>");
					strbufHtmlReport
							.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
									+ "'><font face='Times New Roman' size = '2' color='#000000'>"
									+ intLineNumber + "</td>");
					strbufHtmlReport.append("<td align = 'Left' width='30%' bgcolor='" + strColorCode
							+ "'><font face='Times New Roman' size = '2' color='#000000'>" + strFileContent
							+ "</td>");
					strbufHtmlReport.append("</tr>");

					// Updating the linenumber.
					intLineNumber++;
				}
			}
		}

		strbufHtmlReport.append("</table>");

		// Creating the HR tag for the current section.
		strbufHtmlReport.append("<br><hr color='BLACK' size=1><br>");
	}

	/**
	 * This method used for generating the "CHANGED FILE DETAILS" section
	 */
	public void generateChangedFileDetails()
	{
		strbufHtmlReport.append("<table bgcolor='#408080' width='100%' border='0' cellpadding='2' cellspacing='1'>");

		strbufHtmlReport.append("<tr align='center'>");

		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>No.</td>");

		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ "Changed File Name" + "</td>");

		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ "File Change Details" + "</td>");

		strbufHtmlReport.append("</tr>");

		int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		int intLineNumber = 1;

		String strEARFileContent = null;
		String strEARFileCompareStatus = null;
		StringBuffer strbufEARCompareDetails = new StringBuffer(100);

		String strFirstEarFileSize = null;
		Date dateFirstEARFilesLastModifiedDate = null;

		String strSecondEarFileSize = null;
		Date dateSecondEARFilesLastModifiedDate = null;

		String strFirstEARFikeModifiedDate = null;
		String strSecondEARFikeModifiedDate = null;

		long longFirstEARFikeModifiedDate = 0;
		long longSecondEARFikeModifiedDate = 0;

		String strColorCode = null;

		for (int i = 0; i < intSize; i++)
		{
			strEARFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();

			if (strEARFileCompareStatus.equals("NOT EQUAL"))
			{
				if (intLineNumber % 2 == 0)
				{
					strColorCode = "#EAFFD5";
				}
				else
				{
					strColorCode = "#F4FFF4";
				}

				strEARFileContent = escapeHtml(objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString());

				// The sizes are printed exactly as stored, with no unit added here.
				strFirstEarFileSize = objEARFilesComparingTool.vecFirstEARFilesSize.get(i).toString();

				strFirstEARFikeModifiedDate = objEARFilesComparingTool.vecFirstEARFilesLastModifiedDate.get(i).toString();

				// The last-modified values are stored as text holding milliseconds since the
				// epoch, so they must be numeric. A non-numeric value throws
				// NumberFormatException, which nothing here catches, and the whole report is
				// abandoned before the file is written. A stored "0" prints as the epoch start,
				// formatted by Date.toString in the default time zone.
				longFirstEARFikeModifiedDate = Long.parseLong(strFirstEARFikeModifiedDate);
				dateFirstEARFilesLastModifiedDate = new Date(longFirstEARFikeModifiedDate);

				strSecondEarFileSize = objEARFilesComparingTool.vecSecondEARFilesSize.get(i).toString();

				strSecondEARFikeModifiedDate = objEARFilesComparingTool.vecSecondEARFilesLastModifiedDate.get(i).toString();

				longSecondEARFikeModifiedDate = Long.parseLong(strSecondEARFikeModifiedDate);
				dateSecondEARFilesLastModifiedDate = new Date(longSecondEARFikeModifiedDate);

				// The details buffer is empty when each changed row starts because it is cleared
				// after the row is appended. Moving the clearing above the append would leave the
				// cell empty, and dropping it would repeat every earlier file's details in later
				// rows.
				strbufEARCompareDetails.append("The size of the file in " + escapeHtml(objEARFilesComparingTool.strFirstParentFileName) + " is "
						+ strFirstEarFileSize + " and last modified on " + dateFirstEARFilesLastModifiedDate + "<br>");

				strbufEARCompareDetails.append("The size of the file in "
						+ escapeHtml(objEARFilesComparingTool.strSecondParentFileName) + " is " + strSecondEarFileSize + " and last modified on "
						+ dateSecondEARFilesLastModifiedDate + "<br>");

				strbufHtmlReport.append("<tr>");
				strbufHtmlReport
						.append("<td align = 'Center' width='2%' bgcolor='" + strColorCode
								+ "'><font face='Times New Roman' size = '2' color='#000000'>"
								+ intLineNumber + "</td>");
				strbufHtmlReport.append("<td align = 'Left' width='45%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strEARFileContent + "</td>");

				strbufHtmlReport.append("<td align = 'Left' width='53%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strbufEARCompareDetails.toString() + "</td>");
				strbufHtmlReport.append("</tr>");

				// Updating the linenumber.
				intLineNumber++;

				// Deleting the buffer contents before each iteration.
				strbufEARCompareDetails.delete(0, strbufEARCompareDetails.length());
			}
		}

		strbufHtmlReport.append("</table>");

		// Creating the HR tag for the current section.
		strbufHtmlReport.append("<br><hr color='BLACK' size=1><br>");
	}

	/**
	 * This method used for generating "SIMILAR FILE DETAILS" section
	 */
	public void generateSimilarFileDetails()
	{
		strbufHtmlReport.append("<table bgcolor='#408080' width='100%' border='0' cellpadding='2' cellspacing='1'>");
		strbufHtmlReport.append("<tr align='center'>");

		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>No.</td>");
		strbufHtmlReport.append("<td bgcolor='#77BBBB'><font face='Times New Roman' color='#003333'><b>"
				+ "Similar File Name" + "</td>");

		strbufHtmlReport.append("</tr>");

		int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		int intLineNumber = 1;

		String strEARFileContent = null;
		String strEARFileCompareStatus = null;

		String strColorCode = null;

		for (int i = 0; i < intSize; i++)
		{
			strEARFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();

			if (strEARFileCompareStatus.equals("EQUAL"))
			{
				if (intLineNumber % 2 == 0)
				{
					strColorCode = "#EAFFD5";
				}
				else
				{
					strColorCode = "#F4FFF4";
				}
				// The name shown for a similar file is the first-side entry at that index.
				strEARFileContent = escapeHtml(objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString());

				strbufHtmlReport.append("<tr>");
				strbufHtmlReport
						.append("<td align = 'Center'width='2%' bgcolor='" + strColorCode
								+ "'><font face='Times New Roman' size = '2' color='#000000'>"
								+ intLineNumber + "</td>");
				strbufHtmlReport.append("<td align = 'Left' width='98%' bgcolor='" + strColorCode
						+ "'><font face='Times New Roman' size = '2' color='#000000'>"
						+ strEARFileContent + "</td>");
				strbufHtmlReport.append("</tr>");

				// Updating the linenumber.
				intLineNumber++;
			}
		}

		strbufHtmlReport.append("</table>");

		// Creating the HR tag for the current section.
		strbufHtmlReport.append("<br><hr color='BLACK' size=1><br>");
	}
}
/* End of class HtmlReportCreator */
