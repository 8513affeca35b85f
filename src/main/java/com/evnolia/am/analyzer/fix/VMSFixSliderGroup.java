/*
 * Shows one adjustable fix value in a titled Swing panel. The panel holds a read-only text field
 * for the current value, a slider, and labels for its upper and lower limits. setupGroup builds
 * those children with a placeholder range of 0 to 20 at value 10. It must run before updateGroup
 * or updateSliderValue, because both write to the children it creates. updateGroup loads a value,
 * range and increment, divides them by the increment so the slider moves in whole steps, and hides
 * the panel when the title is blank. updateSliderValue and updateTabSliderValue take a step
 * position and multiply it back by the increment, and a range of exactly 0 to 1 is shown as OFF/ON
 * instead of numbers.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JSlider;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Layout managers read fixed sizes and insets from the constructor arguments through the getter
 * overrides, not sizes computed from the children.
 */
class VMSFixSliderGroup extends AM_TitledPanel
{
    /**
     * Receives the real, increment-scaled value whenever updateTabSliderValue is called.
     */
    private VMSFixBaseTab fixTab;

    private Insets sliderGroupInsets;
    private Dimension sliderGroupPreferredSize;
    private Dimension sliderGroupMinimumSize;

    /**
     * Recomputed on every updateGroup call from whether the title is non-empty, and it alone
     * decides whether the group is shown or hidden.
     */
    private boolean bFixValueExists = false;

    private VMSFixGroup fixValueSubgroup;
    private VMSFixPanel fixValuePanel;
    private VMSFixPanel fixValueLabelPanel;
    private AM_JTextField fixValueText;

    private VMSFixPanel fixValueSliderPanel;
    private VMSFixSlider fixValueSlider;

    private VMSFixPanel fixValueLimitPanel;
    private AM_JLabel fixValueMaxText;
    private AM_JLabel fixValueMinText;

    private BorderLayout borderLayout;
    private String sSliderGroupTitle;
    /**
     * These four fields hold real-unit settings: the setupGroup defaults until updateGroup
     * replaces them. updateSliderValue reads min, max and increment from here to pick OFF/ON and
     * to scale steps.
     */
    private int iSliderValue;
    private int iSliderValueMax;
    private int iSliderValueMin;
    private int iSliderIncrement;
    private static final int iHorizontalGap = 5;
    private static final int iVerticalGap = 5;

    /**
     * Unlike the second constructor, this one applies the fix font and foreground colour to the
     * title and calls setupPanel before returning.
     */
    public VMSFixSliderGroup ( VMSFixBaseTab fixTab,
                               int iPreferredWidth,
                               int iPreferredHeight,
                               int iInset,
                               int iBorder
                             )
    {
        super ( "Fix Value" );
        borderLayout = new BorderLayout ( iHorizontalGap, iVerticalGap );
        Font fixFont = VMSFixParameters.getVMSFixFont();
        setTitleFont ( fixFont );
        setTitleColor ( VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR );
        this.fixTab = fixTab;

        sliderGroupPreferredSize = new Dimension ( iPreferredWidth,
                                                   iPreferredHeight
                                                 );
        sliderGroupInsets = new Insets ( iInset,
                                         iInset,
                                         iInset,
                                         iInset
                                       );
        setBorderType ( iBorder );
        setLayout ( new BorderLayout ( iHorizontalGap,
                                       iVerticalGap
                                     )
                  );
        setupPanel();
    }

    /**
     * Records a minimum size as well as a preferred size, but leaves the title font and colour at
     * the panel defaults and does not call setupPanel.
     */
    public VMSFixSliderGroup ( VMSFixBaseTab fixTab,
                               int iPreferredWidth,
                               int iPreferredHeight,
                               int iMinWidth,
                               int iMinHeight,
                               int iInset,
                               int iBorder
                             )
    {
        super ( "Fix Value" );
        borderLayout = new BorderLayout ( iHorizontalGap, iVerticalGap );
        this.fixTab = fixTab;

        sliderGroupPreferredSize = new Dimension ( iPreferredWidth,
                                                   iPreferredHeight
                                                 );
        sliderGroupMinimumSize = new Dimension ( iMinWidth,
                                                 iMinHeight
                                               );
        sliderGroupInsets = new Insets ( iInset,
                                         iInset,
                                         iInset,
                                         iInset
                                       );
        setBorderType ( iBorder );
        setLayout ( new BorderLayout ( iHorizontalGap,
                                       iVerticalGap
                                     )
                  );
    }

