package com.evnolia.am.config.datacollection;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.HashMap;
import java.util.Map;

/**
 * NT-specific collection settings. The collection type is resolved only against NTCollectionType.
 */
public class NTConfigurationCollectionDataObj extends ConfigurationCollectionDataObj {

  /*=========================================*
   |   Static shared instance fields follow  |
   *=========================================*/

  /** Hash of all NTCollectionType enumeration values, indexed by collectionKey. */

  private static final Map<String,NTCollectionType> collectionTypeMap =
      new HashMap<String,NTCollectionType>();

  static {
    // Built once at class initialization from values(). If two constants shared a key, the later
    // one in declaration order would replace the earlier one.
    for(NTCollectionType nct: NTCollectionType.values()) {
      collectionTypeMap.put(nct.getCollectionKey(),nct);
    }
  }

  /**
   * Lookup a collection type key string in the enumeration and return the
   * associated value.
   *
   * @param s  The collection type key string to lookup.
   *
   * @return The corresponding NTCollectionType enumeration value.
   *
   * @throws IllegalArgumentException  When the key is not found in the
   *          collection type table.
   */

  public static NTCollectionType lookupCollectionType(String s) throws IllegalArgumentException {
    // An unknown key gets null from the map and so throws below.
    NTCollectionType type = collectionTypeMap.get(s);
    if (type == null) {
      // setValuesFromString catches this exception and maps it to ERROR_INVALID_DATA_OBJ_TYPE.
      throw new IllegalArgumentException("\"" + s + "\" not in NTCollectionType lookup table.");
    }
    return (type);
  }


      /*===================================*
       |   Non-static method definitions.  |
       * ===================================*/

  /**
   * Basic NTConfigurationCollectionDataObj constructor.
   *
   * @param sDataObjKey  The unique type of the data object.
   */

  public NTConfigurationCollectionDataObj(String sDataObjKey) {
    // collectionType stays null here, so the delegating getters cannot be used until copyData or
    // setValuesFromString has run.
    super(sDataObjKey, OSType.NT, ConfigObjType.NT_COLLECTION);
  }


  /**
   * Create a duplicate of the current ConfigurationBaseDataObj.
   *
   * @return The duplicate data object.
   */

  @Override
  public ConfigurationBaseDataObj duplicate() {
    // Builds the copy with the basic constructor and then copies every field, including the base
    // fields that copyData leaves alone.
    NTConfigurationCollectionDataObj collectionDataObj =
        new NTConfigurationCollectionDataObj(sDataObjKey);
    // The copy shares the same enum constant for collectionType. Enum constants are singletons, so
    // no deep copy is needed.
    collectionDataObj.configurationObjType = configurationObjType;
    collectionDataObj.configurationLevel = configurationLevel;
    collectionDataObj.osType = osType;
    collectionDataObj.collectionType = collectionType;
    collectionDataObj.bCollectData = bCollectData;
    collectionDataObj.iDisplayInterval = iDisplayInterval;
    collectionDataObj.iEventInterval = iEventInterval;
    collectionDataObj.iNoEventInterval = iNoEventInterval;
    return(collectionDataObj);
  }

  /**
   * Copy one object's values to this one.
   *
   * @param collectionBaseDataObj  ConfigurationBaseDataObj from which the data
   *                               is to be copied.
   */

  @Override
  public void copyData(ConfigurationBaseDataObj collectionBaseDataObj) {
    // Throws ClassCastException if the argument is another subtype. Only the collection fields are
    // copied; the object type, level and OS are kept.
    NTConfigurationCollectionDataObj collectionDataObj =
        (NTConfigurationCollectionDataObj)collectionBaseDataObj;
    collectionType = collectionDataObj.collectionType;
    bCollectData = collectionDataObj.bCollectData;
    iDisplayInterval = collectionDataObj.iDisplayInterval;
    iEventInterval = collectionDataObj.iEventInterval;
    iNoEventInterval = collectionDataObj.iNoEventInterval;
  }

