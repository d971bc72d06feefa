package com.lornetor.myimageuploader;

import com.lornetor.myimageuploader.net.ImageUploadTask;
import com.lornetor.myimageuploader.ui.BrowserPanel;
import com.lornetor.myimageuploader.ui.ProgressView;
import com.lornetor.myimageuploader.utils.ByteFormatter;
import com.lornetor.myimageuploader.utils.Localization;
import com.lornetor.myimageuploader.utils.Logger;
import com.lornetor.myimageuploader.utils.Settings;
import com.lornetor.myimageuploader.utils.ThumbnailTask;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Owns the chooser and progress cards, the thumbnail pools and the shared static folder cache.
 * Uploads every selected item across all cached folders.
 */
public final class UploadController implements FileSelectionListener {
	private JPanel cardPanel = null;
	// contains file explorer.
	BrowserPanel chooser = null;
	// contains upload progress panel.
	private ProgressView progress = null;
	private CardLayout cardLayout = null;
	private boolean trialMode = true;
	private boolean limited = false;
	private Random random;
	// upload task.
	private ImageUploadTask uploader = null;
	// list of thumbnail futures; cancelled when another folder is shown.
	Vector futures = new Vector();
	// used to detect that another folder was selected meanwhile.
	volatile long folderToken = 0;
	// concurrent thumbnail loader.
	ThreadPoolExecutor executor = null;
	// schedules delayed folder loads.
	private ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor)
	Executors.newScheduledThreadPool(1);
	// Contains list of currently shown image items.
	Vector currentImages = new Vector();
	// Caches images vectors; the folder is the key. The scheduler thread adds folders while the
	// event thread iterates them.
	static ConcurrentHashMap folderCache = new ConcurrentHashMap();
	private MyImageUploader applet = null;
	private Localization messages = null;

	public UploadController(MyImageUploader applet) {
		this.random = new Random();
		this.applet = applet;
		// Three threads load thumbnails; the single scheduler thread runs delayed folder loads in
		// submission order.
		executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
		buildPanels();
	}

	private void buildPanels() {
		messages = Localization.getInstance();
		cardLayout = new CardLayout();
		cardPanel = new JPanel(cardLayout);
		chooser = new BrowserPanel(this);
		progress = new ProgressView(this);
		cardPanel.add(chooser, "chooserPanel");
		cardPanel.add(progress, "progressPanel");
		chooser.refreshTree();
	}

	public JPanel getPanel() {
		return cardPanel;
	}

	// shows chooser- / progress panel.
	public void showCard(String cardName) {
		// Compared by reference, so only the literal "progressPanel" matches. An equal string
		// built at runtime goes to the else branch.
		if (cardName == "progressPanel") {
			// Check upload limit.
			if (!checkUploadLimit()) {
				return;
			}

			// Start upload.
			cardLayout.show(cardPanel, cardName);
			// The progress card is shown before the upload starts.
			startUpload();
		} else {
			cardLayout.show(cardPanel, cardName);
		}
	}

	// enables or disables upload button.
	public final void setChooserBusy(boolean busy) {
		// busy is passed unchanged, so setChooserBusy(false) disables the upload button.
		chooser.setUploadEnabled(busy);
	}

	// returns false if number of images exceeds maximum.
	private boolean checkUploadLimit() {
		boolean answer = true;
		// most # of files.
		int max = Settings.getInt("maxFiles", -1);

		// check upload limit.
		if (trialMode || limited) {
			// In trial or limited mode the limit is capped at 3, e.g. 10 or -1 becomes 3, while 2
			// stays 2.
			if (max < 0 || max > 3) {
				max = 3;
			}
		}

		// show purchase dialog when in trial mode.
		JPanel optionPane = new JPanel();
		optionPane.setLayout(new GridLayout(5, 0));
		JLabel label1 = new JLabel("Sample Software");
		JLabel label2 = new JLabel("This version can upload a maximum of " + Integer.toString(
			3) + " files.");
		JLabel label3 = new JLabel("To remove this constraint buy the full version.");
		JLabel label4 = new JLabel();
		JButton buyButton = new JButton("www.sample-software.example");
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(buyButton, BorderLayout.WEST);
		panel.add(optionPane, BorderLayout.NORTH);
		optionPane.add(label1);
		optionPane.add(label4);
		optionPane.add(label2);
		optionPane.add(label3);
		// Prepare buy button action listener.
		buyButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent event) {
				try {
					applet.getAppletContext().showDocument(new URL("http://www.sample-software.example"), "_blank");
				} catch (MalformedURLException ex) {
					Logger.log("UploadActionListener", "actionPerformed", ex.toString(), ex);
				}
			}
		});

		// In trial mode this modal dialog appears on every upload attempt, before the count.
		if (trialMode) {
			JOptionPane.showMessageDialog(applet, panel);
		}

		// check max number of images.
		Iterator values = folderCache.values().iterator();
		int result = 0;

		while (values.hasNext()) {
			Vector list = (Vector)values.next();

			for (Iterator iter = list.iterator(); iter.hasNext();) {
				ImageItem item = (ImageItem) iter.next();

				if (item.isSelected()) {
					result++;
				}
			}
		}

		// refuse upload when too many images are selected.
		if (max != -1 && result > max) {
			String message = messages.getLabel("max_files");
			message = message.replaceFirst("<max_files>", String.valueOf(max));
			applet.showMessage(message, JOptionPane.INFORMATION_MESSAGE);
			// Takes the else branch of showCard, so this does not recurse.
			showCard("chooserPanel");
			answer = false;
		}

		return answer;
	}

	// clear all selections.
	public static void clearSelections() {
		Iterator values = folderCache.values().iterator();

		while (values.hasNext()) {
			Vector list = (Vector)values.next();

			for (Iterator iter = list.iterator(); iter.hasNext();) {
				ImageItem item = (ImageItem) iter.next();

				if (item.isSelected()) {
					item.setSelected(false);
				}
			}
		}
	}

	/**
	* Starts uploading the selected images and shows
	* the progress in the progress panel.
	*/
	private void startUpload() {
		// create upload task.
		uploader = new ImageUploadTask(progress);
		// The progress view receives the task before the upload starts.
		progress.setQueue(uploader);

		try {
			// build upload URL.
			URL url = buildUploadUrl();
			// Build selection list, and upload.
			Vector list = new Vector();
			Iterator values = folderCache.values().iterator();

			// Build vector;
			while (values.hasNext()) {
				Vector dir = (Vector)values.next();

				for (Iterator iter = dir.iterator(); iter.hasNext();) {
					ImageItem item = (ImageItem) iter.next();

					if (item.isSelected()) {
						list.add(item);
					}
				}
			}

			// upload images.
			uploader.upload(url, list);
			// reset timer and labels.
			progress.reset();
			progress.startTimer();
		} catch (MalformedURLException ex) {
			// With uploadURL missing or malformed, nothing is uploaded; the error is shown as for a
			// failed check of the address.
			Logger.log("Controller", "startUpload()", ex.toString(), ex);
			applet.onUploadError(9);
		}
	}

	// returns entire folder cache.
	public static Map getFolderCache() {
		return folderCache;
	}

	// java applet.destroy(); cleans resources.
	public final void shutdown() {
		// shutdownNow interrupts running thumbnail loads and drops queued folder loads.
		executor.shutdownNow();
		scheduler.shutdownNow();
	}

	// updates status bar with selected number of images and their size.
	public final void updateTotals() {
		long bytes = 0;
		int files = 0;

		// Loop list of folders and their files.
		Iterator cache = folderCache.values().iterator();

		while (cache.hasNext()) {
			Vector currentDir = (Vector)cache.next();

			// loop selected files in current folder.
			for (int index = 0; index < currentDir.size(); index++) {
				ImageItem item = (ImageItem)currentDir.elementAt(index);

				if (item.isSelected()) {
					// increase total counter.
					files++;
					// add file size to total of all bytes.
					bytes += item.getFile().length();
				}
			}
		}

		// display on status bar.
		String mask = messages.getLabel("total");
		// Fills the placeholders "<no_files>" and "<no_bytes>" of the "total" label.
		mask = mask.replaceAll("<no_files>", String.valueOf(files));
		mask = mask.replaceAll("<no_bytes>", ByteFormatter.format(bytes));
		BrowserPanel.setStatus(mask);
	}

	/**
	* Cancels all pending thumbnail loads.
	*/
	private void cancelPendingLoads() {
		for (int index = 0; index < futures.size(); index++) {
			Future future = (Future)futures.elementAt(index);
			// cancel(true) interrupts running loads; cancelling a finished future has no effect.
			future.cancel(true);
		}
	}

	/**
	* Clear the display images of all cached items.
	*/
	public final static void clearThumbnails() {
		Iterator values = folderCache.values().iterator();

		while (values.hasNext()) {
			Vector list = (Vector)values.next();

			for (int index = 0; index < list.size(); index++) {
				ImageItem item = (ImageItem)list.elementAt(index);
				item.setDisplayImage(null);
			}
		}
	}

	/**
	* Enable upload when folder cache contains selected images.
	*/
	public final void updateSelection() {
		Iterator values = folderCache.values().iterator();

		// loop directories;
		while (values.hasNext()) {
			Vector dir = (Vector)values.next();

			// loop selected files in current folder.
			for (int index = 0; index < dir.size(); index++) {
				ImageItem item = (ImageItem)dir.elementAt(index);

				if (item.isSelected()) {
					chooser.setUploadEnabled(true);
					return;
				}
			}
		}

		// Reached only when no cached item is selected.
		chooser.setUploadEnabled(false);
	}

	/**
	* Returns complete URL where images are sent to.
	*/
	private URL buildUploadUrl() throws MalformedURLException {
		// holds upload URL.
		URL url = null;
		// holds part of upload URL.
		String upload = Settings.getString("uploadURL", null);

		if (upload == null) {
			// A missing uploadURL is raised as MalformedURLException, so the caller's single catch
			// covers both cases.
			throw new MalformedURLException();
		}

		// complete upload URL.
		if (!upload.startsWith("http")) {
			url = new URL(applet.getCodeBase(), upload);
		} else {
			url = new URL(upload);
		}

		// return upload URL
		return url;
	}

	// returns the image items of the shown folder.
	public final Vector getCurrentImages() {
		return currentImages;
	}

	// sort list of image items by name.
	public final void sortImages(Vector images) {
		Comparator comparator = new Comparator() {
			public int compare(Object a, Object b) {
				return compareByName((ImageItem)a, (ImageItem)b);
			}

			private int compareByName(ImageItem currentImage1, ImageItem currentImage2) {
				// Compares lowercased names; the sort is stable, so names equal apart from case
				// keep their order.
				return currentImage1.getName().toLowerCase().compareTo(currentImage2.getName().toLowerCase());
			}
		};
		Collections.sort(images, comparator);
	}

	// the folder tree's pick; shows its images.
	public final void onFileSelected(File folder) {
		showThumbnails(folder);
	}

	// shows thumbnails of folder.
	public final void showThumbnails(final File folder) {
		// debug; time execution.
		long start = System.currentTimeMillis();
		// clear images of the previous folder.
		chooser.getFilePanel().clearImages();
		// Stop all thumbnail jobs.
		cancelPendingLoads();
		// Delete already cancelled tasks from queue.
		executor.purge();
		// Set folder token; a token is a randomly generated long value.
		folderToken = random.nextLong();
		// The delayed task keeps this copy; a later call changes folderToken, which tells the task
		// a newer folder was selected.
		final long finalFolderToken = folderToken;
		// Loads the folder after a short delay.
		scheduler.schedule(
				new Runnable() { 
					// Runs on the scheduler thread after 250 ms. Cached folders reuse their items
					// and queue loads only for missing thumbnails. New folders are listed, sorted,
					// queued and cached as a clone.
					public void run() {
						// Remove old images from list.
						currentImages.removeAllElements();
						chooser.getFilePanel().refreshView(true);
						
						// check if images are in cache.
						if (folderCache.containsKey(folder)) {
							Vector currentDir = (Vector)folderCache.get(folder);
							// loop thumbnails in current folder.
							
							for (int index = 0; index < currentDir.size(); index++) {
								ImageItem item = (ImageItem)currentDir.elementAt(index);
								Image thumbnail = item.getThumbnail();
								
								if (thumbnail == null) {
									// queue thumbnail load..
									ThumbnailTask task = new ThumbnailTask(chooser.getFilePanel(), item);
									Future future = executor.submit(task);
									futures.add(future);
								}
							}
							
							// Copies the cached items in, so the next removeAllElements leaves the
							// cache entry intact. The items are shared, so selections persist
							// across folders.
							currentImages.addAll(currentDir);
							chooser.getFilePanel().refreshView(true);
						} else {
							// Load files from disk.
							// create image filter.
							FileFilter filter = new FileFilter() {
								// Matches by lowercased path suffix, e.g. "PHOTO.JPG" is accepted.
								public final boolean accept(File file) {
									// accept png, bmp, jpg files.
									if (file.toString().toLowerCase().endsWith(".jpg")
											||file.toString().toLowerCase().endsWith(".jpeg")
											|| file.toString().toLowerCase().endsWith(".bmp")
											|| file.toString().toLowerCase().endsWith(".png")) {
										return true;
									} else if (file.toString().toLowerCase().endsWith(".gif") &&
											(System.getProperty("java.specification.version").equalsIgnoreCase("1.4")
											|| System.getProperty("java.specification.version").equalsIgnoreCase("1.5"))) {
										// if user has defined maximum size
										int maxHeight = Settings.getInt("maxUploadImageHeight", -1);
										int maxWidth = Settings.getInt("maxUploadImageWidth", -1);
										int maxThumbnailHeight = Settings.getInt("maxUploadThumbnailHeight", -1);
										int maxThumbnailWidth = Settings.getInt("maxUploadThumbnailWidth", -1);
										
										// on Java 1.4 and 1.5 GIF files are only accepted when no resizing is configured.
										if (maxHeight == -1 && maxWidth == -1 && maxThumbnailHeight == -1 &&
												maxThumbnailWidth == -1) {
											return true;
										} else {
											return false;
										}
									} else if (file.toString().toLowerCase().endsWith(".gif")) {
										return true;
									} else {
										return false;
									}
								}
							};
							
							// load files.
							final File[] files = folder.listFiles(filter);
							
							// An unreadable or vanished folder lists as null and shows no images.
							if (files == null) {
								return;
							}
							
							// Abort when a new folder is selected.
							if (folderToken != finalFolderToken) {
								// Checked after the slow listing, so a newer selection discards
								// this result before anything is shown or cached.
								return;
							}
							
							// add files to list.
							for (int index = 0; index < files.length; index++) {
								ImageItem item = new ImageItem(files[index]);
								currentImages.add(item);
							}
							
							sortImages(currentImages);
							chooser.getFilePanel().refreshView(true);
							
							// add thumbnail load job.
							for (int index = 0; index < currentImages.size(); index++) {
								// break when a new folder is selected.
								if (folderToken != finalFolderToken) {
									// The folder is still cached after a break. Its items without
									// thumbnails get load jobs the next time it is shown.
									break;
								}
								
								// add thumbnail job to concurrent executor queue.
								ImageItem item = (ImageItem)currentImages.elementAt(index);
								ThumbnailTask task = new ThumbnailTask(chooser.getFilePanel(), item);
								Future future = executor.submit(task);
								futures.add(future);
							}
							
							// save folder to cache.
							folderCache.put(folder, currentImages.clone());
						}
					}
		}, 250, TimeUnit.MILLISECONDS);
		// debug; time execution.
		
		if (Settings.getBoolean("debug", false)) {
			long stop = System.currentTimeMillis();
			// Measures only scheduling, since the folder load runs later.
			Logger.log(getClass().getName(), "showThumbnailsOfFolder()", stop - start + " ms.", null);
		}
	}
	
	public final void cancelUpload() {
		// Cancels the running upload task. uploader is null until the first upload starts.
		uploader.cancel();
	}
	
	public JApplet getApplet() {
		return applet;
	}
	
	public final void onUploadFinished() {
		int status = uploader.getStatus();
		// Status 0 means success; any other value is passed on as the error code.
		if (status == 0) {
			applet.onUploadSuccess();
		} else {
			applet.onUploadError(status);
		}
	}
}
