package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.awt.event.MouseEvent;

/**
 * This interface handles mouse events for rows
 *
 */
public interface ITreeMouseEvent extends IDisplayForTreeRow {
    /**
     * The mouse acted on this row in some fashion - here we evaluate it
     * @param evt the mouse event to be evaluated
     * @param triggerEvt the event checked for a popup trigger
     */
    public void handleTreeMouseEvent(MouseEvent evt, MouseEvent triggerEvt);
}
