package com.evnolia.am.data.nt.objs;

import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.data.nt.NTDataHandler;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventResource;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;
import java.util.Enumeration;

/**
 * NTObjectsData -
 * This class is the data extraction class for the performance object "System"
 * counter "Objects".
 */
public abstract class NTObjectsData extends NTDataHandler
  implements NTCounterDataConstants {

  /**
   * Set once in the constructor. It supplies the name, the event context, the summary object and
   * packet building.
   */
  private NTNode  node;
  // Node Specific Variables
  private boolean           bCollectFlg;
  private Date              writeDate = null;
  private long              lWriteTime;
 
  /**
   * Counts the packets of the current response and is reset to zero when the header's total is
   * reached.
   */
  private int packetsReceived;

  protected long saveTimestamp;
  protected NTCounterDataDB ntObjectsDB;
  protected NTCounterDataDB ntObjectsDBBase;
  protected NTObjectsDataObj objectsDataObj;

  /**
	 * Gets the node name associated with this node
	 */
	protected String getNodeName() {

    return node.getNodeName();

	}  //end protected String getNodeName()


  /**
	 * Gets the first context object
	 */
	protected EventResource getFirstContext() {

    return node; 

	}  //end protected EventResource getFirstContext()


   /**
	 * Gets the central event distributor
	 */
	protected EventDistributor getCentralEventsList() {

		return (node.getAE_Hooks().getDistributor());

 } //end protected EventDistributor getCentralEventsList()

  
  /**
   * Constructor
   */
  public NTObjectsData(NTNode aNE) {

    node = aNE;
    bCollectFlg = false;

  }  //end public NTObjectsData(NTNode aNE)


  /**
   * Set the Collect Switch flag
   * @params boolean bValue
   */
  public void setCollectFlg(boolean bValue) {

    bCollectFlg = bValue;

  }  //end public void setCollectFlg(boolean bValue)


  /**
   * Returns the CollectSwitch value
   * @return boolean bCollectFlg
   */
  public boolean getCollectFlg() {

    return bCollectFlg;

  }  //end public boolean getCollectFlg()


  /**
   * Builds the requested information into a Packet and returns the packet
   * @param iInstanceNames
   * @return Packet
   */
  public synchronized Packet buildPacket(int[] iInstanceNames) {

    // Records the time of the request before the packet is built.
    lWriteTime = System.currentTimeMillis();
    return(node.buildPacket(1, iInstanceNames));

  }  //end public synchronized Packet buildPacket(int[] iInstanceNames)


  /**
	 * Writes the performance data request to the prg logfile.
	 * PRG Log
	 */
	protected synchronized void writePrgLog(String sNodeName, String sPrgName) {

		node.getLog_Hooks().logPerformanceReport(sNodeName+" "+
      FormatDateTime.getFullTimestamp()+" "+sPrgName);

	}  //end protected synchronized void writePrgLog(String sNodeName, String sPrgName)


  /**
   * After a packet that does not complete the set, the summary is refilled with the previous set's
   * values, because processNTCounters runs only on the last packet.
   */
  public void cascadeProcessData(Packet maPacket) {

    
    // Increment the control channel's activity in case this is the
    // first packet to trickle in.
    node.processPing();

    // Must come before the summary is filled in, so that a completing packet's values reach the
    // summary.
    processData(maPacket);

    // Now that we've updated the value in their respective data structures, we
    // need to get the latest information and put it in the summary data object.
    // Get a handle on the node's summary object.
    AvailManNodeSummaryData faNSD = (AvailManNodeSummaryData)node.getResourceNodeSummaryData();

    // All of this data types specific data need to be set in the summary object
    faNSD.iProcesses = getProcesses();
    faNSD.iThreads = getThreads();
    faNSD.iEvents = getEvents();
    faNSD.iSemaphores = getSemaphores();
    faNSD.iMutexes = getMutexes();
    faNSD.iSections = getSections();

      
  }  //end public void cascadeProcessData(Packet maPacket)


  /**
   * getProcesses()
   *
   * @return
   */
  public abstract int getProcesses();


  /**
   * getThreads()
   *
   * @return
   */
  public abstract int getThreads();


  /**
   * getEvents()
   *
   * @return
   */
  public abstract int getEvents();


  /**
   * getSemaphores()
   *
   * @return
   */
  public abstract int getSemaphores();


  /**
   * getMutexes()
   *
   * @return
   */
  public abstract int getMutexes();


  /**
   * getSections()
   *
   * @return
   */
  public abstract int getSections();


  /**
   * processNTCounters()
   *  Get the current value of the counter and process it
   */
  public void processNTCounters(long timestamp) {

    // Copies each known counter from the value database into the data object, truncating it to
    // int.
    NTCounterData ntCounterData;

    for (Enumeration e = ntObjectsDB.elements(); e.hasMoreElements(); ) {

      ntCounterData = (NTCounterData)e.nextElement();
      switch(ntCounterData.getCounterID()) {
   
        case DataConstants.NT_COUNTER_PROCESSES: // processes
          objectsDataObj.setProcesses((int)ntCounterData.getCounterValue());
          break;

        case DataConstants.NT_COUNTER_THREADS: // threads
          objectsDataObj.setThreads((int)ntCounterData.getCounterValue());
          break;

        case DataConstants.NT_COUNTER_EVENTS: // events
          objectsDataObj.setEvents((int)ntCounterData.getCounterValue());
          break;

        case DataConstants.NT_COUNTER_SEMAPHORES: // semaphores
          objectsDataObj.setSemaphores((int)ntCounterData.getCounterValue());
          break;

        case DataConstants.NT_COUNTER_MUTEXES: // mutexes
          objectsDataObj.setMutexes((int)ntCounterData.getCounterValue());
          break;

        case DataConstants.NT_COUNTER_SECTIONS: // sections
          objectsDataObj.setSections((int)ntCounterData.getCounterValue());
          break;

        default:
          break;

      }  //end switch(ntCounterData.getCounterID())
      
    }  //end for Enum...

    
    saveTimestamp = timestamp;

  }  //end public void processNTCounters()


  /**
   *  Process the data returned from the service. 
   *
   * @param  packet  the Packet that contains the return data from the service. 
   */
	public synchronized void processData(Packet packet) {

    boolean done = false;

    //Remove overhead packet info (20 byte transmit header)
    int iOffset = 20 +
                  packet.getNTXMITHeaderPacketHeaderSize();

    // The +20 and -20 cancel, so spaceLeft is the packet size minus the header size. For example,
    // 120 - 12 = 108.
    int spaceLeft = packet.getNTXMITHeaderPacketSize() + 20;
    spaceLeft -= 20;
    spaceLeft -= packet.getNTXMITHeaderPacketHeaderSize();

    String sInstanceName = null;

    // Parsing stops when the space is used up or a malformed or short record sets done.
    while(!done && spaceLeft > 0) {
      
      int instance = packet.getInt(iOffset);
      // -1 marks the start of a new instance
      if(instance == -1) {

        // An instance marker is accepted only when the header reports instances. Otherwise a -1
        // ends the parse.
        if(packet.getNTXMITHeaderNumInstances() > 0) {

          // A marker is -1, then a name length, then the name bytes. Fewer than 8 bytes left
          // forces a length of -1, which ends parsing.
          int instanceNameLen = (spaceLeft < 8) ? -1 : packet.getInt(iOffset+4);
          // Rejects a negative length or a name that would run past the remaining space.
          if(instanceNameLen < 0 || instanceNameLen > spaceLeft - 8) {

            done = true;

          } else {

            sInstanceName = packet.getTrimmedString(iOffset+8, instanceNameLen);
            // Skips the marker and the name. For example, a 10-byte name advances the offset by
            // 18.
            iOffset += 8 + instanceNameLen;
            spaceLeft -= 8 + instanceNameLen;

          }

        } else {

          done = true;

        }

      }

      if(!done) {
        
        // each counter record takes 32 bytes
        if(spaceLeft < DataConstants.NT_COUNTER_DATA_SIZE) {

          done = true;
          continue;

        }

        NTCounterData ntCounterData = null;

        int counterIDKey = packet.getInt(iOffset+0);
        int counterType = packet.getInt(iOffset+4);

        // base counter types go into the base database
        if((counterType & 0x30000) == 0x30000) {

          if(ntObjectsDBBase.containsNTCounter(counterIDKey)) {

            ntCounterData = (NTCounterData)ntObjectsDBBase.getNTCounter(counterIDKey);

          } else {

            // An ID seen for the first time gets a new object, which putNTCounter below adds to
            // the database.
            ntCounterData = new NTCounterData();

          }

        } else {

          if(ntObjectsDB.containsNTCounter(counterIDKey)) {

            ntCounterData = (NTCounterData)ntObjectsDB.getNTCounter(counterIDKey);

          } else {

            ntCounterData = new NTCounterData();

          }

        }

        ntCounterData.setCounterID(packet.getInt(iOffset+0));
        ntCounterData.setCounterType(packet.getInt(iOffset+4));
        ntCounterData.setCounterLevel(packet.getInt(iOffset+8));
        ntCounterData.setCounterSize(packet.getInt(iOffset+12));
        // large counters hold a 64-bit value
        if((packet.getInt(iOffset+4) & 0x100) == 0x100) {
         
          ntCounterData.setCounterValue(
          packet.getLong(iOffset+16));

        } else {

          ntCounterData.setCounterValue(
          packet.getInt(iOffset+16));
        
        }

        // The same type test as above, so an object is stored back in the database it was taken
        // from.
        if((packet.getInt(iOffset+4) & 0x30000) == 0x30000) {

          ntObjectsDBBase.putNTCounter(ntCounterData);

        } else {
 
          ntObjectsDB.putNTCounter(ntCounterData);

        }

        iOffset += DataConstants.NT_COUNTER_DATA_SIZE;
        spaceLeft -= DataConstants.NT_COUNTER_DATA_SIZE;

      }  //end if(!done)

    }  //end while(!done...)

    // The packet is counted even if its parse ended early.
    packetsReceived++;
    // Counters are processed once per response, when the count reaches the header's total packet
    // count, and the collect flag is cleared.
    if(packetsReceived == packet.getNTXMITHeaderTotalPackets()) {
      packetsReceived=0;
      setCollectFlg(false);

      // Call the member which processes all the new and old NT Counters.
      processNTCounters(packet.getNTXMITHeaderTimestamp());

      if(LibParameters.get_DEBUG_FLG()) {}

    }  //end if(packetsReceived...)


	}  //end public synchronized void processData(Packet packet)


} // End of Objects Class
