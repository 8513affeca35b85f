/*
 * Declares one callback that implementers use to set an apply button's enabled state.
 */
package com.evnolia.am.config.gui;

public interface ICustomizeGroup
{
    public void enableApplyButton(boolean newState);
}
