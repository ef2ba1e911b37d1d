package com.selrodor.earutility;

import jxl.format.Alignment;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Border;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/**
 * ExcelFileCreator.java
 *
 * This class is used for creating Excel Files.
 */

//class for creating Excel Files
public class ExcelFileCreator {
	
	/*****************************************************************************************
		method			: createHeadingExcelCell
		purpose			: This method is used to return excel cell with color as header cell
		parameters		: String - cell content, int - row, int - column, Colour - foreground for font,
						: background for cell
		return type		: Label - Excel Cell
	 *****************************************************************************************/
	public static Label createHeadingExcelCell(String strCellContent, int intRow, int intColumn, Colour colForeground, Colour colBackground)
	{
		//bold font for the heading cell
		WritableFont fontArialBold10 = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, colForeground);
		
		//holds formatting information for Excel Cell
		WritableCellFormat cellfmtHeading = new WritableCellFormat (fontArialBold10);
		// The jxl format setters declare WriteException. If one fails, the cell is still built
		// with whatever formatting was already applied. jxl's Label takes the column before the
		// row, hence the swapped argument order below.
		try
		{
			//set formatting for cell
			cellfmtHeading.setBackground(colBackground);
			cellfmtHeading.setAlignment(Alignment.CENTRE);
			// The medium border on all sides sets heading cells apart from the thin-bordered body
			// cells.
			cellfmtHeading.setBorder(Border.ALL,BorderLineStyle.MEDIUM);
		}
		catch(Exception e)
		{
			//print the exception occured
			e.printStackTrace();
		}
		//create cell with displayed formating
		Label labelHeadingCell=new Label(intColumn, intRow, strCellContent, cellfmtHeading);
		
		//return the cell created
		return labelHeadingCell;
		
	}
	
	/*****************************************************************************************
		method			: createColoredExcelCell
		purpose			: This method is used to return excel cell with color as other cell
		parameters		: String - cell content, int - row, int - column, Colour - foreground for font,
						: background for cell
		return type		: Label - Excel Cell
	 *****************************************************************************************/
	public static Label createColoredExcelCell(String strCellContent, int intRow, int intColumn, Colour colForeground, Colour colBackground)
	{
		//plain font for the ordinary cell
		WritableFont wrtfntColorArial10 = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, colForeground);
		
		//holds formatting information for Excel Cell
		WritableCellFormat cellfmtOrdinaryCell = new WritableCellFormat (wrtfntColorArial10);
		// As with headings, each call makes its own format object, and Label receives the column
		// before the row.
		try
		{
			//set formatting for cell
			cellfmtOrdinaryCell.setBackground(colBackground);
			cellfmtOrdinaryCell.setAlignment(Alignment.LEFT);
			cellfmtOrdinaryCell.setBorder(Border.ALL,BorderLineStyle.THIN);
			// Wrapping keeps long content inside the column width by growing the row height
			// instead.
			cellfmtOrdinaryCell.setWrap(true);
		}
		catch(Exception e)
		{
			//print the exception occured
			e.printStackTrace();
		}
		//create cell with displayed formating
		Label labelColoredCell=new Label(intColumn, intRow, strCellContent, cellfmtOrdinaryCell);
		
		//return the cell created
		return labelColoredCell;
		
	}
}
