package com.evnolia.am.analyzer.gui.node.cpu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class has one action to switch to the Process view.
 */
class CPUTab$ProcessViewAction
  implements ActionListener
{
  /**
   * The tab whose view is switched; set once by the constructor.
   */
  VMSCPUTab aTab;

  CPUTab$ProcessViewAction(VMSCPUTab maTab)
  {
    aTab = maTab;

	return;
  }

  public void actionPerformed(ActionEvent maE)
  {
    /* 2 selects the Process view. */
    aTab.switchView(2);

	return;
  }
}
