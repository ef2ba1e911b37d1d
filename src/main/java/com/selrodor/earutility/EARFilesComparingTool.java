/*
 * Compares the entries of two zip-format archives and shows them side by side in a Swing table.
 * compareFilesinEar reads each archive's entry names, times and sizes into parallel Vectors.
 * arrangeVectorsInCorrectOrder inserts blank rows so that matching names share a row, then asks
 * the user whether to continue. setEARFilesComparisonDetails derives one status per row, and
 * showEARFilesCompareDialog renders the table. The Vectors are instance state shared by these
 * steps and by the report creators, which receive this object, so the steps must run in that order
 * on one instance. Double-clicking a row that pairs two nested archives extracts both and opens a
 * new instance on them.
 */
package com.selrodor.earutility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Each instance holds one comparison; as action listener it serves both the report-type buttons
 * and the Generate button of the report dialog.
 */
public class EARFilesComparingTool implements ActionListener {
	/**
	 * Icons are loaded from an images folder resolved against the working directory, not from the
	 * classpath.
	 */
	private ImageIcon imgicnExcel = new ImageIcon("images/Excel.gif");
	private ImageIcon imgicnInternerExplore = new ImageIcon("images/InternerExplore.gif");
  	private ImageIcon imgicnNotepad = new ImageIcon("images/Notepad.gif");
  	/**
  	 * Owner for option panes and the report dialog; it stays null until showEARFilesCompareDialog
  	 * builds it.
  	 */
  	JDialog dlgEARFileCompareTool = null;
  	JTable tableEARCompare=null;
  	/**
  	 * The name, date and size Vectors of each archive are parallel: index i in each describes one
  	 * entry. After alignment, table row i reads index i from all six, and an empty string stands
  	 * for an entry absent on that side.
  	 */
  	Vector vecFirstEARFilesContent=null;
  	Vector vecSecondEARFilesContent=null;
  	/**
  	 * Times and sizes are kept as decimal strings of ZipEntry.getTime() and getSize(), so they are
  	 * compared by string equality; either is -1 when the archive does not record it.
  	 */
  	Vector vecFirstEARFilesLastModifiedDate=null;
  	Vector vecSecondEARFilesLastModifiedDate=null;
  	Vector vecFirstEARFilesSize=null;
  	Vector vecSecondEARFilesSize=null;
  	/**
  	 * Filled by setEARFilesComparisonDetails with one status and one explanation per row, in row
  	 * order.
  	 */
  	Vector vecEqualityStatus=null;
  	Vector vecEqualityStatusDetails=null;
  	/**
  	 * Paths of the two archives being compared; the double-click handler reopens them as streams
  	 * to extract nested entries.
  	 */
  	String strGlobleFirstEARFileName=null;
  	String strGlobleSecondEARFileName=null;
  	private JButton btnGenerateReport;
  	JCheckBox chkMissingFiles;
  	JCheckBox chkChangedFiles;
  	JCheckBox chkSimilarFiles;
  	JDialog dlgReportSelection;
  	int intSimilarFileCount;
  	int intModifiedFileCount;
  	int intMissingFirstFileCount;
  	int intMissingSecondFileCount;
  	/**
  	 * Set by the toolbar button that opened the report dialog, and read when Generate is pressed.
  	 */
  	private String strReportType;
	private JButton btnExcelReport;
	private JButton btnHtmlReport;
	private JButton btnTextReport;
	/**
	 * Header labels for the two name columns. The nested-compare handler passes the enclosing
	 * archive paths here, and showEARFilesCompareDialog appends to them when both are non-empty.
	 */
	String strFirstParentFileName=null;
	String strSecondParentFileName=null;

