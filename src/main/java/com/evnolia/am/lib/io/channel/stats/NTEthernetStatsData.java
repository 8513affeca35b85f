/*
 * Wraps a single NTEthernetStatsDataObj record that is created once and refilled in place from
 * each incoming Packet. Callers get the same live record from the getter, so a later processData
 * call changes the values they already hold.
 */
package com.evnolia.am.lib.io.channel.stats;

import com.evnolia.am.data.Packet;

public class NTEthernetStatsData
    {
    private NTEthernetStatsDataObj  ntEthernetStatsDataObj = null;

    //--------------------------------------------------------------
    //
    // Constructor
    //
    //--------------------------------------------------------------
    public NTEthernetStatsData()
        {
        ntEthernetStatsDataObj = new NTEthernetStatsDataObj();
        }



    //--------------------------------------------------------------
    //
    // Get NT ethernet stats data object
    //
    //--------------------------------------------------------------
    public NTEthernetStatsDataObj getNTEthernetStatsDataObj()
        {
        // The field is assigned only in the constructor, so every call returns the same instance
        // for this holder's lifetime.
        return ntEthernetStatsDataObj;
        }




    //-----------------------------------------------------------
    //
    // This method is used to process the NT ethernet stats data from
    // a packet.
    //
    //------------------------------------------------------------
    public synchronized void processData(Packet packet)
        {
        // The lock is on this holder, so processData calls on one holder run one at a time, but
        // readers of the returned record are not blocked by it. Offset 0 means the record must
        // start at the beginning of the packet.
        ntEthernetStatsDataObj.loadFromPacket(packet, 0);
        }

    }
