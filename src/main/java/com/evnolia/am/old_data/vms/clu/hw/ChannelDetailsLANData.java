package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.BufferConvert;

/**
 * An implementation of IMOData, this class retrieves the LAN channel details
 * parameters for a single channel.  It provides the ChannelSummary-style
 * createNonCoreDataHandler method, and a constructor that passes control onwards.
 * A static object of type VMSConfigurationCollectionDataObj serves as a kludge,
 * so that callers asking for a config never get null.
 *
 * @see IMOData
 * @see BaseLANData
 */

@SuppressWarnings({"synthetic-access"})
public class ChannelDetailsLANData extends BaseLANData
                               implements IMOData
{
	//  here lurks a kludge:
	private static VMSConfigurationCollectionDataObj kaKludgeConfigColl =
		new VMSConfigurationCollectionDataObj("kludge for ChannelDetails");
	protected VMSConfigurationCollectionDataObj getConfigColl()
	{   return kaKludgeConfigColl;
	}
	
	static
	{
		// These three intervals are set once, when the class loads, on the static config shared by
		// every instance, so all channel-detail handlers report the same values.
		kaKludgeConfigColl.setDisplayInterval(5000);
		kaKludgeConfigColl.setEventInterval(30000);
		kaKludgeConfigColl.setNoEventInterval(60000);
	}
	
	public String toString()
	{   return "ChannelDetailsLANData for node "+ node.getNodeName()+ ", CH = "+ Integer.toHexString(getKey());
	}
	

	/**
	 *  the value for an ACTION argument
	 */
	private byte[]  aChAct               = new byte[7 * 8];


	/**
	 * the only constructor:  pass control to the underlying instantiation, then
	 * build the CHACT value from the channel handle known to the summary handler
	 */
	public ChannelDetailsLANData(
		VMSNode node, String sPB, int iChHint)
	{   super(node, VMSProgram.AM_CHAN_DAT,
            "ChannelDetailsLAN", 'C',
			sPB, iChHint,
			new ChannelDetailsLANDataObj(), new ChannelDetailsLANDataObj(), new ChannelDetailsLANSaveDataObj());
        // A null PB marks the core handler, which builds no CHACT; only per-channel instances fill
        // aChAct.
        if (null != sPB)
        {
            ChannelSummaryLANData SumDH =
                    (ChannelSummaryLANData) node.pickDataHandler_NotGUI(VMSProgram.AM_CHAN_SUM);
            // Precondition: the summary handler for sPB must already hold channel iChHint, because
            // getChHandle returns null for an unknown hint and the copy below would then throw.
            ChannelSummaryLANData aDH = (ChannelSummaryLANData) SumDH.getHandler(sPB);

			byte[] aSummaryChNam = new byte[6 * 8];
			// The first 48 bytes of the summary's handle are copied here, at construction, so this
			// instance's CHACT does not change with later summary samples.
			System.arraycopy(aDH.getChHandle(iChHint),0,aSummaryChNam,0,6*8);

            // Only a PEA at 1.2 or later gets the hint fields; for older ones they are zeroed.
            boolean bUseHints = node.getNodeRegistrationData().findByName("PEA").checkMinVersion(1, 2);
            makeCHACT$(aSummaryChNam, bUseHints);
        }
    }

	protected BaseLANData createNonCoreDataHandler(VMSNode node, String sSCANodeName, int iChHint)
    {   return new ChannelDetailsLANData(node, sSCANodeName, iChHint);
	}

    /**
     *  implement required interface method
     */
    public byte getActionCode(int iMH)
    {   return 9;
    }

    /**
     *  implement required interface method
     */
    public int putManagementParameters(int iMH, Packet packet, int iOffset)
    {   System.arraycopy(aChAct,0,packet.buffer,iOffset,7*8);
        // The size is always 56 bytes (an 8-byte header plus a 48-byte name), and the caller must
        // leave that much room at iOffset.
        return 7*8;
    }

	/**
	 *  Produce the packed-structured CHACT value:  an 8-byte pointer header
	 *  followed by the 48-byte channel name.  Without hints, the hint fields
	 *  of the name are cleared.
	 */
	private void makeCHACT$(byte[] aSummaryChNam, boolean bUseHints)
	{	//  notice - this is only evoked at the construction of a unique instance
		int iCHNAM;
		byte[]	struct	= new byte[8];

		// The header's first byte, 8, equals the offset at which the name begins.
		struct	[0]	= 8; //  (make CHACT be a pointer)
		System.arraycopy(struct,0,aChAct,0,8);
		iCHNAM = 8;

		struct	= new byte[6*8];
		if (bUseHints)
			System.arraycopy(aSummaryChNam,0,struct,0,6*8);
		else
		{
			System.arraycopy(aSummaryChNam,0,struct,0,6*8);
			// With the name placed at offset 8, these ints at name offsets 20 and 44 land at
			// aChAct bytes 28 and 52.
			BufferConvert.setInt(0,struct,20);
			BufferConvert.setInt(0,struct,44);
		}

		System.arraycopy(struct,0,aChAct,iCHNAM,6*8);
	}

    protected void processMOResponse(Packet packet, int iMajor, int iMinor, int iNumRecords, int iStart, int iLength, long iAbsTime)
    {   try
        {   int iRecordLength = 0;
	        // The record length is set by the minor version: 1.1 is 320, 1.2 is 352 and 1.3 is 356
	        // bytes. Any other version throws before the swap, so Is and Was stay untouched.
	        if (1 == iMajor)
	        {   switch (iMinor)
                {
	                case 1:
						iRecordLength = 320;
		                break;
	                case 2:
						iRecordLength = 352;
		                break;
	                case 3:
						iRecordLength = 356;
		        }
        	}
    		if (0 == iRecordLength)
				throw new Exception("Unsupported parameter version number" + iMajor + "."+ iMinor);

            int iOffset = iStart;

            // The swap must come before loading, so the previous sample becomes Was. No rates are
            // worked out until bFirstTimeFlg clears.
            swapIsAndWas();
			ChannelDetailsLANDataObj is  = (ChannelDetailsLANDataObj)getIs();
			ChannelDetailsLANDataObj was = (ChannelDetailsLANDataObj)getWas();
			ChannelDetailsLANSaveDataObj save = (ChannelDetailsLANSaveDataObj)getSave();

            // Every record loads into the same Is object, so with several records only the last
            // one is kept.
            if (1 != iNumRecords)
                System.out.println("ChannelDetailsLANData.processMOResponse - unusual number of records in packet: "+ iNumRecords);
            for (int i = 0; i < iNumRecords; i++)
            {   is.loadFromPacket(packet, iOffset, iAbsTime, iMajor, iMinor);
                iOffset += iRecordLength;
            }
            //  sampling has occurred; now mine a delta for rate values, if possible:
            if (!bFirstTimeFlg)
                save.calcRateValues(is, was);
        } catch (Exception e)
        {   if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("ChannelDetailsLANData.processMOResponse - "+ e);
        }
    }

	private synchronized void print()
	{
	}
}
