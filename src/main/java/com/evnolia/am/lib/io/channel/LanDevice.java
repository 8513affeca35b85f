package com.evnolia.am.lib.io.channel;

/**

 * LanDevice is an object for storing information about local PacketPro adapters
 * running on a PC.<p>

 * <b>Description:</b><br><p>

 * Encapsulates information about the name, type (e.g. Ethernet), and description
 * of a PacketPro adapter running on a PC.
 */
public class LanDevice 
{
  /**
   * These are the type codes returned by getType. The constructor does not check them, so any int,
   * even one outside 0 to 4, is kept as given.
   */
  public static final int DEVICE_INVALID = 0;
  public static final int DEVICE_ETHERNET = 1;
  public static final int DEVICE_FDDI = 2;
  public static final int DEVICE_TOKEN_RING = 3; 
  public static final int DEVICE_ATM = 4;
 
  /**
     The system name of the device.
  */
  private String sDeviceName;
 
  /**
     The description of the device.
  */
  private String sDeviceDescription;
  
 /**
  * Contains a code that indicates the type of adapter, for example, Ethernet.
  * Use the get method.
  */
  private int iDeviceType;

  /**
   * Returns a String that contains the name of the PacketPro adapter.
   */
  
  public String getName()
  {
    return sDeviceName;
  }
  
  /**
   * Returns a String that contains the description of the PacketPro adapter.
   */
  
  public String getDescription()
  {
    return sDeviceDescription;
  }
  
  /**
   * Returns a code that indicates the type of device - Ethernet, ATM, FDDI, etc.
   */
  public int getType()
  {
    return iDeviceType;
  }
  
  /**
   * Returns true if the device is an Ethernet device.
   *  
   * @return True if the device is an Ethernet device.
   */
  public boolean isEthernet()
  {
    // Only DEVICE_ETHERNET counts. Every other code, including DEVICE_INVALID, gives false.
    return (iDeviceType == DEVICE_ETHERNET);
  }
  
  @Override
  public String toString()
  {
    // String concatenation turns a null name or description into the text "null" here.
    return sDeviceName + " - " + sDeviceDescription;
  }
  
  /**
   * Constructor - fills in the name, description, and type code.
   *  
   * @param name Name
   * @param desc Description of the adapter.
   * @param type Code that indicates the type of device.
   */
  public LanDevice(String name, String desc, int type)
  {
    sDeviceName = name;
    sDeviceDescription = desc;
    iDeviceType = type;
  }
}
