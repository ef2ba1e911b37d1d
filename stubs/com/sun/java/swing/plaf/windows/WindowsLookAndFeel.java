/*
 * Stand-in for the Windows look and feel, which only Windows JDKs hold. It reports itself as not
 * supported, so UIManager.setLookAndFeel refuses it and the default look and feel stays in place.
 * On Windows the JDK's own class is loaded instead of this one.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.LookAndFeel;

public class WindowsLookAndFeel extends LookAndFeel {

	public String getName() {
		return "Windows";
	}

	public String getID() {
		return "Windows";
	}

	public String getDescription() {
		return "Stand-in for the Windows look and feel";
	}

	public boolean isNativeLookAndFeel() {
		return false;
	}

	public boolean isSupportedLookAndFeel() {
		return false;
	}
}
