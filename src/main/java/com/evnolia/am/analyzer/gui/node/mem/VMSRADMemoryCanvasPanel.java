/*
 * Builds the RAD memory tab's upper panel with a null layout. A bordered west box shows the pool
 * expansion counts and the replication setting. One VMSRADMemoryOptions entry is created per
 * option index, and each entry adds its own radio button to this panel. Two buttons toggle the
 * logarithmic and percentage display modes. The lower graph panel shares the same option vector,
 * and the owning tab fetches it through getLowerPanel. Between activateView and deactivateView the
 * panel is registered for content changes, and each update is copied into the lower panel, which
 * is then queued to run on the Swing event thread.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.vms.mem.VMSRADMemoryData;
import com.evnolia.am.old_data.vms.mem.VMSRADMemoryUpdateData;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 *
 * This is the panel to hold the canvas for the RAD Memory Tab.
 *
 */

class VMSRADMemoryCanvasPanel extends AM_JPanel
                                              implements ContentListener,
                                                         ActionListener
{
    /** The panel that would hold the current memory values */
    private VMSMemoryCurPanel aCurrentValues= null;

    /** The panel that would hold the peak memory values */
    private VMSMemoryPeakPanel aPeakValues= null;

    /** The set of RAD category radio buttons, in the following order:
     *  Indices 0 to 10: display options
	 *  Indices 11 through 15: RAD 0 heading, then free list, modified list, nonpaged, free nonpaged
     *  Indices 16 through 20: RAD 1 heading, then free list, modified list, nonpaged, free nonpaged
     */
    private Vector radioButtons;

    /** The first column for labels */
    private AM_JPanel faLabelsPane;

	/**
	 * Source of the node reference used both when attaching and when removing the content
	 * listener.
	 */
	private NodeExplorer nodeExplorer;

	private VMSRADMemoryData aVMSRADMemoryData;

    /**
     * Receives copied data arrays and the log/percent flags; it reads the same radioButtons vector
     * built here.
     */
    private VMSRADMemoryCanvasLowerPanel aLowerPanel;

	/**
	 * Node page size, handed to every option entry and to the lower panel for page conversions.
	 */
	private int iPageSize;

	/** Do we display in percentages */
    private boolean bPercent= false;

    /** The Percentage option button */
    private AM_JButton aPercentageButton;

	/** Do we want logarithmic display */
    private boolean bLogarithm= false;

	/** The Logarithm option button */
    private AM_JButton aLogarithmButton;

	/**
	 * True while registered as a listener; keeps attach and remove calls paired so neither happens
	 * twice in a row.
	 */
	private boolean bActive = false;

	/**
	 * Value labels in the west box, rewritten by setSuccessful, setFailure and setSpaceText.
	 */
	private AM_JLabel    aSuccessfulExpansions, aFailedExpansions , aSystemReplication;

	private final static String SUCCESSFUL_EXPANSION_TEXT = "Successful Expansions:";
	private final static String FAILED_EXPANSION_TEXT = "Failed Expansions:";
	private final static String REPLICATION_TEXT = "System space replication:";
	private final static String SUCCESSFUL_EXPANSION_TIP = "Count of successful nonpaged pool expansions";
	private final static String FAILED_EXPANSION_TIP = "Number of failed attempts to expand nonpaged pool";
	private final static String REPLICATION_TIP = "Whether the system space replication is enabled";
	private final static String PERCENTAGE_TIP = "Toggle graph numbers between percentages and unprocessed counts";
	private final static String LOGARITHMIC_TIP = "Toggle graph scale between linear and 3 decade logarithmic (base 10)";

	private static final int TOP_PANEL_WIDTH = 800;
	/**
	 * Also sets the west box width: 200 + 10 gives 210 pixels.
	 */
	private static final int WEST_CENTER_BORDER = 200;

	private AM_JPanel westPanel;

	/**
	 * Constructor.
	 */

    public VMSRADMemoryCanvasPanel( VMSRADMemoryUpdateData updateData,
        										NodeExplorer       maExplorer,
                                                VMSNode  		   maNode,
        										VMSMemoryTab    maTab )
    {
		super();
        nodeExplorer     = maExplorer;
        nodeExplorer.getNodeRef();

        iPageSize = maNode.getPageSize();
        String sTitle = "RAD Memory (" + updateData.lMemory + updateData.sLongUnit + ")";

        // With no layout manager, every child below must get explicit bounds or it will not be
        // visible.
        setLayout( null );

		westPanel = new AM_JPanel();
		westPanel.setLayout( null );
		westPanel.setBounds(5,5,WEST_CENTER_BORDER+10,157);
		westPanel.setBorder(new LineBorder(Color.black));

        add(westPanel);

        // Entries must be created in ascending index order: a RAD entry past RAD 0 looks up an
        // earlier element of this vector to share its radio button. With 32 RADs of five entries
        // each, 11 + 32*5 gives 171 entries.
        radioButtons = new Vector( VMSRADMemoryOptions.RAD_VECTOR_USABLE_ENTRIES );
        VMSRADMemoryOptions tempRADOptions;
        for (int index = 0; index < VMSRADMemoryOptions.RAD_VECTOR_USABLE_ENTRIES; index++)
        {
            tempRADOptions = new VMSRADMemoryOptions( index, this, radioButtons, iPageSize );
            radioButtons.addElement( tempRADOptions );
            // Adds the entry's radio button to this panel only when it has a non-empty location,
            // so heading and shared entries add nothing.
            tempRADOptions.displayButton();
        }

        // actionPerformed dispatches on the action command string, which it compares with these
        // captions and with the captions it swaps in later.
        aLogarithmButton = new AM_JButton( "Logarithmic" );
		aLogarithmButton.addActionListener( this );

        aPercentageButton = new AM_JButton( "Percentage" );
		aPercentageButton.addActionListener( this );

        this.add( aLogarithmButton );
        this.add( aPercentageButton );

        aLogarithmButton.setToolTipText(LOGARITHMIC_TIP);
        aPercentageButton.setToolTipText(PERCENTAGE_TIP);
        aLogarithmButton.setBounds(420,130,110,30);
        aPercentageButton.setBounds(600,130,110,30);

        AM_JLabel labelExpand =new AM_JLabel(SUCCESSFUL_EXPANSION_TEXT);
        AM_JLabel labelFailed =new AM_JLabel(FAILED_EXPANSION_TEXT);
        AM_JLabel labelReplication =new AM_JLabel(REPLICATION_TEXT);

        labelExpand.setBounds(38,20,200,15);
        labelFailed.setBounds(50,55,200,15);
        labelReplication.setBounds(30,90,200,15);

        labelExpand.setForeground(Color.black);
        labelFailed.setForeground(Color.black);
        labelReplication.setForeground(Color.black);

        labelExpand.setToolTipText(SUCCESSFUL_EXPANSION_TIP);
        labelFailed.setToolTipText(FAILED_EXPANSION_TIP);
        labelReplication.setToolTipText(REPLICATION_TIP);

        westPanel.add(labelExpand);
        westPanel.add(labelFailed);
        westPanel.add(labelReplication);

        // Placeholder values shown until the first setter call.
        aSuccessfulExpansions= new AM_JLabel("0");
        aFailedExpansions=new AM_JLabel("0");
        aSystemReplication=new AM_JLabel("disabled");

        aSuccessfulExpansions.setBounds(100,31,220,25);
        aFailedExpansions.setBounds(100,66,220,25);
        aSystemReplication.setBounds(80,101,220,35);

        aSuccessfulExpansions.setForeground(Color.black);
        aFailedExpansions.setForeground(Color.black);
        aSystemReplication.setForeground(Color.black);

        aSuccessfulExpansions.setToolTipText(SUCCESSFUL_EXPANSION_TIP);
        aFailedExpansions.setToolTipText(FAILED_EXPANSION_TIP);
        aSystemReplication.setToolTipText(REPLICATION_TIP);
		aSuccessfulExpansions.setHorizontalTextPosition( AM_JLabel.CENTER );
		aSuccessfulExpansions.setHorizontalTextPosition( AM_JLabel.CENTER );
        westPanel.add(aSuccessfulExpansions);
        westPanel.add(aFailedExpansions);
        westPanel.add(aSystemReplication);

        // Created last so that every option entry already exists in the shared vector when the
        // graph panel receives it.
        aLowerPanel = new VMSRADMemoryCanvasLowerPanel( radioButtons, this );
        aLowerPanel.setPageSize( iPageSize );
    }

    /*
     *	Getter for the memory graph panel to hand the panel handle over to the tab object
     */

    public VMSRADMemoryCanvasLowerPanel getLowerPanel()
    {
        return aLowerPanel;
    }

	public void activateView()
	{
		// Registration is the only work done here; data then arrives through handleContentChange.
		getNewData();
	}

	private void getNewData()
	{
		// Attaches only from the inactive state, so calling activateView again does not register a
		// second listener.
		if( !bActive )
			VMSRADMemTabUtil.attachRADMemListener( (ContentListener) this, nodeExplorer.getNodeRef() );
		bActive = true;
	}

	public void deactivateView()
	{
		// Removes only when attached, so deactivating an inactive view is a no-op.
		if( bActive )
			VMSRADMemTabUtil.removeRADMemListener( (ContentListener) this, nodeExplorer.getNodeRef() );
		bActive = false;
	}

	/**
	 * Toggles the logarithmic and percentage display modes.
	 * @param e The java.awt.event.ActionEvent that occurred.
	 */

    public void actionPerformed( ActionEvent e )
    {
		// Each caption flips to its opposite when pressed, so the next click on the same button
		// lands in the other branch. Any other command falls through and does nothing.
		String s = e.getActionCommand();

		if( s.compareTo( "Logarithmic" ) == 0 )
		{
			aLogarithmButton.setText( "Linear" );
			bLogarithm = true;
			aLowerPanel.setLogarithm( bLogarithm );
			return;
		}
		if( s.compareTo( "Linear" ) == 0 )
		{
			aLogarithmButton.setText( "Logarithmic" );
			bLogarithm = false;
			aLowerPanel.setLogarithm( bLogarithm );
			return;
		}

		// Same toggle pattern as the log/linear pair: the caption becomes Raw Data so that the
		// next click restores counts.
		if( s.compareTo( "Percentage" ) == 0 )
		{
			bPercent = true;
			aPercentageButton.setText( "Raw Data" );
			aLowerPanel.setPercent( bPercent );
			return;
		}
        if( s.compareTo( "Raw Data" ) == 0 )
		{
			bPercent = false;
			aPercentageButton.setText( "Percentage" );
			aLowerPanel.setPercent( bPercent );
			return;
		}
    }

	/**
	 * This is the event handler declared in the ContentListener interface.
	 * In the case here, we're connecting through VMSRADMemTabUtil.attachRADMemListener.
	 * @param mzChangeCode Change type
	 * @param mvReferences The objects that got changed.
	 */

	public void handleContentChange( int mzChangeCode, Object[] mvReferences )
	{
		switch( mzChangeCode )
		{
			// Update and new-window events are handled identically.
			case VMSDataHandler.VMSH_UPDATE:
			case VMSDataHandler.VMSH_NEW_WINDOW:
				VMSRADMemoryData tempData = (VMSRADMemoryData) mvReferences[0];

				if( !(tempData instanceof VMSRADMemoryData) )
					return;

                // Only the raw data array reaches the graph; the options read it by fixed offsets
                // during their setData calls.
                aLowerPanel.copyData( tempData.getRADMemoryDataObj().aData );

				// Passes the lower panel as a Runnable to the Swing event queue, so its run
				// executes on the event dispatch thread after this method returns.
				SwingUtilities.invokeLater( aLowerPanel );

				break;
			default:
                break;
		}
	}

    public void setSuccessful(long iExpansions)
    {
        // Moves the label left as the count gains digits. Counts from 11 to 100 use x = 96. For
        // 150 both tests pass, and the second sets x = 93.
        if (10<iExpansions)
            aSuccessfulExpansions.setBounds(96,31,220,25);
        if (100<iExpansions)
            aSuccessfulExpansions.setBounds(93,31,220,25);
        aSuccessfulExpansions.setText(String.valueOf(iExpansions));
    }

    public void setFailure(long iFailures)
    {
        // Same digit-based shift as setSuccessful, applied on the failed-expansion row at y = 66.
        if (10<iFailures)
            aFailedExpansions.setBounds(96,66,220,25);
        if (100<iFailures)
            aFailedExpansions.setBounds(93,66,220,25);
        aFailedExpansions.setText(String.valueOf(iFailures));
    }

    public void setSpaceText(String sSetting)
    {
        // Shown verbatim; the initial text is "disabled" until the first call.
        aSystemReplication.setText(sSetting);
    }
}
