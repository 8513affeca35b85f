/*
 * Holds the display state of one defined group in the context tree and renders it into a progress
 * bar for one table column. Callers push new figures through updateCounters and updateTotals, each
 * returning true only if some slot actually changed. fillProgressBar then reads the same arrays:
 * per-status node counts, group totals, over-threshold flags and thresholds. From these it sets
 * the bar's range, value, text and colour. The good and over-threshold counts in effect when the
 * bar is filled are the divisor that turns group totals into per-node averages.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.awt.Color;

import javax.swing.JProgressBar;

public class GroupSnapInCT extends ContextItemSnap
{
    // specifies different kinds of group
    public static final int CT_VMS_GROUP = 1;
    public static final int CT_WNT_GROUP = 2;
    
    // indices into nodeCounters
    public static final int PATH_LOST = 0;
    public static final int OVER_THRESHOLD = 1;
    public static final int GOOD_CONDITION = 2;
    public static final int NOT_CONFIGURED = 3;
    public static final int REJECTED = 4;
    
    /**
     * Sizes nodeCounters, so the five indices above are its only valid slots, and updateCounters
     * reads exactly this many entries from its argument.
     */
    public static final int NUM_COUNTERS = 5;
    
    // colors of the progress bars: over threshold / within threshold
    protected static final Color pink = new Color(255, 108, 108);
    /**
     * fillProgressBar picks between these two by the matching groupOverFlags entry, except that
     * EVENTS is always pink and ACTIVE_CPUS always yellow.
     */
    protected static final Color lightGreen = new Color(108, 255, 108);
    
    // nodeCounters[OVER_THRESHOLD] gives number of items that had at least one threshold
    //    violated
    // nodeCounters[GOOD_CONDITION] records the number of items that had no thresholds violated
    private int[] nodeCounters = new int[NUM_COUNTERS];
    
    // groupTotals refers to the group as a whole 
    private int[] groupTotals = new int[24];
    
    // if any validity interval is over-threshold group property may have that property 
    //      "Over-Thresholded"
    private boolean[] groupOverFlags = new boolean[24];

    // definition of group thresholds for each of the numbers 
    private int[] groupThresholds = new int[24];

    // accessors
    public int getCounter(int faKind)
    {
        // faKind must be one of the five counter indices; any other value throws
        // ArrayIndexOutOfBoundsException.
        return nodeCounters[faKind];
    }
    
    /**
     * The three group arrays hold 24 slots each, so faKind must lie in 0 to 23; fillProgressBar
     * shows which slot feeds which column, for example slot 0 for CPU and slots 22 and 23 for
     * active CPUs.
     */
    public int getGroupTotal(int faKind)
    {
        return groupTotals[faKind];
    }
    
    
    public boolean getGroupOverFlag(int faKind)
    {
        return groupOverFlags[faKind];
    }
    
    public int getGroupThreshold(int faKind)
    {
        return groupThresholds[faKind];
    }
    
    /**
     * Expected to be CT_VMS_GROUP or CT_WNT_GROUP; setCounters treats any other value like
     * CT_WNT_GROUP.
     */
    public int zGroupKind;     // VMS or NT 
    public String aGroupNameProper;
    

    /**
     * Only kind and name are stored; all counters, totals, flags and thresholds start at zero or
     * false, so fillProgressBar shows empty bars until the first counter update.
     */
    public GroupSnapInCT(int mzGroupKind, String maGroupName)
    {
        super();
        
        zGroupKind = mzGroupKind;
        aGroupNameProper = maGroupName;
    }
    
    // icon shared by all defined groups
    static AM_ImageIcon kaDefinedGroupIcon = 
        new AM_ImageIcon(AnalyzerConstants.GROUP);

    public AM_ImageIcon getItemIcon()
    {
        // Every group returns the same shared icon instance.
        return kaDefinedGroupIcon;
    }

    public String getItemName()
    {
        return aGroupNameProper;
    }
    
    /**
     * Returns 1 for a VMS group and 0 for an NT group or an unknown kind; it reads only zGroupKind
     * and changes no state.
     */
    protected int setCounters()
    {
        int result = 0;
        switch (zGroupKind)
        {
            case (CT_VMS_GROUP) :
                result = 1;
                break;
                
            case (CT_WNT_GROUP) :
                result = 0;
                break;
            
        }
        return result;
    }
    
    // returns total counters 
    public int getTotalCounters()
    {
        // Sums every status slot, including path-lost, not-configured and rejected items, whereas
        // fillProgressBar divides only by good plus over-threshold; counters {1,2,3,4,0} give 10
        // here but a divisor of 5 there.
        int countersSum = 0;
        for ( int ii = 0; ii < nodeCounters.length; ii++ )
        {
            countersSum +=  nodeCounters[ii];
        }
        return countersSum;
    }
    

    // update counters, return true if anything changed
    public boolean updateCounters(int[] factualCounters)
    {
        // factualCounters needs at least NUM_COUNTERS entries and extra ones are ignored; a
        // shorter array throws partway, after the earlier slots have already been overwritten.
        boolean result = false;
        for ( int ii = 0; ii < nodeCounters.length; ii++ )
        {
            if (nodeCounters[ii] != factualCounters[ii])
            {
                nodeCounters[ii] = factualCounters[ii];
                result = true;
            }
        }
        return result;
    }
    
    
    // update totals, flags and thresholds, return true if anything changed
    public boolean updateTotals(int[] fTotals, boolean[] fOverFlags, 
        int[] fThresholds)
    {
        // All three loops run in full even after a change is found, so every array is brought up
        // to date; each argument needs at least 24 entries, and a short one throws after earlier
        // slots were overwritten.
        boolean result = false;

        for ( int ii = 0; ii < groupTotals.length; ii++ )
        {
            if (groupTotals[ii] != fTotals[ii])
            {
                groupTotals[ii] = fTotals[ii];
                result = true;
            }
        }

        for ( int ii = 0; ii < groupOverFlags.length; ii++ )
        {
            if (groupOverFlags[ii] != fOverFlags[ii])
            {
                groupOverFlags[ii] = fOverFlags[ii];
                result = true;
            }
        }

        for ( int ii = 0; ii < groupThresholds.length; ii++ )
        {
            if (groupThresholds[ii] != fThresholds[ii])
            {
                groupThresholds[ii] = fThresholds[ii];
                result = true;
            }
        }
        
        return result;
    }
    
    public void fillProgressBar(JProgressBar faBar, TemplateGraphedItemInCT maTemplate,
        int mzNaturalCol)
    {
        // Only good and over-threshold nodes count as live; this is the divisor for the per-node
        // averages below.
        int numLiveNodes = nodeCounters[GOOD_CONDITION] + nodeCounters[OVER_THRESHOLD];
        
        // at very first have all progress bars in default condition
        faBar.setMinimum(0);
        // Resetting the range here keeps a maximum set by an earlier call for PFLTS, PFWCOM, BIO,
        // DIO, CPUQS or EVENTS from carrying over to a column that assumes 0 to 100.
        faBar.setMaximum(100);
        faBar.setStringPainted(true);
        
        // With no live nodes every column gets an empty bar, which also keeps the divisions below
        // from dividing by zero.
        if ( 0 == numLiveNodes)
        {
            faBar.setValue(0);
            faBar.setString("");
            return;
        }
        
        // Maps the table's natural column number to the column kind that decides which slots feed
        // the bar.
        ContextTreeColumn column = ContextTreeTableModel.contextTreeColumnForColumn(mzNaturalCol);

        switch(column)
        {
           case ACTIVE_CPUS:   // cpu activation
                {
                    
                    // Slots 22 and 23 are shown as group sums, not averaged per node.
                    int iActive = groupTotals[22];
                    int iPotential = groupTotals[23];

                    // A zero potential shows dashes in place of the denominator; otherwise the bar
                    // is empty when active equals potential and full when they differ, so 3/4
                    // fills it and 4/4 empties it.
                    if ( 0 == iPotential )
                    {
                        // use string to display real numbers
                        faBar.setString(iActive + "/--");

                        // reset progress bar
                        faBar.setValue(0);
                    }
                    else
                    {
                        // use string to display real numbers
                        faBar.setString(iActive + "/" + iPotential);
                        
                        // reset Progress bar
                        faBar.setValue( ( iActive == iPotential) ? 0 : 100 );
                    }
                    
                    faBar.setForeground(Color.YELLOW);

                }
                break;
            case CPU:   // CPU utilization
                {
                    // Integer division truncates the per-node average, so 250 over 3 live nodes
                    // shows 83; an average above 100 is clamped by the bar's model while the text
                    // still shows the full figure.
                    faBar.setValue( groupTotals[0] / numLiveNodes  );
                    
                    faBar.setString( Integer.toString( groupTotals[0]/ 
                        numLiveNodes) );
                    
                    faBar.setForeground(groupOverFlags[0] ? pink : lightGreen);
                }
                break;
            case MEM:  // Memory utilization
                {
                    faBar.setValue( groupTotals[1] / numLiveNodes  );
                    
                    faBar.setString( Integer.toString( groupTotals[1]/ 
                        numLiveNodes) );
                    
                    faBar.setForeground(
                        groupOverFlags[1] ? pink : lightGreen);
                }
                break;
                
            case PFLTS:
                {
                    // Slots 2 and 3 are both averaged per node for the text, but only slot 2
                    // drives the bar's value.
                    String sPFTop =  Integer.toString( 
                        groupTotals[2]/ numLiveNodes);
                    String sPFBottom =  Integer.toString( 
                        groupTotals[3]/ numLiveNodes);

                    // The maximum is slot 2's threshold plus 20 percent, divided per node:
                    // threshold 500 with 3 live nodes gives (500 + 100) / 3 = 200, so the
                    // threshold sits at about five sixths of the bar.
                    faBar.setMaximum( (groupThresholds[2] + 
                        groupThresholds[2] * 20 / 100 ) / numLiveNodes);

                    faBar.setString(sPFTop + "/" + sPFBottom);
                    faBar.setValue(groupTotals[2] / numLiveNodes);

                    // Either flag 2 or flag 3 turns the bar pink.
                    faBar.setForeground(groupOverFlags[2] ||
                        groupOverFlags[3] ? pink : lightGreen);
                }
                break;

            case PFWCOM:   // Page fault write & COM
                {
                    // Unlike the usage columns, these two counts are not averaged per node, and
                    // the range is simply the sum of their two thresholds.
                    int iPFWCount = groupTotals[12];
                    int iCOMCount = groupTotals[13];

                    String sPFWTop =  Integer.toString( iPFWCount );

                    String sCOMBottom =  Integer.toString( iCOMCount );

                    faBar.setMaximum( 
                        groupThresholds[12] + 
                            groupThresholds[13]);

                    faBar.setString(sPFWTop + "/" + sCOMBottom);
                    faBar.setValue(iPFWCount + iCOMCount );

                    faBar.setForeground(groupOverFlags[12] ||
                        groupOverFlags[13] ? pink : lightGreen);
                }
                break;

            case BIO:   // BIO activity
                {
                    // Same 20 percent headroom as PFLTS, here on slot 10; a threshold below 5 gets
                    // no headroom because 4 * 20 / 100 truncates to 0.
                    faBar.setMaximum( (groupThresholds[10] + 
                        groupThresholds[10] * 20 / 100 ) / numLiveNodes );
                        
                    faBar.setValue( groupTotals[10] / numLiveNodes );

                    faBar.setString( 
                        Integer.toString( groupTotals[10]/ numLiveNodes) );
                    
                    faBar.setForeground(groupOverFlags[10] ? pink : lightGreen);
                }
                break;
            case DIO:   // DIO activity
                {
                    // Mirrors BIO, using slot 11 for the threshold, total and flag.
                    faBar.setMaximum( (groupThresholds[11] + 
                        groupThresholds[11] * 20 / 100 ) / numLiveNodes );
                        
                    faBar.setValue( groupTotals[11] / numLiveNodes );

                    faBar.setString( 
                        Integer.toString( groupTotals[11]/ numLiveNodes) );
                    
                    faBar.setForeground(groupOverFlags[11] ? pink : lightGreen);
                }
                break;
                
            case CPUQS:  // CPU queue
                {
                    // The range adds the thresholds of slots 14, 15 and 18, but only slot 18's
                    // total is shown, unaveraged, and only flag 18 sets the colour.
                    faBar.setMaximum( 
                        groupThresholds[14] + 
                        groupThresholds[15] +
                        groupThresholds[18] );
                        
                    faBar.setValue( groupTotals[18] );

                    faBar.setString( 
                        Integer.toString( groupTotals[18]) );
                    
                    faBar.setForeground(groupOverFlags[18] ? 
                        pink : lightGreen);
                }
                break;
                
            case EVENTS:     // Events
                {
                    // With a fixed range of ten, any total above 10 shows a full bar.
                    faBar.setMaximum( 10 );

                    faBar.setValue( groupTotals[19] );
                    faBar.setString( 
                        Integer.toString( groupTotals[19]) );
                    faBar.setForeground(pink);
                }
                break;

            case PROC_CT:        // Process count
                {
                    
                    String sTop =  Integer.toString( groupTotals[20]); 
                    
                    String sBottom =  Integer.toString( 
                        groupTotals[21]);

                    int iPercentage = 0;
                    
                    // A zero or negative denominator leaves the percentage at 0; adding half the
                    // denominator rounds to the nearest whole percent.
                    if (groupTotals[21] > 0)
                    {
                        // For example, 30 of 40 gives (3000 + 20) / 40 = 75.
                        iPercentage = (groupTotals[20] * 100 + groupTotals[21] / 2) / 
                            groupTotals[21];
                    }

                    faBar.setString(sTop + "/" + sBottom);
                    faBar.setValue( iPercentage );
                    
                    faBar.setForeground(groupOverFlags[20] ? 
                        pink : lightGreen);
                }
                break;

        // any unexpected kind of column gets an empty bar
        default:
            // Columns without a case here get an empty bar while keeping the default 0 to 100
            // range.
            faBar.setValue(0);
            faBar.setString("");
            break;
        }

    }
}
