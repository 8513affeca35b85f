package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.jacket.AM_JWindow;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 *
 * Safety notes:
 *  - this window will be unassertable after one run() cycle, so make sure that it is actually
 *     removed from the GUI when invoking assertDone().
 */
public class AvailManSplashWindow
				 extends AM_JWindow
                 implements Runnable {

/* begin attribute definitions */

    private AvailManSplashPanel   splashPanel = null;

    // managed state - record whether this window is interruptable or not:
    private boolean zCanBeFront = true;

/* end attribute definitions */




    /** Bring the window to the front if still a candidate
     */
    public void assertFront() {
        // zCanBeFront turns false once, in assertDone() or at the end of run(). After that, this
        // and assertDone() do nothing.
        if ( zCanBeFront ) {
            toFront();
        } // end if
    } // end assertFront()



    /** Bring the window to an end if still a candidate
     */
    public void assertDone(Thread maRunner) {
        if ( zCanBeFront ) {
            zCanBeFront = false;
            // The interrupt cuts run()'s 12-second sleep short. run() then hides and disposes the
            // window.
            maRunner.interrupt();
        } // end if
    } // end assertDone()



    public AvailManSplashWindow(Frame frame, AvailManInfoObj maInfoObject) {
        super(frame);

        // obtain the splash panel to display:
        splashPanel = new AvailManSplashPanel( maInfoObject );
        getContentPane().add(splashPanel);

        pack();

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

        // Centres the window on the screen using the panel's bordered size.
        int x = (d.width / 2) - splashPanel.getPanelWidth()/2;
        int y = (d.height / 2) - splashPanel.getPanelHeight()/2;

        setLocation(x,y);

        setVisible(true);

    } // end CTOR




    /**
     * Return the physical size of the splash panel.
     */
    @Override
    public Dimension getPreferredSize(){
        return new Dimension(
                        splashPanel.getPanelWidth(),
                        splashPanel.getPanelHeight()
        );
    } // end getPreferredSize()




	/**
	 * This is the method used to intiate this object's Thread.
	 */
    public void run() {

        setVisible(true);
        try {

			Thread.sleep( 1000 * 12 ); // 12 seconds

        } catch ( InterruptedException maIE ) {

            // assertDone() clears the flag before it interrupts, so this debug message only
            // appears for some other interrupt.
            if ( zCanBeFront ) {
                if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                    System.out.println("AvailManSplashWindow.run - InterruptedException");
                } // end debug block
            }

        } // end catch block

        // well...could have been interrupted...
        zCanBeFront = false;

        // Runs whether the sleep ended on time or was interrupted.
        setVisible(false);
		dispose();

    } // end run()

} // end class AvailManSplashWindow
