/*
 * Lists each outcome code used by the VMS driver program library and file readers, each paired
 * with the message text shown to users. The constants fall into general results, library errors,
 * single-program-file errors and export library errors.
 */
package com.evnolia.am.data.vms_prog;

public
enum VMSProgramStatus {
   /**
    * Callers test only for SUCCESS; every other constant counts as a failure.
    */
   SUCCESS                          ( "Success" ),
   FAILURE                          ( "Unspecified Failure" ),
   TOO_LARGE                        ( "VMS Program is too large to fit in an ethernet packet" ),

   LIBRARY_UNCREATEABLE             ( "Cannot create VMS driver program library" ),
   LIBRARY_NOT_FOUND                ( "Cannot find the VMS driver program library" ),
   LIBRARY_NOPRIV                   ( "No privilege to access the VMS driver program library" ),
   LIBRARY_UNREADABLE               ( "The VMS driver program library is not readable" ),
   LIBRARY_UNWRITEABLE              ( "The VMS driver program library cannot be written" ),
   LIBRARY_UNSUPPORTED              ( "The node's architecture and VMS version are not supported" ),
   LIBRARY_BADVERSION               ( "The version of the VMS driver program is corrupt" ),
   LIBRARY_VERSION_UNSUPPORTED      ( "The version of the VMS driver program library is not supported" ),

   FILE_NOT_FOUND                   ( "VMS driver program is not found in the VMS driver program directory tree" ),
   FILE_NOPRIV                      ( "No privilege to access the VMS driver program" ),
   FILE_UNREADABLE                  ( "The VMS driver program is unreadable" ),
   FILE_EMPTY                       ( "The VMS driver program file is empty" ),

   EXPORT_LIBRARY_UNCREATEABLE      ( "Cannot create VMS driver program export library" ),
   EXPORT_LIBRARY_UNCLOSEABLE       ( "Cannot close VMS driver program export library" ),
   EXPORT_LIBRARY_FOUND             ( "Found the VMS driver program export library" ),
   EXPORT_LIBRARY_NOT_FOUND         ( "Cannot find the VMS driver program export library" ),
   EXPORT_LIBRARY_NOPRIV            ( "No privilege to access the VMS driver program export library" ),
   EXPORT_LIBRARY_UNREADABLE        ( "The VMS driver program export library is not readable" ),
   EXPORT_LIBRARY_UNWRITEABLE       ( "The VMS driver program export library cannot be written" ),
   EXPORT_LIBRARY_BADVERSION        ( "The version of the VMS driver export program is corrupt" ),
   EXPORT_LIBRARY_BADCRC            ( "The CRC of the VMS driver export program and the computed CRC do not match"),
   EXPORT_LIBRARY_VERSION_UNSUPPORTED  ( "The version of the VMS driver export program library is not supported" )
   ;

   /**
    * Set once by the constructor from the text given with each constant, and never changed.
    */
   private final String sMessageText;

   /**
    * toString returns the message rather than the constant name, so string concatenation shows the
    * text. For example, the confirm dialog in createPackedLibraries shows "The VMS driver program
    * file is empty" for FILE_EMPTY; use name() to get the constant name.
    */
   @Override
   public String toString() {
      return sMessageText;
   }

   VMSProgramStatus( String txt ) {
      sMessageText         = txt;
   }
}
