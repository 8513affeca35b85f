/*
 * Builds the editor for a page/swap filter: five spinners hold block counts and percentages, and
 * two check boxes hold the page-file and swap-file flags, all laid out in a three-column grid.
 * Each spinner takes its min, max and size from the reference object and its starting value from
 * the working data object. Its updateObject writes the new value straight into that data object
 * and enables the group's Apply button. resetValues copies the original snapshot back into the
 * data object before it has every widget reread it.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterPageSwapRefObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CustomizeFilterPageSwapPanel extends CustomizeFilterBasePanel
{

	/**
	 * Kept in the same order as the labels array, because the layout loop pairs labels[i] with
	 * spinners[i].
	 */
	private DialogSpinnerComponent[] spinners;
	/**
	 * Each box's caption, taken from the reference object, is what later decides which flag the
	 * box reads and writes.
	 */
	private PageSwapCheckBox[] checkBoxes;

	/**
	 * Casts the working data object to the page/swap type; a data object of another type would
	 * throw ClassCastException here.
	 */
	public VMSConfigurationFilterPageSwapDataObj getDataObj()
	{

		return (VMSConfigurationFilterPageSwapDataObj) filterDataObj;

	}

	/**
	 * Unedited snapshot that resetValues copies back into the working object.
	 */
	public VMSConfigurationFilterPageSwapDataObj getOrigObj()
	{

		return (VMSConfigurationFilterPageSwapDataObj) origFilterDataObj;

	}

	/**
	 * Supplies the spinner ranges and the two check box captions.
	 */
	public VMSConfigurationFilterPageSwapRefObj getRefObj()
	{

		return (VMSConfigurationFilterPageSwapRefObj) filterRefObj;

	}

	public CustomizeFilterPageSwapPanel ( ConfigurationFilterBaseDataObj filterDataObj,
									      ConfigurationFilterBaseDataObj origFilterDataObj,
									      ConfigurationFilterBaseRefObj filterRefObj,
										  ICustomizeGroup group  )
	{
		
		super( filterDataObj, origFilterDataObj, filterRefObj, group );
	
		// Must have at least as many entries as spinners, since the loop below indexes labels by
		// spinner index; a shorter array throws ArrayIndexOutOfBoundsException.
		String[] labels = 	{	"Used Blocks",
                                "Page File % Used",
								"Swap File % Used",
                                "Total Blocks",
								"Reservable Blocks"
							};
								
		spinners = 
		new DialogSpinnerComponent [] { new PageSwapUsedBlocksSpinner (),
										new PageSwapPercentPageFileUsedSpinner (), 
                                        new PageSwapPercentSwapFileUsedSpinner (),
                                        new PageSwapTotalBlocksSpinner (), 
                                        new PageSwapReservableBlocksSpinner () 
                                      };
										
		// The first box is bound to isaPageFile and the second to isaSwapFile; their captions are
		// compared in the listener to pick the field.
		checkBoxes = 
		new PageSwapCheckBox [] { 	new PageSwapCheckBox( getRefObj().getIsaPageFileLabel() ,getDataObj().isaPageFile ),
									new PageSwapCheckBox( getRefObj().getIsaSwapFileLabel() ,getDataObj().isaSwapFile )
								};
								
		DialogLabelComponent dummy = new DialogLabelComponent(" ");
		

		this.setFont( ConfigParameters.getCustomizeFont() );
		// With 9 rows fixed, GridLayout derives the columns from the component count: 7 filled
		// rows times 3 gives 21 components, (21 + 8) / 9 = 3 columns, and the last two rows stay
		// empty.
		setLayout(new GridLayout (9, 3, 5, 5));
		setBorder (AM_BorderFactory.createEmptyBorder (12, 12, 12, 12));

		// Each spinner row is label, spinner, then a blank label that fills the third column.
		for (int i = 0; i < spinners.length; i ++)
		{
			this.add ( new DialogLabelComponent (labels [ i ]) );
			this.add ( spinners[ i ] );
			this.add ( new DialogLabelComponent (" ") );			
		}

		// Check boxes sit in the middle column with blank labels on both sides, so they line up
		// under the spinners.
		for (int i = 0; i < checkBoxes.length; i ++)
		{
			this.add ( new DialogLabelComponent (" ") );
			this.add ( checkBoxes[ i ] );
			this.add ( new DialogLabelComponent (" ") );			
		}

	}

	public void resetValues()
	{

		// Calls setForRemoval on the working object, then overwrites it with the original's
		// values.
		getDataObj().setForRemoval();
		getDataObj().copyData( getOrigObj() );

		// Widgets are refreshed only after the copy, so each one rereads the restored value and
		// not the edited one.
		for (int i = 0; i < spinners.length; i ++)
			spinners[ i ].resetValues();

		for ( int i = 0; i < checkBoxes.length ; i++ )
			checkBoxes[ i ].resetValues();

	}
	
	/**
	 * The size getter fills both the third and fourth constructor arguments; the other spinners
	 * follow the same pattern with their own getters and fields.
	 */
	class PageSwapUsedBlocksSpinner extends DialogSpinnerComponent
	{
		public PageSwapUsedBlocksSpinner () 
		{
			super(	 		 	 getRefObj().getUsedBlocksMin(),
									 getRefObj().getUsedBlocksMax(),
									 getRefObj().getUsedBlocksSize(),
									 getRefObj().getUsedBlocksSize(),
									 getDataObj().iUsedBlocks);
		}

		/**
		 * Stores x into iUsedBlocks with no range check of its own, and turns on Apply so the edit
		 * can be committed.
		 */
		public void updateObject (int x)
		{
			
			filterGroup.enableApplyButton(true);
			getDataObj().iUsedBlocks = x;

		}
        
        /**
         * Reapplies the reference range together with the current data value, which resetValues
         * has just restored.
         */
        public void resetValues()
		{
			setSpinnerComponent (	getRefObj().getUsedBlocksMin(),
                                    getRefObj().getUsedBlocksMax(),
                                    getRefObj().getUsedBlocksSize(),
                                    getRefObj().getUsedBlocksSize(),
                                    getDataObj().iUsedBlocks); 
		}

	}
	
    /**
     * Edits iPagePercentUsed within the reference object's page-percent range.
     */
    class PageSwapPercentPageFileUsedSpinner extends DialogSpinnerComponent
	{
		public PageSwapPercentPageFileUsedSpinner () 
		{
			super(	 	         getRefObj().getPagePercentUsedMin(),
									 getRefObj().getPagePercentUsedMax(),
									 getRefObj().getPagePercentUsedSize(),
									 getRefObj().getPagePercentUsedSize(),
									 getDataObj().iPagePercentUsed);
		}

		public void updateObject (int x)
		{
			
			filterGroup.enableApplyButton(true);
			getDataObj().iPagePercentUsed = x;

		}
        
        public void resetValues()
		{
			setSpinnerComponent (	getRefObj().getPagePercentUsedMin(),
                                    getRefObj().getPagePercentUsedMax(),
                                    getRefObj().getPagePercentUsedSize(),
                                    getRefObj().getPagePercentUsedSize(),
                                    getDataObj().iPagePercentUsed); 
		}

	}

    /**
     * Edits iSwapPercentUsed within the reference object's swap-percent range.
     */
    class PageSwapPercentSwapFileUsedSpinner extends DialogSpinnerComponent
	{
		public PageSwapPercentSwapFileUsedSpinner () 
		{
			super(	 	         getRefObj().getSwapPercentUsedMin(),
									 getRefObj().getSwapPercentUsedMax(),
									 getRefObj().getSwapPercentUsedSize(),
									 getRefObj().getSwapPercentUsedSize(),
									 getDataObj().iSwapPercentUsed);
		}

		public void updateObject (int x)
		{
			
			filterGroup.enableApplyButton(true);
			getDataObj().iSwapPercentUsed = x;

		}
        
        public void resetValues()
		{
			setSpinnerComponent (	getRefObj().getSwapPercentUsedMin(),
                                    getRefObj().getSwapPercentUsedMax(),
                                    getRefObj().getSwapPercentUsedSize(),
                                    getRefObj().getSwapPercentUsedSize(),
                                    getDataObj().iSwapPercentUsed); 
		}

	}
    
    /**
     * Edits iTotalBlocks within the reference object's total-blocks range.
     */
    class PageSwapTotalBlocksSpinner extends DialogSpinnerComponent
	{
		public PageSwapTotalBlocksSpinner () 
		{
			super(	 	         getRefObj().getTotalBlocksMin(),
									 getRefObj().getTotalBlocksMax(),
									 getRefObj().getTotalBlocksSize(),
									 getRefObj().getTotalBlocksSize(),
									 getDataObj().iTotalBlocks);
		}

		public void updateObject (int x)
		{
			
			filterGroup.enableApplyButton(true);
			getDataObj().iTotalBlocks = x;

		}
        
        public void resetValues()
		{
			setSpinnerComponent (	getRefObj().getTotalBlocksMin(),
                                    getRefObj().getTotalBlocksMax(),
                                    getRefObj().getTotalBlocksSize(),
                                    getRefObj().getTotalBlocksSize(),
                                    getDataObj().iTotalBlocks); 
		}

	}
    
    /**
     * Backs the "Reservable Blocks" row with the reference object's Reuseable getters and the
     * iReuseableBlocks field.
     */
    class PageSwapReservableBlocksSpinner extends DialogSpinnerComponent
	{
		public PageSwapReservableBlocksSpinner () 
		{
			super(	 	         getRefObj().getReuseableBlocksMin(),
									 getRefObj().getReuseableBlocksMax(),
									 getRefObj().getReuseableBlocksSize(),
									 getRefObj().getReuseableBlocksSize(),
									 getDataObj().iReuseableBlocks);
		}

		public void updateObject (int x)
		{
			
			filterGroup.enableApplyButton(true);
			getDataObj().iReuseableBlocks = x;

		}
        
        public void resetValues()
		{
			setSpinnerComponent (	getRefObj().getReuseableBlocksMin(),
                                    getRefObj().getReuseableBlocksMax(),
                                    getRefObj().getReuseableBlocksSize(),
                                    getRefObj().getReuseableBlocksSize(),
                                    getDataObj().iReuseableBlocks); 
		}

	}
 	
	class PageSwapCheckBox extends DialogCheckBoxComponent 
	{

		PageSwapCheckBox( String sTitle, boolean state )
		{
			super( sTitle );

			// The state is set before the listener is attached, so the initial value cannot fire
			// it and cannot enable Apply.
			setChecked( state );

			this.addItemListener( new ItemListener() 
			{
				public void itemStateChanged( ItemEvent e )
				{
					
					// Only SELECTED maps to true; a DESELECTED change gives false.
					boolean faState = ( e.getStateChange() == ItemEvent.SELECTED );
					String caption = ( (PageSwapCheckBox) e.getItem() ).getText();
					
					// If the caption matches neither label, no field changes but Apply is still
					// enabled below; if both labels were equal, the page-file branch would always
					// win.
					if ( caption.equals( getRefObj().getIsaPageFileLabel() ) )
						getDataObj().isaPageFile = faState;
					else if ( caption.equals( getRefObj().getIsaSwapFileLabel() ) )
						getDataObj().isaSwapFile = faState;

					filterGroup.enableApplyButton(true);

				}

			} );


		}

		/**
		 * Uses the same caption test as the listener to choose which restored flag to show.
		 */
		public void resetValues()
		{
			
			String caption = getText();
					
			if ( caption.equals( getRefObj().getIsaPageFileLabel() ) )
				setChecked( getDataObj().isaPageFile );
			else if ( caption.equals( getRefObj().getIsaSwapFileLabel() ) )
				setChecked( getDataObj().isaSwapFile );

		}

	}
	
}