  /**
   * Convert the contents of the current object to a string.
   *
   * @return String containing tilde-delimited strings of all the current
   *         values.
   */

  @Override
  public String dumpValuesToString() {
    // Produces seven tilde-separated fields in the exact order setValuesFromString reads them, for
    // example "<objTypeKey>~NT~NodeSummary~true~5000~5000~5000". Throws NullPointerException if
    // collectionType is null.
    return(
        configurationObjType.getObjTypeKey() + "~" +
            osType.name() + "~" +
            collectionType.getCollectionKey() + "~" +
            bCollectData + "~" +
            iDisplayInterval + "~" +
            iEventInterval + "~" +
            iNoEventInterval
    );
  }

  /**
   * Check whether current ConfigurationBaseDataObj is identical to another
   * one.
   *
   * @param collectionBaseDataObj  ConfigurationBaseDataObj with which the
   *                               current object is to be compared.
   *
   * @return Whether the two objects are identical.
   */

  @Override
  public boolean equals(ConfigurationBaseDataObj collectionBaseDataObj) {
    // Compares only the collect flag and the three intervals. Objects with different collection
    // types, OS or object type still compare equal if those four values match. A different subtype
    // throws ClassCastException.
    NTConfigurationCollectionDataObj collectionDataObj =
        (NTConfigurationCollectionDataObj)collectionBaseDataObj;
    boolean bIsEqual = true;
    bIsEqual = bIsEqual && bCollectData == collectionDataObj.bCollectData;
    bIsEqual = bIsEqual && iDisplayInterval == collectionDataObj.iDisplayInterval;
    bIsEqual = bIsEqual && iEventInterval == collectionDataObj.iEventInterval;
    bIsEqual = bIsEqual && iNoEventInterval == collectionDataObj.iNoEventInterval;
    return(bIsEqual);
  }

  /**
   * Print the values of the current object to stdout.
   */

  @Override
  public void printValues() {
    System.out.println("    sDataObjKey      = " + sDataObjKey);
    // Prints the enum constant's name, not its key.
    System.out.println("    iCollectionType  = " + collectionType);
    System.out.println("    bCollectData     = " + bCollectData);
    System.out.println("    iDisplayInterval = " + iDisplayInterval);
    System.out.println("    iEventInterval   = " + iEventInterval);
    System.out.println("    iNoEventInterval = " + iNoEventInterval);
  }

  /**
   * Set the values of the current object from a tilde-delimeted string.
   *
   * @param sTokenizedValues  String containing tilde-delimited values to be
   *                          assigned to this instance.
   *
   * @return Constant showing the success/failure of the method.
   */

  @Override
  public ConfigStatus setValuesFromString(String sTokenizedValues) {
    // split drops trailing empty strings, so a string ending in "~" yields fewer than seven tokens
    // and is rejected. A tilde inside any value also changes the count.
    String tokens[] = sTokenizedValues.split("~");
    if (tokens.length != 7) {
      return(ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES);
    }
    // Fields are assigned in order, so a failure partway through leaves the earlier fields already
    // overwritten.
    try {
      configurationObjType = ConfigurationBaseDataObj.lookupObjType(tokens[0]);
      // valueOf throws IllegalArgumentException for a name that is not an OSType constant. The
      // name must match the case exactly.
      osType = OSType.valueOf(tokens[1]);
      collectionType = lookupCollectionType(tokens[2]);
      // parseBoolean never throws. Any text other than "true" in any case yields false.
      bCollectData = Boolean.parseBoolean(tokens[3]);
      iDisplayInterval = Integer.parseInt(tokens[4]);
      iEventInterval = Integer.parseInt(tokens[5]);
      iNoEventInterval = Integer.parseInt(tokens[6]);
    } catch (NumberFormatException e) {
      return(ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT);
    } catch (IllegalArgumentException e) {
      return(ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE);
    }
    return(ConfigStatus.SUCCESS);
  }

}
