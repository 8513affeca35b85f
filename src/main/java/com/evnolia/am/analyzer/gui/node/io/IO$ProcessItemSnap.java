package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.gui.node.ProcessItemSnap;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.proclist.ProcViewElementIO;

/**
 * A unit of IO Tab data that depicts a particular remote process
 * contemporaneously across several time frames (data.FreezeFrames),
 * each frame being a snapshot of the data at one sample.
 * <p>
 *
 * This class provides constructors convenient for managing a list of
 * objects descended from this one, and
 * for building each UI-serviceable item on the main IO Process Display
 * from a similarly-named but different echo record from the Relay.
 */

class IO$ProcessItemSnap extends ProcessItemSnap implements IO$LayoutConstants
{

    /**
     * Direct I/O rate.  Stored as a number times 100; displayed divided by 100 as a decimal.
     */
        public int zDIO_Rate;

    /**
     * Buffered I/O rate.  Stored as a number times 100; displayed divided by 100 as a decimal.
     */
        public int zBIO_Rate;

    /**
     * Paging I/O rate.  Stored as a number times 100; displayed divided by 100 as a decimal.
     */
        public int zPIO_Rate;

    /**
     * Number of files open by the process.
     */
        public int zOpenFiles;

    /**
     * Number of DIO operations still available to the named process.
     */
        public int zDIO_Avail;

    /**
     * Number of BIO operations still available to the named process.
     */
        public int zBIO_Avail;

    /**
     * Number of buffered I/O bytes still available to the named process (shown as "BYTLM Avail").
     */
        public long zPIO_Avail;

    /**
     * Number of files still available to the named process.
     */
        public int zFilesAvail;

    /**
     * Construct an object for holding 'live' data for an item in the Relay IO tab's list.
     * <p>
     * When the Relay sends a list of process data, individual items need to be displayed in the IO tab.  This constructor creates an object for holding a 'record' to be serviced by a GUI.
     * <p>
     * See also constructor taking a single argument of type 'ProcViewElementIO'.
     */
    public IO$ProcessItemSnap
           (int   mzEPID
           ,String   maProcName
           ,int   mzDIO_Rate
           ,int   mzBIO_Rate
           ,int   mzPIO_Rate
           ,int   mzOpenFiles
           ,int   mzDIO_Avail
           ,int   mzBIO_Avail
           ,long   mzPIO_Avail
           ,int   mzFilesAvail)
    {
        // Both constructors must copy the same eight fields. Otherwise a snap's values would
        // depend on which constructor built it.
        super( mzEPID, maProcName);
        zDIO_Rate    = mzDIO_Rate;
        zBIO_Rate    = mzBIO_Rate;
        zPIO_Rate    = mzPIO_Rate;
        zOpenFiles   = mzOpenFiles;
        zDIO_Avail   = mzDIO_Avail;
        zBIO_Avail   = mzBIO_Avail;
        zPIO_Avail   = mzPIO_Avail;
        zFilesAvail  = mzFilesAvail;
    }

    /**
     * Construct an object for holding 'live' data for an item in the Relay IO tab's list.
     * <p>
     * When the Relay sends a list of process data, individual items need to be displayed in the IO tab.  This constructor creates an object for holding a 'record' to be serviced by a GUI.
     * <p>
     * See also constructor explaining args in more depth.
     */
    public IO$ProcessItemSnap
           (ProcViewElementIO   maItem)
    {
        // Copies the Relay record field by field. Keep this in step with the argument-list
        // constructor above.
        super( maItem.zEPID, maItem.aProcessName);
        zDIO_Rate    = maItem.zDIO_Rate;
        zBIO_Rate    = maItem.zBIO_Rate;
        zPIO_Rate    = maItem.zPIO_Rate;
        zOpenFiles   = maItem.zOpenFiles;
        zDIO_Avail   = maItem.zDIO_Avail;
        zBIO_Avail   = maItem.zBIO_Avail;
        zPIO_Avail   = maItem.zPIO_Avail;
        zFilesAvail  = maItem.zFilesAvail;
    }

    /**
     * Place a display-ready value from our 'ProcessItemSnap' portion of the data into a UI-ready field for the display table.
     */
    @Override
    protected   AM_JLabel formatValueInCol
        ( int mzNaturalCol
        , AM_JLabel maNumericField, AM_JLabel maStringRightField
        )
    {
        // Only natural columns 3 to 10 are filled here. Any other column number reaches the Error
        // below.
        AM_JLabel faOutputField = null;
        switch( mzNaturalCol)
        {
          // Natural columns are 1-based, so column 3 is the third header, "DIO Rate".
          // Sorter$ProcessList numbers the same column 2.
          case IOSUM_NATURAL_DIO_RATE_COLUMN: //DIO rate, NUMERICAL, float .xx
                faOutputField = maNumericField;
                // Dividing by 100.0 forces floating-point division, so a stored 1234 becomes
                // 12.34. Integer division by 100 would give 12 and drop the fraction.
                faOutputField.setText( FormatDecimal.format( zDIO_Rate/100.0, 1, 2));
                break;

          case IOSUM_NATURAL_BIO_RATE_COLUMN: //BIO rate, NUMERICAL, float .xx
                faOutputField = maNumericField;
                faOutputField.setText( FormatDecimal.format( zBIO_Rate/100.0, 1, 2));
                break;

          case IOSUM_NATURAL_PIO_RATE_COLUMN: //PIO rate, NUMERICAL, float .xx
                faOutputField = maNumericField;
                faOutputField.setText( FormatDecimal.format( zPIO_Rate/100.0, 1, 2));
                break;

          case IOSUM_NATURAL_OPEN_FILES_COLUMN: //open files, NUMERICAL, int
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( zOpenFiles, 1));
                break;

          case IOSUM_NATURAL_DIO_AVAIL_COLUMN: //DIO avail, NUMERICAL, int.
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( zDIO_Avail, 1));
                break;

          case IOSUM_NATURAL_BIO_AVAIL_COLUMN: //BIO avail, NUMERICAL, int.
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( zBIO_Avail, 1));
                break;

          // The long field zPIO_Avail fills the "BYTLM Avail" column, so FormatInteger must accept
          // a long here.
          case IOSUM_NATURAL_PIO_AVAIL_COLUMN: //BYTLM avail, NUMERICAL, long.
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( zPIO_Avail, 1));
                break;

          case IOSUM_NATURAL_FILES_AVAIL_COLUMN: //files avail, NUMERICAL, int.
                faOutputField = maNumericField;
                faOutputField.setText( FormatInteger.format( zFilesAvail, 1));
                break;

          default:
          }

        // Throws Error rather than an Exception, so a catch of Exception will not absorb a bad
        // column.
        if ( null == faOutputField)
                throw new Error( "unexpected index");
        return faOutputField;
    }
}
