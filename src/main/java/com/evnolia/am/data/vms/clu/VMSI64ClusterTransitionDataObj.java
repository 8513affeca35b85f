/*
 * Adds nothing to VMSClusterTransitionDataObj; its empty no-argument constructor just calls the
 * parent's no-argument constructor implicitly.
 */
package com.evnolia.am.data.vms.clu;

public class VMSI64ClusterTransitionDataObj extends VMSClusterTransitionDataObj
{
    public VMSI64ClusterTransitionDataObj()
    {

    }
}
