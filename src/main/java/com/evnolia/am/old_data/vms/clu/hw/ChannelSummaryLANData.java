package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.ChannelSummaryLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelSummaryLANSaveDataObj;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An array-accumulating implementation of IMOData, this class retrieves the LAN
 * channel summary parameters, keeping an Is/Was/Save set per channel.
 *
 * A static object of type VMSConfigurationCollectionDataObj serves as a kludge,
 * so that callers asking for a config never get null.
 */

@SuppressWarnings({"synthetic-access"})
public class ChannelSummaryLANData extends BaseLANData
                               implements IMOData
{
	//  here lurks a kludge:
	private static VMSConfigurationCollectionDataObj kaKludgeConfigColl =
		new VMSConfigurationCollectionDataObj("kludge for ChannelSummary");
	protected VMSConfigurationCollectionDataObj getConfigColl()
	{   return kaKludgeConfigColl;
	}

	// This table is keyed by the channel hint read from each record, and each entry holds that
	// channel's own Is/Was/Save set.
	private Hashtable<Integer, LANIsWasSave> aChannels = new Hashtable<Integer, LANIsWasSave>(5);
	// This holds the entries touched during one response series. It is created on the first
	// response, handed to listeners in finishMOData and dropped on error.
	private Vector<LANIsWasSave> vUpdateVector = null;

    private VCSumLANData aVCdh = null;

	static
	{
		kaKludgeConfigColl.setDisplayInterval(5000);
		kaKludgeConfigColl.setEventInterval(30000);
		kaKludgeConfigColl.setNoEventInterval(60000);
	}

	public String toString()
	{   return "ChannelSummaryLANData for node "+ node.getNodeName()+ ", PB = "+ Integer.toHexString(getKey());
	}

	/**
	 * the only constructor:  pass control to the underlying instantiation.
     * For a PEA older than 1.2, the matching VC summary handler is kept so its
     * channel count can be checked before collecting.
	 */
	public ChannelSummaryLANData(
		VMSNode node, String maSCATreeNodeName, int mzPB)
	{   super(node, VMSProgram.AM_CHAN_SUM,
            "ChannelSummaryLAN", 'c',
			maSCATreeNodeName, mzPB, null, null, null);

        // A PB of 0 marks the core handler. Only a PEA older than 1.2 gets the VC handler check.
        if ((0 != mzPB) && (!node.getNodeRegistrationData().findByName("PEA").checkMinVersion(1,2)))
        {   VCSumLANData SumDH =
                    (VCSumLANData) node.pickDataHandler_NotGUI(VMSProgram.AM_VC_LAN_SUM);
            aVCdh = (VCSumLANData) SumDH.getHandler(Integer.toString(mzPB));
        }
    }

	protected BaseLANData createNonCoreDataHandler(VMSNode node, String maSCATreeNodeName, int mzPB)
    {   return new ChannelSummaryLANData(node, maSCATreeNodeName, mzPB);
	}

	/**
	 *  check for a known channel handle.  Used by ChannelDetailsLANData
	 *  @param hint int value of the channel hint
	 */
	public byte[] getChHandle(int hint)
	{
		// This returns null for a channel not yet seen in any response.
		LANIsWasSave data = aChannels.get(hint);
		if (null == data)
			return null;
		ChannelSummaryLANDataObj dataObj = (ChannelSummaryLANDataObj) data.getIs();
		// The handle comes from the latest sample, Is.
		return dataObj.getChHandle();
	}

    /**
     *  refuse to collect when the VC handler reports more than 7 open and dead
     *  channels; report an error instead
     */
	protected int sendCollectorProgram(String maHandlerTag)
	{   if ((null != aVCdh) && (aVCdh.getOpenAndDeadChannelCount() > 7))
        {   handleMOError(null, 0, 133, 0, 0);
            // Returns 0 without sending the collector program, after posting status 133.
            return 0;
        }
        else
        {   return super.sendCollectorProgram(maHandlerTag);
        }
    }

    public byte getActionCode(int iMH)
    {   return 8;
    }

    /**
     *  implement the required interface method, which makes the PB argument
     *  as an 8-byte pointer header followed by a full channel name structure.
     */
    public int putManagementParameters(int iMH, Packet packet, int iOffset)
    {   int iCHACT,iCHNAM;
        // Layout: an 8-byte header whose first byte is 8, then a 48-byte name. Name bytes 0-15
        // hold the counted SCA node name, bytes 24-31 and 32-39 each hold a counted "*", and bytes
        // 16-23 and 40-47 stay zero. 56 bytes in all.
        byte[]	struct	= new byte[1 * 8];

		struct[0] = 8; //  (make CHACT be a pointer)
        iCHACT = iOffset;
		System.arraycopy(struct,0,packet.buffer,iCHACT,1*8);

        //---------- build full name structure ----------
		struct	= new byte[6*8];

		// the PB string is the SCA tree node name
        byte[]  ascic    = new byte[2 * 8];
		String	nodename = getSCATreeNodeName().trim();
		// In a counted string the length byte comes first; the trimmed name must be at most 15
		// characters to fit the 16-byte buffer.
		byte	len      = ascic[0] = (byte) nodename.length();
		System.arraycopy(nodename.getBytes(),0,ascic,1,len);

		System.arraycopy(ascic,0,struct, 0, 2*8);

		ascic	 = new byte[8];
		String devname = "*";
		len = ascic[0] = (byte) devname.length();
		System.arraycopy(devname.getBytes(),0,ascic,1,len);

		System.arraycopy(ascic,0,struct, 3 * 8, 8 );
		System.arraycopy(ascic,0,struct, 4 * 8, 8 );

        // The name follows the header: for an iOffset of 100, the header takes bytes 100-107 and
        // the name bytes 108-155.
        iCHNAM = iCHACT +1*8;
		System.arraycopy(struct,0,packet.buffer,iCHNAM,6*8);
		return 7*8;
    }

    protected void processMOResponse(Packet packet, int iMajor, int iMinor, int iNumRecords, int iStart, int iLength, long iAbsTime)
    {   try
        {   int iRecordLength = 0;
	        if (1 == iMajor)
	        {   switch (iMinor)
                {
	                case 1:
						// Version 1.1 records are 192 bytes and version 1.2 records are 196; any
						// other version throws before any state changes, and the exception is only
						// logged.
						iRecordLength = 24 * 8;
		                break;
	                case 2:
						iRecordLength = (24 * 8) + 4;
		        }
        	}
    		if (0 == iRecordLength)
				throw new Exception("Unsupported parameter version number" + iMajor + "."+ iMinor);

            // The vector is created lazily, so every response packet in one series adds to the
            // same vector until finishMOData.
            if (null == vUpdateVector)
                vUpdateVector = new Vector<LANIsWasSave>(aChannels.size()+1);

            ChannelSummaryLANDataObj is = null;
	        ChannelSummaryLANDataObj was = null;
	        ChannelSummaryLANSaveDataObj save = null;
            int iOffset = iStart;
            for (int i = 0; i < iNumRecords; i++)
            {   boolean bDoRateCalc = false;
                int chHandle = ChannelSummaryLANDataObj.getHint(packet, iOffset);
                LANIsWasSave data = aChannels.get(chHandle);
                // A channel seen for the first time gets a fresh set and no rate calculation;
                // rates start with its second sample.
                if (null == data)
                {
                    is = new ChannelSummaryLANDataObj();
                    was = new ChannelSummaryLANDataObj();
	                save = new ChannelSummaryLANSaveDataObj();

	                data = new LANIsWasSave(is, was, save);
                    aChannels.put(chHandle, data);
                }
                else
	            {   data.swapIsAndWas();
	                is = (ChannelSummaryLANDataObj) data.getIs();
	                was = (ChannelSummaryLANDataObj) data.getWas();
	                save = (ChannelSummaryLANSaveDataObj) data.getSave();

	                // The swap above made the previous sample Was, so both samples exist for the
	                // rate calculation.
	                bDoRateCalc = true;
                }

                is.loadFromPacket(packet, iOffset, iAbsTime, iMajor, iMinor);
                if (bDoRateCalc)
                    save.calcRateValues(is, was);

	            // A channel that appears twice in one series is added twice.
	            vUpdateVector.addElement(data);
                iOffset += iRecordLength;
            }

        } catch (Exception e)
        {   if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                StatusLogger.postStatus("ChannelSummaryLANData.processMOResponse - "+ e, e);
        }
    }

    protected void finishMOData(Packet packet)
    {   tallyEndOfSeries();

        // From here on, later samples of known entries compute rates.
        bFirstTimeFlg = false;

        initArgs();

	    // The vector is null if no response in this series got past the version check.
	    Object[] fvRefs = { this, vUpdateVector };
	    aGhostAC.notifyListeners(VMSH_UPDATE, fvRefs);
        // Resetting it here makes the next series start with an empty update list.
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
