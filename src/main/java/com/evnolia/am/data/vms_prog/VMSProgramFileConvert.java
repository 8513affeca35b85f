/*
 * Builds the packed VMS driver program library from loose program files, and reads single program
 * files on demand. createPackedLibraries must run first: it creates the shared
 * VMSProgramLibraryData and its output zip. It then walks every valid Arch/VMSVersion pair and
 * calls convertFilesToPackedLibrary, which reads each program's file through readProgramFile and
 * adds it to a VMSProgramData before writing that configuration out. readProgramFile looks under
 * ../VMS driver programs first and ./VMS driver programs second, and maps failures to
 * VMSProgramStatus codes carried in a VMSProgramLibraryException. The readSingleProgramFromFile
 * overloads use the same reader for one program without touching the library.
 */
package com.evnolia.am.data.vms_prog;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.SessionDB_Hooks;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;

import java.io.FileInputStream;
import java.io.IOException;

public class VMSProgramFileConvert {
   // class scope variables
   SessionUI_Hooks                  aUI_Hooks;
   SessionDB_Hooks                  aDB_Hooks;
   /**
    * Set by createPackedLibraries and passed to every VMSProgramData it builds; it is null until
    * that method runs, and convertFilesToPackedLibrary is only called after the assignment.
    */
   VMSProgramLibraryData            vmsProgramLibraryData;

   // VMS Program source directories
   private String                   sSourceProgramDir                =  "../VMS driver programs";
   /**
    * This root is tried first, and its trailing slash lets readProgramFile append the rest
    * directly: with arch string A, dir version D and file F the path is ../VMS driver
    * programs/A/D/F.
    */
   private String                   sSourceProgramRoot               =  sSourceProgramDir + "/";
   private String                   sSourceProgramDir2               =  "./VMS driver programs";
   /**
    * Fallback root, used only when opening the file under the first root raises an IOException.
    */
   private String                   sSourceProgramRoot2              =  sSourceProgramDir2 + "/";

   /**
    * Only the UI hooks are stored here; the library object is made later by createPackedLibraries.
    */
   public VMSProgramFileConvert( SessionUI_Hooks maSessionUI ) {
      aUI_Hooks                  = maSessionUI;
   }

   // convertFilesToPackedLibrary - reads a configuration's VMS Program files and writes them out to
   //    the VMS Programs Library.
   private VMSProgramStatus convertFilesToPackedLibrary ( Arch arch, VMSVersion version )
   {


      // get VMSProgramData Object for this configuration
      VMSProgramData programData;

      // A null result aborts the whole run with an Error rather than a status, since none of the
      // later steps can proceed without it.
      programData = VMSProgramData.createVMSProgramData( aUI_Hooks, arch, version, vmsProgramLibraryData );
      if ( programData == null ) {
         throw new Error( "VMSProgramFileConvert.convertFilesToPackedLibrary, null programData" );
      }

      // cycle through this configuration's VMS Programs
      VMSProgramStatus  iStatus;
      byte[]            programFileContents;
      // Every program enum value is tried; a null file name means there is no file for that
      // program on this arch/version, and it is skipped.
      for ( VMSProgram program : VMSProgram.values() ) {
         String   sProgramFileName  = program.getProgramFileName( arch, version );


         if ( sProgramFileName != null ) {
            // read in program
            try {
               // The Arch and VMSVersion strings are used only in messages; the directory part of
               // the path comes from getDirVersion.
               programFileContents = readProgramFile( arch.toString(), version.toString(), version.getDirVersion(), sProgramFileName );
            }
            catch ( VMSProgramLibraryException vple ) {
               // The first unreadable file ends this configuration, and its status is printed as
               // its message text through toString. The status is returned to
               // createPackedLibraries, which asks the user whether to go on.
               System.out.println( "Error reading progam "+ arch + " " + version + " " + sProgramFileName );
               System.out.println( "    " + vple.getStatus() );
               return ( vple.getStatus() );
            }
            // Any non-SUCCESS status from adding stops the loop and is returned unchanged, so
            // writeOutLibrary below is not reached for this configuration.
            if ( ( iStatus = programData.addToLibrary( program.getProgramKey(), programFileContents, sProgramFileName ) ) != VMSProgramStatus.SUCCESS ) {
               return ( iStatus );
            }
         }
      }

      // for debug print the programData
      programData.print();


      // writeOutLibrary runs only after every program of the configuration has been added; its
      // failure is alerted here and surfaced again by the caller's confirm dialog.
      if ( ( iStatus = programData.writeOutLibrary() ) != VMSProgramStatus.SUCCESS ) {
         aUI_Hooks.issueSessionAlert( "Unable to write library file\nfor "+version + " on "+arch );
         return ( iStatus );
      }


      return ( VMSProgramStatus.SUCCESS);
   }

