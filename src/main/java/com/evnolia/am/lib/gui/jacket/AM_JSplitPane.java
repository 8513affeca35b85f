package com.evnolia.am.lib.gui.jacket;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Split pane wrapper that adds tracing hooks to layout-related methods
 * for debugging sizing issues.
 *
 *  @see javax.swing.JSplitPane
 */
public class AM_JSplitPane extends JSplitPane
{


	// //////////////////////////////////////////////////////////////////////////
	// Constructors --- rollover to Swing's intended objectives
	// //////////////////////////////////////////////////////////////////////////
		public  AM_JSplitPane(
			int          mzOrientation,
			Component    maLeftOrTop,
			Component    maRightOrBottom
			)
		{
			super(mzOrientation, maLeftOrTop, maRightOrBottom);
		}

		public  AM_JSplitPane(
			int            mzOrientation,
			boolean        mzLayoutIsContinuous,
			Component      maLeftOrTop,
			Component      maRightOrBottom
			)
		{
			super(mzOrientation, mzLayoutIsContinuous, maLeftOrTop, maRightOrBottom);
		}

		public  AM_JSplitPane()
		{
			super();
		}

		public  AM_JSplitPane(
			int       mzOrientation,
			boolean   mzLayoutIsContinuous
			)
		{
			super(mzOrientation, mzLayoutIsContinuous);
		}

		public  AM_JSplitPane(
			int       mzOrientation
			)
		{
			super(mzOrientation);
		}




  // Revalidate and repaint after dynamic changes.
  public void updateDynamicLayout()
  {
	  this.revalidate();
	  this.repaint();
  }



  // ://////////////////////////////////////////
  // Debugging hook for sizing issues.
  // ://////////////////////////////////////////
  public static AM_JSplitPane kaEnableHacks_SpPa = null;



	//-- ----------------------------------------------------------------------
	//-- These rules are for testing and debugging sizing issues.
	//-- See also AM_JScrollPane.
	//-- ----------------------------------------------------------------------
	private static boolean kzEnableTraceIn_setDividerLocation = true;
	private static boolean kzEnableTraceIn_doLayout = true;
	private static boolean kzEnableTraceIn_validateTree = false;

	private BasicSplitPaneUI
	aRenderUI
	=
		null;


  // Called by a child scroll pane that was given a zero width or height.
  public void noteFunnySplit(AM_JScrollPane maChild)
  {
	  // AM_JScrollPane.setBounds calls this after a traced child got zero width or height. It
	  // prints only if this pane is kaEnableHacks_SpPa too, so both hooks must be set.
	  if (this == kaEnableHacks_SpPa)
	  {
		  System.out.println("<Split Pane>.noteFunnySplit() -- " + maChild.getBounds());
	  }
  }


  public void setDividerLocation(int location)
  {

	  BasicSplitPaneUI faPeekUI = null;

	  // The UI is captured only for the traced pane. It is printed after super.setDividerLocation,
	  // so the output follows the move.
	  if (this == kaEnableHacks_SpPa)
	  {
		  if (kzEnableTraceIn_setDividerLocation)
		  {
			  System.out.println("<Split Pane>.setDividerLocation() -- " + location);

			  if (this.getUI() instanceof BasicSplitPaneUI )
			  {
				  faPeekUI  = (BasicSplitPaneUI) this.getUI();
			  }
		  }
	  }

	  super.setDividerLocation(location);



	  if (null != faPeekUI)
	  {
		  System.out.println("<Split Pane>.sDL() -- UI is: " + faPeekUI);
		  // Keeps the last UI seen by a traced call; it stays null otherwise.
		  aRenderUI = faPeekUI;
	  }

  }



  // Trace
  public void doLayout()
  {
	  // Prints before super.doLayout, so a breakpoint here stops ahead of the child layout.
	  if (this == kaEnableHacks_SpPa)
	  {
		  if (kzEnableTraceIn_doLayout)
		  {
			  System.out.println("<Split Pane>.dL() -- breakpoint");
		  }
	  }




	  super.doLayout();
  }



  // Trace tree of component validations.
  protected void validateTree()
  {
	  // Bounds are printed on both sides of super.validateTree to show what validation changed.
	  // This stays off while kzEnableTraceIn_validateTree is false.
	  if (this == kaEnableHacks_SpPa)
	  {
		  if (kzEnableTraceIn_validateTree)
		  {	
			  System.out.println("<Split Pane>.getBounds() before = " + this.getBounds());
			  System.out.println("<Split Pane>.vT() -- breakpoint");
		  }
	  }

	  super.validateTree();

	  if (this == kaEnableHacks_SpPa)
	  {
		  if (kzEnableTraceIn_validateTree)
		  {
			  System.out.println("<Split Pane>.getBounds() after = " + this.getBounds());
		  }
	  }
  }




	

	//-- ----------------------------------------------------------------------
	//-- Override of the preferred size.
	//-- These rules are for testing and debugging sizing issues.
	//-- ----------------------------------------------------------------------
  public Dimension getPreferredSize()
  {
	  Dimension faDefaultSize = super.getPreferredSize();


	  // Only the traced pane prints its bounds and real size and reports a fixed 200x100.
	  if (this == kaEnableHacks_SpPa)
	  {
		  System.out.println("<Split Pane>.getBounds() = " + this.getBounds());

		  System.out.println("<Split Pane>.gPS() =  " + faDefaultSize);
		  return new Dimension(200, 100);
	  }

	  return faDefaultSize;
  }


}
