/*
 * Models an Alpha VMS node on top of the shared VMS node base. Alpha config and summary objects
 * are attached only if the base constructor leaves the node alive. Configuration comparison and
 * core data-handler creation go through Alpha-specific paths.
 */
package com.evnolia.am.old_data.vms;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSAlphaConfig;
import com.evnolia.am.data.vms.other.VMSAlphaSummary;
import com.evnolia.am.lib.content.stub.ConsoleStub;

public class VMSAlphaNode extends VMSNode
{
    public VMSAlphaNode(ConsoleStub maConsole, Packet maSystemPacket, String maNodeName, boolean lUseI64DataCollectionPrograms)
    {
        super(maConsole, maSystemPacket, maNodeName, Arch.Alpha);

        // bNodeDeadFlg is set by the base constructor, so for a dead node this constructor leaves
        // config and summary unassigned.
        if (!bNodeDeadFlg)
        {
            config = new VMSAlphaConfig(this);
            summary = new VMSAlphaSummary(this);
        }
    }

    public VMSAlphaNode(ConsoleStub maConsole, Packet maSystemPacket, String maNodeName)
    {
        super(maConsole, maSystemPacket, maNodeName, Arch.Alpha);

        if (!bNodeDeadFlg)
        {
            config = new VMSAlphaConfig(this);
            summary = new VMSAlphaSummary(this);
        }
    }

    public boolean isConfigurationSame(Packet maSystemPacket, String maNodeName)
    {
        // A packet whose OS type differs from DataConstants.VMSAXP_STR is never the same
        // configuration, and the base comparison with Arch.Alpha is skipped.
        if (!maSystemPacket.getOSType().equals(DataConstants.VMSAXP_STR))
            return false;
        else
            return super.isConfigurationSame(maSystemPacket, maNodeName, Arch.Alpha);
    }

    protected void createCoreDataHandlers()
    {
        vHandlerSet = DataHandlerFactory.createHandlersForVMSAlpha(this);
    }
}