   // createPackedLibraries
   //    cycles through all the VMS Program directories and converts them one-by-one
   public VMSProgramStatus createPackedLibraries ()   {

      // create the VMS Program Library Data object
      vmsProgramLibraryData = new VMSProgramLibraryData( aUI_Hooks );

      // create a library
      VMSProgramStatus iStatus   =  vmsProgramLibraryData.createLibrary();
      // If the output library cannot be created, nothing is converted; createLibrary leaves no
      // stream open on this path, so no close is needed.
      if ( iStatus != VMSProgramStatus.SUCCESS ) {
         return ( iStatus );
      }


      // put files in library
      for ( Arch arch : Arch.values() )    {

         // The nested loops cover every Arch by VMSVersion pair, and isValidVersion skips pairs
         // that are not valid for the arch.
         for ( VMSVersion version : VMSVersion.values() )   {

            if ( !version.isValidVersion( arch ) ) {
               // not a valid combination
               continue;
            }

            iStatus                   = convertFilesToPackedLibrary( arch, version );
            if  ( iStatus != VMSProgramStatus.SUCCESS )
            {
               // The failure of one configuration stops the run only if the user cancels. On
               // cancel the library is closed, which finishes the partial zip and releases the
               // stream, before the failing status is returned.
               if ( !aUI_Hooks.getUserConfirm( aUI_Hooks.getMasterFrame(), "Unable to write library for " +arch + " "+version+"\n"+iStatus+"\n"+
                        "See log for filename\n\n"+"Continue or cancel library creation?" )
                 )
               {
                  vmsProgramLibraryData.closeLibrary();
                  return ( iStatus );
               }
            }
         }
      }

      // close the library
      vmsProgramLibraryData.closeLibrary();

      // SUCCESS is reported even when the user chose to continue past failed configurations.
      aUI_Hooks.issueSessionMessage( "VMS Program conversion is complete" );
      return ( VMSProgramStatus.SUCCESS );
   }

