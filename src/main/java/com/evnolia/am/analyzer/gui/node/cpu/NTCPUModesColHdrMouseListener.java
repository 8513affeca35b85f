/*
 * Mouse listener whose constructor stores the given CPU tab; none of its five handlers reads that
 * tab or changes any field.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * NTCPUModesColHdrMouseListener:
 * <p>
 * A MouseListener on the NTCPUModesTableModel table columns.
 */

class NTCPUModesColHdrMouseListener implements MouseListener {
  NTCPUTab NTCPUTab;
  int pIndex, rIndex;

  /**
   * The tab is stored as given, with no null check, in a field named the same as its type.
   */
  public NTCPUModesColHdrMouseListener(NTCPUTab NTCPUTab){
    this.NTCPUTab = NTCPUTab;
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    Component c = (Component)e.getSource();
  }

  public void mouseReleased(MouseEvent e) {
    Component c = (Component)e.getSource();
  }

  public void mouseEntered(MouseEvent e)  {
  }

  public void mouseExited(MouseEvent e)  {
  }

}
