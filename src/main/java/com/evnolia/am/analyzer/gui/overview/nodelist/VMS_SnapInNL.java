package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeTableModel;
import com.evnolia.am.analyzer.gui.overview.contexttree.GroupOverviewColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.TemplateGraphedItemInCT;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

import javax.swing.JProgressBar;

/**
 * Holds one node's snapshot in parallel slots. The same slot means the same metric in the tree
 * data, the group overview text, the overflow flags, the progress bar and the label. For example,
 * slot 0 drives CPU everywhere.
 */
public class VMS_SnapInNL extends NodeItemSnap
{
  public int getThresholdValue (int index) {
    return vThresholdValues[index];
  }
  public int getNumericValue (int index) {
    return iNumericValues[index];
  }
  public String getStringValue (int index) {
    return aStringValues[index];
  }
  public boolean getOverFlag (int index) {
    return vOverFlags[index];
  }
  
  /**
   * Sized to 24 here, and the constructor fills every slot array with exactly 24 entries. Slots up
   * to 23 are read below.
   */
  public boolean 	vOverFlags[] =   new boolean[24] ;
  public int		vThresholdValues[];
  public int 		iNumericValues[] ;  
  public String	aStringValues[];

  public String  aOS_Version;
  public String  aHW_Model;
  public int	zDC_Cap;

  private final static String sArchTypes[]   =  { "VAX", "Alpha", "unknown" , "unknown", "I64" };
  public String	zArchitecture;
  
  
  /**
   * Input arrays are copied, not kept. A null array leaves zeros, false or "-". A non-null
   * overflag, threshold or numeric array shorter than 24 throws ArrayIndexOutOfBoundsException,
   * and entries past 24 are ignored.
   */
  public VMS_SnapInNL (int mzOS_ArchKind, String maNodeName, int mzNodeState,boolean[] mvOverFlags,
			int[]  mvThresholdValues,int[] mvNumericValues,String[] mvStringValues,
			String  maOS_Version,String  maHW_Model,	int mzDC_Cap)
  {
    super ( mzOS_ArchKind, maNodeName, mzNodeState);
    
    if (mvOverFlags != null)
      System.arraycopy(mvOverFlags, 0, vOverFlags, 0, 24);

    vThresholdValues = new int[24];
    if (mvThresholdValues != null)
      System.arraycopy(mvThresholdValues, 0, vThresholdValues, 0, 24);

    iNumericValues = new int[24];
    if (mvNumericValues != null)
      System.arraycopy(mvNumericValues, 0, iNumericValues, 0, 24);

    // Only one string slot is kept, so only mvStringValues[0] is copied. It is read by the DC
    // label.
    aStringValues = new String[1];
    if (mvStringValues != null) {
      for (int i=0; i<aStringValues.length; i++)
	aStringValues[i] = mvStringValues[i];
    } else {
      for (int i=0; i<aStringValues.length; i++)
	aStringValues[i] = "-";
    }

    aOS_Version	= maOS_Version;
    aHW_Model	= maHW_Model;
    zDC_Cap	= mzDC_Cap;

 
    // Kinds 1 to 5 map to sArchTypes[kind - 1]. For example, 2 gives "Alpha" and 5 gives "I64".
    // Kinds 3 and 4, and anything outside 1 to 5, give "unknown".
    if ( 0 < mzOS_ArchKind && 6 > mzOS_ArchKind )
    {
	this.zArchitecture = sArchTypes[mzOS_ArchKind - 1];
    }
    else
    {
	this.zArchitecture = "unknown";
    }
  

  }


  
  @Override
  public Object getDataForColumnInCT(ContextTreeColumn col)
  {
    switch (col)
    {
    case NODE_NAME:
	return aNodeName; /* This is a String (of course) */
    case ACTIVE_CPUS:
	return new Integer( iNumericValues[ 22 ] );
    case CPU:
	return new Integer( iNumericValues[  0 ] );
    case MEM:
	return new Integer( iNumericValues[  1 ] );
    case PFLTS:
	return new Integer( iNumericValues[  2 ] );
    case PFWCOM:
	// A single number: the sum of slots 12 and 13. The text and label show them separately as
	// "12/13".
	return new Integer( iNumericValues[ 12 ] + iNumericValues[ 13 ] );
    case BIO:
	return new Integer( iNumericValues[ 10 ] );
    case DIO:
	return new Integer( iNumericValues[ 11 ] );
    case CPUQS:
	return new Integer( iNumericValues[ 18 ] );
    case EVENTS:
	return new Integer( iNumericValues[ 19 ] );
    case PROC_CT:
    {
	int iPercentage = 0;  // Default to zero.
	// Does it make sense to represent "0/0" as "100%"?  I think not.
	// If there are zero processes, then the % used is not 100%.
	// It's not known, it's undefined.
	// So, I chose to call it 0.
	
	if ( iNumericValues[ 21 ] > 0 ) {
	    iPercentage = (( iNumericValues[ 20 ] * 100 ) + iNumericValues[ 21 ] / 2)
		    / iNumericValues[ 21 ];
	}
	return new Integer( iPercentage );
    }
    case OS_VERSION:
	return aOS_Version;	/* String */
    case HW_MODEL:
	return aHW_Model;	/* String */
    case ARCH:
	return zArchitecture;	/* String */
    case DC:
	// Returned as an autoboxed Integer. The label shows "-" when it is negative.
	return zDC_Cap;
    }
    // Reached by any column without a case above.
    return "n/a";	/* Not really supported! */
  }
  
