/*
 * Supplies one shared Metal tooltip UI that styles HTML tooltips with rules loaded once from
 * ClusterToolTips.css. Every tooltip gets the same UI instance and the same property listener.
 * When the tip text, font or foreground changes, the listener rebuilds the BasicHTML renderer. If
 * the result is an HTML view, it adds the cluster stylesheet to that view's document stylesheet.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicToolTipUI;
import javax.swing.plaf.metal.MetalToolTipUI;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public class VMSCluManToolTipUI extends MetalToolTipUI {
    /**
     * Built and filled once, when the class is initialised, from a resource next to this class.
     */
    private static final StyleSheet aStyleSheet = new StyleSheet();

    static {
        URL ssURL = VMSCluManToolTipUI.class.getResource("ClusterToolTips.css");
        aStyleSheet.importStyleSheet(ssURL);
    }

    /**
     * createUI returns this one instance for every component.
     */
    static VMSCluManToolTipUI sharedInstance = new VMSCluManToolTipUI(); // hides the instance kept by MetalToolTipUI

    public VMSCluManToolTipUI() {
        super();
    }

    public static ComponentUI createUI(JComponent c) {
        return sharedInstance;
    }

        /**
         * Created lazily on first install and then shared by all tooltips.
         */
        private static PropertyChangeListener sharedPropertyChangedListener;
        private PropertyChangeListener propertyChangeListener;

    /**
     * Attach any listeners that the UI will need.
     */
    protected void installListeners(JComponent c) {
        // This override does not call super, so this handler is the only listener the UI adds.
        propertyChangeListener = createPropertyChangeListener(c);
        c.addPropertyChangeListener(propertyChangeListener);
    }

    /**
     * Get rid of any listeners we added
     */
    protected void uninstallListeners(JComponent c) {
        // Because the listener is shared, the stored reference always points to the same handler,
        // and removal still works.
        c.removePropertyChangeListener(propertyChangeListener);
        propertyChangeListener = null;
    }

    private PropertyChangeListener createPropertyChangeListener(JComponent c) {
        if (sharedPropertyChangedListener == null) {
            sharedPropertyChangedListener = new PropertyChangeHandler();
        }
        return sharedPropertyChangedListener;
    }

        private static class PropertyChangeHandler implements
                PropertyChangeListener {
            public void propertyChange(PropertyChangeEvent e) {
                JToolTip x = (JToolTip)e.getSource();
                String name = e.getPropertyName();

                if (name.equals("tiptext") || "font".equals(name) ||
                        "foreground".equals(name)) {
                    // remove the old html view client property if one
                    // existed, and install a new one if the text installed
                    // into the text component is html source.
                    JToolTip tip = (JToolTip)e.getSource();
                    String text = tip.getTipText();

                    // Replaces the HTML view client property, or clears it when the text is not
                    // HTML.
                    BasicHTML.updateRenderer(tip, text);

                    View v = (View) tip.getClientProperty(
                            BasicHTML.propertyKey);

                    if (v != null) {
                        // HTML View: add the cluster tooltip styles
                        HTMLDocument doc = (HTMLDocument)v.getDocument();
                        StyleSheet sheet = doc.getStyleSheet();

                        // Appends the cluster rules to the new view's document styles, so classes
                        // such as label and dot resolve.
                        sheet.addStyleSheet(aStyleSheet);
                    }
                }
                else if ("component".equals(name)) {
                    JToolTip tip = (JToolTip)e.getSource();
                    if (tip.getUI() instanceof BasicToolTipUI) {
                    }
                }
            }
        }
}
