/*
 * Turns one PhysModesElement, a per-CPU entry from the relay, into text for the columns of the
 * Alpha physical-modes list. The constructor hands the element to the superclass and also keeps
 * it, typed, in aItemValues. formatPM_ValueInCol then reads that field on every call to pick one
 * of the caller's labels, set its text and return it. Only the left string label and the numeric
 * label are ever filled; the right string label is accepted but not used here.
 */
package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.PhysModesItemSnap;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.relay.cpulist.PhysModesElement;

class AlphaCPU$PhysModesItemSnap 
    extends PhysModesItemSnap
    implements AlphaCPU$LayoutConstants, IDataConstants
{
    //
    // FIELDS
    //
    
    //
    // keep the java reference handy to prevent recasting
    //

    private PhysModesElement aItemValues;

    //
    // METHODS - LIFECYCLE
    //
    
    public AlphaCPU$PhysModesItemSnap(PhysModesElement maItem)
    {
        // aItemValues is the same object the superclass receives, held with its PhysModesElement
        // type so the formatter can read zState, zEPID, aProcessName, aCPUCapabilities, aCPUFlags
        // and zRAD without a cast.
        super(maItem);            

        //
        // retain the item specific to this subclass
        //

        aItemValues = maItem;

    } // Item Snap()

    //
    // METHODS - 
    //

    @Override
    protected AM_JLabel formatPM_ValueInCol( 
       int mzNaturalCol, 
       AM_JLabel maStringLeftField , 
       AM_JLabel maNumericField    , 
       AM_JLabel maStringRightField 
       )
   {
    // This stays null for the columns this class does not fill, and null is what the caller gets
    // back for them.
    AM_JLabel faOutputField = null;

    switch ( mzNaturalCol )
     {
      // The CPU ID and mode-percent columns get no label from this method; it returns null for
      // both.
      case CM_NATURAL_CPU_ID_COLUMN : faOutputField = null; 
                                                                               break;
      case CM_NATURAL_STATE_COLUMN : faOutputField = null; 
                                       // Only states 0 through 7 index the display table directly.
                                       // Any other value, such as -1 or 12, falls to entry 8, so
                                       // the lookup never goes outside the table.
                                       if ((aItemValues.zState >= 0)
                                        && (7 >= aItemValues.zState ) )
                                        {
                                         faOutputField = maStringLeftField;
                                         faOutputField.setText(vCPUModesStateDisplay 
                                                              [aItemValues.zState]
                                                             );
                                        }
                                       else 
                                        { // bogus value

                                         faOutputField = maStringLeftField;
                                         faOutputField.setText(vCPUModesStateDisplay 
                                                              [8]
                                                             );
                                        } // else
                                                                               break;
      case CM_NATURAL_MODE_PERCENT_COLUMN : faOutputField = null;
                                                                               break;
      case CM_NATURAL_PID_COLUMN : faOutputField = maStringLeftField;
                                       // A PID of -1 blanks the label; any other value is
                                       // formatted by VMSNode.formatPID.
                                       if ( -1 != aItemValues.zEPID )
                                        faOutputField.setText(VMSNode.formatPID 
                                                              (aItemValues.zEPID));
                                       else // null-out the field
                                        faOutputField.setText ("");
                                                                               break;
      case CM_NATURAL_PROC_NAME_COLUMN : faOutputField = maStringLeftField;
                                       if ( null != aItemValues.aProcessName )
                                        faOutputField.setText (aItemValues.aProcessName);
                                       else // null-out the field
                                        faOutputField.setText ("");
                                                                               break;
      case CM_NATURAL_CAPABILITIES_COLUMN : faOutputField = maStringLeftField;

                                       // this Alpha-specific column

                                       StringBuffer faText = new StringBuffer();

                                       // Capabilities and flags share one label and are appended
                                       // in that order. ". " stands in for missing capabilities
                                       // and " . " for missing flags, so with both null the text
                                       // is ".  . ".
                                       if ( null != aItemValues.aCPUCapabilities )
                                        {
                                         faText.append (aItemValues.aCPUCapabilities);
                                        }
                                       else // null-out the field
                                        {
                                         faText.append (". ");
                                        }

                                       // this is also an Alpha-specific column

                                       if ( null != aItemValues.aCPUFlags )
                                        {
                                         faText.append (aItemValues.aCPUFlags);
                                        }
                                       else // null-out the field
                                        {
                                         faText.append (" . ");
                                        }
                                       faOutputField.setText (faText.toString());
                                                                               break;
      // RAD is the only value placed in the numeric label, written as a plain decimal integer.
      case CM_NATURAL_RAD_COLUMN
                     : faOutputField = maNumericField;
                       faOutputField.setText 
                         (Integer.toString (aItemValues.zRAD));
                                                                               break;
     // Any column number not listed above is treated as a programming error and stops with
     // java.lang.Error rather than returning a label.
     default: throw new java.lang.Error ("unexpected index");
    } //switch()

   return ( faOutputField );

  } // formatPM_ValueInCol()

} // class AlphaCPU$PhysModesItemSnap
