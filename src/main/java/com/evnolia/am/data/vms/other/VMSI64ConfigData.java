/*
 * Extends the base config record with fields past the base layout: a cycle-count frequency, RAD
 * values and two 16-byte identifiers.
 */
package com.evnolia.am.data.vms.other;

import com.evnolia.am.data.Packet;

public
class VMSI64ConfigData extends VMSConfigData {
  public long iMaxRADs;                // 156-159
  public long iRADSupport;             // 160-163
  public byte  bSysSerialNumber[] = new byte[16];  // 164-179
  public byte  bSysGalaxyID[]     = new byte[16];  // 180-195
  public long iCycleCountFrequence;    // 136-143

  //----------------- methods
  public VMSI64ConfigData(){
  };

    /**
     * Method: loadFromPacket()
     */
    @Override
    public void loadFromPacket(Packet maPacket) {

            super.loadFromPacket( maPacket);

    iCycleCountFrequence = maPacket.getLong( 136);
    // These reads carry no length check, so they assume the reply covers offsets up to 195.
    iMaxRADs     = maPacket.getUnsignedInt( 156);
    iRADSupport  = maPacket.getUnsignedInt( 160);
    maPacket.get( 164, bSysSerialNumber);
    maPacket.get( 180, bSysGalaxyID);
    }

    @Override
    public void print() {
      System.out.println("==================== I64 CONFIG RECORD ====================");
      super.print();
      System.out.println("  iCycleCountFrequence= " + iCycleCountFrequence);
      System.out.println("  iMaxRADs            = " + iMaxRADs);
      System.out.println("  iRADSupport         = " + iRADSupport);
      System.out.println("==================== END I64 CONFIG RECORD ====================");
    }

}