    /**
     * Returns the same Insets object on every call, with iInset on all four sides, so a caller
     * that changes its fields changes this panel's padding.
     */
    public Insets getInsets()
    {
        return sliderGroupInsets;
    }

    public Dimension getMinimumSize()
    {
        return ( sliderGroupMinimumSize );
    }

    public Dimension getPreferredSize()
    {
        return ( sliderGroupPreferredSize );
    }

    /**
     * Must run before updateGroup or updateSliderValue, since those dereference fixValueText,
     * fixValueSlider and the limit labels created here. The increment of 1 makes slider steps
     * equal real values until updateGroup changes it.
     */
    public void setupGroup()
    {
        sSliderGroupTitle = "";
        iSliderValue = 10;
        iSliderValueMax = 20;
        iSliderValueMin = 0;
        iSliderIncrement = 1;
        int iFixValueLabelBoxWidth = 40;
        int iFixValueLabelBoxHeight = 10;
        int iFixValueSliderPanelWidth = 65;
        int iFixValueSliderPanelHeight = 10;
        int iFixValueSliderPanelGap = 5;

        // Eight columns wide and not editable, so the shown value changes only through
        // updateSliderValue or updateGroup.
        fixValueText = new AM_JTextField (
                                           Integer.toString ( iSliderValue ),
                                           8
                                         );
        fixValueText.setEditable ( false );
        fixValueText.setHorizontalAlignment ( JTextField.RIGHT );
        fixValueText.setFont ( VMSFixParameters.getVMSFixFont() );
        fixValueText.setForeground ( VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR );
        fixValueText.setBackground ( VMSFixGUIConstantsPrivate.FIX_BACKGROUND_TEXT_COLOR );

        fixValuePanel = new VMSFixPanel ( iFixValueLabelBoxWidth + 20,
                                          iFixValueLabelBoxHeight + 8,
                                          0,
                                          AM_TitledPanel.flatBorder
                                        );
        fixValuePanel.add ( fixValueText, BorderLayout.EAST );

        // With the 40 by 10 label box this comes to 60 by 28, which is 10 taller than the value
        // panel it wraps.
        fixValueSubgroup = new VMSFixGroup ( "",
                                             "            fValSubg",
                                             iFixValueLabelBoxWidth+20,//fix txtwid
                                             iFixValueLabelBoxHeight+18,
                                             5,
                                             AM_TitledPanel.flatBorder
                                           );
        fixValueSubgroup.add ( fixValuePanel, BorderLayout.WEST );
        add ( fixValueSubgroup, BorderLayout.NORTH );

        fixValueSliderPanel = new VMSFixPanel ( iFixValueSliderPanelWidth,
                                                iFixValueSliderPanelHeight,
                                                0,
                                                AM_TitledPanel.flatBorder
                                              );

        add ( fixValueSliderPanel, BorderLayout.WEST );

        // The slider receives this group as its owner, and its first range is 0 to 20 at 10, taken
        // straight from the defaults above.
        fixValueSlider = new VMSFixSlider ( this,
                                            AM_JSlider.raisedBorder
                                          );
        fixValueSlider.setSliderInfo ( iSliderValueMin,
                                       iSliderValueMax,
                                       iSliderValue
                                     );
        fixValueSliderPanel.add ( fixValueSlider,
                                  BorderLayout.CENTER
                                );

        // The limit panel sits east of the slider, with the maximum label at its top edge and the
        // minimum label at its bottom edge.
        fixValueLimitPanel = new VMSFixPanel ( 60,
                                               iFixValueSliderPanelHeight,
                                               iFixValueSliderPanelGap,
                                               AM_TitledPanel.flatBorder
                                             );
        fixValueMaxText = new AM_JLabel ( Integer.toString ( iSliderValueMax ) );
        fixValueMaxText.setHorizontalAlignment ( JLabel.LEFT );
        fixValueMaxText.setFont ( VMSFixParameters.getVMSFixFont() );
        fixValueMaxText.setForeground ( VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR );
        fixValueMinText = new AM_JLabel ( Integer.toString ( iSliderValueMin ) );
        fixValueMinText.setHorizontalAlignment ( JLabel.LEFT );
        fixValueMinText.setFont ( VMSFixParameters.getVMSFixFont() );
        fixValueMinText.setForeground ( VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR );

        fixValueLimitPanel.add ( fixValueMaxText, BorderLayout.NORTH );
        fixValueLimitPanel.add ( fixValueMinText, BorderLayout.SOUTH );
        add ( fixValueLimitPanel, BorderLayout.EAST );
    }

