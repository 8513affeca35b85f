/*
 * Collects per-circuit management data for one port of a node. With a port name, the constructor
 * builds the 56-byte action argument that putManagementParameters copies into each request; with a
 * null port the instance is the "core" one, and vCircAct and zHandle stay unset. processMOResponse
 * walks the response's 64-byte records and keeps one LANIsWasSave per circuit. On a repeat
 * sighting of a circuit it swaps is and was, loads the new sample and computes rates. Touched
 * entries gather in vUpdateVector until finishMOData hands them to listeners, while handleMOError
 * discards them.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.CircuitDataObj;
import com.evnolia.am.data.vms.clu.hw.CircuitSaveDataObj;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An implementation of IMOData, this class retrieves the CIRCUIT management parameters,
 * keeping an Is/Was/Save set per circuit.
 *
 * A static object of type VMSConfigurationCollectionDataObj serves as a kludge,
 * so that callers asking for a config never get null.
 */

@SuppressWarnings({"synthetic-access"})
public class CircuitData extends BaseLANData
                         implements IMOData
{
	//  here lurks a kludge:
	private static VMSConfigurationCollectionDataObj kaKludgeConfigColl =
		new VMSConfigurationCollectionDataObj("kludge for CircuitData");
	// Every instance returns the same static config, whose intervals are set once in the static
	// block below.
	protected VMSConfigurationCollectionDataObj getConfigColl()
	{   return kaKludgeConfigColl;
	}

	static
	{
		kaKludgeConfigColl.setDisplayInterval(5000);
		kaKludgeConfigColl.setEventInterval(30000);
		kaKludgeConfigColl.setNoEventInterval(60000);
	}

    // Keys are the hint strings from CircuitDataObj.getHint. Entries persist across responses, so
    // each circuit keeps its previous sample for rate calculation.
    private Hashtable aCircuits = new Hashtable(5);  //  value is 'LANIsWasSave'
    // Created lazily by the first processMOResponse of a series, filled in record order and reset
    // to null by finishMOData or handleMOError.
    private Vector vUpdateVector = null;

    // Only set for a non-core instance, so it stays 0 on the core one; it is returned as the
    // destination MO handle.
    private int    zHandle;
    private byte[] vCircAct;
    String portName;

	public String toString()
	{   return "CircuitData for node "+ node.getNodeName()+ "::"+ portName+ ":("+ zHandle+ ")";
	}

	/**
	 * the only constructor:  simply pass control away to the underlying instantiation.
	 */
	public CircuitData(
		VMSNode node, String sPort, int handle)
	{   super(node, VMSProgram.AM_CIRCUIT_DAT,
                  "CircuitData", 'U',
			sPort, handle, null, null, null);
		if (null != sPort)
        {   make_CIRCACT(sPort);
            zHandle = handle;
            portName = sPort;
        }
        else
        {   portName = "core";
        }
    }

	protected BaseLANData createNonCoreDataHandler(VMSNode node, String maPort, int mzHandle)
    {   return new CircuitData(node, maPort, mzHandle);
	}

    /**
     *  implement required interface method
     */
    public int getDestinationMOHandle(int iMH)
    {   return zHandle;
    }

    /**
     *  implement required interface method
     */
    public byte getActionCode(int iMH)
    {   return 66;
    }

    /**
     *  implement required interface method
     */
    public int putManagementParameters(int iMH, Packet packet, int iOffset)
    {   System.arraycopy(vCircAct,0,packet.buffer,iOffset,vCircAct.length);
        // Returns the byte count written, 56, so the caller can advance its packet offset.
        return vCircAct.length;
    }

	/**
	 *  Produce the packed-structured CIRCACT value:  an 8-byte pointer header
	 *  followed by a 48-byte name of "*" and the port name as counted strings.
	 */
	private void make_CIRCACT(String sPort)
	{   vCircAct = new byte[7 * 8];
        // Layout: bytes 0-7 are a header whose first byte is 8, bytes 8-23 hold the counted string
        // "*", bytes 24-39 hold the counted port name, and the last 16 bytes stay zero.
        byte[]	struct	= new byte[1 * 8];

        struct[0] = 8;
        System.arraycopy(struct,0,vCircAct,0,1*8);

		struct	= new byte[6*8];

		byte[]  ascic    = new byte[2 * 8];
		String  asterix  = "*";
		int	    len      = ascic[0] = (byte)asterix.length();
		System.arraycopy(asterix.getBytes(),0,ascic,1,len);

		System.arraycopy(ascic,0,struct, 0, 2*8);

		// For port "EWA", byte 0 is 3 and bytes 1-3 are 'E','W','A'. A port name longer than 15
		// bytes makes the arraycopy throw.
		ascic	 = new byte[16];
		len      = ascic[0] = (byte)sPort.length();
		System.arraycopy(sPort.getBytes(),0,ascic,1,len);

		System.arraycopy(ascic,0,struct,2*8,2*8);

		System.arraycopy(struct,0,vCircAct,1*8,6*8);
	}

    // Only parameter version 1.1 is accepted. Any exception is swallowed, printed only under the
    // debug flag, and entries added before it stay in vUpdateVector.
    protected void processMOResponse(Packet packet, int iMajor, int iMinor, int iNumRecords, int iStart, int iLength, long iAbsTime)
    {   try
        {   if ((1 != iMajor) || (1 != iMinor))
                throw new Exception("Unsupported parameter version number" + iMajor + "."+ iMinor);
            if (null == vUpdateVector)
                vUpdateVector = new Vector(aCircuits.size()+1);

            CircuitDataObj is = null;
	        CircuitDataObj was = null;
	        CircuitSaveDataObj save = null;
            int iOffset = iStart;
            for (int i = 0; i < iNumRecords; i++)
            {   boolean bDoRateCalc = false;
                String    sHandle = CircuitDataObj.getHint(packet, iOffset);
                LANIsWasSave  data = (LANIsWasSave)aCircuits.get(sHandle);
                // On the first sighting there is no previous sample, so rate calculation is
                // skipped.
                if (null == data)
                {   is = new CircuitDataObj();
                    was = new CircuitDataObj();
	                save = new CircuitSaveDataObj();

                	data = new LANIsWasSave(is, was, save);
                    aCircuits.put(sHandle, data);
                }
                else
	            {   data.swapIsAndWas();
	                is = (CircuitDataObj) data.getIs();
	                was = (CircuitDataObj) data.getWas();
	                save = (CircuitSaveDataObj) data.getSave();
                	bDoRateCalc = true;
                }

                is.loadFromPacket(packet, iOffset, iAbsTime);
                if (bDoRateCalc)
                    save.calcRateValues(is, was);

	            vUpdateVector.addElement(data);
                // Records have a fixed 64-byte stride.
                iOffset += 64;
            }

        } catch (Exception e)
        {   if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("CircuitData.processMOResponse - "+ e);
        }
    }

    // The first-time flag is cleared before listeners are told. After the notice, the vector is
    // dropped so the next series starts a fresh list.
    protected void finishMOData(Packet packet)
    {   tallyEndOfSeries();

        bFirstTimeFlg = false;

        initArgs();

	    Object[] fvRefs = { this, vUpdateVector };
	    aGhostAC.notifyListeners(VMSH_UPDATE, fvRefs);
        vUpdateVector = null;
    }

    public void handleMOError(Packet packet, int iMH, int iStatus, int iContext, long iAbsTime)
    {   vUpdateVector = null;   //  no sampling occurred anyway
        super.handleMOError(packet, iMH, iStatus, iContext, iAbsTime);
    }

    private synchronized void print()
    {
    }
}
