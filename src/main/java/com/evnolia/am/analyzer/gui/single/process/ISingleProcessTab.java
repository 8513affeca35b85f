/*
 * Lifecycle contract for one tab of a single-process view. A tab gets an initial service call,
 * activation with process data, periodic updates carrying PID-manager, process and saved-rate
 * data, then deactivation and a final clean-up.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

public interface ISingleProcessTab
{
    public void initialService();
    public void activateTab(VMSSingleProcessData sdata);
    public void periodicUpdate(VMSPIDManDataObj sysdata, 
        VMSSingleProcessData sdata, VMSSingleProcessDataObj idata, VMSSaveSingleProcessDataObj sdo);
    public void deactivateTab();
    public void finalCleanUp();
 }