  /**
   * Returns the text shown for the given column in the group overview table.
   */
  @Override
  public String getTextForColumnInGOT (GroupOverviewColumn col)
  {
    switch (col)
    {
    case ACTIVE_CPUS:
      int	iActive    = iNumericValues[ 22 ];
      int	iPotential = iNumericValues[ 23 ];
      // A potential of zero shows "active/--" instead of a number. The bar and the label do the
      // same.
      if ( iPotential == 0 ) {
	// Special-case the error situation where no CPUs found at all.
	// This would be an error but handle it gracefully!
	return new String( iActive + "/--" );
      }
      return new String( iActive + "/" + iPotential );
      
    case CPU:		return Integer.toString( iNumericValues[  0 ] );
    case MEM:		return Integer.toString( iNumericValues[  1 ] );
    case PFLTS:
      {
	String sPFTop    = Integer.toString( iNumericValues[  2 ] );
	String sPFBottom = Integer.toString( iNumericValues[  3 ] );
	return new String( sPFTop + "/" + sPFBottom );
      }
    case PFWCOM: 
      {
	String sPFWTop    = Integer.toString( iNumericValues[ 12 ] );
	String sCOMBottom = Integer.toString( iNumericValues[ 13 ] );
	return new String( sPFWTop + "/" + sCOMBottom );
      }
    case BIO:		return Integer.toString( iNumericValues[ 10 ] );
    case DIO:		return Integer.toString( iNumericValues[ 11 ] );
      
    case CPUQS:
      {
	// With a nonzero queue total, the four counts in slots 14 to 17 are shown instead of the
	// total. With zero, the total itself is shown.
	if ( iNumericValues[ 18 ] > 0 ) {
	  String sCOMOCnt  = Integer.toString( iNumericValues[ 14 ] );
	  String sMWaitCnt = Integer.toString( iNumericValues[ 15 ] );
	  String sCOLOGCnt = Integer.toString( iNumericValues[ 16 ] );
	  String sFPGCnt   = Integer.toString( iNumericValues[ 17 ] );
	  return sCOMOCnt + "/" + sMWaitCnt + "/" + sCOLOGCnt + "/" + sFPGCnt;
	}
	return Integer.toString( iNumericValues[ 18 ] );
      }
      
    case EVENTS:	return Integer.toString( iNumericValues[ 19 ] );
    case PROC_CT:
      {
	String sTop    = Integer.toString( iNumericValues[ 20 ] );
	String sBottom = Integer.toString( iNumericValues[ 21 ] );
	return new String( sTop + "/" + sBottom );
      }
    default:
      break;
    }
    return "n/a";	/* Not really supported! */
  }
  @Override
  public boolean getOverFlagForColumnInGOT (GroupOverviewColumn col)
  {
    switch (col)
    {
    case CPU:		return vOverFlags[ 0  ];
    case MEM:		return vOverFlags[ 1  ];
    // Either of the two slot flags marks the column.
    case PFLTS:		return (vOverFlags[ 2  ] || vOverFlags[ 3  ]);
    case PFWCOM:		return (vOverFlags[ 12 ] || vOverFlags[ 13 ]);
    case BIO:		return vOverFlags[ 10 ];
    case DIO:		return vOverFlags[ 11 ];
    case CPUQS:		return vOverFlags[ 18 ];
    case EVENTS:		return vOverFlags[ 19 ];
    // Only slot 20 flags the process column. Slot 21 has no effect here.
    case PROC_CT:		return vOverFlags[ 20 ];
    default:
      break;
    }
    return false;
  }
  
