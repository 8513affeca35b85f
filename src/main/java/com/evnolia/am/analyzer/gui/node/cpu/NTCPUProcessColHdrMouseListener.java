package com.evnolia.am.analyzer.gui.node.cpu;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 *  The NT 4.0 CPU process column header mouse listener.
 *
 */
class NTCPUProcessColHdrMouseListener implements MouseListener {
/** The owning NT CPU tab. */
   NTCPUTab NTCPUTab;

   int pIndex;

   int rIndex;

/** The class constructor.
 * @param NTCPUTab the NT CPU tab
 */
public NTCPUProcessColHdrMouseListener(NTCPUTab NTCPUTab) {
   super();
   // The field shares its name with the class; where a simple name could mean either, Java picks
   // the field, so NTCPUTab in expressions here means this tab instance.
   this.NTCPUTab = NTCPUTab;
}

/** (Mouse listener method): Clicked.
 */
public void mouseClicked(MouseEvent e) {
}

/** (Mouse listener method): Mouse pressed.
 */
public void mousePressed(MouseEvent e) {
   Component c = (Component) e.getSource();
}

/** (Mouse listener method): Mouse released.
 */
public void mouseReleased(MouseEvent e) {
   Component c = (Component) e.getSource();
}

/** (Mouse listener method): Mouse entered.
 */
public void mouseEntered(MouseEvent e) {
}

/** (Mouse listener method): Mouse Exited.
 */
public void mouseExited(MouseEvent e) {
}

}
