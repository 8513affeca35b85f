/*
 * Wraps the zip file that holds the packed VMS driver program library, either opening an existing
 * one for reading or creating a new one for writing, never both at once. openLibrary and
 * createLibrary refuse to run while zipInputFile or zipOutputStream is set, and closeLibrary
 * clears both, so calls must alternate between open or create and close. Every library starts with
 * a LibraryVersion entry holding a version byte and the build time, which openLibrary checks and
 * keeps in lLibraryBuildTime. Program bytes move in and out by entry name through
 * readInLibraryEntry and writeOutLibraryEntry. getVMSProgramData caches one VMSProgramData per
 * arch/version pair.
 */
package com.evnolia.am.data.vms_prog;

import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.util.BufferConvert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class VMSProgramLibraryData  {
   // class scope variables
   private SessionUI_Hooks             aUI_Hooks;

   // instance variables
   ZipFile                       zipInputFile            = null;
   /**
    * At most one of zipInputFile and zipOutputStream is non-null between calls; both null means
    * the library is closed.
    */
   ZipOutputStream               zipOutputStream         = null;
   /**
    * Milliseconds since the epoch, set by createLibrary when stamping and by openLibrary when
    * reading the version entry; it stays 0 until one of them gets that far.
    */
   long                          lLibraryBuildTime;
   /**
    * Keyed by arch + "~" + version, built from their toString values; only non-null VMSProgramData
    * objects are stored.
    */
   Hashtable                     programDataHashtable    = new Hashtable<String,VMSProgramData>();

   public VMSProgramLibraryData( SessionUI_Hooks maUI_Hooks ) {
      aUI_Hooks               = maUI_Hooks;
   }


   // hook for converting older library files; currently has no conversions to perform
   private void spoofV12_JPAL() throws ZipException {
   }


   /**
    * Opens the existing library for reading and validates its version entry. Every failure after
    * the zip is opened closes it again, so the object is left closed unless SUCCESS is returned.
    */
   public VMSProgramStatus openLibrary() {
      byte[]            bVersionEntry           = null;


      // An already open library returns FAILURE without being touched; the alert appears only when
      // the exception debug flag is set.
      if ( ( zipInputFile != null )  ||   ( zipOutputStream != null ) ) {
         // this really shouldn't happen, means there is probably an open
         //   /closed balance problem somewhere.
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to openLibrary found already open zip file" );
         }
         return ( VMSProgramStatus.FAILURE );
      }


      try {
         // Existence is tested first so that a missing file yields LIBRARY_NOT_FOUND rather than
         // the LIBRARY_UNREADABLE that the ZipFile constructor's IOException would give.
         File f = PlatformAttributes.composeLibraryFile( "VMSDriverProgramLibrary.zip" );
         if ( !f.exists() ) {
            return ( VMSProgramStatus.LIBRARY_NOT_FOUND );
         }
      }

      catch ( SecurityException e ) {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - openLibrary - SecurityException " +e.getMessage() );
         }
         return ( VMSProgramStatus.LIBRARY_NOPRIV );
      }


      // open the library file
      try
      {
         // A ZipException means the file is not a readable zip; it and any other IOException both
         // map to LIBRARY_UNREADABLE.
         zipInputFile   = new ZipFile( PlatformAttributes.composeLibraryFile( "VMSDriverProgramLibrary.zip" ) );
      }


      catch ( ZipException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - openLibrary - ZipException " +e );
         }
         return ( VMSProgramStatus.LIBRARY_UNREADABLE );
      }
      catch ( IOException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - openLibrary - IOException " +e );
         }
         return ( VMSProgramStatus.LIBRARY_UNREADABLE );
      }


      // read the library version entry in the library file
      try {
         // A missing LibraryVersion entry comes back from readInLibraryEntry as
         // LIBRARY_UNSUPPORTED.
         bVersionEntry  = readInLibraryEntry( "LibraryVersion" );
      }
      catch ( VMSProgramLibraryException vple ) {
         closeLibrary();
         return ( vple.getStatus() );
      }

      // test the version entry
      if ( bVersionEntry[ 0 ] < 0 ) {
         // Java bytes are signed, so a stored first byte of 128 to 255 reads as negative and is
         // treated as a corrupt version.
         closeLibrary();
         return ( VMSProgramStatus.LIBRARY_BADVERSION );
      }
      // Version bytes from 0 up to VMS_PROGRAM_LIBRARY_VERSION are accepted; a library newer than
      // this code writes is rejected as unsupported.
      if ( bVersionEntry[ 0 ] > VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_VERSION ) {
         closeLibrary();
         return ( VMSProgramStatus.LIBRARY_VERSION_UNSUPPORTED );
      }

      // save the library build time - version 1 is the version created by createLibrary
      lLibraryBuildTime       = BufferConvert.getLong( bVersionEntry, Integer.SIZE/8 );

      // return no-error status
      return( VMSProgramStatus.SUCCESS);
   }

   /**
    * Starts a new library for writing and stamps it with the version entry. On SUCCESS the output
    * stream stays open for writeOutLibraryEntry calls until closeLibrary finishes the zip.
    */
   public VMSProgramStatus createLibrary() {
      // The version entry is 4 + 8 = 12 bytes: the version in byte 0, bytes 1 to 3 left zero, and
      // the build time as a long at offset 4, where openLibrary reads it back.
      byte[]            bVersionEntry           = new byte[ Integer.SIZE/8 + Long.SIZE/8 ] ;

      if  ( ( zipInputFile != null )   ||   ( zipOutputStream != null ) ) {
         // this really shouldn't happen, means there is probably an open
         //   /closed balance problem somewhere.
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to createLibrary found already open zip file" );
         }
         return ( VMSProgramStatus.FAILURE );
      }

      try {
         // spoofV12_JPAL has an empty body, so only the stream creation can throw here; the new
         // library goes to VMSDriverProgramNewLibrary.zip, not the VMSDriverProgramLibrary.zip
         // that openLibrary reads.
         spoofV12_JPAL();

         // create output zip file for stream
         zipOutputStream         = new ZipOutputStream(
                                       new FileOutputStream(
                                          PlatformAttributes.composeLibraryFile( "VMSDriverProgramNewLibrary.zip" )
                                       )
                                    );
      }
      catch ( ZipException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to createLibrary caused ZipException\n"+e.toString() );
         }
         return ( VMSProgramStatus.FAILURE );
      }
      catch ( IOException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to createLibrary caused IOException\n"+e.toString() );
         }
         return ( VMSProgramStatus.FAILURE );
      }
      // These are set before any entry is written, so every entry, including LibraryVersion, is
      // deflated at maximum compression.
      zipOutputStream.setMethod( ZipOutputStream.DEFLATED );
      zipOutputStream.setLevel( Deflater.BEST_COMPRESSION );


      // write the library version entry to the library file
      bVersionEntry[0]           = VMSProgramConstantsPrivate.VMS_PROGRAM_LIBRARY_VERSION;
      Calendar                   calendar = Calendar.getInstance();
      Date                       d = calendar.getTime();
      // The build time is the current wall-clock time in milliseconds since the epoch.
      lLibraryBuildTime          = d.getTime();
      BufferConvert.setLong( lLibraryBuildTime, bVersionEntry, Integer.SIZE/8 );
      VMSProgramStatus           iStatus = writeOutLibraryEntry( "LibraryVersion", bVersionEntry );
      if ( iStatus != VMSProgramStatus.SUCCESS ) {
         // If the version entry cannot be written, the half-made zip is closed, which clears
         // zipOutputStream so that a later createLibrary can run.
         closeLibrary();
         return ( iStatus );
      }


      return( VMSProgramStatus.SUCCESS);
   }
   /**
    * Returns 0 on success and 1 when nothing was open or a close threw. Both fields end up null in
    * every case, through the finally block, so even a failed close lets the next open or create
    * proceed.
    */
   public int closeLibrary() {
      if ( ( zipInputFile == null )  &&   ( zipOutputStream == null ) ) {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to closeLibrary found no open zip files" );
         }
         return ( 1 );
      }
      try {
         // Under the open/create guard only one of the two is set, so at most one close actually
         // runs.
         if ( zipInputFile != null ) {
            zipInputFile.close();
         }
         if ( zipOutputStream != null ) {
            zipOutputStream.close();
         }
      }
      catch ( ZipException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to closeLibrary caused ZipException\n"+e.toString() );
         }
         return ( 1 );
      }
      catch ( IOException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Call to closeLibrary caused IOException\n"+e.toString() );
         }
         return ( 1 );
      }
      finally {
         zipInputFile            = null;
         zipOutputStream         = null;
      }

      return ( 0 );
   }


   /**
    * Meaningful only after a successful openLibrary or createLibrary; before that it is 0, and
    * after a close it still holds the last library's time.
    */
   public long getLibraryBuildTime() {
      return ( lLibraryBuildTime );
   }

   /**
    * Package-private lookup that builds a VMSProgramData bound to this library on the first
    * request for a pair and returns the cached one afterwards. A null from createVMSProgramData is
    * returned but not cached, so the next call tries again.
    */
   VMSProgramData getVMSProgramData( Arch arch, VMSVersion version ) {
      VMSProgramData programData    = null;
      String         programDataKey = arch + "~" + version;

      // check Hashtable for data
      programData                   = (VMSProgramData) programDataHashtable.get( programDataKey );
      if ( programData == null ) {
         programData                = VMSProgramData.createVMSProgramData( aUI_Hooks, arch, version, this );
         if ( programData != null ) {
            programDataHashtable.put( programDataKey, programData );
         }
      }

      return ( programData );
   }

   /**
    * Returns the full uncompressed bytes of one entry or throws with a LIBRARY_* status. It needs
    * a successful openLibrary first, since with no zipInputFile every key is reported as
    * LIBRARY_UNSUPPORTED.
    */
   public byte[] readInLibraryEntry( String sLibraryEntryKey ) throws  VMSProgramLibraryException  {
      byte[]            bProgramBuffer;
      int               iOffset;
      InputStream       inputStream;
      ZipEntry          zipEntry;


      if ( zipInputFile == null )
      {
         // library is unsupported
         throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNSUPPORTED );
      }

      // get the library entry to read
      zipEntry                   = zipInputFile.getEntry( sLibraryEntryKey );
      if ( zipEntry == null ) {
         // a missing entry means the library is unsupported
         throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNSUPPORTED );
      }

      // open an input stream to read the new library entry
      try {
         inputStream               = zipInputFile.getInputStream( zipEntry );
      }
      catch ( ZipException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - readInLibraryEntry - ZipException\n"+e );
         }
         throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNREADABLE );
      }
      catch ( IOException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - readInLibraryEntry - IOException\n"+e );
         }
         throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNREADABLE );
      }

      // read in the library entry
      try {
         int           iActualLength;
         iOffset                    = 0;
         // getSize is the uncompressed size recorded for the entry, so the buffer is sized to hold
         // the whole entry.
         int           iProgramLength = (int) zipEntry.getSize();
         bProgramBuffer             = new byte[ iProgramLength ];
         int           iRemainingBytes   = iProgramLength;
         // read may return fewer bytes than asked, so the loop advances iOffset until the size is
         // met. For example, a 5000-byte entry read as 4096 then 904 bytes ends with offset 5000
         // and 0 remaining. A zero-size entry skips the loop and returns an empty array.
         while ( iRemainingBytes > 0 ) {
            iActualLength           = inputStream.read( bProgramBuffer, iOffset, iRemainingBytes );

            // Reaching end of stream before the recorded size means the entry holds fewer bytes
            // than its header says.
            if ( iActualLength == -1 ) {

               // couldn't get all of the file, probably an io error
               //    in the library
               throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNREADABLE );
            }

            iRemainingBytes         -= iActualLength;
            iOffset                 += iActualLength;
         }
      }
      catch ( ZipException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - readInLibraryEntry - ZipException 2\n"+e );
         }
         throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNREADABLE );
      }
      catch ( IOException e )
      {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( "VMSProgramLibraryData - readInLibraryEntry - IOException 2\n  "+e );
         }
         throw new VMSProgramLibraryException( VMSProgramStatus.LIBRARY_UNREADABLE );
      }
      finally {
         try {
            // The stream is closed on every exit, including the LIBRARY_UNREADABLE thrown inside
            // the loop, which the handlers above do not catch.
            inputStream.close();
         }
         catch ( IOException e ) {
         }
      }

      return( bProgramBuffer );
   }


   // writes a library entry out under the given key
   public VMSProgramStatus writeOutLibraryEntry( String sLibraryEntryKey, byte[] bProgramBuffer ) {
      // Requires createLibrary to have set zipOutputStream. The three steps (start entry, write
      // bytes, close entry) run in order, and the first that fails returns LIBRARY_UNWRITEABLE
      // with the later steps undone; alerts appear only with the exception debug flag set.
      ZipEntry             zipEntry;



      // for each entry, create zip file entry
      //    and put new entry in library

      zipEntry                = new ZipEntry( sLibraryEntryKey );
      try {
         // putNextEntry closes any entry still open, so entries are appended in call order. A key
         // already written in this zip raises a ZipException and so returns LIBRARY_UNWRITEABLE.
         zipOutputStream.putNextEntry( zipEntry );
      }
      catch ( ZipException e)  {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Failure in putNextEntry in zip file for key "+sLibraryEntryKey+
                              ", ZipException\n"+e.toString()
                           );
         }
         return ( VMSProgramStatus.LIBRARY_UNWRITEABLE );
      }
      catch ( IOException e)  {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Failure in putNextEntry in zip file for key "+sLibraryEntryKey+
                              ", IOException\n"+e.toString()
                           );
         }
         return ( VMSProgramStatus.LIBRARY_UNWRITEABLE );
      }
      try {
         zipOutputStream.write( bProgramBuffer, 0, bProgramBuffer.length );
      }
      catch ( ZipException e)  {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Failure outputing library entry into zip entry for key "+sLibraryEntryKey+
                              ", ZipException\n"+e.toString()
                           );
         }
         return ( VMSProgramStatus.LIBRARY_UNWRITEABLE );
      }
      catch ( IOException e)  {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Failure outputing library entry into zip entry for key "+sLibraryEntryKey+
                              ", IOException\n"+e.toString()
                           );
         }
         return ( VMSProgramStatus.LIBRARY_UNWRITEABLE );
      }
      try {
         // closeEntry completes this entry's compressed data before the next key can be added.
         zipOutputStream.closeEntry();
      }
      catch ( ZipException e)  {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Failure closing entry in zip file for key "+sLibraryEntryKey+
                              ", ZipException\n"+e.toString()
                           );
         }
         return ( VMSProgramStatus.LIBRARY_UNWRITEABLE );
      }
      catch ( IOException e)  {
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            aUI_Hooks.issueSessionAlert( "Failure closing entry in zip file for key "+sLibraryEntryKey+
                              ", IOException\n"+e.toString()
                           );
         }
         return ( VMSProgramStatus.LIBRARY_UNWRITEABLE );
      }

      return( VMSProgramStatus.SUCCESS);
   }

}
