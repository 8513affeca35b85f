/*
 * Adds nothing to AdapterDetailsSaveDataObj; only its type marks LAN save records.
 */
package com.evnolia.am.data.vms.clu.hw;

public class AdapterDetailsLANSaveDataObj extends AdapterDetailsSaveDataObj
{}
