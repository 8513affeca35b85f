/*
 * Models a VAX VMS node on the shared node base. It attaches VAX config and summary objects only
 * for a live node, and routes configuration comparison and handler creation to VAX variants.
 */
package com.evnolia.am.old_data.vms;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSVAXConfig;
import com.evnolia.am.data.vms.other.VMSVAXSummary;
import com.evnolia.am.lib.content.stub.ConsoleStub;

public class VMSVAXNode extends VMSNode
{
    public VMSVAXNode(ConsoleStub maConsole, Packet maSystemPacket, String maNodeName)
    {
        super(maConsole, maSystemPacket, maNodeName, Arch.VAX);

        if (!bNodeDeadFlg)
        {
            config = new VMSVAXConfig(this);
            summary = new VMSVAXSummary(this);
        }
    }

    public boolean isConfigurationSame(Packet maSystemPacket, String maNodeName)
    {
        // VAX nodes compare against DataConstants.VMSVAX_STR. A mismatch ends the check before the
        // base comparison with Arch.VAX.
        if (!maSystemPacket.getOSType().equals(DataConstants.VMSVAX_STR))
            return false;
        else
            return super.isConfigurationSame(maSystemPacket, maNodeName, Arch.VAX);
    }

    protected void createCoreDataHandlers()
    {
        vHandlerSet = DataHandlerFactory.createHandlersForVMSVAX(this);
    }
}
