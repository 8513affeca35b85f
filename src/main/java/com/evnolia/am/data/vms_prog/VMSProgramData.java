package com.evnolia.am.data.vms_prog;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.zip.CRC32;

public class VMSProgramData
{
  // Statics
  private static final List<VMSVersion> aVMSVersionsInReverse = new ArrayList<VMSVersion>(Arrays.asList(VMSVersion.values()));
  /**
   * Reversed so that findVMSVersion tries later-declared versions first. Where one version name is
   * a prefix of another, the later-declared one is matched.
   */
  static
  {
    Collections.reverse(aVMSVersionsInReverse);
  }
  /** This static boolean establishes whether the program test tab
   *  is used.  When set, the test program is read from a file
   *  instead of the library. */
  public static boolean SHOW_PROGRAM_TEST_TAB = false;

  // Variables
  private boolean bLibrarySupported = false;
  private static boolean bLibrarySupportedListProcessed = false;

  private VMSProgramLibraryData vmsProgramLibraryData;
  private Hashtable programTable;
  private boolean bLibraryReadIn;
  private Arch arch;
  private VMSVersion version;
  SessionUI_Hooks aUI_Hooks;
  private String sLibraryEntryKey;

  /**
   *  Factory - this is the only way to create an instance
   *            of this class.  The constructor is private.
   */
  public static VMSProgramData createVMSProgramData(
            SessionUI_Hooks maUI_Hooks,
            Arch maNodeArch, VMSVersion maVMSVersion,
            VMSProgramLibraryData vmsProgramLibraryData) {
    VMSProgramData faVMSProgramData = null;

    // Overrides are applied once per JVM, on the first factory call. They must run before the
    // constructor reads isSupportedVersion, and they change shared VMSVersion state for every
    // later instance.
    if (bLibrarySupportedListProcessed == false) {
      processSupportedLibraryListOverrides();
      bLibrarySupportedListProcessed = true;
    }

    faVMSProgramData = new VMSProgramData (maUI_Hooks,
        maNodeArch, maVMSVersion,
        vmsProgramLibraryData);

    return(faVMSProgramData);
  }

  private VMSProgramData(SessionUI_Hooks maUI_Hooks,
                         Arch maNodeArch, VMSVersion maVMSVersion,
                         VMSProgramLibraryData maVMSProgramLibraryData)
  {
    // Store processor architecture and VMS version
    aUI_Hooks            = maUI_Hooks;
    vmsProgramLibraryData = maVMSProgramLibraryData;
    arch                 = maNodeArch;
    version              = maVMSVersion;
    // Initialize programTable
    programTable       = new Hashtable();
    bLibraryReadIn     = false;

    // This is the key for the library entry in the program library data
    sLibraryEntryKey = arch + version.getDirVersion() + "Library";

    // See if there is a library for the specified arch and OS
    bLibrarySupported = version.isSupportedVersion(arch);
  }

  /**
   * Add a program to the library contained in this Object
   *
   * @param sProgramKey    the key associated with the program to add
   * @param bProgram       a byte array containing the program to add
   * @param sInputFile     file system file name for this program
   */
  VMSProgramStatus addToLibrary(String sProgramKey, byte[] bProgram,
                                String sInputFile)
  {
    VMSProgramDataObj programDataObj;

    // Validate that the program contains valid information
    programDataObj = new VMSProgramDataObj(sProgramKey);
    programDataObj.setInputFile(sInputFile);
    VMSProgramStatus iStatus;
    if ((iStatus = programDataObj.storeProgramBuffer(bProgram))
      != VMSProgramStatus.SUCCESS) {
      aUI_Hooks.issueSessionAlert("Unable to load program " + sProgramKey +
        "\n" + "for " + version + " on " + arch + ".  Status = " + iStatus);
      return(iStatus);
    }

    // Store the program in the appropriate table entry
    programTable.put(sProgramKey, programDataObj);

    return(VMSProgramStatus.SUCCESS);
  } /* addToLibrary */

