/*
 * Renders a JTable header cell as a JList of its text lines: each render splits the header value
 * at line breaks, loads the pieces as list rows, then returns this same component. The
 * constructors set header colors and border, and the three-argument one also fixes the font and
 * centers rows through the list's cell renderer.
 */
package com.evnolia.am.lib.gui.custom;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/* Table header renderer that shows each line of the header value
   as a separate list row.
*/

public class AM_MultiLineHeaderRenderer
  extends JList
  implements TableCellRenderer
{
   private  Font font       = null;
   private int alignment;

   public  AM_MultiLineHeaderRenderer()
   {
      setOpaque(true);
      setForeground( UIManager.getColor("TableHeader.foreground") );
      setBackground( UIManager.getColor("TableHeader.background") );
      setBorder( UIManager.getBorder("TableHeader.cellBorder") );
   }

   public  AM_MultiLineHeaderRenderer(Font zFont,Color zFore, Color zBack)
   {
      setOpaque(true);
      setForeground( zFore );
      setBackground( zBack );
      setBorder( UIManager.getBorder("TableHeader.cellBorder") );
      // The default list cell renderer is used as a JLabel, so the font and alignment set here
      // apply to every row.
      ListCellRenderer zRend= getCellRenderer();
      ((JLabel)zRend).setFont(zFont);
      font = zFont;
      ((JLabel)zRend).setHorizontalAlignment(SwingConstants.CENTER);
      setCellRenderer(zRend);
   }
   public void setTheHorizontalAlignment(int zHoriz)
   {
      ListCellRenderer zRend= getCellRenderer();
      ((JLabel)zRend).setHorizontalAlignment(zHoriz);
      setCellRenderer(zRend);
   }

   public Component getTableCellRendererComponent(
                                                  JTable table, Object value, boolean isSelected,
                                                  boolean hasFocus, int row, int column)
   {
     // Reapplies the stored font on every render; with the no-argument constructor it stays null.
     setFont(font);
      // split the header value into lines
      String str = (value == null) ? "" : ((value).toString());
      BufferedReader br = new BufferedReader(new StringReader(str));
      String line;
      Vector v = new Vector();
      try {
         while ((line = br.readLine()) != null)
            v.addElement(line);
      }
      catch (IOException ex)
      {ex.printStackTrace();}
      setListData(v);
      return this;
   }

}