  @Override
  public void fillProgressBar( JProgressBar maProgressBar,
		TemplateGraphedItemInCT  maTemplate,int mzNaturalCol  )
  {
    // Reset to 0..100 on every call, because several cases below change the maximum. Without this,
    // a maximum set by an earlier call would carry over.
    maProgressBar.setMinimum( 0 );
    maProgressBar.setMaximum( 100 );
    maProgressBar.setStringPainted( true );
    // only nodes in state 3 or 2 get a filled bar
    if (zNodeState != 3
	&& zNodeState != 2) {
	maProgressBar.setString( "-" );
	maProgressBar.setValue( 0 );
	return;
    }

    ContextTreeColumn column = ContextTreeTableModel.contextTreeColumnForColumn(mzNaturalCol);
    switch (column)
    {
    // Unknown columns share the text-only branch: an empty bar with an empty string.
    default :
    case OS_VERSION:	case HW_MODEL:	case ARCH:	
    case DC:		case NODE_NAME:
	
	maProgressBar.setValue( 0 );
	maProgressBar.setString( "" );
	break;
	
    case ACTIVE_CPUS:
      {
	int	iActive    = iNumericValues[ 22 ];
	int	iPotential = iNumericValues[ 23 ];
	if ( iPotential == 0 ) {
	  // Special-case the error situation where no CPUs found at all.
	  // This would be an error but handle it gracefully!
	  maProgressBar.setString( iActive + "/--" );
	  maProgressBar.setValue( 0 );
	}
	else {
	  maProgressBar.setString( iActive + "/" + iPotential );
	  // show full only if NOT fully active
	  maProgressBar.setValue( (iActive == iPotential) ? 0 : 100  );
	}
	maProgressBar.setForeground( Color.YELLOW );
      }
      break;
      
    case CPU:
      maProgressBar.setValue( iNumericValues[ 0 ] );
      maProgressBar.setString( Integer.toString( iNumericValues[ 0 ] ) );
      maProgressBar.setForeground( vOverFlags[ 0 ] ? pink : lightGreen );
      break;
	
    case MEM:
	maProgressBar.setValue( iNumericValues[ 1 ] );
	maProgressBar.setString( Integer.toString	( iNumericValues[ 1 ] ) );
	maProgressBar.setForeground( vOverFlags[ 1 ] ? pink : lightGreen );
      break;
	
    case PFLTS:
    {
      String sPFTop  = Integer.toString	( iNumericValues[ 2 ] );
      String sPFBottom  = Integer.toString( iNumericValues[ 3 ] );
      // The maximum is the threshold plus 20%, using integer division. A threshold of 50 gives 50
      // + 10 = 60, so a value at the threshold fills about 83% of the bar. BIO and DIO use the
      // same rule.
      maProgressBar.setMaximum( vThresholdValues[ 2 ] + ((vThresholdValues[ 2 ] * 20)/100));
      maProgressBar.setString( sPFTop + "/" + sPFBottom );
      maProgressBar.setValue( iNumericValues[ 2 ] );
      // allow the progressBar to be lightGreen if NOT over extended
      maProgressBar.setForeground( (vOverFlags[ 2 ] ||vOverFlags[ 3 ])	? pink : lightGreen );
    }
    break;

    case PFWCOM:
    {
	int iPFWCnt  = iNumericValues[ 12 ];
	int iCOMCnt  = iNumericValues[ 13 ];
	String sPFWTop  = Integer.toString(iPFWCnt);
	String sCOMBottom  = Integer.toString(iCOMCnt);
	// The maximum is the sum of the two thresholds, matching the value, which is the sum of the
	// two counts.
	maProgressBar.setMaximum( vThresholdValues[ 12 ] + vThresholdValues[ 13 ]); 
	maProgressBar.setString( sPFWTop + "/" + sCOMBottom );
	maProgressBar.setValue( iPFWCnt + iCOMCnt );
	// allow the progressBar to be lightGreen if NOT over extended
	maProgressBar.setForeground( (vOverFlags[ 12 ] ||vOverFlags[ 13 ])? pink : lightGreen );
    }
    break;
	
    case BIO:
	maProgressBar.setMaximum( vThresholdValues[ 10 ] + ((vThresholdValues[ 10 ] * 20)/100));
	maProgressBar.setValue( iNumericValues[ 10 ] );
	maProgressBar.setString( Integer.toString( iNumericValues[ 10 ] )); 
	// allow the progressBar to be lightGreen if NOT over extended
	maProgressBar.setForeground( vOverFlags[ 10 ]	? pink : lightGreen );
    break;
	
    case DIO:
	maProgressBar.setMaximum( vThresholdValues[ 11 ] + ((vThresholdValues[ 11 ] * 20)/100));
	maProgressBar.setValue( iNumericValues[ 11 ] );
	maProgressBar.setString( Integer.toString( iNumericValues[ 11 ])); 
	// allow the progressBar to be lightGreen if NOT over extended
	maProgressBar.setForeground( vOverFlags[ 11 ]? pink : lightGreen   );
    break;
	
    case CPUQS:
    {
	// The maximum adds thresholds 14, 15 and 18, while the value is count 18 alone.
	maProgressBar.setMaximum( vThresholdValues[ 14 ] + vThresholdValues[ 15 ]+vThresholdValues[ 18 ]);
	maProgressBar.setValue( iNumericValues[ 18 ] );
	
	if ( iNumericValues[ 18 ] > 0 ) {
	    String sCOMOCnt  = Integer.toString( iNumericValues[ 14 ] );
	    String sMWaitCnt = Integer.toString( iNumericValues[ 15 ] );
	    String sCOLOGCnt = Integer.toString( iNumericValues[ 16 ] );
	    String sFPGCnt   = Integer.toString( iNumericValues[ 17 ] );
	    maProgressBar.setString( sCOMOCnt + "/" + sMWaitCnt + "/" + sCOLOGCnt + "/" +  sFPGCnt );
	} else {
	    maProgressBar.setString( Integer.toString (( iNumericValues[ 18 ] )));
	}
	
	// allow the progressBar to be lightGreen if NOT over extended
	maProgressBar.setForeground( vOverFlags[ 18 ] ? pink : lightGreen   );
    }
    break;
	
    case EVENTS:
	// Fixed maximum of 10. The colour is always pink, whatever the overflow flag says.
	maProgressBar.setMaximum( 10  );
	maProgressBar.setValue( iNumericValues[ 19 ] );
	maProgressBar.setString( Integer.toString( iNumericValues[ 19 ])); 
	maProgressBar.setForeground( pink  );
    break;
    case PROC_CT:    	
      	{
	    String sTop    = Integer.toString( iNumericValues[ 20 ] );
	    String sBottom = Integer.toString( iNumericValues[ 21 ] );
	    // convert to percentage when assigning progress value only.
	    // same calculation as in the CT cell renderer.
	    int iPercentage = 0;  // Default to zero.
	    // Does it make sense to represent "0/0" as "100%"?  I think not.
	    // If there are zero processes, then the % used is not 100%.
	    // It's not known, it's undefined.
	    // So, I chose to call it 0.
	    
	    if ( iNumericValues[ 21 ] > 0 ) {
		iPercentage = (( iNumericValues[ 20 ] * 100 ) + iNumericValues[ 21 ] / 2)
			/ iNumericValues[ 21 ];
	    }
	    
	    // set to the actual counts
	    maProgressBar.setString( sTop + "/" + sBottom );
	    
	    maProgressBar.setValue( iPercentage );
	    // allow the progressBar to be lightGreen if NOT over extended
	    maProgressBar.setForeground( vOverFlags[ 20 ] ? pink : lightGreen    );
	}
    break;
    }
  }
  
