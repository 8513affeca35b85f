/*
 * Models an I64 VMS node on the shared VMS node base and reports its architecture name as "I64".
 * When the base constructor leaves the node alive, I64 config and summary objects are attached.
 * Configuration comparison and core handler creation use I64 variants.
 */
package com.evnolia.am.old_data.vms;

import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSI64Config;
import com.evnolia.am.data.vms.other.VMSI64Summary;
import com.evnolia.am.lib.content.stub.ConsoleStub;

public class VMSI64Node extends VMSNode
{
    public String getArchitectureName()
    {
        return "I64";
    }

    public VMSI64Node(ConsoleStub maConsole, Packet maSystemPacket, String maNodeName, boolean lUseI64DataCollectionPrograms)
    {
        super(maConsole, maSystemPacket, maNodeName, Arch.I64);

        // bNodeDeadFlg comes from the base constructor, so a dead node gets no config or summary
        // from this constructor.
        if (!bNodeDeadFlg)
        {
            config = new VMSI64Config(this);
            summary = new VMSI64Summary(this);
        }
    }

    public VMSI64Node(ConsoleStub maConsole, Packet maSystemPacket, String maNodeName)
    {
        super(maConsole, maSystemPacket, maNodeName, Arch.I64);

        if (!bNodeDeadFlg)
        {
            config = new VMSI64Config(this);
            summary = new VMSI64Summary(this);
        }
    }

    public boolean isConfigurationSame(Packet maSystemPacket, String maNodeName)
    {
        // The OS type must equal DataConstants.VMSAXP_STR, the same string the Alpha node checks.
        // Any other value returns false before the base check with Arch.I64 runs.
        if (!maSystemPacket.getOSType().equals(DataConstants.VMSAXP_STR))
            return false;   // irreconcilable os type difference
        else
            return super.isConfigurationSame(maSystemPacket, maNodeName, Arch.I64);
    }

    protected void createCoreDataHandlers()
    {
        // Replaces the node's handler set with the factory's I64 set.
        vHandlerSet = DataHandlerFactory.createHandlersForVMSI64(this);
    }
}