	/**
	 * This method can be used to compare the files in the EAR file.
	 * 
	 * @param strFirstEARFileName is the first EAR Name.
	 * @param strSecondEARFileName is the second EAR Name.
	 */
	public void compareFilesinEar(String strFirstParentFileName,String strSecondParentFileName,String strFirstEARFileName,String strSecondEARFileName) {
		// Each call replaces all Vectors, so an instance holds only the data of its latest
		// comparison. If either archive cannot be opened, the method returns after an error
		// message, leaving the Vectors partly filled and no table shown.
		strGlobleFirstEARFileName=strFirstEARFileName;
		strGlobleSecondEARFileName=strSecondEARFileName;
		
		this.strFirstParentFileName=strFirstParentFileName;
		this.strSecondParentFileName=strSecondParentFileName;
		
		// These capacities are only initial sizes; Vectors grow past them.
		vecFirstEARFilesContent=new Vector(10000);
		vecSecondEARFilesContent=new Vector(10000);
		vecFirstEARFilesLastModifiedDate=new Vector(10000);
		vecSecondEARFilesLastModifiedDate=new Vector(10000);
		vecFirstEARFilesSize=new Vector(10000);
		vecSecondEARFilesSize=new Vector(10000);
		vecEqualityStatus=new Vector();
		vecEqualityStatusDetails=new Vector();
		try {
			ZipFile zipfilFirstEAR=new ZipFile(strFirstEARFileName);
			Enumeration enmEntries=zipfilFirstEAR.entries();
			while (enmEntries.hasMoreElements()) {
				ZipEntry zipEtyEARFiles=(ZipEntry)enmEntries.nextElement();
				String strEARFileDetails=zipEtyEARFiles.getName();
				// Only names containing a dot are kept. This drops directory entries such as
				// META-INF/ and files with no dot at all, but keeps a directory whose path
				// contains a dot.
				if (strEARFileDetails.contains(".")) {
					vecFirstEARFilesContent.add(strEARFileDetails);
					// Time and size are added together with the name so the three Vectors stay
					// index-aligned.
					vecFirstEARFilesLastModifiedDate.add(String.valueOf(zipEtyEARFiles.getTime()));
					vecFirstEARFilesSize.add(String.valueOf(zipEtyEARFiles.getSize()));
				}
			}
			zipfilFirstEAR.close();
		} catch (IOException e) {
			// On a new instance dlgEARFileCompareTool is still null here, so the message box has
			// no owner dialog.
			JOptionPane.showMessageDialog(dlgEARFileCompareTool,"Error in opening the file","File selection error",JOptionPane.ERROR_MESSAGE);
			EARUtility.log4jEARUtility.fatal("Exception",e);
			return;
		}

		try {
			ZipFile zipfilSecondEAR=new ZipFile(strSecondEARFileName);
			Enumeration enmEntries=zipfilSecondEAR.entries();
			while (enmEntries.hasMoreElements()) {
				ZipEntry zipEtyEARFiles=(ZipEntry)enmEntries.nextElement();
				String strEARFileDetails=zipEtyEARFiles.getName();
				if (strEARFileDetails.contains(".")) {
					vecSecondEARFilesContent.add(strEARFileDetails);
					vecSecondEARFilesLastModifiedDate.add(String.valueOf(zipEtyEARFiles.getTime()));
					vecSecondEARFilesSize.add(String.valueOf(zipEtyEARFiles.getSize()));
				}
			}
			zipfilSecondEAR.close();
		} catch (IOException e) {
			// If the second archive cannot be opened, the user is told so, as for the first, and
			// no comparison is shown.
			JOptionPane.showMessageDialog(dlgEARFileCompareTool,"Error in opening the file","File selection error",JOptionPane.ERROR_MESSAGE);
			EARUtility.log4jEARUtility.fatal("Exception",e);
			return;
		}
		// Status and display both read row i of the first and second Vectors together, so
		// alignment must come first. Any answer other than YES, including closing the question
		// box, ends here without a table.
		int intReturnValue=arrangeVectorsInCorrectOrder();
		if (intReturnValue==JOptionPane.YES_OPTION) {
			setEARFilesComparisonDetails();
			showEARFilesCompareDialog();
		}
	}

