package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.lib.gui.custom.AM_BarChartEntry;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * One bar chart entry of the RAD memory graph: either a display option,
 * a RAD heading or a single-RAD item.
 */

class VMSRADMemoryOptions extends AM_BarChartEntry
{
	//	************** Data declarations **********************************************
    private String 	ourName;
    private boolean bSelected;
    private Color	ourBarColor;
	private int		iPageSize;

	private boolean bDeadEntry = false;

    /**
     * These are positions in the option vector. The 11 per-option tables below (names, colours,
     * offsets, locations, states, tips, labels, percent flags) are indexed by these same values
     * and must keep this order.
     */
    final static public int TOTAL_MEMORY                      =  0;
    final static public int AVAILABLE_PROCESS_MEMORY          =  1;
    final static public int FREE_LIST                         =  2;
    final static public int MODIFIED_LIST                     =  3;
	final static public int RESIDENT_IMAGE_REGION             =  4;
	final static public int RESERVED_PAGES                    =  5;
	final static public int GALACTIC_SHARED_USED              =  6;
	final static public int GALACTIC_SHARED_UNUSED            =  7;
	final static public int READ_ONLY_GLOBAL                  =  8;
	final static public int TOTAL_NON_PAGED                   =  9;
	final static public int TOTAL_FREE_NON_PAGED              = 10;
	final static public int FIRST_RAD                         = 11;

	/**
	 * These are positions in the long[] data stream. Per-RAD blocks start at 17 with 4 values
	 * each, so RAD r field k sits at 17 + 4r + k; RAD 2 free non-paged pool is 17 + 8 + 3 = 28.
	 */
	final static public int	DATA_OFFSET_MACHINE_UPTIME					= 0;
	final static public int	DATA_OFFSET_TOTAL_MEMORY					= 1;
	final static public int	DATA_OFFSET_AVAILABLE_PROCESS_MEMORY		= 2;
	final static public int	DATA_OFFSET_FREE_LIST						= 3;
	final static public int	DATA_OFFSET_MODIFIED_LIST					= 4;
	final static public int	DATA_OFFSET_RESIDENT_IMAGE_REGION			= 5;
	final static public int	DATA_OFFSET_RESERVED_PAGES					= 6;
	final static public int	DATA_OFFSET_POOL_EXPANSION_CT				= 7;
	final static public int	DATA_OFFSET_FAILED_POOL_EXPANSIONS			= 8;
	final static public int    DATA_OFFSET_TOTAL_RADS						= 9;
	final static public int	DATA_OFFSET_SYSTEM_REPLICATION_FLAG			= 10;
	final static public int	DATA_OFFSET_GALACTIC_SHARED_USED			= 11;
	final static public int	DATA_OFFSET_GALACTIC_SHARED_UNUSED			= 12;
	final static public int	DATA_OFFSET_READ_ONLY_GLOBAL				= 13;
	final static public int	DATA_OFFSET_UNUSED1							= 14;
	final static public int	DATA_OFFSET_UNUSED2							= 15;
	final static public int	DATA_OFFSET_UNUSED3							= 16;
	final static public int	DATA_OFFSET_FIRST_RAD						= 17;

	/**
	 * This is the field order inside one RAD's block of the data stream, also used to index the
	 * single-RAD names, colours, tips and button tables.
	 */
	final static private int    RAD_FREE_LIST           =  0;
	final static private int    RAD_MODIFIED_LIST       =  1;
	final static private int    RAD_NONPAGED_POOL       =  2;
	final static private int    RAD_FREE_NONPAGED_POOL  =  3;
	final static private int    LAST_RAD_OPTION		    =  RAD_FREE_NONPAGED_POOL;


	private final static Color lightBlue                = new Color( 64, 64, 255 );
	private final static Color lighterBlue              = new Color( 128, 128, 255 );
	private final static Color darkGreen                = new Color( 0, 172, 0 );

	/**
	 * The first array is indexed by the single-RAD field (0 to 3), the second by display option (0
	 * to 10).
	 */
	final static private Color []
		cSingleRADTypeBarColor =
									{ Color.blue, Color.orange, Color.cyan, Color.magenta },
		cSingleRADOptionColor =
									{
										VMSRADMemoryOptions.darkGreen,
										VMSRADMemoryOptions.lighterBlue,
										Color.blue,
										Color.orange,
										Color.green,
										Color.green,
										Color.green,
										Color.green,
										Color.green,
										Color.cyan,
										Color.magenta
									};

