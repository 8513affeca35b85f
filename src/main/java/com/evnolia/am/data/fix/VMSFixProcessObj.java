/*
 * Holds the state of one fix request aimed at a single process, identified by its EPID, on top of
 * the shared state in VMSFixBaseObj. Each constructor passes the object type, fix type and context
 * to the base class, copies the EPID and the sub-fix code taken from the fix type, then calls the
 * initializeFixState overload that matches its arguments. Those overloads clear the file name,
 * image name and RAD fields and store the request values. The reset overloads return 1 while the
 * fix is not ready, and re-initialize only after the base reset once the fix has completed. Result
 * fields such as the return value and receipt are filled in from outside through setters.
 */
package com.evnolia.am.data.fix;

import com.evnolia.am.lib.LibParameters;


public class VMSFixProcessObj extends VMSFixBaseObj
{
	//  Private variable declarations
	private int 			iEPID;			// EPID of the target process

	/**
	 * Taken from fixType.getRMSubFixCode() in every constructor and read back by getRMSubFix and
	 * getRMSubFixString; no setter changes it.
	 */
	private int 			iRMSubFix;		// RM sub-service fix code.

	/**
	 * Written only by the int and int,int overloads of initializeFixState; the other overloads
	 * leave whatever value it already held, 0 on a fresh object.
	 */
	private int 			iInputValue; // request value passed to initializeFixState / reset

	/**
	 * Written by initializeFixState(int,int) or setOriginalValue; the other initializers leave it
	 * unchanged.
	 */
	private int 			iOriginalValue; // original value (before fix)

	private int 			iReturnValue;

	private String 			sFileName;

	private String 			sImageName;

	private int 			iFixReceipt;

	/**
	 * Returned by getFileName and getImageName in place of null, so callers always get a printable
	 * string.
	 */
	private String 			sNullString = new String("(null)");


	/**
	 * Set back to 0 by every initializeFixState overload, while iHomeRAD is never reset by them.
	 */
	private int 			iNumRADs;

	private int 			iHomeRAD;

	/**
	 * Each counter array is set to null by every initializer, and its setter stores the caller's
	 * array reference, so later changes to that array show through the getter.
	 */
	private int[] 			iRADCounters;

	private int[] 			iRADSharedCounters;

	private int[] 			iRADGlobalCounters;

	/**
	 * Set only by initializeFixState(int[]), through the array constructor or reset(int[]);
	 * getInputValue(int) indexes it directly.
	 */
	private int[] 			iInputValues; // request values passed to initializeFixState / reset



	public VMSFixProcessObj(FixObjectType iFixObjType, FixType fixType, int iEPID, int iContext)
	{

		super(iFixObjType, fixType, iContext);

		this.iEPID			= iEPID;
		// Must be assigned before initializeFixState runs, because the debug output there prints
		// getRMSubFix and getRMSubFixString.
		iRMSubFix		= fixType.getRMSubFixCode();

		// This overload has no fix-type check and stores no request value, only clearing the file,
		// image and RAD fields.
		initializeFixState();

	}



	public VMSFixProcessObj(FixObjectType iFixObjType, FixType fixType, int iEPID, int iInputValue, int iContext)
	{

		super(iFixObjType, fixType, iContext);

		this.iEPID			= iEPID;
		iRMSubFix		= fixType.getRMSubFixCode();

		// The int overload expects PROC_PRIORITY; any other type still gets its value stored, with
		// only a debug message printed.
		initializeFixState(iInputValue);

	}



	public VMSFixProcessObj(FixObjectType iFixObjType, FixType fixType, int iEPID, int iInputValue, int iOriginalValue, int iContext)
	{

		super(iFixObjType, fixType, iContext);

		this.iEPID			= iEPID;
		iRMSubFix		= fixType.getRMSubFixCode();

		// The int,int overload expects ADJUST_WS or one of the PROC_LIMIT types and stores both
		// the requested and the original value.
		initializeFixState(iInputValue, iOriginalValue);

	}



	public VMSFixProcessObj(FixObjectType iFixObjType, FixType fixType, int iEPID, int[] iInputValues, int iContext)
	{

		super(iFixObjType, fixType, iContext);

		this.iEPID			= iEPID;
		iRMSubFix		= fixType.getRMSubFixCode();

		// The array overload expects FID_TO_FILENAME and keeps the given array itself as the
		// request values.
		initializeFixState(iInputValues);

	}



	//	Return method
	public String getFileName()
	{

		// Substitutes the shared "(null)" string when no file name has been set since the last
		// initialization.
		if(sFileName == null)
			return sNullString;
		else
			return sFileName;

	}	//	getFileName()