	/**
	 * Pads the content vectors of both files with empty rows so that matching
	 * entries line up, then asks the user whether to show the details.
	 */
	public int arrangeVectorsInCorrectOrder() {
		// The second list drives the walk when it is at least as long as the first; otherwise the
		// first list drives it. Blanks go into all three Vectors of one side at once. In the two
		// walks and their paddings, each inserted blank adds a line to vecMissedFilesBasicDetails,
		// which the confirm dialog lists.
		int intFirstEarSize=vecFirstEARFilesContent.size();
		int intSecondEarSize=vecSecondEARFilesContent.size();
		Vector vecMissedFilesBasicDetails=new Vector(1000);
		int intPositionOfValueInSecondJar=0;
		int intPositionOfValueInFirstJar=0;
		int intRowsNeedToInsert=0;
		int intSizeDifference=0;
		String strFirstEarContent=null;
		String strSecondEarContent=null;
		// When the second archive has as many entries or more, the second list is walked and each
		// name is lined up with its position in the first list. Example: first [a,c] and second
		// [b,a,c]. At i=0, b is not in first, so a blank goes into first, giving ["",a,c]. At i=1
		// and i=2, a and c already share an index. The result is one missing report, for b.
		if (intFirstEarSize<=intSecondEarSize) {
			for (int i=0;i<intSecondEarSize;i++) {
				strSecondEarContent=(String)vecSecondEARFilesContent.get(i);
				if (vecFirstEARFilesContent.contains(strSecondEarContent)) {
					intPositionOfValueInFirstJar=vecFirstEARFilesContent.indexOf(strSecondEarContent);					
					// The match sits further down the first list, so first entries from i up to
					// the match have no partner; that many blanks go into the second list at i.
					// Example: first [x,y,a], second [a,b,c]. At i=0, a is at index 2, so x and y
					// are reported missing in second, and second becomes ["","",a,b,c].
					if (intPositionOfValueInFirstJar>=0 && intPositionOfValueInFirstJar>i) {
						intRowsNeedToInsert=intPositionOfValueInFirstJar-i;
						for (int j=0;j<intRowsNeedToInsert;j++) {
							vecMissedFilesBasicDetails.add(vecFirstEARFilesContent.get(i)+" is missing in second file");
							vecSecondEARFilesContent.insertElementAt("",i);
							vecSecondEARFilesLastModifiedDate.insertElementAt("",i);
							vecSecondEARFilesSize.insertElementAt("",i);
							// i advances with each blank so that the next report names the next
							// first-list entry. The bound grows because the second list just got
							// longer; without that, the walk would stop short of the shifted tail.
							// In the example, i is left at 2, and the outer step resumes at b.
							i++;
							intSecondEarSize++;
						}
					}
				} else {
					vecMissedFilesBasicDetails.add(strSecondEarContent+" is missing in first file");
					// Only the first list grows here, so the loop bound stays; the blank keeps
					// this second entry on its own row.
					vecFirstEARFilesContent.insertElementAt("",i);
					vecFirstEARFilesLastModifiedDate.insertElementAt("",i);
					vecFirstEARFilesSize.insertElementAt("",i);
				}
			}
			// First-list entries beyond the walked range have no partner, so the second list is
			// padded at its end. Example: first [a,b] and second [c,d] walk to first ["","",a,b].
			// The difference is 2, so second becomes [c,d,"",""] and a and b are reported missing
			// in second.
			intFirstEarSize=vecFirstEARFilesContent.size();
			intSecondEarSize=vecSecondEARFilesContent.size();
			intSizeDifference=intFirstEarSize-intSecondEarSize;
			if (intSizeDifference>0) {
				for (int i=0;i<intSizeDifference;i++) {
					String strFirstFileContent=vecFirstEARFilesContent.get(intSecondEarSize+i).toString();
					// Slashes become dots only in these report lines; the stored names keep their
					// slashes.
					strFirstFileContent=strFirstFileContent.replaceAll("/",".");
					vecMissedFilesBasicDetails.add(strFirstFileContent+" is missing in second file");
					vecSecondEARFilesContent.add("");
					vecSecondEARFilesLastModifiedDate.add("");
					vecSecondEARFilesSize.add("");
				}
			}
		} else if (intFirstEarSize>intSecondEarSize) {
			// Mirror of the walk above with the two lists' roles swapped, used when the first
			// archive has more entries.
			for (int i=0;i<intFirstEarSize;i++) {
				strFirstEarContent=(String)vecFirstEARFilesContent.get(i);
				if (vecSecondEARFilesContent.contains(strFirstEarContent)) {
					intPositionOfValueInSecondJar=vecSecondEARFilesContent.indexOf(strFirstEarContent);					
					if (intPositionOfValueInSecondJar>=0 && intPositionOfValueInSecondJar>i) {
						intRowsNeedToInsert=intPositionOfValueInSecondJar-i;
						for (int j=0;j<intRowsNeedToInsert;j++) {
							vecMissedFilesBasicDetails.add(vecSecondEARFilesContent.get(i)+" is missing in first file");
							vecFirstEARFilesContent.insertElementAt("",i);
							vecFirstEARFilesLastModifiedDate.insertElementAt("",i);
							vecFirstEARFilesSize.insertElementAt("",i);
							i++;
							intFirstEarSize++;
						}
					}
				} else {
					vecMissedFilesBasicDetails.add(strFirstEarContent+" is missing in second file");
					vecSecondEARFilesContent.insertElementAt("",i);
					vecSecondEARFilesLastModifiedDate.insertElementAt("",i);
					vecSecondEARFilesSize.insertElementAt("",i);
				}
			}
			// Same tail padding, this time for second-list entries past the walked range.
			intFirstEarSize=vecFirstEARFilesContent.size();
			intSecondEarSize=vecSecondEARFilesContent.size();
			intSizeDifference=intSecondEarSize-intFirstEarSize;
			if (intSizeDifference>0) {
				for (int i=0;i<intSizeDifference;i++) {
					String strSecondFileContent=vecSecondEARFilesContent.get(intFirstEarSize+i).toString();
					strSecondFileContent=strSecondFileContent.replaceAll("/",".");
					vecMissedFilesBasicDetails.add(strSecondFileContent+" is missing in first file");
					vecFirstEARFilesContent.add("");
					vecFirstEARFilesLastModifiedDate.add("");
					vecFirstEARFilesSize.add("");
				}
			}
		} else if (intFirstEarSize==intSecondEarSize) {
			 strFirstEarContent=null;
			 strSecondEarContent=null;
			for (int i=0;i<intFirstEarSize;i++) {
				strFirstEarContent=(String)vecFirstEARFilesContent.get(i);
				strSecondEarContent=(String)vecSecondEARFilesContent.get(i);
				if (!vecSecondEARFilesContent.contains(strFirstEarContent)) {
					vecFirstEARFilesContent.insertElementAt("",i);
					vecFirstEARFilesLastModifiedDate.insertElementAt("",i);
					vecFirstEARFilesSize.insertElementAt("",i);
				}
			}
			intFirstEarSize=vecFirstEARFilesContent.size();
			intSizeDifference=intFirstEarSize-intSecondEarSize;
			int intFinalTotalSize=intFirstEarSize+intSizeDifference;
			if (intSizeDifference>0) {
				for (int i=intFirstEarSize;i<intFinalTotalSize;i++) {
					vecSecondEARFilesContent.add("");
					vecSecondEARFilesLastModifiedDate.add("");
					vecSecondEARFilesSize.add("");
				}
			}
			for (int i=0;i<intFirstEarSize;i++) {
				strFirstEarContent=(String)vecFirstEARFilesContent.get(i);
				strSecondEarContent=(String)vecSecondEARFilesContent.get(i);
				if (strFirstEarContent.equals("")) {
					vecMissedFilesBasicDetails.add(strSecondEarContent+" is missing in first file");
				}
				if (strSecondEarContent.equals("")) {
					vecMissedFilesBasicDetails.add(strFirstEarContent+" is missing in second file");
				}
			}
		}
		int intReturnValue=showErrorMessageDialog(vecMissedFilesBasicDetails);		
		return intReturnValue;
	}

