/*
 * Looks up a process's PID-manager data, its first single-process entry and its saved
 * single-process data once, at construction, and, when run, hands all of these with the source
 * data to the given tab's periodicUpdate.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

class VMSSingleProcessUpdate    implements Runnable, IDataConstants
{
	private VMSSingleProcessDataObj isSingleProcessDataObj; 
    private VMSSaveSingleProcessDataObj saveSingleProcessDataObj;
    private VMSPIDManDataObj dataObj;
    private VMSSingleProcessData singleProcessData;
    
    private ISingleProcessTab currentTab;

    
    public VMSSingleProcessUpdate(ISingleProcessTab currentTab, VMSSingleProcessData data)
    {
        this.currentTab = currentTab;
        this.singleProcessData = data;
        dataObj = data.getPIDManDataObj();
        // Requires vIsWasSingleProcess to hold at least one element, since elementAt throws on an
        // empty vector and construction then fails.
        isSingleProcessDataObj = (VMSSingleProcessDataObj)
        	dataObj.vIsWasSingleProcess.elementAt(0); 
        
        saveSingleProcessDataObj = dataObj.saveSingleProcessDataObj;
    }
    
    
    
    
    
    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
        // Only forwards the references cached by the constructor, so later changes to which
        // objects the source data refers to are not seen here.
        currentTab.periodicUpdate(dataObj, singleProcessData, isSingleProcessDataObj, saveSingleProcessDataObj);
    }
    
}
