/*
 * Builds an I64 summary by installing I64 current and previous records in the base data list, plus
 * an I64 save record. Direct packet processing throws an Error.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.old_data.vms.VMSI64Node;

public
class VMSI64Summary extends VMSSummary implements IDataConstants {

  public
  VMSI64Summary(VMSI64Node node) {
    super(node);

    is = new VMSI64SummaryData();
    was = new VMSI64SummaryData();
    // Inserting at 0 and then at 1 puts the current record first and the previous one second,
    // ahead of any elements already in the list.
    vData.insertElementAt(is, 0);
    vData.insertElementAt(was, 1);

    save = new VMSI64SaveSummaryData();
  }

    // packet processing is not supported for this summary
    @Override
    public void processData(Packet maPacket) {
       throw new Error("Unexpected call to \"processData\"");
    }
}
