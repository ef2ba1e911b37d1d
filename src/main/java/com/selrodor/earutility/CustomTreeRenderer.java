/*
 * Draws nodes of the archive explorer tree in an 11-point plain font and shows selection as blue,
 * underlined text on a white background rather than as a highlight. The default renderer first
 * fills in the text and icon, and this class then adjusts them.
 */
package com.selrodor.earutility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

//to set diferent rendering to the nodes

class CustomTreeRenderer extends DefaultTreeCellRenderer implements TreeCellRenderer 
{
		JLabel lblTreeNode;

		int classid = 0;
		Font fontPlain = new Font("Sans Serif", Font.PLAIN, 11);
		ImageIcon imgicnRoot = null;
		ImageIcon imgicnProject = null;
		ImageIcon imgicnTestType = null;
		ImageIcon imgicnModule = null;
		ImageIcon imgicnTestCase = null;
		
		String strLabelText = null;

		EARFileViewingTool objEARFileViewingTool = null;
		
		public CustomTreeRenderer(EARFileViewingTool obj,int clsid)
		{
			imgicnRoot = new ImageIcon("images/Root.gif");
			imgicnProject = new ImageIcon("images/Project.gif");
			imgicnTestType = new ImageIcon("images/TestType.gif");
			imgicnModule = new ImageIcon("images/Module.gif");
			imgicnTestCase = new ImageIcon("images/TestCase.gif");
			
			objEARFileViewingTool = obj;
			classid = clsid;
		}
		
	    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, 
	        boolean expanded, boolean leaf, int row, boolean hasFocus) 
	    {    	 
	        // Set on every call so the white selection background and blue selected text hold for
	        // each node.
	        setBackgroundSelectionColor(Color.WHITE);
	        setTextNonSelectionColor(Color.BLACK);
	        setTextSelectionColor(Color.BLUE);
  	 
	        if(classid == 1)
			{
		        // DefaultTreeCellRenderer returns itself, so lblTreeNode is this renderer after
		        // the super call has applied the node's text and icon.
		        Component c = super.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);
		        lblTreeNode = (JLabel) c;
                lblTreeNode.setFont(fontPlain);
                
                // The text is wrapped in HTML, which Swing labels render, so a name like Foo.class
                // appears underlined; the next call resets it because the super call sets the
                // plain text again.
                if(selected)
                {
	                // underline the selected node
	                strLabelText = lblTreeNode.getText();
	                lblTreeNode.setText("<html><u>"+strLabelText+"</u></html>");
	               
                }
			}
	        return lblTreeNode;
        }
}
