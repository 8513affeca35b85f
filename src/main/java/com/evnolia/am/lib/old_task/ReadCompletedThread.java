package com.evnolia.am.lib.old_task;

import com.evnolia.am.data.AvailManDB;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.data.SessionDB_Hooks;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.io.SessionIO_Hooks;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.TransferContext;
import com.evnolia.am.lib.task.CongestionLogger;
import com.evnolia.am.lib.task.ResponseCommandThread;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.old_data.HomeNode;

import java.awt.Choice;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.Vector;

/** ==========================================================================
  * Reads the data packets from the DataChannel objects and calls 
  * various methods to process them (OLD DATA).
  *
  * @see com.evnolia.am.lib.LibParameters LibParameters
  *
  */
public class ReadCompletedThread
    extends Thread
    implements PrgCodeConstantsPublic
{

/*
**  CLASS LEVEL FIELDS
*/

    // these fields have the same values for all instances of this class

    private static Vector           vInstances         = null;
    private static Vector           vStoppedCleanly    = null;

    /**
     * These are read without locks by all threads; volatile makes a change visible on the next
     * loop pass.
     */
    private static volatile boolean kbShuttingDown     = false;
    private static volatile boolean kbSessionInitDone  = false;
    private static volatile boolean kbDispatchIsWanted = false;

    /**
     * Static copies used by the static stop path instead of any instance's hooks.
     */
    private static SessionUI_Hooks kaUI_Hooks = null;
    private static SessionDB_Hooks kaDB_Hooks = null;
    private static SessionIO_Hooks kaIO_Hooks = null;


    // MONITORING AND ERROR HANDLING RELATED VALUES

    private static final int NUM_WAIT_ONLY_THREADS   = 20;
    private static final int QUEUE_DEPTH_PER_WAITER  = 5;
    /**
     * In tenths of the ring; level 7 is reached at a backlog of 70 packets.
     */
    private static final int CONGESTION_RED_ZONE     = 7; // 70% usage this level

    private static final int NUM_CAN_PROCESS_THREADS     = 20;
    /**
     * 15 of the 20 workers must exist for the class to be ready, and 15 must be armed before
     * readers start.
     */
    private static final int CAN_PROCESS_MINIMUM         = NUM_CAN_PROCESS_THREADS - 5;
    /**
     * The first five workers created only move ring data; the rest also take node tasks.
     */
    private static final int SHORT_TERM_WORKERS_GOAL     = 5;
    private static final int GENTLE_STOP_TIME_ALLOWED    = 10; // 10 one second yields

    /**
     * 40 threads in all: vInstances indices 0 to 19 are readers and 20 to 39 are workers.
     */
    private static final int NUM_CPT = NUM_WAIT_ONLY_THREADS + NUM_CAN_PROCESS_THREADS;

    // counts and states of the sub-classes

    private static int iThreadsWhichWaitOnly = 0;
    private static int iThreadsWhichProcess  = 0;
    private static int iShortTermWorkers     = 0;

    /**
     * Each worker adds one on its first dequeue call, after placing its spare.
     */
    private static int iCanProcessArmed = 0; // workers which put a spare packet in place

    // packet free queue management
    
    private static Vector  vPacketRing  = null;
    private static boolean bRingIsUsable = false;
    private static int     iLastSlot     = -1;

    /**
     * Each ring slot belongs to one of three FIFO ranges that follow each other round the ring:
     * free (waiting for a read), read (read posted, not yet in order) and data (ready for
     * dispatch). A slot moves from free to read to data and back to free. Each range runs from its
     * oldest to its youngest index and wraps from iLastSlot to 0. A -1 in both ends means the
     * range is empty. These indices and vHoldQueue are changed only under the vPacketRing lock.
     */
    private static int iOldestFreeSlot  = -1;
    private static int iYoungestFreeSlot= -1;
    private static int iOldestReadSlot  = -1;
    private static int iYoungestReadSlot= -1;
    private static int iOldestDataSlot  = -1;
    private static int iYoungestDataSlot= -1;

    private static int iPacketsSunk     = 0; // lost packets for good 

    /**
     * Both change under the vPacketRing lock; their difference is the backlog of collected packets
     * not yet dequeued.
     */
    private static int iAllCollectCount  = 0;
    private static int iAllDequeueCount  = 0;
    private static int iBacklog          = 0;
    private static int iRedZoneCount     = 0;
    private static int iCongestionLevel  = 0;
    private static int iChangeHysteresis = 0;

    // queues for various data

    private static Vector vHoldQueue    = null;
    private static Vector vSpareQueue   = null;
    private static Vector vActiveNodes  = null;
    private static Vector vBoostNodes   = null;
    private static Vector vWaitingNodes = null;

    // stats counts and lock

    private static Integer statsLock  = new Integer(0);
    /**
     * Guarded by statsLock.
     */
    private static int iHelloIgnoreCount = 0;
    private static int iHelloAcceptCount = 0;
    private static int iResponseCount    = 0;
    private static int iControlCount     = 0;
    private static int iIgnoreCount      = 0;

/*
**  PER INSTANCE STATE VARIABLES
*/
    private int     zIndexInKind;

    private boolean bThreadCanProcess;
    private boolean bLongTermWorkIsOK;

    private boolean bCanProcessAnnounced;
    private int     iPendingSlot;
    private int     iCollectCount;
    private int     iDequeueCount;

    // debug: shown by dumpCP_Threads()

    private Node    aBoostNode = null;

    /**
     * Written only by the owning thread and read without locks by dumpCP_Threads.
     */
    private long    zLastDispatch;
    private int     zLastTaskStart;
    private int     zLastDataStart;
    private int     zDPT_Count;
    private int     zPD_Count;


/*
**  INSTANCE LEVEL PRIVATE FIELDS
*/
    private SessionUI_Hooks aUI_Hooks;
    private SessionIO_Hooks aIO_Hooks;
    private HomeNode        aSessionHN;

    private DataChannel     aPacketIO;
    private TransferContext aReadContext;



/*
**  MISC LOCALLY DEFINED STUFF
*/

    // Cyclical timebase

    static void updateMillisSinceReady()
    {
        // The result is not used; this runs every 100 ms from HeartbeatThread.
        ResponseCommandThread.getMillisSinceReady();
    }    
    


    // Constructor

    public ReadCompletedThread( SessionUI_Hooks  aUI_Hooks,
                                SessionIO_Hooks  aIO_Hooks,  
                                HomeNode         aSessionHN
                              ) 
    {

        this.aUI_Hooks           = aUI_Hooks;
        this.aIO_Hooks           = aIO_Hooks;
        this.aSessionHN          = aSessionHN;

        aReadContext = null;

        // static class stuff sets up the queue structure before
        // instances start forming

        classifyThread(this, aIO_Hooks.getPacketSource());


        // Each reader thread gets its own transfer context from the
        // transport; worker threads read nothing from the channel.

        if (bRingIsUsable && !bThreadCanProcess) 
        {
            // Only readers get the transport and a context. Workers keep aPacketIO null, so
            // cleanup releases nothing for them.
            aPacketIO = this.aIO_Hooks.getTransport();
            if (null != aPacketIO)
            {
                aReadContext = aPacketIO.acquireTransferContext(1);
            }
        }
        else
        {
            aPacketIO    = null;
            aReadContext = null;
        }
    }



    // Creates all reader and worker threads and starts them once
    // the class is ready.

    public static boolean createAndStartAll( SessionUI_Hooks  kaUI_Hooks,
                                             SessionIO_Hooks  kaIO_Hooks,   
                                             SessionDB_Hooks  kaDB_Hooks,   
                                             HomeNode         kaSessionHN   
                                           )
    {
        int  i;
        boolean  classIsReady;


        // Set before any thread exists; flushDriverIO and stopAbruptly use these static copies.
        ReadCompletedThread.kaUI_Hooks = kaUI_Hooks;
        ReadCompletedThread.kaDB_Hooks = kaDB_Hooks;
        ReadCompletedThread.kaIO_Hooks = kaIO_Hooks;

        // The first construction also sets up the packet ring
        // and the scheduling queues.

        for (i=0; i < NUM_CPT; i++)
            new ReadCompletedThread(kaUI_Hooks, kaIO_Hooks, kaSessionHN); 


        PrintWriter lfOUT = CongestionLogger.getLogFileWriter();
        if (null != lfOUT) 
        {
            lfOUT.println(FormatDateTime.getFullTimestamp());
            lfOUT.println("-----------------------------------------------------------------------");
            lfOUT.println("NUM_WAIT_ONLY_THREADS = "+ NUM_WAIT_ONLY_THREADS);
            lfOUT.println("QUEUE_DEPTH_PER_WAITER = "+ QUEUE_DEPTH_PER_WAITER);
            lfOUT.println("CONGESTION_RED_ZONE = "+ CONGESTION_RED_ZONE);
            lfOUT.println("NUM_CAN_PROCESS_THREADS = "+ NUM_CAN_PROCESS_THREADS);
            CongestionLogger.finishLogHeader();
        }


        classIsReady = getClassIsReady();
        // If not ready, no thread is started and the caller gets false.
        if (classIsReady)
        {
            new HeartbeatThread(); // cyclical timebase

            if (LibParameters.get_SCHEDULER_DEBUG_DETAIL() > 1)
            {
                System.out.println(" vBoostNodes.hashCode() = "+ vBoostNodes.hashCode());
                System.out.println(" vActiveNodes.hashCode() = "+ vActiveNodes.hashCode());
                System.out.println(" vWaitingNodes.hashCode() = "+ vWaitingNodes.hashCode());
            }

            ResponseCommandThread.reportHeapStatus();
    
            // Threads start only after all 40 are built, so vInstances is complete before any
            // run() begins.
            for (i=0; i < NUM_CPT; i++)
                ((ReadCompletedThread)vInstances.elementAt(i)).start();
        }

        return classIsReady;

    }      // createAndStartAll()



    // Lets all the threads proceed past the point where they are
    // just waiting for the session initialization to be done.

    public static void unleashCanProcess()
    {
        // Threads poll this every 200 ms, so the sleep below covers several polls.
        kbSessionInitDone = true;
    
        // gives the threads a second to get going
        try
        { sleep(1000); }
        catch( Exception e)
        { }
        
    }


    public static void resumeDispatch()
    {
        // Until this is set, readers discard what they read and workers return dequeued packets
        // unprocessed.
        kbDispatchIsWanted = true;
    }
    public static void suspendDispatch()
    {
        kbDispatchIsWanted = false;
    }



    public static void stopAll()
    {
        // Set first, so the loops in run, runCollectPackets, runDequeuePacket and the heartbeat
        // stop at their next check.
        kbShuttingDown = true;

        if (CongestionLogger.levelIsReportable(1)) 
        {
            ResponseCommandThread.reportAndLog(1, 
                    "* "+ SessionTimebase.getTicksSinceReady() +
                    "  RCT - stopAll:"+
                    "  "+ iCongestionLevel +
                    "  "+ iRedZoneCount +
                    "  ["+ iAllDequeueCount +
                    "]");
        }

        // only when the class was fully set up
        if (getClassIsReady())
        {
            // The order matters. Pending reads are cancelled first so readers blocked in
            // readPacket can return. The threads then get up to ten seconds to finish, and any
            // still running are interrupted and joined.
            flushDriverIO();

            stopGently();
            stopAbruptly();
        }

        // [in any case]
        CongestionLogger.beginLogTrailer();
    }


    // Cancels all pending reads on the transport so that the
    // reader threads can stop.

    private static void flushDriverIO()
    {
        String sLogMsg = null;

        if (kaIO_Hooks != null)
        {
            DataChannel aReadChannel = kaIO_Hooks.getTransport();

            sLogMsg = "* "+ SessionTimebase.getTicksSinceReady()+
                            "  RCT - stopAll:  cancelling all Read I/O requests";

            // A return of 1 is logged as a failure; any other value is not.
            if (1 == aReadChannel.cancelAllReads()) 
            {                
                sLogMsg += ": ** FAILED **";                
            }
        }
 
        // sLogMsg is still null only when kaIO_Hooks is null.
        if (null == sLogMsg)
        { 
            sLogMsg = "* "+ SessionTimebase.getTicksSinceReady()+
                         "  RCT - stopAll:  No DataChannel available to cancel I/O"+
                         "     Call to stopAbruptly() will likely hang.";
        }

        ResponseCommandThread.reportAndLog(5, sLogMsg);

    }       //  flushDriverIO ()



    private static void stopGently()
    {
        try
        {
            final int MILLIS_TO_SLEEP = 1000;  // one second, each numbered yield
            final int NUMBER_OF_YIELDS_ALLOWED = 10;

            int   iYields = 0;

            // Readers plus workers. Each thread adds itself to vStoppedCleanly as run() ends.
            int  itsResultTotal = (iThreadsWhichWaitOnly + iThreadsWhichProcess);


            // Loop until all of the threads have terminated cleanly
            // or the allowed number of yields has passed

            while ((vStoppedCleanly.size() < itsResultTotal) && 
                   (iYields < NUMBER_OF_YIELDS_ALLOWED))
            {
                try
                { sleep(MILLIS_TO_SLEEP); }

                catch ( InterruptedException ie )
                { 
                    // The limit plus the increment below gives 11, which ends the loop at once.
                    iYields = NUMBER_OF_YIELDS_ALLOWED; // get out of loop
                }

                iYields++;

            }      // while still threads haven't cleaned up shop


            if (CongestionLogger.levelIsReportable(1)) 
            {
                itsResultTotal = vStoppedCleanly.size();
                ResponseCommandThread.reportAndLog(1, 
                        "* "+ SessionTimebase.getTicksSinceReady() +
                        "  RCT - stopGently:"+
                        " "+ itsResultTotal
                      ); 
            }
        }
        catch( Exception e)
        { }

    }      // stopGently()




    private static void stopAbruptly()
    {
        int  i;

        int  itsTotal = vInstances.size();
        Vector vClean = vStoppedCleanly;

        int  nHardInterrupts = 0;
        int  nInterruptsInChannel = 0;

        for (i = 0; i < itsTotal; ++i)
        {
            ReadCompletedThread rct = 
                            (ReadCompletedThread) vInstances.elementAt(i);

            // Only threads not yet finished are interrupted.
            if (!vClean.contains(rct))
            {
                try
                {
                    // interrupt may or may not do any good at all
                    //
                    rct.interrupt();

                    ++nHardInterrupts;

                    if (!rct.bThreadCanProcess)
                    {
                        // a reader thread may still be waiting in the channel

                        ++nInterruptsInChannel;
                    }

                }
                catch( Exception e )
                {
                    // If interrupt throws, the thread is counted as clean and the join below skips
                    // it.
                    vClean.addElement(rct);
                }

            }   // END - if stop not cleanly yet 

        }      // END - for each thread recorded


        if (CongestionLogger.levelIsReportable(5)) 
        {
            ResponseCommandThread.reportAndLog(5, 
                    "* "+ SessionTimebase.getTicksSinceReady() +
                      "  RCT - stopAbruptly, [hard stops, in channel] ="+
                      " "+ "["+ nHardInterrupts +","+ nInterruptsInChannel +"]"
                  ); 
        }


        if (0 < nInterruptsInChannel) 
        {
            kaUI_Hooks.issueSessionAlert(
                 "Threads waiting for channel [driver] may be wedged."
                                        );
        }


        int iLoops           = 0;


        try 
        {
            for (i = 0; i < itsTotal; ++i)
            {
                ReadCompletedThread rct = 
                                (ReadCompletedThread) vInstances.elementAt(i);

                int iTookAction = 0;


                if (!vClean.contains(rct))
                {

                    // join has no timeout, so a thread still blocked in the channel holds up
                    // stopAll here.
                    rct.join();

                    iTookAction = 1;
                }

                // Called for every thread, finished or not, so every reader's transfer context is
                // released.
                rct.cleanup();
                ++iLoops;

                if (CongestionLogger.levelIsReportable(1)) 
                {
                    if (CongestionLogger.levelIsReportable(5))
                    {
                        if (0 != iTookAction)
                        {
                            ResponseCommandThread.reportAndLog(5, 
                              "* "+ SessionTimebase.getTicksSinceReady() +
                                "  RCT - stopAbruptly, join #"+ i +
                                "  {"+ rct +"}"
                              ); 
                        }
                    }

                    ResponseCommandThread.reportAndLog(1, 
                                  "RCT - thread #"+ i +" final state:"+
                                  " "+ rct.bThreadCanProcess +
                                  " "+ rct.bLongTermWorkIsOK +
                                  " ["+ rct.iCollectCount +
                                  " "+ rct.iDequeueCount +
                                  "]"
                              ); 
                }
            }
        }
        catch( InterruptedException e )
        { }


        // Short only when an InterruptedException left the join loop early.
        if ((iLoops != vInstances.size()) &&
             (CongestionLogger.levelIsReportable(0))) 
        {
            ResponseCommandThread.reportAndLog(0, 
                "* "+ SessionTimebase.getTicksSinceReady() +
                  "  RCT - stopAbruptly, missed joins:"+
                  " "+ (vInstances.size()-iLoops) +
                  " out of "+ vInstances.size() 
                                      ); 
        }

    }      // stopAbruptly()







    // One time setup stuff --
    // called as each thread object is created
    
    private static synchronized void 
           classifyThread( ReadCompletedThread rct,
                           PacketPoolQueue     pkQueue )
    {
        int  i;
        Packet  packetTemp;


        // Vectors and the packet ring initialized only the first time

        if (null == vInstances)
        {
            vInstances      = new Vector(NUM_CPT);
            vStoppedCleanly = new Vector(NUM_CPT); 

            if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 4)
                System.out.println("RCT - classifyThread, creating vPacketRing");

            // 100 packets from the pool. iLastSlot, 99, is also the divisor of the congestion
            // level.
            int iRingSize = 100;
            vPacketRing = new Vector(iRingSize);
            for (i = 0; i < iRingSize; ++i)
            {
                packetTemp = pkQueue.getPacket();
                vPacketRing.addElement(packetTemp);
            }

            // at first every slot of the ring is free
            iLastSlot         = iRingSize - 1;
            iOldestFreeSlot   = 0;
            iYoungestFreeSlot = iLastSlot;

            vHoldQueue    = new Vector(20, 5);
            vSpareQueue   = new Vector(20);
            vActiveNodes  = new Vector(20, 10);
            vBoostNodes   = new Vector(1, 1);
            vWaitingNodes = new Vector(20, 10);

            // Set last, after the ring and all queues exist.
            bRingIsUsable = true;
            CongestionLogger.allowSetup();
        }

        // The vInstances index is the creation order, which the dump and interrupt helpers rely
        // on.
        vInstances.addElement(rct);


        // The first 20 threads become readers and the rest become workers.
        boolean bWaitOnly = 
                                (iThreadsWhichWaitOnly < NUM_WAIT_ONLY_THREADS);
        String  sKind;
        String  sTerm = "";

        if (!bWaitOnly)
        {
            sKind = "Worker ";

            // Note this gets set to the index for processing threads

            rct.zIndexInKind = iThreadsWhichProcess++;

            rct.bThreadCanProcess = true;
            rct.bCanProcessAnnounced = false;


            if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 6)
                System.out.println("RCT - classifyThread, can process #"+ 
                                    iThreadsWhichProcess);


            // The first few workers only do short term work,
            // the rest may also take long term node work

            if (iShortTermWorkers >= SHORT_TERM_WORKERS_GOAL)
            {
                sTerm = " (long)";
                rct.bLongTermWorkIsOK = true;
            }
            else
            {
                // Workers 0 to 4 are short term and workers 5 to 19 are long term.
                sTerm = " (short)";

                ++iShortTermWorkers;
                rct.bLongTermWorkIsOK = false;

            }

        }
        else
        {
            sKind = "Reader ";
            rct.zIndexInKind = iThreadsWhichWaitOnly++;

            rct.bThreadCanProcess = false;

            if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 6)
                System.out.println("RCT - classifyThread, wait only #"+ 
                                    iThreadsWhichWaitOnly);
        }


        // Names look like "RCT-Reader 0" or "RCT-Worker 12 (long)".
        String sName = "RCT-"+sKind + rct.zIndexInKind + sTerm;
        rct.setName(sName);

    }      // classifyThread()    [static]




    // Ready once the packet ring is set up and enough worker threads
    // exist.  The state is printed only by the call which sets the
    // timebase.

    private static synchronized boolean getClassIsReady()
    {
        // With all 40 threads built this needs only the ring and 15 workers.
        boolean bReadyPassed = 
                bRingIsUsable && (iThreadsWhichProcess >= CAN_PROCESS_MINIMUM);


        // Only the call that sets the timebase prints the result.
        if (SessionTimebase.thisCallSetsTimebase())          
        {
            if (!bReadyPassed)
            {
                System.out.println("RCT - getClassIsReady -  !! FALSE !!");    
                System.out.println("  state:  "+ bRingIsUsable +
                                    "  "+ iThreadsWhichProcess );
            }
            else
            {
                if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 4)
                    System.out.println("RCT - getClassIsReady -  !! TRUE !!");
            }
        }

        return bReadyPassed;
    }



    // Main entry points - 

    public void run() 
    {
        iCollectCount = 0;
        iDequeueCount = 0;
        zDPT_Count   = 0;
        zPD_Count    = 0;

        zLastDispatch    = 0;
        zLastTaskStart = 0;
        zLastDataStart = 0;

        try
        {
            boolean  bOKToRun = true;

            while ( bOKToRun ) 
            { 
                if (!kbSessionInitDone)
                {
                    // holding place before the threads get permission
                    // to proceed and do work for the session

                    sleep(200);       // fraction of a second
                } 
                else if (!bThreadCanProcess)
                {
                    // A reader returns from runCollectPackets only at shutdown or when the workers
                    // never armed; either way the thread ends.
                    runCollectPackets();

                    // reading is over for this thread
                    bOKToRun = false;
                }
                else 
                {
                    RCT_PacketContext queueContext = runDequeuePacket();

                    // time of the latest dispatch, shown by dumpCP_Threads()

                    zLastDispatch = ResponseCommandThread.getMillisSinceReady();

                    // A nonzero task index means a node task, indices 1 to 9. Otherwise the
                    // context carries a ring packet or nothing at all.
                    if (0 != queueContext.zTaskIndex)
                    {
                        invokePacketTask(queueContext);

                        // Drops the references, so the loop does not keep the task's packet and
                        // node alive until the next dispatch.
                        queueContext.aDataPacket = null;
                        queueContext.aQueueNode = null;
                    }
                    else if (null != queueContext.aDataPacket)
                    {
                        // With dispatch off, or with a negative read size, the packet is not
                        // processed. A ring packet still goes back to the spare queue, replacing
                        // the spare that the dequeue took out; a node's own packet goes back to
                        // its node, which leaves the active queue.
                        if (!kbDispatchIsWanted || (queueContext.aDataPacket.size < 0))
                        {
                            if (null != queueContext.aQueueNode)
                                releaseDispatchedNode(queueContext.aQueueNode, queueContext.aDataPacket);
                            else
                                vSpareQueue.addElement(queueContext.aDataPacket);
                        }
                        else  applyProcessMethod(queueContext);
                    }
                    else
                    {
                        // nothing left to dispatch, the thread ends

                        bOKToRun = false;

                    }      // END - handle this turn's output from RCT_PacketContext

                }   // end - else what to do next? [process that packet]

            }   // while ( bOKToRun ) 
        }

        catch (InterruptedException e ) 
        { 
            //continue thru to end and exit
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) 
            {
                System.out.println("ReadCompletedThread - run - InterruptedException");
            }
        }
        catch( Exception e)
        {
            // Exceptions raised during shutdown are not reported.
            if (!kbShuttingDown)
            {
                synchronized (vActiveNodes)
                {
                    System.out.println("ReadCompletedThread - run - Exception [not Interrupted]");
                    e.printStackTrace();
                }
            }
        }


        if (!kbShuttingDown) 
        {
            System.out.println("RCT - run, ending thread "+ this +"\n"+
                                "  state:  "+ bThreadCanProcess +
                                "  "+ bLongTermWorkIsOK +
                                "  "+ iCollectCount +
                                "  "+ iDequeueCount);
        }

        // stopGently counts this. It is reached on a normal end and also after an interrupt or
        // exception.
        vStoppedCleanly.addElement(this);

    }      // run()





    private void runCollectPackets() 
            throws InterruptedException
    {
        boolean bCollectJob = true;

        Packet packetTemp   = null;

        int zSlot        = -1;
    
        // wait until enough worker threads have put a spare packet
        // in place; give up after about five seconds

        int  zOrWait = 0;
        while ( bCollectJob )
        {
            // Readers start only after at least CAN_PROCESS_MINIMUM (15) workers have put a spare
            // in vSpareQueue, since every dequeue swaps a spare into the ring. The check repeats
            // every 50 ms and gives up after 101 sleeps, about five seconds; the reader then ends
            // without reading.
            bCollectJob = (iCanProcessArmed < CAN_PROCESS_MINIMUM);
            if ( bCollectJob )
            {
                if( zOrWait > 100 )
                {
                    System.out.println("RCT - runCollectPackets - class not armed!");
                    return;
                }

                sleep(50);  // ms
                ++zOrWait;
            }
        }

        // Used for every sink read of this thread. It is never placed in the ring, so its contents
        // never reach a worker.
        final Packet kNoSlot = new Packet("sink", -1);


        while( !kbShuttingDown ) 
        {
            synchronized( vPacketRing )
            {
                // zSlot is the slot filled by this thread's previous read. It is -1 on the first
                // pass and after a sink read, so nothing is counted or queued then.
                if (zSlot >= 0)
                {
                    ++iAllCollectCount;
                    ++iCollectCount;

                    if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 8)
                        System.out.println("RCT - packet collected:  "+
                                              iAllCollectCount +
                                              "  "+ zSlot
                                          );



                    // x10 watches for the red zone, the danger
                    // point of buffer exhaustion

                    iBacklog = (iAllCollectCount - iAllDequeueCount);
                    // The backlog is scaled to tenths of the ring. With iLastSlot at 99, a backlog
                    // of 70 gives 700 / 99 = 7, which is the red zone, while 69 gives 690 / 99 =
                    // 6. A full ring of 100 gives 10.
                    int zx10 = ((iBacklog * 10) / iLastSlot);

                    if (zx10 >= CONGESTION_RED_ZONE)
                    {
                        ++iRedZoneCount;
                    }


                    // hysteresis keeps the logged level from flapping

                    if (iChangeHysteresis > 0) 
                    { --iChangeHysteresis; }
                    else if (zx10 != iCongestionLevel)
                    {
                        // After a change the level is frozen for the next 10 collected packets, so
                        // the logged level moves at most once per 10 reads.
                        iChangeHysteresis = 10;
                        iCongestionLevel = zx10;

                        int zLogLev = 2;
                        if (iCongestionLevel >= CONGESTION_RED_ZONE)
                            zLogLev = 1;


                        if (CongestionLogger.levelIsReportable(zLogLev)) 
                        {
                            ResponseCommandThread.reportAndLog(zLogLev, 
                                "* "+ SessionTimebase.getTicksSinceReady() +
                                  "  RCT - congestion level:"+
                                  "  "+ iCongestionLevel +
                                  "  "+ iRedZoneCount +
                                  "  ["+ iAllDequeueCount +
                                  "]"
                                              ); 
                        }

                    }   // END - else if congestion changed value



                    // Several readers run at once, so their reads can complete in any order, but
                    // data must leave the read range in ring order. A slot that is not the oldest
                    // outstanding read waits in vHoldQueue, still inside the read range, until
                    // runDequeuePacket promotes it.
                    if (zSlot != iOldestReadSlot)
                    {                   
                        // Out of order: held until the older reads
                        // have completed

                        Integer  jobObject = new Integer(zSlot);
                        vHoldQueue.addElement(jobObject);

                        if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() >= 8)
                            System.out.println("ReadCompletedThread.rCP() -- hold: "+
                                               zSlot
                                              );
                    }
                    else 
                    {
                        // Oldest equal to youngest means this was the only outstanding read, so
                        // the range becomes empty; otherwise the oldest end steps forward with
                        // wraparound.
                        if (iOldestReadSlot == iYoungestReadSlot)
                            iYoungestReadSlot = iOldestReadSlot = -1;
                        else
                        {
                            ++iOldestReadSlot;
                            if (iOldestReadSlot > iLastSlot)
                                iOldestReadSlot = 0;
                        }

                        // The slot joins the young end of the data range. Slots pass through the
                        // ranges in ring order, so it is always the slot after the previous
                        // youngest.
                        if (iOldestDataSlot < 0)
                            iOldestDataSlot = zSlot;
                        iYoungestDataSlot = zSlot;    

                        if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() >= 8)
                            System.out.println("ReadCompletedThread.rCP() -- youngest data: "+
                                                iYoungestDataSlot
                                              );


                    }   // END - else read out is not out of sequence




                }      // END - if a lead packet slot has been passed in


                
                if (iOldestFreeSlot >= 0) 
                {
                    zSlot = iOldestFreeSlot;
                    packetTemp = (Packet)vPacketRing.elementAt(zSlot);


                    if (iOldestFreeSlot == iYoungestFreeSlot)
                        iYoungestFreeSlot = iOldestFreeSlot = -1;
                    else        // remove the oldest free slot
                    {
                        ++iOldestFreeSlot;
                        if (iOldestFreeSlot > iLastSlot)
                            iOldestFreeSlot = 0;
                    }


                    if (iOldestReadSlot < 0)
                        iOldestReadSlot = zSlot;
                    iYoungestReadSlot = zSlot;    

                    if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() >= 8)
                        System.out.println("ReadCompletedThread.rCP() -- youngest read: "+
                                           iYoungestReadSlot
                                          );

                }
                else
                {
                    // no (ring) slots available, sink this packet

                    zSlot = -1;
                    // With no free slot the read still goes ahead, into this thread's sink packet.
                    // Because zSlot is -1, the next pass neither counts nor queues what was read.
                    packetTemp = kNoSlot;

                    ++iPacketsSunk;
                    if (CongestionLogger.levelIsReportable(1)) 
                    {
                        ResponseCommandThread.reportAndLog(1, 
                            "* "+ SessionTimebase.getTicksSinceReady() +
                              "  RCT - packet sunk:"+
                              "  "+ iPacketsSunk +
                              "  "+ iBacklog +
                              "  ["+ iAllDequeueCount +
                              "]"
                                          ); 
                    }
                }       

                packetTemp.clearPacketData();
            }           // END - lock of the ring


    
            // *NOTE*
            //
            // At this point, we are ready to do our read, either
            // from the latest packet slot prepared or into the
            // sink buffer.
    
            if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() >= 8)
                System.out.println("ReadCompletedThread.rCP() -- "+
                                    "wait only #"+ zIndexInKind +" starts read");

            boolean bRedo = true;

            while (bRedo)
            {
                // The read runs outside the ring lock, so other readers can claim slots while this
                // one waits on the channel.
                packetTemp.size = aPacketIO.readPacket(packetTemp, aReadContext);

                if ( LibParameters.get_ALL_TRAFFIC_DEBUG_FLG() ) 
                    System.out.println("ReadCompletedThread.aCP() -- " + 
                                       "packet read, size = " + packetTemp.size
                                      );
                if ( LibParameters.get_ALL_TRAFFIC_DEBUG_DUMP_FLG() ) 
                {   
                    // display packet in pretty hex dump format when debug flag set true
                    System.out.println("ReadCompletedThread.aCP() -- Dump of Packet follows:");
                    packetTemp.dumpPacket();
                }

                // reads are discarded while no dispatch is wanted
                bRedo = !kbDispatchIsWanted;
                // While dispatch is not wanted, whatever was read is discarded by reading again
                // into the same packet. The repeat ends once shutdown starts, and flushDriverIO
                // cancels the pending reads at that point.
                if (bRedo)
                    bRedo = !kbShuttingDown;
 
            }   // END - while redoing read requests

        }      // END - while more reads can be done     

    }      // runCollectPackets()







    private RCT_PacketContext runDequeuePacket() 
            throws InterruptedException
    {
        // The armed thread preloads the spare
        // queue with one packet.

        if (!bCanProcessAnnounced)
        {
            // Each worker's first call brings one new pool packet into circulation and counts the
            // worker as armed. Readers wait for 15 of these.
            Packet sparePacket = aIO_Hooks.getPacketSource().getPacket();

            synchronized( vPacketRing ) 
            {
                vSpareQueue.addElement(sparePacket);

                if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 4)
                    System.out.println("RCT - runDequeuePacket, arming "+ this +
                                           "\n  total spares = "+ 
                                            vSpareQueue.size());

                ++iCanProcessArmed;

            }       // synchronized block

            bCanProcessAnnounced = true;
        }


        RCT_PacketContext queueEntry = null;
        Packet            packetTemp = null;
        boolean           bTryHarder = true;


        while((null == packetTemp) && bTryHarder) 
        { 

            if (kbShuttingDown)
            {
                bTryHarder = false;
                continue;
            }

            // *** BEGIN - test as to which node should be dequeued ***

            if (bLongTermWorkIsOK)
            {
                synchronized( vActiveNodes )
                {
                    Node faReadyNode = null;

                    try
                    { 
                        // A boost node set by this same thread in invokePacketTask or
                        // processResponsePacket is taken before anything on the waiting queue.
                        if (null != aBoostNode)
                        {
                            faReadyNode = aBoostNode;
                            faReadyNode.setOwnerQueue(null);
                            aBoostNode = null;
                        }
                        else if (vWaitingNodes.isEmpty())
                            {}   // no waiting data for any nodes
                        else
                        {
                            // Choose the next node ready [for now
                            // just make it the top of the list]

                            boolean bOKYet = false;
                            Vector vNodeQ_Ref = null;

                            faReadyNode = (Node)vWaitingNodes.firstElement();

                            vNodeQ_Ref = faReadyNode.getOwnerQueue();

                            try
                            {
                                vWaitingNodes.removeElement(faReadyNode);
                                bOKYet = true;
                            }
                            catch( NoSuchElementException e )
                            { 
                                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                                    e.printStackTrace();
                            }
                            catch( Exception e )
                            { 
                                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                                    e.printStackTrace();
                            }
                            finally
                            {
                                if (!bOKYet)
                                {
                                    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                                    {
                                        System.out.println("RCT - runDequeuePacket - vWaitingNodes.removeElement() failed!");    
                                        System.out.println("faReadyNode = "+ faReadyNode);
                                    }

                                    // nothing good can happen, stop any further trying
                                    bTryHarder = false;

                                }   // END - if removal died
                            }               

                            faReadyNode.setOwnerQueue(null);

                            // A node taken from vWaitingNodes must be owned by that queue. Any
                            // other owner is treated as a scheduling fault: the node is declared
                            // dead and nothing is dispatched from it.
                            if (vWaitingNodes != vNodeQ_Ref)
                            {
                                // the node was not owned by the waiting
                                // queue: a scheduling fault

                                faReadyNode.declareNodeDeath();

                                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                                {
                                    int code = 0;
                                    if (null != vNodeQ_Ref)
                                        code = vNodeQ_Ref.hashCode();
                                    System.out.println("type A scheduler mixup "+
                                                       "causes node death for "+ 
                                                        faReadyNode.sNodeName +
                                                       ", ostensible OQ = "+ code
                                                      );
                                }
                                
                                faReadyNode = null;
                            }

                        }   // else - take the top waiting node
                    }
                    catch( Exception e )
                    { 
                        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                        {
                            synchronized (vActiveNodes)
                            { 
                                 System.out.println("RCT.runDequeuePacket -- exception in part A1");
                                 e.printStackTrace(); 
                            }
                         }
                    }

                    try
                    {
                        if (null != faReadyNode)
                        {
                            // packets backed up at the node come first,
                            // else the node's next task

                            packetTemp = faReadyNode.getOldestIn();
                            if (null != packetTemp)
                            {
                                queueEntry = 
                                        new RCT_PacketContext(packetTemp, faReadyNode);
                            }
                            else            
                            {
                                queueEntry = (RCT_PacketContext) 
                                            faReadyNode.getNextContext();
                                if (!queueEntry.hasContextForTask())
                                {
                                    // scheduled without anything to do:
                                    // a dispatch vs queuing mixup

                                    faReadyNode.declareNodeDeath();

                                    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                                    { 
                                        System.out.println("type B scheduler mixup "+
                                                           "causes node death for "+ 
                                                            faReadyNode.sNodeName +
                                                           ", dispatch = "+ queueEntry
                                                          );
                                    }

                                    queueEntry = null;
                                }

                            }   // END - else this node has a task waiting

                            if (null != queueEntry)
                            {
                                // A dispatched node stays owned by vActiveNodes until
                                // invokePacketTask or processResponsePacket takes it off.
                                // processResponsePacket throws if that ownership is gone.
                                faReadyNode.setOwnerQueue(vActiveNodes);
                                vActiveNodes.addElement(faReadyNode);
                            }

                        }   // END - if we have now found something doable
                    }
                    catch( Exception e )
                    { 
                        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                        {
                            synchronized (vActiveNodes)
                            { 
                                 System.out.println("RCT.runDequeuePacket -- exception in part A2");
                                 e.printStackTrace(); 
                            }
                         }
                    }

                }      // end - part A (for "long term" threads)
            }

            // *** END - test as to which node should be dequeued ***



            if (null != queueEntry)
            {
                // nothing left to do except dispatch
                break;
            }


            try
            {
                synchronized( vPacketRing )
                {

                    // A held packet in the oldest read slot now
                    // becomes data

                    if (vHoldQueue.size() > 0) 
                    {
                        // Only the held entry matching the oldest read slot can be promoted, one
                        // per pass, and the rest wait for the slots before them. indexOf matches
                        // the Integer by equals, that is by value.
                        Integer  jobObject = new Integer(iOldestReadSlot);

                        int  arrayHoldSlot = vHoldQueue.indexOf(jobObject);
                        int  zSlot = iOldestReadSlot;

                        if (arrayHoldSlot >= 0)
                        { 
                            vHoldQueue.removeElementAt(arrayHoldSlot); 
        
                            if (iOldestReadSlot == iYoungestReadSlot)
                                iYoungestReadSlot = iOldestReadSlot = -1;
                            else
                            {
                                ++iOldestReadSlot;
                                if (iOldestReadSlot > iLastSlot)
                                    iOldestReadSlot = 0;
                            }
    
                            if (iOldestDataSlot < 0)
                                iOldestDataSlot = zSlot;
                            iYoungestDataSlot = zSlot;    

                        }  // else there was no work for it anyway
                    }

                    // go through and do the data processing
                    // either way in the same synch block

                    int zSlot = -1;
                    Packet sparePacket = null;
    
                    if (iOldestDataSlot >= 0) 
                    {
                        try
                        { 
                            // Without a spare the data packet cannot be swapped out; it stays in
                            // the ring and this call stops trying.
                            sparePacket = (Packet) vSpareQueue.firstElement();
                            vSpareQueue.removeElement(sparePacket); 

                            // the spare takes the place of the
                            // dequeued packet in the ring

                            zSlot = iOldestDataSlot;
                        }
    
                        catch( NoSuchElementException e ) 
                        {
                            System.out.println("RCT - runDequeuePacket - no spare packet!");

                            // nothing good can happen, stop any further trying
                            sparePacket = null;
                            bTryHarder   = false;

                        }      // END - catch empty Vector
                    }       

                    if (zSlot >= 0)
                    {
                        ++iAllDequeueCount;
                        ++iDequeueCount;

                        if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 8)
                            System.out.println("RCT - packet dequeued:  "+
                                                iAllDequeueCount +
                                                "  "+ zSlot
                                              );
                        
                        packetTemp = (Packet) vPacketRing.elementAt(zSlot);
    
                        if (iOldestDataSlot == iYoungestDataSlot)
                            iYoungestDataSlot = iOldestDataSlot = -1;
                        else        // free the oldest data slot
                        {
                            ++iOldestDataSlot;
                            if (iOldestDataSlot > iLastSlot)
                                iOldestDataSlot = 0;
                        }

                        // The spare takes the slot, and the slot goes back to the young end of the
                        // free range, so the ring always holds 100 packets.
                        vPacketRing.setElementAt(sparePacket, zSlot);
    
                        if (iOldestFreeSlot < 0)
                            iOldestFreeSlot = zSlot;
                        iYoungestFreeSlot = zSlot;    
                        
                    }   // END - if a data packet was found for a slot

                }       // synchronized block


            }       // end part B, queue storage management
            catch( Exception e )
            { 
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                {
                    synchronized (vActiveNodes)
                    { 
                        System.out.println("RCT.runDequeuePacket -- exception in part B");
                        e.printStackTrace(); 
                    }
                 }
                
            }
            
            
            // Nothing was found, so wait 50 ms before looking again. Short-term workers skip part
            // A and only ever find ring data.
            if (null == packetTemp)
                sleep(50);

        }          //  END while((null == packetTemp) && bTryHarder)


        try
        {
            if (kbShuttingDown)
            {
                // a task picked up but not run frees its extender slot

                if (null != queueEntry && queueEntry.hasContextForTask())
                    queueEntry.aQueueNode.setExtenderAt(queueEntry.zTaskIndex, null, null);

                // A context with neither packet nor node makes run() end this thread.
                queueEntry = new RCT_PacketContext(null, null);
            }
            else if (null == queueEntry)
            {
                // This is a ring packet without a node; processResponsePacket later finds the node
                // by address.
                queueEntry = new RCT_PacketContext(packetTemp, null);
            }
        }
        catch( Exception e)
        { 
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
            {
                synchronized (vActiveNodes)
                { 
                    System.out.println("RCT.runDequeuePacket -- exception in part C");
                    e.printStackTrace(); 
                }
            }        
        }


        return queueEntry;

    }      // runDequeuePacket()



    public static boolean queuePacketTaskForNode( 
                                                   Node              aNode,
                                                   ExtensionToRCT    aTask,  
                                                   Packet            aPkt 
                                                )
    {
        boolean bSuccess = false;

        if (null != aTask)
        {
            int zx = aTask.getExtensionIndex();
            // Extender slots 1 to 9 are usable. A zero zTaskIndex is what run() treats as "no
            // task".
            if (null != aNode && 0 < zx && zx < 10)
            {
                RCT_PacketContext aContext = new RCT_PacketContext(zx, aNode, aPkt);

                synchronized( vActiveNodes )
                {

                    // If the slot cannot be set, nothing is queued and false is returned.
                    bSuccess = aNode.setExtenderAt(zx, aTask, aContext);

                    
                    // A node without an owner queue is not scheduled
                    // yet: put it on the waiting queue.  Otherwise it
                    // gets rescheduled when its current work is done.
           
                    if (bSuccess)
                    {
                        if (null == aNode.getOwnerQueue())
                        {  
                            aNode.setOwnerQueue(vWaitingNodes);

                            if( aNode.needsSchedulingBoost() ) 
                            {
                                // A node needing a boost goes to the head of the waiting queue
                                // instead of the tail.
                                vWaitingNodes.insertElementAt(aNode, 0);
                            }
                            else
                              vWaitingNodes.addElement(aNode);
                        }

                    }


                }      // synchronized scheduler lock [on the vActiveNodes queue]

            }


        }

        return bSuccess;

    }   // queuePacketTaskForNode()



    // Runs the task queued at the node's extender slot, frees the
    // slot and reschedules the node if it has more work.

    private void invokePacketTask( RCT_PacketContext context )
    {
        Node aCalledBackNode = context.aQueueNode;
        int zBeganAtSlot   = context.zTaskIndex;


        if (null != aCalledBackNode && 
             0 < zBeganAtSlot && zBeganAtSlot < 10)

        {

            ExtensionToRCT aTaskDue = null;

            try
            {
                aTaskDue = aCalledBackNode.getExtenderAt(zBeganAtSlot);
            }
            catch( Exception e1 )
            {
                ResponseCommandThread.reportAndLog(0, "RCT_IPT [getExtenderAt] -- "+ e1);
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                    e1.printStackTrace();
            }
        
        
            if (null != aTaskDue)
            {
                try
                {
                    try
                    {
                        zLastTaskStart = SessionTimebase.getTicksSinceReady();
        
                        ++zDPT_Count;   // actual start counter
        
                        aTaskDue.doPacketTask_INTERLOCKED( aCalledBackNode, context.aDataPacket );
        
                    }
                    catch( Exception e2 )
                    {
                        ResponseCommandThread.reportAndLog(0, "RCT_IPT [doPacketTask_INTERLOCKED]-- "+ e2);
                        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                            e2.printStackTrace();
                    }
        
                }
                finally
                {
                    // at this point, the extender slot is free again regardless

                    try
                    {
                        aCalledBackNode.setExtenderAt(zBeganAtSlot, null, null);
                    }
                    catch( Exception e3 )
                    {
                        ResponseCommandThread.reportAndLog(0, "RCT_IPT [setExtenderAt] -- "+ e3);
                        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) 
                            e3.printStackTrace();
                    }
                }


                synchronized( vActiveNodes )
                {
                    // Get it off the active schedule list given
                    // that the task has been carried out

                    vActiveNodes.removeElement(aCalledBackNode);
                    aCalledBackNode.setOwnerQueue(null);

                    // The node is rescheduled while it still has backed-up packets or extender
                    // slots in use. Otherwise it stays unowned until a new task or a response puts
                    // it back.
                    if (null != aCalledBackNode.getOldestIn() ||
                         0 < aCalledBackNode.getSlotsInUse())
                    {
                        // Only long-term workers read aBoostNode in runDequeuePacket, so only they
                        // keep a boosted node for themselves.
                        if( bLongTermWorkIsOK && aCalledBackNode.needsSchedulingBoost() ) 
                        {
                            // taken first by this thread on its next dispatch
        
                            aCalledBackNode.setOwnerQueue(vBoostNodes);
                            aBoostNode = aCalledBackNode;
                        }
                        else
                        {
                            aCalledBackNode.setOwnerQueue(vWaitingNodes);
                            vWaitingNodes.addElement(aCalledBackNode);
                        }
                    }
                }
            
            }      // END - if the requested task slot was filled

        }
    
    }      // invokePacketTask(RCT_PacketContext)



    // Gives a dispatched node its own packet back, takes it off the
    // active queue and reschedules it if it has more work.

    private void releaseDispatchedNode( Node aNode, Packet aPkt )
            throws Exception
    {
        synchronized( vActiveNodes )
        {
            vActiveNodes.removeElement(aNode);
            aNode.setOwnerQueue(null);

            aNode.recyclePacket(aPkt);

            if (null != aNode.getOldestIn() ||
                 0 < aNode.getSlotsInUse())
            {
                if (bLongTermWorkIsOK && aNode.needsSchedulingBoost())
                {
                    aNode.setOwnerQueue(vBoostNodes);
                    aBoostNode = aNode;
                }
                else
                {
                    aNode.setOwnerQueue(vWaitingNodes);
                    vWaitingNodes.addElement(aNode);
                }
            }
        }
    }



    // placeholder for an interruption point; does nothing

    private void interruptIsPossible()
            throws InterruptedException
    {
    }



    private void applyProcessMethod( RCT_PacketContext context )
            throws InterruptedException
    {
        boolean bReturnBuffer = true;

        Packet aPkt = context.aDataPacket;

        // message type byte of the packet header

        aPkt.iPacketType = aPkt.buffer[20];

        int zPacketType = aPkt.iPacketType;


        // Types 1 and 2, and any unknown type, go back to the spare queue after handling; type 4
        // does not.
        switch ( zPacketType )
        {
            case 1:    // HELLO message

                try
                {
                    boolean bHelloWasTooSoon =               
                            aSessionHN.considerHelloPacket(aPkt);

                    synchronized( statsLock )
                    {
                        if (bHelloWasTooSoon){ ++iHelloIgnoreCount; }
                        else { ++iHelloAcceptCount; } 
                    }            
                }

                catch ( InterruptedException e )
                {
                    // InterruptedException is passed on so run() ends the thread; other exceptions
                    // are only logged.
                    throw e; 
                }
                catch (Exception e) 
                {
                    ResponseCommandThread.reportAndLog(1, "RCT_APM [hello] -- "+ e);
                    e.printStackTrace();
                }       
                break;



            case 2:    // CONTROL message
                try
                {
                    processControlPacket(aPkt);

                    interruptIsPossible();

                    synchronized( statsLock )
                    { ++iControlCount; }
                }
                catch ( InterruptedException e )
                {
                    throw e; 
                }
                catch( Exception e)
                {      
                    ResponseCommandThread.reportAndLog(1, "RCT_APM [control] -- "+ e);
                }

                break;

                        
            case 4:    // RESPONSE message from client node -- exception can be thrown by called method
                try
                {
                    processResponsePacket(context);

                    interruptIsPossible();
                }
                catch ( InterruptedException e )
                {
                    throw e; 
                }
                catch( Exception e)
                {
                    ResponseCommandThread.reportAndLog(0, "RCT_APM [response] -- "+ e);
                    e.printStackTrace();
                }

                // the response path takes care of the buffer itself
                bReturnBuffer = false;
                // A response that throws is not given back here either; whatever
                // processResponsePacket did not return stays out of vSpareQueue.
                break;



            default:    
                {
                    synchronized( statsLock ) 
                    { ++iIgnoreCount; }
                }

        }       // END - switch (packet type)


        if (bReturnBuffer && null != aPkt)
            vSpareQueue.addElement(aPkt);

    }   // applyProcessMethod()



    // Hands the response to its node.  A busy node defers the packet
    // and gives a spare back; a node dispatched from the scheduler
    // gets its own packet recycled.

    private void processResponsePacket( RCT_PacketContext context )
            throws Exception
    {
        Packet aPkt           = context.aDataPacket;
        Node   responderNode  = context.aQueueNode;

        // The packet itself goes back to the spare queue, unless a busy node swaps it for a spare.
        Packet  sparePacket   = aPkt;
        boolean bReturnBuffer = true;
        Node    aCaughtUpNode = null;


        if (LibParameters.get_RESPONSE_TRAFFIC_DEBUG_FLG())
        {
            System.out.println("ReadCompletedThread.pRP() -- response from " +
                               aPkt.convertEthernetAddrToHexString(6) +
                               " at " +
                               FormatDateTime.getFullTimestamp()
                              );
        }
        if (LibParameters.get_RESPONSE_TRAFFIC_DEBUG_DUMP_FLG())
        {
            System.out.println("ReadCompletedThread.pRP() -- Dump of Response Packet follows:");
            aPkt.dumpPacket(); 
        }


        if (null == responderNode)
        {
            aPkt.checkClientAddr();             // make sure the eth header is truly eth header (!!)

            // Offset 6 of an Ethernet header holds the source address, which identifies the
            // responding node.
            String sAsInbound  = aPkt.convertEthernetAddrToHexString(6);               // get the client node ethernet address string

            responderNode = AvailManDB.getFieldNode(sAsInbound);
            if (null != responderNode)
            {
                synchronized( vActiveNodes )
                {
                    // A node already on a queue is being handled by another thread. The packet is
                    // parked at the node and a spare comes back in its place, so vSpareQueue still
                    // gets exactly one packet back. A null spare throws before anything is
                    // returned.
                    if (null != responderNode.getOwnerQueue())
                    { 
                        // the node is busy: it keeps this packet
                        // and hands back a spare one

                        sparePacket = responderNode.deferPacket(aPkt, aIO_Hooks.getTransport());
                        if (null == sparePacket)
                            throw new NullPointerException("sparePacket is null");
                    } 
                    else  
                    {      
                        // not on any scheduling queue
                        aCaughtUpNode = responderNode;
                        // Owned by vActiveNodes while this thread processes the response, so
                        // another response for it gets deferred.
                        aCaughtUpNode.setOwnerQueue(vActiveNodes);
                        vActiveNodes.addElement(aCaughtUpNode);
                    }

                }      // active queue lock
            }
        }
        else
        {
            // The node was dispatched from the scheduler and must
            // still be on the active queue

            aCaughtUpNode = responderNode;


            if (vActiveNodes != aCaughtUpNode.getOwnerQueue())
            {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                { 
                    Vector vNodeQ_Ref = aCaughtUpNode.getOwnerQueue();
                    int code = 0;
                    if (null != vNodeQ_Ref)
                        code = vNodeQ_Ref.hashCode();
                    System.out.println("* scheduling fault for "+ aCaughtUpNode.getNodeName() +
                                       " OQ = "+ code);   
                }
                throw new Exception("vActiveNodes != queueNode.getOwnerQueue()");
            }

            // This packet belongs to the node and goes back through recyclePacket below, not to
            // vSpareQueue.
            bReturnBuffer = false;
        }


        try
        {
        if (null != aCaughtUpNode)
        {
            aCaughtUpNode.updateResponseTime();

            // Decode header

            aCaughtUpNode.decodeMoreOfHeader(aPkt);

            
            // in the red zone, log which nodes respond

            if (iCongestionLevel >= CONGESTION_RED_ZONE)
            {
                byte x = aPkt.buffer[24];  

                if (CongestionLogger.levelIsReportable(1))
                {
                    String sNodeName = aCaughtUpNode.sNodeName;               

                    ResponseCommandThread.reportAndLog(1, "RCT.pRP -  ["+sNodeName+"]"+" "+ x +"  {"+ this +"}");
                }
            }


            zLastDataStart = SessionTimebase.getTicksSinceReady();

            ++zPD_Count;   // actual start counter

            aCaughtUpNode.processData( aPkt );


            synchronized( statsLock ) 
            { ++iResponseCount; }
        }
        }
        finally
        {
        if (null != aCaughtUpNode)
        {


            // Same release and reschedule rule as in invokePacketTask.
            synchronized( vActiveNodes )
            {
                // Get the node off the active schedule list and
                // reschedule it if it has more work to do

                vActiveNodes.removeElement(aCaughtUpNode);
                aCaughtUpNode.setOwnerQueue(null);

                // the packet of a dispatched node goes back to the node
                
                if (!bReturnBuffer) 
                { 
                    aCaughtUpNode.recyclePacket(aPkt); 
                }
                
                if (null != aCaughtUpNode.getOldestIn() ||
                     0 < aCaughtUpNode.getSlotsInUse())
                {
                    // Only long-term workers read aBoostNode, so short-term workers put the node
                    // back on the waiting queue.
                    if (bLongTermWorkIsOK && aCaughtUpNode.needsSchedulingBoost()) 
                    {
                        // taken first by this thread on its next dispatch

                        aCaughtUpNode.setOwnerQueue(vBoostNodes);
                        aBoostNode = aCaughtUpNode;
                    }
                    else
                    {
                        aCaughtUpNode.setOwnerQueue(vWaitingNodes);
                        vWaitingNodes.addElement(aCaughtUpNode);
                    }
                }
            }      // active queue lock

        }      // end - if we now have a node which has just completed

        // a packet not kept by a node goes back to the spare queue

        if (bReturnBuffer) 
        { 
            vSpareQueue.addElement(sparePacket); 
        }


        }      // finally - release the node and the packet

    }   // processResponsePacket()





    /** 
      * For Control messages; these are not processed.
      *
      */
    private void processControlPacket (Packet p)
    {   
    }   // processControlPacket()





