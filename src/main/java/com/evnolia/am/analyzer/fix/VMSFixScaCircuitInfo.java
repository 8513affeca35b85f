/*
 * Adds an SCA circuit's node name and remote station ID to the port data, passing type code 6 to
 * the port-info parent.
 */
package com.evnolia.am.analyzer.fix;

// SCA circuit information
public class VMSFixScaCircuitInfo extends VMSFixScaPortInfo {
  private String sNodeName;
  private long iRStationID;

  public String getNodeName() {
    return sNodeName;
  }

  public long getRStationID() {
    return iRStationID;
  }

  public VMSFixScaCircuitInfo(String name, int mo, String port, String node, long rs, int priority) {
    super(6, name, mo, port, priority);
    sNodeName = node;
    iRStationID = rs;
  }
}
