/*
 * Drives the archive explorer. Each test writes a small zip or jar and opens it through
 * showEARExploreDialog on the event thread, while a DialogAnswerer closes each modal dialog and
 * records its messages. The tests then inspect the tree model and the text area the explorer
 * leaves behind. The child and click helpers walk the tree by node name and fire the explorer's
 * own mouse listeners, so selection handling runs as it would after a user's click. The cases
 * cover the tree's shape, a click on a non-class node, an unreadable archive, a class that cannot
 * be found, and the stand-alone start.
 */
package com.selrodor.earutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EARFileViewingToolTest {

	@Rule
	public TemporaryFolder tmpFolder = new TemporaryFolder();

	/**
	 * Looks for a direct child whose user object equals the name; if none matches, the
	 * AssertionError names both the missing node and its parent, so a wrong tree shape shows
	 * plainly in the report.
	 */
	static DefaultMutableTreeNode child(DefaultMutableTreeNode dmtnodeParent, String strName) {
		Enumeration<?> enmChildren = dmtnodeParent.children();
		while (enmChildren.hasMoreElements()) {
			DefaultMutableTreeNode dmtnodeChild = (DefaultMutableTreeNode) enmChildren.nextElement();
			if (strName.equals(dmtnodeChild.getUserObject())) return dmtnodeChild;
		}
		throw new AssertionError(strName + " is not a child of " + dmtnodeParent);
	}

	/** Selects the node at the given names under the root and clicks it as the user does. */
	static void click(EARFileViewingTool objViewer, String... strarrPath) {
		DefaultMutableTreeNode dmtnodeCurrent = (DefaultMutableTreeNode) objViewer.treeEARFileDetails.getModel().getRoot();
		for (String strName : strarrPath) dmtnodeCurrent = child(dmtnodeCurrent, strName);
		// The selection is set first because the explorer's click handler reads the selected node,
		// not the event's position.
		objViewer.treeEARFileDetails.setSelectionPath(new TreePath(dmtnodeCurrent.getPath()));
		// The synthetic event has click count 1 at point (1, 1) and is not a popup trigger.
		MouseEvent evtClick = new MouseEvent(objViewer.treeEARFileDetails, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
		for (MouseListener listener : objViewer.treeEARFileDetails.getMouseListeners()) {
			// Only listeners whose class is nested in EARFileViewingTool are called, so listeners
			// the tree's look and feel installs don't react to the synthetic event.
			if (listener.getClass().getName().startsWith(EARFileViewingTool.class.getName() + "$")) listener.mouseClicked(evtClick);
		}
	}

	@Test
	public void viewShowsTheArchiveAsATreeOfPlainNames() throws Exception {
		// The nanoTime suffix makes the name unique, so a leftover file in the working directory
		// cannot decide the escape check.
		String strEscapeName = "escaped" + System.nanoTime() + ".txt";
		// The entries are a directory entry with a dot in its name, a top-level file, a nested
		// file, and one whose name climbs out with "../".
		File fileArchive = DialogAnswerer.writeArchive(tmpFolder.newFile("sample.zip"),
				"dir/com.x/", "", 0L,
				"top.txt", "top", 0L,
				"dir/sub/deep.txt", "deep", 0L,
				"../" + strEscapeName, "outside", 0L);
		EARFileViewingTool objViewer = new EARFileViewingTool();

		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.OK_OPTION)) {
			DialogAnswerer.onEventThread(() -> objViewer.showEARExploreDialog(fileArchive.getPath()));
			assertEquals("EAR Explorer", answerer.lstDialogs.get(0).getTitle());

			DefaultMutableTreeNode dmtnodeRoot = (DefaultMutableTreeNode) objViewer.treeEARFileDetails.getModel().getRoot();
			assertEquals(fileArchive.getPath(), dmtnodeRoot.getUserObject());
			// Only top.txt and dir sit under the root, so neither the "../" entry nor the separate
			// directory entry adds a root node.
			assertEquals(2, dmtnodeRoot.getChildCount());
			child(dmtnodeRoot, "top.txt");
			// The path segments dir/sub/deep.txt become three nested nodes, and the file itself is
			// a leaf.
			assertTrue(child(child(child(dmtnodeRoot, "dir"), "sub"), "deep.txt").isLeaf());
			// the "../" entry is not written beside the extraction folder
			assertFalse(new File(strEscapeName).exists());

			DialogAnswerer.onEventThread(() -> click(objViewer, "top.txt"));
			// The explorer dialog is not a JOptionPane, so this message is the first one recorded.
			assertEquals("Please select an class file for decompile", answerer.lstMessages.get(0));

			// an archive that cannot be read is reported, and the explorer opens on the root alone
			EARFileViewingTool objMissingViewer = new EARFileViewingTool();
			DialogAnswerer.onEventThread(() -> objMissingViewer.showEARExploreDialog(new File(tmpFolder.getRoot(), "none.zip").getPath()));
			assertEquals("Error in opening the file", answerer.lstMessages.get(1));
			assertEquals(0, objMissingViewer.treeEARFileDetails.getModel().getChildCount(objMissingViewer.treeEARFileDetails.getModel().getRoot()));

			// a chooser cancelled with an archive highlighted opens nothing
			answerer.fileHighlighted = fileArchive;
			// The slot starts non-null, so assertNull proves the chooser returned null rather than
			// that the lambda never ran.
			String[] strarrChosen = { "" };
			DialogAnswerer.onEventThread(() -> strarrChosen[0] = new EARUtility().showEAROpeningFileChooser());
			assertNull(strarrChosen[0]);
		}
	}

	@Test
	public void clickingAClassShowsItsSourceAndAMissingClassShowsTheError() throws Exception {
		byte[] bytearrClass;
		// The name is resolved relative to this class's package, which yields the compiled bytes
		// of TextAreaWriter, so the jar holds a real class file.
		try (InputStream in = getClass().getResourceAsStream("TextAreaWriter.class")) {
			bytearrClass = in.readAllBytes();
		}
		File fileArchive = DialogAnswerer.writeArchive(tmpFolder.newFile("sample.jar"),
				"com/selrodor/earutility/TextAreaWriter.class", bytearrClass, 0L);
		EARFileViewingTool objViewer = new EARFileViewingTool();

		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.OK_OPTION)) {
			DialogAnswerer.onEventThread(() -> objViewer.showEARExploreDialog(fileArchive.getPath()));
			DialogAnswerer.onEventThread(() -> click(objViewer, "com", "selrodor", "earutility", "TextAreaWriter.class"));
			String strSource = objViewer.txtaraTreeNodeDetails.getText();
			assertTrue(strSource, strSource.contains("package com.selrodor.earutility;"));
			assertTrue(strSource, strSource.contains("public class TextAreaWriter"));

			DialogAnswerer.onEventThread(() -> objViewer.decompileClassFilesFromJarFile("com.selrodor.earutility.NotInTheJar"));
			assertEquals("ERROR in decompiling the class file.", answerer.lstMessages.get(0));
		}
	}

	@Test
	public void standAloneStartOpensSampleAppInAnExplorerOfTheScreensSize() throws Exception {
		// SAMPLEAPP.jar is written in the working directory before main runs, and finally deletes
		// it even when an assertion fails.
		File fileSample = DialogAnswerer.writeArchive(new File("SAMPLEAPP.jar"), "top.txt", "top", 0L);
		try (DialogAnswerer answerer = new DialogAnswerer(JOptionPane.OK_OPTION)) {
			DialogAnswerer.onEventThread(() -> EARFileViewingTool.main(new String[0]));
			assertEquals("EAR Explorer", answerer.lstDialogs.get(0).getTitle());
			// The stand-alone explorer is as wide as the screen.
			assertEquals(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width, answerer.lstDialogs.get(0).getWidth());
		} finally {
			fileSample.delete();
		}
	}
}
