/*
 * Names a Swing Border subtype without adding methods, so it fits wherever a Border is expected.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.border.Border;

public interface AM_Border extends Border {}
