/*
 * Stores an SCA port's name, destination MO and management priority on top of the LAN info base.
 * The four-argument constructor fixes the type code at 5; the five-argument one lets subclasses
 * pass their own, as the circuit info does with 6.
 */
package com.evnolia.am.analyzer.fix;

// SCA base port information
public class VMSFixScaPortInfo extends VMSFixLanInfo {
  private String sPortName;
  private int iMgtPriority;
  private int iDestMO;

  public String getPortName() {
    return sPortName;
  }

  public int getMgtPriority() {
    return iMgtPriority;
  }

  public int getDestMO() {
    return iDestMO;
  }

  public VMSFixScaPortInfo(String name, int mo, String port, int priority) {
    super(name, 5);
    sPortName = port;
    iDestMO = mo;
    iMgtPriority = priority;
  }  
  public VMSFixScaPortInfo(int type, String name, int mo, String port, int priority) {
    super(name, type);
    sPortName = port;
    iDestMO = mo;
    iMgtPriority = priority;
  }  
}
