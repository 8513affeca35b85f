/*
 * Main window of the analyzer, which builds a bottom strip and nests it with a center panel that
 * is attached later. The bottom strip holds a status label, a clock panel whose background color
 * follows the load factor, and a JVM memory readout. The session object is shared by every step:
 * it receives this frame, posts status, runs the setup and quench phases and shuts the program
 * down. The expected order is the constructor, then initialLoadPage, createDecorations (menus are
 * built but held back), createCenterPanel, and then handleLiftoff, which waits for the center
 * panel before installing the menu bar. finalUnloadPage quenches the session and exits the JVM;
 * the geometry accessors copy frame and center-panel sizes to and from a configuration object.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.GUIoverrides;
import com.evnolia.am.analyzer.gui.about.AvailManAboutDialog;
import com.evnolia.am.config.gui.Geometry.ConfigurationGeometryDataObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.AM_UnfairSplit;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JSeparator;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.ClasspathResources;
import com.evnolia.am.lib.util.FormatDateTime;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Security;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

public class
	AvailManFrame extends AM_JFrame
		implements AnalyzerConstants {

	private static final boolean	TRACE_LOAD_FACTOR			= false;

	private AnalyzerSession					aSession;							// Parent "main" object that owns this object.

	private AM_JMenuBar								aOverviewMenus;					// U.I. handle of application GUI frame menus.
	private AM_UnfairSplit						aEntireContent;					// U.I. handle of entire content.
	private AM_UnfairSplit						aBottomEdge;					// U.I. handle of bottom content edge.
	private AM_UnfairSplit						aLowerRightCorner;				// U.I. handle of bottom content lower right corner.
	private AM_UnfairSplit						aJVMMemoryArea;					// U.I. handle of memory usage area.
	private AM_JLabel									aStatusBox;						// U.I. handle of bottom content status box.
	private CenterPanel								aAllButBottom;					// U.I. handle of everything but the bottom edge.
	private AM_JPanel									aTimeOfDayPanel;				// U.I. handle of Time of Day.
	private AM_JLabel									aMTF_HH;						// U.I. handle of Time of Day HH field.
	private AM_JLabel									aMTF_MM;						// U.I. handle of Time of Day MM field.
	private AM_JLabel									aMTF_SS;						// U.I. handle of Time of Day SS field.
	private AM_JPanel									aJVMMemoryPanel;				// U.I. handle of Memory Usage
	private AM_JPanel									aMemorySpacerPanel;				// U.I. handle of Memory Usage of Spacer panel
	private AM_JLabel									aJVMText;						// U.I. handle of Memory Usage label
	private JProgressBar							aJVMProgressBar;				// U.I. handle of Memory Usage progress bar

	/**
	 * Class name of the active look and feel. createFrameMenus uses it to preselect the matching
	 * radio item, and changeLNF replaces it.
	 */
	private String								sLookAndFeel = "javax.swing.plaf.metal.MetalLookAndFeel";

	/**
	 * Wanted content size, not frame size; initialLoadPage adds the frame's border insets to it.
	 */
	private Dimension							preferredSize = new Dimension(852,700);
	private Insets								normalInsets = new Insets(0,0,0,0);
	/**
	 * Returned by the memory progress bar's getInsets override, giving 3 px of padding above and
	 * below the bar.
	 */
	private Insets								narrowInsets = new Insets(3,0,3,0);

	// Fields for the Time of Day color change concept.

	private Color								lighterBlue = new Color(0, 255, 255);

	// Time of Day color change concept: the background reflects the analyzer load.

	public void setHH_MM_SS(String maHH, String maMM, String maSS) {

		// Evaluate "here's the load" from 0.0 through 1.0+

		double fzScaledLoad =
													 VMSBaseData.getScaledLoadFactor(10);

		// Define cap.

		fzScaledLoad =
			(fzScaledLoad > 1.0) ? 1.0 : fzScaledLoad;

		// Transform into RGB

		double fzDangerScale = fzScaledLoad;
		// Danger and health add up to 1, so a rising load moves red up to full before green starts
		// to fall.
		double fzHealthScale = 1.00 - fzDangerScale;
		// Below half load, red climbs from 155 and green stays at 255. From half load on, red is
		// 255 and green falls. At load 0.25: R = 155 + 50 = 205, G = 255; at load 0.75: R = 255, G
		// = 155 + 50 = 205.
		int fzR = (fzDangerScale >= .5) ? 255 : 155 + (int)
					((double) 200 * fzDangerScale);

		// Clamp to the 0..255 range that Color accepts.
		if (fzR > 255)
			fzR = 255;

		int fzG = (fzDangerScale >= .5) ? 155 + (int)
					((double) 200 * fzHealthScale) : 255;

		if (fzG > 255)
			fzG = 255;

		// Blue shrinks as red plus green grows. Load 0 gives 64 + (510 - 155 - 255) = 164 (a
		// bluish green), load 0.5 gives 64 + 0 = 64 (yellow), and load 1.0 gives R 255, G 155, B
		// 164. The scaled load is capped at 1.0 above, so blue stays within 64..164.
		int fzB = 64 + (510 - fzR - fzG);

		Color faWaitQueueColor = new Color(fzR, fzG, fzB);

		// The background is set before the digits change, and repaint is requested explicitly so
		// the color updates even when the text is unchanged.
		aTimeOfDayPanel.setBackground(faWaitQueueColor);
		aTimeOfDayPanel.repaint();

		aMTF_HH.setText(maHH);
		aMTF_MM.setText(maMM);
		aMTF_SS.setText(maSS);
	}

	/**
	 * Takes used and total memory in bytes and updates the memory readout: a bar color from the
	 * used percentage, plus text scaled to a readable unit.
	 */
	public void	setAnalyzerJVMMemory(long mzUsedMemory, long mzTotalMemory) {

		long fzScaledUsedMemory = mzUsedMemory;
		long fzScaledTotalMemory = mzTotalMemory;
		// The percentage uses integer division on the raw byte counts before any scaling, so it is
		// truncated, and a zero total throws ArithmeticException. Example: 300 MB used of 400 MB
		// gives 75.
		int fzProgressBarValue = (int)(mzUsedMemory * 100/ mzTotalMemory);
		String faMemoryUnit = "B";
		Color faProgressBarColor = lighterBlue;
		// More than 75 percent turns the bar yellow and more than 90 turns it red. Exactly 75
		// stays light blue.
		if (fzProgressBarValue > 75)
					faProgressBarColor = Color.YELLOW;

		if (fzProgressBarValue > 90)
					faProgressBarColor = Color.RED;

		// Scale Memory to a higher units if we can fit into a display of 4-5 chars
		if (fzScaledUsedMemory > 10240) {
					// Each step divides both values by 1024 while the used value is still above
					// 10240. The unit is chosen from the used value alone. Example: 300,000,000
					// bytes used becomes 292968 K, then 286 M, and the loop stops there.
					fzScaledUsedMemory = fzScaledUsedMemory/1024;
					fzScaledTotalMemory = fzScaledTotalMemory/1024;
					faMemoryUnit = "K";
		}

		if (fzScaledUsedMemory > 10240) {
					fzScaledUsedMemory = fzScaledUsedMemory/1024;
					fzScaledTotalMemory = fzScaledTotalMemory/1024;
					faMemoryUnit = "M";
		}

		if (fzScaledUsedMemory > 10240) {
					fzScaledUsedMemory = fzScaledUsedMemory/1024;
					fzScaledTotalMemory = fzScaledTotalMemory/1024;
					faMemoryUnit = "G";
		}

		// T is the last step, so values beyond 10240 T are shown without further scaling.
		if (fzScaledUsedMemory > 10240) {
					fzScaledUsedMemory = fzScaledUsedMemory/1024;
					fzScaledTotalMemory = fzScaledTotalMemory/1024;
					faMemoryUnit = "T";
		}

		// The bar and the label receive the same "usedUnit/totalUnit" string, for example
		// "286M/1907M".
		aJVMProgressBar.setForeground(faProgressBarColor);
		aJVMProgressBar.setBackground(Color.WHITE);
		aJVMProgressBar.setValue(fzProgressBarValue);
		aJVMProgressBar.setString("" + fzScaledUsedMemory + faMemoryUnit  + "/" + fzScaledTotalMemory + faMemoryUnit);
		aJVMText.setText("" + fzScaledUsedMemory + faMemoryUnit  + "/" + fzScaledTotalMemory + faMemoryUnit);
	}


	/**
	 * Applies the Metal overrides and refreshes the component tree so the parts the frame already
	 * has pick up the changed defaults.
	 */
	public
		AvailManFrame(AnalyzerSession maSession) {

		aSession = maSession;
		GUIoverrides.doMetalGUIoverrides();
		SwingUtilities.updateComponentTreeUI(this);
	}

	public void
		initialLoadPage() {

		// Diagnostics printed only in exception-debug mode: the working directory and
		// security-manager details.
		if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {

			// The file is never created or opened; it only resolves the absolute path of the
			// working directory.
			File	faTestWorkingDir = new File("working_dir_probe.txt");

			System.out.println(faTestWorkingDir.getAbsolutePath());
			SecurityManager security = System.getSecurityManager();

			if (security == null)
				System.out.println("No security manager present.");
			else {
				System.out.println("Security manager is " + security.toString());
				try {
					// Reading a security property may throw SecurityException under a manager; the
					// exception is printed instead of being propagated.
					String restrictions = Security.getProperty("package.definition");

					System.out.println("    Restricted packages = " + restrictions);
				} catch (SecurityException e) {
					System.out.println("    Can't access property \"package.definition\" - " + e);
				}
			}
		}

		// Register a window closing listener.

		addWindowListener (new WindowAdapter() {
			public void
				windowClosing(WindowEvent e) {

				 // Closing the window does not dispose the frame here; shutdown is handed entirely
				 // to the session.
				 aSession.shutdownWorld();
			}
		} );

		// Construct the Window Icon

		Image icon = ClasspathResources.getImage("Images/AvailManIcon.gif");
		// getImage may yield null if the resource is absent; the frame then keeps its default
		// icon.
		if (icon != null) {
			setIconImage(icon);
		}

		// Obtain a fully loaded attribute object

		AvailManInfoObj faInfo = aSession.getAvailManInfoObj();

		// Now we have what we need to title our window

		setTitle(faInfo.getFullName() + ' ' + faInfo.getVersion());

		// Just *smack* the window into existence
		// Then create and startup the splash window.

		setVisible(true);
		// Showing the frame and then hiding it gives it a native peer, so getInsets returns real
		// border sizes for the next line instead of zeros.
		setVisible(false);
		// Example: left and right insets of 4 each, top 30 and bottom 4, turn 852x700 into an
		// 860x734 frame.
		setSize(getInsets().left + getInsets().right + preferredSize.width
			, getInsets().top + getInsets().bottom + preferredSize.height);

		// Declared outside the try so that later steps can skip the splash when building it
		// failed.
		AvailManSplashWindow 	faSplashWindow = null;
		Thread								 	faSplashThread = null;

		try {

			faSplashWindow = new AvailManSplashWindow(this, aSession.getAvailManInfoObj());
			// The splash window runs on its own thread. The same thread object is passed to
			// assertDone once setup succeeds.
			faSplashThread = new Thread(faSplashWindow, "Splash Window Thread");
			faSplashThread.start();

		} catch (Exception e) {
			// A failing splash only produces a message in debug mode; startup continues without
			// it.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("AvailManFrame.initialLoadPage - Splash Window:  " + e);
		}

		// Create and store central forground panel.

		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().setFont(AnalyzerFonts.kaDefaultFont);

		// Build entire frame content

		aStatusBox = new AM_JLabel("session status");
		// Placeholder text until the first status update arrives through updateStatusBox.
		aStatusBox.setBorder(new AM_EmptyBorder(0, 0, 0, 0));

		AM_JLabel				faMTF_HH = new AM_JLabel("HH");
		AM_JLabel				faMTF_C1 = new AM_JLabel(":");
		AM_JLabel				faMTF_MM = new AM_JLabel("MM");
		AM_JLabel				faMTF_C2 = new AM_JLabel(":");
		AM_JLabel				faMTF_SS = new AM_JLabel("SS");

		faMTF_HH.setForeground(Color.black);
		faMTF_MM.setForeground(Color.black);
		faMTF_SS.setForeground(Color.black);
		faMTF_C1.setForeground(Color.black);
		faMTF_C2.setForeground(Color.black);
		faMTF_HH.setFont(AnalyzerFonts.kaMonospacedFont);
		faMTF_MM.setFont(AnalyzerFonts.kaMonospacedFont);
		faMTF_SS.setFont(AnalyzerFonts.kaMonospacedFont);

		// Kept as fields so setHH_MM_SS can rewrite the digits. The colon labels never change.
		aMTF_HH = faMTF_HH;
		aMTF_MM = faMTF_MM;
		aMTF_SS = faMTF_SS;

		// Construct the Time of Day panel whose color reflects the load ...

		aTimeOfDayPanel = new AM_JPanel(1, 0);
		// The order of adding produces the HH:MM:SS reading order.
		aTimeOfDayPanel.add(faMTF_HH);
		aTimeOfDayPanel.add(faMTF_C1);
		aTimeOfDayPanel.add(faMTF_MM);
		aTimeOfDayPanel.add(faMTF_C2);
		aTimeOfDayPanel.add(faMTF_SS);
		aTimeOfDayPanel.setToolTipText("<html>Relative load on Data Analyzer<br><br>The value displayed in this field is the current time.<br>The background color represents the load on the Data<br>Analyzer.  A green background represents a light to<br>moderate load.  A red background represents a high<br>load.  If the load is high, the Data Analyzer might<br>respond slowly and data collections might be delayed.");

		// Construct the JVM Memory Usage

		AM_JLabel				faJVMText = new AM_JLabel("99999MB/99999MB");
		faJVMText.setForeground(Color.black);
		faJVMText.setFont(AnalyzerFonts.kaMonospacedFont);
		faJVMText.setHorizontalTextPosition(AM_JLabel.RIGHT);
		// The initial text sizes the label for the widest expected readout.
		aJVMText = faJVMText;

		// An anonymous subclass forces 1 px insets on the bottom and right edges only.
		aJVMMemoryPanel = new AM_JPanel(1, 0) {
			public Insets getInsets() {
			return new Insets(0, 0, 1, 1);
			}
		};

		aJVMMemoryPanel.add(faJVMText);

		aJVMMemoryPanel.setToolTipText("<html>Memory used by the Data Analyzer.<br><br>The first number is the amount of memory used.<br>The second number is the total amount of memory<br>available.  This number represents the maximum<br>heap size parameter, and is adjustable by specifying<br>the maximum heap size for the application.  See<br>the Availability Manager Installation Instructions<br>for instructions for setting this value.");

		JProgressBar faJVMProgressBar = new JProgressBar() {
			public Insets getInsets() {
					return narrowInsets;
			}
		};
		// Foreground and background are reset on every setAnalyzerJVMMemory call; these are only
		// initial values.
		faJVMProgressBar.setForeground(Color.BLACK);
		faJVMProgressBar.setStringPainted(true);
		faJVMProgressBar.setFont(AnalyzerFonts.kaMonospacedFont);
		faJVMProgressBar.setMaximumSize(new Dimension(faJVMText.getWidth(), faJVMText.getHeight() - 18));
		faJVMProgressBar.setMinimum(0);
		// A 0..100 range matches the integer percentage computed in setAnalyzerJVMMemory.
		faJVMProgressBar.setMaximum(100);

		aJVMProgressBar = faJVMProgressBar;

		// Use spacer panel to get the memory usage to line up nicely with the time text

		AM_JLabel 				faMemorySpacerText = new AM_JLabel("    ");
		// The padding text in this panel sets the width that lines the memory readout up with the
		// clock.
		aMemorySpacerPanel = new AM_JPanel(1, 0);

		aMemorySpacerPanel.add(faMemorySpacerText);

		// Construct the split for memory use at the lower right

		aJVMMemoryArea = new AM_UnfairSplit(1,
						aJVMMemoryPanel, aMemorySpacerPanel);

		// Construct the split for the Time of Day panel and memory use at the lower right

		aLowerRightCorner = new AM_UnfairSplit(3,
						aTimeOfDayPanel, aJVMMemoryArea);

		// Construct the split for status and lower right corner

		aBottomEdge = new AM_UnfairSplit(3,
						aLowerRightCorner, aStatusBox);
		// A 2 px empty margin around the whole bottom strip.
		aBottomEdge.setBorder(new AM_EmptyBorder(2, 2, 2, 2));

		// Construct the split with everything else

		aAllButBottom = null;
		// The second part is null at this point; createCenterPanel later installs the center panel
		// through setWeakPart.
		aEntireContent = new AM_UnfairSplit(4,
						aBottomEdge, aAllButBottom);
		aEntireContent.setBorder(AM_BorderFactory.createEmptyBorder());
		getContentPane().add(aEntireContent, BorderLayout.CENTER);

		// Cause any needed one-shot processing to occur.

		aSession.setSessionFrame(this);
		aSession.setupBeforeShow();
		// Calculate and set the initial window position.

		Point faDesiredPos = PlatformAttributes.getHomeFramePosWithCompensation();
		// The position comes from platform attributes rather than from preferredSize.
		setLocation(faDesiredPos.x, faDesiredPos.y);

		aSession.postStatus("Application init has begun ... ");

		// The splash is brought forward again after the frame is positioned, before the longer
		// after-show setup.
		if (null != faSplashWindow)
			faSplashWindow.assertFront();

		boolean bSetupIsGood = true;
				// The initial true is overwritten at once; only the session's result decides the
				// outcome.
				bSetupIsGood = aSession.setupAfterShow();

		if (bSetupIsGood) {

			// On success the splash is dismissed through its thread. On failure it is not, and the
			// session shutdown follows.
			aSession.postStatus("Application init finished ... ");

			if (null != faSplashWindow)
				faSplashWindow.assertDone(faSplashThread);

		} else {

			aSession.postStatus("Application init failed ... ");
			// A failed setup shuts the application down right after posting the failure status.
			aSession.shutdownWorld();
		}

		if (LibParameters.get_TRANSITION_DEBUG_FLG()) {
			System.out.println(FormatDateTime.formatCurrentHHMM() + "  initialLoadPage() is ending!");
			// Transition debugging pauses for 2 s so the trace can be read.
			try { Thread.sleep(2000); } catch (Exception eS) {}
		}
	}

	public void
		finalUnloadPage() {

		// The session quench phases bracket the hiding of the center panel: before-hide first,
		// after-hide only once the panel is gone.
		aSession.quenchBeforeHide();

		// The center panel is null if createCenterPanel never ran; hiding is then skipped.
		if (null != aAllButBottom) {

			// The visibility change is made between beginInterlock and endInterlock, the same
			// bracket used in createCenterPanel and handleLiftoff.
			EventDispatchLock faEDL = new EventDispatchLock();
			faEDL.beginInterlock();

			aAllButBottom.setVisible(false);

			faEDL.endInterlock();

			// A one-second pause between hiding the panel and the after-hide quench.
			try { Thread.currentThread().sleep(1000); } catch (Exception e) {}
		}

		aSession.quenchAfterHide();

		if (LibParameters.get_TRANSITION_DEBUG_FLG()) {
			System.out.println(FormatDateTime.formatCurrentHHMM() + "  finalUnloadPage() is ending!");
			try { Thread.sleep(2000); } catch (Exception eS) {}
		}

		// Ends the JVM with status 0, so nothing after this call runs. Every cleanup must already
		// be done by this point.
		System.exit(0);
	}

	public void
		createDecorations() {

		// Builds the menus only; they stay off the frame until handleLiftoff installs them.
		createFrameMenus();
	}

	private void
		createFrameMenus() {
		AM_JMenuBar			faFrameMenus 		= new AM_JMenuBar();
		AM_JMenu				faViewMenu 			= null;
		AM_JMenu				faOptionsMenu 		= null;

		AM_ButtonGroup faLnfGroup  = new AM_ButtonGroup();

		// A file of this name in the working directory enables the Inspector item and the Options
		// menu. exists() is checked again each time a decision is made.
		File	faInspectorTest = new File("am_inspector.txt");

		// First, create the "File" menu items

		FileListener 		faItemListener 	= new FileListener(aSession);
		AM_JMenu   			faFileMenu		= new AM_JMenu("File");
		faFileMenu.setMnemonic('F');

		AM_BasicMenuItem	item;

		if (faInspectorTest.exists()) {
			// Inspector and Exit share one FileListener.
			item = new AM_BasicMenuItem("Inspector", faItemListener);
			item.setMnemonic('I');
			faFileMenu.add(item);
		}

		item = new AM_BasicMenuItem("Exit", faItemListener);
		item.setMnemonic('x');
		faFileMenu.add(item);

		// Second, create the "View" menu items

		AM_ImageIcon	groupIcon = new AM_ImageIcon(ClasspathResources.getImage("Images/Group.gif"));


		faViewMenu 	= new AM_JMenu("View");
		faViewMenu.setMnemonic('V');

		item = new AM_BasicMenuItem("Group Overview...", groupIcon
			, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Point p = getLocationOnScreen();
					// The group window opens 20 px right of and below the frame's top-left corner.
					// It needs createCenterPanel to have run, because getCenterPanel is null
					// before that.
					p.translate(20, 20);
					getCenterPanel().createGroupOverviewWindow(p);
				}
			});

		item.setMnemonic('G');
		faViewMenu.add(item);

		if (faInspectorTest.exists()) {

			// Third, if the user has in fact created the inspector activation file,
			// create the "Options" menu items

			faOptionsMenu = new AM_JMenu("Options");
			faOptionsMenu.setMnemonic('O');

			// Look and Feel

			AM_JMenu faLnfMenu = new AM_JMenu("Look & Feel");
			faLnfMenu.setMnemonic('L');

			// One radio item per installed look and feel. The button group makes the items
			// mutually exclusive.
			UIManager.LookAndFeelInfo[] lnfList = UIManager.getInstalledLookAndFeels();

			for(int i=0; i<lnfList.length; i++) {
				AM_JRadioButtonMenuItem lnf = new AM_JRadioButtonMenuItem(lnfList[i].getName());
				lnf.addActionListener(new LnfActionListener(lnfList[i]));

				faLnfGroup.add(lnf);
				faLnfMenu.add(lnf);

				// Preselects the item whose class name equals the current sLookAndFeel.
				if((lnfList[i].getClassName()).equals(sLookAndFeel)) {
					lnf.setSelected(true);
				}
			}

			faOptionsMenu.add(faLnfMenu);

			if (faInspectorTest.exists()) {

				// Color Scheme

				item = new AM_BasicMenuItem("Gaudy Color Scheme",
								new ColorSchemeActionListener(ColorSchemeActionListener.GAUDY));
				// Each color-scheme item gets its own listener holding a fixed theme constant.
				item.setMnemonic('G');
				faOptionsMenu.add(item);

				item = new AM_BasicMenuItem("Metal Color Scheme",
								new ColorSchemeActionListener(ColorSchemeActionListener.METAL));
				item.setMnemonic('M');
				faOptionsMenu.add(item);
			}
		}

		// Fourth, create the "Customize" menu items

		AM_ImageIcon	applicationIcon = new AM_ImageIcon(ClasspathResources.getImage("Images/Application.gif"));

		AM_ImageIcon	openVmsIcon = new AM_ImageIcon(ClasspathResources.getImage("Images/OpenVMS.gif"));

		AM_ImageIcon	WinNtIcon = new AM_ImageIcon(ClasspathResources.getImage("Images/WindowsNT.gif"));

		// A single CustomizeListener serves all three Customize items.
		CustomizeListener 	faItemListener1 	= new CustomizeListener(aSession);
		AM_JMenu   			faCustomizeMenu 		= new AM_JMenu("Customize");

		faCustomizeMenu.setMnemonic('C');

		item = new AM_BasicMenuItem("Customize Application...", applicationIcon,
						faItemListener1);
		item.setMnemonic('A');
		faCustomizeMenu.add(item);

		item = new AM_BasicMenuItem("Customize OpenVMS...", openVmsIcon,
						faItemListener1);
		item.setMnemonic('V');
		faCustomizeMenu.add(item);

		item = new AM_BasicMenuItem("Customize Windows NT...", WinNtIcon,
						faItemListener1);
		item.setMnemonic('W');
		faCustomizeMenu.add(item);

		// Obtain a fully loaded attribute object

		AvailManInfoObj faInfo = aSession.getAvailManInfoObj();

		// Fifth, create the "Help" menu items

		HelpListener 		faItemListener2 	= new HelpListener(aSession);
		AM_JMenu   			faHelpMenu 		= new AM_JMenu("Help");

		faHelpMenu.setMnemonic('H');

		item = new AM_BasicMenuItem("Getting Started", faItemListener2);
		item.setMnemonic('G');
		faHelpMenu.add(item);

		// Help item labels are built from the application name in the info object.
		item = new AM_BasicMenuItem((faInfo.getName() + " Users Guide"), faItemListener2);
		item.setMnemonic('H');
		faHelpMenu.add(item);

		item = new AM_BasicMenuItem((faInfo.getName() + " Release Notes"), faItemListener2);
		item.setMnemonic('R');
		faHelpMenu.add(item);

		faHelpMenu.add(new AM_JSeparator());

		item = new AM_BasicMenuItem("About " + faInfo.getName() + "...", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Every click constructs a new About dialog, given the session and this frame.
					new AvailManAboutDialog(aSession, AvailManFrame.this);
				}
		});
		item.setMnemonic('A');
		faHelpMenu.add(item);

		// Now, populate the frame.

		faFrameMenus.add(faFileMenu);
		// Menu order on the bar is File, View, then Options only when the inspector file exists,
		// then Customize and Help.
		faFrameMenus.add(faViewMenu);
		if (faInspectorTest.exists()) {
			faFrameMenus.add(faOptionsMenu);
		}
		faFrameMenus.add(faCustomizeMenu);
		faFrameMenus.add(faHelpMenu);

		// Stored and not installed; setJMenuBar happens in handleLiftoff.
		aOverviewMenus = faFrameMenus;
	}

	private void
		dumpUIDefaults() {

		// Prints every default of the current look and feel as "type~key~text".
		UIDefaults uidefs = UIManager.getLookAndFeelDefaults();

		Set set = uidefs.entrySet();
		// Iterates over an array copy of the entry set.
		Object[] arr = set.toArray();

		for(int i=0; i<arr.length; i++) {
			Map.Entry e = (Map.Entry) arr[i];

			Object value = e.getValue();

			String txt = "other";
			String type = "other";

			// The first matching instanceof decides the type. Values matching none print as
			// "other~key~other".
			if(value instanceof Color) {
				Color color = (Color) value;
				type = "color";
				txt = "Color [" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "]";

			} else if(value instanceof Font) {
				Font font = (Font) value;
				type = "font";
				txt = "Font: " + font.getName();

			} else if(value instanceof Insets) {
				Insets insets = (Insets) value;
				type = "insets";
				txt = "Insets [T=" + insets.top + ",L=" + insets.left + ",B=" + insets.bottom + ",R=" + insets.right + "]";

			} else if(value instanceof Dimension) {
				Dimension size = (Dimension) value;
				type = "dimension";
				txt = "Diemnsion [W=" + size.width + ",H=" + size.height + "]";

			} else if(value instanceof Icon) {
				type = "icon";
				txt = "Icon";

			} else if(value instanceof InputMap) {
				type = "input map";
				txt = "InputMap";

			} else if(value instanceof Border) {
				type = "border";
				txt = "Border";

			} else if(value instanceof UIDefaults.ActiveValue) {
				type = "active";
				txt = "ActiveValue";

			} else if(value instanceof UIDefaults.LazyValue) {
				type = "lazy";
				txt = "LazyValue";

			} else if(value instanceof ComponentUI) {
				type = "UI";
				txt = "ComponentUI";

			} else if(value instanceof Integer) {
				type = "int";
				txt = value.toString();

			} else if(value instanceof Boolean) {
				type = "boolean";
				txt = value.toString();
			}

			System.out.println(type + "~" + e.getKey() + "~" + txt);
		}
	}

	public void
		createCenterPanel() {

		// The center panel is constructed outside the interlock; only attaching it to the split
		// happens inside.
		aAllButBottom = new CenterPanel(aSession, this);

		EventDispatchLock faEDL = new EventDispatchLock();
		faEDL.beginInterlock();

		// Replaces the null second part given to aEntireContent in initialLoadPage.
		aEntireContent.setWeakPart(aAllButBottom);

		faEDL.endInterlock();
	}

	public CenterPanel
		getCenterPanel() {return aAllButBottom;}

	public void
		handleLiftoff() {

		// Counts failed readiness checks, for the stall report below.
		int fzNotReadyCount = 0;

		// Polls every 100 ms with no timeout until the center panel reports ready.
		// createCenterPanel must have run first, or the first check fails on null.
		while (true) {

			if (aAllButBottom.getPanelIsReady())
				break;

			else
				fzNotReadyCount++;

			try { Thread.currentThread().sleep(100); } catch (Exception e) {}
		}

		// Example: ready at the fourth check prints "stall for center panel:  3", about 300 ms of
		// waiting.
		if (0 < fzNotReadyCount)
			System.out.println("stall for center panel:  " + fzNotReadyCount);

		EventDispatchLock faEDL = new EventDispatchLock();
		faEDL.beginInterlock();

		// The menu bar appears only now, after the center panel is ready. validate then lays the
		// frame out again.
		setJMenuBar(aOverviewMenus);
		validate();

		faEDL.endInterlock();
	}


	////////////////////////////////////////////////////////////////////////////
	///////////// accessors for configuration geometry data


	/**
	 * Sets frame and components to the configuration geometry provided
	 *
	 * @param configurationGeometryDataObj  the config geomatry to set
	 */
	public void setGeometry(ConfigurationGeometryDataObj configurationGeometryDataObj) {
		// Frame location and size are applied and laid out before the center panel's dividers are
		// set.
		setLocation(new Point(configurationGeometryDataObj.iLocationX, configurationGeometryDataObj.iLocationY));
		setSize(configurationGeometryDataObj.iOverallWidth, configurationGeometryDataObj.iOverallHeight);
		validate();


		CenterPanel centerPanel = getAllButBottom();
		// Without a center panel, only the frame geometry is applied.
		if (null == centerPanel)
			return;

		// Only the context tree width and height, the node list width and the event list height
		// are read here.
		centerPanel.setUpperDivision(configurationGeometryDataObj.iContextTreeWidth,
			configurationGeometryDataObj.iNodeListWidth);
		centerPanel.setVerticalDivision(configurationGeometryDataObj.iContextTreeHeight,
			configurationGeometryDataObj.iEventListHeight);
		// The divider positions take effect only here, after both division setters have stored
		// their values.
		centerPanel.setDividerLocations();
	}
	/**
	 * Returns a geometry that represents the current state of the overview  components
	 * @return ConfigurationGeometryDataObj
	 */
	public ConfigurationGeometryDataObj getCurrentOverviewGeometry () {
		// Builds a fresh geometry object from the live frame and center panel.
		ConfigurationGeometryDataObj newGeometry = new ConfigurationGeometryDataObj(null);
        Point pt1 = null;
		// A null argument makes getLocation allocate a new Point; getSize with null does the same
		// for Dimension below.
		Point pt = getLocation(pt1);
		newGeometry.iLocationX = pt.x;
		newGeometry.iLocationY = pt.y;
		Dimension dim1 = null;
		Dimension dim = getSize(dim1);
		newGeometry.iOverallWidth = dim.width;
		newGeometry.iOverallHeight = dim.height;

		CenterPanel centerPanel = getAllButBottom();
		// Without a center panel the result is null, not a partial object, so the frame values
		// read above are discarded.
		if (null == centerPanel)
			return null;
		Dimension dimTree = centerPanel.getContextTree().getSize(dim1);
		newGeometry.iContextTreeWidth = dimTree.width;
		newGeometry.iContextTreeHeight = dimTree.height;
		// Node list size is not measured and is always reported as 0.
		newGeometry.iNodeListWidth = 0; // not tracked
		newGeometry.iNodeListHeight = 0; // not tracked
		Dimension dimEvent = centerPanel.getEventDisplay().getSize(dim1);
		newGeometry.iEventListWidth = dimEvent.width;
		newGeometry.iEventListHeight = dimEvent.height;

		return newGeometry;
	}


	///////////////////////////////////////////////////
	/////////////////// status box

	public void updateStatusBox(String maNewStatus) {
		// Replaces the whole status text; there is no history or queue.
		aStatusBox.setText(maNewStatus);
	}

	////////////////////

	public CenterPanel
		getAllButBottom() {return aAllButBottom;}

	////////////////////

	public Rectangle getMenuBounds() {
		// Bounds of the menu bar within its parent. This needs createDecorations to have set
		// aOverviewMenus.
		return aOverviewMenus.getBounds();
	}


	//  look and feel change

	public void changeLNF(UIManager.LookAndFeelInfo info) {

		// Current overrides are removed first so they do not carry over into the new look and
		// feel.
		GUIoverrides.undoGUIoverrides();

		try{
			sLookAndFeel = info.getClassName();
			UIManager.setLookAndFeel(sLookAndFeel);

			// The Metal overrides are reapplied only when the new class name ends with
			// MetalLookAndFeel.
			if (sLookAndFeel.endsWith("MetalLookAndFeel"))
	       GUIoverrides.doMetalGUIoverrides();

	   SwingUtilities.updateComponentTreeUI(this);
			// pack resizes the frame to its preferred size after the UI refresh, replacing any
			// size the user had set.
			this.pack();
		} catch (Exception e) { }
	}

	/**
	 * Binds one installed look and feel to one radio menu item.
	 */
	class LnfActionListener implements ActionListener {

		private UIManager.LookAndFeelInfo info;
		public LnfActionListener(UIManager.LookAndFeelInfo i) {
			info = i;
		}

		public void actionPerformed(ActionEvent evt) {
			changeLNF(info);
		}
	}

	class ColorSchemeActionListener implements ActionListener {

		/**
		 * Theme codes passed in by createFrameMenus.
		 */
		final static int METAL = 0;
		final static int GAUDY = 1;

		private int theme;

		public ColorSchemeActionListener(int i) {
			theme = i;
		}

		public void actionPerformed(ActionEvent evt) {

			// Overrides are always undone first. A theme value other than METAL or GAUDY leaves
			// none applied.
			GUIoverrides.undoGUIoverrides();

			switch (theme) {
				case (METAL) :
					GUIoverrides.doMetalGUIoverrides();
					break;
				case (GAUDY) :
					GUIoverrides.doGaudyGUIoverrides();
					break;
			}
			// Refreshes this frame's component tree. Unlike changeLNF it does not pack, so the
			// window size is kept.
			SwingUtilities.updateComponentTreeUI(AvailManFrame.this);
		}
	}
}
