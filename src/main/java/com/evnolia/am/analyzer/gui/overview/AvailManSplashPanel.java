package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.MediaTracker;

class AvailManSplashPanel extends AM_JPanel {

    static Font   kaTitleFont = AnalyzerFonts.kaLargeTreeTitleFont;

    private AM_ImageIcon     splash;
    private String sMsg = null;

    private int iImageWidth;
    private int iImageHeight;

    protected int getPanelWidth() {
        // Seven pixels of border on each side, so a 300-pixel-wide image gives a 314-pixel panel.
        return iImageWidth + 14;
    } // end getPanelWidth()

    protected int getPanelHeight() {
        return iImageHeight + 14;
    }

    public AvailManSplashPanel(AvailManInfoObj maInfoObject) {

        sMsg = new String(maInfoObject.getCopyright()+maInfoObject.getShorterCompanyName());

		// load image
		splash = new AM_ImageIcon( ClasspathResources.getImage("Images/Splash.gif") );
		try {

			// Polls every 100 ms while MediaTracker reports LOADING; an interrupt ends the wait
			// early.
			while ( splash.getImageLoadStatus() == MediaTracker.LOADING ) {

				Thread.sleep(100);

			} // end while

		} catch ( InterruptedException ie ) {

			if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
				System.out.println("AvailManSplashPanel.CTOR - InterruptedException");
			} // end debug block

		} // end catch block

        // record the image size:
        iImageHeight = splash.getIconHeight();
        iImageWidth = splash.getIconWidth();

    } // end CTOR



    /** support painting on Swing 
     *  NOTE: no "super.PaintComponent()" call!
     */
    public void paintComponent(Graphics maG) {

        // draw borders:
        maG.setColor(Color.black);
        // Each fill starts one pixel further in and is two pixels smaller, so each colour shows as
        // a one-pixel ring, the two white fills form a two-pixel band, and the image sits exactly
        // at offset 7.
        maG.fillRect(0,0,iImageWidth+14,iImageHeight+14);
        maG.setColor(Color.darkGray);
        maG.fillRect(1,1,iImageWidth+12,iImageHeight+12);
        maG.setColor(Color.lightGray);
        maG.fillRect(2,2,iImageWidth+10,iImageHeight+10);
        maG.setColor(Color.white);
        maG.fillRect(3,3,iImageWidth+8,iImageHeight+8);
        maG.setColor(Color.white);
        maG.fillRect(4,4,iImageWidth+6,iImageHeight+6);
        maG.setColor(Color.lightGray);
        maG.fillRect(5,5,iImageWidth+4,iImageHeight+4);
        maG.setColor(Color.black);
        maG.fillRect(6,6,iImageWidth+2,iImageHeight+2);

        splash.paintIcon( this, maG, 7, 7 );

        maG.setFont(kaTitleFont);
        maG.setColor(Color.black);
        FontMetrics fm = maG.getFontMetrics();
        // The text ends 5 pixels left of the image's right edge, and its baseline is one font
        // height above the image bottom plus 8 pixels.
        maG.drawString(sMsg, 
                        7 + iImageWidth - fm.stringWidth(sMsg) - 5, 
                        7 + iImageHeight - fm.getHeight() + 8);

    } // end paintComponent()

} // end class AvailManSplashPanel
