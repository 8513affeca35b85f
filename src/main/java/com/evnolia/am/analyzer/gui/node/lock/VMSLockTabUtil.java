/*
 * Wraps the session image at the given index in a new AM_ImageIcon on each call.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

class VMSLockTabUtil {
    static AM_ImageIcon getImageByIndex(int maIndex) {
        return new AM_ImageIcon(
              AnalyzerSession.getSession().getImageByIndex(maIndex));
    }
}