  @Override
  public AM_JLabel pickSchemeAndFill( TemplateItemInNL maTemplate, int mzNaturalCol )
  {
    boolean bOvFlag = false;
    AM_JLabel faCellScheme = null;
    AM_JLabel faCV = maTemplate.aCounterValue;
    AM_JLabel faSV = maTemplate.aStringValue;
    AM_JLabel faRaV = maTemplate.aRatioValue;
    AM_JLabel faRtaV = maTemplate.aRightJustifiedValue;
    ContextTreeColumn column = ContextTreeTableModel.contextTreeColumnForColumn(mzNaturalCol);
    
    switch (column)
    {
    case ACTIVE_CPUS:
	{
	    String sActive = Integer.toString( iNumericValues[ 22 ] );
	    String sPotential = Integer.toString( iNumericValues[ 23 ] );
	    if (iNumericValues[ 23 ] == 0) {
		// Special-case the error situation where no CPUs found at all.
		// This would be an error but handle it gracefully!
		faRaV.setText(sActive + "/--");
	    } else {
		faRaV.setText(sActive + "/" + sPotential);
	    }
	    faCellScheme = faRaV;
	}
        break;

    case CPU:
	faCellScheme = formatNumeric(faCV, iNumericValues[ 0 ]);
	bOvFlag = vOverFlags[ 0 ];
	break;
	
    case MEM:
	faCellScheme = formatNumeric(faCV, iNumericValues[ 1 ]);
	bOvFlag = vOverFlags[ 1 ];
	break;
	
    case PFLTS:
    {	
	String sTFlts = Integer.toString( iNumericValues[ 2 ] );
	String sRFlts = Integer.toString( iNumericValues[ 3 ] );
	faRaV.setText(sTFlts + "/" + sRFlts);
	faCellScheme = faRaV;
	bOvFlag = vOverFlags[ 2 ] || vOverFlags[ 3 ];
    }
    break;

    case PFWCOM:
    {	
	String sPFTCnt = Integer.toString( iNumericValues[ 12 ] );
	String sCOMCnt = Integer.toString( iNumericValues[ 13 ] );
	faRaV.setText(sPFTCnt + "/" + sCOMCnt);
	faCellScheme = faRaV;
	bOvFlag = vOverFlags[ 12 ] || vOverFlags[ 13 ];
    }
    break;
	
    case BIO:
	faCellScheme = formatNumeric(faCV, iNumericValues[ 10 ]);
	bOvFlag = vOverFlags[ 10 ];
	break;

    case DIO:
	faCellScheme = formatNumeric(faCV, iNumericValues[ 11 ]);
	bOvFlag = vOverFlags[ 11 ];
	break;
	
    case CPUQS:
	if ( iNumericValues[ 18 ] > 0 ) {
	    String sCOMOCnt  = Integer.toString( iNumericValues[ 14 ] );
	    String sMWaitCnt = Integer.toString( iNumericValues[ 15 ] );
	    String sCOLOGCnt = Integer.toString( iNumericValues[ 16 ] );
	    String sFPGCnt   = Integer.toString( iNumericValues[ 17 ] );
	    faRaV.setText( sCOMOCnt + "/" + sMWaitCnt + "/" + sCOLOGCnt + "/" +
			  sFPGCnt);
	    faCellScheme = faRaV;
	} else {
	    faCellScheme = formatNumeric(faCV, iNumericValues[ 18 ]);
	}
	bOvFlag = vOverFlags[ 18 ];
	break;

    case EVENTS:
	faCellScheme = formatNumeric(faCV, iNumericValues[ 19 ]);
	bOvFlag = vOverFlags[ 19 ];
	break;
  
    case PROC_CT:
      {
	faCellScheme = formatProcessCount(faRtaV);
	bOvFlag      = vOverFlags[ 20 ];
      }
      break;

    case OS_VERSION:
	faSV.setText(aOS_Version);
	faCellScheme = faSV;
	break;
    case HW_MODEL:
	faSV.setText(aHW_Model);
	faCellScheme = faSV;
	break;
    case ARCH:
	faSV.setText(zArchitecture);
	faCellScheme = faSV;
	break;
    case DC:
	// A negative value shows "-". Otherwise it is paired with the single stored string.
	if (zDC_Cap >= 0) {
	  faSV.setText(zDC_Cap + "/" + aStringValues[0]);
	} else {
	  faSV.setText("-");
	}
	faCellScheme = faSV;
	break;

    case NODE_NAME: /* Not supported */
	break;
    }
    // ACTIVE_CPUS, OS_VERSION, HW_MODEL, ARCH and DC never set bOvFlag, so they always get the
    // normal colour.
    faCellScheme.setForeground(bOvFlag	? maTemplate.aExceptionColor  : maTemplate.aNormalColor );
    
    return faCellScheme;
  }

