/*
 * Keeps a node's registration records, decoded from MO response packets and indexed both by handle
 * and by name, plus a list of those whose name is three letters starting with "P".
 * processMOResponse walks fixed 48-byte records. It creates a RegistrationDataObj for a handle not
 * yet seen and reloads an existing one in place. finishMOData then tells the node that
 * registration is OK. findByHandle and findByName read the tables, and reinit empties all three so
 * the next response rebuilds them.
 */
package com.evnolia.am.data.vms.rmdriver;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSCoreMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.VMSReturnStatusConstants;

import java.util.Hashtable;
import java.util.Vector;

public class RegistrationData extends VMSBaseMOData
	implements IMOData,
			   VMSReturnStatusConstants
{
	// member variables
	///////////////////

	private Hashtable<Integer, RegistrationDataObj> handleHashTable = new Hashtable<Integer, RegistrationDataObj>(10);
	/**
	 * Keyed by the name read when the object was created; a second handle arriving with the same
	 * name replaces the first here, while both stay in handleHashTable.
	 */
	private Hashtable<String, RegistrationDataObj>  nameHashTable   = new Hashtable<String, RegistrationDataObj>(10);	

	/**
	 * Holds only objects accepted by testForPobject, in arrival order, so firstElement is the
	 * earliest one seen.
	 */
	private Vector<RegistrationDataObj> pHandles = new Vector<RegistrationDataObj>(5);
	
	public RegistrationDataObj
	findByHandle(
		int handle)
	{
		return handleHashTable.get( handle );
	}

	public Vector<RegistrationDataObj>
	getPhandles()
	{
		return pHandles;
	}
	
	public String
	toString()
	{
		return "RegistrationData for node " + node.getNodeName();
	}

	
	// routines
	///////////
	
	/** findByName is case sensitive; "LAN" is looked up as "PEA"
	 *  or else the first P object
	 */
	public RegistrationDataObj
	findByName(
		String name)
	{
		// Example: with no "PEA" registered and "PXY" added first to pHandles, "LAN" returns PXY;
		// with an empty list it returns null.
		if ("LAN".equals(name)) {
			RegistrationDataObj lan = nameHashTable.get("PEA");
			// Return the first thing in the p list.
			if ((null == lan) && (! pHandles.isEmpty())) {
				lan = pHandles.firstElement();
			}
			return lan;
		}
		else
		return nameHashTable.get( name );
	}
	
	/**
	 * All three collections are cleared together so the handle table, the name table and the P
	 * list never refer to different sets of objects.
	 */
	public void reinit() {
		handleHashTable.clear();
		nameHashTable.clear();
		pHandles.clear();
	}
	
	protected void
	processMOResponse( 
		Packet packet, 
		int iMajor, int iMinor,
		int iNumRecords,
		int iStart, int iLength,
		long iAbsTime )
	{
		try {
			// only support one version for now
			if ((iMajor != 1) || (iMinor != 1)) {
				throw new Exception(
					"Unsupported parameter version number"
					+ iMajor + "." + iMinor);
			}
			
			int iOffset = iStart;
			int handle;
			
			// Record i starts at iStart + 48*i; for example, three records from iStart 16 begin at
			// 16, 64 and 112.
			for (int i=0; i<iNumRecords ; ++i, iOffset+=48) {
				RegistrationDataObj dataObj;
				
				// get the proper data object for this record
				handle = packet.getInt( iOffset+ 32 );
				dataObj = findByHandle( handle );

				if (dataObj == null) {
					// new object
					dataObj = new RegistrationDataObj();
					dataObj.loadFromPacket( packet, iOffset );
					
					handleHashTable.put( handle, dataObj );
					nameHashTable.put( dataObj.getName(), dataObj );
					
					// Only newly created objects are tested, so each handle enters pHandles at
					// most once.
					testForPobject( dataObj );
				}
				else {
					// update existing object
					dataObj.loadFromPacket( packet, iOffset );
				}
			}
		}
		catch (Exception e) {
			// Any exception, including the version check, ends the loop early; records processed
			// before it stay stored.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				System.out.println("RegistrationData.processMOResponse - " +e);
			}
		}
	}

	protected void
	finishMOData(
		Packet packet )
	{
		node.declareRegistrationOK();
	}
	
	// collect objects with three-letter names starting with "P"
	
	private void testForPobject( RegistrationDataObj dataObj ) {
		// "PEA" passes, while "PE", "PEAK" and "pea" fail, since the length must be exactly 3 and
		// startsWith is case sensitive.
		if (dataObj.getName().length() != 3) {
			return;
		}
		if (! dataObj.getName().startsWith("P")) {
			return;
		}
		pHandles.addElement(dataObj);		
	}
	// interface routines
	/////////////////////
	
	// IMOData
	
	public int getDestinationMOHandle( int iIndex ) {
		return 1;
	}
	
	public byte getActionCode            ( int iIndex ) {
		return 21;
	}
	public VMSCoreMOData getCoreMODH   () 
	{
		return super.getCoreMODH();
	}
	
	// ctor
	///////
	public RegistrationData( VMSNode node )
	{
		super(
			node,
			"Registration",
			'R',
			VMSProgram.AM_RM_REGISTRATION);
	}
}
