/*
 * Turns numeric RM fix codes and ADJLIM sub-request codes into printable names by using each code
 * as an index into a string table. A table entry's position must equal its constant's value.
 * Static initializers compare each table's length with its count constant when the class loads, so
 * a size mismatch stops the class from loading at all. Both lookups turn an out-of-range code into
 * a fixed fallback string instead of throwing, and VMSFixBaseObj.getRMFixString delegates to the
 * fix-code lookup.
 */
package com.evnolia.am.data.fix;

/**
Internal constants for the RM fix codes and sub-fix codes.
**/

public class VMSFixConstantsPrivate {

      // Constants for RMFIX
    public static final int FIX$C_FIDNAM = 0;
    /**
     * Codes run without gaps from 0, so each value is also the index of its name in
     * sRMFixTransTable; inserting a code means renumbering every later code and adding its name at
     * the same position in the table.
     */
    public static final int FIX$C_ADJWSL = 1;
    public static final int FIX$C_ALLOC = 2;
    public static final int FIX$C_ASSIGN = 3;
    public static final int FIX$C_CANCEL = 4;
    public static final int FIX$C_CANTIM = 5;
    public static final int FIX$C_CANWAK = 6;
    public static final int FIX$C_CLREF = 7;
    public static final int FIX$C_DACEFC = 8;
    public static final int FIX$C_DALLOC = 9;
    public static final int FIX$C_DASSGN = 10;
    public static final int FIX$C_DELLNM = 11;
    public static final int FIX$C_DELMBX = 12;
    public static final int FIX$C_DELPRC = 13;
    public static final int FIX$C_DELTVA = 14;
    public static final int FIX$C_DEQ = 15;
    public static final int FIX$C_DGBLSC = 16;
    public static final int FIX$C_DISMOU = 17;
    public static final int FIX$C_DLCEFC = 18;
    public static final int FIX$C_FORCEX = 19;
    public static final int FIX$C_GRANTID = 20;
    public static final int FIX$C_HIBER = 21;
    public static final int FIX$C_LCKPAG = 22;
    public static final int FIX$C_LKWSET = 23;
    public static final int FIX$C_MOUNT = 24;
    public static final int FIX$C_PURGWS = 25;
    public static final int FIX$C_RESUME = 26;
    public static final int FIX$C_REVOKID = 27;
    public static final int FIX$C_SETAST = 28;
    public static final int FIX$C_SETEF = 29;
    public static final int FIX$C_SETPRI = 30;
    public static final int FIX$C_SETPRT = 31;
    public static final int FIX$C_SETPRV = 32;
    public static final int FIX$C_SNDJBC = 33;
    public static final int FIX$C_SUSPND = 34;
    public static final int FIX$C_ULKPAG = 35;
    public static final int FIX$C_ULWSET = 36;
    public static final int FIX$C_WAKE = 37;
    public static final int FIX$C_QUORUM = 38;
    public static final int FIX$C_CRASH = 39;
    public static final int FIX$C_ADJLIM = 40;
    public static final int FIX$C_IMGNAM = 41;
    public static final int FIX$C_PRCMEM = 42;
    public static final int FIX$C_MVDISK = 43;
    public static final int FIC$C_MVSSM = 44;

    // BEGINNING OF NOT IMPLEMENTED FIXES
    public static final int FIX$C_NOTIMPLEMENTED = 45;
    public static final int FIX$C_NOCODE = 46;
    /**
     * The count is one past the highest code (FIX$C_NOCODE = 46), which makes it 47, the required
     * table length; appending a code means raising it too.
     */
    public static final int FIX_NUM_RM_FIXES = 47;

