/*
 * Starts the main window once for the whole class and checks its title, buttons, menus, the look
 * and feel kept, and the start message in the log. The remaining tests drive the Help items and
 * the Compare dialog through doClick on the event thread while a DialogAnswerer answers OK.
 * EARUtility keeps the frame in a static field, which closeProgram disposes after all tests. The
 * compare test walks the three refusals in turn (no first file, no second file, the same file
 * twice) and also paints a RoundTextField with the gradient off.
 */
package com.selrodor.earutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EARUtilityTest {

	/**
	 * Shared by every test; startProgram builds it once before any test runs.
	 */
	static EARUtility objEARUtility;

	@BeforeClass
	public static void startProgram() {
		objEARUtility = new EARUtility();
		objEARUtility.showEARUtilityFrame();
	}

	@AfterClass
	public static void closeProgram() {
		EARUtility.frmEARUtility.dispose();
	}

	@Test
	public void startShowsMainWindowWithButtonsAndMenus() throws Exception {
		assertEquals("EAR Utility 1.0", EARUtility.frmEARUtility.getTitle());
		assertTrue(EARUtility.frmEARUtility.isShowing());
		// The button labels are HTML with line breaks, so only a fragment is matched.
		assertTrue(objEARUtility.btnEARViewer.getText().contains("View<br>EAR"));
		assertTrue(objEARUtility.btnEARCompare.getText().contains("Compare<br>EAR"));

		JMenuBar mbarMain = EARUtility.frmEARUtility.getJMenuBar();
		assertEquals("File", mbarMain.getMenu(0).getText());
		assertEquals("View EAR File", mbarMain.getMenu(0).getItem(0).getText());
		assertEquals("Compare EAR Files", mbarMain.getMenu(0).getItem(1).getText());
		assertEquals("Exit", mbarMain.getMenu(0).getItem(2).getText());
		assertEquals("Help", mbarMain.getMenu(1).getText());
		assertEquals("Contents", mbarMain.getMenu(1).getItem(0).getText());
		assertEquals("About", mbarMain.getMenu(1).getItem(1).getText());

		// the Windows look and feel is refused off Windows, and the default one is kept
		assertFalse(UIManager.getLookAndFeel().getClass().getName().contains("Windows"));

		String strLog = new String(Files.readAllBytes(new File("\\log4joutput.log").toPath()), "UTF-8");
		// The log must already hold the start message once the frame is showing.
		assertTrue(strLog.contains("Starting EAR Utility Program."));
	}

	@Test
	public void helpMenuShowsContentsAndAbout() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.OK_OPTION)) {
			DialogAnswerer.onEventThread(() -> objEARUtility.mitemHelpContents.doClick());
			DialogAnswerer.onEventThread(() -> objEARUtility.mitemHelpAbout.doClick());
			// Messages are recorded in click order: Contents first, then About.
			assertTrue(answerer.lstMessages.get(0).contains("Under Construction"));
			assertTrue(answerer.lstMessages.get(1).contains("Version 1.1"));
		}
	}

	@Test
	public void compareDialogRefusesMissingAndRepeatedFiles() throws Exception {
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.OK_OPTION)) {
			DialogAnswerer.onEventThread(() -> objEARUtility.btnEARCompare.doClick());
			assertEquals("Compare EAR File", answerer.lstDialogs.get(0).getTitle());
			// The first path field is not editable, so a path reaches it through Browse or
			// setText.
			assertFalse(objEARUtility.txtFirstEARFile.isEditable());

			// Browse cancelled with a file highlighted leaves the field empty
			answerer.fileHighlighted = new File("a.ear");
			DialogAnswerer.onEventThread(() -> objEARUtility.btnBrowseFirstEarFile.doClick());
			assertEquals("", objEARUtility.txtFirstEARFile.getText());

			// a field without the gradient is filled with its background, not its text colour
			RoundTextField txtPlain = new RoundTextField(0, Color.PINK, Color.WHITE, false);
			// The field gets an explicit size because it is painted off screen without a layout.
			txtPlain.setSize(100, 20);
			BufferedImage imgPlain = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
			txtPlain.paint(imgPlain.getGraphics());
			// The centre pixel (50, 10) is sampled, away from the rounded edge.
			assertEquals(txtPlain.getBackground().getRGB(), imgPlain.getRGB(50, 10));

			// The three clicks are made with both fields empty, with only the first set, and with
			// both set to the same name; each refusal is answered OK so that the next click can
			// run.
			DialogAnswerer.onEventThread(() -> objEARUtility.btnCompare.doClick());
			objEARUtility.txtFirstEARFile.setText("a.ear");
			DialogAnswerer.onEventThread(() -> objEARUtility.btnCompare.doClick());
			objEARUtility.txtSecondEARFile.setText("a.ear");
			DialogAnswerer.onEventThread(() -> objEARUtility.btnCompare.doClick());

			assertEquals("Please select the frist file to compare", answerer.lstMessages.get(0));
			assertEquals("Please select the second file to compare", answerer.lstMessages.get(1));
			assertEquals("Please select two different files to compare", answerer.lstMessages.get(2));
		}
	}
}
