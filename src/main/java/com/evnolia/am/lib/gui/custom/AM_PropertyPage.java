package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

/**
 * A page learns about its dialog either through the constructor or through setDialog(). Without a
 * dialog, isSelected() throws and setApplyable() cannot enable Apply.
 */
public class AM_PropertyPage extends AM_JPanel{
	private boolean bApplyable = false;
	private AM_PropertyDialog dlg;
	/**
	 * AM_PropertyPage is a basic property page to be added to 
	 * a AM_PropertyDialog box.
	 * AM_PropertyPage provides virtual events for ok, cancel, apply, and help.  
	 */
	 public AM_PropertyPage(AM_PropertyDialog dlg) {
	 	this.dlg = dlg;
   }

	public AM_PropertyPage() {
	}

  /**
   * The location set here only holds while no layout manager positions the component.
   */
  public void addAt(Component comp, int x, int y) {
    this.add(comp);
    comp.setLocation(x,y);
  }

  public void addAt(Component comp, int x, int y, Dimension dim) {
    this.addAt(comp,x,y);
    comp.setSize(dim);
  }

	/**
	 * sets whether or not this page may be made applyable.
	 * page needs to call this method when status of 
	 * applyable changes.
	 * @param boolean - if true, makes a page applyable
	 */
	public void setApplyable(boolean apply) {
		// Only true is passed to the dialog. Setting false clears this page's flag but leaves the
		// dialog's Apply button enabled.
		bApplyable = apply;
		if (dlg != null && apply ) {
			dlg.setApplyable(apply);
		}
	}

	/**
	 * determines whether or not the page is applyable
	 * @return boolean - is applyable
	 */
	public boolean isApplyable() {
		return bApplyable;
	}

	/**
	 * determines whether or not this page is displayed
	 * @return if page is displayed
	 */
	public boolean isSelected() {
		// Needs the dialog, because selection is decided by asking it for its selected page.
		if( dlg == null )
			throw new Error("AM_PropertyPage.isSelected() - Cannot use this method without passing in the dialog object in the constructor for this class");
		return dlg.getSelectedPage() == this;
	}
	
	public boolean doOKAction(ActionEvent e, Object o) {
		return true;
	}

	public boolean doCancelAction(ActionEvent e, Object o) {
		return true;
	}
	
	public boolean doApplyAction(ActionEvent e, Object o) {
		return true;
	}

	public boolean doHelpAction(ActionEvent e, Object o) {
		return true;
	}
	
	public void setDialog(AM_PropertyDialog dlg) {
		this.dlg = dlg;
	}
	
	public AM_PropertyDialog getDialog() {
		return dlg;
	}
	
	public void aboutToDisplay() {
	}
}
