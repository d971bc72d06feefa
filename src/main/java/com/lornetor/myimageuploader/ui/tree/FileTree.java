/*
 * Shows a lazily loaded folder tree, rooted at the user's home directory or at a file given later,
 * and reports the selected node's File to the owning FileSelectionListener. Each node holds a
 * File, and a node's children are listed only when it is built as root or expanded.
 * insertChildNodes adds entries the FileFilter accepts that are not yet present, then drops
 * children whose files no longer exist. Every change goes through the shared treeModel so the view
 * updates, and with the debug setting on each step logs its time in milliseconds.
 */
package com.lornetor.myimageuploader.ui.tree;

import com.lornetor.myimageuploader.FileSelectionListener;
import com.lornetor.myimageuploader.utils.FileComparator;
import com.lornetor.myimageuploader.utils.FileFilter;
import com.lornetor.myimageuploader.utils.Logger;
import com.lornetor.myimageuploader.utils.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public final class FileTree
	extends JTree
	implements TreeExpansionListener, TreeSelectionListener
{
	private FileComparator fileComparator = new FileComparator();
	
	private FileFilter fileFilter = new FileFilter();
	
	private FileSelectionListener owner = null;
	
	/**
	 * Set in the constructor before any insert, since insertFolders and removeFileNodes change
	 * nodes only through this model.
	 */
	private DefaultTreeModel treeModel = null;
	
	public FileTree( FileSelectionListener owner )
	{
		this.owner = owner;
		setShowsRootHandles( true );
		putClientProperty( "JTree.lineStyle", "Angled" );
		getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
		addTreeExpansionListener( this );
		addTreeSelectionListener( this );
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// A node left with no children after expansion becomes a leaf; this keeps it drawn with
		// the directory icon.
		renderer.setLeafIcon( UIManager.getDefaults().getIcon( "FileView.directoryIcon" ) );
		this.setCellRenderer( renderer );
		File homeDirectory = new File( System.getProperty( "user.home" ) );
		// A bare root is installed first so treeModel exists when insertChildNodes runs; it is
		// then swapped for the filled root.
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode( homeDirectory );
		treeModel = new DefaultTreeModel( rootNode );
		this.setModel( treeModel );
		rootNode = createRootNode( homeDirectory );
		insertChildNodes( rootNode );
		treeModel.setRoot( rootNode );
	}
	
	public final void selectRoot()
	{
		setSelectionRow( 0 );
		requestFocus();
	}
	
	/**
	 * Labels nodes with the platform display name; a node whose user object is not a File shows an
	 * empty string.
	 */
	public final String convertValueToText( Object value, 
										    boolean selected, 
	                                      	boolean expanded, 
	                                      	boolean leaf, 
	                                      	int row, 
	                                      	boolean hasFocus )
	{
		String text = "";
		FileSystemView fsv = FileSystemView.getFileSystemView();
		Object userObject = ( (DefaultMutableTreeNode)value ).getUserObject();
		if ( userObject instanceof File )
		{
			File file = (File)userObject;
			text = fsv.getSystemDisplayName( file );
			
			// Only the root row falls back to type description plus path when the display name is
			// blank, as FileItem does, so a drive root C:\ ends in " (C:)".
			if ( row == 0 )
			{
				if ( text == null || text.trim().equals( "" ) )
				{
					text = fsv.getSystemTypeDescription( file );
					String path = file.getPath();
					if ( path.endsWith( "\\" ) )
					{
						path = path.substring( 0, path.length() - 1 );
					}
					text += " (" + path + ")";
				}
			} else
			{
				text = fsv.getSystemDisplayName( file );
			}
		}
		return text;
	}
	
	/**
	 * Wraps the file in a childless node; its children come later from insertChildNodes.
	 */
	private static DefaultMutableTreeNode createRootNode( File rootFile )
	{
		long start = System.currentTimeMillis();
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode( rootFile );
		if ( Settings.getBoolean( "debug", false ) )
		{
			long end = System.currentTimeMillis();
			Logger.log( "FileTree", "createRootNode(File file)", ( end - start ) + " ms.", null );
		}
		return rootNode;
	}

	/**
	 * Lists the parent's File through fileFilter, sorts with fileComparator and keeps each file
	 * not equal to an existing child's File, so repeated expansion adds only new entries. A null
	 * listing, as for a non-directory or unreadable folder, yields an empty list. Each file scans
	 * all children, so cost grows with files times children.
	 */
	private ArrayList getFilesToBeInserted( DefaultMutableTreeNode parent )
	{
		long start = System.currentTimeMillis();
		File parentFile = (File)parent.getUserObject();
		File[] files = parentFile.listFiles( fileFilter );
		ArrayList filesToBeInserted = new ArrayList();
		if ( files != null )
		{
			Arrays.sort( files, fileComparator );
			for ( int i=0; i < files.length; i++ )
			{
				Enumeration children = parent.children();
				boolean found = false;
				while ( children.hasMoreElements() )
				{
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)children.nextElement();
					File file = (File)node.getUserObject();
					if ( file.equals( files[i] ) )
					{
						found = true;
						break;
					}
				}
				if ( !found )
				{
					filesToBeInserted.add( files[i] );
				}
			}
		}
		if ( Settings.getBoolean( "debug", false ) )
		{
			long end = System.currentTimeMillis();
			Logger.log( "FileTree", "getFilesToBeInserted()", ( end - start ) + " ms.", null );
		}
		return filesToBeInserted;
	}
	
	/**
	 * Replaces the whole tree with one rooted at rootFile, fills its first level, then selects the
	 * root so the owner is told through valueChanged.
	 */
	public final void setRootFile( File rootFile )
	{
		DefaultMutableTreeNode rootNode = createRootNode( rootFile );
		insertChildNodes( rootNode );
		treeModel.setRoot( rootNode );
		setSelectionRow( 0 );
		requestFocus();
	}

	private static DefaultMutableTreeNode getNode( TreePath path )
	{
		return ( (DefaultMutableTreeNode)path.getLastPathComponent() );
	}

	/**
	 * Insertion runs before removal, so new files are placed among the existing children and stale
	 * ones are pruned afterwards.
	 */
	private void insertChildNodes( DefaultMutableTreeNode parent )
	{
		long start = System.currentTimeMillis();
		ArrayList filesToBeInserted = getFilesToBeInserted( parent );
		insertFolders( parent, filesToBeInserted );
		removeFileNodes( parent, treeModel );
		if ( Settings.getBoolean( "debug", false ) )
		{
			long end = System.currentTimeMillis();
			Logger.log( "FileTree", "insertChildNodes()", ( end - start ) + " ms.", null );
		}
	}

	/**
	 * Inserts each file before the first child whose name compares greater ignoring case: with
	 * children a and c and new file B, a counts so index becomes 1, c is greater, so B goes in at
	 * 1.
	 */
	private void insertFolders( DefaultMutableTreeNode parent, ArrayList filesToBeInserted )
	{
		long start = System.currentTimeMillis();
		if ( filesToBeInserted != null && filesToBeInserted.size() > 0 )
		{
			for ( int i=0; i < filesToBeInserted.size(); i++ )
			{
				File file = (File)filesToBeInserted.get( i );
				int index = 0;
				boolean inserted = false;
				Enumeration children = parent.children();
				while ( children.hasMoreElements() )
				{
					DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)children.nextElement();
					File childFile = (File)childNode.getUserObject();
					if ( childFile.getName().compareToIgnoreCase( file.getName() ) <= 0 )
					{
						index++;
					} else
					{
						DefaultMutableTreeNode node = new DefaultMutableTreeNode( file );
						// Each new node gets a placeholder child so the tree shows an expand
						// handle and fires treeExpanded before the folder has been listed.
						node.add( new DefaultMutableTreeNode( new File( "" ) ) );
						treeModel.insertNodeInto( node, parent, index );
						inserted = true;
						break;
					}
				}
				if ( !inserted )
				{
					DefaultMutableTreeNode node = new DefaultMutableTreeNode( file );
					node.add( new DefaultMutableTreeNode( new File( "" ) ) );
					// No child compared greater, so the file goes at the end.
					treeModel.insertNodeInto( node, parent, parent.getChildCount() );
				}
			}
		}
		if ( Settings.getBoolean( "debug", false ) )
		{
			long end = System.currentTimeMillis();
			Logger.log( "FileTree", "insertFolders()", ( end - start ) + " ms.", null );
		}
	}
	
	/**
	 * Removes, through the model so listeners are told, each child whose File no longer exists.
	 */
	private static void removeFileNodes( DefaultMutableTreeNode parent, DefaultTreeModel treeModel )
	{
		long start = System.currentTimeMillis();
		for ( int i=0; i < parent.getChildCount(); i++ )
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)parent.getChildAt( i );
			Object object = child.getUserObject();
			if ( object instanceof File )
			{
				File file = (File)object;
				if ( !file.exists() )
				{
					treeModel.removeNodeFromParent( child );
					// the following child moved into this index
					i--;
				}
			}
		}
		if ( Settings.getBoolean( "debug", false ) )
		{
			long end = System.currentTimeMillis();
			Logger.log( "FileTree", "removeFileNodes()", ( end - start ) + " ms.", null );
		}
	}

	/**
	 * Collapsing keeps the loaded children; they are refreshed on the next expansion.
	 */
	public final void treeCollapsed( TreeExpansionEvent expansionEvent )
	{
	}

	/**
	 * Every expansion lists the folder again, adding new entries and dropping vanished ones.
	 */
	public final void treeExpanded( TreeExpansionEvent expansionEvent )
	{
		long start = System.currentTimeMillis();
		DefaultMutableTreeNode node = getNode( expansionEvent.getPath() );
		insertChildNodes( node );
		if ( Settings.getBoolean( "debug", false ) )
		{
			long end = System.currentTimeMillis();
			Logger.log( "FileTree", "treeExpanded()", ( end - start ) + " ms.", null );
		}
	}

	/**
	 * Passes the File of the event's path to the owner; the cast requires every node to hold a
	 * File.
	 */
	public final void valueChanged( TreeSelectionEvent selectionEvent )
	{
		TreePath path = selectionEvent.getPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
		File selectedFile = (File)node.getUserObject();
		owner.onFileSelected( selectedFile );
	}
}
