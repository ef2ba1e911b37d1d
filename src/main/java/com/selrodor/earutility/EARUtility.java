package com.selrodor.earutility;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * EARUtility.java
 *
 * This is the main class of the EAR Utility program which should be run for executing the program
 */
public class EARUtility implements ActionListener{

	//static variables
	static Cursor curHand=new Cursor(Cursor.HAND_CURSOR);
	static Logger log4jEARUtility = Logger.getLogger("EARUtility");
	static JFrame frmEARUtility=null;
	
	//compare ear files gui
	JDialog dlgEarCompareFileCollect=null;
	RoundTextField txtFirstEARFile=null,txtSecondEARFile=null;
	JButton btnBrowseFirstEarFile,btnBrowseSecondEarFile,btnCompare,btnCancel,btnEARViewer,btnEARCompare;
	static int intActualHeight=0,intActualWidth=0;
	
	//compare ear files gui menu items
	JMenuItem mitemFileViewEARFile=null,mitemFileCompareEARFiles = null,mitemFileExit = null,
	mitemHelpContents=null,mitemHelpAbout=null;
		
	/*****************************************************************************************
		method			: showEARUtilityFrame
		purpose			: This method is used to display the EARUtil App Title Screen with 
						  Components and Able to Compare Two EARs
		parameters		: NIL
		return type		: NIL
	 *****************************************************************************************/
	public void showEARUtilityFrame()
	{
		// The look and feel is set before any component is created, because components pick up the
		// look and feel that is active when they are built.
		try
		{
			//set UI look and feel to Windows Look and Feel
			WindowsLookAndFeel w = new WindowsLookAndFeel();
			// On a non-Windows platform this throws. The trace is printed and the default look and
			// feel stays in place.
			UIManager.setLookAndFeel(w);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		//logging related code 
		//setup console appender
		PatternLayout myLayout = new PatternLayout("%-4r [%t] %-5p %c %x - %m%n");
		ConsoleAppender consoleAppender = new ConsoleAppender(myLayout);
		
		//setup logger file appender
		RollingFileAppender rollingFileAppender = null;
			
		try
		{
			// The append flag true keeps earlier runs' output. A leading backslash resolves
			// against the root of the current drive on Windows.
			rollingFileAppender = new RollingFileAppender(myLayout,"\\log4joutput.log", true);
			// The file rolls over once it reaches 100KB.
			rollingFileAppender.setMaxFileSize("100KB");
		}
		catch(Exception e)
		{
			e.printStackTrace();   
		}
		
		// getLogger returns the same named logger on every call, so each call of this method adds
		// two more appenders to it.
		log4jEARUtility= Logger.getLogger("EARUtility");
		log4jEARUtility.addAppender( consoleAppender );
		log4jEARUtility.addAppender( rollingFileAppender );
		// Only INFO and higher messages reach either appender.
		log4jEARUtility.setLevel(Level.INFO);
		
		log4jEARUtility.info( "Starting EAR Utility Program." );
				
		
		//gui related code
		
		Toolkit tolkitEARCompare = Toolkit.getDefaultToolkit();
		Dimension dimEARCompare = tolkitEARCompare.getScreenSize();
		
		// These values are screen height less 27 and full screen width. For example, a 1920x1080
		// screen stores 1053 and 1920.
		intActualHeight=dimEARCompare.height-27;
		intActualWidth=dimEARCompare.width;
		
		//set the frames size and create frame
		frmEARUtility=new JFrame("EAR Utility 1.0");
		frmEARUtility.getContentPane().setBackground(Color.WHITE);
		// Fixed size, because the components below use absolute bounds that would not follow a
		// resize.
		frmEARUtility.setResizable(false);
		
		//createe labels
		JLabel lblHeading=new JLabel("EAR Utility 1.1");
		
		//set font , foreground color for labels
		Font fontHeading=new Font("Times New Roman",Font.BOLD,35);
		
		lblHeading.setForeground(Color.BLUE);
		lblHeading.setFont(fontHeading);
				
		//create buttons
		btnEARViewer=new JButton("<html><body><b><center>View<br>EAR");
		// The html prefix makes Swing render the markup, giving each button a bold two-line
		// caption.
		btnEARCompare=new JButton("<html><body><b><center>Compare<br>EAR");
		
		//locate components
		lblHeading.setBounds(60,20,300,50);
		// Both 100-wide buttons fit inside the 350-wide frame set below.
		btnEARViewer.setBounds(50,80,100,70);
		btnEARCompare.setBounds(200,80,100,70);
		
		//add action listeners
		btnEARViewer.addActionListener(this);
		btnEARCompare.addActionListener(this);
		
		//add menubars
		createMenuBar();
		
		//add components to the frame
		frmEARUtility.setLayout(null);
		
		// With a null layout, components show only at the bounds given to them above.
		frmEARUtility.add(lblHeading);
		frmEARUtility.add(btnEARViewer);
		frmEARUtility.add(btnEARCompare);
		
		//decide the size of the frame to display
		frmEARUtility.setSize(350,250);
		frmEARUtility.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The new JFrame is never shown, so the main frame is centred on the screen.
		frmEARUtility.setLocationRelativeTo(new JFrame());
		
		//make frame visible
		frmEARUtility.setVisible(true);
		
	}
	
	/*****************************************************************************************
		method			: createMenuBar
		purpose			: This method is used to add a custom Menu Bar with 2 Menus(File & Help) 
						  in the main frame as well.
		parameters		: NIL
		return type		: NIL
	 *****************************************************************************************/
	public void createMenuBar()
	{
		// frmEARUtility must already exist, because the finished bar is installed on it at the end
		// of this method.
		JMenuBar mbarEARUtility = new JMenuBar();
		
		//create menus
		JMenu menuFile = new JMenu("File");
		menuFile.setMnemonic('F');
		
		JMenu menuHelp = new JMenu("Help");
		menuHelp.setMnemonic('H');
		
		//add the menus to menubar
		mbarEARUtility.add(menuFile);
		mbarEARUtility.add(menuHelp);
		
		//create menuitems for file menu
		mitemFileViewEARFile = new JMenuItem("View EAR File");
		mitemFileCompareEARFiles = new JMenuItem("Compare EAR Files");
		mitemFileExit = new JMenuItem("Exit");
		
		//set mnemonic and add actionlisteners for these menu items
		mitemFileViewEARFile.setMnemonic('V');
		mitemFileCompareEARFiles.setMnemonic('C');
		mitemFileExit.setMnemonic('x');
		
		//create menuitems for help menu
		mitemHelpContents = new JMenuItem("Contents");
		mitemHelpAbout = new JMenuItem("About");
		
		//set mnemonic and add actionlisteners for these menu items
		mitemHelpContents.addActionListener(this);
		mitemHelpAbout.addActionListener(this);
		
		// 'C' is also used in the File menu. Mnemonics act only within the open menu, so the two
		// do not clash.
		mitemHelpContents.setMnemonic('C');
		mitemHelpAbout.setMnemonic('A');
		
		mitemFileViewEARFile.addActionListener(this);
		mitemFileCompareEARFiles.addActionListener(this);
		mitemFileExit.addActionListener(this);
		
		//add menuitems to menu
		menuFile.add(mitemFileViewEARFile);
		menuFile.add(mitemFileCompareEARFiles);
		menuFile.add(mitemFileExit);
		
		menuHelp.add(mitemHelpContents);
		menuHelp.add(mitemHelpAbout);
		
		//set the menu in form
		frmEARUtility.setJMenuBar(mbarEARUtility);	
	}
	/*****************************************************************************************
		method			: actionPerformed
		purpose			: This method is used to handle the button and menu click events
		parameters		: ActionEvent - the event raised
		return type		: NIL
	 *****************************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// Sources are matched by identity. The compare-dialog buttons are recreated each time that
		// dialog opens, so the fields always hold the current ones.
		if(e.getSource()==btnEARCompare || e.getSource()==mitemFileCompareEARFiles)
		{
			//show the GUI for collecting the details of two files to be compared
			showEARFilesDetailCollectingDialog();
		}
		else if(e.getSource()==btnEARViewer || e.getSource()==mitemFileViewEARFile)
		{
			//show the file selecting dialog to select the EAR File to explore
			String strFileToOpen=showEAROpeningFileChooser();
			
			// The chooser yields null when no file was picked, and then no viewer opens.
			if(strFileToOpen!=null)	
			{
				//show the GUI for exploring the EAR File
				new EARFileViewingTool().showEARExploreDialog(strFileToOpen);
			}
		}
		else if(e.getSource()==btnBrowseFirstEarFile)
		{
			//show the file selecting dialog to select the EAR File to Compare
			String strFileName=showEARSelectingFileChooser();
			
			//set the selected EAR File as the file to Compare
			if(strFileName!=null)	txtFirstEARFile.setText(strFileName);
		}
		else if(e.getSource()==btnBrowseSecondEarFile)
		{
			//show the file selecting dialog to select the EAR File to Compare
			String strFileName=showEARSelectingFileChooser();
			
			//set the selected EAR File as the file to Compare
			if(strFileName!=null)	txtSecondEARFile.setText(strFileName);
		}
		else if(e.getSource()==btnCompare)
		{
			//get the details of hte first ear file
			String strFirstEarFile=txtFirstEARFile.getText();
			String strSecondEarFile=txtSecondEARFile.getText();
			
			// A blank or whitespace-only path is rejected before any comparison starts.
			if(strFirstEarFile!=null && strFirstEarFile.trim().length()<=0)
			{
					JOptionPane.showMessageDialog(dlgEarCompareFileCollect, "Please select the frist file to compare");
					return;
			}
			if(strSecondEarFile!=null && strSecondEarFile.trim().length()<=0)
			{
					JOptionPane.showMessageDialog(dlgEarCompareFileCollect, "Please select the second file to compare");
					return;
			}
			
			// This is an exact string match, so one file reached through two different path
			// spellings is not caught here.
			if(strFirstEarFile.equals(strSecondEarFile))
			{
				JOptionPane.showMessageDialog(dlgEarCompareFileCollect, "Please select two different files to compare");
				return;
			}
			
			// The modal dialog is hidden before the comparison runs, so it no longer blocks the
			// frame.
			dlgEarCompareFileCollect.setVisible(false);
			new EARFilesComparingTool().compareFilesinEar("", "", strFirstEarFile,strSecondEarFile);
		}
		else if(e.getSource()==btnCancel)
		{
			dlgEarCompareFileCollect.setVisible(false);
		}
		else if(e.getSource()==mitemFileExit)
		{
			System.exit(0);
		}
		else if(e.getSource()==mitemHelpContents)
		{
			JOptionPane.showMessageDialog(frmEARUtility,"<html><body><B>Under Construction</B><BR>Will added in the next version","Under Construction",JOptionPane.INFORMATION_MESSAGE);
		}
		else if(e.getSource()==mitemHelpAbout)
		{
			String strAboutDetails="<html><body><B>EAR Utility</B></BR>"+
									"Version 1.1<br><br>"+
									"<u><b>Developed By <br>"+
									"</u>J. Sample<br></b>"+
									"Sample Software Solutions<br>"+
									"<u>developer@mail.example<br>";
									
			JOptionPane.showMessageDialog(frmEARUtility,strAboutDetails,"About...",JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Each call builds a fresh modal dialog and rebinds the text fields and buttons to it.
	 * setVisible(true) blocks until Compare or Cancel hides the dialog.
	 */
	public void showEARFilesDetailCollectingDialog()
	{
		//create elements of Compare EAR File Gui
		dlgEarCompareFileCollect = new JDialog(frmEARUtility, "Compare EAR File", true);
		txtFirstEARFile = new RoundTextField(0, Color.PINK, Color.WHITE,true);
		txtSecondEARFile = new RoundTextField(0, Color.PINK, Color.WHITE,true);
		
		// The text fields are read-only, so paths can only come from the Browse buttons.
		txtFirstEARFile.setEditable(false);
		txtSecondEARFile.setEditable(false);
		
		btnBrowseFirstEarFile = new JButton("Browse...");
		btnBrowseSecondEarFile = new JButton("Browse...");
		btnCompare = new JButton("Compare");
		btnCancel = new JButton("Cancel");
		
		//add action listeners
		btnBrowseFirstEarFile.addActionListener(this);
		btnBrowseSecondEarFile.addActionListener(this);
		btnCompare.addActionListener(this);
		btnCancel.addActionListener(this);
		
		//add components to the frame
		dlgEarCompareFileCollect.setLayout(null);
		
		dlgEarCompareFileCollect.getContentPane().add(txtFirstEARFile);
		dlgEarCompareFileCollect.getContentPane().add(txtSecondEARFile);
		dlgEarCompareFileCollect.getContentPane().add(btnBrowseFirstEarFile);
		dlgEarCompareFileCollect.getContentPane().add(btnBrowseSecondEarFile);
		dlgEarCompareFileCollect.getContentPane().add(btnCompare);
		dlgEarCompareFileCollect.getContentPane().add(btnCancel);
		
		//adjust size and locatiion of components
		txtFirstEARFile.setBounds(10,10,400,20);
		btnBrowseFirstEarFile.setBounds(420,10,100,20);
		txtSecondEARFile.setBounds(10,40,400,20);
		btnBrowseSecondEarFile.setBounds(420,40,100,20);
		btnCompare.setBounds(420,70,100,20);
		// Cancel sits left of Compare on the same row. 10+400+10+100 = 520 fits the 540-wide
		// dialog.
		btnCancel.setBounds(310,70,100,20);
		
		//adjust locaton of form and display
		dlgEarCompareFileCollect.setSize(540,135);
		dlgEarCompareFileCollect.setLocationRelativeTo(frmEARUtility);
		dlgEarCompareFileCollect.setVisible(true);
	}
	
	
	/*****************************************************************************************
		method			: showEARSelectingFileChooser
		purpose			: This method is used to show a file chooser for selecting the EAR file to
						  work with
		parameters		: NIL
		return type		: String - Selected EAR Files
	 *****************************************************************************************/	
	public String showEARSelectingFileChooser()
	{
		//create File Chooser Object
		JFileChooser filcsrSelectEARFile= new JFileChooser();
		
		//set the title and other details for this file chooser
		filcsrSelectEARFile.setAcceptAllFileFilterUsed(false);
		filcsrSelectEARFile.setApproveButtonText("Select File");
		filcsrSelectEARFile.setApproveButtonMnemonic('S');
		filcsrSelectEARFile.setApproveButtonToolTipText("Select an EAR ,WAR ,JAR or ZIP File to Compare");
		filcsrSelectEARFile.setDialogTitle("Select an EAR ,WAR ,JAR or ZIP File to Compare");
				
		//add the archive file filters
		filcsrSelectEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Enterprise Archive (*.ear)","ear"));
		filcsrSelectEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Web Archive (*.war)","war"));
		filcsrSelectEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Java Archive (*.jar)","jar"));
		filcsrSelectEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Zip Archive (*.zip)","zip"));
		// addChoosableFileFilter also selects the filter it adds, so this last one is the filter
		// active when the chooser opens.
		filcsrSelectEARFile.addChoosableFileFilter(new CustomFileChooserFilter("All Archive (*.ear, *.war, *.jar, &.zip)","*"));
		
		//show the file selector dialog for selecting the file
		int intDialogSelection=filcsrSelectEARFile.showSaveDialog(dlgEarCompareFileCollect);
		
		//get the selected file
		File fileSelected=filcsrSelectEARFile.getSelectedFile();
		
		//return the location of the file selected by the user
		String strSelectedFile=null;
		// Null is returned when the chooser is cancelled or closed, even with a file highlighted,
		// and when nothing was chosen.
		if(fileSelected!=null && intDialogSelection==JFileChooser.APPROVE_OPTION)	strSelectedFile=fileSelected.toString();
		
		return strSelectedFile;	
	}
	
	/*****************************************************************************************
		method			: showEAROpeningFileChooser
		purpose			: This method is used to show a file chooser for selecting an ear file
						  to view
		parameters		: NIL
		return type		: String - Selected EAR File Location
	 *****************************************************************************************/	
	public String showEAROpeningFileChooser()
	{
		//create File Chooser Object
		JFileChooser filcsrOpenEARFile= new JFileChooser();
		
		//set the title and other details for this file chooser
		filcsrOpenEARFile.setAcceptAllFileFilterUsed(false);
		filcsrOpenEARFile.setApproveButtonText("Open File");
		filcsrOpenEARFile.setApproveButtonMnemonic('O');
		filcsrOpenEARFile.setApproveButtonToolTipText("Open an EAR ,WAR ,JAR or ZIP File to Explore");
		filcsrOpenEARFile.setDialogTitle("Open an EAR ,WAR ,JAR or ZIP File to Explore");
				
		//add the archive file filters
		filcsrOpenEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Enterprise Archive (*.ear)","ear"));
		filcsrOpenEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Web Archive (*.war)","war"));
		filcsrOpenEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Java Archive (*.jar)","jar"));
		filcsrOpenEARFile.addChoosableFileFilter(new CustomFileChooserFilter("Zip Archive (*.zip)","zip"));
		filcsrOpenEARFile.addChoosableFileFilter(new CustomFileChooserFilter("All Archive (*.ear, *.war, *.jar, &.zip)","*"));
		
		//show the file selector dialog for opening the file
		int intDialogSelection=filcsrOpenEARFile.showOpenDialog(frmEARUtility);
		
		//get the selected file
		File fileToOpen=filcsrOpenEARFile.getSelectedFile();
		
		//return the location of the file selected by the user
		String strFileToOpen=null;
		// A null result tells the caller that no file is to be opened: the chooser was cancelled
		// or closed, or nothing was chosen.
		if(fileToOpen!=null && intDialogSelection==JFileChooser.APPROVE_OPTION)	strFileToOpen=fileToOpen.toString();
		
		return strFileToOpen;	
	}
	/*****************************************************************************************
		method			: main
		purpose			: This method is the starting point of this program should be run to	
						  use the utility
		parameters		: String[] - command line arguments
		return type		: NIL
	 *****************************************************************************************/		
	public static void main(String args[])
	{
		//create Object of EARUtility
		new EARUtility().showEARUtilityFrame();
	}
}