	// The last two entries are offsets within a single RAD's block, summed over all RADs
	final static private int [] iDataOffsetTable =
	{
		DATA_OFFSET_TOTAL_MEMORY,
		DATA_OFFSET_AVAILABLE_PROCESS_MEMORY,
		DATA_OFFSET_FREE_LIST,
		DATA_OFFSET_MODIFIED_LIST,
		DATA_OFFSET_RESIDENT_IMAGE_REGION,
		DATA_OFFSET_RESERVED_PAGES,
		DATA_OFFSET_GALACTIC_SHARED_USED,
		DATA_OFFSET_GALACTIC_SHARED_UNUSED,
		DATA_OFFSET_READ_ONLY_GLOBAL,
		RAD_NONPAGED_POOL,
		RAD_FREE_NONPAGED_POOL
	};

	/**
	 * This fixes the vector size. A node reporting more RADs than this gets no entries for the
	 * extra ones.
	 */
	final static private int	MAX_RADS = 32;

    final static private String [] sSingleRADNames =
		new String [] {				//		These are the names of the fields that relate to a specific RAD.
									//		They get arranged from these options, repeating first for RAD O,
									//		then for RAD 1, etc.  Note: none of these apply to RAD display.
			"Free list",
			"Modified list",
			"Non-paged pool",
			"Free non-paged pool"
			};

	final static private String [] sRADDisplayNames  =
		new String [] {					// These are the display options at the top.
										// The RAD specific fields will arrive via the info from the individual RADs
			"Total memory",
			"Available process memory",
			"Free list",
			"Modified list",
			"Resident code region",
			"Reserved page count",
			"Galactic shared used",
			"Galactic shared unused",
			"Global read-only",
			"Total non-paged pool",
			"Total free non-paged pool"
		};

    final static private String[] sSingleRADToolTip  =
		new String[]	{
							"Size of the free page list",
							"Size of the modified page list",
							"Total size of system nonpaged pool",
							"Amount of nonpaged pool that is currently free"
		};

	final static private String[] sRADToolTip  =
		new String[]	{
							"Total physical memory size",
							"Amount of total physical memory available to processes",
							"Size of the free page list",
							"Size of the modified page list",
							"Size of the resident image code region",
							"Reserved memory pages",
							"Galaxy shared memory pages currently in use",
							"Galaxy shared memory pages currently not in use",
							"Global read-only pages that could take advantage of system space replication for increased performance",
							"Total size of system nonpaged pool",
							"Amount of nonpaged pool that is currently free"
		};

	final static private int RADIO_COLUMN1	= 240;
	final static private int RADIO_COLUMN2	= RADIO_COLUMN1 + 180;
	final static private int RADIO_COLUMN3	= RADIO_COLUMN2 + 180;
	final static private int RADIO_ROW1		= 20;
	final static private int RADIO_ROW2		= RADIO_ROW1 + 20;
	final static private int RADIO_ROW3		= RADIO_ROW2 + 20;
	final static private int RADIO_ROW4		= RADIO_ROW3 + 20;
	final static private int RADIO_ROW5		= RADIO_ROW4 + 20;
	final static private int RADIO_ROW6		= RADIO_ROW5 + 20;
	final static private int RADIO_ROW7		= RADIO_ROW6 + 20;
	final static private int RADIO_ROW8		= RADIO_ROW7 + 20;
	final static private int RADIO_LENGTH	= 180;
	final static private int RADIO_HEIGHT	= 26;

	/**
	 * A zero height marks an entry whose button displayButton must not add.
	 */
	final static private Rectangle DEAD_RADIO = new Rectangle( 0,0,0,0 );

    /**
     * Six options in column 1 and five in column 2. Column 3 is left for the single-RAD label in
     * row 1 and its four buttons in rows 2 to 5.
     */
    final static private Rectangle[] radioButtonLocations =
		new Rectangle[]		{
								new Rectangle( RADIO_COLUMN1,	RADIO_ROW1,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN1,	RADIO_ROW2,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN1,	RADIO_ROW3,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN1,	RADIO_ROW4,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN1,	RADIO_ROW5,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN1,	RADIO_ROW6,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN2,	RADIO_ROW1,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN2,	RADIO_ROW2,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN2,	RADIO_ROW3,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN2,	RADIO_ROW4,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN2,	RADIO_ROW5,		RADIO_LENGTH,		RADIO_HEIGHT )
		};
	final static private Rectangle[] RADradioButtonLocations =
		new Rectangle[]		{
								new Rectangle( RADIO_COLUMN3,	RADIO_ROW2,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN3,	RADIO_ROW3,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN3,	RADIO_ROW4,		RADIO_LENGTH,		RADIO_HEIGHT ),
								new Rectangle( RADIO_COLUMN3,	RADIO_ROW5,		RADIO_LENGTH,		RADIO_HEIGHT )
		};

