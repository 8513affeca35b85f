package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JComboBox;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * A JComboBox for changing the app config level at the global or host level
 * A <code>JComboBox</code> is used to give the user an option
 * of reading from where <code>Configuration</code> objects are read.
 */
public class CustomizeComboBox extends AM_JComboBox
{
    // Set false to display only those levels which are subject to user
    // customization;
    // set true (for debugging) to display all levels in combo box.
    //
    public static boolean SHOW_ALL_CUSTOMIZATIONS = false;

    private static final Border comboBorder = AM_BorderFactory.createEmptyBorder(1, 4, 1, 0);

    private ICustomizeComboBoxEventHandler group;
    private int[] iEntryTable;
    private int iEntryTableIndex;

    /**
     * Simple constructor, add known entries. Only add those entries that
     * can be customized
     */
    public CustomizeComboBox(final ICustomizeComboBoxEventHandler g,
                             final Collection coll)
    {
        group = g;

        setFont(ConfigParameters.getCustomizeFont());

        // With SHOW_ALL_CUSTOMIZATIONS false, only objects whose isCustomerCustomizable() is true
        // are listed. The flag is read only here, so changing it affects only boxes built
        // afterwards.
        for (Iterator iter = coll.iterator(); iter.hasNext(); )
        {
            ConfigurationBaseDataObj dataObj =
                (ConfigurationBaseDataObj) iter.next();
            //Only list those options which are
            //available for selection by customers.
            if (SHOW_ALL_CUSTOMIZATIONS ||
                dataObj.isCustomerCustomizable())
            {
                addItem(dataObj);
            }
        }
        // The first listed entry starts selected. With no entries, getItemAt(0) is null and the
        // handler receives null.
        ConfigurationBaseDataObj dataObj = (ConfigurationBaseDataObj) getItemAt(0);
        setEditable(false);
        setSelectedItem(dataObj);

        int length = getItemCount();
        // The popup shows at most 18 rows before it scrolls.
        setMaximumRowCount(length < 18 ? length : 18);
        // With fewer than two entries there is nothing to choose, so the box is hidden.
        if( length < 2 ) setVisible( false );

        // The action listener is added only below, so the initial selection reaches the group
        // through this direct call.
        group.handleComboEvent(dataObj);

        setRenderer( new CustomizeComboBoxRenderer() );

        addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent aEvent)
            {
                AM_JComboBox combo = (AM_JComboBox)aEvent.getSource();
                //should be safe since we aren't allowing people to add items
                group.handleComboEvent(combo.getSelectedItem());
            }
        });
    }

    /**
     * A simple renderer that lays out something pretty.
     */
    class CustomizeComboBoxRenderer extends AM_JLabel implements ListCellRenderer
    {
        public CustomizeComboBoxRenderer()
        {
            super();
            setOpaque(true);
            setBorder(comboBorder);
            setFont(ConfigParameters.getCustomizeFont());
        }

        /**
         * Specialized renderer to paint exactly what we want
         */
        public Component getListCellRendererComponent(final JList list,
                                                      final Object value,
                                                      final int index,
                                                      final boolean isSelected,
                                                      final boolean cellHasFocus)
        {
            if (value instanceof ConfigurationBaseDataObj)
            {
                if (isSelected) {
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                } else {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
                ConfigurationBaseDataObj dataObj = (ConfigurationBaseDataObj) value;

                setIcon( dataObj.getLevelIcon() );
                setText( dataObj.getCustomizationString() );
             }
            else
            {
                // Values that are not data objects get placeholder text.
                setText("??Customization String Missing");
            }
            return this;
        }
    }
}
