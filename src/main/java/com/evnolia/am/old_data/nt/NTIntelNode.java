/*
 * Builds an NT-on-Intel node from its Hello packet and uses the same version gate as the Alpha
 * variant. A packet version above 1 posts a PVRMIS threshold event as an orphan and leaves the
 * node in state 5 without helpers. Version 1 or lower gets Intel-specific request, summary,
 * command-failure and config objects, program code keyed on the node's source address, and the
 * Intel handler set. The node is then moved to state 4, its tickle time is refreshed, its leaf
 * class name is recorded and wakeup calls are enabled.
 */
package com.evnolia.am.old_data.nt;

import com.evnolia.am.config.event.NTEvent;
import com.evnolia.am.data.DataHandlerFactory;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTIntelCmdFail;
import com.evnolia.am.data.nt.NTIntelConfig;
import com.evnolia.am.data.nt.NTIntelRequestData;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.ndsum.NTIntelNodeSummaryData;
import com.evnolia.am.data.vms_prog.PrgCode;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.content.stub.ConsoleStub;

/*====================================================================================================*
 * NTIntelNode
 *----------------------------------------------------------------------------------------------------*
 * NT node on Intel. Nodes using a packet version above 1 are failed.
 *====================================================================================================*/
public class NTIntelNode
    extends NTNode
    {
      // *
      // *	CONSTRUCTOR
      // *
    public
      NTIntelNode (ConsoleStub maConsole, Packet maPacket, String msGroupName)
        {
        super (maConsole, maPacket, msGroupName);

        // The version is read from the base class right after the base constructor, before any
        // Intel helper is created.
        if (getPacketVersion() > 1)
          {
          ThresholdEvent evlEvent =
            new ThresholdEvent (
                this,
                null,
                NTEvent.PVRMIS,
                sNodeName
               );
          // On this path the node gets no program code, handlers or wakeup calls, so it stays
          // inert in state 5.
          postOrphanEvent (evlEvent);
          state = 5;
          }
        else
          {
          prgCode = new PrgCode (
                            getUI_Hooks(),
                            getPrg_Hooks(),
                            this,
                            null,
                            null,
                            bSrcAddr
                           );

          requestData		    = new NTIntelRequestData (this);
          nodeSummaryData	  = new NTIntelNodeSummaryData();
          cmdFail		        = new NTIntelCmdFail();
          config		        = new NTIntelConfig (this);

          // The handler set is created after the helper objects so the factory receives a fully
          // set-up node.
          createDataObjects();

          state = 4;

          updateTickleTime();
          aLeafClassName = "NTIntelNode";
          enableWakeupCalls();
          }
        }


      // *
      // *	CREATE DATA OBJECTS - Create all the necessary data handler objects
      // *
    private void
      createDataObjects ()
        {
    vHandlerSet = DataHandlerFactory.createHandlersForNTIntel (this);
    }


      // *
      // *	DESTROY DATA OBJECTS - Destroy the data handler objects
      // *
    private void
      destroyDataObjects ()
        {
    // Releases the handlers through the NT-wide factory method shared with the Alpha variant, then
    // drops the set.
    DataHandlerFactory.destroyHandlersForNTNode (vHandlerSet);

    vHandlerSet = null;
    }

    } // end-class NTIntelNode
