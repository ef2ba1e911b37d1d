/*
 * Builds a plain-text report comparing two EAR archives from result lists held by an
 * EARFilesComparingTool, writes it to a given file and offers to open it in Notepad.
 * generateTextReport copies three checkbox states into fields and creates a fresh buffer. It then
 * appends a heading, the basic counts, the optional missing, changed and similar sections and the
 * full per-entry table, in that order. The tool's lists are read in parallel, so one index is one
 * entry with both sides' names and its status. generateBasicDetails records the longest name on
 * each side, which the full table uses as its padding width.
 */
package com.selrodor.earutility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * One instance can build several reports in a row: each generateTextReport call starts a new
 * buffer and rereads the flags, and generateBasicDetails resets the width fields and the tool's
 * counters.
 */
public class TextReportCreator
{
	// Variable/Constant declaration
	public static final String STR_TAB 				= "\t";
	/**
	 * Windows-style line break (CR LF) used after report lines, whatever platform the tool runs
	 * on.
	 */
	public static final String STR_SINGLE_LINE 		= "\r\n";
	public static final String STR_DOUBLE_LINE 		= "\r\n"; 
	/**
	 * The star rule closes major sections (header, basic details, missing, changed, similar); the
	 * dash rule underlines section headings.
	 */
	public static final String STR_STAR_LINE 		= "*****************************************************************************************************************";
	public static final String STR_DASH_LINE 		= "-----------------------------------------------------------------------------------------------------------------";
	
	/**
	 * Report body under construction; it is created in generateTextReport, so a section method
	 * called on an instance before the first generateTextReport call finds it null.
	 */
	private StringBuffer strbufTextReport;
	
	
	
	// Object Declaration
	private EARFilesComparingTool objEARFilesComparingTool = null;
	/**
	 * Copies of the "similar", "changed" and "missing" checkbox states, taken at the start of
	 * generateTextReport; they decide which optional sections are built and which links
	 * generateTextLinkMenu emits.
	 */
	private boolean boolSimilarFiles 				= false;
	private boolean boolChangedFiles 				= false;
	private boolean boolMissingFiles 				= false;
	
