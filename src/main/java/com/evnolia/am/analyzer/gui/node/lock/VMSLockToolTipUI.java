/*
 * Paints custom Metal tooltips from tip text split on "~". The first token picks the layout: 0
 * draws a wait summary, 1 draws a lock summary tinted by lock state, and any other value falls
 * back to Metal sizing and painting. One shared instance serves every tooltip, so the fields set
 * by installUI and paint are overwritten by whichever tooltip ran last. getPreferredSize and paint
 * each parse the first token on their own.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolTipUI;

class VMSLockToolTipUI extends MetalToolTipUI implements AnalyzerConstants
{
	/**
	 * Background tints for lock tips, chosen by the state token that follows the type token.
	 */
	private static final Color	grantedColor	= new Color( 0xC0, 0xFF, 0xC0 );
	private static final Color	convertColor	= new Color( 0xFF, 0xFF, 0xC0 );
	private static final Color	waitingColor	= new Color( 0xFF, 0xC0, 0xC0 );

	/**
	 * Returned by createUI for every tooltip, so the fields below are shared by all installed
	 * tooltips.
	 */
	static VMSLockToolTipUI sharedInstance = new VMSLockToolTipUI();

	Font smallFont;

	Font font;
	FontMetrics metrics;

	static JToolTip tip;


	public VMSLockToolTipUI()
	{
	}

	public static ComponentUI createUI( JComponent c )
	{
		return sharedInstance;
	}

	public void installUI( JComponent c )
	{
		super.installUI( c );
		// Each install replaces this static reference with the latest tooltip.
		tip = ( JToolTip )c;
		Font dc = c.getFont();
		// Two points smaller than the component's font; for example, a 12-point font gives 10.
		smallFont = new Font( dc.getName(), dc.getStyle(), dc.getSize() -2 );
	}

	public Dimension getPreferredSize( JComponent c )
	{
		try
		{
			String s = ( ( JToolTip )c ).getTipText();
			StringTokenizer tok = new StringTokenizer( s, "~" );
			// A missing or non-numeric first token throws and lands in the catch, which gives the
			// Metal default size.
			int type = Integer.parseInt( tok.nextToken() );
			switch( type )
			{
			case 0:
				// Fixed sizes fit the rows drawn by paint; the lock box is larger to leave room
				// for its extra hint line.
				return new Dimension( 300, 104 );
			case 1:
				return new Dimension( 320, 124 );
			}
			return super.getPreferredSize( c );
		}
		catch( Exception ex )
		{
			return super.getPreferredSize( c );
		}
	}

	public void paint( Graphics g, JComponent c )
	{
		// get params
		int type = -1;
		String instructions = ( ( JToolTip )c ).getTipText();
		StringTokenizer st = new StringTokenizer( instructions, "~" );
		try
		{
			// On failure, type stays -1, which sends painting down the Metal path below.
			type = Integer.parseInt( st.nextToken() );
		}
		catch( Exception ex )
		{
		}

		// Anything other than a wait tip (0) or a lock tip (1) gets plain Metal painting.
		if( type != 0 && type != 1 )
		{
			super.paint( g, c );
			return;
		}

		// If the text has too few tokens, nextToken throws and painting stops after the rows
		// already drawn, because the exception is swallowed.
		try
		{
			font = g.getFont();
			Font titleFont = new Font( font.getName(), Font.BOLD, font.getSize() + 1 );

			// Kept in a field because drawRightJustify measures with it, so that method needs a
			// paint call first.
			metrics = Toolkit.getDefaultToolkit().getFontMetrics( font );
			FontMetrics titleMetrics = Toolkit.getDefaultToolkit().getFontMetrics( titleFont );

			Dimension d = c.getSize();
			Color back = c.getBackground();
			Color fore = c.getForeground();

			if( type == 1 )
			{
				// The second token of a lock tip is its state; an unrecognized value keeps the
				// component background while the text still turns black.
				switch( Integer.parseInt( st.nextToken() ) )
				{
				case SINGLE_LOCK_STATE_WAITING:
					back = waitingColor;
					break;
				case SINGLE_LOCK_STATE_CONVERT:
					back = convertColor;
					break;
				case SINGLE_LOCK_STATE_GRANTED:
					back = grantedColor;
					break;
				}

				fore = Color.black;
			}

			g.setColor( back );
			g.fillRect( 0, 0, d.width, d.height );

			g.setColor( fore );
			g.setFont( titleFont );
			int x = 3;
			// Placing the baseline at the ascent plus 2 leaves a two-pixel top margin above the
			// bold title.
			int y = 2 + titleMetrics.getAscent();

			int fontHeight = metrics.getHeight();

			switch( type )
			{
			case 0: // wait tip
			{
				g.drawString( st.nextToken(), x, y );

				y += titleMetrics.getHeight() + 2;
				g.setFont( font );

				// Values start at column 90, to the right of the labels drawn at x=3.
				x = 6 + 84;
				int x2 = x + 50;
				int x3 = x + 160;

				g.drawString( "RSB", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Node", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Parent", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Duration", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Status", 3, y );
				g.drawString( st.nextToken(), x, y );
				break;
			}

			case 1: // lock tip
			{
				x = 6 + 84;
				int x2 = x + 50;
				int x3 = x + 160;

				// The Lock ID row is drawn in the bold title font before the switch to the normal
				// font.
				g.drawString( "Lock ID", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += titleMetrics.getHeight() + 2;
				g.setFont( font );

				g.drawString( "Node", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Process", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Mode", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Duration", 3, y );
				g.drawString( st.nextToken(), x, y );

				y += fontHeight;
				g.drawString( "Flags", 3, y );
				g.drawString( st.nextToken(), x, y );

				// The extra 5 pixels separate the hint line from the data rows.
				y += fontHeight + 5;
				g.setColor( Color.blue );
				g.drawString( "  \u00b7\u00b7\u00b7\u00b7\u00b7 double-click for Single Process window \u00b7\u00b7\u00b7\u00b7\u00b7", 3, y );

				break;
			}

			default:
				break;
			}
		}
		catch( Exception ex )
		{
		}
	}

	public static final int padSpaceBetweenStrings = 12;
	private void drawRightJustify( Graphics g, String text, int x, int y )
	{
		// Subtracting the text width makes x the right edge of the string.
		g.drawString( text, x - metrics.stringWidth( text ), y );
	}
}