	/**
	 * Builds an HTML message from the missing-entry lines and asks a yes/no question. It returns
	 * the JOptionPane result: YES_OPTION, NO_OPTION, or CLOSED_OPTION when the box is closed. The
	 * list is also printed to standard output first.
	 */
	public int showErrorMessageDialog(Vector vecMissedFilesBasicDetails) {
		System.out.println("vecMissedFilesBasicDetails->"+vecMissedFilesBasicDetails);
		int intSize=vecMissedFilesBasicDetails.size();
		// Above 20 lines only a summary is shown; 1 to 20 lines are listed as HTML list items.
		if (intSize>20) {
			StringBuffer strbufHTMLContent=new StringBuffer("<HTML><BODY><B>More than 20 files are missing in the files.</B><BR>");
			strbufHTMLContent.append("Do you want to see the full details?");
			strbufHTMLContent.append("</BODY></HTML>");
			int intDialogSelection=JOptionPane.showConfirmDialog(dlgEARFileCompareTool,strbufHTMLContent.toString(),"Missing file details",JOptionPane.YES_NO_OPTION);
			return intDialogSelection;
		} else if (intSize<=0) {
			StringBuffer strbufHTMLContent=new StringBuffer("<HTML><BODY><B>The file names and count are same in both files</B><BR>");
			strbufHTMLContent.append("Do you want to see the full details?");
			strbufHTMLContent.append("</BODY></HTML>");
			int intDialogSelection=JOptionPane.showConfirmDialog(dlgEARFileCompareTool,strbufHTMLContent,"Missing file details",JOptionPane.YES_NO_OPTION);
			return intDialogSelection;
		} else {
			StringBuffer strbufHTMLContent=new StringBuffer("<HTML><BODY><B>Missing File Details.</B><BR>");
			strbufHTMLContent.append("<UL>");
			for (int i=0;i<intSize;i++) {
				strbufHTMLContent.append("<LI>"+vecMissedFilesBasicDetails.get(i)+"</LI>");
			}
			strbufHTMLContent.append("</UL>");	
			strbufHTMLContent.append("Do you want to see the full details?");
			strbufHTMLContent.append("</BODY></HTML>");
			int intDialogSelection=JOptionPane.showConfirmDialog(dlgEARFileCompareTool,strbufHTMLContent,"Missing file details",JOptionPane.YES_NO_OPTION);
			return intDialogSelection;
		}
	}

