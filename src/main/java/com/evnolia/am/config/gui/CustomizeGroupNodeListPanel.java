/*
 * Builds a settings panel with one column per group/node list data object plus an explanation box;
 * each column is a check box above a multi-line edit box. A check box change writes the use-list
 * flag into its own data object, enables the dialog's apply button, then calls setEnableDataEntry,
 * which re-syncs every box from the data objects. Edit boxes display the stored list through
 * createLineFeedDelimitedString and write edited text back through createSemiColonDelimitedString
 * and filterOutUnprintableChars when focus leaves. resetValues copies each original object into
 * its working counterpart and refreshes the display, while getData and getOrig expose only the
 * first data object iterated.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

public class CustomizeGroupNodeListPanel extends CustomizeDialogGroupPanel {
	private ICustomizeGroup					groupNodeListGroup			= null;
	/**
	 * Working data objects that the panel edits in place; the original objects in the next field
	 * are keyed by the same type and only read.
	 */
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>				groupNodeListDataObj;
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>				origGroupNodeListDataObj;
	private ConfigGroupNodeListType			iGroupNodeListType;
	/**
	 * One edit box and one check box per list type, filled by the constructor; setEnableDataEntry
	 * and resetValues look them up by type and assume an entry exists for every type in the
	 * working map.
	 */
	private Map<ConfigGroupNodeListType, GroupNodeListEditBox>							editBoxes	= new EnumMap<ConfigGroupNodeListType, GroupNodeListEditBox>(
																									ConfigGroupNodeListType.class);
	private Map<ConfigGroupNodeListType, DialogCheckBoxComponent>						checkBoxes	= new EnumMap<ConfigGroupNodeListType, DialogCheckBoxComponent>(
	                                                                        ConfigGroupNodeListType.class);
	/**
	 * Representative pair chosen from the first value the working map's iteration yields; the tab
	 * wrapper reads its level icon and text.
	 */
	private ConfigurationGroupNodeListDataObj refDataObj = null;
	private ConfigurationGroupNodeListDataObj refOrigDataObj = null;
	/* (non-Javadoc)
	 * @see com.evnolia.am.config.gui.CustomizeDialogGroupPanel#getData()
	 */
	public ConfigurationBaseDataObj getData() {
		return refDataObj;
	}

	/* (non-Javadoc)
	 * @see com.evnolia.am.config.gui.CustomizeDialogGroupPanel#getOrig()
	 */
	public ConfigurationBaseDataObj getOrig() {
		return refOrigDataObj;
	}
	
	public CustomizeGroupNodeListPanel(Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> gnlDataObj,
	                                         Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> origGnlDataObj,
	                                         ICustomizeGroup gnlGroup)
	{
		// Initialize data object references
		groupNodeListGroup = gnlGroup;
		groupNodeListDataObj = gnlDataObj;
		origGroupNodeListDataObj = origGnlDataObj;
		Collection<ConfigurationGroupNodeListDataObj> dataObjs = groupNodeListDataObj.values();
		// One row with 10 px horizontal and 15 px vertical gaps; because rows is nonzero,
		// GridLayout derives the column count from the components, so two lists plus the
		// explanation box give three columns, and an empty map is still a legal layout.
		setLayout(new GridLayout(1, dataObjs.size(), 10, 15));
		for (ConfigurationGroupNodeListDataObj dataObj : dataObjs) {
			ConfigGroupNodeListType type = dataObj.getGroupNodeListType();
			// Only the first iteration sets the representative pair; the original is looked up by
			// type, so it is null if the original map lacks that type.
			if (null == refDataObj) {
				refDataObj = dataObj;
				refOrigDataObj = origGroupNodeListDataObj.get(type);
			}
			GroupNodeListEditBox editBox = new GroupNodeListEditBox(dataObj);
			DialogCheckBoxComponent checkBox = new DialogCheckBoxComponent(type.getDisplayName());
			// Each listener is bound to its own data object, so toggling one check box changes
			// only that list's flag.
			checkBox.addItemListener(new CheckBoxItemListener(dataObj));
			editBoxes.put(type, editBox);
			checkBoxes.put(type, checkBox);
			AM_JPanel panel = new AM_JPanel(new BorderLayout());
			panel.add(checkBox, BorderLayout.NORTH);
			panel.add(editBox, BorderLayout.CENTER);
			add(panel);
		}
		// Create explanation area
		AM_GroupBoxForDisplayingText eastPanel =
		  new AM_GroupBoxForDisplayingText("Explanation",
		    ConfigGroupNodeListType.getExplanationText(),
		    ConfigParameters.getCustomizeFont());
		add(eastPanel);
		// Initial sync so each check box and edit box reflects the stored use-list flag before the
		// user interacts.
		setEnableDataEntry();
	}

	public void setEnableDataEntry() {
		for (ConfigurationGroupNodeListDataObj dataObj : groupNodeListDataObj.values()) {
			ConfigGroupNodeListType type = dataObj.getGroupNodeListType();
			boolean b = dataObj.getUseList();
			editBoxes.get(type).setEnabled(b);
			checkBoxes.get(type).setChecked(b);
		}
	}

	public void resetValues() {
		for (ConfigurationGroupNodeListDataObj dataObj : groupNodeListDataObj.values()) {
			ConfigGroupNodeListType type = dataObj.getGroupNodeListType();
			// The working object is marked through setForRemoval before its contents are
			// overwritten from the original of the same type.
			dataObj.setForRemoval();
			dataObj.copyData(origGroupNodeListDataObj.get(type));
			// Must follow copyData, because the edit box re-reads the list from the data object it
			// holds.
			editBoxes.get(type).resetValues();
		}
		// Restores check box states and edit box enabling from the flags just copied back.
		setEnableDataEntry();
	}
	
	class CheckBoxItemListener implements ItemListener {
		private ConfigurationGroupNodeListDataObj groupNodeListDataObj;
		
		CheckBoxItemListener(ConfigurationGroupNodeListDataObj dataObj)
		{
			groupNodeListDataObj = dataObj;
		}
		
		public void itemStateChanged(ItemEvent e)	{
			// DESELECTED yields false, so unchecking turns the list off.
			boolean	state = e.getStateChange() == ItemEvent.SELECTED;
			groupNodeListDataObj.setUseList(state);
			groupNodeListGroup.enableApplyButton(true);
			// Refreshes every column, not only the one toggled, keeping all boxes consistent with
			// the data.
			setEnableDataEntry();
		}
	}
	/**
	 * Edit box for one group/node list.
	 */
	class GroupNodeListEditBox extends DialogScrollEditBox {
		private ConfigurationGroupNodeListDataObj groupNodeListDataObj;
		
		GroupNodeListEditBox(ConfigurationGroupNodeListDataObj dataObj)
		{
			groupNodeListDataObj = dataObj;
			setTheFont(AnalyzerFonts.kaTreeLabelFont);
			// The list is converted for display as one entry per line.
			setText(createLineFeedDelimitedString(groupNodeListDataObj.getList()));

			addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					// Entering the box enables apply even if the text is left unchanged.
					groupNodeListGroup.enableApplyButton(true);
				}
	
				public void focusLost(FocusEvent e) {
					// On leaving, the text is converted back, filtered and stored, so the data
					// object always holds the normalized form.
					groupNodeListDataObj.setList(
					  filterOutUnprintableChars(createSemiColonDelimitedString(getText())));
					// Re-displays what was actually stored, so filtered characters vanish from the
					// box as well.
					setText(createLineFeedDelimitedString(groupNodeListDataObj.getList()));
					groupNodeListGroup.enableApplyButton(true);
				}
			});
		}
		
		private void resetValues() {
			setText(createLineFeedDelimitedString(groupNodeListDataObj.getList()));
		}
		
		// Debugging aid: traces key events on the text box.
		private void testKeyMap() {
			// Report whether the text box has a keymap.
			System.out.println("Default keymap = " +
				(getTextBox().getKeymap() == null ?
					"null" : "default"));
			// Add key listener and see what's going on.
			getTextBox().addKeyListener(new KeyAdapter(){
				
				public void keyPressed(KeyEvent ke) {
					System.out.println("Key pressed  = " + KeyEvent.getKeyText(ke.getKeyCode()));
					System.out.println("Key code     = " + ke.getKeyCode());
					if (ke.getKeyCode() == KeyEvent.VK_BACK_SPACE)
						System.out.println("Key code     = Backspace constant");
					if (ke.getKeyCode() == KeyEvent.VK_DELETE)
						System.out.println("Key code     = Delete constant");
					Keymap keyMap = getTextBox().getKeymap();
					// Rebuilds a KeyStroke from the event's code and modifiers to look up the
					// action the keymap binds to it.
					KeyStroke keyStroke =
						KeyStroke.getKeyStroke(ke.getKeyCode(), ke.getModifiers());
					Action action = keyMap.getAction(keyStroke);
					System.out.println("modifiers    = " + ke.getModifiers());
					System.out.println("modifiers $  = " +
						KeyEvent.getKeyModifiersText(ke.getModifiers()));
					System.out.println("keyMap       = " + keyMap);
					System.out.println("keyStroke    = " + keyStroke);
					System.out.println("action       = " + action);
				}
				
				public void keyReleased(KeyEvent ke) {
					System.out.println("Key released = " + KeyEvent.getKeyText(ke.getKeyCode()));
				}
				
				public void keyTyped(KeyEvent ke) {
					System.out.println("Key typed    = " + KeyEvent.getKeyText(ke.getKeyCode()));
				}
			});
		}
		
	} // end class GroupNodeListEditBox

} // end class CustomizeGroupNodeListPanel
