/*
 * Collects RAD memory statistics from a VMS node by sending a collector program in a packet and
 * loading the 145 returned 32-bit words into a VMSRADMemoryDataObj. cascadeRunPrgCode sends the
 * program while listeners exist or a oneshot is pending, and a countdown stops resends until
 * processData clears it or three cycles pass. LoadArgs writes the register arguments ahead of the
 * program. cascadeHandleErrorValue sets a flag on error 9844 so that the next LoadArgs switches
 * between one and two send registers.
 */
package com.evnolia.am.analyzer.gui.node.mem;

public class VMSRADMemoryData
extends	com.evnolia.am.data.vms.VMSBaseData
implements com.evnolia.am.lib.VMSReturnStatusConstants
{

	protected static final int PRG_OFFSET = 30;
	/**
	 * Adds 32+8 bytes to 4 bytes for each array slot and each copied word: 40 + (145+145)*4 =
	 * 1200.
	 */
	protected static final int RECORD_LENGTH = (int) (32L+8L + ((VMSRADMemoryDataObj.DATA_ARRAY_LENGTH + VMSRADMemoryDataObj.WORDS_TO_COPY_FROM_PACKET) * 4L));
	protected static final int SEND_REGISTERS = 2;
	protected static final int RETURN_REGISTERS = 0;

	protected com.evnolia.am.data.vms.VMSNode aNode;
	protected VMSRADMemoryDataObj aRADMemoryDataObj = null;
	protected boolean zOneshotCycleNeeded= false;
	private boolean zUsingWordAlignment = true;
    private boolean zAlignmentErrorOccurred = false;
    protected static final int MAX_ALLOWED_ALIGNMENT_ERRORS = 1;
    private int iAlignmentErrors = 0;
    /**
     * Counts the collector cycles to skip while a response is outstanding; it is set to 3 after
     * each send and cleared by processData.
     */
    private int iWaitingForPacketResponse = 0;

	/**
	 * Get the RAD Memory data object.
	 *
	 * @return the RADMemData data object for this node.
	 */
	public VMSRADMemoryDataObj getRADMemoryDataObj() {
		return aRADMemoryDataObj;
	}


	protected com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj getConfigColl()
	{return node.getCollectionData().RADmemoryCollectionDataObj;}


	public VMSRADMemoryData(com.evnolia.am.old_data.AvailMan	aMan,
									 com.evnolia.am.data.vms.VMSNode			aNode)
	{
		super(aMan, aNode,
			  SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH,
			  "RADMEM",	// CollectorName
			  23,
			  0);
		// Starts with one send register, matching zUsingWordAlignment being true, even though the
		// base constructor received SEND_REGISTERS.
		iSendRegisters = 1;
		this.aNode = aNode;
		aRADMemoryDataObj = new VMSRADMemoryDataObj();
		aGhostAC = new com.evnolia.am.lib.content.PluginForAC(true, this)
{
	protected void handleListenerChange(int newListenerCount)
	{
		setLastListenerCount(newListenerCount);
		// A listener change forces one send, even when the new count is zero.
		zOneshotCycleNeeded = true;
	}
};
	}


	public void cascadeRunPrgCode(com.evnolia.am.data.vms.DataCollectionConfigSnap cfgSnap,
								  com.evnolia.am.data.Packet packet)
	{
		        // send the collector program only while active and no response is pending
		        if ((zOneshotCycleNeeded || zLastListenerCount > 0)
		        		&& 0 ==  iWaitingForPacketResponse--)
		        {
                        packet.clearPacketData();
            			sendCollectorProgram(packet,"RADMEM");
            			zOneshotCycleNeeded = false;
                        iWaitingForPacketResponse = 3;
		        } else if (zGoingInactive) {
            		removeAssociatedEvents();
            		zGoingInactive = false;
        		}
    }

	// ------------------------------------------------------------------------
	private void cancelOneshot()
	{

		if (zOneshotCycleNeeded)
		{
			zOneshotCycleNeeded = false;
            if (0 == zLastListenerCount)
    		{
                zGoingInactive = true;
    		}
		}
	}

	// ------------------------------------------------------------------------
	/**
	 * Loads the RAD memory values from the returned packet and finishes
	 * the collector cycle.
	 *
	 * @param aPacket Packet
	 */
	public synchronized void processData(com.evnolia.am.data.Packet aPacket) {


	    // Clearing the countdown lets the next cycle send at once.
	    iWaitingForPacketResponse = 0;
		// Reads 145 unsigned 32-bit words starting at buffer offset 42.
		aRADMemoryDataObj.loadFromPacket(aPacket, 42);

        finishCollectorCycleType1(aPacket, "RADMEM");
	}


	public void	removeEvents()
	{}					// empty body


	// ---------------------------------------------------------
	/**
	 * Writes the send register arguments into the packet, switching between
	 * one and two registers after an alignment error.
	 */
	protected synchronized int	LoadArgs(com.evnolia.am.data.Packet packet,
										 int iOffset)
	{
	    if (zAlignmentErrorOccurred)
	    {
	        zAlignmentErrorOccurred = false;
	        if (zUsingWordAlignment)
	        {
	            zUsingWordAlignment = false;
	            iSendRegisters = SEND_REGISTERS;
	        }
	        else
	        {
	            zUsingWordAlignment = true;
	            iSendRegisters = 1;
	        }
	    }
		packet.buffer[44] = (byte) 45;
		packet.buffer[45] = (byte) 0;
		bC.setInt(iSendRegisters * 6, packet.buffer, 46);

		if (iSendRegisters > 1) {
			packet.buffer[50] = (byte) 45;
			packet.buffer[51] = (byte) 1;
			bC.setInt(0, packet.buffer, 52);
		}
		// One register gives 30, equal to PRG_OFFSET, and two give 36, so the program follows the
		// argument block.
		iPrgOffset = 24 + (iSendRegisters * 6);

		return(iPrgOffset);
	}

    // ---------------------------------------------------------
    public int cascadeHandleErrorValue(com.evnolia.am.data.Packet packet, com.evnolia.am.lib.util.BufferConvert bC, int iPacketError, int iDataSize, int iValue)
    {
        tallyEndOfSeries();
        if (!zAlignmentErrorOccurred)
        {
            // Only the low 15 bits are compared, and just one retry is allowed per object because
            // iAlignmentErrors is never reset.
            if (9844 == (0x7fff & iPacketError)
            		&& iAlignmentErrors < MAX_ALLOWED_ALIGNMENT_ERRORS)
            {
                // retry once with the other register alignment
                zAlignmentErrorOccurred = true;
                iAlignmentErrors++;
                return 75;
            }
            // Any other error, or 9844 once the retry is used, goes to listeners as event 5006
            // with this collector and the raw code.
            Object[] values = new Object[] {this, new Integer(iPacketError)};
            aGhostAC.notifyListeners(5006, values);
            return 1;
        }
        // An error that arrives while the flag is still set, before LoadArgs has consumed it,
        // returns 75 without notifying listeners.
        return 75;
    }

}
