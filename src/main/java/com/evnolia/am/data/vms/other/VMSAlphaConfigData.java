/*
 * Extends the base config record with fields that lie past the base layout. A cycle-count
 * frequency at 136 is always read. RAD values and two 16-byte identifiers are read only when the
 * packet is long enough to hold them.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.Packet;

public
class VMSAlphaConfigData extends VMSConfigData {
  public long iMaxRADs;                // 156-159
  public long iRADSupport;             // 160-163
  public byte  bSysSerialNumber[] = new byte[16];  // 164-179
  public byte  bSysGalaxyID[]     = new byte[16];  // 180-195
  public long iCycleCountFrequence;    // 136-143

  public VMSAlphaConfigData(){};

    /**
     * Method: loadFromPacket()
     * Optional trailing fields are only read when the packet is long enough.
     */
    @Override
    public void loadFromPacket(Packet packet) {

      super.loadFromPacket( packet);

      iCycleCountFrequence = packet.getLong( 136);

      // Each guard needs the packet length to cover the last byte of its field. For example, a
      // 170-byte packet loads the RAD values but leaves both 16-byte arrays zero-filled, as
      // allocated.
      if (packet.getPacketLength() > 163) {
          iMaxRADs     = packet.getUnsignedInt( 156);
          iRADSupport  = packet.getUnsignedInt( 160);
      }
      if (packet.getPacketLength() > 179) {
          packet.get( 164, bSysSerialNumber);
      }
      if (packet.getPacketLength() > 195) {
          packet.get( 180, bSysGalaxyID);
      }
    }

    @Override
    public void print() {
      System.out.println("==================== ALPHA CONFIG RECORD ====================");
      super.print();
      System.out.println("  iCycleCountFrequence= " + iCycleCountFrequence);
      System.out.println("  iMaxRADs            = " + iMaxRADs);
      System.out.println("  iRADSupport         = " + iRADSupport);
      System.out.println("==================== END ALPHA CONFIG RECORD ====================");
    }

}
