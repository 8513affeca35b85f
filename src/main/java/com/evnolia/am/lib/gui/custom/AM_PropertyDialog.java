package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AM_PropertyDialog extends AM_JDialog {
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	private boolean bApplyable = false;
	private Dimension pageSize;
	private int iSize;
    private Point position;

	private AM_JPanel content = new AM_JPanel();
	private AM_JPanel southPanel = new AM_JPanel();

	private Box buttonBox = Box.createHorizontalBox();
	private AM_JButton buttonOK = new AM_JButton("OK");
	private AM_JButton buttonCancel = new AM_JButton("Cancel");
	private AM_JButton buttonApply = new AM_JButton("Apply");
	private AM_JButton buttonHelp = new AM_JButton("Help");
	private AM_JTabbedPane tabPane = new AM_JTabbedPane();
	protected Box infoPanel = Box.createHorizontalBox();
	/**
	 * AM_PropertyDialog is a base class to provide a basic property dialog box
	 * similar to those found in Windows 95 and NT
	 * You may add as many pages as necessary.
	 * This dialog has OK,Cancel,Apply,and Help buttons and provides a 'virtual'
	 * method for the user to define actions for when these buttons are pressed
	 * @param Frame - parent for the dialog box
	 * @param String - title string for the dialog box
	 * @param boolean - if true, constructs a modal dialog
	 */
	public AM_PropertyDialog(Frame maOwner, String maTitle, boolean maIsModal) {
		// Defaults to LARGE, the 400 x 500 page size.
		this(maOwner, maTitle, maIsModal, LARGE);
	}

	/**
	 * AM_PropertyDialog is a base class to provide a basic property dialog box
	 * similar to those found in Windows 95 and NT
	 * You may add as many pages as necessary.
	 * This dialog has OK,Cancel,Apply,and Help buttons and provides a 'virtual'
	 * method for the user to define actions for when these buttons are pressed
	 * @param Frame - parent for the dialog box
	 * @param String - title string for the dialog box
	 * @param boolean - if true, constructs a modal dialog
	 * @param int - SMALL, MEDIUM, or LARGE to force a dimension for the dialog
	 */
	public AM_PropertyDialog(Frame maOwner, String maTitle, boolean maIsModal, int size) {
		// Any size other than SMALL, MEDIUM or LARGE leaves pageSize null, so getPageDimension()
		// only works for those three constants.
		super(maOwner, maTitle, maIsModal);
		content.setBorder(AM_BorderFactory.createEmptyBorder(8, 8, 8, 8));
		setContentPane(content);

		Font f = ConfigParameters.getCustomizeFont();
		setFont(f);
		buttonOK.setFont(f);
		buttonCancel.setFont(f);
		buttonApply.setFont(f);
		buttonHelp.setFont(f);
		tabPane.setFont(f);

		// The dialog keeps whatever size pack() gives it in display().
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		iSize = size;
		switch (iSize) {
			case SMALL :
				pageSize = new Dimension(195, 127);
				break;

			case MEDIUM :
				pageSize = new Dimension(210, 154);
				break;

			case LARGE :
				pageSize = new Dimension(400, 500);
				break;

			default :
				break;
		}
		buttonBox.add(buttonOK);
		buttonBox.add(buttonCancel);
		buttonBox.add(buttonApply);
		buttonBox.add(buttonHelp);
		southPanel.setLayout(new BorderLayout());
		southPanel.add(infoPanel,BorderLayout.CENTER);
		southPanel.add(buttonBox,BorderLayout.EAST);
		// The 6 pixel vertical gap separates the tabs from the button row.
		content.setLayout(new BorderLayout(0, 6));
		content.add(tabPane, BorderLayout.CENTER);
		content.add(southPanel, BorderLayout.SOUTH);


		buttonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				doOKButton(event, buttonOK);
			}
		});

		buttonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				doCancelButton(event, buttonCancel);
			}
		});

		buttonApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				doApplyButton(event, buttonApply);
			}
		});

		buttonHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				doHelpButton(event, buttonHelp);
			}
		});
		// Help and Apply start disabled; Apply is only turned on through setApplyable(), by the
		// dialog or by a page.
		buttonHelp.setEnabled(false);
		buttonApply.setEnabled(false);

		// Every tab must be an AM_PropertyPage, because the selected component is cast without a
		// check. JTabbedPane selects the first tab when it is added, so that page's
		// aboutToDisplay() runs from addPage() as well as on later tab switches.
		tabPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				AM_PropertyPage page = (AM_PropertyPage) tabPane.getSelectedComponent();
				page.aboutToDisplay();
			}
		});
	}

	/**
	 * public void addPage(String, AM_PropertyPage) allows the user to add tabs to
	 * the dialog box.
	 * tabs are added in the order they are added to the dialog
	 * @param String - title string for the tab
	 * @param AM_PropertyPage - the page for the tab (see AM_PropertyPage for more info)
	 */
	public void addPage(String title, AM_PropertyPage page) {
		tabPane.addTab(title, page);
	}

	/**
	 * determines if a dialog can be made applyable.
	 * this means that any page returns true for is page applyable
	 * @return is applyable
	 */
	public boolean isApplyable() {
		// Reads only the pages' flags, not bApplyable. The result is true as soon as any one page
		// is applyable, and false when there are no pages.
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			AM_PropertyPage page = (AM_PropertyPage) tabPane.getComponentAt(i);
			if (page.isApplyable()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * public AM_PropertyPage getSelectedPage() allows the user to find out which
	 * page is currently selected in the property dialog.
	 * @return selected page
	 */
	public AM_PropertyPage getSelectedPage() {
		return (AM_PropertyPage) tabPane.getSelectedComponent();
	}

	/**
	 * selects the page at index
	 */
	public boolean selectPage(int i) {
		// Only the upper bound is checked here; any index at or past the tab count returns false
		// and leaves the selection as it is.
		if (i >= tabPane.getTabCount())
			return false;

		tabPane.setSelectedIndex(i);
		return true;
	}

	/**
	 * @return count of pages in the property dialog
	 */
	public int getPageCount() {
		return tabPane.getTabCount();
	}

	/**
	 * @return page at a specific index
	 */
	public AM_PropertyPage getPage(int i) {
		return (AM_PropertyPage) tabPane.getComponentAt(i);
	}

	/**
	 * sets whether or not this dialog is applyable.
	 * pages will need this when they may change their applyable status
	 * @param boolean - is applyable
	 */
	public void setApplyable(boolean apply) {
		bApplyable = apply;
		buttonApply.setEnabled(apply);
	}

	/**
	 * display the dialog using the current flags set
	 */
	public void display() {
		// pack() runs first so the final size is known before the stored position is applied.
		// Without setPosition() the location is left as it is.
		pack();
		if( position != null )
			setLocationOnScreen(position);
		setVisible(true);
	}

	/**
	 * returns a clone of the page dimension
	 * @return Dimension
	 */
	public Dimension getPageDimension() {
		// Returns a copy so callers cannot change the dialog's page size.
		return new Dimension(pageSize);
	}

	/**
	 * sets the position
	 * @param p new position
	 */
	public void setPosition(Point p) {
		// Stores a copy so later changes to the caller's Point do not move the dialog.
		position = new Point(p);
	}

	// private methods	
	private void doOKButton(ActionEvent e, Object o) {
		// Pages are asked in tab order. The first page that refuses stops the loop, and later
		// pages are not asked. The dialog then stays open on that page.
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			AM_PropertyPage page = (AM_PropertyPage) tabPane.getComponentAt(i);
			if (!page.doOKAction(e, o)) {
				// If you return false, turn on the page that returned false
				tabPane.setSelectedIndex(i);
				return;
			}
		}

		// The dialog closes only after every page and the dialog's own doOKAction() return true.
		if (doOKAction(e, o)) {
			setVisible(false);
			dispose();
		}
	}

	/**
	 * Same veto rule as OK: any page returning false keeps the dialog open and shows that page.
	 */
	private void doCancelButton(ActionEvent e, Object o) {
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			AM_PropertyPage page = (AM_PropertyPage) tabPane.getComponentAt(i);
			if (!page.doCancelAction(e, o)) {
				// If you return false, turn on the page that returned false
				tabPane.setSelectedIndex(i);
				return;
			}
		}

		if (doCancelAction(e, o)) {
			setVisible(false);
			dispose();
		}
	}

	private void doApplyButton(ActionEvent e, Object o) {
		for (int i = 0; i < tabPane.getTabCount(); i++) {
			AM_PropertyPage page = (AM_PropertyPage) tabPane.getComponentAt(i);
			if (!page.doApplyAction(e, o)) {
				// If you return false, turn on the page that returned false
				tabPane.setSelectedIndex(i);
				return;
			}
		}

		// The dialog's own result is ignored, and Apply never closes the dialog.
		doApplyAction(e, o);
	}
	private void doHelpButton(ActionEvent e, Object o) {
		// A page returns false to pass help on to the dialog. The default page returns true, so
		// the dialog's doHelpAction() runs only when the selected page declines.
		AM_PropertyPage page = (AM_PropertyPage) tabPane.getSelectedComponent();
		if (!page.doHelpAction(e, o)) {
			doHelpAction(e, o);
		}
	}

	/**
	 * Subclasses override these hooks. Returning false from OK or Cancel keeps the dialog open.
	 */
	protected boolean doOKAction(ActionEvent e, Object o) {
		return true;
	}

	protected boolean doCancelAction(ActionEvent e, Object o) {
		return true;
	}

	protected boolean doApplyAction(ActionEvent e, Object o) {
		return true;
	}

	protected boolean doHelpAction(ActionEvent e, Object o) {
		return true;
	}
}