	/**
	 * Length of the longest entry name on the first and on the second side, found by
	 * generateBasicDetails and used by generateAllFilesDetails as the width each name is padded to
	 * with spaces.
	 */
	private int intBigFirstFileContentLength;
	private int intBigSecondFileContentLength;
	
	
	/**
	 * Holds the tool whose checkboxes, dialog, parent file names, result lists and counters every
	 * method here reads or writes.
	 */
	public TextReportCreator(EARFilesComparingTool objEARFilesComparingTool)
	{
		this.objEARFilesComparingTool = objEARFilesComparingTool;
	}
	
	
	/**
	 * Builds the whole report in memory, writes it to strTextReportFile, then asks whether to open
	 * it; the full table always comes last, after whichever optional sections the checkboxes
	 * select.
	 */
	public void generateTextReport(String strTextReportFile)
	{
		// Flags are read on each call, so a checkbox change between two reports is picked up by
		// the second one.
		boolSimilarFiles= objEARFilesComparingTool.chkSimilarFiles.isSelected();
		boolChangedFiles= objEARFilesComparingTool.chkChangedFiles.isSelected();
		boolMissingFiles= objEARFilesComparingTool.chkMissingFiles.isSelected();
		
		// Initial capacity only; the buffer grows as sections are appended.
		strbufTextReport = new StringBuffer(10000);
		
		strbufTextReport.append("                     EAR FILES COMPARE  DETAILS                     ");
		strbufTextReport.append(STR_SINGLE_LINE);
		
		strbufTextReport.append(STR_STAR_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		// Must run before generateAllFilesDetails: it sets the maximum name widths that the table
		// pads to, and it zeroes and recounts the tool's summary counters.
		generateBasicDetails();
		
		
		// With all three flags off the report holds only the heading, the basic details and the
		// full table.
		if(boolMissingFiles)
			generateMissingFileDetails();
		
		if(boolChangedFiles)
			generateChangedFileDetails();
		
		if(boolSimilarFiles)
			generateSimilarFileDetails();
		
		generateAllFilesDetails();
		
		
		
		// A failure to write is printed and reported to the user, and the report is not offered for
		// opening.
		try
		{
			// FileOutputStream creates the file or truncates an existing one; println writes the
			// buffer's text followed by the platform line separator.
			File fileToSave = new File(strTextReportFile);
			FileOutputStream fi = new FileOutputStream(fileToSave);
	        PrintWriter pw = new PrintWriter(fi);
	        
	        pw.println(strbufTextReport);
	        pw.flush();
	        pw.close();        
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(objEARFilesComparingTool.dlgReportSelection, "Error in generating the report", "Report Generation Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Reached only when the write block threw nothing; choosing NO or closing the dialog
		// returns and leaves the report selection dialog visible.
		int intDialogSelection = JOptionPane.showConfirmDialog(objEARFilesComparingTool.dlgReportSelection, "The report is generated\nDo you want to open it now", "Open Text Report File", JOptionPane.YES_NO_OPTION);

		if(intDialogSelection == JOptionPane.YES_OPTION)
		{
			// The selection dialog is hidden before Notepad is launched.
			objEARFilesComparingTool.dlgReportSelection.setVisible(false);

			// Runs through the Windows command shell so that "start" launches Notepad as a
			// separate process; the quotes keep a path containing spaces as one argument, and exec
			// returns without waiting for Notepad.
			String cmd = "cmd /c start notepad \"" + strTextReportFile + "\"";
			try
			{
				Runtime.getRuntime().exec(cmd);
			}
			catch(Exception e)
			{
				// A launch failure is only printed; the report file has already been written by
				// then.
				e.printStackTrace();
			}
		}
		
	}

	
	
	/**
	 * Appends an HTML anchor and a one-row link bar for one section: 1 basic details, 2 all file
	 * details, 3 missing, 4 changed, 5 similar. The selected section is a plain, unlinked cell and
	 * the others link to their anchors; missing, changed and similar cells appear only when their
	 * flags are set. Example: index 4 with only the changed flag set gives links to basic and all
	 * details plus a plain "Changed File Details" cell. Any other index appends only the trailing
	 * break.
	 */
	public void generateTextLinkMenu(int intSelectedIndex)
	{
	    if(intSelectedIndex == 1)
	    {
    		// The anchor name matches the href that the other indexes' link bars use for this
    		// section.
    		strbufTextReport.append("<a name='basicdetails'/>");
    		
    		strbufTextReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
            strbufTextReport.append("<tr bgcolor='#77BBBB' align='center'>");
        		// For basic details page
	            	strbufTextReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Basic Details</font></td>");
	            
	            // For all file details page
	            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
	            	strbufTextReport.append("<a title='View All File Details' href='#alldetails'><font size = '2' color='#ffffff'>All File Details</font></a>");
	            	strbufTextReport.append("</td>");
	            
	            
	            // For missing file details page
	            if(boolMissingFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Missing File Details' href='#missedfiledetails'><font size = '2' color='#ffffff'>Missing File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
	            // For changed file details page
	            if(boolChangedFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Changed File Details' href='#changedfiledetails'><font size = '2' color='#ffffff'>Changed File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
	            
	            // For similar file details page
	            if(boolSimilarFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Similar File Details' href='#similarfiledetails'><font size = '2' color='#ffffff'>Similar File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
            
            strbufTextReport.append("</tr></table>");
	    }
	    else if(intSelectedIndex == 2)
	    {
    		strbufTextReport.append("<a name='alldetails'/>");
    		
    		strbufTextReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
            strbufTextReport.append("<tr bgcolor='#77BBBB' align='center'>");
            	// For basic details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View Basic Details' href='#basicdetails'><font size = '2' color='#ffffff'>Basic Details</font></a>");
            	strbufTextReport.append("</td>");
            
	            
            	// For all file details page
	            	strbufTextReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>All File Details</font></td>");
	            
	            // For missing file details page
	            if(boolMissingFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Missing File Details' href='#missedfiledetails'><font size = '2' color='#ffffff'>Missing File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
	            // For changed file details page
	            if(boolChangedFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Changed File Details' href='#changedfiledetails'><font size = '2' color='#ffffff'>Changed File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
	            
	            // For similar file details page
	            if(boolSimilarFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Similar File Details' href='#similarfiledetails'><font size = '2' color='#ffffff'>Similar File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
            
	            strbufTextReport.append("</tr></table>");
	    }
	    else if(intSelectedIndex == 3)
	    {
    		strbufTextReport.append("<a name='missedfiledetails'/>");
    		
    		strbufTextReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
            strbufTextReport.append("<tr bgcolor='#77BBBB' align='center'>");
            	// For basic details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View Basic Details' href='#basicdetails'><font size = '2' color='#ffffff'>Basic Details</font></a>");
            	strbufTextReport.append("</td>");
	            
            	// For all file details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View All File Details' href='#alldetails'><font size = '2' color='#ffffff'>All File Details</font></a>");
            	strbufTextReport.append("</td>");
	            
	            
	            
	            // For missing file details page
	            if(boolMissingFiles)
	            	strbufTextReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Missing File Details</font></td>");
	            
	            
	            // For changed file details page
	            if(boolChangedFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Changed File Details' href='#changedfiledetails'><font size = '2' color='#ffffff'>Changed File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
	            
	            // For similar file details page
	            if(boolSimilarFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Similar File Details' href='#similarfiledetails'><font size = '2' color='#ffffff'>Similar File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
            
	            strbufTextReport.append("</tr></table>");
	    }
	    else if(intSelectedIndex == 4)
	    {
    		strbufTextReport.append("<a name='changedfiledetails'/>");
    		
    		strbufTextReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
            strbufTextReport.append("<tr bgcolor='#77BBBB' align='center'>");
            	// For basic details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View Basic Details' href='#basicdetails'><font size = '2' color='#ffffff'>Basic Details</font></a>");
            	strbufTextReport.append("</td>");
	            
            	// For all file details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View All File Details' href='#alldetails'><font size = '2' color='#ffffff'>All File Details</font></a>");
            	strbufTextReport.append("</td>");
                       
	            // For missing file details page
	            if(boolMissingFiles)
	            {
	            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
	            	strbufTextReport.append("<a title='View Missing File Details' href='#missedfiledetails'><font size = '2' color='#ffffff'>Missing File Details</font></a>");
	            	strbufTextReport.append("</td>");
	            }
	            
	            // For changed file details page
	            if(boolChangedFiles)
	            	strbufTextReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Changed File Details</font></td>");
	            
	            
	            // For similar file details page
	            if(boolSimilarFiles)
		            {
		            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
		            	strbufTextReport.append("<a title='View Similar File Details' href='#similarfiledetails'><font size = '2' color='#ffffff'>Similar File Details</font></a>");
		            	strbufTextReport.append("</td>");
		            }
	            
            
	            strbufTextReport.append("</tr></table>");
	    }
	    else if(intSelectedIndex == 5)
	    {
    		strbufTextReport.append("<a name='similarfiledetails'/>");
    		
    		strbufTextReport.append("<table bgcolor='#77BBBB' width='100%' border='0' cellpadding='2' cellspacing='1'>");
            strbufTextReport.append("<tr bgcolor='#77BBBB' align='center'>");
            	// For basic details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View Basic Details' href='#basicdetails'><font size = '2' color='#ffffff'>Basic Details</font></a>");
            	strbufTextReport.append("</td>");
	            
            	// For all file details page
            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
            	strbufTextReport.append("<a title='View All File Details' href='#alldetails'><font size = '2' color='#ffffff'>All File Details</font></a>");
            	strbufTextReport.append("</td>");
            
	            
	            // For missing file details page
	            if(boolMissingFiles)
	            {
	            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
	            	strbufTextReport.append("<a title='View Missing File Details' href='#missedfiledetails'><font size = '2' color='#ffffff'>Missing File Details</font></a>");
	            	strbufTextReport.append("</td>");
	            }
	            
	            
	            // For changed file details page
	            if(boolChangedFiles)
	            {
	            	strbufTextReport.append("<td width='1%' bgcolor='#93A685'>");
	            	strbufTextReport.append("<a title='View Changed File Details' href='#changedfiledetails'><font size = '2' color='#ffffff'>Changed File Details</font></a>");
	            	strbufTextReport.append("</td>");
	            }
	            
	            
	            
	            // For similar file details page
	            if(boolSimilarFiles)
		            strbufTextReport.append("<td width='1%' bgcolor=''><font size = '2' color='#ffffff'>Similar File Details</font></td>");
	            
            
	            strbufTextReport.append("</tr></table>");
	    }
	    
    
		// Appended whatever the index, so the content that follows starts on a new line.
		strbufTextReport.append("<br>");
	}
	
	
	
	/**
	 * Walks the status list once to fill the tool's four counters and the two width fields, then
	 * appends the BASIC DETAILS block with the parent file names and the counts.
	 */
	public void generateBasicDetails()
	{
		// The counters live on the tool and are zeroed first, so a repeated report does not add to
		// the previous run's totals.
		objEARFilesComparingTool.intSimilarFileCount 	= 0;
		objEARFilesComparingTool.intModifiedFileCount 	= 0;
		objEARFilesComparingTool.intMissingFirstFileCount 	= 0;
		objEARFilesComparingTool.intMissingSecondFileCount 		= 0;
		
		// The loop bound comes from the status list; the first, second and details lists are read
		// with the same index and need at least as many entries.
		int intSize 				= objEARFilesComparingTool.vecEqualityStatus.size();
		String strFileCompareStatus = null;
		String strStatusDetails 	= null;
		
		String strFirstFileContent 	= null;
		String strSecondFileContent = null;

		int intFirstFileContentLength 	= 0;
		// The width fields are reset here and only grow in the loop, so each ends as the longest
		// name length seen on its side; with an empty status list both stay 0.
		intBigFirstFileContentLength 	= 0;
		
		int intSecondFileContentLength 	= 0;
		intBigSecondFileContentLength 	= 0;
		
		for(int i=0; i < intSize; i++)
		{
			strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			
			strFirstFileContent	= objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString();
			intFirstFileContentLength = strFirstFileContent.length();
			
			if(intFirstFileContentLength > intBigFirstFileContentLength)
				intBigFirstFileContentLength = intFirstFileContentLength;
			
			strSecondFileContent 	= objEARFilesComparingTool.vecSecondEARFilesContent.get(i).toString();
			intSecondFileContentLength = strSecondFileContent.length();
			
			if(intSecondFileContentLength > intBigSecondFileContentLength)
				intBigSecondFileContentLength = intSecondFileContentLength;
			
			// Status strings are matched exactly and case-sensitively; a status that is none of
			// the three raises no counter but still counts toward the widths above. Example:
			// EQUAL, NOT EQUAL, and FILE MISSING with details ending "Second JAR file" give
			// similar 1, modified 1, missing-second 1, missing-first 0.
			if(strFileCompareStatus.equals("EQUAL"))
				objEARFilesComparingTool.intSimilarFileCount++;
			else if(strFileCompareStatus.equals("NOT EQUAL"))
				objEARFilesComparingTool.intModifiedFileCount++;
			else if(strFileCompareStatus.equals("FILE MISSING"))
			{
				strStatusDetails = objEARFilesComparingTool.vecEqualityStatusDetails.get(i).toString();
				// The side of a missing entry is taken only from the end of its details text; a
				// FILE MISSING entry whose details end in neither phrase adds to neither missing
				// counter.
				if(strStatusDetails.endsWith("First JAR file"))
					objEARFilesComparingTool.intMissingFirstFileCount++;
				else if(strStatusDetails.endsWith("Second JAR file"))
					objEARFilesComparingTool.intMissingSecondFileCount++;
			}
		}
		

		// Block layout: heading and underline, the two parent names, then the four counts, closed
		// by a blank line and the star rule.
		strbufTextReport.append("BASIC DETAILS");
		strbufTextReport.append(STR_SINGLE_LINE);
		
		strbufTextReport.append("*************");
		strbufTextReport.append(STR_SINGLE_LINE);
		
		strbufTextReport.append("Left File Name :- " + objEARFilesComparingTool.strFirstParentFileName);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		strbufTextReport.append("Right File Name :- " + objEARFilesComparingTool.strSecondParentFileName);
		strbufTextReport.append(STR_SINGLE_LINE);

		strbufTextReport.append(objEARFilesComparingTool.intMissingFirstFileCount + "Files removed from " + objEARFilesComparingTool.strFirstParentFileName);
		strbufTextReport.append(STR_SINGLE_LINE);

		strbufTextReport.append(objEARFilesComparingTool.intMissingSecondFileCount + "Files removed from " + objEARFilesComparingTool.strSecondParentFileName);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		strbufTextReport.append(objEARFilesComparingTool.intModifiedFileCount + " Files are Modified");
		strbufTextReport.append(STR_SINGLE_LINE);

		strbufTextReport.append(objEARFilesComparingTool.intSimilarFileCount + " Files are not modified");
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_STAR_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
	}
	
	/**
	 * Appends one tab-separated row per entry: running number, padded first-side name, status
	 * code, padded second-side name and the details text.
	 */
	public void generateAllFilesDetails()
	{
		// The loop bound is the first-side list; the second, status and details lists are read
		// with the same index.
		int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		int intLineNumber 			= 1;
		
		String strFirstFileContent 	= null;
		String strFileCompareStatus = null;
		String strSecondFileContent = null;
		String strFileCompareDetails = null;
		String strFileCompareStatusCode = null;
		
		strbufTextReport.append("Full File Deails");
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_DASH_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		for(int i=0; i < intSize; i++)
		{
			strFirstFileContent = objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString();
			
			int intLength = strFirstFileContent.length();
			// Pads each name with trailing spaces up to the width found by generateBasicDetails,
			// so the tab after it and the following columns line up. Example: with a widest first
			// name of 12 characters, "app.war" (7) gets 5 spaces, and a name already at the width
			// is left as it is.
			if(intLength < intBigFirstFileContentLength)
			{
				int intNumberOfSpaceToAdd = intBigFirstFileContentLength-intLength;
				
				for(int j=0; j<intNumberOfSpaceToAdd; j++)
				{
					strFirstFileContent = strFirstFileContent + " ";
				}
			}
			
			
			strSecondFileContent 	= objEARFilesComparingTool.vecSecondEARFilesContent.get(i).toString();
			intLength = strSecondFileContent.length();
			if(intLength < intBigSecondFileContentLength)
			{
				int intNumberOfSpaceToAdd = intBigSecondFileContentLength-intLength;
				
				for(int j=0; j<intNumberOfSpaceToAdd; j++)
				{
					strSecondFileContent = strSecondFileContent + " ";
				}
			}
			
					
			// The details text is printed as the last column whatever the status.
			strFileCompareStatus 	= objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			strFileCompareDetails 	= objEARFilesComparingTool.vecEqualityStatusDetails.get(i).toString();

			
			// Status codes: " = " for EQUAL, "<>" for NOT EQUAL, " * " for FILE MISSING.
			if(strFileCompareStatus.equals("EQUAL"))
			{
				objEARFilesComparingTool.intSimilarFileCount++;
				strFileCompareStatusCode = " = ";
				
				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFirstFileContent);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFileCompareStatusCode);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strSecondFileContent);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFileCompareDetails);
				strbufTextReport.append(STR_SINGLE_LINE);
			}
			else if(strFileCompareStatus.equals("NOT EQUAL"))
			{
				objEARFilesComparingTool.intModifiedFileCount++;
				strFileCompareStatusCode = "<>";
				
				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFirstFileContent);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFileCompareStatusCode);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strSecondFileContent);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFileCompareDetails);
				strbufTextReport.append(STR_SINGLE_LINE);				
			}
			else if(strFileCompareStatus.equals("FILE MISSING"))
			{
				objEARFilesComparingTool.intMissingFirstFileCount++;
				strFileCompareStatusCode = " * ";
				
				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFirstFileContent);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFileCompareStatusCode);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strSecondFileContent);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strFileCompareDetails);
				strbufTextReport.append(STR_SINGLE_LINE);				
			}
			
			// The number advances for every entry, so an entry whose status matches none of the
			// three branches prints no row and leaves a gap in the numbering.
			intLineNumber++;
		}
		strbufTextReport.append(STR_SINGLE_LINE);
	}

	
	
	/**
	 * Appends two lists of FILE MISSING entries, each under a heading with one parent file name:
	 * first the names taken from the second-side list, then those from the first-side list.
	 */
	public void generateMissingFileDetails()
	{
		strbufTextReport.append("File Missing in " + objEARFilesComparingTool.strFirstParentFileName);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_DASH_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		int intSize = objEARFilesComparingTool.vecSecondEARFilesContent.size();
		int intLineNumber 			= 1;
		
		String strFileContent 	= null;
		String strFileCompareStatus = null;
		
		for(int i=0; i < intSize; i++)
		{
			strFileContent	= objEARFilesComparingTool.vecSecondEARFilesContent.get(i).toString();
			// Blank or whitespace-only names are skipped before the status is looked up, so only
			// entries with a name on this side can be listed.
			if(strFileContent.trim().length() == 0)
				continue;
			
			strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			if(strFileCompareStatus.equals("FILE MISSING"))
			{
				// A row holds the running number followed directly by the name; the number counts
				// only listed rows, not list positions.
				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(strFileContent);
				strbufTextReport.append(STR_SINGLE_LINE);
				
				intLineNumber++;
			}
		}
		strbufTextReport.append(STR_SINGLE_LINE);
		
		
		
		
		
		strbufTextReport.append("File Missing in " + objEARFilesComparingTool.strSecondParentFileName);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_DASH_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);

		// Same walk over the first-side list, with the numbering restarting at 1 under the second
		// heading.
		intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		intLineNumber 				= 1;
		
		strFileContent 				= null;
		strFileCompareStatus 		= null;
		
		for(int i=0; i < intSize; i++)
		{
			strFileContent	= objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString();
			if(strFileContent.trim().length() == 0)
				continue;
			
			strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			if(strFileCompareStatus.equals("FILE MISSING"))
			{
				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(strFileContent);
				strbufTextReport.append(STR_SINGLE_LINE);
				
				intLineNumber++;
			}
		}
		
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_STAR_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
	}

	
	
	/**
	 * Appends one block per NOT EQUAL entry: its first-side name, then the size and last-modified
	 * time of the entry on each side, one tab-indented line per side.
	 */
	public void generateChangedFileDetails()
	{
		strbufTextReport.append("The Changed File Names and the change details are available below");
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_DASH_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		int intLineNumber 			= 1;
		
		String strEARFileContent 	= null;
		String strEARFileCompareStatus = null;
		// Reused for every block and emptied at the end of each; without that, each block would
		// repeat the lines of all earlier blocks.
		StringBuffer strbufEARCompareDetails = new StringBuffer(100);

		String strFirstEarFileSize = null;
		Date dateFirstEARFilesLastModifiedDate = null;
		String strSecondEarFileSize = null;
		Date dateSecondEARFilesLastModifiedDate = null;
		
		String strSecondEARFikeModifiedDate 	= null;
		long longFirstEARFikeModifiedDate 		= 0L;
		long longSecondEARFikeModifiedDate 		= 0L;
		
		for(int i=0; i < intSize; i++)
		{
			strEARFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			
			// Only NOT EQUAL entries get a block, and their numbering counts blocks, not list
			// positions.
			if(strEARFileCompareStatus.equals("NOT EQUAL"))
			{
				strEARFileContent 				= objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString();
				strFirstEarFileSize 			= objEARFilesComparingTool.vecFirstEARFilesSize.get(i).toString();
				String strFirstEARFikeModifiedDate = objEARFilesComparingTool.vecFirstEARFilesLastModifiedDate.get(i).toString();
				// The stored last-modified value is parsed as milliseconds since the epoch; a
				// non-numeric value throws NumberFormatException, which neither this method nor
				// generateTextReport catches, so no file is written.
				longFirstEARFikeModifiedDate 	= Long.parseLong(strFirstEARFikeModifiedDate);
				dateFirstEARFilesLastModifiedDate = new Date(longFirstEARFikeModifiedDate);
				
				
				strSecondEarFileSize 			= objEARFilesComparingTool.vecSecondEARFilesSize.get(i).toString();
				strSecondEARFikeModifiedDate 	= objEARFilesComparingTool.vecSecondEARFilesLastModifiedDate.get(i).toString();
				longSecondEARFikeModifiedDate 	= Long.parseLong(strSecondEARFikeModifiedDate);
				dateSecondEARFilesLastModifiedDate = new Date(longSecondEARFikeModifiedDate);
				
				// The Date is appended through its toString form, in the JVM's default time zone.
				strbufEARCompareDetails.append(STR_TAB).append("The size of the file in ").append(objEARFilesComparingTool.strFirstParentFileName).append(" is ").
											append(strFirstEarFileSize).
											append(" and last modified on ").
											append(dateFirstEARFilesLastModifiedDate + STR_SINGLE_LINE);
				
				// The second line ends without a break; the two breaks appended after the block
				// end it and leave a blank line.
				strbufEARCompareDetails.append(STR_TAB).append("The size of the file in ").append(objEARFilesComparingTool.strSecondParentFileName).append(" is ").
											append(strSecondEarFileSize).
											append(" and last modified on ").
											append(dateSecondEARFilesLastModifiedDate);
				
				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(STR_TAB);
				
				// The entry is named by its first-side string only.
				strbufTextReport.append(strEARFileContent + " is modified with the following comparison details");
				strbufTextReport.append(STR_SINGLE_LINE);
				
				strbufTextReport.append(strbufEARCompareDetails);
				strbufTextReport.append(STR_SINGLE_LINE);
				strbufTextReport.append(STR_SINGLE_LINE);
				
				intLineNumber++;
				strbufEARCompareDetails.delete(0,strbufEARCompareDetails.length());
			}	
		}
		
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_STAR_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
	}
	
	
	
	/**
	 * Lists the first-side name of each EQUAL entry, tab-separated from a running number that
	 * starts at 1 and counts only listed rows.
	 */
	public void generateSimilarFileDetails()
	{
		strbufTextReport.append("Following are the similar files");
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_DASH_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		
		int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
		int intLineNumber 			= 1;
		
		String strEARFileContent 	= null;
		String strEARFileCompareStatus = null;
		
		for(int i=0; i < intSize; i++)
		{
			strEARFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus.get(i).toString();
			
			if(strEARFileCompareStatus.equals("EQUAL"))
			{
				strEARFileContent 				= objEARFilesComparingTool.vecFirstEARFilesContent.get(i).toString();

				strbufTextReport.append(intLineNumber);
				strbufTextReport.append(STR_TAB);
				
				strbufTextReport.append(strEARFileContent);
				strbufTextReport.append(STR_SINGLE_LINE);
				
				intLineNumber++;
			}
		}
		

		// A blank line and the star rule close the section, as in the other optional sections.
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_STAR_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
		strbufTextReport.append(STR_SINGLE_LINE);
	}
}
