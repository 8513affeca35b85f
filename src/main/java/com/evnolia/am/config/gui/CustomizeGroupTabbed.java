/*
 * Provides a tabbed pane in which each tab wraps a customization panel under a header row with a
 * bold title label and a "Use default values" button. A tab's icon and tooltip come from the
 * wrapped panel's getData level, while the button shows the getOrig level and calls the panel's
 * resetValues. After an apply, doPostApplyAction asks each tab to re-read its data level and then
 * pushes the new icon and tooltip onto the tab itself. Every tab must be added through addPanel,
 * because doPostApplyAction casts each tab component to TabPanel.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

public class CustomizeGroupTabbed extends AM_JTabbedPane {
	private int							currentPanel;
	private AM_TitledBorder				titledBorder;
	/**
	 * Zero insets shared by all instances and returned from getInsets, so the pane reserves no
	 * border space around its tabs.
	 */
	private static final Insets			insets	= new Insets(0, 0, 0, 0);

	@Override
	public Insets getInsets() {
		return insets;
	}

	/**
	 * @param iPanels
	 *            Number of panels; not used.
	 */
	public CustomizeGroupTabbed(int iPanels) {
		super();

		// Set font
		setFont(ConfigParameters.getCustomizeFont());
	}

	public void addPanel(CustomizeDialogGroupPanel centerPanel, String name, String label) {
		TabPanel panel = new TabPanel(centerPanel, name, label);
		// The name becomes the tab title, while the icon and tooltip are the ones TabPanel
		// computed from the panel's current level.
		addTab(name, panel.getCurIcon(), panel, panel.getTooltipText());
	}
	
	/*
	 * Show the panel based on index.
	 * Currently no safety checking involved.
	 */
	public void setPanelVisible(int i) {
		setSelectedIndex(i);
	}

	public void doPostApplyAction() {
		for (int i = 0; i < getTabCount(); i++) {
			// The cast holds only for tabs created by addPanel.
			TabPanel tp = (TabPanel)getComponentAt(i);
			tp.doPostApplyAction();
			// Read after tp.doPostApplyAction, which refreshes curIcon and the tooltip text;
			// reading them earlier would show the pre-apply level.
			setIconAt(i, tp.getCurIcon());
			setToolTipTextAt(i, tp.getTooltipText());
			
		}
	}
	
	class TabPanel extends AM_JPanel {
		private CustomizeDialogGroupPanel panel;
		private AM_JButton  defaultButton;
		private AM_JLabel	label;
		private AM_ImageIcon curIcon;
		private String sTooltipText;
		
		public AM_ImageIcon getCurIcon() {
			return curIcon;
		}

		public String getTooltipText() {
			return sTooltipText;
		}

		public CustomizeDialogGroupPanel getPanel() {
			return panel;
		}

		public TabPanel(CustomizeDialogGroupPanel p, String name, String text) {
			super(new BorderLayout(0, 5));
			panel = p;

			// Create the north panel containing button and title label
			curIcon = panel.getData().getLevelIcon();
			// The button shows the level the defaults come from, taken from the original object
			// rather than the working one.
			AM_ImageIcon defIcon = panel.getOrig().getLevelIcon();
			AM_JPanel northPanel = new AM_JPanel(new BorderLayout(0, 5));
			northPanel.setBorder(AM_BorderFactory.createEmptyBorder(10, 10, 10, 10));
			defaultButton = new AM_JButton("Use default values", defIcon);
			defaultButton.setFont(ConfigParameters.getCustomizeFont());
			defaultButton.setToolTipText(
					"Reverts " + text + " to the " + panel.getOrig().getLevelText() + " level.");
			defaultButton.addActionListener(new ActionListener() {
				/* (non-Javadoc)
				 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
				 */
				public void actionPerformed(ActionEvent e) {
					panel.resetValues();
				}
			});
			northPanel.add(defaultButton, BorderLayout.EAST);
			label = new AM_JLabel(text, SwingConstants.LEFT);
			Font f = ConfigParameters.getCustomizeFont();
			// Title is bold at one and a half times the customize font size, for example 12 pt
			// becomes 18 pt.
			label.setFont(f.deriveFont(Font.BOLD, (float)(f.getSize2D() * 1.5)));
			sTooltipText = "Current values for " + label.getText()
					 + " have been set at the " + panel.getData().getLevelText() + " level.";
			label.setToolTipText(sTooltipText);
			northPanel.add(label, BorderLayout.WEST);
			add(northPanel, BorderLayout.NORTH);

			// the customization panel itself
			add(panel, BorderLayout.CENTER);
		}
		
		/**
		 * Updates only the stored icon, the stored tooltip text and the label tooltip; the caller
		 * copies the icon and tooltip onto the tab.
		 */
		public void doPostApplyAction() {
			// update icon and tooltip
			curIcon = panel.getData().getLevelIcon();
			sTooltipText = "Current values for " + label.getText()
			 + " have been set at the " + panel.getData().getLevelText() + " level.";
			label.setToolTipText(sTooltipText);
		}
	}
}
