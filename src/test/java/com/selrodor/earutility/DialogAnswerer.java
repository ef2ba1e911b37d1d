package com.selrodor.earutility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Closes the modal dialogs that a test reaches. Each dialog is recorded; a JOptionPane is answered
 * with intAnswer, a file chooser is cancelled with fileHighlighted highlighted in it, and any other
 * dialog is hidden.
 */
class DialogAnswerer implements AutoCloseable {

	final List<JDialog> lstDialogs = new Vector<JDialog>();
	final List<String> lstMessages = new Vector<String>();
	volatile int intAnswer;
	volatile File fileHighlighted;
	private volatile boolean boolRunning = true;
	private final Thread thrdAnswerer = new Thread(this::answerDialogs);

	DialogAnswerer(int intAnswer) {
		this.intAnswer = intAnswer;
		thrdAnswerer.setDaemon(true);
		thrdAnswerer.start();
	}

	private void answerDialogs() {
		while (boolRunning) {
			try {
				SwingUtilities.invokeAndWait(() -> {
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && window.isShowing() && ((JDialog) window).isModal()) {
							JDialog dialog = (JDialog) window;
							lstDialogs.add(dialog);
							JOptionPane optpane = find(dialog, JOptionPane.class);
							JFileChooser chooser = find(dialog, JFileChooser.class);
							if (optpane != null) {
								lstMessages.add(String.valueOf(optpane.getMessage()));
								optpane.setValue(intAnswer);
							} else if (chooser != null) {
								chooser.setSelectedFile(fileHighlighted);
								chooser.cancelSelection();
							} else {
								dialog.setVisible(false);
							}
						}
					}
				});
				Thread.sleep(50);
			} catch (Exception e) {
				return;
			}
		}
	}

	interface Step {
		void run() throws Exception;
	}

	/**
	 * Runs a step of the program on the event dispatch thread, where a click runs it. A modal
	 * dialog opened there is closed only once its own event loop is running.
	 */
	static void onEventThread(Step step) throws Exception {
		Exception[] excarrThrown = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				excarrThrown[0] = e;
			}
		});
		if (excarrThrown[0] != null) throw excarrThrown[0];
	}

	/** The dialogs recorded with this title, in the order they were closed. */
	List<JDialog> dialogsTitled(String strTitle) {
		List<JDialog> lstTitled = new Vector<JDialog>();
		for (JDialog dialog : lstDialogs) {
			if (strTitle.equals(dialog.getTitle())) lstTitled.add(dialog);
		}
		return lstTitled;
	}

	public void close() {
		boolRunning = false;
	}

	/** The first component of the given type inside the container, depth first. */
	static <T> T find(Component component, Class<T> clsWanted) {
		if (clsWanted.isInstance(component)) return clsWanted.cast(component);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, clsWanted);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Writes a zip of (name, content, last-modified millis) triples. */
	static File writeArchive(File fileArchive, Object... objarrEntries) throws Exception {
		try (ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(fileArchive))) {
			for (int i = 0; i < objarrEntries.length; i += 3) {
				ZipEntry entry = new ZipEntry((String) objarrEntries[i]);
				entry.setTime((Long) objarrEntries[i + 2]);
				zipout.putNextEntry(entry);
				Object objContent = objarrEntries[i + 1];
				zipout.write(objContent instanceof byte[] ? (byte[]) objContent : objContent.toString().getBytes("UTF-8"));
				zipout.closeEntry();
			}
		}
		return fileArchive;
	}
}
