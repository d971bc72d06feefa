/*
 * Renders each list or combo-box entry, which must be a FileItem, with the system icon of its file
 * and its display name as both text and tooltip; one JFileChooser per renderer is kept only to
 * reach its FileSystemView.
 */
package com.lornetor.myimageuploader.ui.tree;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public final class FileCellRenderer
	extends BasicComboBoxRenderer
{
	private JFileChooser fileChooser = null;
	
	public FileCellRenderer()
	{
		fileChooser = new JFileChooser();
	}

	public final Component getListCellRendererComponent( JList list, 
														 Object value, 
														 int index, 
														 boolean isSelected, 
														 boolean cellHasFocus ) 
	{
		// The superclass sets selection colours and font first; the icon and text set after it
		// replace its defaults.
		super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
		FileItem item = (FileItem)value;
		Icon icon = fileChooser.getFileSystemView().getSystemIcon( item.getFile() );
		setIcon( icon );
		setText( item.getDisplayName() );
		setToolTipText( item.getDisplayName() );
		return this;
	}
}
