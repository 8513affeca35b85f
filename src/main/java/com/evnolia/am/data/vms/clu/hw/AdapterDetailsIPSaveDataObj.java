/*
 * Adds nothing to AdapterDetailsSaveDataObj; only its type marks IP save records.
 */
package com.evnolia.am.data.vms.clu.hw;

public class AdapterDetailsIPSaveDataObj extends AdapterDetailsSaveDataObj
{}
