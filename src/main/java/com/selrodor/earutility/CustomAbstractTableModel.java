package com.selrodor.earutility;

import javax.swing.table.AbstractTableModel;

//===============
//key details
//===============
//x-->no.of rows
//y-->no. of columns
//cells-->the total table cells with individual coardinates(Value tracking table)
//=================

public class CustomAbstractTableModel extends AbstractTableModel
{

	/**
	 * x and y fix the row and column counts at construction; the table never grows or shrinks, and
	 * every cell starts as null until setValueAt fills it.
	 */
	int x=0,y=0;
	String[][] cells=null;
	boolean option=false;
	int TableNo=0;
	int clsid=0;
	EARFilesComparingTool objEARFilesCompare=null;
	FilesComparingTool objFilesComparingTool = null;

	/**
	 * Only one of the two owner references is set, depending on which constructor is used; the
	 * other stays null.
	 */
	public CustomAbstractTableModel(EARFilesComparingTool obj,int rows,int cols,boolean editable,int cls)
	{
		objEARFilesCompare = obj;
		option=editable;
		x=rows;y=cols;
		clsid = cls;
		cells=new String[rows][cols];
	}

	public CustomAbstractTableModel(FilesComparingTool obj,int rows,int cols,boolean editable,int cls)
	{
		objFilesComparingTool = obj;
		option=editable;
		x=rows;y=cols;
		clsid = cls;
		cells=new String[rows][cols];
	}

	public boolean isCellEditable(int row,int coloumn)
	{
	  return false;//cells are never editable
	}

	public int getRowCount()
	{
		return x;
	}

	public int getColumnCount()
	{
		return y;
	}

	public Object getValueAt(int r,int c)
	{
		//This returns value stored at the particular table cell
		return cells[r][c];
	}

	/**
	 * Only String values are accepted; any other type fails the cast with a ClassCastException.
	 */
	public void setValueAt(Object value,int row,int column)
	{
		cells[row][column]=(String)value;// TO update the newly wntered cell value to the matrix of table cells
		fireTableCellUpdated(row,column);
	}

}
