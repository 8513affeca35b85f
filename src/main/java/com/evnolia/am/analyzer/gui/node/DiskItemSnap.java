/*
 * Builds a popup menu for one disk row: a bold title naming the disk, then items added by the
 * caller. Each item's clicks come back to this listener, which opens a single-disk frame or a fix
 * dialog for the disk. Call addItemToMenu() before start(), since start() only shows the menu as
 * built so far.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.FilteredItemSnap;
import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

/**
 * Carries a disk's device name and its UCB number into the shared filtered-item row base class,
 * through the superclass constructor.
 */
public class DiskItemSnap extends FilteredItemSnap
{
/**
 * Built once, when the class is loaded, from the session's image at index YELLOW_NODE, so a
 * session must already exist by then.
 */
static AM_ImageIcon kaUnconfiguredIcon = new AM_ImageIcon( AnalyzerSession.getSession( ).getImageByIndex( AnalyzerConstants.YELLOW_NODE ) );

public DiskItemSnap( int mzUCB, String maDeviceName )
{
super( maDeviceName, mzUCB );
}

/**
 * Any call to this base version throws, so a subclass must supply the cell label for each template
 * and column.
 */
@Override
protected AM_JLabel pickSchemeAndFill( TemplateItemInFT maTemplate, int mzNaturalCol )
/** separate routine so that the deriving leafclass for the tab can override it */
{
throw new Error( "must have override in VMSDiskTab private class" );
}

} // end of class
