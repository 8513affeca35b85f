package com.evnolia.am.lib.content.stub;

import java.awt.Color;

/**
 * This represents the kinds of "canned" messages that
 * a connection can have.
 * This also allows each message to have an associated color,
 * to be used in a table display.
 */
public enum ConsoleStatus
{
    INITIALIZING("initializing...", "0091d6"),
    CONNECTING("connecting...", "ffff80"),
    CONNECTED("connected", "ccffcc"),
    DISCONNECTED("disconnected", "ff5e5e"),
    /**
     * Several statuses share the same red.
     */
    FAILED("FAILED", "ff5e5e"),
    ERROR("ERROR", "ff5e5e"),
    RETRYING("retrying...", "ff5e5e"),
    INCOMPATIBLE("incompatible", "ff5e5e");

    private String sText;
    private String colorText;
    private Color color;

    public String getText()
    {
        return sText;
    }

    public String getColorText()
    {
        return colorText;
    }

    public Color getColor()
    {
        return color;
    }

    private ConsoleStatus(String s, String ct)
    {
        sText = s;
        colorText = ct;
        // Six hex digits give RGB, so "ff5e5e" is red 255, green 94, blue 94.
        color = new Color(Integer.parseInt(colorText, 16));
    }
}
