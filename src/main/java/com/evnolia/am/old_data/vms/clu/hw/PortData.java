/*
 * Collects per-port records for one node and hands each finished polling round to listeners. The
 * constructor builds a fixed 24-byte request block, and putManagementParameters copies that block
 * into outgoing packets. processMOResponse can run for several packets in a round. It keeps one
 * LANIsWasSave per port name in aPorts across rounds and adds every entry it touches to
 * vUpdateVector. finishMOData then sends that vector to listeners and clears it.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.data.vms.clu.hw.PortDataObj;
import com.evnolia.am.data.vms.clu.hw.PortSaveDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;

import java.util.Hashtable;
import java.util.Vector;

public class PortData
    extends BaseLANData
    implements IMOData
{
	// VMSConfigurationCollectionDataObj for the PortDataObj IMODataObj
    protected VMSConfigurationCollectionDataObj getConfigColl() 
    { return kaKludgeConfigColl; }
	
    private static VMSConfigurationCollectionDataObj kaKludgeConfigColl =
    										new VMSConfigurationCollectionDataObj("kludge for PortData");
    static {
    	kaKludgeConfigColl.setDisplayInterval(5000);
    	kaKludgeConfigColl.setEventInterval(30000);
    	kaKludgeConfigColl.setNoEventInterval(60000);
    }
	
    public String toString()
    { return "PortData for node "+this.node.getNodeName() + "::("+zHandle+")"; }

    public int getHandle()
    { return zHandle; }

    // hashtable of LANIsWasSave objects holding PortDataObjs, keyed by port name
	private Hashtable	aPorts 		    		= new Hashtable(5);

	/**
	 * Stays null between rounds. The first processMOResponse call of a round creates it, and
	 * finishMOData or handleMOError resets it to null.
	 */
	private Vector  	vUpdateVector    	    = null; 	// list of LANIsWasSave of PortDataObjs that were updated

    private int         zHandle;

    private byte[]      vPortAct;

    public PortData(VMSNode node, String sHint, int iSCATreeSubContext)
    {
        super(
            node,
            VMSProgram.AM_PORT_DAT,
            "PortData",
            'P',
            sHint,
            iSCATreeSubContext, 
            null,
            null,
            null
        );
        // Only a non-null hint builds vPortAct and sets zHandle. With a null hint, vPortAct stays
        // null and zHandle stays 0.
        if (sHint != null) {
            this.make_PORTACT();
            zHandle = iSCATreeSubContext;
        }
    }

    protected BaseLANData
        createNonCoreDataHandler(
            VMSNode node, String maSCATreeNodeName, int mzPB)
    {
        // The non-null hint makes the new handler build its request block and take mzPB as its
        // handle.
        return new
            PortData(node, "non-core", mzPB);
    }

    public int getDestinationMOHandle(int iMH)
    { return this.zHandle; }

    public byte getActionCode(int iMH)
    { return 65; }

    public int putManagementParameters(int iMH, Packet packet, int iOffset)
    {
        // Copies all 24 bytes, so packet.buffer needs 24 free bytes from iOffset.
        System.arraycopy(vPortAct, 0, packet.buffer, iOffset, vPortAct.length);
        return vPortAct.length;
    }

    private void make_PORTACT()
    {
        // For the name "*", byte 0 is 8 and bytes 1 to 7 are zero. Byte 8 holds the length 1, byte
        // 9 holds '*', and bytes 10 to 23 are zero.
        vPortAct = new byte[24];
        byte [] struct = new byte[8];
        struct[0] = (byte) 8;
        System.arraycopy(struct, 0, vPortAct, 0, 8);

        byte [] ascic = new byte[8];
        String portname = "*";
        int len = ascic[0] = (byte) portname.length();
        System.arraycopy(portname.getBytes(), 0, ascic, 1, len);

        struct = new byte[16];
        System.arraycopy(ascic, 0, struct, 0, 8);
        System.arraycopy(struct, 0, vPortAct, 8, 16);
    }

    protected void processMOResponse
        (Packet packet, int iMajor, int iMinor, int iNumRecords, int iStart, int iLength, long lAbsTime)
    {
		try {
			if (iMajor != 1 || iMinor != 1)
				throw new Exception("Unsupported parameter version number" + iMajor + "." + iMinor);

			// if this is the first packet of a series
			if (vUpdateVector == null)
			{
				// Later packets of the same round append to this same vector.
				vUpdateVector = new Vector(aPorts.size()+1);
			}

		    PortDataObj      is 			= null;	// cur is of port
		    PortDataObj      was 			= null; // was of port
		    PortSaveDataObj	 save 			= null; // rate saves of port
		    
	        int iOffset = iStart;

			// for each record in the packet:
		    for (int i = 0; i < iNumRecords; ++i) {
				boolean 			bDoRateCalc = false;

		        // find the port object for the given handle
		    	String sHandle = PortDataObj.getPortName(packet, iOffset);
		    	LANIsWasSave data = (LANIsWasSave)aPorts.get(sHandle);
		        // A port seen for the first time gets fresh objects and no rate calculation,
		        // because there is no earlier sample to compare with.
		        if (data == null) {
		            is = new PortDataObj();
					was = new PortDataObj();
					save = new PortSaveDataObj();
					data = new LANIsWasSave(is, was, save);
		            aPorts.put(sHandle, data);
		        }
		        else {
		        	// Swapping first turns the last sample into was, so the load below overwrites
		        	// the older sample.
		        	data.swapIsAndWas();
					is  	 = (PortDataObj) data.getIs();
					was 	 = (PortDataObj) data.getWas();
					save	 = (PortSaveDataObj) data.getSave();
					bDoRateCalc = true;
		        }
		        is.loadFromPacket(packet, iOffset, lAbsTime);
		        
				if (bDoRateCalc) {
					save.calcRateValues(is, was);
				}
		        vUpdateVector.addElement(data);
		        // Records sit a fixed 72 bytes apart, so the third record starts at iStart + 144.
		        iOffset += 72;
		    }

        } catch (Exception e) {
        	// A bad version or a failing record drops the rest of the packet. Entries added before
        	// the failure stay in vUpdateVector.
        	if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        		System.out.println("PortData.processMOResponse - " + e);
        }
    }

	/**
	 * For Port, notification happens not on the basis of each packet
	 * but whenever a full round of polls is complete
	 * @param lastPacket
	 */
	protected void finishMOData(Packet lastPacket)
	{
		tallyEndOfSeries();
		bFirstTimeFlg = false;
		initArgs();

		// notify to listening application objects
    	Object[] fvRefs = new Object[] {
    									// Data object
    									this,
               
    									// vector of objects that were updated, in this round of updates
    									vUpdateVector
               	}; 
		// The second element is null if no record was processed since the last reset.
		aGhostAC.notifyListeners(VMSH_UPDATE, fvRefs);
		
    	vUpdateVector = null;
	}

	public void handleMOError(Packet packet, int iMH, int iStatus, int iContext, long lAbsTime)
	{
		// Clearing the partial list keeps a failed round's entries out of the next notification.
		vUpdateVector = null;
		super.handleMOError(packet, iMH, iStatus, iContext, lAbsTime);
	}

    private synchronized void print()
    {
    }
}
