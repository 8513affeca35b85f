/*
 * Paints a fixed 200 by 144 pixel bar chart of five memory percentages: available, cache, paged
 * pool, nonpaged pool and committed. The constructor and update only store the values and nothing
 * is drawn until paint runs, so a caller that changes values must also ask for a repaint. Each
 * bar's length is its percentage times 1.7 pixels, measured from the 0 divider at x=13.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.jacket.AM_JComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
 *Graphically displays memory information
 *
 */
class NTMemoryCanvas extends AM_JComponent implements AnalyzerConstants {
	private static final double LIMIT = 32.0;

	/**
	 * Percentages on a 0 to 100 scale, set by the constructor or update; paint reads them
	 * directly.
	 */
	private double _dAvailableBytesPercent;
	private double _dCacheBytesPercent;
	private double _dPoolPagedBytesPercent;
	private double _dPoolNonPagedBytesPercent;
	private double _dCommittedBytesPercent;


public
	NTMemoryCanvas(double dAvailableBytesPercent,
	               double dCacheBytesPercent,
	               double dPoolPagedBytesPercent,
	               double dPoolNonPagedBytesPercent,
	               double dCommittedBytesPercent) {
		_dAvailableBytesPercent = dAvailableBytesPercent;
		_dCacheBytesPercent = dCacheBytesPercent;
		_dPoolPagedBytesPercent = dPoolPagedBytesPercent;
		_dPoolNonPagedBytesPercent = dPoolNonPagedBytesPercent;
		_dCommittedBytesPercent = dCommittedBytesPercent;
	}


/**
 * Replaces all five stored values without repainting; NTMemoryCanvasPanel.updateCascade calls
 * repaint right after this.
 */
public void
	update(double dAvailableBytesPercent,
	       double dCacheBytesPercent,
	       double dPoolPagedBytesPercent,
	       double dPoolNonPagedBytesPercent,
	       double dCommittedBytesPercent) {
		_dAvailableBytesPercent = dAvailableBytesPercent;
		_dCacheBytesPercent = dCacheBytesPercent;
		_dPoolPagedBytesPercent = dPoolPagedBytesPercent;
		_dPoolNonPagedBytesPercent = dPoolNonPagedBytesPercent;
		_dCommittedBytesPercent = dCommittedBytesPercent;
	}


public void
	paint(Graphics g) {
		//neon green
		Color noEventColor = new Color(0,255,0);

		// Each fill is one pixel smaller on every side than the last, which draws a bevelled
		// border; the final fill leaves a black 188 by 132 plot area starting at (6,6).
		g.setColor(Color.black);
		g.fillRect(0,0,200,144);
		g.setColor(Color.darkGray);
		g.fillRect(1,1,198,142);
		g.setColor(Color.lightGray);
		g.fillRect(2,2,196,140);
		g.setColor(Color.white);
		g.fillRect(3,3,194,138);
		g.setColor(Color.white);
		g.fillRect(4,4,192,136);
		g.setColor(Color.lightGray);
		g.fillRect(5,5,190,134);
		g.setColor(Color.black);
		g.fillRect(6,6,188,132);

		//divider lines
		g.setColor(Color.gray);
		// Dividers are 42 pixels apart and mark 0, 25, 50, 75 and 100 percent from x=13 to x=181.
		g.drawLine(13,20,13,124);
		g.drawLine(55,20,55,124);
		g.drawLine(97,20,97,124);
		g.drawLine(139,20,139,124);
		g.drawLine(181,20,181,124);

		//level number indicators
		g.setFont(AnalyzerFonts.kaSmallMonospacedFont);
		g.setColor(Color.white);
		g.drawString("0      25     50     75    100", 10, 15);
		g.drawString("0      25     50     75    100", 10, 134);

		//the bars have to be converted from a percent to an actual
		//display length
		double dPaintAvailableBytesPercent     = _dAvailableBytesPercent     * 1.7;
		double dPaintCacheBytesPercent         = _dCacheBytesPercent         * 1.7;
		double dPaintPoolPagedBytesPercent     = _dPoolPagedBytesPercent     * 1.7;
		double dPaintPoolNonPagedBytesPercent  = _dPoolNonPagedBytesPercent  * 1.7;
		double dPaintCommittedBytesPercent     = _dCommittedBytesPercent     * 1.7;

		//bars
		g.setColor(noEventColor);
		// Bars are 10 pixels tall at y=22, 40, 58 and 76, one per 18 pixel row. The committed bar
		// sits at y=112 and skips the row at y=94, which lines up with the blank label row in
		// NTMemoryCanvasPanel.
		g.fillRect(13,22,(int)dPaintAvailableBytesPercent,10);

		g.setColor(noEventColor);
		g.fillRect(13,40,(int)dPaintCacheBytesPercent,10);

		g.setColor(noEventColor);
		g.fillRect(13,58,(int)dPaintPoolPagedBytesPercent,10);

		g.setColor(noEventColor);
		g.fillRect(13,76,(int)dPaintPoolNonPagedBytesPercent,10);

		g.setColor(noEventColor);
		g.fillRect(13,112,(int)dPaintCommittedBytesPercent,10);
	}


public Insets
	getInsets() {
		return new Insets(0, 0, 0, 0);
	}


/**
 * Matches the area that paint fills, so layout gives the component exactly its drawn size.
 */
public Dimension
	getPreferredSize() {
		return new Dimension(200, 144);
	}
}
