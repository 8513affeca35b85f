/*
 * Checked exception carrying the VMSProgramStatus that explains a failed library or program read.
 */
package com.evnolia.am.data.vms_prog;

public class VMSProgramLibraryException extends Exception {
   private final VMSProgramStatus status;

   public VMSProgramStatus getStatus() {
      return status;
   }

   public VMSProgramLibraryException( VMSProgramStatus s ) {
      status   = s;
   }
}
