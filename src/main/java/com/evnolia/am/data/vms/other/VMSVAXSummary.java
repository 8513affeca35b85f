package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.Packet;
import com.evnolia.am.old_data.vms.VMSVAXNode;

/**
 * Holds and summarizes/calculates summarized performance data for
 * an AM Enterprise VMS VAX node
 * <P>
 */
public class VMSVAXSummary extends VMSSummary {

    // Constructor
    public VMSVAXSummary(VMSVAXNode pNode) {
        super(pNode);
        is = new VMSVAXSummaryData();
        // vData index 0 holds is, the current sample, and index 1 holds was, the previous one.
        was = new VMSVAXSummaryData();
        vData.insertElementAt(is, 0);
        vData.insertElementAt(was, 1);
        save = new VMSVAXSaveSummaryData();
    }

    /**
     * Not supported for VAX nodes; always throws.
     * @param   pPack The data packet
     */
    @Override
    public void processData(Packet pPack) {
        // Error is not a subclass of Exception, so a catch of Exception does not stop this.
        throw new Error("Unexpected call to \"processData\"");
    }
}
