/*
 * A Writer that appends every written chunk to a JTextArea, clearing the area's old text on the
 * first write only; flush and close do nothing.
 */
package com.selrodor.earutility;

import java.io.IOException;
import java.io.Writer;

import javax.swing.JTextArea;

public class TextAreaWriter extends Writer {

	boolean boolTextAreaInitialized = false;
	private JTextArea txtaraEARFileViewer;

	public TextAreaWriter(JTextArea textArea) {
		
		txtaraEARFileViewer = textArea;
	}

	@Override
	public void write(char chararrToWrite[], int intOffset, int intLength) throws IOException {
		
		if (!boolTextAreaInitialized) {
			txtaraEARFileViewer.setText("");
			boolTextAreaInitialized = true;
		}

		txtaraEARFileViewer.append(new String(chararrToWrite, intOffset, intLength));
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
	}
}
