/*
 * Paints the cells of the comparison result tables, reusing this one label for every cell, so each
 * call first resets font, background and alignment. With class id 1, the row's status from the
 * archive comparison picks a colour and, in column 1, an icon with the status details as tooltip.
 * With class id 2, the two files' lines at that row are compared to choose the text colour. The
 * constructor used decides which comparing tool is read, so it must match the class id.
 */
package com.selrodor.earutility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class CustomTableRenderer extends JLabel implements TableCellRenderer 
{
	Font font = new Font("Times New Roman", Font.PLAIN, 15);
	Color colrEqual = new Color(0,128,64);
	Color colrNotEqual = new Color(164,0,0);
	Color colrFileMissing = new Color(0,0,160);
	
	/**
	 * Loaded from files relative to the working directory; the blank icon replaces a status icon
	 * left on the label by an earlier cell.
	 */
	ImageIcon imgicnEqual = new ImageIcon("images/Equal.gif");
	ImageIcon imgicnNotEqual = new ImageIcon("images/NotEqual.gif");
	ImageIcon imgicnFileMissing = new ImageIcon("images/Star.gif");
	ImageIcon imgicnBlank = new ImageIcon();
	
	int classid = 0;
	EARFilesComparingTool objEARFilesCompare = null;
	FilesComparingTool objFilesComparingTool = null;

	public CustomTableRenderer(EARFilesComparingTool obj,int cls)
	{
		objEARFilesCompare = obj;
		classid = cls;
		setOpaque(true); //MUST do this for background to show up.
	    setFont(font);	    
	}

	public CustomTableRenderer(FilesComparingTool obj,int cls)
	{
		objFilesComparingTool = obj;
		classid = cls;
		setOpaque(true); //MUST do this for background to show up.
	    setFont(font);	    
	}
	
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) 
	{
	    setFont(font);
	    setBackground(Color.white);
	    setHorizontalAlignment(SwingConstants.LEFT);
	    
	    if(classid == 1)
	    {
	    	// The row index is used directly on the comparison vectors, so table rows must stay in
	    	// the same order as those vectors.
	    	String strEqualityStatus = (String)objEARFilesCompare.vecEqualityStatus.get(row);
	    	
	    	if(strEqualityStatus.equals("EQUAL"))
	    	{
	    		// Column 1 shows only the icon: its text is cleared and the details go to the
	    		// tooltip.
	    		if(column == 1)
	    		{
	    			setIcon(imgicnEqual);
	    			
	    			String strEqualityStatusDetails = (String)objEARFilesCompare.vecEqualityStatusDetails.get(row);
	    			setToolTipText(strEqualityStatusDetails); //tool tip details
	    			
	    			setValue(null);
	    		}
	    		else
	    		{
	    			setForeground(colrEqual);
	    			
	    			setIcon(imgicnBlank);
	    			
	    			setValue(value);
	    			setToolTipText(null);
	    		}
	    		
	    	}
	    	else if(strEqualityStatus.equals("NOT EQUAL"))
	    	{
	    		if(column == 1)
	    		{
	    			setIcon(imgicnNotEqual);
	    			
	    			String strEqualityStatusDetails = (String)objEARFilesCompare.vecEqualityStatusDetails.get(row);
	    			setToolTipText(strEqualityStatusDetails); //tool tip details
	    			
	    			setValue(null);	    			
	    		}
	    		else
	    		{
	    			setForeground(colrNotEqual);
	    			
	    			setIcon(imgicnBlank);
	    			
	    			setValue(value);
	    			setToolTipText(null);
	    		}
	    		
	    	}
	    	else if(strEqualityStatus.equals("FILE MISSING"))
	    	{
	    		if(column == 1)
	    		{
	    			setIcon(imgicnFileMissing);

	    			String strEqualityStatusDetails = (String)objEARFilesCompare.vecEqualityStatusDetails.get(row);
	    			setToolTipText(strEqualityStatusDetails); //tool tip details
	    			setValue(null);	    			
	    			
	    		}
	    		else
	    		{
	    			setForeground(colrFileMissing);
	    			
	    			setIcon(imgicnBlank);
	    			
	    			setValue(value);
	    			setToolTipText(null);
	    		}
	    		
	    	}
	    	
	    	// A selected row is drawn black, overriding the status colour, since the background
	    	// stays white.
	    	if(isSelected)
				setForeground(Color.BLACK);
	    }	    
	    else if(classid == 2)
	    {
	    	String strFirstFileContent = (String)objFilesComparingTool.vecFirstFileContent.get(row);
	    	String strSecondFileContent = (String)objFilesComparingTool.vecSecondFileContent.get(row);
	    	
	    	// Example: lines "a=1" and "a=1" are drawn magenta, while "a=1" and "a=2" are drawn
	    	// green.
	    	if(strFirstFileContent.equals(strSecondFileContent))
	    		setForeground(Color.MAGENTA);
	    	else
	    		setForeground(Color.GREEN);
		    setValue(value);
	    }
		
	    return this;
	}
	

	 /**
	  * Null becomes empty text, so a cell with no value draws blank instead of "null".
	  */
	 protected void setValue(Object value) 
	 {
	    setText((value == null) ? "" : value.toString());
	 }
	 
}