  private AM_JLabel formatNumeric(AM_JLabel maCellScheme, int mzValue)
  {
    maCellScheme.setText(new Integer(mzValue).toString());
    return maCellScheme;
  }

  private AM_JLabel formatProcessCount(AM_JLabel faRtaV)
  {
    // Show "used/total" followed by the percentage, separated by padding spaces.
    StringBuffer sSpacing = new StringBuffer( "                    ");
    // Starts from 13 spaces, then subtracts twice the widths of the total and the percentage. For
    // a total of 150 and 10%: 13 - 6 - 4 = 3 spaces.
    int iStringLen = sSpacing.length() - 7;

    String sTop    = Integer.toString( iNumericValues[ 20 ] );
    String sBottom = Integer.toString( iNumericValues[ 21 ] );
    int iPercentage = 0;  // Default to zero.
    // Does it make sense to represent "0/0" as "100%"?  I think not.
    // If there are zero processes, then the % used is not 100%.
    // It's not known, it's undefined.
    // So, I chose to call it 0.
    
    if ( iNumericValues[ 21 ] > 0 ) {
	// Same guarded percentage as in getDataForColumnInCT and fillProgressBar. Keep all three in
	// step.
	iPercentage = (( iNumericValues[ 20 ] * 100 ) + iNumericValues[ 21 ] / 2)
		/ iNumericValues[ 21 ];
    }
    String sPercentage = Integer.toString( iPercentage );

    // shrink the padding by the widths of the total and the percentage
    iStringLen -= sBottom.length() * 2;
    iStringLen -= sPercentage.length() * 2;
    if ( 1 > iStringLen ) { // ensure that there will be a gap
	iStringLen = 1;
    }

    // Truncates the 20-space buffer to the computed gap, which is at least one space.
    sSpacing.setLength( iStringLen );

    // The text reads "used/total", then the gap, then the percentage with a trailing "%  ".
    faRtaV.setText( sTop + "/" + sBottom
		    + sSpacing.toString() + iPercentage + "%  " );
    
    return faRtaV;
  }
  
  
}
