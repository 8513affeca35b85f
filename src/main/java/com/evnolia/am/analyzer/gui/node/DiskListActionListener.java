/*
 * Builds a popup menu for one disk row: a bold title naming the disk, then items added by the
 * caller. Each item's clicks come back to this listener, which opens a single-disk frame or a fix
 * dialog for the disk. Call addItemToMenu() before start(), since start() only shows the menu as
 * built so far.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EnumMap;

import javax.swing.SwingConstants;

public class DiskListActionListener implements ActionListener, AnalyzerConstants
{
	// constant  ================================================

	public enum MenuItem
		{ TITLE, DISPLAY, FIX_OPTIONS };

	// member data ==============================================
	private MouseEvent aPopupEvent;
	/**
	 * Supplies aResourceName for the title and actions, and zResourceID, which is narrowed to int
	 * when passed on.
	 */
	private DiskItemSnap aItemSnap;
	private int zHitColumn;
	private NodeExplorer aParentExplorer;
	private ContentProxy aNodeRef;
	private AM_JFrame aFrame     ;          // where fix dialog should center
	private AM_JPopupMenu aOurMenu   ;
	private EnumMap<MenuItem,AM_BasicMenuItem> vItems;

	/**
	 * Decides whether DISPLAY and FIX_OPTIONS items are enabled when they are added; nothing shown
	 * here sets it after the constructor.
	 */
	private boolean zDiskIsViewable;

	// constructors ==============================================
	public DiskListActionListener ( MouseEvent maPopupEvent, DiskItemSnap maItemSnap, int mzHitColumn, NodeExplorer maParentExplorer, AM_JFrame maFrame )
	{
		aPopupEvent = maPopupEvent;
		aItemSnap = maItemSnap;
		zHitColumn = mzHitColumn;
		aParentExplorer = maParentExplorer;
		aNodeRef = maParentExplorer.getNodeRef();
		aFrame = maFrame;

		aOurMenu = new AM_JPopupMenu( );
		AM_BasicMenuItem faTitleItem = null;
		// The title reads as the disk name plus a colon, for example "DKA100:".
		faTitleItem = new AM_BasicMenuItem( aItemSnap.aResourceName + ":" );
		faTitleItem.setHorizontalTextPosition( SwingConstants.CENTER );
		faTitleItem.setFont( AnalyzerFonts.kaSmallTitleFont );
		faTitleItem.setEnabled( true );
		aOurMenu.add( faTitleItem );
		aOurMenu.addSeparator( );

		vItems = new EnumMap<MenuItem,AM_BasicMenuItem>( MenuItem.class );
		// Recording TITLE here makes any later addItemToMenu(TITLE, ...) throw as a duplicate.
		vItems.put( MenuItem.TITLE, faTitleItem );

		zDiskIsViewable = true; //until further notice
	}

	// public methods ===========================================
	public void addItemToMenu( MenuItem mzItemKind, String maItemText, AM_ImageIcon maEnabledIcon, AM_ImageIcon maDisabledIcon )
	{
		boolean fzIsEnabled = false;
		AM_ImageIcon faIconToUse = null;
		// Each kind may appear only once, because the map holds a single item per kind.
		if ( vItems.containsKey( mzItemKind ) )
			{
			throw new Error( "menu already has item #" + mzItemKind );
			}
		switch ( mzItemKind )
			{
			// Only these kinds can be enabled, and only while the disk is viewable; any other kind
			// stays disabled and gets the disabled icon.
			case DISPLAY :     // display disk frame
			case FIX_OPTIONS : // invoke dialog to suggest a fix for a problem disk
				fzIsEnabled = zDiskIsViewable;
			break;
			}
		if ( fzIsEnabled )
			{
			faIconToUse = maEnabledIcon;
			}
			else
			{
			faIconToUse = maDisabledIcon;
			}
		// The kind travels with the item so actionPerformed can dispatch on it rather than on the
		// visible text.
		AM_BasicMenuItem faNewItem = new PopupItem( mzItemKind, "  " + maItemText, faIconToUse );
		faNewItem.setEnabled( fzIsEnabled );
		faNewItem.setFont( AnalyzerFonts.kaDefaultFont );
		faNewItem.addActionListener ( this );
		vItems.put( mzItemKind, faNewItem );
		aOurMenu.add( faNewItem );
	}

	/**
	 * A menu item that remembers which MenuItem kind it is.
	 */
	class PopupItem extends AM_BasicMenuItem
	{
		MenuItem zItemKind;

		public PopupItem( MenuItem mzItemKind, String maItemText, AM_ImageIcon maIcon )
		{
			super( maItemText, maIcon );
			zItemKind = mzItemKind;
		}
	}

	public void start( )
	{
		aOurMenu.show ( aPopupEvent.getComponent( )
		           , aPopupEvent.getX( )
		           , aPopupEvent.getY( )
		           );
	}

	public void doDisplayAction( int mzModelColumn )
	{
		AM_BasicMenuItem faItem = vItems.get( MenuItem.DISPLAY );
		// Beeps only when a DISPLAY item exists and is disabled; if no DISPLAY item was ever
		// added, the frame is still opened.
		if ( null != faItem && !faItem.isEnabled( ) )
			{ // flag is false
			Toolkit.getDefaultToolkit( ).beep( );     // beep
			}
			else
			{
			aParentExplorer.createSingleDiskFrame( aItemSnap.aResourceName, (int)aItemSnap.zResourceID, aPopupEvent );
			}
	}

	private void doFixOptionsAction( )
	{
		AM_BasicMenuItem faItem = vItems.get( MenuItem.FIX_OPTIONS );
		// Relies on a FIX_OPTIONS item being in the map, which holds when the call comes from that
		// item's click.
		if ( faItem.isEnabled( ) )
			{ // flag is set
			// The dialog is constructed with the session, its availability info, the explorer, the
			// disk name and number, and the frame to center on.
			VMSFixDialog faFixDialog = new VMSFixDialog( AnalyzerSession.getSession( )
			                                           , AnalyzerSession.getSession( ).getAvailManInfoObj( )
			                                           , aParentExplorer, aItemSnap.aResourceName, (int)aItemSnap.zResourceID, aFrame );
			}
			else
			{ // flag is cleared, option was disabled
			Toolkit.getDefaultToolkit( ).beep( );         // beep
			}
	}

	public void actionPerformed( ActionEvent maE )
	{
		Object faHitItem_raw = maE.getSource( );
		// Only PopupItem sources carry a kind, so any other source is ignored.
		if ( !(faHitItem_raw instanceof PopupItem) )
			{
			return;
			}
		PopupItem faHitItem = (PopupItem) faHitItem_raw;
		switch ( faHitItem.zItemKind )
			{
			case DISPLAY :
				doDisplayAction( zHitColumn );
			break;
			case FIX_OPTIONS :
				doFixOptionsAction( );
			break;
			}
	}

}
