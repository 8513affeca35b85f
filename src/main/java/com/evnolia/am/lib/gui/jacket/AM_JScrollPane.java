/*
 * Scroll pane that gives every instance a 50x30 minimum size through applyStandardFixups, which
 * each constructor calls after super. Only the instance held in kaEnableHacks_ScPa is traced. Its
 * setBounds prints the bounds, and on a zero width or height it finds the nearest enclosing
 * AM_JSplitPane and calls that pane's noteFunnySplit once the bounds are applied. Its validateTree
 * and getPreferredSize print according to private static switches that are fixed in code.
 */
package com.evnolia.am.lib.gui.jacket;

import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;

/**
 * A component that supports scrolling, with a minimum size of 50x30 and
 * debugging hooks for sizing issues.
 *
 *  @see JScrollPane
 */
  public class AM_JScrollPane extends JScrollPane
{


  public AM_JScrollPane(
    int   mzVSB_Policy,
	 int   mzHSB_Policy
	 )
  {
    super(mzVSB_Policy, mzHSB_Policy);
	 applyStandardFixups();
  }


  public AM_JScrollPane()
  {
	  super();
	  applyStandardFixups();
  }


  public AM_JScrollPane(
    Component   maChild,
    int         mzVSB_Policy,
    int         mzHSB_Policy
    )
	{
	  super(maChild, mzVSB_Policy, mzHSB_Policy);
	  applyStandardFixups();
	}

  public AM_JScrollPane(
    Component   maChild
    )
  {
    super(maChild);
	 applyStandardFixups();
  }



 // Apply Swing layout fixes and other changes common to any ctor.
  protected void applyStandardFixups()
  {
		  // Layouts that honor minimum sizes, such as a JSplitPane moving its divider, will not
		  // shrink the pane below 50 by 30.
		  this.setMinimumSize(new Dimension(50, 30));
  }


  //-- ----------------------------------------------------------------------
  //-- These rules are for testing and debugging sizing issues.
  //-- ----------------------------------------------------------------------
  public static AM_JScrollPane kaEnableHacks_ScPa = null;



  //-- ----------------------------------------------------------------------
  //-- Diagnostic message switches for the scroll pane.
  //-- ----------------------------------------------------------------------
  private static boolean kzEnableTraceIn_setBounds = true;
  private static boolean kzEnableTraceIn_validateTree = false;





  //-- ----------------------------------------------------------------------
  //-- Preferred size tracing for the context tree and property dialog.
  //-- ----------------------------------------------------------------------
  private static boolean kzTracingContextTree = true;

  private static boolean kzTracingPropertyDialog = false;



  // Set bounds for debugging,
  public void setBounds(int x, int y, int width, int height)
  {

	  // Set only when the traced pane gets a zero width or height and an AM_JSplitPane encloses
	  // it; otherwise no split pane is notified.
	  AM_JSplitPane faOddity = null;

	  if (this == kaEnableHacks_ScPa)
	  {
		  if (kzEnableTraceIn_setBounds)
		  {
			  System.out.println("<Scroll Pane>.setBounds() -- " + x + " " + y + " " + width + " " + height);

			  if ( (0 == width) ||
					 (0 == height)
				  )
			  {
				  System.out.println("<Scroll Pane>.setBounds() -- ?? zero width or height");

				  Component faParent = this.getParent();

				  // Climbs the parent chain until an AM_JSplitPane is found or the top is passed,
				  // which leaves faParent null when no split pane encloses this pane.
				  while ( (null != faParent)  &&
							 !(faParent instanceof AM_JSplitPane)

						  )
				  {
					  faParent = faParent.getParent();
				  }

				  // Remember the enclosing split pane so it can be notified.
				  if (null != faParent)
				  {
					  faOddity = (AM_JSplitPane) faParent;
				  }
	
			  }
		  }
	  }


	  super.setBounds(x, y, width, height);


	  // The split pane is told after super.setBounds, so the bounds it prints are the new,
	  // zero-sized ones.
	  if (null != faOddity)
	  {
		  faOddity.noteFunnySplit(this);
	  }

  }

  /**
   * Only traces; the zero-size check is done in the four-int overload.
   */
  public void setBounds(Rectangle r)
  {
	  
	  if (this == kaEnableHacks_ScPa)
	  {
		  if (kzEnableTraceIn_setBounds)
		  {
			  System.out.println("<Scroll Pane>.setBounds() -- " + r.x + " " + r.y + " " + r.width + " " + r.height);
		  }
	  }

	  
	  super.setBounds(r);
	  
  }





  // Trace tree of component validations.
  protected void validateTree()
  {
	  if (this == kaEnableHacks_ScPa)
	  {
		  if (kzEnableTraceIn_validateTree)
		  {	
			  System.out.println("<Scroll Pane>.getBounds() before = " + this.getBounds());
			  System.out.println("<Scroll Pane>.vT() -- breakpoint");
		  }
	  }

	  super.validateTree();

	  if (this == kaEnableHacks_ScPa)
	  {
		  if (kzEnableTraceIn_validateTree)
		  {
			  System.out.println("<Scroll Pane>.getBounds() after = " + this.getBounds());
		  }
	  }

  }


  public Dimension getPreferredSize()
  {
	  Dimension faDefaultSize = super.getPreferredSize();


	  if (this == kaEnableHacks_ScPa)
	  {
		  // Checked before the property-dialog switch, so when both switches are on only the
		  // context-tree line is printed and the default size is kept.
		  if (kzTracingContextTree)
		  {
			  System.out.println("<Scroll Pane>.gPS() for context tree =  " + faDefaultSize);

			  return faDefaultSize;
		  }

		  if (kzTracingPropertyDialog)
		  {
			  System.out.println("<Scroll Pane>.gPS() for collection tab in customize");
			  // When this is true, Thread.dumpStack prints the current call stack to standard
			  // error.
			  if (EventDispatchLock.currentIsAnyEDT())
			  {
				  System.out.println("<Scroll Pane>.gPS() -- AM_PropertyDialog.display()\n" +
										   "  is not working as expected\n");

				  Thread faTheQueue = Thread.currentThread();



				  // Print the current stack for diagnosis.
				  faTheQueue.dumpStack();
			  }

			  return faDefaultSize;
		  }

		  // Reached only when both tracing switches are off; the traced pane then reports a fixed
		  // 300x100 instead of its default size.
		  System.out.println("<Scroll Pane>.gPS() =  " + faDefaultSize);
		  return new Dimension(300, 100);
	  }

	  return faDefaultSize;
  }




}
