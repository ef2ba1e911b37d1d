/*
 * Reads two text files into two vectors of lines, aligns them by inserting blank entries so that
 * matching lines share an index, and shows the pairs side by side in a table in a dialog.
 * compareFileContents runs the steps in order: extractAllLinesFromFile fills both fields,
 * arrangeVectorsInCorrectOrder edits them in place, and showFilesCompareDialog reads them, so
 * alignment must come before the dialog. Lines are matched with checkSameLineAfterCurrentLine, a
 * forward prefix search.
 */
package com.selrodor.earutility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FilesComparingTool {

	JDialog dlgFileCompareTool = null;
	JTable tableFileCompare = null;
	/**
	 * Replaced on each comparison, then padded in place until both vectors have the same size.
	 */
	Vector vecFirstFileContent = new Vector();
	Vector vecSecondFileContent = new Vector();

		public void compareFileContents(String strFirstFileName,String strSecondFileName) {
			
			vecFirstFileContent = extractAllLinesFromFile(strFirstFileName);
			vecSecondFileContent = extractAllLinesFromFile(strSecondFileName);
			
			System.out.println("First Vector->"+vecFirstFileContent);
			System.out.println("SecondVector->"+vecSecondFileContent);

			
			
			arrangeVectorsInCorrectOrder();	
			
			
			System.out.println("First Vector->"+vecFirstFileContent);
			System.out.println("SecondVector->"+vecSecondFileContent);
			
			System.out.println("First Vector SIZE->"+vecFirstFileContent.size());
			System.out.println("SecondVector SIZE->"+vecSecondFileContent.size());
			
			showFilesCompareDialog();
	}
	
	
	/**
	 * Each line becomes one element, without its terminator. If opening or reading fails, the
	 * error is logged and the lines read so far are returned, so a missing file gives an empty
	 * vector.
	 */
	public Vector extractAllLinesFromFile(String strFileName) {
		
		Vector vecFileContent = new  Vector();
		
		String strCurrentRecord = null;
		
		// The reader is closed on leaving the try, after a read error too.
		try (BufferedReader bufrdrInputData = new BufferedReader(
					new FileReader(strFileName))) {

			while ((strCurrentRecord = bufrdrInputData.readLine()) != null) {
				
				vecFileContent.add(strCurrentRecord);
			}
	
		}
		catch(Exception e) {
			EARUtility.log4jEARUtility.fatal("Error in extracting file for file comparision",e);
		}
		
		
		return vecFileContent;
	}




	/**
	 * The branch is chosen by comparing sizes. In the unequal branches the longer vector is walked
	 * and each of its lines is looked up in the shorter one. Every branch ends by padding both
	 * vectors to one size, which the dialog's row loop needs.
	 */
	public void arrangeVectorsInCorrectOrder() {

		int intFirstFileSize = vecFirstFileContent.size();

		int intSecondFileSize = vecSecondFileContent.size();

		String strFirstFileContent = null;
		String strSecondFileContent = null;

		/**
		 * Checking if Both the Vector have No. of Rows Same or Not ...
		 */

 		if (intFirstFileSize < intSecondFileSize) {

			// The bound grows with intSecondFileSize as blanks are inserted, so the grown vector is
			// walked to its end.
			for (int i = 0; i < intSecondFileSize; i++) {


				strSecondFileContent = (String) vecSecondFileContent.get(i);
			
				// Every string starts with the empty string, so an empty line here matches the
				// first file's entry at i at once.
				int intPositionOfValueInFirstFile =   checkSameLineAfterCurrentLine(vecFirstFileContent,strSecondFileContent,i);	

				
				System.out.println("Jesus"+intPositionOfValueInFirstFile);
				
				if(intPositionOfValueInFirstFile>=0) {		
					
					if (intPositionOfValueInFirstFile >= 0) {
						// A match at p further down inserts p-i blanks at i, which pushes the
						// current line to index p opposite its match and leaves i at p; for
						// example, p=3 with i=1 adds two blanks.
						if (intPositionOfValueInFirstFile > i) {
							int intRowsNeedToInsert = (intPositionOfValueInFirstFile - i);
							int j = 0;
							while (j < intRowsNeedToInsert) {
								// i -> position of currently looked string
								vecSecondFileContent.insertElementAt("", i);
								
								i++;
								intSecondFileSize++;
								j++;
							}
						}
					}
				} else {
					// With no match from i on, a blank goes into the first vector opposite this
					// line. With first [A, C] and second [A, B, C], "B" is not found at i=1, so
					// first becomes [A, "", C], and "C" then meets "C" at i=2.
					vecFirstFileContent.insertElementAt("", i); // Inserting ""										
				}
			}

			// Pad the shorter vector so both have the same size

			intFirstFileSize = vecFirstFileContent.size();
			intSecondFileSize = vecSecondFileContent.size();

			int intSizeDifference = intSecondFileSize - intFirstFileSize;

			if (intSizeDifference > 0) {
				for (int i = 0; i < intSizeDifference; i++) {
					vecFirstFileContent.add("");
				}
			}

			// The first vector may also have grown; pad the second one to match
			for (int i = intSecondFileSize; i < vecFirstFileContent.size(); i++) {
				vecSecondFileContent.add("");
			}

		} /** IF RECORD SIZE IN FIRST VECTOR IS GREATER THAN 2nd VECTOR */
		else if (intFirstFileSize > intSecondFileSize) {
		
			// The roles are swapped here: first-file lines are looked up in the second vector.
			// Blanks go into the first vector to push a line down to its match, and into the
			// second where no match exists.
			for (int i = 0; i < intFirstFileSize; i++) {

				strFirstFileContent = (String) vecFirstFileContent.get(i);
				
					int intPositionOfValueInSecondFile = checkSameLineAfterCurrentLine(vecSecondFileContent,strFirstFileContent,i);				

					if(intPositionOfValueInSecondFile>=0) {
						if (intPositionOfValueInSecondFile >= 0) {
							if (intPositionOfValueInSecondFile > i) {
								int intRowsNeedToInsert = (intPositionOfValueInSecondFile - i);
								int j = 0;
								while (j < intRowsNeedToInsert) {
									// i -> position of currently looked string
									vecFirstFileContent.insertElementAt("", i);
									i++;
									intFirstFileSize++;
									j++;
								}
							}
						}
					}
					else if(intPositionOfValueInSecondFile<0) {						
						vecSecondFileContent.insertElementAt("", i); // Inserting ""										

					}
				
			}

			// Pad the shorter vector so both have the same size

			intFirstFileSize = vecFirstFileContent.size();
			intSecondFileSize = vecSecondFileContent.size();

			int intSizeDifference = intFirstFileSize - intSecondFileSize;

			if (intSizeDifference > 0) {
				for (int i = 0; i < intSizeDifference; i++) {
					vecSecondFileContent.add("");
				}
			}

			// The second vector may also have grown; pad the first one to match
			for (int i = intFirstFileSize; i < vecSecondFileContent.size(); i++) {
				vecFirstFileContent.add("");
			}

		}
		else if (intFirstFileSize == intSecondFileSize) { // Means both Vectors are
															// same size
				
				for (int i = 0; i < intFirstFileSize; i++) {

					strFirstFileContent = (String) vecFirstFileContent.get(i);
					strSecondFileContent = (String) vecSecondFileContent.get(i);

					// Identical rows stay as they are, and the trim checks mean a blank or
					// whitespace-only line is never searched for.
					if (!strFirstFileContent.equals(strSecondFileContent))
					{							
															
					if (strFirstFileContent.trim().length() > 0) {

						// With first [A, X] and second [A, Y], "X" is not found at i=1, so second
						// becomes [A, "", Y] and the row ends. The bound stays at 2, and the
						// padding below makes first [A, X, ""].
						int intPositionOfValueInSecondFile = checkSameLineAfterCurrentLine(vecSecondFileContent,strFirstFileContent,i);

						if(intPositionOfValueInSecondFile<0) {
							vecSecondFileContent.insertElementAt("", i); // Inserting ""
							continue;
						}						
					}
						
					if (strSecondFileContent.trim().length() > 0) {

						int intPositionOfValueInFirstFile = checkSameLineAfterCurrentLine(vecFirstFileContent,strSecondFileContent,i);

						if(intPositionOfValueInFirstFile<0) {
							// Reached only when the first line was blank or was found further on,
							// but the second line has no match in the first vector from i.
							vecFirstFileContent.insertElementAt("", i);
						}						
					}						
				}

			} // End Outer Loop For Inserting ""

			intFirstFileSize = vecFirstFileContent.size();
			intSecondFileSize = vecSecondFileContent.size();

			// The first vector gains one blank per row the second has beyond it. After the loop
			// at the end, both vectors are the same length.
			int intSizeDifference = intSecondFileSize - intFirstFileSize;

			// Sizes 3 and 5 give a difference of 2 and a final total of 5, so blanks fill indexes
			// 3 and 4.
			int intFinalTotalSize = intFirstFileSize + intSizeDifference;

			if (intSizeDifference > 0) {

				for (int i = intFirstFileSize; i < intFinalTotalSize; i++) {
					vecFirstFileContent.add("");
				}
			}

			// The first vector may also have grown; pad the second one to match
			int intFirstFinalSize = vecFirstFileContent.size();

			for (int i = intSecondFileSize; i < intFirstFinalSize; i++) {
				vecSecondFileContent.add("");
			}

		}
	}

	 /**
	  * Returns the lowest index at or after intIndex whose entry starts with strLineToCheck, or -1
	  * if there is none or intIndex is past the end; "ab" thus finds "abc". Entries are cast to
	  * String.
	  */
	 public int checkSameLineAfterCurrentLine(Vector vecToCheck,String strLineToCheck,int intIndex) {
		 
		int intReturnValue = -1;
		
		int intSize = vecToCheck.size();

		String strCurrentData = null;

		for (int i = intIndex; i < intSize; i++) {

			strCurrentData = (String) vecToCheck.get(i);

			if (strCurrentData.startsWith(strLineToCheck)) { // prefix match
				intReturnValue = i;
				break;
			} 
		}

		return intReturnValue;
	}
		

	public void showFilesCompareDialog() {

		int intTotalNumberOfRecords = vecSecondFileContent.size();
		
		// The dialog is non-modal, so setVisible returns at once.
		dlgFileCompareTool = new JDialog(EARUtility.frmEARUtility, "EAR Compare details",false);
		
		JPanel panlFirstFile = new JPanel();
		JPanel panlSecondFile = new JPanel();
		
		panlFirstFile.setBackground(Color.WHITE);
		panlSecondFile.setBackground(Color.BLACK);
		
		boolean isClickable = true;

		CustomAbstractTableModel cstbFileCompare = new CustomAbstractTableModel(this,intTotalNumberOfRecords,3,isClickable,1);
		
		
		// Each side column's minimum is half of EARUtility.intActualWidth less 20, for example 450
		// for a width of 920. The middle column is pinned at 20 by equal minimum and maximum
		// widths.
		int intWidthForEachColumn = (EARUtility.intActualWidth-20)/2;
		
		TableColumn tabcolFirstFileContent = TableDesigner.createColumn(0, 450, "");
		TableColumn tabcolEqualOrNot = TableDesigner.createColumn(1, 20, "");
		TableColumn tabcolSecondFileContent = TableDesigner.createColumn(2, 450, "");

		tabcolFirstFileContent.setMinWidth(intWidthForEachColumn);
		
		tabcolEqualOrNot.setMinWidth(20);
		tabcolEqualOrNot.setMaxWidth(20);		
		
		tabcolSecondFileContent.setMinWidth(intWidthForEachColumn);
		
		TableColumnModel tabcolmdlFileCompare = TableDesigner.createColumnModelForThreeColumns(tabcolFirstFileContent,tabcolEqualOrNot,tabcolSecondFileContent);

		JTableHeader tabheadFileCompare = TableDesigner.createTableHeader(tabcolmdlFileCompare);

		tableFileCompare = TableDesigner.createTable(cstbFileCompare, tabcolmdlFileCompare,  tabheadFileCompare, JTable.AUTO_RESIZE_OFF, 20, true, false, true, ListSelectionModel.SINGLE_SELECTION);
		
		tableFileCompare.setBackground(Color.WHITE);
		tableFileCompare.setForeground(Color.WHITE);
		
		CustomTableRenderer rendererFileCompare = new CustomTableRenderer(this,2);

		tableFileCompare.setDefaultRenderer(Object.class, rendererFileCompare);

		tableFileCompare.setColumnSelectionAllowed(true);
		 
		 int intSize = vecFirstFileContent.size();
		 String strFirstFileContent=null;
		 String strSecondFileContent=null;

		 // Only columns 0 and 2 are filled, and the second vector is read at every index of the
		 // first, which relies on the equal lengths produced by alignment.
		 for(int i=0;i<intSize;i++) {
			 strFirstFileContent = (String)vecFirstFileContent.get(i);
			 strSecondFileContent = (String)vecSecondFileContent.get(i);
			 
			 tableFileCompare.setValueAt(strFirstFileContent, i, 0);
			 tableFileCompare.setValueAt(strSecondFileContent, i, 2);
		 }
		
		 tableFileCompare.update(tableFileCompare.getGraphics());
		
		JScrollPane sclpanFileCompare= new JScrollPane(tableFileCompare, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tableFileCompare.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
			
				
				}
			});
		
	
		panlFirstFile.setLayout(new BorderLayout());
		
		panlFirstFile.add(sclpanFileCompare);
		
		dlgFileCompareTool.getContentPane().add(panlFirstFile);
		
		dlgFileCompareTool.setSize(900,700);
		dlgFileCompareTool.setVisible(true);
	
		
	}
	
		
	/**
	 * The two names are resolved against the working directory.
	 */
	public static void main(String args[])
	{
			new FilesComparingTool().compareFileContents("a.txt", "b.txt");

	}
	
}
