/*
 * Applet that builds its Swing interface on the event dispatch thread and sets fonts, look and
 * feel and background from applet parameters. It then hands the upload workflow to an
 * UploadController. When an upload ends, the controller calls onUploadSuccess or onUploadError.
 * Each of these either opens a configured page in the browser or returns to the chooser card and
 * shows a localized message. showMessage gives the controller a modal dialog.
 */
package com.lornetor.myimageuploader;

import com.lornetor.myimageuploader.utils.Localization;
import com.lornetor.myimageuploader.utils.Logger;
import com.lornetor.myimageuploader.utils.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class MyImageUploader extends JApplet {
	private static String banner =
		"MyImageUploader Free Edition version 1.1\n" +
		"© Copyright Sample Software Ltd. 2005-2011. All rights reserved.\n\n";
	/**
	 * Created in createGui; destroy and the upload callbacks use it, so they depend on createGui
	 * having run.
	 */
	private UploadController controller = null;
	private Localization messages = null;
	private Color background = null;

	public void init() {
		System.out.println(banner);
		try {
			// invokeAndWait makes init return only after createGui has finished on the event
			// thread; exceptions from it are only logged.
			SwingUtilities.invokeAndWait(new Runnable() {
				public final void run() {
					createGui();
				}
			});
		} catch (InterruptedException ex) {
			Logger.log("MyImageUploader", "createGUI()", ex.toString(), ex);
		} catch (InvocationTargetException ex) {
			Logger.log("MyImageUploader", "createGUI()", ex.toString(), ex);
		}
	}

	public final void createGui() {
		// Runs before any look and feel change; values put into UIManager stay in effect across
		// later setLookAndFeel calls.
		applyFontDefaults();
		// Parameters are loaded first, so every Settings lookup below sees them.
		Settings.loadAppletParameters(this);
		messages = Localization.getInstance();

		// set default look and feel
		try {
			//Set the Windows Look and Feel
			UIManager.setLookAndFeel(
				"com.sun.java.swing.plaf.windows.WindowsLookAndFeel"
			);
		} catch (Throwable ex) {
		}

		// remember the tree icons of the default look and feel.
		Icon leafIcon = UIManager.getIcon("Tree.leafIcon");
		Icon openIcon = UIManager.getIcon("Tree.openIcon");
		Icon closedIcon = UIManager.getIcon("Tree.closedIcon");
		Icon expandedIcon = UIManager.getIcon("Tree.expandedIcon");
		Icon collapsedIcon = UIManager.getIcon("Tree.collapsedIcon");
		// Directories in file views reuse the closed-folder tree icon.
		Icon directoryIcon = closedIcon;

		// set look and feel from settings
		try {
			// The configured look and feel defaults to Windows; the tree icons saved above are put
			// back afterwards, whichever look and feel ends up active.
			UIManager.setLookAndFeel(
				Settings.getString(
					"lookAndFeel",
					"com.sun.java.swing.plaf.windows.WindowsLookAndFeel"
				)
			);
		} catch (Throwable ex) {
			Logger.log("MyImageUploader", "createGUI()", ex.toString(), null);

			// When the configured class fails, Metal is tried; if that also fails, the look and
			// feel already in place stays.
			try {
				// Falls back to Metal whichever class failed to load.
				UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
				Logger.log("MyImageUploader", "createGUI()", "MetalLookAndFeel is used", null);
			} catch (Throwable ex2) {
			}
		}

		// apply tree icons.
		UIManager.put("Tree.leafIcon", leafIcon);
		UIManager.put("Tree.openIcon", openIcon);
		UIManager.put("Tree.closedIcon", closedIcon);
		UIManager.put("Tree.expandedIcon", expandedIcon);
		UIManager.put("Tree.collapsedIcon", collapsedIcon);
		UIManager.put("FileView.directoryIcon", directoryIcon);

		// create controller
		controller = new UploadController(this);

		// init GUI
		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(controller.getPanel());
		String colorString = Settings.getString("backgroundColor", "#FFFFFF");
		// The first character is dropped and the rest is parsed as hex, so #336699 becomes
		// 0x336699.
		background = new Color(Integer.parseInt(colorString.substring(1), 16));
		contentPanel.setBackground(background);
		getContentPane().add(contentPanel);
	}

	public void destroy() {
		controller.shutdown();
	}

	// replace all fonts in defaults table.
	private static void applyFontDefaults() {
		UIDefaults def = UIManager.getDefaults();
		Enumeration keys = def.keys();
		Font defFont = new Font("SansSerif", Font.PLAIN, 12);

		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();

			// Every defaults key ending in .font, such as Label.font, gets 12-point plain
			// SansSerif.
			if (key.toString().endsWith(".font")) {
				UIManager.put(key, defFont);
			}
		}
	}

	public final void onUploadSuccess() {
		// successURL has no default, so unless it is set the applet stays on its own page after an
		// upload.
		String successURL = Settings.getString("successURL", null);
		String successURLTarget = Settings.getString("successURLTarget", "_self");

		if (successURL != null) {
			URL url = null;

			try {
				// A value not starting with http, such as thanks.html, is resolved against the
				// applet's code base.
				if (!successURL.startsWith("http")) {
					url = new URL(getCodeBase(), successURL);
				} else {
					url = new URL(successURL);
				}

				// Change to chooser panel.
				controller.clearSelections();
				controller.updateTotals();
				controller.setChooserBusy(false);
				// show target url.
				getAppletContext().showDocument(url, successURLTarget);
				// Returning here skips the completion dialog and the switch to the chooser card.
				return;
			} catch (MalformedURLException ex) {
			}
		}

		// Change to chooser panel.
		controller.clearSelections();
		controller.updateTotals();
		controller.setChooserBusy(false);
		controller.showCard("chooserPanel");
		// then show message.
		JOptionPane.showMessageDialog(this, messages.getLabel("upload_completed"));
	}

	/**
	 * error is the uploader status: 3 and 9 show the generic error label, 4 shows the
	 * not-authenticated label, and any other code shows no dialog.
	 */
	public final void onUploadError(int error) {
		String errorURL = Settings.getString("errorURL", null);
		String errorURLTarget = Settings.getString("errorURLTarget", "_self");

		if (errorURL != null) {
			URL url = null;

			try {
				if (!errorURL.startsWith("http")) {
					url = new URL(getCodeBase(), errorURL);
				} else {
					url = new URL(errorURL);
				}

				// then show target.
				getAppletContext().showDocument(url, errorURLTarget);
				return;
			} catch (MalformedURLException ex) {
				// show error message.
				if (error == 3 || error == 9) {
					JOptionPane.showMessageDialog(this, messages.getLabel("error_occurred"));
				} else if (error == 4) {
					JOptionPane.showMessageDialog(this, messages.getLabel("user_not_authenticated"));
				}

				// Change to chooser panel.
				controller.showCard("chooserPanel");
			}
		} else {
			// show error message.
			if (error == 3 || error == 9) {
				JOptionPane.showMessageDialog(this, messages.getLabel("error_occurred"));
			} else if (error == 4) {
				JOptionPane.showMessageDialog(this, messages.getLabel("user_not_authenticated"));
			}

			// Change to chooser panel.
			controller.showCard("chooserPanel");
		}
	}

	public final void showMessage(Object message, int messageType) {
		JOptionPane optionPane = new JOptionPane(message, messageType);
		JDialog dialog = optionPane.createDialog(this, messages.getLabel("message"));
		// The dialog is modal, so this call blocks until the user closes it.
		dialog.setModal(true);
		dialog.setVisible(true);
	}
}
