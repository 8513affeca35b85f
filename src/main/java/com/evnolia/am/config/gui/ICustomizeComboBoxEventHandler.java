/*
 * Callbacks for building a panel from an int and handling a combo event.
 */
package com.evnolia.am.config.gui;

public interface ICustomizeComboBoxEventHandler
{
     void createPanel(int i);
     void handleComboEvent(final Object i);
}
