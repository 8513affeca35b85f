/*
 * Keeps a node's registration entries and lets callers look them up by handle or by name.
 * processMOResponse parses a run of fixed 48-byte records out of a response packet, starting at a
 * given offset. It identifies each record by the handle stored at record offset 32, creating and
 * indexing new entries or reloading existing ones. Three-character names starting with "P" are
 * also kept, in arrival order, in a separate list that findByName uses to answer "LAN" when no
 * "PEA" entry exists. finishMOData tells the node that registration is complete, and reinit
 * empties every index so the next responses start fresh.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSCoreMOData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgramConstantsPublic;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.VMSReturnStatusConstants;

import java.util.Hashtable;
import java.util.Vector;

public class RegistrationData
   extends VMSBaseMOData
   implements IMOData, VMSReturnStatusConstants, VMSProgramConstantsPublic
{
   /*
    *==============================================================
    *|                                                            |
    *|          Lookup Routines                                   |
    *|                                                            |
    *==============================================================
    */

   public RegistrationDataObj findByHandle(int lookInt)
   {
      // Returns null when no record with this handle has been seen since the last reinit.
      return (RegistrationDataObj) handleHashTable.get(new Integer(lookInt));

   }   public Vector getPhandles()
   {
      // Returns the live vector itself, so changes a caller makes to it also change this object's
      // list.
      return pHandles;
   }   /*
    *==============================================================
    *|                                                            |
    *|          Misc Public Methods                               |
    *|                                                            |
    *==============================================================
    */
   
   @Override
	public String toString()
   { 
      return ("RegistrationData for" + " node " + node.getNodeName());
   }

   /*
    *==============================================================
    *|                                                            |
    *|          Data Fields                                       |
    *|                                                            |
    *==============================================================
    */

   /*==================================================
    * Static final variables
    *==================================================
    * 1.  RECORD_LENGTH
    *
    */
   protected static final int RECORD_LENGTH = 64 - 16;

   /*==================================================
    * Hashtables indexed by various data values
    * ================================================*/
   private Hashtable <Integer,RegistrationDataObj>  handleHashTable = new Hashtable (10);
   /**
    * A new handle that carries an already-used name replaces the earlier name mapping here, while
    * both entries stay in the handle table.
    */
   private Hashtable <String,RegistrationDataObj>  nameHashTable = new Hashtable(10);
   // Vector holding the registration entries for Plocks
   Vector pHandles = new Vector (5);
   /*
    *==============================================================
    *|                                                            |
    *|          Public Interface Methods                          |
    *|                                                            |
    *==============================================================
    */
   public RegistrationDataObj findByName(String s)

   {
      // A request for "LAN" returns the "PEA" registration if present,
      // else the first Pxx entry found

      if (s.equals("LAN"))
      {
         // Names are stored trimmed, so the lookup uses the bare three-letter key.
         RegistrationDataObj regDataObj = (RegistrationDataObj) nameHashTable.get("PEA");
         if (regDataObj == null)
         {
            // The empty check is needed because Vector.firstElement throws NoSuchElementException
            // on an empty vector; when neither source has an entry, the method returns null.
            if (!pHandles.isEmpty())
            {
               // pHandles is appended in order of first arrival, so this is the earliest Pxx entry
               // registered since the last reinit.
               regDataObj = (RegistrationDataObj) pHandles.firstElement();

            }
         }
         return regDataObj;

      }
      else
      {

         return (RegistrationDataObj) nameHashTable.get(s);
      }

   }


   /**
    * All three indexes must be cleared together; otherwise stale entries would remain findable,
    * and pHandles could hold records missing from the tables.
    */
   public void reinit()
   {
      handleHashTable.clear();
      nameHashTable.clear();
      pHandles.clear();

   }	  // =====================================================
	  /**
	   Creates an instance of the RegistrationData class

	   @param n the node
	   */

   public RegistrationData(VMSNode n)
   {
      super(n, "Registration", 'R');

   }

   /*
    *==============================================================
    *|                                                            |
    *|          MO Processing Methods                             |
    *|                                                            |
    *==============================================================
    */

   protected void processMOResponse(Packet packet,
                                    int verMaj,
                                    int verMin,
                                    int moCount,
                                    int extra,
                                    int statCode,
                                    long status)
   {
      // Any exception, such as a version mismatch or a read past the buffer, ends processing of
      // this packet. Records handled before the failure stay indexed, and the error is printed
      // only when exception debugging is on.
      try
      {
         /*============================
          * Test version
          *============================
          */

         if ((verMaj != 1) || (verMin != 1))
         {
            // Only version 1.1 is accepted; for example, 1.2 or 2.1 rejects the whole packet
            // before any record is read.
            throw new Exception("Unsupported parameter version number" + verMaj + "." + verMin);
         }

         /*============================
          * Proccess each record
          *============================
          */
         RegistrationDataObj regDataObj;

         // RegistrationDataObj reads only through record offset 41, so bytes 42 to 47 of each
         // 48-byte record are skipped.
         int rLen = RECORD_LENGTH;

         int p = extra;

         int i;

         // With moCount 3 and extra E, records are read at E, E+48 and E+96.
         for (i = 0; i < moCount; i++)
         {
            /*
             * Get handle and look up previous record
             */
            int h = bC.getInt(packet.buffer, p + 32);

            // The handle comes from offset 32, the same place RegistrationDataObj loads iHandle
            // from, so the table key always matches the stored handle.
            regDataObj = findByHandle(h);

            /*
             * Build or update data
             */
            if (regDataObj == null)
            {
               /*============================
                * Build new entry if none was found
                *============================
                */
               regDataObj = new RegistrationDataObj();

               // Loading comes before indexing because the name used as the second key is only
               // known after the record is decoded.
               regDataObj.loadFromPacket(packet, p);

               // Add to hash tables;

               handleHashTable.put(new Integer(h), regDataObj);

               nameHashTable.put(regDataObj.getName(), regDataObj);

               // Only newly created entries are tested, so a handle that repeats in later
               // responses is never appended to pHandles twice.
               testForPobject(regDataObj);

            }
            else
            {
               /*============================
                * Load existing entry
                *============================
                */
               regDataObj.loadFromPacket(packet, p);

            }

            // Advances by the fixed record length regardless of how much of the record was
            // decoded.
            p = p + rLen;
         }
      }
      catch (Exception ex)
      {
         // Without the debug flag, failures are silent and the packet is simply left partly
         // processed.
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
            System.out.println("RegistrationData.processMOResponse" + " - " + ex);
         }
      }

   }   /*
    *==============================================================
    *|                                                            |
    *|          MO Flow Control Methods                           |
    *|                                                            |
    *==============================================================
    */

   /*
    * ==================================================
    *  M: finishMOData
    *
    *  Description:
    *    Finish up data collection and declare the registration
    *    data complete on the node
    */

   protected void finishMOData(Packet packet)
   {
      /*
       * Only when ALL the registration info is collected do we do this!
       */
      node.declareRegistrationOK();

   }

   /*
    *==============================================================
    *|                                                            |
    *|          Private Methods                                   |
    *|                                                            |
    *==============================================================
    */



   /*
    * ==================================================
    *  M: testForPobject
    *
    *  Description:
    *    Look for Plock, for LAN items
    */

   private void testForPobject(RegistrationDataObj obj)
   {
      /*
       * skip names not 3 bytes long
       */
      if (obj.getName().length() != 3)
      {
         // For example, "P1" and "PEAK" are rejected here, while "PEA" passes on to the prefix
         // test.
         return;
      }

      /*
       * Check to see if this is a Pxx entry
       */
      if (!obj.getName().startsWith("P"))
      {
         // The prefix test is case-sensitive, so "pea" is not kept.
         return;
      }

      /*
       * Save this as a Plock handle
       */
      pHandles.addElement(obj);

   }

   public int getDestinationMOHandle(int moIndex)
   {
      // Returns 1 for every moIndex.
      return (1);
   }

   public byte getActionCode(int moIndex)
   {
    

      // Returns 0x15 for every moIndex.
      return 0x15;
   }

   public VMSCoreMOData getCoreMODH()
   {
      // Delegates unchanged to the base class.
      return super.getCoreMODH();
   }


}