	//	Set method
	public void setFileName(String sFileName)
	{

		this.sFileName = sFileName;

	}	//	setFileName(String sFileName)



	//	Return method
	public String getImageName()
	{

		if(sImageName == null)
			return sNullString;
		else
			return sImageName;

	}	//	getImageName()



	//	Set method
	public void setImageName(String sImageName)
	{

		this.sImageName = sImageName;

	}	//	setImageName(String sImageName)



	//	Return method
	public int getNumRADs()
	{

		return iNumRADs;

	}	//	getNumRADs()



	//	Set method
	public void setNumRADs(int numRADs)
	{

		this.iNumRADs = numRADs;

	}	//	setNumRADs(int numRADs)



	public int getHomeRAD()
	{

		return iHomeRAD;

	}	//	getHomeRAD()



	//	Set method
	public void setHomeRAD(int homeRAD)
	{

		this.iHomeRAD = homeRAD;

	}	//	setHomeRAD(int homeRAD)



	//	Return method
	public int[] getRADCounters()
	{

		// Yields null when no counters were set since the last initialization, otherwise the same
		// array the setter received.
		if(iRADCounters == null)
			return null;
		else
			return this.iRADCounters;

	}	//	getRADCounters()



	//	Set method
	public void setRADCounters(int[] iRC)
	{

		this.iRADCounters = iRC;

	}	//	setRADCounters(int[] iRC)



	//	Return method
	public int[] getRADSharedCounters()
	{

		if(iRADSharedCounters == null)
			return null;
		else
			return this.iRADSharedCounters;

	}	//	getRADSharedCounters()



	//	Set method
	public void setRADSharedCounters(int[] iRSC)
	{

		this.iRADSharedCounters = iRSC;

	}	//	setRADSharedCounters(int[] iRSC)



	//	Return method
	public int[] getRADGlobalCounters()
	{

		if(iRADGlobalCounters == null)
			return null;
		else
			return this.iRADGlobalCounters;

	}	//	getRADGlobalCounters()



	//	Set method
	public void setRADGlobalCounters(int[] iRGC)
	{

		this.iRADGlobalCounters = iRGC;

	}	//	setRADGlobalCounters(int[] iRGC)



	//	Return method
	public int getEPID()	{	return this.iEPID;	}



	//	Return method
	public int getInputValue()
	{

		return this.iInputValue;

	}	//	getInputValue()


	//	Return method
	public int getInputValue(int iValueSub)
	{

		// An index outside the stored array throws ArrayIndexOutOfBoundsException, and no bounds
		// check is made here.
		return this.iInputValues[iValueSub];

	}	//	getInputValue(int iValueSub)



	//	Return method
	public int getOriginalValue()
	{

		return this.iOriginalValue;

	}	//	getOriginalValue()



	//	Set method
	public void setOriginalValue(int iOriginalValue)
	{

		this.iOriginalValue = iOriginalValue;

	}	//	setOriginalValue(int iOriginalValue)


	//	Return method
	public int getReturnValue()
	{
		return iReturnValue;
	}


	//	Set method
	public void setReturnValue(int iReturnValue)
	{
		this.iReturnValue = iReturnValue;
	}


	//	Return method
	public int getFixReceipt()
	{
		return iFixReceipt;
	}


	//	Set method
	public void setFixReceipt(int iFixReceipt)
	{
		this.iFixReceipt = iFixReceipt;
	}


	//	Return method (VMSFixConstantsPrivate).
	public int getRMSubFix()	{	return iRMSubFix;	}



	//	Return String method (VMSFixConstantsPrivate).
	public String getRMSubFixString()		{	return this.getRMSubFixString( this.iRMSubFix );	}



	//	Return String method (VMSFixConstantsPrivate).
	public String getRMSubFixString( int iRMSubFix )
	{
		return VMSFixConstantsPrivate.getRMSubFixString( iRMSubFix );
	}	//	getRMSubFixString(int)



	public void initializeFixState()
	{

		// Debug output prints the fix ID and context in uppercase hex alongside the numeric and
		// string forms of the fix and sub-fix codes.
		if(VMSFixParameters.get_FIX_DEBUG_FLG())
		{
			System.out.println("VMSFixProcessObj.iFS() - iFixObjType = "+getFixObjType()+", iRMProgram = "+getRMProgram()+", fixType = "+getFixType());
			System.out.println("                       - iFixID = "+Integer.toHexString(getFixID()).toUpperCase()+", "+
					"iRMFix = "+getRMFix()+" ("+getRMFixString()+"), "+"iRMSubFix = "+getRMSubFix()+
					" ("+getRMSubFixString()+"), "+"iFixContext = "+Integer.toHexString(getFixContext()).toUpperCase());
		}	//	FIX_DEBUG_FLG


		//	Reset Fix defaults:
		sFileName			= null;
		sImageName			= null;
		this.iNumRADs		= 0;
		this.iRADCounters	= null;
		this.iRADSharedCounters	= null;
		this.iRADGlobalCounters	= null;

	}	//	public void initializeFixState()



