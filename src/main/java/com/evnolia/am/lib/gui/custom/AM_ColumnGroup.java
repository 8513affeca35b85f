/*
 * Builds one node of a tree of multi-level JTable header groups, each holding a label, an optional
 * icon, a renderer, and children that are table columns or nested groups. getColumnGroups searches
 * the tree depth-first for the chain of groups leading to a column. getSize derives a group's
 * header cell size from its renderer and its children's widths. setColumnMargin pushes one margin
 * value down the whole subtree so those widths stay consistent.
 */
package com.evnolia.am.lib.gui.custom;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

//
// JTable multiple column grouping
//

public class AM_ColumnGroup
{
    /**
     * Never null once constructed, since setHeaderRenderer ignores null and the constructor
     * substitutes a default.
     */
    protected TableCellRenderer renderer;
    /**
     * Children in insertion order, either TableColumn or AM_ColumnGroup; getSize casts anything
     * that is not a TableColumn to a group.
     */
    protected Vector v;
    protected String text;
    protected Icon icon;
    /**
     * Added once per direct TableColumn child when summing width in getSize.
     */
    protected int margin = 0;

    public AM_ColumnGroup( String text )
    {
        this( null, null, text );
    }

    public AM_ColumnGroup( Icon icon,
                           String text )
    {
        this( null, icon, text );
    }

    public AM_ColumnGroup( TableCellRenderer renderer,
                           Icon icon,
                           String text )
    {
        if ( renderer == null )
        {
            // Takes colors and font from the table's header at render time and centers the group
            // text, so group cells match ordinary header cells.
            this.renderer = new DefaultTableCellRenderer()
            {
                public Component getTableCellRendererComponent(
                    JTable table,
                    Object value,
                    boolean isSelected,
                    boolean hasFocus,
                    int row,
                    int column )
                {
                    JTableHeader header = table.getTableHeader();
                    if ( header != null )
                    {
                        setForeground( header.getForeground() );
                        setBackground( header.getBackground() );
                        setFont( header.getFont() );
                    }
                    setHorizontalAlignment( SwingConstants.CENTER );
                    setText( ( value == null ) ?
                             "" : value.toString() );
                    if ( AM_ColumnGroup.this.icon != null )
                    {
                        setIcon( AM_ColumnGroup.this.icon );
                    }
                    setBorder( UIManager.getBorder( "TableHeader.cellBorder" ) );
                    return this;
                }
            };
        }
        else
        {
            this.renderer = renderer;
        }

        this.text = text;
        this.icon = icon;
        this.v = new Vector();
    }

    public void add( Object obj )
    {
        if ( obj == null )
        {
            return;
        }
        v.addElement( obj );
    }

    /**
     * Returns the path from this group down to the group that directly holds c, or null. For outer
     * G holding H holding c: G adds itself to the empty vector, does not hold c, passes the clone
     * [G] to H, and H adds itself and returns [G, H].
     */
    public Vector getColumnGroups( TableColumn c,
                                   Vector groups )
    {
        groups.addElement( this );
        if ( v.contains( c ) )
        {
            return groups;
        }

        Enumeration elements = v.elements();

        while ( elements.hasMoreElements() )
        {
            Object obj = elements.nextElement();
            if ( obj instanceof AM_ColumnGroup )
            {
                Vector groups2 =
                    ( ( (AM_ColumnGroup) obj ).getColumnGroups( c, (Vector) groups.clone() ) );
                if ( groups2 != null )
                {
                    return groups2;
                }
            }
        }
        return null;
    }

    public TableCellRenderer getHeaderRenderer()
    {
        return renderer;
    }

    public void setHeaderRenderer( TableCellRenderer renderer )
    {
        if ( renderer != null )
        {
            this.renderer = renderer;
        }
    }

    public Object getHeaderValue( )
    {
        return text;
    }

    public Dimension getSize( JTable table )
    {
        // Row and column are -1 because a group label is no real cell; only the height comes from
        // the renderer.
        Component comp = renderer.getTableCellRendererComponent( table,
            getHeaderValue(),
            false, false, -1, -1 );

        int height = comp.getPreferredSize().height;
        int width = 0;
        Enumeration elements = v.elements();
        while ( elements.hasMoreElements() )
        {
            Object obj = elements.nextElement();
            if ( obj instanceof TableColumn )
            {
                TableColumn aColumn = (TableColumn) obj;
                // With columns 50 and 70 wide and margin 1, the width is 51 + 71 = 122.
                width += aColumn.getWidth() + margin;
            }
            else
            {
                // A nested group contributes its own summed width, including its columns' margins.
                width
                    += ( ( (AM_ColumnGroup) obj ).getSize( table ).width );
            }
        }
        return new Dimension( width, height );
    }

    public void setColumnMargin( int mgn )
    {
        margin = mgn;
        Enumeration elements = v.elements();
        while ( elements.hasMoreElements() )
        {
            Object obj = elements.nextElement();
            if ( obj instanceof AM_ColumnGroup )
            {
                ( (AM_ColumnGroup) obj ).setColumnMargin( mgn );
            }
        }
    }

    /**
     * Has effect only when the renderer is a JComponent, as the default one is.
     */
    public void setToolTipText( String tip )
    {
        if ( renderer instanceof JComponent )
        {
            ( (JComponent) renderer ).setToolTipText( tip );
        }
    }

}
