package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * <p>Title: VMSFixGroup</p>
 *
 *<p>Description: Generates the fix menu subpanels</p>
 *
 */
               
class VMSFixGroup extends AM_TitledPanel {

    private Dimension groupPreferredSize;
    
    private Insets groupInsets = null;
    
    public VMSFixGroup(String groupName, String debugGroupName,
                           int width, int height, int indent, int borderStyle) {
        
        super (groupName);
        this.setTitleFont(VMSFixParameters.getVMSFixFont());
        this.setTitleColor(VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR);

        // In debug display mode, debugGroupName replaces the readable title.
        if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            this.setTitle(debugGroupName); 
        
        // -- if no readable group name is specified, the top inset must be zero in order to center
        // -- the label properly.  The inset height allows room for this label.
        int iTopInsetHeight = 0;
        // A null groupName throws NullPointerException here. With a name and an indent of 10, the
        // insets become 15, 10, 10, 10.
        if (!groupName.equals(""))
            iTopInsetHeight = 5;
        
        groupPreferredSize = new Dimension(width, height);
        
        // -- establish insets
        int iInset = indent;
        groupInsets = new Insets(iInset + iTopInsetHeight, iInset, iInset, iInset);
        
        int hgap = 5;
        int vgap = 5;

        this.setBorderType(borderStyle);
         
        // Use border layout            

        this.setLayout(new BorderLayout (hgap, vgap));
        
        // Runs last, so it sees the font, title, insets, border and layout already in place.
        setupPanel();
        
    }

    /**
     * Returns the fixed insets built in the constructor instead of deriving them from the border.
     */
    public Insets getInsets() {

        return groupInsets;
    }

    public Dimension getPreferredSize() {

        return groupPreferredSize;
    }
}