    final static private boolean[] radioButtonState =
		new boolean[]		{
								true,
								true,
								true,
								true,
								true,
								true,
								true,
								true,
								true,
								true,
								true
		};

	final static private boolean[] RADradioButtonState =
		new boolean[]		{
								true,
								true,
								true,
								true
		};

	final static private String [] sRADExtremeLabels = new String [] {
		"Pgs",  // Total Physical Memory
		"Pgs",  // Available process memory
		"Pgs",  // Free List
		"Pgs",  // Modified List
		"Pgs",  // Resident code region
		"Pgs",  // Reserved page count
		"Pgs",  // Galactic shared used
		"Pgs",  // Galactic shared unused
		"Pgs",  // Global read-only
		"Pgs",  // Total non-paged pool
		"Pgs",  // Total free non-paged pool
	};

	final static private boolean [] sRADAllowPercent = new boolean [] {
		true, // Total Physical Memory
		true, // Available process memory
		true, // Free List
		true, // Modified List
		true, // Resident code region
		true, // Reserved page count
		true, // Galactic shared used
		true, // Galactic shared unused
		true, // Global read-only
		true, // Total non-paged pool
		true, // Total free non-paged pool
	};

	final static private int DISPLAY_OPTION_TOP = TOTAL_FREE_NON_PAGED;		// Last of the fixed display options
	final static private int RAD_ENTRY_START = FIRST_RAD;				// Start right above the 11 fixed options
	// Each RAD takes a heading entry plus its four single-RAD items
	final static private int RAD_ENTRY_TOP	= RAD_ENTRY_START + MAX_RADS*(LAST_RAD_OPTION+2);

	public final static int RAD_VECTOR_USABLE_ENTRIES = RAD_ENTRY_TOP;
	final static private String	RAD_EXTREME_LABEL = "Pgs";

	private int	iOurIndex;

	private Rectangle	pRadioButtonLocation	= DEAD_RADIO;
	private boolean		bRadioButtonState		= false;
    public AM_JRadioButton ourRadioButton    	= null;
    private AM_JPanel      ourParentPanel    	= null;

    private int    iIndexIntoDataStream = -1;
	private int	iMinRAD = 0;
	private int	iWorkingIndex = 0;

	//	************** Method definitions **********************************************

	/**
	 * Creates the entry for the given position in the option list.
	 * @param	iRADIndex   The position of this entry in the option list
	 * @param	pane        The panel the radio buttons are added to
	 * @param	vOptionList The option entries created so far
	 * @param	mPageSize   The page size of the node
	 */

	public VMSRADMemoryOptions( int iRADIndex, AM_JPanel pane, Vector vOptionList, int mPageSize )
	{
		/** Call the parent's constructor with non-null name to prevent
		 *	problems in creating the data set structure before we can reset it here */
		super( "null" );

        iOurIndex     = iRADIndex;
        ourParentPanel = pane;
		iPageSize = mPageSize;

		if( iOurIndex <= DISPLAY_OPTION_TOP )
			createDisplayOption();
		else if( iOurIndex <= RAD_ENTRY_TOP )
			createRADEntry( vOptionList );
		else
			bDeadEntry = true;
	}

	private void createDisplayOption()
	{
		setDisplayName( sRADDisplayNames[iOurIndex] );
		setColor( cSingleRADOptionColor [iOurIndex] );
		pRadioButtonLocation = radioButtonLocations[iOurIndex];
		bRadioButtonState	= radioButtonState[iOurIndex];
		iIndexIntoDataStream = iDataOffsetTable[ iOurIndex ];
	    ourRadioButton = new AM_JRadioButton( getDisplayName(), bRadioButtonState );

        ourRadioButton.setToolTipText( sRADToolTip[ iOurIndex ] );
		ourRadioButton.setBounds( pRadioButtonLocation );
		setAllowPercentage( sRADAllowPercent[iOurIndex] );
		setExtremeLabel( sRADExtremeLabels[ iOurIndex ] );
	}