    /**
     * Takes a step position and shows step times increment, so with increment 5 a step of 7
     * displays "35". When the stored range is 0 to 1, 0 shows OFF and any other value shows ON,
     * without the increment being applied.
     */
    public void updateSliderValue ( int iSliderValue )
    {
        if ( VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG() )
        {
            System.out.println (
                                 "VMSFixSliderGroup.updateSliderValue, new value for text field = " + iSliderValue
                               );
        }
        if ( iSliderValueMin == 0 &&
             iSliderValueMax == 1
           )
        {
            fixValueText.setText ( iSliderValue == 0 ? "OFF" : "ON" );
        }
        else
        {
            fixValueText.setText ( Integer.toString ( iSliderValue * iSliderIncrement ) );
        }
    }

    /**
     * Only forwards the real value, step times increment, to the tab. The text field is left for
     * updateSliderValue to refresh.
     */
    public void updateTabSliderValue ( int iSliderValue )
    {
        fixTab.updateCurrentFixValue ( iSliderValue * iSliderIncrement );
    }

    /**
     * The title must be non-null for the equals test, and the increment must be non-zero because
     * the slider range is divided by it. The fields are stored before the event-dispatch-thread
     * assertion runs.
     */
    public void updateGroup ( String sSliderGroupTitle,
                              int iSliderValue,
                              int iSliderValueMin,
                              int iSliderValueMax,
                              int iSliderIncrement
                            )
    {
        this.sSliderGroupTitle = sSliderGroupTitle;
        this.iSliderValue = iSliderValue;
        this.iSliderValueMax = iSliderValueMax;
        this.iSliderValueMin = iSliderValueMin;
        this.iSliderIncrement = iSliderIncrement;

        EventDispatchLock.assertCurrentThreadIsEDT();

        // Only a non-blank title means there is a fix value to show
        bFixValueExists = false;
        if ( !sSliderGroupTitle.equals ( "" ) )
            bFixValueExists = true;

        if ( VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG() )
        {
            System.out.println (
                                 "VMSFixSliderGroup.updateGroup - update slider, title  = >" + sSliderGroupTitle + "<"
                               );
        }

        if ( bFixValueExists )
        {
            setName ( sSliderGroupTitle );
            // Value text
            if ( iSliderValueMin == 0 &&
                 iSliderValueMax == 1
               )
            {
                fixValueText.setText ( iSliderValue == 0 ? "OFF" : "ON" );
            }
            else
            {
                // The field shows the real value as passed in, not the divided step value the
                // slider receives.
                fixValueText.setText ( Integer.toString ( iSliderValue ) );
            }
            // Fix value slider
            fixValueSlider.setSliderInfo ( iSliderValueMin / iSliderIncrement,
                                           iSliderValueMax / iSliderIncrement,
                                           iSliderValue / iSliderIncrement
                                         );
            // The limit labels use the same 0-to-1 test as the value text, so an on/off setting
            // shows ON at the top and OFF at the bottom.
            if ( iSliderValueMin == 0 &&
                 iSliderValueMax == 1
               )
            {
                fixValueMaxText.setText ( "ON" );
                fixValueMinText.setText ( "OFF" );
            }
            else
            {
                fixValueMaxText.setText ( Integer.toString ( iSliderValueMax ) );
                fixValueMinText.setText ( Integer.toString ( iSliderValueMin ) );
            }
            setVisible ( true );
            // Layout and painting are only requested once the group is inside a container. Before
            // that, layout happens when it is added.
            if ( getParent() != null )
            {
                revalidate();
                repaint();
            }
        }
        else
        {
            // A blank title hides the whole group, and the children keep whatever text and slider
            // range they had before.
            setVisible ( false );
            if ( getParent() != null )
            {
                revalidate();
                repaint();
            }
        }
    }
}