  /**
   *  This method reformats the library entry, inserting new lines after
   *  every 60 characters.  This allows it to be published to
   *  the standard VMS driver program directory.
   */
  private String convertExportableLibraryToFileFormat(String sLibraryEntry)
  {
    StringBuffer sNewLibraryEntry = new StringBuffer();

    // For use in looping through library entry
    int iLibraryEntryPos           = 0;
    int iLibraryEntryBytes         = sLibraryEntry.length();
    int iLibraryLineLength         = VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_LINE_LENGTH;

    // The test is strictly greater, so an entry whose length is an exact multiple of 60 gets no
    // trailing newline. Example: 130 characters become 60, '\n', 60, '\n', 10, while 120 become
    // 60, '\n', 60. An empty entry stays empty.
    while (iLibraryEntryBytes>iLibraryLineLength)
    {
      sNewLibraryEntry.append(sLibraryEntry.substring(iLibraryEntryPos,
          iLibraryEntryPos+iLibraryLineLength));
      sNewLibraryEntry.append("\n");
      iLibraryEntryBytes -= iLibraryLineLength;
      iLibraryEntryPos   += iLibraryLineLength;
    }

    // Append the remaining characters
    sNewLibraryEntry.append(sLibraryEntry.substring(iLibraryEntryPos,
        iLibraryEntryPos+iLibraryEntryBytes));

    return (sNewLibraryEntry.toString());
  } /* convertExportableLibraryToFileFormat */



  /**
   *  This method reformats the library entry from the standard VMS driver
   *  program directory format.  There should be a \n delimiter after
   *  every 60 characters.
   */
  private String convertFileToExportableLibraryFormat(String sLibraryEntry)
  {
    StringBuffer sNewLibraryEntry = new StringBuffer();

    // For use in looping through library entry
    int iLibraryEntryPos           = 0;
    int iLibraryEntryBytes         = sLibraryEntry.length();
    int iLibraryLineLength         = VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_LINE_LENGTH;

    // Inverse of convertExportableLibraryToFileFormat: each full line consumes 61 characters
    // including its '\n'. Example: 132 characters (60 + '\n' + 60 + '\n' + 10) yield 120. A
    // newline after a final short line is kept in the result.
    while (iLibraryEntryBytes>iLibraryLineLength)
    {
      sNewLibraryEntry.append(sLibraryEntry.substring(iLibraryEntryPos,
          iLibraryEntryPos+iLibraryLineLength));
      if (sLibraryEntry.charAt(iLibraryEntryPos+iLibraryLineLength) != '\n') {
        return(null);
      }
      iLibraryEntryBytes -= iLibraryLineLength+1;
      iLibraryEntryPos   += iLibraryLineLength+1;
    }

    // Append the remaining characters
    sNewLibraryEntry.append(sLibraryEntry.substring(iLibraryEntryPos,
        iLibraryEntryPos+iLibraryEntryBytes));

    return (sNewLibraryEntry.toString());
  } /* convertFileToExportableLibraryFormat */



  /**
   *  Determine the name for the exportable library for this
   *  target Version and Architecture
   */
  private File composeExportableLibrary(Arch arch, VMSVersion version)
  {
    StringBuilder sLibraryName = new StringBuilder();

    // Append the root first
    sLibraryName.append("VMSDriverProgramExportLibrary");
    if (sLibraryName.charAt(sLibraryName.length()-1)=='\0') {
      // Remove a trailing '\0' if present
      sLibraryName.setLength(sLibraryName.length()-1);
    }

    // Append the arch and VMS version
    sLibraryName.append(arch.toString());
    sLibraryName.append(version.getDirVersion());

    // Append the extension
    sLibraryName.append(".dlib");

    return (PlatformAttributes.composeLibraryFile(sLibraryName.toString()));
  } /* composeExportableLibrary */



  /**
   *  Determine the name for the new exportable library for this
   *  target Version and Architecture
   */
  private File composeNewExportableLibrary(Arch arch, VMSVersion version)
  {
    StringBuilder sLibraryName = new StringBuilder();

    // Append the root first
    sLibraryName.append("VMSDriverProgramNewExportLibrary");
    if (sLibraryName.charAt(sLibraryName.length()-1)=='\0') {
      // Remove a trailing '\0' if present
      sLibraryName.setLength(sLibraryName.length()-1);
    }

    // Append the arch and VMS version
    sLibraryName.append(arch.toString());
    sLibraryName.append(version.getDirVersion());

    // Append the extension
    sLibraryName.append(".dlib");

    return (PlatformAttributes.composeLibraryFile(sLibraryName.toString()));

  } /* composeNewExportableLibrary */


