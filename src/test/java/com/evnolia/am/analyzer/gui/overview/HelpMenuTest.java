/*
 * Opens the help viewer through the Help menu's listener on a started analyzer session, then
 * drives the viewer's editor pane directly. It reads the first link of the loaded page, fires
 * hyperlink events at the pane and clicks an item in the viewer's own menu. Pages are awaited by
 * polling: firstLink and shows each try up to 100 times, 100 ms apart (about ten seconds), and
 * return null or false when the time runs out.
 */
package com.evnolia.am.analyzer.gui.overview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.help.HTMLRenderer;
import com.evnolia.am.analyzer.gui.startup.StartupFixture;

import java.net.URL;

import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Test;

public class HelpMenuTest {

    /** The first link of the page shown, once the page has loaded. */
    private static URL firstLink(HTMLRenderer viewer) throws Exception {
        for (int i = 0; i < 100; i++) {
            final URL[] link = new URL[1];
            SwingUtilities.invokeAndWait(() -> {
                // Until the pane holds an HTML document there is nothing to scan; returning leaves
                // link[0] null, so the loop tries again.
                if (!(viewer.jep.getDocument() instanceof HTMLDocument)) return;
                HTMLDocument doc = (HTMLDocument) viewer.jep.getDocument();
                HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A);
                for (; it.isValid(); it.next()) {
                    AttributeSet a = it.getAttributes();
                    Object href = a.getAttribute(HTML.Attribute.HREF);
                    if (href != null) {
                        // The href is resolved against the document base, so a relative link
                        // becomes the full URL the viewer would load. If that fails, the lambda
                        // still returns at the first href, and the next pass tries again.
                        try { link[0] = new URL(doc.getBase(), href.toString()); }
                        catch (Exception e) { }
                        return;
                    }
                }
            });
            if (link[0] != null) return link[0];
            Thread.sleep(100);
        }
        return null;
    }

    private static boolean shows(HTMLRenderer viewer, URL page) throws Exception {
        for (int i = 0; i < 100; i++) {
            // URL.equals compares the page shown with the expected one; getPage is read from the
            // test thread, not the event thread.
            if (page.equals(viewer.jep.getPage())) return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void gettingStartedOpensTheViewerWhoseLinksAndAreasLoadPages() throws Exception {
        AnalyzerSession session = StartupFixture.session();
        new HelpListener(session).handleAction("Getting Started");

        HTMLRenderer viewer = (HTMLRenderer) StartupFixture.waitForWindow(HTMLRenderer.class, null);
        assertTrue(viewer.jep.getPage().toString().endsWith("Documentation/6552help_getting_started.html"));

        URL link = firstLink(viewer);
        assertNotNull("the Getting Started page links to another page", link);
        SwingUtilities.invokeAndWait(() -> viewer.jep.fireHyperlinkUpdate(
                new HyperlinkEvent(viewer.jep, HyperlinkEvent.EventType.ACTIVATED, link)));
        assertTrue("a followed link shows its page", shows(viewer, link));
        // a link that cannot be loaded (no URL can be made of it) leaves the viewer usable
        SwingUtilities.invokeAndWait(() -> viewer.jep.fireHyperlinkUpdate(
                new HyperlinkEvent(viewer.jep, HyperlinkEvent.EventType.ACTIVATED, null, "nosuchscheme:page")));
        assertFalse(viewer.getGlassPane().isVisible());

        // Item 4 of the viewer's first menu is the one expected to show the release notes.
        SwingUtilities.invokeAndWait(() -> viewer.menuBar.getMenu(0).getItem(4).doClick());
        // The notes page is resolved relative to the page currently shown, so it is looked for
        // beside it.
        URL notes = new URL(viewer.jep.getPage(), "6552rel_notes.html");
        assertTrue("Select Help Area > Release Notes shows the notes", shows(viewer, notes));
        SwingUtilities.invokeAndWait(viewer::dispose);
    }
}
