/*
 * Supplies the fixed column layout for the Cluster tree's header row: content, widths,
 * justifications and tooltips are held in ten-entry arrays where each position is one column. The
 * pattern table, header, row size and ready flag are all static, so every VMSClusterTreeHeader
 * shares one layout. Only the first constructor call builds it through setupPattern; later
 * instances reuse it.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class VMSClusterTreeHeader extends TreeRowAsHeader
{
    /**
     * First column holds the cluster image and the other nine hold column titles; all four arrays
     * must keep the same length and column order.
     */
    private static Object[] kvRowContent = {
        VMSCluTabUtil.getImageByIndex (AnalyzerConstants.CLUSTER),
        "SCS Name",
        "SCSID",
        "CSID",
        "Votes ",
        "Expect ",
        "Quorum ",
        "LckDirWt ",
        "Status",
        "Transition Time"
        };

    /**
     * The name column's width is 0 while the other widths range from 6 to 18.
     */
    private static int[] kvColumnWidths = {
        0,   //name
        11,  //SCS name
        6,   //SCSID 
        6,   //CSID 
        8,   //Votes
        9,   //Expect
        9,   //Quorum
        11,  //LckDirWt 
        11,  //Status
        18   //Transition Time
        };

    private static int[] kvColumnJustifications = {
        2,        //name
        2,        //SCS name
        2,        //SCSID 
        2,        //CSID 
        4,        //Votes
        4,        //Expect
        4,        //Quorum
        4,        //LckDirWt 
        0,        //Status
        2         //Transition Time
        };
         
    
    /**
     * Tooltip text includes inline markup such as p and tt tags and is passed in column order with
     * the other arrays.
     */
    private static String[] kvColumnTips = {
        /*cluster summary*/      "cluster summary",
        /*scsnode*/              "System Communications Services (SCS) name<p> for the node (system parameter <tt>SCSNODE</tt>).",
        /*scsystemid*/           "SCS identification for the node<p> (system parameter <tt>SCSYSTEMID</tt>).",
        /*csid*/                 "Cluster system identification.",
        /*votes*/                "Number of votes the member contributes.",
        /*expected votes*/       "Member's expected votes as set by the<p> <tt>EXPECTED_VOTES</tt> system parameter.",
        /*quorum*/               "Number of votes that must be present for the<p> cluster to function and permit user activity.",
        /*lckdirwt*/             "Lock manager distributed directory weight as<p> determined by the " +
                                      "<tt>LCKDIRWT</tt> system parameter.", 
        /*status*/               "Current cluster member status: <tt>MEMBER</tt>, <tt>UNKNOWN</tt>, or<p> " +
          		                   "<tt>BRK_NON</tt> (break nonmember).",
        /*transition time*/      "Time cluster member had last transition."
        };


    /**
     * The row size is static, so a change made through setRowWidth or setRowHeight affects every
     * cluster header, not just the caller.
     */
    private static int kaRowWidth = 0; //static: shared by all cluster headers
    private static int kaRowHeight = 16;
    private static JTable kaPatternTable = new JTable();
    private static JTableHeader kaPatternHeader = new JTableHeader();
    private static boolean kaPatternIsReady = false;
    
    
    public int getRowWidth ()
    {
        return kaRowWidth;
    }
    
    protected void setRowWidth (int maRW)
    {
        kaRowWidth = maRW;
    }
    
    public int getRowHeight ()
    {
        return kaRowHeight;
    }
    
    protected void setRowHeight (int maRH)
    {
        kaRowHeight = maRH;
    }

    /**
     * Returns the shared static table and header, so all instances draw from one pattern.
     */
    protected JTable getPatternTable ()
    {
        return kaPatternTable;
    }
    
    protected JTableHeader getPatternHeader ()
    {
        return kaPatternHeader;
    }

    
    public VMSClusterTreeHeader (VMSClusterTreeModel maModel)
    {
        super (maModel);
        
        // The static flag makes only the first header build the pattern; every later one skips
        // setup and uses the shared result.
        if (!kaPatternIsReady)
        {
            setupPattern (
                    kvRowContent, 
                    kvColumnWidths, 
                    26, 
                    kvColumnJustifications,
                    kvColumnTips,
                    null, 
                    null );

            // Sets the height once, during the first setup, so it is not applied again by later
            // instances.
            setNewHeight (18);
            kaPatternIsReady = true;
        }
    }
    
     
}//public class VMSClusterTreeHeader
