/*
 * Extends JTabbedPane so that, after normal painting, the strip between the content border and the
 * selected tab's component is filled with that component's background color. The content insets
 * come from the shared probe delegate in TabbedPaneUI_Mole, not from this pane's own UI.
 * makeCompensatingBorder uses the same insets to size an empty border that pads content toward a
 * desired margin.
 */
package com.evnolia.am.lib.gui.jacket;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class AM_JTabbedPane extends JTabbedPane {
	
    //============ Properties ============================================
	
	public static AM_JTabbedPane kaEnableHacks_TP = null;
	
    //============ Ctors =================================================

	public AM_JTabbedPane(int tabPlacement) {
		super(tabPlacement);
	}
	
	public AM_JTabbedPane() {
		super();
	}
	
    //============ Methods ===============================================

	/**
	 * Paints the strips between the content border and the selected component
	 * in the selected component's background color.
	 */
	protected void paintComponent(Graphics g) {
		// Super paints first, so the fills below overwrite what the UI drew in those strips.
		super.paintComponent(g);

        if ((null != ui) && ui instanceof BasicTabbedPaneUI) {
        	Component selected = getSelectedComponent();
        	if (null == selected) {
        		return;
        	}
        	Rectangle bounds = selected.getBounds();
        	// Insets are read from the shared probe, not from this pane's installed ui.
        	Insets insets = TabbedPaneUI_Mole.getMoleUI().getContentInsets();
        	Color bodyBackground = selected.getBackground();
        	
        	// Prints diagnostics only for the pane stored in the static kaEnableHacks_TP.
        	if ((kaEnableHacks_TP == this)) {
        		System.out.println("  content bounds =  "+bounds
        				+"  content insets =  "+insets);
        	}
        	// One pixel of each inset is left unpainted; an inset of 3 fills the 2 pixels next to
        	// the component.
        	int leftLeak = insets.left - 1;
			int topLeak = insets.top - 1;
			int rightLeak = insets.right - 1;
			int bottomLeak = insets.bottom - 1;
			
			g.setColor(bodyBackground);
			// Fill in piece above:
			g.fillRect(bounds.x - leftLeak, bounds.y - topLeak,
					bounds.width + leftLeak + rightLeak, topLeak);
			// Fill in piece to right:
			g.fillRect(bounds.x + bounds.width, bounds.y - topLeak,
					rightLeak, bounds.height + topLeak + bottomLeak);
			// Fill in piece below:
			g.fillRect(bounds.x - leftLeak, bounds.y + bounds.height,
					bounds.width + leftLeak + rightLeak, bottomLeak);
			// Fill in piece to left:
			g.fillRect(bounds.x - leftLeak, bounds.y - topLeak,
					leftLeak, bounds.height + topLeak + bottomLeak);
		}
	}

	public static AM_Border makeCompensatingBorder(int desiredSize, int extraUpperLeft) {
		TabbedPaneUI_Mole mole = TabbedPaneUI_Mole.getMoleUI();
		Insets insets = mole.getContentInsets();
		// With desiredSize 8 and insets.top 2, compTop is 6; an inset larger than desiredSize
		// gives 0, not a negative.
		int compTop = Math.max(0, desiredSize - insets.top);
		int compLeft = Math.max(0, desiredSize - insets.left);
		int compBottom = Math.max(0, desiredSize - insets.bottom);
		int compRight = Math.max(0, desiredSize - insets.right);

		// extraUpperLeft is added to top and left only.
		return new CompensatingBorder(compTop + extraUpperLeft, compLeft + extraUpperLeft, compBottom, compRight);
	}

}
