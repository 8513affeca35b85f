/*
 * Mouse listener that FilteredTable installs on itself through createMouseListener. All five
 * handlers are empty, so it currently reacts to no mouse event. Its static icons are loaded once,
 * when the class initializes, from images that the current analyzer session looks up by index.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class FilteredTableMouseListener implements AnalyzerConstants,MouseListener {

    // shared icons, looked up by image index in the session
    static AM_ImageIcon kaDisplayFlatIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(DISPLAY_FLAT));
    /**
     * Each of these lookups calls AnalyzerSession.getSession() during class initialization, so a
     * session must already exist when the first FilteredTable builds its listener.
     */
    static AM_ImageIcon kaDisplayDisabledIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(DISPLAY_DISABLED));
    static AM_ImageIcon kaCustomizeFlatIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(CUSTOMIZE_FLAT));
    static AM_ImageIcon kaCustomizeDisabledIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(CUSTOMIZE_DISABLED));
    static AM_ImageIcon kaFixFlatIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(FIX_FLAT));
    static AM_ImageIcon kaFixDisabledIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(FIX_DISABLED));
    static AM_ImageIcon kaStopFlatIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(STOP_FLAT));
    static AM_ImageIcon kaStopDisabledIcon = new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(STOP_DISABLED));

    // state

    AM_DataDrivenTable aRowList;

    /**
     * Stored under the wider AM_DataDrivenTable type, though the constructor accepts only a
     * FilteredTable.
     */
    public FilteredTableMouseListener(FilteredTable maRowList) {
        aRowList = maRowList;
    }

    /** proxy for the row under the mouse; currently always null */
    private ContentProxy getProxyForRow(@SuppressWarnings("unused") MouseEvent e) {
        return null;
    }

    public void mouseClicked(@SuppressWarnings("unused") MouseEvent e) {
    }

    public void mousePressed(@SuppressWarnings("unused") MouseEvent maE) {
    }

    public void mouseReleased(@SuppressWarnings("unused") MouseEvent e) {
    }

    public void mouseEntered(@SuppressWarnings("unused") MouseEvent e) {
    }

    public void mouseExited(@SuppressWarnings("unused") MouseEvent e) {
    }
}