   // read a particular node/version VMS Program file into memory
   private byte[] readProgramFile( String sNodeArch, String sVMSVersion, String sVMSDirVersion, String sProgramFileName ) throws VMSProgramLibraryException {
      FileInputStream   inputFile;
      byte []           inputFileBuffer;
      int               iBytesRead;
      String            inputFileName;

      // read file in
      try {
         // the source files are looked up relative to the working directory,
         //    first under ../VMS driver programs/
         inputFileName                 = new String(
                                             sSourceProgramRoot +
                                             sNodeArch + "/" +
                                             sVMSDirVersion + "/" +
                                             sProgramFileName
                                          );
         if ( DataParameters.get_VMS_PROGRAM_LIB_DEBUG_FLG() ) {
            System.out.println( "VMSProgramFileConvert - Reading in " + inputFileName );
         }
         // FileNotFoundException is an IOException, so a missing file here falls through to the ./
         // retry below.
         inputFile                     = new FileInputStream( inputFileName );
         // The buffer is sized from available() and filled by the single read call below.
         inputFileBuffer               = new byte[ inputFile.available() ];
      }
      catch ( SecurityException e )    {
         aUI_Hooks.issueSessionAlert( "No privilege to open program file "+sProgramFileName+"\n"+
                           "for "+sVMSVersion+" on "+sNodeArch
                        );
         // A SecurityException under the first root is final; the ./ root is not tried.
         throw new VMSProgramLibraryException( VMSProgramStatus.FILE_NOPRIV );
      }
      catch ( IOException e ) {
         // try again on ./ instead of ../ location
         try {
            inputFileName                 = new String(
                                                sSourceProgramRoot2 +
                                                sNodeArch + "/" +
                                                sVMSDirVersion + "/" +
                                                sProgramFileName
                                             );
            inputFile                     = new FileInputStream( inputFileName );
            inputFileBuffer               = new byte[ inputFile.available() ];
         }
         catch ( SecurityException ee )    {
            aUI_Hooks.issueSessionAlert( "No privilege to open program file "+sProgramFileName+"\n"+
                              "for "+sVMSVersion+" on "+sNodeArch
                           );
            throw new VMSProgramLibraryException( VMSProgramStatus.FILE_NOPRIV );
         }
         catch ( IOException ee ) {
            // throw error up to caller
            aUI_Hooks.issueSessionAlert( "Unable to open program file "+sProgramFileName+"\n"+
                              "for "+sVMSVersion+" on "+sNodeArch
                           );
            // FILE_NOT_FOUND is raised only when both roots fail, after a UI alert naming the
            // file.
            throw new VMSProgramLibraryException( VMSProgramStatus.FILE_NOT_FOUND );
         }
      }

      try {
         iBytesRead                    = inputFile.read( inputFileBuffer, 0, inputFileBuffer.length );
         // A zero-length file gives a zero-length buffer, so read(buf, 0, 0) returns 0 and
         // FILE_EMPTY is thrown. That exception is not an IOException, so it passes the catch
         // below and reaches the caller once the finally has closed the file.
         if ( iBytesRead == 0 ) {
            // file is empty
            throw new VMSProgramLibraryException( VMSProgramStatus.FILE_EMPTY );
         }
      }
      catch ( IOException e1 ) {
         // throw error up to caller
         aUI_Hooks.issueSessionAlert( "Unable to read program file "+sProgramFileName+"\n"+
                           "for "+sVMSVersion+" on "+sNodeArch
                        );
         throw new VMSProgramLibraryException( VMSProgramStatus.FILE_UNREADABLE );
      }
      finally {
         try {
            // This runs on every path out of the read, including FILE_EMPTY, so the stream is
            // always released.
            inputFile.close();
         }
         catch ( IOException e2 ) {
            // nothing more can be done if the close fails
         }
      }

      return( inputFileBuffer );
   }

   // readSingleProgramFromFile - returns a byte array containing the VMS program requested
   //    or null if an error occurred
   public byte[] readSingleProgramFromFile( Arch arch, VMSVersion version, VMSProgram program )  throws VMSProgramLibraryException {
      String sVMSProgramName = null;

      try {
         // Any exception from the lookup becomes a message: with the exception debug flag on it is
         // printed and null is returned, otherwise an Error is thrown. Callers must therefore
         // handle a null result as well as a VMSProgramLibraryException from the read.
         sVMSProgramName                  = program.getProgramFileName( arch, version );
      }
      catch ( Exception e ) {
         String   sMessage = "VMSProgramFileConvert.readSingleProgramFromFile - index is out of bounds, iNodeArch, iVMSVersion & iVMSProgram = "+
                        arch + " "+version+" "+program;
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( sMessage );
            return ( null );
         }
         else {
            throw new Error( sMessage );
         }
      }

      return ( readSingleProgramFromFile(arch, version, sVMSProgramName ) );
   }
   /**
    * Same lookup-then-read as the enum overload, but for an explicit file name; the same
    * debug-flag rule decides between returning null and throwing an Error.
    */
   public byte[] readSingleProgramFromFile( Arch arch, VMSVersion version, String sVMSProgramName ) throws VMSProgramLibraryException {
      String                  sNodeArch, sVMSVersion, sVMSDirVersion;
      sNodeArch                  = null;
      sVMSVersion                = null;
      sVMSDirVersion             = null;

      try {
         sNodeArch = arch.toString();
         sVMSVersion = version.toString();
         sVMSDirVersion = version.getDirVersion() ;
      }
      catch ( Exception e ) {
         String   sMessage = "VMSProgramFileConvert.readSingleProgramFromFile - index is out of bounds, iNodeArch, iVMSVersion & sVMSProgramName = "+
                        arch + " "+version+" "+sVMSProgramName;
         if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println( sMessage );
            return ( null );
         }
         else {
            throw new Error( sMessage );
         }
      }

      // Read errors surface as a VMSProgramLibraryException with a FILE_* status; every case
      // except FILE_EMPTY comes after readProgramFile has already alerted the user.
      return ( readProgramFile( sNodeArch, sVMSVersion, sVMSDirVersion, sVMSProgramName ) );
   }
}