	/**
	 * Derives one status per aligned row. The Vectors hold only entry names and empty strings, so
	 * each row adds exactly one status and one detail, and index i in both status Vectors matches
	 * table row i.
	 */
	public void setEARFilesComparisonDetails() {
		int intSize=vecFirstEARFilesContent.size();
		String strFirstEarContent=null;
		String strSecondEarContent=null;
		for (int i=0;i<intSize;i++) {
			strFirstEarContent=(String)vecFirstEARFilesContent.get(i);
			strSecondEarContent=(String)vecSecondEARFilesContent.get(i);
			if (strFirstEarContent!=null && strFirstEarContent.trim().length()!=0 && strSecondEarContent!=null && strSecondEarContent.trim().length()!=0 ) {
				String strFirstEARFilesLastModifiedDate=(String)vecFirstEARFilesLastModifiedDate.get(i);
				String strSecondEARFilesLastModifiedDate=(String)vecSecondEARFilesLastModifiedDate.get(i);
				String strFirstEARFilesSize=(String)vecFirstEARFilesSize.get(i);
				String strSecondEARFilesSize=(String)vecSecondEARFilesSize.get(i);
				// With both sides present, a row is EQUAL only when both the time and size strings
				// match. A size difference is checked before a time difference, so a row differing
				// in both reports only the size. Example: sizes 120 and 120 with differing times
				// gives NOT EQUAL with a different last modified date.
				if (strFirstEARFilesLastModifiedDate.equals(strSecondEARFilesLastModifiedDate) && strFirstEARFilesSize.equals(strSecondEARFilesSize)) {
					vecEqualityStatus.add("EQUAL");
					vecEqualityStatusDetails.add("Files have same size and last modified date");
				} else if (!strFirstEARFilesSize.equals(strSecondEARFilesSize)) {
					vecEqualityStatus.add("NOT EQUAL");
					vecEqualityStatusDetails.add("Files have different file size");
				} else if (!strFirstEARFilesLastModifiedDate.equals(strSecondEARFilesLastModifiedDate)) {
					vecEqualityStatus.add("NOT EQUAL");
					vecEqualityStatusDetails.add("Files have different last modified date");
				}
			} else if (strFirstEarContent!=null && strFirstEarContent.trim().length()==0) {
				vecEqualityStatus.add("FILE MISSING");
				vecEqualityStatusDetails.add("File "+strSecondEarContent+" is missing in First JAR file");
			} else if (strSecondEarContent!=null && strSecondEarContent.trim().length()==0) {				
				vecEqualityStatus.add("FILE MISSING");				
				vecEqualityStatusDetails.add("File "+strFirstEarContent+" is missing in Second JAR file");
			}
		}
	}

