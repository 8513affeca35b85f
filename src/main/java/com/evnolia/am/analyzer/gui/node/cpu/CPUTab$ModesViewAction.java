package com.evnolia.am.analyzer.gui.node.cpu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class has one action to switch to the Modes view.
 */
class CPUTab$ModesViewAction
  implements ActionListener
{
  /**
   * The tab whose view is switched; set once by the constructor.
   */
  VMSCPUTab aTab;

  CPUTab$ModesViewAction(VMSCPUTab maTab)
  {
    aTab = maTab;

	return;
  }

  public void actionPerformed(ActionEvent maE)
  {
    /* 1 selects the Modes view. */
    aTab.switchView(1);

	return;
  }
}
