package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.custom.AM_TemplateRowInTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Color;

import javax.swing.JTable;

/**
 * One set of labels is shared by every cell; setSchemeUsing picks which one paints the current
 * cell, so all per-cell state is set on each call.
 */
public class TemplateItemInFT
    extends AM_TemplateRowInTable
{
    // --- The actual CELL-RENDERING components:
    protected IconAndNameLabel aIconAndName;
    protected AM_JLabel aCounterValue;
    // Additional columns are rendered with these:
    protected AM_JLabel aStringLeftValue;
    protected AM_JLabel aStringCenterValue;
    protected AM_JLabel aStringRightValue;
    protected AM_JLabel aRC_Value;

    // --- How to get at the actual CELL-RENDERING components:
    public AM_JLabel getIconAndName()      { return aIconAndName  ; }
    public AM_JLabel getCounterValue()     { return aCounterValue ; }
    public AM_JLabel getStringLeftValue()  { return aStringLeftValue ; }
    public AM_JLabel getStringCenterValue(){ return aStringCenterValue ; }
    public AM_JLabel getStringRightValue() { return aStringRightValue; }

    // --- The colors for META-MESSAGE formatting:
    protected Color  aNormalColor = Color.black;
    protected Color  aExceptionColor = Color.red;

    //-- **************************************************************************
    //-- ************************ CONSTRUCTORS: ***********************************
    //-- **************************************************************************

    public TemplateItemInFT() {
        // borders are set explicitly with setBorder():
        aIconAndName    = new IconAndNameLabel();
        aIconAndName.setHorizontalAlignment(AM_JLabel.LEFT);
        aIconAndName.setBorder(new AM_EmptyBorder(1,4,2,1));
        aIconAndName.setFont(AnalyzerFonts.kaMonospacedFont); // --- set font explicitly, coz input is variable

        aCounterValue   = new AM_JLabel();
        aCounterValue.setHorizontalAlignment(AM_JLabel.RIGHT);
        aCounterValue.setBorder(new AM_EmptyBorder(1,0,2,4));
        aCounterValue.setFont(AnalyzerFonts.kaMonospacedFont); // --- set font explicitly, coz input is variable

        aStringLeftValue= new AM_JLabel();
        aStringLeftValue.setHorizontalAlignment(AM_JLabel.LEFT);
        aStringLeftValue.setBorder(new AM_EmptyBorder(1,4,2,0));
        aStringLeftValue.setFont(AnalyzerFonts.kaMonospacedFont); // --- set font explicitly, coz input is variable

        aStringCenterValue = new AM_JLabel();
        aStringCenterValue.setHorizontalAlignment(AM_JLabel.CENTER);
        aStringCenterValue.setBorder(new AM_EmptyBorder(1,1,1,1));
        aStringCenterValue.setFont(AnalyzerFonts.kaMonospacedFont); // --- set font explicitly, coz input is variable

        aStringRightValue =new AM_JLabel();
        aStringRightValue.setHorizontalAlignment(AM_JLabel.RIGHT);
        aStringRightValue.setBorder(new AM_EmptyBorder(1,0,2,4));
        aStringRightValue.setFont(AnalyzerFonts.kaMonospacedFont); // --- set font explicitly, coz input is variable

        aRC_Value       = new AM_JLabel();
        aRC_Value.setHorizontalAlignment(AM_JLabel.RIGHT);
        // no border set here, so this label runs flush
        aRC_Value.setFont(AnalyzerFonts.kaMonospacedFont); // --- set font explicitly, coz input is variable


        // CRITICAL FINAL STEP: install the default scheme as a catch-all:
        aCellScheme     = new AM_JPanel();
        aCellScheme.setBorder(new AM_EmptyBorder(1,2,1,2));
    }

    //-- **************************************************************************
    //-- ******************** PROTECTED INSTANCE METHODS: *************************
    //-- **************************************************************************
    // --- Last step of rendering:
    @Override
    protected void setSchemeUsing(JTable maTable, AM_AsyncTableRow maValue,
                                  boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn)
    {
        // A null snapshot fails the instanceof test below and ends in the [r,c] fallback.
        AM_DataSnapshot aThisSnap = maValue.getCurrentSnap();
        // Cleared so the component chosen for a previous cell is never reused by mistake.
        aCellScheme = null; // reset; chosen below


        // --- If it is a FilteredItemSnap, consider what to put in the cell:
        if (aThisSnap instanceof FilteredItemSnap) {
            FilteredItemSnap aSnapInFT = (FilteredItemSnap) aThisSnap;

            // --- ask if the FilteredItemSnap has something for this cell:
            aCellScheme = aSnapInFT.getScheme(this,
                                              maTable, mzIsSelected, mzHasFocus, mzRow, mzColumn);
            // The special-scheme lookup is tried only for a FilteredTable, and only when getScheme
            // returned nothing.
            if (null == aCellScheme
                && maTable instanceof FilteredTable) {
                // Table column 0 is requested as column 1.
                AM_JComponentTag faExoticScheme = aSnapInFT.fillSpecialSchemeForColumn((FilteredTable)maTable, mzRow, mzColumn+1); // column index shifted by one
                if (null != faExoticScheme) {
                    aCellScheme = AM_JComponent.cast(faExoticScheme) ;
                }
            }
            
            // special case: remember what the icon-and-name label renders
            if (aCellScheme == aIconAndName) {
                aIconAndName.aLastRendered = aSnapInFT;
                aIconAndName.zSelected = mzIsSelected;
            }
        }
        // Fallback when the row has no FilteredItemSnap or no scheme was found. Row 3, column 2
        // shows " [r,c] =  [3,2]".
        if (null == aCellScheme) {
            aRC_Value.setText(" [r,c] =  [" + mzRow + "," + mzColumn + "]");
            aCellScheme= aRC_Value;
        }
    }
}
