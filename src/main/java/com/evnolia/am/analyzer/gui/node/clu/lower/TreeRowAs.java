package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * the rows of the cluster tree.
 *
 * <ul>
 * <li>Headers {@link TreeRowAsHeader}
 * <li>labels {@link TreeRowAsLabel}
 * <li>data rows {@link TreeRowAsData}
 * </ul>
 *
 * <p>
 * May be <em>containers</em> for the detail-rows they control.
 * See {@link #suspendChildDataCollection}.
 *
 */
public abstract class TreeRowAs
  extends DefaultMutableTreeNode
  implements  IDisplayForTreeRow
{

  /**
   * Stays null when a row is built with the no-argument constructor.
   */
  protected VMSClusterTreeModel model;

  /**
   * true when running on VMS.
   *
   */
  protected static final boolean bIsVMS =
                                  PlatformAttributes.OS_IsVMS();


  
  /**
   * True only after a data-row constructor runs; the default is false. dismissThisRow sets it back
   * to false.
   */
  protected boolean zRowIsViable; // false once the row has been dismissed

  // label shown for this row

  protected AM_JLabel label;

  
  //============================ ctors ==========================================

  /**
   * default for uninitialized model.
   */
  public TreeRowAs()
  {
    // do nothing
  }
  
  /**
   * see {@link TreeRowAsHeader}s
   *
   */
  public TreeRowAs(VMSClusterTreeModel model)
  {
    this.model = model;
  }


  //========================== IDisplayForTreeRow ==================================
  
  public void setText(String text)
  {
    // Needs label to be set by a subclass constructor. Headers never set it.
    label.setText(text);
  }

  /**
   * for error message
   *
   */
  public void setErrorText(String text)
  {
    label.setText(text);
    // The red stays until something resets the foreground, such as TreeRowAsData.updated().
    label.setForeground(Color.red);
  }

  
  /**
   * Overridden by TreeRowAsHeader, since it does not use AM_JLabel.
   *
   */
  public AM_JLabel getLabel()
  {
    return label;
  }

  /**
   * Overridden by TreeRowAsHeader, since it does not use AM_JLabel.
   *
   */
  public Component getComponent()
  {
    return label;
  }

  /**
   * Shows a data retrieval error (change code 5003) in the label, on the event thread, since the
   * change may arrive on another thread.
   */
  protected void showRetrievalError(Object maErrorText)
  {
    final String sErrorText = "Error retrieving data - " + maErrorText;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        label.setText(sErrorText);
      }
    });
  }

  /**
   * the label's description, or a placeholder when there is no label.
   *
   */
  public String toString() {
    if ( label == null )
    {
      // Fallback for rows without a label, such as headers, so each still prints a distinct name.
      return( "TreeRowAs-"+ this.hashCode());
    }
    else
    {
      return( label.toString() );
    }
  }


  /**
   * Does nothing here; sub classes may react to expand/collapse.
   *
   * @param mzIsExpanding is Expand (vs Collapse) pressed
   * @param maPath path of the row
   */
   public void doTreeChange(boolean mzIsExpanding, TreePath maPath) {}

  /**
   * OVERRIDE for port rows.
   *
   */
  protected boolean rowIsPort()
  {
    return false;
  }

  /**
   * defines if row is a detail (data) row.
   *
   */
  protected abstract boolean rowIsDetail();


  /**
   * OVERRIDE to return proxy if any, elsewhere null to skip
   *
   */
  protected ContentProxy getNodeProxy()
  {
    return null;
  }

  /**
   * Zero unless a port row overrides it. getPathBlockForPortRow reads it through getSCASumRow.
   */
  protected int getPathBlock()
  {
    return 0;
  }

  /**
   * asks the CluMan row of this row.
   *
   * @exception NullPointerException if no ancestor is a CluMan row
   */
  public String getLocalNodeNameForRow()
  {
    return getCluManRow().getLocalNodeNameForRow();
  }

  /**
   * asks the port row of this row.
   *
   * @exception NullPointerException if no ancestor is a port row
   */
  public String getRemoteNodeNameForRow()
  {
    return getSCASumRow().getRemoteNodeNameForRow();
  }

  public String getTipLabelForRow()
  {
    return "<no tip label>";
  }

  /**
   * Expect to be only called by getCluManRow and getSCASumRow
   *
   * @return a TreeRowAsData or null if none in ancestry
   */  
  private TreeRowAsData getNearestDataAncestor()
  {
    TreeRowAsData faDataParent = null;
    TreeNode faSomeParent = this.getParent();
    // Stops at the first data row above, whatever its kind, or at the root where getParent is
    // null.
    while (( null != faSomeParent )&&( null == faDataParent ))
    {
      if ( faSomeParent instanceof TreeRowAsData )
      {
        faDataParent = (TreeRowAsData)faSomeParent;
      }
      else
      {
        faSomeParent = faSomeParent.getParent();
      }
    }
    return faDataParent;   // will be null if none found
  }
  
  /**
   * Returns self if this is a CluManTreeNode
   *     or asks the nearest data row above.
   * 
   *   @exception NullPointerException if can't find data row
   */
  public CluManTreeNode getCluManRow()
  {
    if ( this instanceof CluManTreeNode )
    {
      return (CluManTreeNode)this;
    }
    else
    {
      TreeRowAsData faAncestor = this.getNearestDataAncestor();
      if ( null == faAncestor )
      {
        throw new NullPointerException("no ancestor is a CluMan row");
      }
      else
      {
        // Recurses from that ancestor, so the search climbs data row by data row. It ends at a
        // CluManTreeNode or throws at the top.
        return faAncestor.getCluManRow();
      }
    }
  }
  
  /**
   * Returns self if this is a SCASumTreeNode
   *     or asks the nearest data row above.
   * 
   *   @exception NullPointerException  if can't find SCASumRow
   */
  public SCASumTreeNode getSCASumRow()
  {
    if ( this instanceof SCASumTreeNode )
    {
      return (SCASumTreeNode)this;
    }
    else
    {
      TreeRowAsData faAncestor = this.getNearestDataAncestor();
      if ( null == faAncestor )
      {
        throw new NullPointerException("no ancestor is a port row");
      }
      else
      {
        // Same climb as getCluManRow, looking for an SCASumTreeNode.
        return faAncestor.getSCASumRow();
      }
    }
  }
  
  /**
   *   @return the ContentProxy of the CluMan row
   *   @exception NullPointerException  if no ancestor is a CluMan row
   */
  public ContentProxy getNodeProxyForCluManRow()
  {
    return getCluManRow().getNodeProxy();
  }

  /**
   * getSCASumRow().getPathBlock()
   */
  public int getPathBlockForPortRow()
  {
    return getSCASumRow().getPathBlock();
  }

  public void dismissThisRow()
  {
    zRowIsViable = false;
  }

  /**
   * tell all children they are stopping:
   * program controllers are suspended, data rows are greyed.
   *
   * @see #resumeChildDataCollection
   */
  public void suspendChildDataCollection()
  {

    // Only direct children are visited; grandchildren are not suspended or greyed. A child that is
    // both a controller and a data row gets both treatments.
    Enumeration e = this.children();
    while (e.hasMoreElements()) {
      DefaultMutableTreeNode node =
             (DefaultMutableTreeNode) e.nextElement();
      
      if (node instanceof IProgramController) 
      {
        ((IProgramController) node).suspendProgram();
      }
      
      if (node instanceof TreeRowAsData) 
      {
        ((TreeRowAsData)node).getLabel().setForeground( Color.lightGray );
      }
    }
  }

  /**
   * tell all children that are program controllers to resume.
   *
   * @see #suspendChildDataCollection
   */
  public void resumeChildDataCollection()
  {

    // Colors are not restored here. Only program controllers are touched.
    Enumeration e = this.children();
    while (e.hasMoreElements()) {
      DefaultMutableTreeNode node =
             (DefaultMutableTreeNode) e.nextElement();
      if (node instanceof IProgramController) 
      {
        ((IProgramController) node).resumeProgram();
      }
    }
  }

}  //class TreeRowAs
