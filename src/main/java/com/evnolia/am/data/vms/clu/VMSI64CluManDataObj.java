/*
 * Data object built from one VMSI64Node, which it passes to the parent constructor and keeps in a
 * public field.
 */
package com.evnolia.am.data.vms.clu;

import com.evnolia.am.old_data.vms.VMSI64Node;

public class VMSI64CluManDataObj extends VMSCluManDataObj
{
    public VMSI64Node node;

    public VMSI64CluManDataObj(VMSI64Node node)
    {
        super(node);
        this.node = node;
    }
}
