package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.relay.proclist.ProcViewElementIO;
import com.evnolia.am.relay.sortrules.ColumnSorterInFT;

/**
 * Glue-class for ColumnSorterInFT to sort the data that is displayed in the PL table of the IO GUI.
 * <p>
 *  Two entries from the Process List are ordered by the selected column; ties are
 *  broken by EPID in ascending order.
 */
class Sorter$ProcessList extends ColumnSorterInFT implements IO$LayoutConstants
{
    public Sorter$ProcessList()
    {
    }

    /**
     * Compare two ProcViewElementIO entries on the given model column.
     */
    @Override
    protected int  compareForPrimary(
        Object maP, Object maQ, int mzModelCol
        )
    {
        // Both objects must be ProcViewElementIO, or the casts throw ClassCastException.
        return comparePVE( ((ProcViewElementIO) maP), (ProcViewElementIO) maQ, mzModelCol);
      }

    /**
     * Return int value equivalent to a test: "PVE_P > PVE_Q?" on the column 'mzModelCol',
     * falling back to EPID when the values are equal.
     */
    protected int  comparePVE(
        ProcViewElementIO  PVE_P, ProcViewElementIO  PVE_Q, int     mzModelCol
        )
    {
       // Remains 0 for an unmapped column, so such a column orders rows by EPID alone.
       int fzPrimaryComp = 0;      //-1,0,+1 if (P<Q), (P=Q), (P>Q) respectively.

        switch( mzModelCol)
        {
          // Model columns are 0-based: 0 is EPID, 1 is name, and 2 to 9 are the numeric columns in
          // header order.
          case IOSUM_MODEL_PROCESS_NAME_COLUMN:   fzPrimaryComp = compareString( PVE_P.aProcessName, PVE_Q.aProcessName, zSortIsAscending);
                        break;

          // Int fields are widened to long by compareLong, so no int overflow occurs in the
          // comparison.
          case IOSUM_MODEL_PID_COLUMN:   fzPrimaryComp = compareLong( PVE_P.zEPID, PVE_Q.zEPID, zSortIsAscending);
                        break;

          case IOSUM_MODEL_DIO_RATE_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zDIO_Rate, PVE_Q.zDIO_Rate, zSortIsAscending);
                        break;

          case IOSUM_MODEL_BIO_RATE_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zBIO_Rate, PVE_Q.zBIO_Rate, zSortIsAscending);
                        break;

          case IOSUM_MODEL_PIO_RATE_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zPIO_Rate, PVE_Q.zPIO_Rate, zSortIsAscending);
                        break;

          case IOSUM_MODEL_OPEN_FILES_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zOpenFiles, PVE_Q.zOpenFiles, zSortIsAscending);
                        break;

          case IOSUM_MODEL_DIO_AVAIL_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zDIO_Avail, PVE_Q.zDIO_Avail, zSortIsAscending);
                        break;

          case IOSUM_MODEL_BIO_AVAIL_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zBIO_Avail, PVE_Q.zBIO_Avail, zSortIsAscending);
                        break;

          case IOSUM_MODEL_PIO_AVAIL_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zPIO_Avail, PVE_Q.zPIO_Avail, zSortIsAscending);
                        break;

          case IOSUM_MODEL_FILES_AVAIL_COLUMN :   fzPrimaryComp = compareLong( PVE_P.zFilesAvail, PVE_Q.zFilesAvail, zSortIsAscending);
                        break;

          default:
                break;
        } //mzModelCol

        /** If values differed, no further comparisons are needed. */
        if ( 0 != fzPrimaryComp)
            return fzPrimaryComp;

        /** If last test didn't settle the relation and the column was not EPID, compare EPIDs for predictability. */
        if ( IOSUM_MODEL_PID_COLUMN != mzModelCol)
        {
                // The tie-break is always ascending, even when the primary sort is descending.
                // Equal rates therefore list lower EPIDs first.
                return compareLong( PVE_P.zEPID, PVE_Q.zEPID, true);
        }

        /** Both had the same EPID, therefore 0. */
        return fzPrimaryComp;
    }
}