	private void createRADEntry( Vector vOptionList )
	{
		if( iOurIndex > RAD_ENTRY_TOP )
			return;

		// For index 23: 23 - 11 = 12, RAD 12 / 5 = 2, working index 12 % 5 - 1 = 1 (modified
		// list), stream offset 17 + 4 * 2 + 1 = 26. A working index of -1 marks a RAD heading.
		int iTemp			= iOurIndex - RAD_ENTRY_START;
		int iRADNumber		= iTemp / (LAST_RAD_OPTION+2);
		iMinRAD = iRADNumber;
		iWorkingIndex		= iTemp % (LAST_RAD_OPTION+2 ) - 1;

		setExtremeLabel( RAD_EXTREME_LABEL );

		if( iWorkingIndex >= 0 )
		{
			setDisplayName( sSingleRADNames[iWorkingIndex] );
			setColor( cSingleRADTypeBarColor[iWorkingIndex] );
			iIndexIntoDataStream = DATA_OFFSET_FIRST_RAD + (LAST_RAD_OPTION+1)*iRADNumber + iWorkingIndex;
			if( 0 == iRADNumber )
			{
			    ourRadioButton = new AM_JRadioButton( getDisplayName(), RADradioButtonState[iWorkingIndex] );
				pRadioButtonLocation = RADradioButtonLocations[iWorkingIndex];
				ourRadioButton.setBounds( pRadioButtonLocation );
			}
			else
			{
				// RADs after 0 reuse RAD 0's button for the same field, at vector index 12 +
				// working index. One button thus switches that field for every RAD, and RAD 0's
				// entries must already be in the list.
				VMSRADMemoryOptions temp = (VMSRADMemoryOptions) vOptionList.elementAt( RAD_ENTRY_START + iWorkingIndex + 1 );
				ourRadioButton = temp.ourRadioButton;

		        // The tooltip lands on the shared button and is set again for each further RAD.
		        ourRadioButton.setToolTipText( sSingleRADToolTip[iWorkingIndex] );
			}
		}
		else
		{
			setDisplayName( "RAD " + Integer.toString( iRADNumber ) );
			setHeading( 2 );

			bRadioButtonState = true;
			if( iRADNumber == 0 )
			{
                // The column caption is added once, when RAD 0's heading is built.
                AM_JLabel tempLabel = new AM_JLabel( "Single RAD items" );

				tempLabel.setBounds( RADIO_COLUMN3, RADIO_ROW1, RADIO_LENGTH, RADIO_HEIGHT );
		        tempLabel.setForeground( Color.black );
				ourParentPanel.add( tempLabel );
			}
		}
	}
											

	/**
	 * Complete the initialization by attaching the component to the window.
	 */

	public void displayButton()
	{
		// Entries left at the zero-height DEAD_RADIO never add a button. That covers headings and
		// every RAD after 0, whose button is already on the panel.
		if( null != ourParentPanel && 0 != pRadioButtonLocation.height )
			ourParentPanel.add( ourRadioButton );
	}


	public void setData( long[] lData )
	{
		switch( iOurIndex )
		{
			case TOTAL_MEMORY:
			case AVAILABLE_PROCESS_MEMORY:
			case FREE_LIST:
			case MODIFIED_LIST:
			case RESIDENT_IMAGE_REGION:
			case RESERVED_PAGES:
			case GALACTIC_SHARED_USED:
			case GALACTIC_SHARED_UNUSED:
			case READ_ONLY_GLOBAL:
				setSingleOptionDisplay();
				if( iIndexIntoDataStream >= 0 )
					setValue( lData[iIndexIntoDataStream ] );
				break;
			case TOTAL_NON_PAGED:
			case TOTAL_FREE_NON_PAGED:
				// The non-paged totals are summed over all RADs from their per-RAD offsets and
				// then divided by the page size. Two RADs of 8192000 and 4096000 with 8192-byte
				// pages give 1500. A zero page size throws here.
				setValue( getPrivateRADTally( lData, iIndexIntoDataStream ) / iPageSize );
				setSingleOptionDisplay();
				break;
			default:
				// The RAD specific information...
				if( iMinRAD > lData[ DATA_OFFSET_TOTAL_RADS ] - 1 )
					setDisplayOn( false );
				else if( iWorkingIndex < 0 )
					setDisplayOn( true );
				else
				{
					if( null != ourRadioButton )
						setDisplayOn( ourRadioButton.isSelected() );

					long lTemp = lData[iIndexIntoDataStream];
					// Only the two non-paged pool fields are divided by the page size; the free
					// and modified lists are used as they arrive.
					if( iWorkingIndex == 2 || iWorkingIndex == 3 )
						lTemp /= iPageSize;
					setValue( lTemp );
				}
				break;
		}
	}

	private void setSingleOptionDisplay()
	{
		if( null != ourRadioButton )		// This may be disabled while the display can still draw
			setDisplayOn( ourRadioButton.isSelected() );
	}

	private long getPrivateRADTally( long[] lData, int iSingleRADEntryOffset )
	{
		// The stream must hold 17 + 4 * (RAD count) values, or this loop reads past its end.
		long iTally = 0;
		long iRADCt = lData[DATA_OFFSET_TOTAL_RADS];

		for( int i = 0; i < iRADCt; i++ )
			iTally += lData[DATA_OFFSET_FIRST_RAD+(LAST_RAD_OPTION+1)*i+iSingleRADEntryOffset];

		return iTally;
	}

	public Color getColor( )
	{
		return super.getColor();
	}
}