  /**
   * Validate the node architecture
   *
   * @param maNodeArch    the node architecture
   */
  private static Arch findNodeArch(String maNodeArch)
  {
    Arch fmaNodeArch = null;
    // Case-insensitive match. Any other name returns null, which the caller reports as an invalid
    // entry.
    if (maNodeArch.equalsIgnoreCase("Alpha")) {
      fmaNodeArch = Arch.Alpha;
    } else if (maNodeArch.equalsIgnoreCase("VAX")) {
      fmaNodeArch = Arch.VAX;
    } else if (maNodeArch.equalsIgnoreCase("I64")) {
      fmaNodeArch = Arch.I64;
    }

    return (fmaNodeArch);
  } /* findNodeArch */

  /**
   * This method validate the VMS version
   *
   * @param maVMSVersion  the VMS version number
   */
  public static VMSVersion findVMSVersion(String maVMSVersion)
  {
    // The first prefix match in reverse declaration order wins, so trailing text after a version
    // name is tolerated. Returns null when nothing matches, and a null argument throws.
    for (VMSVersion version : aVMSVersionsInReverse) {
      if (maVMSVersion.startsWith(version.toString())) {
        return version;
      }
    }
    return null;
  }

  public String getOSDirVersion()
  {
    return (version.getDirVersion());
  }

  /**
   * Returns null when the key is null, or when the program is not in the table and the test tab is
   * off.
   */
  byte[] getProgram(VMSProgram program)
  {
   // Validate the inputs are valid to prevent a failure in the get
    String sKey = program.getProgramKey();
    if (sKey == null) {
      return(null);
    }
    // Retrieve the requested program from the table
    VMSProgramDataObj programDataObj = (VMSProgramDataObj)(programTable.get(sKey));
    if (programDataObj == null) {
      if (SHOW_PROGRAM_TEST_TAB) {
        programDataObj = readProgramFromFile(VMSProgram.TEST_PROG.getProgramKey());
        if (programDataObj == null) {
          return(null);
        }
        programTable.put(sKey, programDataObj);
      } else {
        return(null);
      }
    } else {
      // Read the test program from disk even if present in library
      // when the test program is requested
      if (SHOW_PROGRAM_TEST_TAB) {
        // The test program is re-read from disk on every request and replaces the cached copy, so
        // edits to the file are seen on the next call.
        if (program == VMSProgram.TEST_PROG) {
          programDataObj = readProgramFromFile(VMSProgram.TEST_PROG.getProgramKey());
          if (programDataObj == null) {
            return(null);
          }
          programTable.put(program.getProgramKey(), programDataObj);
        }
      }
    }

    return (programDataObj.getProgram());
  } /* getProgram */

  public int getProgramLength(VMSProgram program)
  {
    // Precondition: the program must already be in the table, since the lookup result is used
    // without a null check.
    VMSProgramDataObj programDataObj = (VMSProgramDataObj)
        (programTable.get(program.getProgramKey()));
    return(programDataObj.getProgramLength());
  } /* getProgramLength */



  /**
   * Pack the program library for this Object
   *
   * @param programLibrary the Hashtable containing the program library
   */
  private byte[] packLibrary(Hashtable programLibrary) {
    VMSProgramDataObj programDataObj;
    StringBuffer sPackedLibrary = new StringBuffer();

    // Enumerate through the library
    for (Enumeration e = programLibrary.keys() ; e.hasMoreElements() ;)
    {
      // For every key in the programLibrary, retrieve the
      // associated VMSProgramDataObj from the local program
      // table.

      // Get the local table key
      String sHashTableKey = (String)e.nextElement();
      // Retrieve the entry from the local program table
      programDataObj = (VMSProgramDataObj)(programTable.get(sHashTableKey));

      // Append program key
      sPackedLibrary.append(sHashTableKey);
      // Append program key delimiter
      sPackedLibrary.append(
        VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_FIELD_DELIMITER);
      // Append encoded program
      sPackedLibrary.append(programDataObj.encodeProgram());
      // Append library entry delim
      if (e.hasMoreElements()) {
        // The entry delimiter goes only between entries, never after the last, so an empty table
        // packs to zero bytes.
        sPackedLibrary.append(
          VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_ENTRY_DELIMITER);
      }
    }

    // Encoded with the platform default charset. unpackLibrary and readExportableLibrary decode
    // with the same default, so writer and reader must run with matching defaults.
    return (sPackedLibrary.toString().getBytes());
  } /* packLibrary */

