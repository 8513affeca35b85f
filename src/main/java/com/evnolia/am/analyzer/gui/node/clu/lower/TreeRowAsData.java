package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * rows of the tree that show data.
 * holds the HTML pieces for the tool tips and greys the row when its data gets stale.
 *
 */
abstract class  TreeRowAsData
  extends TreeRowAs
{

  //============================ static members ================================

  /**
   * periodic updates without new data before the row is stale.
   *
   */
  protected static final int YELLOW_THRESHOLD = 10;

  /**
   * periodic updates without new data before the row is very stale.
   *
   */
  protected static final int RED_THRESHOLD = 50;

  /**
   * GREEN < YELLOW < RED. periodicUpdate depends on this ordering for its "<" tests.
   */
  protected static final int  GREEN =  0;

  protected static final int  YELLOW = 1;

  protected static final int  RED =    2;

  /**
   * On a 1.3 runtime the tool tip HTML gets plain text and explicit bgcolor attributes instead of
   * the entity and CSS-only colors.
   */
  private static final boolean usingJRE_1v3 =
    System.getProperty("java.version").startsWith("1.3");

  /**
   * HTML head linking the tool tip style sheet
   */
  protected static final String sHTMLheader =
    "<html><head>" +
    "<link rel=STYLESHEET TYPE=\"text/css\" HREF=\"" +
       TreeRowAsData.class.getResource("ClusterToolTips.css") + "\">" +
    "</head>";

  // plain text on JRE 1.3
  protected static final String sHTMLinifinty =
      usingJRE_1v3 ? "infinite" : "&#8734;";



  /**
   * The tag is left open on purpose. The caller appends the rest of the class name and then
   * sTableStart.
   */
  protected static final String sCluManTable =
      "<table class=cluman.";

  // JRE 1.3 gets an explicit bgcolor
  protected static final String sScaSumTable =
      "<table" +
      (usingJRE_1v3 ? " bgcolor=#408080" :"") +
      " class=scasum.";

  protected static final String sCdtSumTable =
       "<table" +
      (usingJRE_1v3 ? " bgcolor=#606030" :"") +
      " class=cdtsum.";

  protected static final String sVcSumTable =
      "<table" +
      (usingJRE_1v3 ? " bgcolor=#646464" :"") +
      " class=vcsum.";

  protected static final String sChSumTable =
      "<table" +
      (usingJRE_1v3 ? " bgcolor=#BE5F00" :"") +
      " class=chsum.";


  /**
   * Closes the opening tag started by the s...Table prefixes.
   */
  protected static final String sTableStart = ">";

  protected static final String sTableEnd = "</table>";


  /**
   * title cell over 4 cols
   */
  protected static final String sTitle4 =
    "<th class=title colspan=4>";

  /**
   * title cell over 5 cols
   */
  protected static final String sTitle5 =
    "<th class=title colspan=5>";

  /**
   * closes a title cell
   */
  protected static final String sTitleEnd =
    "</th>";



  protected static final String sRowStart =
    "<tr>";

  protected static final String sRowEnd =
    "</tr>";

  protected static final String sLabel =
    "<td class=label>";

  protected static final String sLabel2 =
    "<td class=label colspan=2>";

  protected static final String sLabel4 =
    "<td class=label colspan=4>";

  // data cell
  protected static final String sData =
    "<td class=rdata>";

  protected static final String sDataDot =
    "<td class=dot>";

  protected static final String sDataDot2 =
    "<td class=dot colspan=2>";

  protected static final String sDataLeft2 =
    "<td class=ldata colspan=2>";

  protected static final String sDataLeft3 =
    "<td class=ldata colspan=3>";

  // empty cell
  protected static final String sSkipCol =
    "<td>";

  /**
   * periodic updates since the last data update.
   */
  protected  long updateIntervalCounter = 0;

  /**
   * Moves only forward through GREEN, YELLOW, RED in periodicUpdate. updated() resets it to GREEN.
   */
  protected int currentState = GREEN;

  //========================= our own members ========================

  protected Color aNormalColor;

  protected MouseEvent aMouseEvent;
  

  //======================== ctors ===============================================

  /**
   * compare w/ {@link TreeRowAsHeader}
   *
   */
  public TreeRowAsData(VMSClusterTreeModel maModel)
  {
    super(maModel);
    
    label = new AM_JLabel();
    // This constructor takes the label's default foreground as the fresh-data color.
    aNormalColor = label.getForeground();
    // model must be non-null here, in both constructors.
    label.setFont(model.getTreeFont());
    
    zRowIsViable = true;

  }


  /**
   * @param maModel model of the tree
   * @param maNormalColor color of the label while the data is fresh
   *               (see {@link #updated}, {@link #periodicUpdate})
   */
  public TreeRowAsData(VMSClusterTreeModel maModel, Color maNormalColor)
  {
    // Assigns the model directly instead of calling super(maModel); the effect is the same.
    model = maModel;
    aNormalColor = maNormalColor;
    label = new AM_JLabel();
    label.setFont(model.getTreeFont());
    label.setForeground( maNormalColor );
    zRowIsViable = true;
  }

  /** 
   * does the label, must be overridden for complex rows.
   *
   */
  public void refreshFont()
  {
    label.setFont(model.getTreeFont());
  }

  

  /**
   * negative values are missing and give blanks.
   *
   * value is in hundredths, shown with 2 decimal places.
   */
  protected String formatRateValue(
      long value,
      int width        // width of field, w/ ".00" at least
      )
  {

    // width must be 0..12, or substring throws. For example, 12345 gives 123.45, and any negative
    // value gives width blanks.
    String spaces = "            "; // 12 spaces

    if ( value  < 0)
    {
      return spaces.substring(0, width);
    }

    return FormatDecimal.
     format( (double)value/100,
             width - 3,           // decimal point + 2 decimal places
             2
           );
  }

  
  

  /**
   * compare alphabetical on label text
   *
   */
  public int
  compareAlphabetical( TreeRowAsData otherNode )
  {

    // Case-sensitive String order, so "Z" sorts before "a". Both label texts must be non-null.
    return this.
            label.
              getText().
                compareTo(
                  otherNode.
                    getLabel().
                      getText()
                );
  }

  /**
   * index among the children of this row where newNode goes alphabetically.
   *
   */
  protected int
  findAlphabeticalPosition(TreeRowAsData newNode)
  {

    return findAlphabeticalPosition(newNode, this);

  }


  /**
   * index of the first data child of parent that sorts after newNode,
   * or the child count if none does. Sequential search.
   *
   */
  protected static int
  findAlphabeticalPosition(
      TreeRowAsData newNode,
      DefaultMutableTreeNode parent
      )
  {

    Enumeration nodes = parent.children();


    while (
      nodes.hasMoreElements()
    )
    {
      Object obj = nodes.nextElement();
      if ( obj instanceof TreeRowAsData )
      {
        TreeRowAsData treeStateNode = (TreeRowAsData) obj;

        // Strictly greater, so a new row goes after existing rows with an equal label. The
        // returned index counts all children, non-data rows included.
        if (
             treeStateNode.
              compareAlphabetical(newNode)  > 0
            )
          return ( parent.getIndex( treeStateNode ) );
      }                         // skip rows that hold no data
    }

    // otherwise at the end
    return ( parent.getChildCount());
  }  // findAlphabeticalPosition newNode

  //=========================== label updates ======================================

  /**
   * update our ToolTip to have stale data warning;
   * if too stale, dull the color.
   *
   */
  public void periodicUpdate()
  {

    // Counts every call. Yellow starts at the 11th call without data, red at the 51st.
    updateIntervalCounter ++;
    if (
        ( currentState < YELLOW )
          &&
        ( updateIntervalCounter > YELLOW_THRESHOLD )
       )
    {
      currentState = YELLOW;
      label.setForeground( Color.lightGray );


      // notify model
      model.nodeChanged( this );

    }
    else if (
        ( currentState < RED )
          &&
        ( updateIntervalCounter > RED_THRESHOLD )
       )
    {
      currentState = RED;
      label.setForeground( Color.lightGray );

      // notify model
      model.nodeChanged( this );
    }

    // Rewritten on every call once stale. For example: "not updated during the last 12 cycles."
    // updated() does not clear this tip.
    if ( GREEN != currentState )
    {
      label.setToolTipText(
        "** stale data ** - not updated during the last " +
        updateIntervalCounter +
          " cycles." 
      );
    }

  }

  /**
   * reset counter and color after new data.
   *
   */
  protected void updated()
  {
    // Resets color and state without calling model.nodeChanged.
    updateIntervalCounter = 0;
    currentState = GREEN;
    label.setForeground( aNormalColor );
  }

} // class TreeRowAsData //abstract