	public void initializeFixState(int iInputValue)
	{

		if(VMSFixParameters.get_FIX_DEBUG_FLG())
		{
			System.out.println("VMSFixProcessObj.iFS(int) - iFixObjType = "+getFixObjType()+", iRMProgram = "+getRMProgram()+", fixType = "+getFixType());
			System.out.println("                          - iFixID = "+Integer.toHexString(getFixID()).toUpperCase()+", "+
					"iRMFix = "+getRMFix()+" ("+getRMFixString()+"), "+"iRMSubFix = "+getRMSubFix()+
					" ("+getRMSubFixString()+"), "+"iFixContext = "+Integer.toHexString(getFixContext()).toUpperCase()+", "+
					"iInputValue = "+iInputValue);

		}	//	FIX_DEBUG_FLG

		//	Check for the appropriate FixType.
		switch (this.getFixType()) {
			case PROC_PRIORITY:
				break;
			default:
				// Unexpected fix types are reported, not rejected: execution falls through to the
				// field reset below and the value is still stored.
				if(VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
					System.out.println("VMSFixProcessObj.initializeFixState(int) - fixType out of bounds, fixType = "+getFixType());

		}	// switch

		//	Reset Fix defaults:
		sFileName			= null;
		sImageName			= null;
		this.iNumRADs		= 0;
		this.iRADCounters	= null;
		this.iRADSharedCounters	= null;
		this.iRADGlobalCounters	= null;

		//	Set request value
		this.iInputValue	= iInputValue;

	}	//	initializeFixState(int iInputValue)



	public void initializeFixState(int iInputValue, int iOriginalValue)
	{

		if(VMSFixParameters.get_FIX_DEBUG_FLG())
		{
			System.out.println("VMSFixProcessObj.iFS(int,int) - iFixObjType = "+getFixObjType()+", iRMProgram = "+getRMProgram()+", fixType = "+getFixType());
			System.out.println("                              - iFixID = "+Integer.toHexString(getFixID()).toUpperCase()+", "+
					"iRMFix = "+getRMFix()+" ("+getRMFixString()+"), "+"iRMSubFix = "+getRMSubFix()+
					" ("+getRMSubFixString()+"), "+"iFixContext = "+Integer.toHexString(getFixContext()).toUpperCase()+", "+
					"iInputValue = "+iInputValue+", iOriginalValue = "+iOriginalValue);
		}	//	FIX_DEBUG_FLG

		//	Check for the appropriate FixType.
		switch (this.getFixType()) {
			case ADJUST_WS:
			case PROC_LIMIT_AST:
			case PROC_LIMIT_BIO:
			case PROC_LIMIT_BYT:
			case PROC_LIMIT_DIO:
			case PROC_LIMIT_ENQ:
			case PROC_LIMIT_FIL:
			case PROC_LIMIT_PRC:
			case PROC_LIMIT_TQE:
			case PROC_LIMIT_PFQ:
				break;
			default:
				// As in the int overload, a mismatched type only prints a message when either
				// debug flag is on; initialization continues.
				if(VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
					System.out.println("VMSFixProcessObj.initializeFixState(int,int) - fixType out of bounds, fixType = "+getFixType());

		}	// switch

		//	Reset Fix defaults:
		sFileName			= null;
		sImageName			= null;
		this.iNumRADs		= 0;
		this.iRADCounters	= null;
		this.iRADSharedCounters	= null;
		this.iRADGlobalCounters	= null;

		//	Set request value
		this.iInputValue	= iInputValue;
		this.iOriginalValue	= iOriginalValue;

	}	//	initializeFixState(int iInputValue, int iOriginalValue)



	public void initializeFixState(int[] iInputValues)
	{

		if(VMSFixParameters.get_FIX_DEBUG_FLG())
		{
			System.out.println("VMSFixProcessObj.iFS(int[]) - iFixObjType = "+getFixObjType()+", iRMProgram = "+getRMProgram()+", fixType = "+getFixType());
			System.out.println("                            - iFixID = "+Integer.toHexString(getFixID()).toUpperCase()+", "+
					"iRMFix = "+getRMFix()+" ("+getRMFixString()+"), "+"iRMSubFix = "+getRMSubFix()+
					" ("+getRMSubFixString()+"), "+"iFixContext = "+Integer.toHexString(getFixContext()).toUpperCase());
			String sTemp = "";
			// Builds a space-separated uppercase hex list, so {255, 16} prints as "FF 10 " with a
			// trailing space.
			for(int i = 0; i < iInputValues.length; i++)
				sTemp = sTemp + Integer.toHexString(iInputValues[i]).toUpperCase() + " ";
			System.out.println("                            - iInputValues = " + sTemp);
		}	//	FIX_DEBUG_FLG

		//	Check for the appropriate FixType.
		switch (this.getFixType()) {
			case FID_TO_FILENAME:
				break;
			default:
				// A fix type other than FID_TO_FILENAME is reported only, and the array is still
				// stored below.
				if(VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
					System.out.println("VMSFixProcessObj.initializeFixState(int[]) - fixType out of bounds, fixType = "+getFixType());
		}	// switch

		//	Reset Fix defaults:
		sFileName			= null;
		sImageName			= null;
		this.iNumRADs		= 0;
		this.iRADCounters	= null;
		this.iRADSharedCounters	= null;
		this.iRADGlobalCounters	= null;

		//	Set request values
		this.iInputValues	= iInputValues;

	}	//	initializeFixState(int[] iInputValues)



	@Override
	public int reset()
	{

		if(VMSFixParameters.get_FIX_DEBUG_FLG())
			System.out.println("VMSFixProcessObj.reset() - iFixObjType, iRMProgram, iFixID, fixType, iRMFix & iFixContext = "+
					this.getFixObjType()+" "+this.getRMProgram()+" 0x"+Integer.toHexString(this.getFixID()).toUpperCase()+
					" "+this.getFixType()+" "+this.getRMFix()+
					" "+Integer.toHexString(this.getFixContext()).toUpperCase());

		// Three outcomes: not ready returns 1 and changes nothing; ready but not completed returns
		// 0 and also changes nothing; completed resets the base, clears local state and returns 0.
		if(!this.fixReady())
		{
			//	Fix is not ready.
			return 1;

		} else if(this.fixCompleted())
		{
			// The base state is reset before this class's fields are cleared, and the value
			// super.reset() returns is ignored; the no-arg initializer keeps the previous input
			// and original values.
			super.reset();
			initializeFixState();
		}

		return 0;

	}	//	public int reset()


	public int reset(int iInputValue)
	{

		if(VMSFixParameters.get_FIX_DEBUG_FLG())
			System.out.println("VMSFixProcessObj.reset(value) - iFixObjType, iRMProgram, iFixID, fixType, iRMFix, iInputValue & iFixContext = "+
					this.getFixObjType()+" "+this.getRMProgram()+" 0x"+Integer.toHexString(this.getFixID()).toUpperCase()+
					" "+this.getFixType()+" "+this.getRMFix()+
					" "+iInputValue+" "+Integer.toHexString(this.getFixContext()).toUpperCase());

		// Same gate as reset(): a fix that is ready but not yet completed returns 0 and keeps its
		// old input value, so the new iInputValue is silently dropped.
		if(!this.fixReady())
		{
			//	Fix is not ready.
			return 1;

		} else if(this.fixCompleted())
		{
			super.reset();
			// Re-initializes with the new single value, which also runs the PROC_PRIORITY type
			// check and its debug message.
			initializeFixState(iInputValue);
		}

		return 0;

	}	//	public int reset(int iInputValue)


	public int reset(int[] iInputValues)
	{

		if(VMSFixParameters.get_FIX_DEBUG_FLG())
		{
			System.out.println("VMSFixProcessObj.reset(values[]) - iFixObjType, iRMProgram, iFixID, fixType, iRMFix & iFixContext = "+
					this.getFixObjType()+" "+this.getRMProgram()+" 0x"+Integer.toHexString(this.getFixID()).toUpperCase()+
					" "+this.getFixType()+" "+this.getRMFix()+
					" "+Integer.toHexString(this.getFixContext()).toUpperCase());
			String sTemp = "";
			for(int i = 0; i < iInputValues.length; i++)
				sTemp = sTemp + Integer.toHexString(iInputValues[i]).toUpperCase() + " ";
			// Prints the values as uppercase hex before the readiness check, so the list appears
			// even when the reset is refused.
			System.out.println("initializeFixState(intParam[]) - iInputValues = " + sTemp);
		}

		// Same gate as the other reset overloads: only a completed fix takes the new array; a
		// ready but uncompleted one returns 0 unchanged.
		if(!this.fixReady())
		{
			//	Fix is not ready.
			return 1;

		} else if(this.fixCompleted())
		{
			super.reset();
			// Re-initializes with the new array, replacing the stored reference that
			// getInputValue(int) reads from.
			initializeFixState(iInputValues);
		}

		return 0;

	}	//	public int reset(int[] iInputValues)


}