    /**
     * The entry at index n names code n; for example, index 3 yields "FIX$C_ASSIGN" for
     * FIX$C_ASSIGN = 3.
     */
    private static String[] sRMFixTransTable = new String [] {
          "FIX$C_FIDNAM"
          , "FIX$C_ADJWSL"
          , "FIX$C_ALLOC"
          , "FIX$C_ASSIGN"
          , "FIX$C_CANCEL"
          , "FIX$C_CANTIM"
          , "FIX$C_CANWAK"
          , "FIX$C_CLREF"
          , "FIX$C_DACEFC"
          , "FIX$C_DALLOC"
          , "FIX$C_DASSGN"
          , "FIX$C_DELLNM"
          , "FIX$C_DELMBX"
          , "FIX$C_DELPRC"
          , "FIX$C_DELTVA"
          , "FIX$C_DEQ"
          , "FIX$C_DGBLSC"
          , "FIX$C_DISMOU"
          , "FIX$C_DLCEFC"
          , "FIX$C_FORCEX"
          , "FIX$C_GRANTID"
          , "FIX$C_HIBER"
          , "FIX$C_LCKPAG"
          , "FIX$C_LKWSET"
          , "FIX$C_MOUNT"
          , "FIX$C_PURGWS"
          , "FIX$C_RESUME"
          , "FIX$C_REVOKID"
          , "FIX$C_SETAST"
          , "FIX$C_SETEF"
          , "FIX$C_SETPRI"
          , "FIX$C_SETPRT"
          , "FIX$C_SETPRV"
          , "FIX$C_SNDJBC"
          , "FIX$C_SUSPND"
          , "FIX$C_ULKPAG"
          , "FIX$C_ULWSET"
          , "FIX$C_WAKE"
          , "FIX$C_QUORUM"
          , "FIX$C_CRASH"
          , "FIX$C_ADJLIM"
          , "FIX$C_IMGNAM"
          , "FIX$C_PRCMEM"
          , "FIX$C_MVDISK"
          , "FIX$C_MVSSM"
          , "FIX$C_NOTIMPLEMENTED"
          , "FIX$C_NOCODE"
          };

   static {
       // This runs once during class initialization, and the Error thrown here makes that
       // initialization fail, so the class cannot be used afterwards. Only the length is checked;
       // names listed in the wrong order still pass.
       if (sRMFixTransTable.length != FIX_NUM_RM_FIXES) {
        throw new Error("VMSFixConstantsPrivate - sRMFixTransTable is not current");
     }
   }

    // Constants for subrequest type (SUBTYP)

    public static final int FIX$K_ADJLIM_NULL = 0;
    /**
     * Sub-request values 0 to 9 index sRMSubFixTransTable the same way, with the NULL entry at 0.
     */
    public static final int FIX$K_ADJLIM_ADJLIM_DIO = 1;
    public static final int FIX$K_ADJLIM_ADJLIM_BIO = 2;
    public static final int FIX$K_ADJLIM_ADJLIM_AST = 3;
    public static final int FIX$K_ADJLIM_ADJLIM_FIL = 4;
    public static final int FIX$K_ADJLIM_ADJLIM_ENQ = 5;
    public static final int FIX$K_ADJLIM_ADJLIM_TQE = 6;
    public static final int FIX$K_ADJLIM_ADJLIM_PRC = 7;
    public static final int FIX$K_ADJLIM_ADJLIM_BYT = 8;
    public static final int FIX$K_ADJLIM_ADJLIM_PFQ = 9;

    /**
     * Must equal the sub-fix table length (10) that the static check below compares against.
     */
    public static final int FIX_NUM_RM_SUBFIXES = 10;

    private static String[] sRMSubFixTransTable = new String [] {
                    "FIX$K_ADJLIM_NULL",
                    "FIX$K_ADJLIM_ADJLIM_DIO",
                    "FIX$K_ADJLIM_ADJLIM_BIO",
                    "FIX$K_ADJLIM_ADJLIM_AST",
                    "FIX$K_ADJLIM_ADJLIM_FIL",
                    "FIX$K_ADJLIM_ADJLIM_ENQ",
                    "FIX$K_ADJLIM_ADJLIM_TQE",
                    "FIX$K_ADJLIM_ADJLIM_PRC",
                    "FIX$K_ADJLIM_ADJLIM_BYT",
                    "FIX$K_ADJLIM_ADJLIM_PFQ" }
                    ;

   static {
        // This performs the same load-time length check for the sub-fix table, with the same
        // effect on failure.
        if (sRMSubFixTransTable.length != FIX_NUM_RM_SUBFIXES) {
            throw new Error("VMSFixConstantsPrivate - sRMSubFixTransTable is not current");
        }
   }

   /**
    * A negative or too-large code throws ArrayIndexOutOfBoundsException, which is caught here and
    * mapped to "No equivalent". For example, 46 gives "FIX$C_NOCODE" and 47 gives the fallback.
    * Every table entry is a literal, so the result is never null.
    */
   public static String getRMFixString (int iRMFix) {
            String sTemp = null;
            try {
                sTemp = sRMFixTransTable [iRMFix];
            } catch (Exception e) {
                sTemp = "No equivalent";
            }
      return sTemp;
   }


   /**
    * Works like getRMFixString on the sub-fix table: 9 gives "FIX$K_ADJLIM_ADJLIM_PFQ", while 10
    * or -1 gives "No equivalent".
    */
   public static String getRMSubFixString (int iRMSubFix) {
            String sTemp = null;
            try {
                sTemp = sRMSubFixTransTable [iRMSubFix];
            } catch (Exception e) {
                sTemp = "No equivalent";
            }
      return sTemp;
   }
}
