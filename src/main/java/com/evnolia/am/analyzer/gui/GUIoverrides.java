/*
 * Installs look-and-feel overrides into Swing's UIManager from flat key/value arrays and removes
 * them again. Each array alternates a UIManager key with its Color or Font value, and every apply
 * loop steps by two, so an array must have even length. Each apply method records the array it
 * used in currentGUIoverrides. undoGUIoverrides nulls out just those keys, so only the latest
 * applied set is undone.
 */
package com.evnolia.am.analyzer.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/** static utility methods to override the global GUI defaults via
 * UIManager.put() (see "UIManager.LookAndFeelDefaults" in Java docs)
 * These should be invoked before any GUI classes are initialized.
 */

public class GUIoverrides {

    private static final Color metalMenuBackground    = new Color(232, 232, 232);
    private static final Color metalPanelBackground  = metalMenuBackground;
    private static final Color metalTableGridColor   = new Color(220, 220, 220);

    private static final Font metalMenuFont = AnalyzerFonts.kaDefaultFont;

    /**
     * Applied on 1.5 runtimes, where only the table grid color is overridden.
     */
    private static final Object[] metalGUIoverridesFor_1_5 = {
        "Table.gridColor",                   metalTableGridColor
    };

    /**
     * Applied on 1.4 runtimes: light grey menus and panels, the shared 14-point menu font, and the
     * light table grid.
     */
    private static final Object[] metalGUIoverridesFor_1_4 = {
        "Menu.background",                   metalMenuBackground,
        "MenuBar.background",                metalMenuBackground,
        "MenuItem.background",               metalMenuBackground,
        "Menu.font",                         metalMenuFont,
        "MenuBar.font",                      metalMenuFont,
        "MenuItem.font",                     metalMenuFont,
        "Panel.background",                  metalPanelBackground,
        "Label.background",                  metalPanelBackground,
        "TextField.inactiveBackground",      metalPanelBackground,
        "SplitPane.background",              metalPanelBackground,
        "TabbedPane.selected",               metalPanelBackground,
        "CheckBox.background",               metalPanelBackground,
        "CheckBoxMenuItem.background",       metalPanelBackground,
        "CheckBoxMenuItem.font",             metalMenuFont,
        "RadioButtonMenuItem.background",    metalPanelBackground,
        "RadioButtonMenuItem.font",          metalMenuFont,
        "RadioButton.background",            metalPanelBackground,
        "OptionPane.background",             metalPanelBackground,
        "Table.gridColor",                   metalTableGridColor
    };

    /**
     * Loud colors on panels, labels, text fields, check boxes and radio buttons; menus keep the
     * metal colors and font.
     */
    private static final Object[] gaudyGUIoverrides = {
        "Menu.background",                   metalMenuBackground,
        "MenuBar.background",                metalMenuBackground,
        "MenuItem.background",               metalMenuBackground,
        "Menu.font",                         metalMenuFont,
        "MenuBar.font",                      metalMenuFont,
        "MenuItem.font",                     metalMenuFont,
        "Panel.background",                  Color.YELLOW,
        "Label.background",                  Color.PINK,
        "Label.foreground",                  Color.RED,
        "TextField.inactiveBackground",      Color.BLUE,
        "TextField.foreground",              Color.YELLOW,
        "SplitPane.background",              Color.ORANGE,
        "TabbedPane.selected",               Color.YELLOW,
        "CheckBox.background",               Color.GREEN,
        "CheckBox.foreground",               Color.WHITE,
        "RadioButtonMenuItem.background",    Color.CYAN,
        "RadioButtonMenuItem.foreground",    Color.YELLOW,
        "RadioButton.background",            Color.MAGENTA,
        "RadioButton.foreground",            Color.GREEN,
        "Table.gridColor",                   metalTableGridColor
    };

    /**
     * The array last applied, or null when nothing has been applied or it was just undone.
     */
    private static Object[] currentGUIoverrides;

    public static void doMetalGUIoverrides() {

        // Picks the array by the java.version prefix: a value such as 1.5.0_22 applies only the
        // grid color, 1.4.2 applies the full metal set, and any other version applies nothing and
        // leaves currentGUIoverrides as it was.
        String javaVersion = System.getProperty("java.version");
        if (javaVersion.startsWith("1.5")) {
            for (int i = 0; i < metalGUIoverridesFor_1_5.length; i += 2) {
                UIManager.put(metalGUIoverridesFor_1_5[i], metalGUIoverridesFor_1_5[i + 1]);
            }
            currentGUIoverrides = metalGUIoverridesFor_1_5;
        } else if (javaVersion.startsWith("1.4")) {
            for (int i = 0; i < metalGUIoverridesFor_1_4.length; i += 2) {
                UIManager.put(metalGUIoverridesFor_1_4[i], metalGUIoverridesFor_1_4[i + 1]);
            }
            currentGUIoverrides = metalGUIoverridesFor_1_4;
        }
    }

    public static void doGaudyGUIoverrides() {
        for (int i = 0; i < gaudyGUIoverrides.length; i += 2) {
            UIManager.put(gaudyGUIoverrides[i], gaudyGUIoverrides[i+1]);
        }
        // Replaces the record of the current set, so a later undo clears only these keys, not
        // metal keys absent from this list such as CheckBoxMenuItem.background.
        currentGUIoverrides = gaudyGUIoverrides;
    }

    public static void undoGUIoverrides() {
        if (currentGUIoverrides != null) {
            for (int i = 0; i < currentGUIoverrides.length; i += 2) {
                // Putting null removes the key from UIManager's defaults, so the look-and-feel's
                // own value is used again.
                UIManager.put(currentGUIoverrides[i], null);
            }
            currentGUIoverrides = null;
        }
    }
}
