/*
 * Static helpers that build the Swing pieces of a table: columns, a column model holding one,
 * three or eight of them in argument order, a header over that model, and a table that ties a
 * CustomAbstractTableModel to the column model and header.
 */
package com.selrodor.earutility;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableDesigner {

	public static JTableHeader createTableHeader(TableColumnModel tcm) {
		

		Font font = new Font("Sans Serif", Font.PLAIN, 12);

		JTableHeader jth = new JTableHeader(tcm);

		// Columns can be resized by dragging the header but not reordered.
		jth.setReorderingAllowed(false);

		jth.setResizingAllowed(true);
		
		jth.setBackground(Color.BLACK);
		jth.setForeground(Color.BLUE);
		
		jth.setFont(font);

		jth.setVisible(true);
		
		jth.setBorder(null);
		
		jth.resizeAndRepaint();

		jth.validate();
		
		return jth;
	}

	public static JTable createTable(CustomAbstractTableModel stm,
			TableColumnModel tm, JTableHeader jth, int rsz, int rh, boolean sgr,
			boolean csel, boolean rsel, int smd) {

		Font font = new Font("Sans Serif", Font.PLAIN, 11);

		// Because a non-null column model is passed, JTable does not create columns from the data
		// model, so only the columns in tm are shown.
		JTable tab = new JTable(stm, tm);

		tab.setTableHeader(jth);

		tab.setFont(font);

		tab.setAutoResizeMode(rsz);

		tab.setRowHeight(rh);

		tab.setShowGrid(sgr);

		// setCellSelectionEnabled sets both row and column selection, so rsel, applied next,
		// decides the row part and csel the column part. This also overrides the column-selection
		// flag set on the column model.
		tab.setCellSelectionEnabled(csel);

		tab.setRowSelectionAllowed(rsel);

		tab.setSelectionMode(smd);

		return tab;
	}


	public static TableColumnModel createColumnModelForOneColumn(TableColumn column) {

		TableColumnModel tcm = new DefaultTableColumnModel();

		tcm.addColumn(column);

		tcm.setColumnSelectionAllowed(true);

		return tcm;
	}

	public static TableColumnModel createColumnModelForThreeColumns(TableColumn firstColumn,TableColumn secondColumn,TableColumn thirdColumn) {

		TableColumnModel tcm = new DefaultTableColumnModel();

		tcm.addColumn(firstColumn);
		tcm.addColumn(secondColumn);
		tcm.addColumn(thirdColumn);

		tcm.setColumnSelectionAllowed(true);

		return tcm;
	}

	public static TableColumnModel createColumnModel(TableColumn firstColumn,TableColumn secondColumn,TableColumn thirdColumn,TableColumn fourthColumn,
																					TableColumn fifthColumn,TableColumn sixthColumn,TableColumn seventhColumn,TableColumn eighthColumn) {

		TableColumnModel tcm = new DefaultTableColumnModel();

		tcm.addColumn(firstColumn);
		tcm.addColumn(secondColumn);
		tcm.addColumn(thirdColumn);
		tcm.addColumn(fourthColumn);
		tcm.addColumn(fifthColumn);
		tcm.addColumn(sixthColumn);
		tcm.addColumn(seventhColumn);
		tcm.addColumn(eighthColumn);			
		
		tcm.setColumnSelectionAllowed(true);

		return tcm;
	}
	
	public static TableColumn createColumn(int index, int width, String val) {

		// index is the model column this TableColumn reads, and width is its starting and
		// preferred width.
		TableColumn tbc = new TableColumn(index, width);

		tbc.setHeaderValue(val);

		return tbc;
	}
}
