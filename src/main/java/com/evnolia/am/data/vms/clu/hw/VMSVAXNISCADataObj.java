package com.evnolia.am.data.vms.clu.hw;

/**
 * This class represents a NISCA Data Record
 * Data objects are used to rip the raw packetized data into the appropriate fields
 */
public class VMSVAXNISCADataObj extends com.evnolia.am.data.vms.clu.hw.VMSNISCADataObj
{
  /**
   * Adds no fields. It exists so that VAX collectors get their own record type.
   */
  public VMSVAXNISCADataObj()
  {
  }
}
