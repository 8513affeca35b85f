/*
 * Builds an Alpha summary by installing Alpha current and previous records in the base data list,
 * plus an Alpha save record. Direct packet processing throws an Error.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.old_data.vms.VMSAlphaNode;

public
class VMSAlphaSummary extends VMSSummary implements IDataConstants {

  public
  VMSAlphaSummary(VMSAlphaNode node) {
    super(node);

    is = new VMSAlphaSummaryData();
    was = new VMSAlphaSummaryData();
    // Inserting at 0 and then at 1 puts the current record first and the previous one second,
    // ahead of any elements already in the list.
    vData.insertElementAt(is, 0);
    vData.insertElementAt(was, 1);

    save = new VMSAlphaSaveSummaryData();
  }

    // packet processing is not supported for this summary
    @Override
    public void processData(Packet maPacket) {
      throw new Error("Unexpected call to \"processData\"");
    }
}
