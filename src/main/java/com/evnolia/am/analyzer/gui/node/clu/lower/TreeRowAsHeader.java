package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.custom.AM_MultiLineHeaderRenderer;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * header rows of the tree.
 *
 * builds a table header from column texts, widths in characters and tips.
 */
public abstract class TreeRowAsHeader
  extends TreeRowAs
{

  //========================= requirements ==================================

  protected static final Font headerFont =
    AnalyzerFonts.kaPlainLabelFont;

  /**
   * width of '0' in the tree font, computed once.
   *
   */
  private static int iCharWidth=0;

  // alignments
  protected static final int C = 0;
  /**
   * SwingConstants.LEFT and RIGHT are 2 and 4, matching the {0,2,4} codes of aiJustify. C matches
   * CENTER at 0.
   */
  protected static final int L = SwingConstants.LEFT;
  protected static final int R = SwingConstants.RIGHT;

  /**
   * The base keeps no width and returns 0. A subclass that wants setNewHeight to keep its width
   * overrides both accessors.
   */
  public int getRowWidth()
  {
    return 0;
  }

  protected void setRowWidth(int maRW)
  {
  }


  public int getRowHeight()
  {
    // Fixed 16 pixels unless overridden. The setter here stores nothing.
    return 16;
  }


  protected void setRowHeight(int maRH)
  {
  }


  
  //========================= requirements of specific concretes

  /**
   * table the header is set up on; subclasses return theirs.
   *
   */
  protected JTable getPatternTable()
  {
    // setupPattern and setupPatternMulti dereference this result, so a subclass calling them must
    // override it.
    return null;
  } // getPatternTable CI

  
  
  /**
   * header to set up; subclasses return theirs.
   *
   */
  protected JTableHeader getPatternHeader()
  {
    return null;
  }
  
  /**
   * headers are not detail rows.
   *
   */
  protected boolean rowIsDetail()
  {
    return false;
  }


  //======================== ctors ============================

  /**
   * compare w/ {@link TreeRowAs}
   *
   */
  public TreeRowAsHeader(VMSClusterTreeModel maModel)
  {
    super(maModel);
  }

  /**
   * Build header columns based on character width in the tree font.
   *
   * gives each column the default column header renderer.
   *
   * @param maColLabels  text or AM_ImageIcon per column
   * @param aiColWidths  widths in characters
   * @param iFudge    extra pixels for the first column
   * @param aiJustify {0=center,2=left,4=right}
   * @param aColTips tips, one per column
   * @param maForeground header foreground, may be null
   * @param maBackground header background, may be null
   */
  protected void setupPattern(
      Object[] maColLabels,
      int[] aiColWidths,
      int iFudge,
      int[] aiJustify,
      String[] aColTips,
      Color maForeground,
      Color maBackground
  )
  {
    JTable faTable = getPatternTable();
    JTableHeader faHeader =
                 getPatternHeader();

    int iTotalWidth = 0;
    String bgcolor, fgcolor;

    String HTMLtip;

    // The header is attached before columns are added, so the columns go into its column model.
    faTable.setTableHeader(faHeader);

    faHeader.setFont(headerFont);
    faHeader.setResizingAllowed(false);
    faHeader.setReorderingAllowed(false);
    if ( null != maForeground )
    {
      faHeader.setForeground( maForeground );
    }
    if ( null != maBackground )
    {
      faHeader.setBackground( maBackground );
    }

    // The mask drops the alpha byte. For example, 0xffc0c0c0 gives "c0c0c0".
    bgcolor = Integer.toHexString(
      faHeader.getBackground().getRGB() & 0xffffff ); // strip alpha
    fgcolor = Integer.toHexString(
      faHeader.getForeground().getRGB() & 0xffffff ); // strip alpha
    HTMLtip =
      "<html><body font=sans-serif bgcolor=#"+
      bgcolor +
      "><table border=0 bgcolor=#"+
      bgcolor +
      " text=#"+
      fgcolor +
      ">";

    TableColumnModel tcm = faHeader.getColumnModel();
    TableColumn tc;

    // Measured once, from the tree font, and shared by every header. A later tree font change does
    // not update it.
    if ( 0 == iCharWidth)
    {
      FontMetrics aFontMetrics =
         faHeader.getFontMetrics(
           model.getTreeFont()
          );
      iCharWidth= aFontMetrics.charWidth('0');
    }

    // aiColWidths and aColTips must have at least maColLabels.length entries.
    for (int i=0; i < maColLabels.length; i++)
    {

      // column width calculation
      // extend the column width for #1 by the fudge.
      int iWidth = (aiColWidths[i] * iCharWidth) +
                (( i==0) ? iFudge:0);
      // The total uses the full width, while each column gets one pixel less (74 becomes 73).
      iTotalWidth +=iWidth;
      // each column gets a header renderer of its own (TableColumn's default header renderer,
      // which keeps its icon), so the tip, centering and icon below are set on it alone
      tc = new TableColumn(
               i,
               iWidth - 1
             ) {{ setHeaderRenderer( createDefaultHeaderRenderer() ); }};

      // only text goes into the header value
      if (
          maColLabels[i] instanceof String
        )
      {
        tc.setHeaderValue( (String) maColLabels[i]);
      }

      TableCellRenderer otherRenderer = tc.getHeaderRenderer();
      if ( otherRenderer instanceof JLabel )
      {
        ((JLabel)otherRenderer).setToolTipText(
            HTMLtip +
            aColTips[i]
         );
        ((JLabel)otherRenderer).setHorizontalAlignment( SwingConstants.CENTER);
        if ( maColLabels[i] instanceof AM_ImageIcon )
        {
          ((JLabel)otherRenderer).setIcon( (AM_ImageIcon)maColLabels[i] );

          // Header resizing is already off; this also fixes the icon column itself.
          tc.setResizable(false);
        }

      }

      tcm.addColumn(tc);

    } // for the number of passed columns

    setRowWidth(iTotalWidth);

    // The preferred size is set by hand from the summed widths and the row height.
    faHeader.setPreferredSize(
      new Dimension(
        iTotalWidth,
        this.getRowHeight()
      )
    );


  }

  /**
   * like setupPattern, but each column gets its own multi-line renderer
   * with the given font and cell height.
   * 
   * @see #setupPattern
   */
  protected void setupPatternMulti(
      Object[] maColLabels,
      int[] aiColWidths,
      int iFudge,
      int[] aiJustify,
      String[] aColTips,
      Color maForeground,
      Color maBackground,
      Font maFont,
      int maFixedCellHeight
    )
  {
    JTable faTable = getPatternTable();
    JTableHeader faHeader =
                 getPatternHeader();

    int iTotalWidth = 0;
    String bgcolor, fgcolor;

    String HTMLtip;

    faTable.setTableHeader(faHeader);

    faHeader.setResizingAllowed(false);  
    faHeader.setReorderingAllowed(false);
    // maFont is used only for the header. Column widths still come from iCharWidth, measured in
    // the tree font.
    faHeader.setFont(maFont);

    if ( null != maForeground )
    {
      faHeader.setForeground( maForeground );
    }
    if ( null != maBackground )
    {
      faHeader.setBackground( maBackground );
    }

    bgcolor = Integer.toHexString(
      faHeader.getBackground().getRGB() & 0xffffff ); // strip alpha
    fgcolor = Integer.toHexString(
      faHeader.getForeground().getRGB() & 0xffffff ); // strip alpha
    HTMLtip =
      "<html><body bgcolor=#"+
      bgcolor +
      "><table border=0 bgcolor=#"+
      bgcolor +
      " text=#"+
      fgcolor +
      ">"+
      "<font face=sans-serif><td>";

    TableColumnModel tcm = faHeader.getColumnModel();
    TableColumn tc;

    if ( 0 == iCharWidth)
    {
      FontMetrics aFontMetrics =
         faHeader.getFontMetrics(
           model.getTreeFont()
          );
      iCharWidth= aFontMetrics.charWidth('0');
    }

    for (int i=0; i < maColLabels.length; i++)
    {

      // a renderer of its own for each column
      AM_MultiLineHeaderRenderer localHeaderRenderer
         = new AM_MultiLineHeaderRenderer(maFont,maForeground,maBackground);
      // Each renderer gets the same fixed cell height.
      localHeaderRenderer.setFixedCellHeight(maFixedCellHeight);


      // column width calculation
      // extend the column width for #1 by the fudge.
      int iWidth = (aiColWidths[i] * iCharWidth) +
                (( i==0) ? iFudge:0);
      iTotalWidth +=iWidth;
      tc = new TableColumn(
               i,
               iWidth - 1
             );

      // only text goes into the header value
      if (
          maColLabels[i] instanceof String
        )
      {
        tc.setHeaderValue( (String) maColLabels[i]);
      }

      localHeaderRenderer.setToolTipText(
            HTMLtip +
            aColTips[i]
         );
      localHeaderRenderer.setTheHorizontalAlignment( aiJustify[i] );
      if ( maColLabels[i] instanceof AM_ImageIcon )
      {
        tc.setResizable(false);
      }
      tc.setHeaderRenderer( localHeaderRenderer );

      tcm.addColumn(tc);

    } // for the number of passed columns

    setRowWidth(iTotalWidth);

    faHeader.setPreferredSize(
      new Dimension(
        iTotalWidth,
        this.getRowHeight()
      )
    );
  }


  /**
   * headers have no label.
   *
   * @see TreeRowAs#getLabel
   */
  public AM_JLabel getLabel()
  {
    // Headers leave the label field null. That is why toString falls back to the hash form for
    // them.
    return null;
  }
  
  /**
   * the header is the component of this row.
   *
   */
  public Component getComponent()
  {
    // The header itself is the row's component.
    return ( getPatternHeader() );
  }

  //================ special for column edges =================

  public void setNewHeight(
      int maNewHeight
  ) {
    setRowHeight( maNewHeight );

    // no autoresize on header
    getPatternHeader().setPreferredSize(
      new Dimension( this.getRowWidth(), this.getRowHeight())
    );

  }

} // class TreeRowAsHeader