  /**
   * Print the contents of the Hashtable for debug
   */
  public void print() {
    VMSProgramDataObj programDataObj;
    int iNumPrograms = 0;
    String spaces =       "                                  ";
    ArrayList<String> outputData = new ArrayList<String>(400);

    outputData.add("");
    outputData.add("============ VMS Program table contents ============");
    outputData.add("    Node Architecture and VMS Version = " + arch + " " + version);
    outputData.add("");
    outputData.add("    Key                      Input file                      Prg length");
    outputData.add("    ---------------          -----------------------         ------------");

    // Enumerate through the library
    for (Enumeration e = programTable.elements() ; e.hasMoreElements() ;)
    {
      iNumPrograms++;
      programDataObj = (VMSProgramDataObj)(e.nextElement());
      int prg_length = programDataObj.getProgramLength();
      outputData.add("    " +
        Util.padString(programDataObj.getProgramKey(), 25) +
        Util.padString(programDataObj.getInputFile(), 32) +
        FormatInteger.format(prg_length, 4) + "  (0x" +
        Integer.toHexString(prg_length) + ")");
    }
    outputData.add("");
    outputData.add("    Number of programs = " + iNumPrograms);

    outputData.add("========== End VMS Program table contents ==========");
    outputData.add("");

    StatusLogger.postStatus(outputData);
  } /* print */


  /**
   *  This method checks the data parameters to see if there are entries
   *  in the supported versions list turning on or off driver program
   *  library support.  Invalid entries are reported and skipped.
   */
  private static void processSupportedLibraryListOverrides () {
    StringTokenizer faEntryTokenizer = null;
    StringTokenizer faVersionTokenizer = null;
    String faSupportedVersions = null;
    String faEntry = null;
    String faArch = null;
    String faVersion = null;
    String faSwitch = null;
    Arch faNodeArch = null;
    VMSVersion faVMSVersion = null;
    boolean faVersionSupported = false;

    // First get the List of overrides
    faSupportedVersions = DataParameters.get_DATA_VMS_PROG_VMS_SUPPORTED_VERSIONS();
    if (faSupportedVersions != null) {
      // OK, there's a list, parse each entry and set the
      // supported VMS versions accordingly

      // Tokenize to separate each entry
      // Print a status at the start
      StatusLogger.postStatus("VMS program library supported version processing");
      faEntryTokenizer = new StringTokenizer(
        faSupportedVersions, DataParameters.get_DATA_VMS_PROG_VMS_ENTRY_DELIMITER());
      while (faEntryTokenizer.hasMoreTokens()) {
        faEntry = faEntryTokenizer.nextToken();
        // OK, extract the parameters from this entry
        faVersionTokenizer = new StringTokenizer(
          faEntry, DataParameters.get_DATA_VMS_PROG_VMS_VERSION_DELIMITER());
        // Each entry must have exactly three fields: arch, version, and ENABLE or DISABLE.
        // StringTokenizer collapses repeated delimiters, so an empty field is not counted as one
        // of the three.
        if (faVersionTokenizer.countTokens() != 3) {
          // Invalid Entry
          StatusLogger.postStatus(
            "    Invalid entry found, entry = " + faEntry);
          continue;
        } else {
          faArch = faVersionTokenizer.nextToken();
          faVersion = faVersionTokenizer.nextToken();
          faSwitch = faVersionTokenizer.nextToken();

          // Test the last field, should be switch
          if (faSwitch.equalsIgnoreCase("ENABLE")) {
            faVersionSupported = true;
          } else if (faSwitch.equalsIgnoreCase("DISABLE")) {
            faVersionSupported = false;
          } else {
            // Invalid, skip
            StatusLogger.postStatus(
              "    Invalid switch found in entry, should be ENABLE or DISABLE, entry = " + faEntry);
            continue;
          }
        }

        // One last check, verify that everything is valid
        faNodeArch = findNodeArch(faArch);
        if (faNodeArch == null) {
          StatusLogger.postStatus(
            "    Invalid architecture found in entry, entry = " + faEntry);
          continue;
        }

        faVMSVersion = findVMSVersion(faVersion);
        if (faVMSVersion == null) {
          StatusLogger.postStatus(
            "    Invalid VMS version found in entry, entry = " + faEntry);
          continue;
        }

        // OK, everything looks good, set the library supported value
        // if it's a valid combination for this VMS version
        if (faVMSVersion.isValidVersion(faNodeArch)) {
          faVMSVersion.setSupportedVersion(faNodeArch, faVersionSupported);
          StatusLogger.postStatus(
            "    VMS version " + faVersion + " for " + faArch +
            " is set as " + (faVersionSupported?"supported":"unsupported"));
        } else {
          StatusLogger.postStatus(
            "    VMS version " + faVersion + " for " + faArch +
            " is not in the VMS data collection program library ZIP file");
        }
      }
    }
  } /* processSupportedLibraryListOverrides */

