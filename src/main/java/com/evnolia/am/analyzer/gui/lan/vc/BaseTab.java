/*
 * Base panel for the virtual-circuit LAN tabs. The constructor puts rowBox inside a titled outline
 * group and calls the subclass's addFields to fill it. activateTab takes the current and saved LAN
 * data from an IIsWasSave and passes them to periodicUpdate, which subclasses override.
 */
package com.evnolia.am.analyzer.gui.lan.vc;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANData;
import com.evnolia.am.data.vms.clu.hw.IVCDatLANSaveData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Insets;

abstract class BaseTab extends AM_JPanel
  implements IVCTab, AnalyzerConstants, IDataConstants
{
  protected AM_JPanel rowBox;
  static final String HTMLtip = "<html><body bgcolor=#ccffcc><table width=260 border=0 bgcolor=#ccffcc text=#000000>";

  public BaseTab(String title)
  {
    setLayout(new BorderLayout());

    AM_JPanel groupBox = PartInTab.makeOutlineGroup(title, new Insets(0, 10, 6, 10));
    this.rowBox = PartInTab.makeRowBox(new Insets(5, 5, 5, 5));

    // addFields runs inside this constructor: after rowBox exists, but before any subclass field
    // initializer runs. A subclass field assigned in addFields must have no initializer, or that
    // initializer would overwrite it.
    addFields();

    groupBox.add(this.rowBox);
    PartInTab.addToCenterWithoutDistortion(this, groupBox, new Insets(5, 5, 10, 5));
  }

  protected abstract void addFields();

  public void initialService()
  {
  }

  public void activateTab(IIsWasSave vcData)
  {
    // A null data holder skips the update, so the displayed values stay unchanged.
    if (vcData != null) {
      IVCDatLANData isDataObj = (IVCDatLANData)vcData.getIs();
      IVCDatLANSaveData saveDataObj = (IVCDatLANSaveData)vcData.getSave();

      periodicUpdate(isDataObj, saveDataObj);
    }
  }

  public void deactivateTab()
  {
  }

  public void finalCleanUp()
  {
  }

  public void periodicUpdate(IVCDatLANData isDataObj, IVCDatLANSaveData saveDataObj)
  {
  }
}
