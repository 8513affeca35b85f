/*
 * Holds a snapshot of one process's limits, quotas, priority and working set values, taken at
 * construction from the process data, the node configuration and the node's page size, for the fix
 * dialog tabs to read and change. Values can be reached through the named getters and setters or
 * by tab and fix through getValueByFixTab and setValueByFixTab, which map the same fields, so a
 * change made one way shows up the other way. The tab methods cover priority, the adjusted working
 * set and nine process limits. Any other pair is ignored or answered with PROC_VALUE_UNDEFINED.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

// This class provides the current values for various fields
// whose values can affect the "fix limits" on the fix dialog.

class VMSFixProcInfo
{
	private long			lASTLm;
	private long			lBIOLm;
	private long			lBytLm;
	private long			lDIOLm;
	private long			lEnqLm;
	private long			lFilLm;
	private long			lPgflquota;
	private long			lMinWSCnt;
	private long			lPrcLm;
	private long			lPriB;
	private String 			sProcessName;
	private long			lTQLm;
	private long			lWSMax;
	private long			lWSSize; // this value is meant to contain the adjusted WSSize
    private int				iPgPerPglt;
    /**
     * Returned by getValueByFixTab for any tab or fix it does not map, and used as the starting
     * value of the AST limit and base priority, which the constructor does not copy from the
     * process data. It holds 1, so a caller that gets 1 back cannot tell it from a stored value of
     * 1.
     */
    private long			PROC_VALUE_UNDEFINED = 1;

	public String getProcessName() { return sProcessName; }

	public long getASTLm() {return lASTLm;}
	public long getBIOLm() {return lBIOLm;}
	public long getBytLm() {return lBytLm;}
	public long getDIOLm() {return lDIOLm;}
	public long getEnqLm() {return lEnqLm;}
	public long getFilLm() {return lFilLm;}
	public long getPgflquota () {return lPgflquota;}
	public long getMinWSCnt() { return lMinWSCnt; }
    public long getPrcLm() { return lPrcLm; }
	public long getPriB() { return lPriB; }
	public long getTQLm() { return lTQLm; }
	public long getWSMax() { return lWSMax; }
	public long getWSSize() { return lWSSize; }
	public int getPgPerPglt() { return iPgPerPglt; }

	public void setASTLm( long lValue) { lASTLm = lValue;}
	public void setBIOLm( long lValue) { lBIOLm = lValue;}
	public void setBytLm( long lValue) { lBytLm = lValue;}
	public void setDIOLm( long lValue) { lDIOLm = lValue;}
	public void setEnqLm( long lValue) { lEnqLm = lValue;}
	public void setFilLm( long lValue) { lFilLm = lValue;}
	public void setPgflquota( long lValue) { lPgflquota = lValue;}
	public void setMinWSCnt( long lValue) { lMinWSCnt = lValue; }
    public void setPrcLm( long lValue) { lPrcLm = lValue; }
	public void setPriB( long lValue) { lPriB = lValue; }
	public void setTQLm( long lValue) { lTQLm = lValue; }
	public void setWSMax( long lValue) { lWSMax = lValue; }
	public void setWSSize( long lValue) { lWSSize = lValue; }

	/**
	 * Limit and quota values are widened from the process data fields, and the minimum and maximum
	 * working set come from the node configuration; all three arguments are dereferenced, so none
	 * may be null.
	 */
	public VMSFixProcInfo(VMSNode vmsNode,
							 VMSConfigData configData,
							 VMSPIDManDataObj procManData )
	{
		sProcessName = new String(procManData.sPrcNam);
		lMinWSCnt = configData.iMinWSCnt;
		lWSMax = configData.iWSMax;
		lBytLm = procManData.iBytLm;
		lBIOLm = procManData.iBIOLm;
		lDIOLm = procManData.iDIOLm;
		lEnqLm = procManData.iEnqLm;
		lFilLm = procManData.iFilLm;
		lPrcLm = procManData.iPrcLm;
		lTQLm = procManData.iTQLm;
		lPgflquota = procManData.iPgFlQuota;
		// The integer division counts 512-byte units per page. A page size of 8192 gives 16, and
		// any page size under 512 gives 0. There is no setter, so this stays fixed after
		// construction.
		iPgPerPglt = vmsNode.getPageSize()/512;
		// The AST limit and base priority are not read from the process data here; they hold
		// PROC_VALUE_UNDEFINED until a setter or setValueByFixTab supplies them.
		lASTLm = PROC_VALUE_UNDEFINED;
		lPriB = PROC_VALUE_UNDEFINED;
        // The adjusted working set starts at the minimum working set count, so asking
        // getValueByFixTab for PROC_MEM and ADJUST_WS returns that count until it is changed.
        lWSSize = lMinWSCnt;
	}
	
	// This method takes a FixTab and a Fix and returns the current value for the matching tab / fix
	public long getValueByFixTab( FixTab dTab, FixTab.Fix iFix )
	{
		// Starting from the undefined value means every unmatched pair returns 1, including a
		// known fix asked for under the wrong tab, such as ADJUST_WS under PROC_GEN; the mismatch
		// is reported only when a debug flag is on.
		long iValue = PROC_VALUE_UNDEFINED;

		// A null tab makes this switch throw NullPointerException before any default branch runs,
		// and the same holds for a null fix inside a matched tab.
		switch( dTab )
		{
			// FixTab.PROC_GEN tab gets priority
			case PROC_GEN:
				switch( iFix )
				{
					case PROC_PRIORITY:	iValue = lPriB;	break;
					default:
						if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
							StatusLogger.postStatus("VMSFixProcInfo.getValueByFixTab, iFix ("+iFix+") for iTab ("+dTab+") out of bounds" );
						break;
				}
				break;
				
			// FixTab.PROC_MEM tab gets adjust working set
			case PROC_MEM:
				switch( iFix )
				{
					case ADJUST_WS:	iValue = lWSSize;	break;
					default:
						if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
							StatusLogger.postStatus("VMSFixProcInfo.getValueByFixTab, iFix ("+iFix+") for iTab ("+dTab+") out of bounds" );
						break;
				}
				break;
			
			// process limits: applies to both base value and PFQ
			case PROC_LIMIT_BASE:
			// PROC_LIMIT_PFQ appears both as a tab and as a fix; as a tab it shares the base tab's
			// mapping, so either tab reads the same fields, for example asking either one for
			// PROC_LIMIT_BYT returns the byte limit.
			case PROC_LIMIT_PFQ:
				switch( iFix )
				{
					case PROC_LIMIT_DIO:	iValue = lDIOLm;	break;
					case PROC_LIMIT_BIO:	iValue = lBIOLm;	break;
					case PROC_LIMIT_AST:	iValue = lASTLm;	break;
					case PROC_LIMIT_FIL:	iValue = lFilLm;	break;
					case PROC_LIMIT_ENQ:	iValue = lEnqLm;	break;
					case PROC_LIMIT_TQE:	iValue = lTQLm;		break;
					case PROC_LIMIT_PRC:	iValue = lPrcLm;	break;
					case PROC_LIMIT_BYT:	iValue = lBytLm;	break;
					case PROC_LIMIT_PFQ:	iValue = lPgflquota;break;
					default:
						if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
							StatusLogger.postStatus("VMSFixProcInfo.getValueByFixTab, iFix ("+iFix+") for iTab ("+dTab+") out of bounds" );
						break;
				}
				break;
				
			default:
					if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
						StatusLogger.postStatus("VMSFixProcInfo.getValueByFixTab, iTab ("+dTab+") out of bounds" );
					break;
		}
		
		return iValue;
	}

	// This method takes a FixTab and a Fix and sets the value for the matching tab / fix
	public void setValueByFixTab( FixTab dTab, FixTab.Fix iFix, long iValue )
	{
		// Mirrors getValueByFixTab field for field, so a value written here is read back unchanged
		// by that method; an unmatched pair changes nothing and is only logged under a debug flag.
		switch( dTab )
		{
			// FixTab.PROC_GEN tab gets priority
			case PROC_GEN:
				switch( iFix )
				{
					case PROC_PRIORITY:	lPriB = iValue;	break;
					default:
						if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
							StatusLogger.postStatus("VMSFixProcInfo.setValueByFixTab, iFix ("+iFix+") for iTab ("+dTab+") out of bounds" );
						break;
				}
				break;

			// FixTab.PROC_MEM tab gets adjust working set
			case PROC_MEM:
				switch( iFix )
				{
					case ADJUST_WS:		lWSSize = iValue;	break;
					default:
						if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
							StatusLogger.postStatus("VMSFixProcInfo.setValueByFixTab, iFix ("+iFix+") for iTab ("+dTab+") out of bounds" );
						break;
				}
				break;

			// process limits: applies to both base value and PFQ
			case PROC_LIMIT_BASE:
			case PROC_LIMIT_PFQ:
				switch( iFix )
				{
					case PROC_LIMIT_DIO:	lDIOLm = iValue;		break;
					case PROC_LIMIT_BIO:	lBIOLm = iValue;		break;
					case PROC_LIMIT_AST:	lASTLm = iValue;		break;
					case PROC_LIMIT_FIL:	lFilLm = iValue;		break;
					case PROC_LIMIT_ENQ:	lEnqLm = iValue;		break;
					case PROC_LIMIT_TQE:	lTQLm = iValue;			break;
					case PROC_LIMIT_PRC:	lPrcLm = iValue;		break;
					case PROC_LIMIT_BYT:	lBytLm = iValue;		break;
					case PROC_LIMIT_PFQ:	lPgflquota = iValue;	break;
					default:
						if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
							StatusLogger.postStatus("VMSFixProcInfo.setValueByFixTab, iFix ("+iFix+") for iTab ("+dTab+") out of bounds" );
						break;
				}
				break;

			default:
					if( VMSFixParameters.get_FIX_DEBUG_FLG()||LibParameters.get_EXCEPTION_DEBUG_FLG()  )  
						StatusLogger.postStatus("VMSFixProcInfo.setValueByFixTab, iTab ("+dTab+") out of bounds" );
					break;
		}
	}
}
