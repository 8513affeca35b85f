package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_UnfairSplit;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JSplitPane;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.UtilCalc;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Vertically split tab: an upper panel and a lower table, each in a scroll pane wrapped by an
 * AM_UnfairSplit. The starting divider fraction is applied once, after the first layout that
 * happens while the tab is showing.
 */
public class SplitMultiViewTab
    extends AM_JSplitPane
{

    /**
     * View number given with the stub table, before any real view has been chosen.
     */
    protected static final int NO_COLUMN_VIEW       = 0;

    protected ContentProxy aNodeRef;
    protected NodeFrame    aNodeFrame;
    
    protected AM_JScrollPane aUpperRegionShell;
    protected AM_JPanel      aUpperRegion;
    protected int            zUpperActiveView;
    //-- the next two are for the initial divider location workaround
    private   double         zFirstDividerFrac;
    private   boolean        zValidateIsFirst;
    protected boolean        zTabIsShowing;

    protected AM_JScrollPane aLowerRegionShell;
    protected AM_JComponentTag   aLowerRegion;
    protected int            zActiveView;

    protected UtilCalc       aUC;
    protected FormatDecimal  aFDec;
    protected FormatInteger  aFInt;

    private AM_JScrollPane   saveUpperRegionShell;
    private AM_JScrollPane   saveLowerRegionShell;
    
    private AM_UnfairSplit   faUpperGreedSuppressor;
    private AM_UnfairSplit   faLowerGreedSuppressor;

    //-- **************************************************************************
    //-- ************************ CONSTRUCTORS: ***********************************
    //-- **************************************************************************

    private Component savedTopComponent = null;
    public SplitMultiViewTab(ContentProxy maNodeRef, NodeFrame maNodeFrame, int maSplitFactor) {
        super();
        setOrientation(0); // vertical split

        aNodeRef     = maNodeRef;
        aNodeFrame   = maNodeFrame;

        // The split factor is a percentage of the upper part, and only 1..99 is accepted; 30 gives
        // 0.30. Values of 0, 100 or negative fall back to 0.5.
        if ((1 <= maSplitFactor) && (maSplitFactor <= 99)) {
            zFirstDividerFrac = maSplitFactor * 1.0 / 100.0;
        } else {
            zFirstDividerFrac = 0.5; // a 50/50 default split
        }
        // Stays true until a validation happens while zTabIsShowing is true. The divider fraction
        // is then applied once.
        zValidateIsFirst  = true;
        zTabIsShowing     = false;

        // --- Establish the default font:
        setFont(AnalyzerFonts.kaDefaultFont);

        // --- Setup the UPPER REGION with dummy content; replaced through setUpperRegion():
        aUpperRegionShell = new AM_JScrollPane();
        aUpperRegion = new AM_JPanel();
        AM_JLabel faUpperDummy = new AM_JLabel("upper part of split tab");
        aUpperRegion.add(faUpperDummy);
        aUpperRegionShell.setViewportView(aUpperRegion);
        faUpperGreedSuppressor = new AM_UnfairSplit(4, null, aUpperRegionShell);
        faUpperGreedSuppressor.setBorder(AM_BorderFactory.createEmptyBorder());
        setTopComponent(faUpperGreedSuppressor);

        // --- Setup the LOWER REGION with a Table of stub headers:
        aLowerRegionShell = new AM_JScrollPane();
        
        String[] aStubHeaders = { "no", "table", "to", "show" };
        // The stub table becomes the first lower region; this call also sets zActiveView to
        // NO_COLUMN_VIEW.
        aLowerRegion = null;
        setLowerRegion(new FilteredTable(new AM_AsyncTableModel(aStubHeaders), aNodeFrame),
                                         NO_COLUMN_VIEW);

        // Wraps exactly this scroll pane instance, because the replace and restore methods swap it
        // by identity through removeWeakPart and setWeakPart.
        faLowerGreedSuppressor = new AM_UnfairSplit(4, null, aLowerRegionShell);
        faLowerGreedSuppressor.setBorder(AM_BorderFactory.createEmptyBorder());
        setBottomComponent(faLowerGreedSuppressor);

        // --- Set a compensating border:
        setBorder(AM_JTabbedPane.makeCompensatingBorder(4, 1));
        // The divider is drawn 2 pixels thinner than the look-and-feel default.
        setDividerSize(getDividerSize() - 2);

        aUC       = new UtilCalc(); // to use a single one of these
        aFDec     = new FormatDecimal();
        aFInt     = new FormatInteger();
    }

    //-- **************************************************************************
    //-- ************************ UPPER-REGION METHODS: ***************************
    //-- **************************************************************************
    protected void setUpperRegion(AM_JPanel maNewUpper, int mzViewNumber) {
        if (null == maNewUpper) { return; } // guard against corruption
        // The EDT is enforced only once the tab is visible, so content can be set up earlier from
        // another thread.
        if (isVisible()) { EventDispatchLock.assertCurrentThreadIsEDT(); } // verify thread access

        AM_JPanel faOldUpper = aUpperRegion; // remember the component we're replacing (no use for it now);
        aUpperRegion = maNewUpper;

        zUpperActiveView = mzViewNumber;
        aUpperRegionShell.setViewportView(aUpperRegion);
        if (isVisible()) { // when not realized just wait until it is realized:
            // force the new content visible and relayout:
            aUpperRegion.setVisible(true);
            updateDynamicLayout();
        }
    }


    //-- **************************************************************************
    //-- ************************ LOWER-REGION METHODS: ***************************
    //-- **************************************************************************
    protected void setLowerRegion(AM_JComponentTag maNewLower, int mzViewNumber) {
        if (null == maNewLower) { return; } // guard against corruption
        if (isVisible()) { EventDispatchLock.assertCurrentThreadIsEDT(); } // verify thread access

        AM_JComponentTag faOldLower = aLowerRegion; // remember the component we're replacing (no use for it now);
        aLowerRegion = maNewLower;

        zActiveView = mzViewNumber;
        aLowerRegionShell.setViewportView(AM_JComponent.cast(aLowerRegion));
        if (isVisible()) { // when not realized just wait until it is realized:
            // force the new content visible and relayout:
            AM_JComponent.cast(aLowerRegion).setVisible(true);
            updateDynamicLayout();
        }
    }

    //-- **************************************************************************
    //-- ********************* SCROLL-AREA-REPLACEMENT METHODS: *******************
    //-- **************************************************************************
    // --- The current scroll area is saved and replaced with a new one;
    //     the restore methods put the saved one back:
    protected void replaceUpperScrollArea() {
        // Only one shell is kept. A second replace without a restore overwrites it, and the first
        // shell is no longer reachable from here.
        saveUpperRegionShell = aUpperRegionShell;
        faUpperGreedSuppressor.removeWeakPart(aUpperRegionShell);
        aUpperRegionShell = new AM_JScrollPane();
        faUpperGreedSuppressor.setWeakPart(aUpperRegionShell);
    }

    protected void restoreUpperScrollArea() {
        // Does nothing if no replace happened. The saved shell is not cleared, so a repeated
        // restore installs the same shell again.
        if (saveUpperRegionShell != null) {
            faUpperGreedSuppressor.removeWeakPart(aUpperRegionShell);
            aUpperRegionShell = saveUpperRegionShell;
            faUpperGreedSuppressor.setWeakPart(aUpperRegionShell);
        }
    }

    protected void replaceLowerScrollArea() {
        saveLowerRegionShell = aLowerRegionShell;
        faLowerGreedSuppressor.removeWeakPart(aLowerRegionShell);
        aLowerRegionShell = new AM_JScrollPane();
        faLowerGreedSuppressor.setWeakPart(aLowerRegionShell);
    }

    protected void restoreLowerScrollArea() {
        if (saveLowerRegionShell != null) {
            faLowerGreedSuppressor.removeWeakPart(aLowerRegionShell);
            aLowerRegionShell = saveLowerRegionShell;
            faLowerGreedSuppressor.setWeakPart(aLowerRegionShell);
        }
    }

    /**
     * Sets a new active view; does nothing here, subclasses override.
     */
    public void switchView(int mzViewNum) {
        // SUBCLASSES OVERRIDE:
    }

    //-- **************************************************************************
    //-- ********************* REVALIDATION METHODS: ******************************
    //-- **************************************************************************

    @Override
    protected void validateTree() {
        // Layout runs first, so the pane has its real size before the check below.
        super.validateTree();

        // Cheap unlocked pre-check. The flag is tested again under the lock, so only one caller
        // schedules the divider fix.
        if (zValidateIsFirst) {
            boolean fzNeedWorkaround = false;
            synchronized(this) {
                // If the tab is not yet showing, the flag stays true and the check repeats on the
                // next validation.
                fzNeedWorkaround  = zValidateIsFirst && zTabIsShowing;  // answer depends on both flags
                if (fzNeedWorkaround) {
                    zValidateIsFirst     = false; // about to do it, so don't do it again
                }
            }
            if (fzNeedWorkaround) {
                // Wait for the next idle moment after layout completes, and then
                // re-apply the initial divider location:
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        fix_bug_4182558();
                    }
                } );
            }
        }
    }

    // Re-applies the initial divider location, optionally reporting it:
    void fix_bug_4182558() {
        if (LibParameters.get_KNOWN_ANOMALIES_FLG()) {
            System.out.println("SMVT.fix_bug_4182558()");
        }
        // The fraction is applied to the current height less the divider size. For example, 0.30
        // of about 400 pixels puts the divider near 120.
        setDividerLocation(zFirstDividerFrac);
    }

    @Override
    protected void finalize()
        throws Throwable
    {
        super.finalize();
    }
    
}
