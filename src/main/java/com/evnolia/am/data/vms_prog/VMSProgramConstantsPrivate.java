/*
 * Holds the file names and format values for the program library: library and export names, the
 * 3-to-4 byte chunk sizes and offset base that VMSProgramDataObj encodes with, single-character
 * delimiters and the header layout.
 */
package com.evnolia.am.data.vms_prog;

public interface VMSProgramConstantsPrivate {
    public static final String VMS_PROGRAM_LIBRARY_FILENAME 		         = "VMSDriverProgramLibrary.zip";
    public static final String VMS_PROGRAM_LIBRARY_NEW_FILENAME         = "VMSDriverProgramNewLibrary.zip";
    public static final String VMS_PROGRAM_LIBRARY_OLD_FILENAME         = "VMSDriverProgramOldLibrary.zip";

    public static final String VMS_PROGRAM_LIBRARY_EXPORT_STEM 	 	 = "VMSDriverProgramExportLibrary";
    public static final String VMS_PROGRAM_LIBRARY_NEW_EXPORT_STEM 	 = "VMSDriverProgramNewExportLibrary";
    public static final String VMS_PROGRAM_LIBRARY_EXPORT_EXT 		 = ".dlib";

	/**
	 * Three raw bytes become four encoded bytes of 6 bits each, and each encoded byte is offset by
	 * 33; both forms hold 24 bits.
	 */
	public static final int VMS_PROGRAM_RAW_CHUNK_SIZE 		  = 3;
	public static final int VMS_PROGRAM_ENCODED_CHUNK_SIZE	  = 4;

	public static final byte VMS_PROGRAM_ENCODED_BASE 				  = (byte) 33;  	// "!"

	/**
	 * Each delimiter is a one-character string built with new String, which makes a distinct
	 * object, so compare these with equals rather than ==.
	 */
	public static final String VMS_PROGRAM_LIBRARY_HEADER_DELIMITER = new String("}");  // single char
	public static final String VMS_PROGRAM_LIBRARY_ENTRY_DELIMITER  = new String("~");  // single char
	public static final String VMS_PROGRAM_LIBRARY_FIELD_DELIMITER  = new String("|");  // single char

	public static final byte VMS_PROGRAM_LIBRARY_VERSION	 				= 1;
	public static final int VMS_PROGRAM_LIBRARY_VERSION_SIZE 					= 12;
	public static final String VMS_PROGRAM_LIBRARY_VERSION_KEY 			= "LibraryVersion";
	public static final int VMS_PROGRAM_LIBRARY_VERSION_POS            = 0;
	public static final int VMS_PROGRAM_LIBRARY_DATE_POS              		 = 4;
	public static final int VMS_PROGRAM_LIBRARY_LINE_LENGTH 				= 60;
}