  /**
   * Read the exportable program library for this Object from a flat file.
   *
   */
  private VMSProgramStatus readExportableLibrary() {
    byte[] bProgramBuffer = null;
    CRC32                     crc32 = new CRC32();
    long                     lCRC32;
    int                      iProgramVersion;

    File exportableLibrary;
    try {
      // Check for existance of the file
      exportableLibrary = composeExportableLibrary(arch, version);
      if (!exportableLibrary.exists()) {
        return (VMSProgramStatus.EXPORT_LIBRARY_NOT_FOUND);
      }
    } catch (SecurityException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus(
          "VMSProgramData - readExportableLibrary - " +
          "SecurityException on File " +
          e.getMessage());
      }
      return(VMSProgramStatus.EXPORT_LIBRARY_NOPRIV);
    }

    try {
      // Try to open the file for read
      FileInputStream inputStream = new FileInputStream(exportableLibrary);
      try {
        bProgramBuffer = new byte[inputStream.available()];
        // Read in the library, then close it
        inputStream.read(bProgramBuffer);
      } finally {
        inputStream.close();
      }
    } catch (SecurityException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus(
          "VMSProgramData - readExportableLibrary - " +
          "SecurityException on FileInputStream " +
          e.getMessage());
      }
      return(VMSProgramStatus.EXPORT_LIBRARY_NOPRIV);
    } catch (IOException ex) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus(
          "VMSProgramData - readExportableLibrary - " +
          "IOException on FileInputStream " +
          ex.getMessage());
      }
      return(VMSProgramStatus.EXPORT_LIBRARY_UNREADABLE);
    }

    String sProgramBuffer = new String(bProgramBuffer);
    // According to the format of the file, there should
    // be a new line every 60 characters. These
    // have to be removed before passing the data in
    // for any parsing, otherwise they will interfere with parsing.
    sProgramBuffer = convertFileToExportableLibraryFormat (sProgramBuffer);
    // A null result means some 60-character line was not followed by '\n'. A file saved with
    // "\r\n" line endings fails here, because the character after each line is '\r'.
    if (sProgramBuffer == null) {
      return (VMSProgramStatus.EXPORT_LIBRARY_UNREADABLE);
    }
    StringTokenizer stringTokenizer = new StringTokenizer(sProgramBuffer,
      VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_HEADER_DELIMITER);

    if (stringTokenizer.countTokens() < 2) {
      return (VMSProgramStatus.EXPORT_LIBRARY_UNREADABLE);
    }
    // Read the library header into a String
    String sLibraryHeader = new String(stringTokenizer.nextToken());
    // Read the library contents into a String
    String sLibraryContents = new String(stringTokenizer.nextToken());
    // Get the bytes to use for the CRC
    byte[] bLibraryContents = sLibraryContents.getBytes();

    try {
      stringTokenizer =
        new StringTokenizer(sLibraryHeader,
          VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_FIELD_DELIMITER);
      // These are hex encoded, need to decode
      lCRC32     = Long.parseLong(stringTokenizer.nextToken(),   0x10);
      iProgramVersion = Integer.parseInt(stringTokenizer.nextToken(), 0x10);
      // The third header field is the library build time. It is parsed only so that a malformed
      // value is rejected, and the result is discarded.
      Long.parseLong (stringTokenizer.nextToken(),   0x10);
    } catch (NumberFormatException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus(
          "VMSProgramData - readExportableLibrary - " +
          "NumberFormatException " +
          e.getMessage());
      }
      return (VMSProgramStatus.EXPORT_LIBRARY_UNREADABLE);
    } catch (NoSuchElementException e) {
      return (VMSProgramStatus.EXPORT_LIBRARY_UNREADABLE);
    }

    // Check for any versions not supported

    if (iProgramVersion < 0) {
      return (VMSProgramStatus.EXPORT_LIBRARY_BADVERSION);
    }
    // Only format versions 0 and 1 are accepted, and writeExportableLibrary always writes 1.
    if (iProgramVersion > 1) {
      return (VMSProgramStatus.EXPORT_LIBRARY_VERSION_UNSUPPORTED);
    }

    // Verify that the CRC in the library matches the calculated value
    crc32.reset();
    // The CRC covers only the packed contents after the header delimiter, with the line breaks
    // already removed. This matches what writeExportableLibrary checksummed before wrapping.
    crc32.update(bLibraryContents);
    if (lCRC32 != crc32.getValue()) {
      return (VMSProgramStatus.EXPORT_LIBRARY_BADCRC);
    }

    // Unpack library
    programTable = unpackLibrary(bLibraryContents);

    return (VMSProgramStatus.SUCCESS);
  } /* readExportableLibrary */

  /**
   * Read the program library for this Object
   */
  private VMSProgramStatus readPackedLibrary() {
    byte[] bProgramBuffer = null;

    // Abort without piddli-ing if no library to access
    if (vmsProgramLibraryData == null) {
      aUI_Hooks.issueSessionAlert(
          "No VMSProgramLibraryData object for readPackedLibrary to use");
      return (VMSProgramStatus.FAILURE);
    }

    try {
      bProgramBuffer = vmsProgramLibraryData.readInLibraryEntry(sLibraryEntryKey);
    } catch (VMSProgramLibraryException vple) {
      return (vple.getStatus());
    }

    programTable = unpackLibrary(bProgramBuffer);

    if (programTable == null) {
      return (VMSProgramStatus.LIBRARY_UNREADABLE);
    }
    // An empty library is reported as unreadable rather than as a successful read of nothing.
    if (programTable.size() == 0) {
      return (VMSProgramStatus.LIBRARY_UNREADABLE);
    }
    return (VMSProgramStatus.SUCCESS);
  } /* readPackedLibrary */

  /**
   *  This is the method used to access the program library.
   *  It checks for the existence of the exportable library,
   *  and if successful, reads it in.  If it's not found, then
   *  the packed library is read in.  Just because there's an
   *  exportable library, it doesn't mean there should ever be
   *  a corresponding packed library.
   */
  public VMSProgramStatus readInLibrary() {
    VMSProgramStatus iStatus;

    // See if there is a library for the specified arch and OS
    if (bLibrarySupported == false) {
      return (VMSProgramStatus.LIBRARY_UNSUPPORTED);
    }
    // bLibraryReadIn is set on every outcome below, including failures, so a library is read at
    // most once per instance. Later calls return SUCCESS without retrying.
    if (bLibraryReadIn) {
      return (VMSProgramStatus.SUCCESS);
    } else {
      // The exportable flat file takes precedence, and the packed library is tried only when that
      // file does not exist. Any other exportable failure, such as a bad CRC, is returned without
      // falling back.
      iStatus = readExportableLibrary();
      switch (iStatus) {
        case SUCCESS:
          // Read in OK, return new status
          bLibraryReadIn = true;
          // Callers must treat EXPORT_LIBRARY_FOUND as a successful read, not only SUCCESS.
          return (VMSProgramStatus.EXPORT_LIBRARY_FOUND);
        case EXPORT_LIBRARY_NOT_FOUND:
          // Try the packed library, but just remember the
          // last status
          iStatus = readPackedLibrary();
          bLibraryReadIn = true;
          return (iStatus);
        default:
          // Return the status value returned by the readExportableLibrary
          // method
          bLibraryReadIn = true;
          return (iStatus);
      }
    }
  } /* readInLibrary */

  /**
   * Read a single program from a file for this Object
   *
   * @param sSingleProgramKey the key associated with the program to read
   */
  private VMSProgramDataObj readProgramFromFile(String sSingleProgramKey) {
    VMSProgramDataObj programDataObj;
    byte[] bProgramBuffer;

    VMSProgramFileConvert programFileConvert =
        new VMSProgramFileConvert(aUI_Hooks);
    try {
      bProgramBuffer = programFileConvert.readSingleProgramFromFile(
          arch, version, sSingleProgramKey+".prg");
    } catch (VMSProgramLibraryException vple) {
      return (null);
    }

    // Validate that the program contains valid information
    programDataObj = new VMSProgramDataObj(sSingleProgramKey);
    VMSProgramStatus iStatus;
    if ((iStatus = programDataObj.storeProgramBuffer(bProgramBuffer))
      != VMSProgramStatus.SUCCESS) {
      aUI_Hooks.issueSessionAlert("Unable to load " + sSingleProgramKey +
        " program" +
        "\n" + "for " + version + " on " + arch + ".  Status = " + iStatus);
      return(null);
    }

    return (programDataObj);
  } /* readProgramFromFile */

  public void removeAllFromLibrary() {
    // Does not reset bLibraryReadIn, so readInLibrary will not reload the library after clearing.
    programTable.clear();
  } /* removeAllFromLibrary */

  /**
   * Unpack the program library for this Object
   *
   * @param bPackedLibrary the packed program library
   */
  private Hashtable unpackLibrary(byte[] bPackedLibrary) {
    VMSProgramDataObj programDataObj;
    String             sProgramKey, sProgramBuffer;
    StringTokenizer  entryTokenizer, fieldTokenizer;
    String           sPackedLibraryEntry;
    String           sPackedLibrary = new String(bPackedLibrary);
    Hashtable        programLibrary;

    programLibrary = new Hashtable();
    entryTokenizer =
      new StringTokenizer(sPackedLibrary,
        VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_ENTRY_DELIMITER);

    // For each entry in the library
    while (entryTokenizer.hasMoreTokens()) {

      // Retrieve the next library entry
      sPackedLibraryEntry = new String(entryTokenizer.nextToken());

      // Retrieve the fields from the library entry
      fieldTokenizer =
          new StringTokenizer(sPackedLibraryEntry,
            VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_FIELD_DELIMITER);

      // Only the first two fields of an entry are used, and any further fields are ignored.
      sProgramKey    = new String(fieldTokenizer.nextToken());
      sProgramBuffer = new String(fieldTokenizer.nextToken());

      // Decode program buffer and store into local programTable
      programDataObj = new VMSProgramDataObj(sProgramKey);
      VMSProgramStatus iStatus;
      if ((iStatus = programDataObj.decodeProgram(sProgramBuffer))
        != VMSProgramStatus.SUCCESS) {
        aUI_Hooks.issueSessionAlert("Unable to load program " + sProgramKey +
          "\n" + "for " + version + " on " + arch + ".  Status = " + iStatus);
        continue;
      }
      // A repeated key overwrites the earlier entry, so the last occurrence wins.
      programLibrary.put(sProgramKey, programDataObj);
    }

    return (programLibrary);
  } /* unpackLibrary */

  /**
   * Write out the program library for this Object
   * First, the packed library (binary) is written, then the
   *  exportable flat text library is created.
   */
  public VMSProgramStatus writeOutLibrary() {
    VMSProgramStatus iStatus;

    // The exportable file is written only when the packed entry was stored successfully, and its
    // status then becomes the result.
    iStatus = writePackedLibrary();
    if (iStatus != VMSProgramStatus.SUCCESS) {
      return (iStatus);
    } else {
      iStatus = writeExportableLibrary();
    }

    return (iStatus);
  } /* writeOutLibrary */

  /**
   * Write out the program library as a flat file for this Object
   */
  private VMSProgramStatus writeExportableLibrary() {
    byte[] bProgramBuffer;
    StringBuffer sLibraryEntry = new StringBuffer();
    CRC32 crc32 = new CRC32();
    long lCRC32;

    // Abort without piddli-ing if no library to access
    if (vmsProgramLibraryData == null) {
      aUI_Hooks.issueSessionAlert(
          "No VMSProgramLibraryData object for writeExportableLibrary to use");
      return (VMSProgramStatus.FAILURE);
    }

    // Pack the entire program library
    bProgramBuffer =
       packLibrary(programTable);

    // Compute the CRC
    crc32.reset();
    // Checksummed before the header is added and before line wrapping. readExportableLibrary
    // recomputes it the same way, after unwrapping and splitting off the header.
    crc32.update(bProgramBuffer);
    // Add header
    lCRC32 = crc32.getValue();
    // Header layout: CRC, format version and build time, each in hex and separated by the field
    // delimiter, followed by the header delimiter and the packed contents. readExportableLibrary
    // parses the same three fields in this order.
    sLibraryEntry.append(Long.toHexString(lCRC32).toUpperCase());
    sLibraryEntry.append(
        VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_FIELD_DELIMITER);
    // Library format version
    sLibraryEntry.append(Integer.toHexString(1));
    sLibraryEntry.append(
        VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_FIELD_DELIMITER);

    // The build time is why vmsProgramLibraryData is required here, even though the file itself is
    // written directly.
    sLibraryEntry.append(
        Long.toHexString(vmsProgramLibraryData.getLibraryBuildTime()));
    sLibraryEntry.append(
        VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_HEADER_DELIMITER);

    // Complete library entry
    sLibraryEntry.append(new String(bProgramBuffer));
    // According to the format of the file, there should
    // be a new line every 60 characters. These
    // have to be added after converting the program library
    // to a String, and before converting the String back to a byte
    // array.  We do this here because we now have the complete
    // library ready for writing out.
    String sFileEntry = convertExportableLibraryToFileFormat(
        sLibraryEntry.toString());

    // Written under the "New" name, not the name readExportableLibrary looks for. A freshly
    // written library is therefore not picked up by a later read unless the file is renamed.
    File file = composeNewExportableLibrary(arch, version);

    // Write out the entry to the file
    return writeOutputFile(file, sFileEntry);
  } /* writeExportableLibrary */



  /**
   * Write out the program library to the file system
   */
  private VMSProgramStatus writeOutputFile(File file, String sFileEntry) {
    // Each stage returns its own status, so callers can tell creation, write and close failures
    // apart.
    FileOutputStream fileOutput;
    /*
     * OK, open the file for writing.
     */
    try {
      // FileOutputStream truncates an existing file of the same name.
      fileOutput = new FileOutputStream(file);
    } catch (IOException ex) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus (
            "VMSProgramData - writeOutputFile - IOException on create");
      }
      return(VMSProgramStatus.EXPORT_LIBRARY_UNCREATEABLE);
    }

    try {
      fileOutput.write(sFileEntry.getBytes());
    } catch (IOException ex) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus (
            "VMSProgramData - writeOutputFile - IOException on write");
      }
      try {
        fileOutput.close();
      } catch (IOException closeEx) {
      }
      return (VMSProgramStatus.EXPORT_LIBRARY_UNWRITEABLE);
    }

    try {
      fileOutput.close();
    } catch (IOException ex) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        StatusLogger.postStatus (
            "VMSProgramData - writeOutputFile - IOException on close");
      }
      return (VMSProgramStatus.EXPORT_LIBRARY_UNCLOSEABLE);
    }
    return (VMSProgramStatus.SUCCESS);
  } /* writeOutputFile */

  /**
   * Write out the program library for this Object
   */
  private VMSProgramStatus writePackedLibrary() {
    byte[] bProgramBuffer;

    // Abort without piddli-ing if no library to access
    if (vmsProgramLibraryData == null) {
      aUI_Hooks.issueSessionAlert(
          "No VMSProgramLibraryData object for writePackedLibrary to use");
      return (VMSProgramStatus.FAILURE);
    }

    // Pack the entire program library
    bProgramBuffer =
       packLibrary(programTable);
    VMSProgramStatus iStatus =
      vmsProgramLibraryData.writeOutLibraryEntry(sLibraryEntryKey,
                                                       bProgramBuffer);

    return (iStatus);
  } /* writePackedLibrary */

} /* VMSProgramData */
