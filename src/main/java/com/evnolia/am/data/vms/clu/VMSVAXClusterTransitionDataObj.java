/*
 * Declares no members, so only its type sets it apart from VMSClusterTransitionDataObj.
 */
package com.evnolia.am.data.vms.clu;

public class VMSVAXClusterTransitionDataObj extends VMSClusterTransitionDataObj {}
