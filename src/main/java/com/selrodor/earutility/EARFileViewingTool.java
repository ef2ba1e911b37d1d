package com.selrodor.earutility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jode.decompiler.Decompiler;

public class EARFileViewingTool implements ActionListener 
{
		//---GUI----
			static Cursor curHand = new Cursor(Cursor.HAND_CURSOR);

		//==========
		// To hold the full file details		
		//==========
				LinkedHashMap lnkhmapFullEARDetails = new LinkedHashMap();				
		
		/**
		 * Static, so it is shared by all instances; the close button and the message dialogs use
		 * it.
		 */
		static JDialog dlgEARExploreTool = null;		
			JTree treeEARFileDetails = null;			
			DefaultMutableTreeNode root = null;
			JButton btnClose = null;							
			JScrollPane jspEARFileDetails = null;							
			String strGlobleCurrentFileDestinationPath = null;
			String strGlobleCurrentSelectedEARFile = null;
			JTextArea txtaraTreeNodeDetails = null;
			
			/**
			 * Together with strCurrentSelectedNode, this lets the click handler show the
			 * wrong-file message once per node rather than on each repeated click.
			 */
			String strLastSelectedNode = null;
			String strCurrentSelectedNode = null;
			
			/**
			 * Holds created nodes by intTreeRowCount; the counter is never reset, so a second
			 * dialog on the same instance keeps counting from where the first stopped.
			 */
			DefaultMutableTreeNode [] dmtnodeCurrent = new DefaultMutableTreeNode[10000];
			int intTreeRowCount = 0;
			
			
		public void showEARExploreDialog(String filePathAndName)
		{			
			strGlobleCurrentSelectedEARFile = filePathAndName;
			
			// Modal with the main frame as owner, so setVisible(true) at the end blocks until the
			// dialog is hidden.
			dlgEARExploreTool = new JDialog(EARUtility.frmEARUtility,"EAR Explorer",true);			

			treeEARFileDetails = new JTree( new DefaultMutableTreeNode() );
			treeEARFileDetails.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

			treeEARFileDetails.setCellRenderer(new CustomTreeRenderer(this,1));				

			jspEARFileDetails = new JScrollPane(treeEARFileDetails,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			dlgEARExploreTool.add(jspEARFileDetails);


			//			====================
			//			Creating the nodes
			//			====================  
			DefaultMutableTreeNode root = new DefaultMutableTreeNode();

			//-----------------------------------
			String strFileDestinationPath = "\\Temp\\" + new Date().getTime() +"/"; 			

			// Each opening uses a new folder named by the current time in milliseconds, so
			// archives opened in turn are not mixed. Extraction must come first because showFiles
			// lists that folder.
			extractCurrentFile(filePathAndName,strFileDestinationPath);
			
			root = showFiles(root,strFileDestinationPath);
			
			// The root shows the archive path and is the first element of every selection path,
			// which the click handler skips.
			root.setUserObject(filePathAndName);
			//------------------------------------

			
			// Pass it to a new tree
			treeEARFileDetails = new JTree(root);
			// The tree is rebuilt from the filled root; the tree and scroll pane made above are
			// not used further.
			treeEARFileDetails.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			treeEARFileDetails.setCellRenderer(new CustomTreeRenderer(this,1));
			
			//--GUI---

			treeEARFileDetails.setCursor(curHand);
			treeEARFileDetails.setBackground(Color.WHITE);
			
			treeEARFileDetails.addMouseListener( new MouseAdapter()
			 {

				 public void mouseClicked(MouseEvent e) 
				 {
				 
					TreePath tpathSelectedNode = treeEARFileDetails.getSelectionPath();
					
					if(tpathSelectedNode != null)
					{
						String strSelectedNodeDetails = tpathSelectedNode.toString();
						strCurrentSelectedNode = strSelectedNodeDetails;
						// TreePath text looks like "[app.jar, com, x, A.class]"; the brackets are
						// cut off and the parts are split on commas.
						String strExactePath = strSelectedNodeDetails.substring(1,strSelectedNodeDetails.length()-1);
						
						StringTokenizer strtokSelectedPath = new StringTokenizer(strExactePath,",");
						
						// the first token is the root node (the archive itself)
						String strCurrentToken = strtokSelectedPath.nextToken().trim();
						
						String strFullFileDetails = ""; 
						while(strtokSelectedPath.hasMoreElements())
						{
							strCurrentToken = strtokSelectedPath.nextToken().trim();
							
							strFullFileDetails = strFullFileDetails + strCurrentToken+"/";
						}
						// Worked example: the parts after the root give "com/x/A.class/"; cutting
						// at the last dot leaves "com/x/A", and replacing slashes gives the class
						// name "com.x.A".
						if(strFullFileDetails.endsWith(".class/"))
						{
							int intLastDotIndex = strFullFileDetails.lastIndexOf(".");
							String strCurrentSelectedFileWithExactPackageStructure = strFullFileDetails.substring(0,intLastDotIndex);
							
							strCurrentSelectedFileWithExactPackageStructure = strCurrentSelectedFileWithExactPackageStructure.replaceAll("/",".");
							decompileClassFilesFromJarFile(strCurrentSelectedFileWithExactPackageStructure);
						}
						else
						{
							// Nodes whose joined path contains a dot, such as
							// META-INF/MANIFEST.MF, get a message, but only when the node differs
							// from the last one clicked; folders without a dot get nothing.
							int intLastDotIndex = strFullFileDetails.lastIndexOf(".");
							if(intLastDotIndex >= 0)
							{	//display dialog
								if(!strCurrentSelectedNode.equals(strLastSelectedNode))
									JOptionPane.showMessageDialog(dlgEARExploreTool,"Please select an class file for decompile","File selection error",JOptionPane.INFORMATION_MESSAGE);		  
							}							
						}									
					}
					// Updated after every click, including clicks with no selection, so the next
					// click can be compared against it.
					strLastSelectedNode = strCurrentSelectedNode;
				 }
					});

				 					


			btnClose = new JButton("Close");
			btnClose.addActionListener(this);
		
		//---GUI---
		
		jspEARFileDetails = new JScrollPane(treeEARFileDetails,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		txtaraTreeNodeDetails = new JTextArea();
		JScrollPane jspTreeNodeDetails = new JScrollPane(txtaraTreeNodeDetails,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		
		// The tree is on the left and the source text on the right, with the divider 300 pixels
		// from the left.
		JSplitPane spltpanEARFileView = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false, jspEARFileDetails,jspTreeNodeDetails);
		spltpanEARFileView.setDividerLocation(300);
		spltpanEARFileView.setDividerSize(2);
	
		dlgEARExploreTool.getContentPane().add(spltpanEARFileView);		
		dlgEARExploreTool.add(spltpanEARFileView,BorderLayout.CENTER);
			
	
		JPanel panlButton = new JPanel();
		panlButton.setLayout(new FlowLayout(FlowLayout.RIGHT));
		panlButton.add(btnClose);
		
		dlgEARExploreTool.add(panlButton,BorderLayout.NORTH);
		
		dlgEARExploreTool.setSize(EARUtility.intActualWidth,EARUtility.intActualHeight);	
		dlgEARExploreTool.setVisible(true);
		
		}
		
		
		/**
		 * Lists the unpacked folder's direct entries as children of the given node, hands each
		 * subfolder to getChildNodeDetails for its subtree, and returns the same node. Children
		 * appear in listFiles order, which is not guaranteed to be sorted.
		 */
		public DefaultMutableTreeNode showFiles(DefaultMutableTreeNode dmtnodeParent,String strCurrentFileStructure)
	{
		  File fileCurrent = new File(strCurrentFileStructure);  
		  File [] filearrCurrentChilds = fileCurrent.listFiles();  
		  
		  for(int i=0;i<filearrCurrentChilds.length;i++)
		  {  
			   if(filearrCurrentChilds[i].isDirectory())
			   {  
			  		  int intLastSlashIndex = 0;
					  String strCurrentFile = filearrCurrentChilds[i].toString();		  
					  // File.toString joins the parts with File.separator, so the text after the
					  // last one is the bare name. If there is no separator, -1 + 1 = 0 and the
					  // whole string is kept.
					  intLastSlashIndex = strCurrentFile.lastIndexOf(File.separator);
					  intLastSlashIndex++;
					  String strCurrentFileNameAlone = strCurrentFile.substring(intLastSlashIndex);

					  // Stored in the shared array at intTreeRowCount and then counted, so the
					  // recursive call below finds it at intTreeRowCount-1.
					  dmtnodeCurrent[intTreeRowCount] = new DefaultMutableTreeNode(strCurrentFileNameAlone);					
					  dmtnodeParent.add(dmtnodeCurrent[intTreeRowCount]);
					  intTreeRowCount++;			        
			         
					  
					  getChildNodeDetails(dmtnodeCurrent[intTreeRowCount-1],filearrCurrentChilds[i]);
			   }  
			   else  
			   {
			  	  int intLastSlashIndex = 0;
				  String strCurrentFile = filearrCurrentChilds[i].toString();
				  intLastSlashIndex = strCurrentFile.lastIndexOf(File.separator);
				  intLastSlashIndex++;
			      String strOnlyFileName = strCurrentFile.substring(intLastSlashIndex);
				  dmtnodeCurrent[intTreeRowCount] = new DefaultMutableTreeNode(strOnlyFileName);
				  dmtnodeParent.add(dmtnodeCurrent[intTreeRowCount]);
			   }  
		  }

		  return dmtnodeParent;
	}  
		
		
		/**
		 * Recursive: adds a node for every entry of fileCurrent under dmtnodeParent and descends
		 * into subfolders, so the tree mirrors the folder to any depth; each node made here
		 * advances the shared counter.
		 */
		public void getChildNodeDetails(DefaultMutableTreeNode dmtnodeParent,File fileCurrent)
		{
			  File [] filearrCurrentChildNodes = fileCurrent.listFiles();
			  
			  for(int i=0;i<filearrCurrentChildNodes.length;i++)
			  {  
				   if(filearrCurrentChildNodes[i].isDirectory())
				   {  
				  		  int intLastSlashIndex = 0;
						  String strCurrentFile = filearrCurrentChildNodes[i].toString();		  
						  intLastSlashIndex = strCurrentFile.lastIndexOf(File.separator);
						  intLastSlashIndex++;
						  String strCurrentFileNameAlone = strCurrentFile.substring(intLastSlashIndex);

						  dmtnodeCurrent[intTreeRowCount] = new DefaultMutableTreeNode(strCurrentFileNameAlone);										  
						  
						  dmtnodeParent.add(dmtnodeCurrent[intTreeRowCount]);
						  intTreeRowCount++;			        
				          
						  getChildNodeDetails(dmtnodeCurrent[intTreeRowCount-1],filearrCurrentChildNodes[i]);
				   }  
				   else  
				   {
				  	  int intLastSlashIndex = 0;
					  String strCurrentFile = filearrCurrentChildNodes[i].toString();
					  intLastSlashIndex = strCurrentFile.lastIndexOf(File.separator);
					  intLastSlashIndex++;
				      String strOnlyFileName = strCurrentFile.substring(intLastSlashIndex);
				      
					  dmtnodeCurrent[intTreeRowCount] = new DefaultMutableTreeNode(strOnlyFileName);
					  dmtnodeParent.add(dmtnodeCurrent[intTreeRowCount]);
					  intTreeRowCount++;			        
				   }  
			  }
		}
		
	
	/**
	 * Copies every file entry of the archive into the destination folder, making parent folders as
	 * needed. On an IOException it logs, shows an error and returns, leaving whatever was already
	 * written for the tree.
	 */
	public void extractCurrentFile(String strEarFilePathAndName,String strFileDestinationPath)
	{
		// Made first, so that the tree can be built from it even when no entry is extracted.
		new File(strFileDestinationPath).mkdirs();
		try 
		{
			ZipInputStream in = new ZipInputStream(new FileInputStream(strEarFilePathAndName));
		
			ZipEntry entry = in.getNextEntry();
		
			while (entry != null)
			{
				String strZipFileEntity = entry.getName();

				// directory entries are skipped; their folders are made for the files they hold
				if(entry.isDirectory())
				{
					entry = in.getNextEntry();
					continue;
				}

				// The destination folder is made when the method starts; this only checks it again.
				File fileDestination = new File(strFileDestinationPath);
				boolean boolDestinationAlreadyExists = fileDestination.exists();
				if (!boolDestinationAlreadyExists)
					fileDestination.mkdir();
											
				// Zip entry names use "/", so "com/x/A.class" becomes the destination plus
				// "/com/x/A.class".
				String strOutputFileName = fileDestination + "/" + strZipFileEntity;					

				// entries that would resolve outside the destination folder are skipped
				String strCanonicalDestination = fileDestination.getCanonicalPath() + File.separator;
				if(!new File(strOutputFileName).getCanonicalPath().startsWith(strCanonicalDestination))
				{
					entry = in.getNextEntry();
					continue;
				}

				// Everything up to and including the last slash is the entry's folder, which is
				// made before the file is opened for writing.
				int intLastIndex = strOutputFileName.lastIndexOf("/");
				
				if(intLastIndex >= 0)
				{
					intLastIndex++;
					String strOnlyDirectory = strOutputFileName.substring(0,intLastIndex);
					
 					File fileToCheck = new File(strOnlyDirectory);
 					if(!fileToCheck.exists())
	 				  	fileToCheck.mkdirs();	 					
				}
								
				OutputStream out = new FileOutputStream(strOutputFileName);
				byte[] buf = new byte[1024];
				int len;
				// read returns data of the current entry only and -1 at its end, so this loop
				// copies one entry in 1024-byte chunks.
				while ((len = in.read(buf)) > 0) 
				{
					out.write(buf, 0, len); 
				}
				out.close();
				entry = in.getNextEntry();
			}	
			in.close();
		}			
		catch (IOException e) 
		{
		  	EARUtility.log4jEARUtility.fatal("Exception", e);
		  	JOptionPane.showMessageDialog(dlgEARExploreTool,"Error in opening the file","File selection error",JOptionPane.ERROR_MESSAGE);
		}						
	}

		
		public void actionPerformed(ActionEvent e)
		{
			// Hiding the modal dialog lets showEARExploreDialog return from setVisible(true).
			if(e.getSource() == btnClose)
			{
				dlgEARExploreTool.setVisible(false);
			}
			
		}
		
	/**
	 * Rebuilds source for a fully qualified class name, looked up in the archive itself through
	 * the class path, and passes it to a TextAreaWriter built on the text area, behind a
	 * 512-character buffer.
	 */
	public void decompileClassFilesFromJarFile(String strCurrentSelectedFileWithExactPackageStructure) 
	{
		Decompiler decompiler = new Decompiler();
		decompiler.setOption("verbose", "0");
		decompiler.setOption("pretty", "0");
		decompiler.setClassPath(strGlobleCurrentSelectedEARFile);
		try
		{
			Writer writer = new BufferedWriter(new TextAreaWriter(txtaraTreeNodeDetails), 512);
			System.out.println("Selected Class->" + strCurrentSelectedFileWithExactPackageStructure);
			decompiler.decompile(strCurrentSelectedFileWithExactPackageStructure, writer, null);

			// The flush is needed so text still held in the buffer reaches the TextAreaWriter; a
			// failure of any kind ends in an error dialog.
			writer.flush();
			writer.close();
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(dlgEARExploreTool, "ERROR in decompiling the class file.", "Decompiling Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	

	/**
	 * Standalone entry point: opens SAMPLEAPP.jar from the working directory in the explorer.
	 */
	public static void main(String[] args) 
	{
		EARFileViewingTool objEARFileViewingTool = new EARFileViewingTool();
		// Sized as EARUtility sizes its dialogs: screen width, screen height less 27.
		Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
		EARUtility.intActualHeight = dimScreen.height-27;
		EARUtility.intActualWidth = dimScreen.width;
		objEARFileViewingTool.showEARExploreDialog("SAMPLEAPP.jar");
	}
}