/*
**  Free Resources Method and Finalize Support
*/

    private void cleanup()
    {
        // releases only contexts and DataChannel refs,
        // i.e., the stuff which has been "acquired"

        if ( null != aPacketIO )
        {
            // Nulling both references makes a second call, such as the one from finalize after
            // stopAbruptly, do nothing.
            if (null != aReadContext)
            {
                aPacketIO.releaseTransferContext(aReadContext);
                aReadContext = null;
            }

            aPacketIO = null;
        }

    }   // cleanup()



    protected void finalize() throws Throwable
    {
    
        super.finalize();

        cleanup();
    }


    // ----------------------
    // additional debug area
    //

    public static void declareChoicesOverCP_Threads(Choice aC)
    {
        int i;
        // The labels use the vInstances index, 20 to 39.
        for (i = NUM_WAIT_ONLY_THREADS; i < NUM_CPT; ++i)
        {
            aC.add(" CP #"+ i +" ");
        }
    }


    public static void dumpCP_Threads(int zIndexNo)
    {
        int i;
 
        ResponseCommandThread.reportAndLog(0, 
            "* "+ SessionTimebase.getTicksSinceReady() +
                  "  RCT - dumpCP_Threads( "+ zIndexNo +" ):"  );
      
        int     itsTotal = 0;
        String  sLogMsg  = null;

        synchronized( statsLock )
        {
            sLogMsg = " HI/HA/R/C/I =  "+  iHelloIgnoreCount + "/" 
                                        + iHelloAcceptCount + "/" 
                                        + iResponseCount    + "/"
                                        + iControlCount     + "/"
                                        + iIgnoreCount;
        }
        
        ResponseCommandThread.reportAndLog(0, sLogMsg);

        
        // Workers start at vInstances index 20; zIndexNo is only logged, and every worker is
        // dumped.
        itsTotal = NUM_WAIT_ONLY_THREADS;

        try
        {
            for (i = itsTotal; i < (itsTotal+NUM_CAN_PROCESS_THREADS); ++i)
            {
                ReadCompletedThread rct = 
                                (ReadCompletedThread)vInstances.elementAt(i);
    
                if (null == rct)
                {
                    sLogMsg = "?? no CPT object at index "+ i;
                    break;
                }

                sLogMsg =   "  "+ i

                              +"  ld= "+ rct.zLastDispatch

                              +"  lts/lds=" +" "+ rct.zLastTaskStart +"/"+ rct.zLastDataStart
                              + " {" +rct.zDPT_Count+" "+rct.zPD_Count+ "}"

                              +"  boost= "+ rct.aBoostNode 
                              +"  LTW= "+ rct.bLongTermWorkIsOK

                              +" ["+ rct.iCollectCount +" "+ rct.iDequeueCount +"]";                       

                ResponseCommandThread.reportAndLog(0, sLogMsg);
            }

            sLogMsg = "!! thread state dumped for "+ NUM_CAN_PROCESS_THREADS +" 'CanProcess' threads";
        }
        catch( Exception e) 
        { sLogMsg = "?? dump failed: "+ e; }

        ResponseCommandThread.reportAndLog(0, sLogMsg);
    }

    


    public static void interruptCPT(int zSignalNo)
    {
        final String MSG_ITEM = "RCT - interruptCPT( "+ zSignalNo +" ):";
        
        String sMsg = "* "+ SessionTimebase.getTicksSinceReady() + "  "+ MSG_ITEM;
      
        ResponseCommandThread.reportAndLog(0, sMsg);
      

        try
        {
            // zSignalNo counts among the workers, so 0 selects vInstances index 20. An index out
            // of range ends in the catch and is logged.
            int itsTotal = zSignalNo + NUM_WAIT_ONLY_THREADS;

            ReadCompletedThread threadToInterrupt = 
                                            (ReadCompletedThread) vInstances.elementAt(itsTotal);
            if (null != threadToInterrupt)
            {
                threadToInterrupt.interrupt();

                sMsg = "!! interrupt sent";
            }
            else
            { sMsg = "?? no CPT object at specified index"; }
        }
        catch( Exception e) { sMsg = "?? interrupt failed: "+ e; }

        ResponseCommandThread.reportAndLog(0, sMsg);

    }      // interruptCPT()




    // Updates the session timebase every 100 ms until shutdown.

    private static class HeartbeatThread 
            implements Runnable
    {
        
        public HeartbeatThread() 
        {     
            Thread t = new Thread(this, "Heartbeat Thread"); 

            t.start(); 
        }


        public void run()
        {
            // The heartbeat stops with the other threads once shutdown starts.
            while( !kbShuttingDown ) 
            {
                try
                {
                    Thread.sleep(100);  // tight, preemptable

                }
                catch (Exception e) { }


                ReadCompletedThread.updateMillisSinceReady();

            }      // while not shutting down    

        }   // run()

    }   // class HeartbeatThread



}      // class ReadCompletedThread