	/**
	 * Builds and shows the modal table dialog. setVisible at the end blocks until the user closes
	 * it, and the model's row count is taken from the second list.
	 */
	public void showEARFilesCompareDialog() {
		int intTotalNumberOfRecords=vecSecondEARFilesContent.size();
		dlgEARFileCompareTool=new JDialog(EARUtility.frmEARUtility,"EAR Compare details",true);
		JPanel panlFirstEARFile=new JPanel();
		JPanel panlSecondEARFile=new JPanel();
		CustomAbstractTableModel cstbEARCompare=new CustomAbstractTableModel(this,intTotalNumberOfRecords,3,true,1);
		// The two name columns share the width left after the 16-pixel middle column; with
		// intActualWidth 1016, each gets 500.
		int intWidthForEachColumn=(EARUtility.intActualWidth-16)/2;
		TableColumn tabcolFirstEarContent=null;
		TableColumn tabcolEqualOrNot=null;
		TableColumn tabcolSecondEarContent=null;
		// For a nested comparison, each header is the enclosing archive path followed by the last
		// backslash-separated part of the extracted path, backslash included. Example: parent
		// C:\dist\app.ear and path \Temp\<millis>\1\lib/x.jar give C:\dist\app.ear\lib/x.jar. The
		// fields are appended to in place.
		if (!strFirstParentFileName.equals("") && !strSecondParentFileName.equals("")) {
			int intFirstFileLastIndex=strGlobleFirstEARFileName.lastIndexOf("\\");
			int intSecondFileLastIndex=strGlobleSecondEARFileName.lastIndexOf("\\");
			String strOnlyCurrentFirstFileName=strGlobleFirstEARFileName.substring(intFirstFileLastIndex);
			String strOnlyCurrentSecondFileName=strGlobleSecondEARFileName.substring(intSecondFileLastIndex);
			this.strFirstParentFileName+=strOnlyCurrentFirstFileName;
			this.strSecondParentFileName+=strOnlyCurrentSecondFileName;
			tabcolFirstEarContent=TableDesigner.createColumn(0,intWidthForEachColumn,this.strFirstParentFileName);
			tabcolEqualOrNot=TableDesigner.createColumn(1,16,"");
			tabcolSecondEarContent=TableDesigner.createColumn(2,intWidthForEachColumn,this.strSecondParentFileName);
		} else {
			// Otherwise the archive paths themselves become both the headers and the stored parent
			// names.
			this.strFirstParentFileName=strGlobleFirstEARFileName;
			this.strSecondParentFileName=strGlobleSecondEARFileName;
			tabcolFirstEarContent=TableDesigner.createColumn(0,intWidthForEachColumn,strGlobleFirstEARFileName);
			tabcolEqualOrNot=TableDesigner.createColumn(1,16,"");	
			tabcolSecondEarContent=TableDesigner.createColumn(2,intWidthForEachColumn,strGlobleSecondEARFileName);
		}
		tabcolFirstEarContent.setMinWidth(intWidthForEachColumn);
		// Equal minimum and maximum widths pin the middle column to 16 pixels.
		tabcolEqualOrNot.setMinWidth(16);
		tabcolEqualOrNot.setMaxWidth(16);
		tabcolSecondEarContent.setMinWidth(intWidthForEachColumn);
		TableColumnModel tabcolmdlEARCompare=TableDesigner.createColumnModelForThreeColumns(tabcolFirstEarContent,tabcolEqualOrNot,tabcolSecondEarContent);		
		JTableHeader tabheadEARCompare=TableDesigner.createTableHeader(tabcolmdlEARCompare);
		tableEARCompare=TableDesigner.createTable(cstbEARCompare,tabcolmdlEARCompare,tabheadEARCompare,JTable.AUTO_RESIZE_OFF,20,true,false,true,ListSelectionModel.SINGLE_SELECTION);
		tableEARCompare.setBackground(Color.WHITE);
		tableEARCompare.setForeground(Color.WHITE);	
		CustomTableRenderer rendererEARCompare=new CustomTableRenderer(this,1);
		tableEARCompare.setDefaultRenderer(Object.class, rendererEARCompare);
		tableEARCompare.setCursor(EARUtility.curHand);
		int intSize=vecFirstEARFilesContent.size();
		String strFirstEarContent=null;
		String strSecondEarContent=null;
		for (int i=0;i<intSize;i++) {
			strFirstEarContent=(String)vecFirstEARFilesContent.get(i);
			strSecondEarContent=(String)vecSecondEARFilesContent.get(i);
			// Dots replace slashes only in the table. The Vectors keep the original entry names,
			// which the double-click handler must match exactly against zip entry names.
			strFirstEarContent=strFirstEarContent.replaceAll("/",".");
			strSecondEarContent=strSecondEarContent.replaceAll("/",".");
			tableEARCompare.setValueAt(strFirstEarContent,i,0);
			tableEARCompare.setValueAt(strSecondEarContent,i,2);
		}
		JScrollPane sclpanEARCompare=new JScrollPane(tableEARCompare,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Double-clicking a row holding nested archives on both sides extracts them and compares their contents
		tableEARCompare.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int intClickCount=e.getClickCount();
				if (intClickCount==2) {					
					int intSelectedRow=tableEARCompare.getSelectedRow();
					if (intSelectedRow>=0) {
						 String strFirstEarContent=(String)vecFirstEARFilesContent.get(intSelectedRow);
						 String strSecondEarContent=(String)vecSecondEARFilesContent.get(intSelectedRow);
						 // Only rows with an entry on both sides qualify. The extension is the
						 // text after the last dot, so lib/x.jar gives jar.
						 if (strFirstEarContent!=null && strFirstEarContent.trim().length()>0 && strSecondEarContent!=null && strSecondEarContent.trim().length()>0 ) {
								int intFirstEARContentDotLastIndex=strFirstEarContent.lastIndexOf(".");
								int intSecondEARContentDotLastIndex=strSecondEarContent.lastIndexOf(".");
								intFirstEARContentDotLastIndex++;
								String strFirstEARContentExtention=strFirstEarContent.substring(intFirstEARContentDotLastIndex);
								intSecondEARContentDotLastIndex++;
								String strSecondEARContentExtention=strSecondEarContent.substring(intSecondEARContentDotLastIndex);
								String strFileDestinationPath1=null;
								String strFileDestinationPath2=null;
								if ((strFirstEARContentExtention.equals("jar") || strFirstEARContentExtention.equals("ear") || strFirstEARContentExtention.equals("war") || strFirstEARContentExtention.equals("zip")) && (strSecondEARContentExtention.equals("jar") || strSecondEARContentExtention.equals("ear") || strSecondEARContentExtention.equals("war") || strSecondEARContentExtention.equals("zip"))) {
									try {
									    // Each archive is read as a stream until the selected
									    // entry, whose bytes are copied while the stream is
									    // positioned on it.
									    ZipInputStream in = new ZipInputStream(new FileInputStream(strGlobleFirstEARFileName));
									    ZipEntry entry=in.getNextEntry();
										// One time-stamped folder per double-click holds both
										// extractions, in subfolders 1 and 2. The two same-named
										// copies therefore do not overwrite each other, and a
										// later double-click gets a new folder.
										String strFileDestinationPath="\\Temp\\"+new Date().getTime();
										while(entry != null) {
											String strFilePath=entry.getName();
											if (strFilePath.equals(strFirstEarContent)) {
												strFileDestinationPath1=strFileDestinationPath+"\\1";
												 extractInnerFiles(strFirstEarContent,in,strFileDestinationPath1);
											}
											entry=in.getNextEntry();
										}
										ZipInputStream in1 = new ZipInputStream(new FileInputStream(strGlobleSecondEARFileName));
										ZipEntry entry1=in1.getNextEntry();										
										while(entry1 != null) {
											String strFilePath=entry1.getName();
											if (strFilePath.equals(strSecondEarContent)) {		
												strFileDestinationPath2=strFileDestinationPath+"\\2";
												extractInnerFiles(strSecondEarContent,in1,strFileDestinationPath2);
											}
											entry1=in1.getNextEntry();
										}
									    in.close();
									    in1.close();
									    String strFinalPathForFirstContent=strFileDestinationPath1+"\\"+strFirstEarContent;								
									    String strFinalPathForSecondContent=strFileDestinationPath2+"\\"+strSecondEarContent;
										// A new instance compares the extracted copies, with the
										// current archive paths as its header labels. Its modal
										// dialog opens over this one, and its own table supports
										// the same double-click, so nesting can go deeper.
										new EARFilesComparingTool().compareFilesinEar(strGlobleFirstEARFileName,strGlobleSecondEARFileName,strFinalPathForFirstContent,strFinalPathForSecondContent);
									} catch (IOException ioe) {
										// Failures here are only logged; no message box is shown.
										EARUtility.log4jEARUtility.fatal("Exception",ioe);									
									}
								}
						 }
					}
				}
			}
		});

		// The table fills the center, and the three report buttons sit in a left-aligned strip at
		// the top; each button routes to actionPerformed on this instance.
		panlFirstEARFile.setLayout(new BorderLayout());
		panlFirstEARFile.add(sclpanEARCompare,BorderLayout.CENTER);
		btnExcelReport=new JButton(imgicnExcel);
	    btnHtmlReport=new JButton(imgicnInternerExplore);
	    btnTextReport=new JButton(imgicnNotepad);
	    btnExcelReport.addActionListener(this);
	    btnHtmlReport.addActionListener(this);
	    btnTextReport.addActionListener(this);
	    panlSecondEARFile.setLayout(new FlowLayout(FlowLayout.LEFT));
	    panlSecondEARFile.add(btnExcelReport);
	    panlSecondEARFile.add(btnHtmlReport);
	    panlSecondEARFile.add(btnTextReport);	    
		// JDialog.add forwards to the content pane, whose default BorderLayout puts the
		// unconstrained panel in the center.
		dlgEARFileCompareTool.add(panlFirstEARFile);
		dlgEARFileCompareTool.add(panlSecondEARFile,BorderLayout.NORTH);	
		dlgEARFileCompareTool.setSize(EARUtility.intActualWidth,EARUtility.intActualHeight);
		dlgEARFileCompareTool.setVisible(true);
	}

	/**
	 * This method is used to extract the innerfiles from the EAR file.
	 * 
	 * @param strEarFileContent - represents EAR file content
	 * @param in - can be used to write the content from EAR file to hard disk.
	 * @param strFileDestinationPath - represents the folder to which we shoud write the files.
	 */
	public void extractInnerFiles(String strEarFileContent,ZipInputStream in,String strFileDestinationPath) {
		// Copies the bytes of the entry the stream is currently positioned on, so the caller must
		// have just reached strEarFileContent through getNextEntry. ZipInputStream.read returns -1
		// at the end of that entry, which ends the copy loop.
		File fileDestination=new File(strFileDestinationPath);
		boolean boolDestinationAlreadyExists=fileDestination.exists();
		// Nothing is written when the destination folder already exists. With the caller's
		// time-stamped folders, the first matching entry creates the folder, and a later
		// same-named entry in that archive is skipped.
		if (!boolDestinationAlreadyExists) {
			fileDestination.mkdirs();
			try {
				String strOutputFileName=strFileDestinationPath+"\\"+strEarFileContent;
				File fileOutput=new File(strOutputFileName);
				String strDestinationCanonicalPath=fileDestination.getCanonicalPath();
				// Rejects an entry name whose resolved path lies outside the destination folder,
				// such as one using .. segments. The thrown IOException is caught below and
				// logged, and no file is written.
				if (!fileOutput.getCanonicalPath().startsWith(strDestinationCanonicalPath+"\\")) {
					throw new IOException("Entry is outside of the target folder: "+strEarFileContent);
				}
				// Entry names may include folders, as in lib/x.jar, so the parent folders under
				// the destination are created first.
				fileOutput.getAbsoluteFile().getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(fileOutput);
				byte[] byteFileBuffer = new byte[1024];
				int intFileContent;
				while ((intFileContent = in.read(byteFileBuffer)) > 0) {
					out.write(byteFileBuffer, 0, intFileContent);
				}
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				EARUtility.log4jEARUtility.fatal("Exception",e);
			}
		}
	}
	
	/**
	 * Opens a modal dialog, owned by the compare dialog, with three check boxes and a Generate
	 * button placed by absolute bounds. The check boxes are fields, so they stay reachable through
	 * this instance, which the report creators receive. setVisible blocks until the dialog closes.
	 */
	public void showReportGenerateDialog() {
		dlgReportSelection=new JDialog(dlgEARFileCompareTool,"Report Generation",true);
		JPanel panlFileSelection=new JPanel();
		chkMissingFiles = new JCheckBox("Missing Files");
		chkChangedFiles=new JCheckBox("Changed Files");
		chkSimilarFiles=new JCheckBox("Similar Files");
		btnGenerateReport=new JButton("Generate");
		btnGenerateReport.addActionListener(this);
		panlFileSelection.setLayout(null);
		chkSimilarFiles.setBounds(20,20,100,20);
		chkMissingFiles.setBounds(20,45,100,20);
		chkChangedFiles.setBounds(20,70,110,20);
		panlFileSelection.add(chkMissingFiles);
		panlFileSelection.add(chkChangedFiles);
		panlFileSelection.add(chkSimilarFiles);	
		TitledBorder titledBorder=BorderFactory.createTitledBorder("File Selection");
		panlFileSelection.setBorder(titledBorder);
		dlgReportSelection.setLayout(null);
		panlFileSelection.setBounds(10,10,140,100);
		btnGenerateReport.setBounds(30,117,100,20);
		dlgReportSelection.add(panlFileSelection);
		dlgReportSelection.add(btnGenerateReport);
		dlgReportSelection.setResizable(false);
		dlgReportSelection.setSize(170,180);
		dlgReportSelection.setLocationRelativeTo(dlgEARFileCompareTool);
		dlgReportSelection.setVisible(true);
	}

	/**
	 * Toolbar buttons record the report type before opening the selection dialog, because Generate
	 * is pressed inside that modal dialog and reads strReportType to pick a creator. Each creator
	 * receives this instance and writes to a fixed path on the C: drive.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==btnExcelReport) {
			strReportType="Excel";
			showReportGenerateDialog();
		} else if (e.getSource()==btnHtmlReport) {
			strReportType="Html";
			showReportGenerateDialog();
		} else if (e.getSource()==btnTextReport) {
			strReportType="Text";
			showReportGenerateDialog();
		} else if (e.getSource()==btnGenerateReport) {
			if (strReportType.equals("Excel")) {
				ExcelReportCreator objExcelReportCreator=new ExcelReportCreator(this);
				objExcelReportCreator.generateExcelFile("C:/EARCompareOutput.xls");
			} else if (strReportType.equals("Html")) {
				HtmlReportCreator objHtmlReportCreator=new HtmlReportCreator(this);
				objHtmlReportCreator.generateHTMLReport("C:/EARCompareOutput.html");
			} else if (strReportType.equals("Text")) {
				TextReportCreator objTextReportCreator=new TextReportCreator(this);
				objTextReportCreator.generateTextReport("C:/EARCompareOutput.txt");
			}
		}		
	}
}
