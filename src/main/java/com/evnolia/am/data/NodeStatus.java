/*
 * Holds one node's status code, numeric substatus, substatus text and a hello-packet counter. The
 * status code indexes three parallel tables for background colour, text colour and state name, and
 * the substatus indexes a message table. For a VMS node, getNodeStatus recomputes good versus
 * over-threshold from the node's event flag on each call and stores the result. The setters take
 * any int unchanged.
 */
package com.evnolia.am.data;

import com.evnolia.am.data.vms.VMSNode;

/**
 * NodeStatus contains the status and sub-status info for a node.
 * There is one NodeStatus per node (<code>aNode</code>).
 */
public class NodeStatus {
    public static final int NODE_STATUS_ILLEGAL_STATE = 0;
    public static final int NODE_STATUS_PATHLOST_STATE = 1;
    public static final int NODE_STATUS_OVER_THRESHOLD_STATE = 2;
    public static final int NODE_STATUS_GOOD_CONDITION_STATE = 3;
    public static final int NODE_STATUS_UNCONFIGURED_STATE = 4;
    public static final int NODE_STATUS_REJECTED_STATE = 5;
    
    /**
     * Parallel tables indexed by the status constants 0 to 5, so their order must match those
     * constants; the colours are six-digit hex strings.
     */
    private static final String [] sBackgroundColors  ={"000000","404040","C80000","009000","FFFF66","B56600"};
    private static final String [] sTextColors  ={"FFFFFF","FFFFFF","FFFFFF","FFFFFF","000000","FFFFFF"};
    private static final String [] sStateNames ={ "illegal", "lost", "event", "good", "unconfigured", "rejected"};
    /**
     * These read zNodeStatus directly rather than through getNodeStatus, so the VMS event-flag
     * refresh is not applied; a status outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public final String getBackgroundColor() { return( sBackgroundColors[zNodeStatus]); }
    public final String getTextColor() { return( sTextColors[zNodeStatus]); }
    public final String getStateName() { return( sStateNames[zNodeStatus]);}

    private Node aNode;
    private VMSNode aVMSNode;
    /**
     * A new node starts unconfigured (4), so incrementHelloPacketCount counts from the start.
     */
    private int zNodeStatus = NODE_STATUS_UNCONFIGURED_STATE;
    private int zNodeSubstatus = NODE_SUBSTATUS_NULL;
    private String sNodeSubstatus = new String("");
    public static final int NODE_SUBSTATUS_NULL = 0;
    public static final int NODE_SUBSTATUS_PASSWORD_REJECT = 1;
    public static final int NODE_SUBSTATUS_CONFIG_ERROR = 2;
    public static final int NODE_SUBSTATUS_UNSUPPORTED_CONFIGURATION = 3;
    public static final int NODE_SUBSTATUS_LIBRARY_ERROR = 4;
    public static final int NODE_SUBSTATUS_UNKNOWN_ERROR = 5;
    public static final String[] sSubstatusMessages = {
    	"",
    	"Password rejected",
    	"Configuraton error",
    	"Unsupported system configuration",
    	"Data Collector program library error",
    	"Unknown error"
    };
    private short[] ziEventsThrown;
    
    /** Used to remember the number of consecutive hello packets received from
     *  the data collector while the session status is NODE_STATUS_UNCONFIGURED_STATE.
     */
    private int iHelloPacketCount = 1; // starts at 1 rather than 0
	
    public NodeStatus( Node maNode ) {
    	this.aNode = maNode;
    	// The cast is cached once; a null aVMSNode turns off the event-flag refresh in
    	// getNodeStatus.
    	if(aNode instanceof VMSNode) { 
    		this.aVMSNode = (VMSNode)(this.aNode);
    	} else { 
    		this.aVMSNode = null; 
    	}
    }
    
    /**
     * Sets status first, then substatus.
     */
    public void setNodeStatus( int maNodeStatus, int maNodeSubstatus ) {
    	setNodeStatus( maNodeStatus );
    	setNodeSubstatus( maNodeSubstatus );
    }
    public void setNodeStatus( int maNodeStatus ) {
    	this.zNodeStatus = maNodeStatus;
    }
    public void setNodeSubstatus( int maNodeSubstatus ) {
    	this.zNodeSubstatus = maNodeSubstatus;
    }
    
    /**
     * The text stored here is replaced by the table message the next time getStatusTooltip runs.
     */
    public void setNodeSubstatus( String msNodeSubstatus ) {
    	this.sNodeSubstatus = msNodeSubstatus;
    }
    
    public int getNodeStatus( ) {
    	// For VMS, the good/event state is refreshed from the node's event flag.
    	if ( aVMSNode != null) {
    		switch( this.zNodeStatus ) {
    		case NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE:
    		case NodeStatus.NODE_STATUS_OVER_THRESHOLD_STATE:  
    			// Example: stored GOOD with the event flag true becomes OVER_THRESHOLD and stays
    			// stored until a later call sees the flag false.
    			if ( aVMSNode.getEventFlag() ) {
    				zNodeStatus = NodeStatus.NODE_STATUS_OVER_THRESHOLD_STATE;
    			} else {
    				zNodeStatus = NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE;
    			}
    			break;
    		default: // other states are left unchanged
    			break;
    		}
    	}
    	return( this.zNodeStatus );
    }
    
    public int getNodeSubstatus( ) {
    	return( this.zNodeSubstatus );
    }
    
    public String getStatusTooltip() {  
    	// Looks up the message for the numeric substatus, overwriting any text set earlier; a
    	// substatus outside 0 to 5 throws.
    	sNodeSubstatus =  sSubstatusMessages[this.zNodeSubstatus ];
    	return ( sNodeSubstatus );
    }
    
    /** Hello packet increment, only while unconfigured */
    public void incrementHelloPacketCount() {
    	// Counting starts at 1, so the first hello received while unconfigured makes it 2.
    	if ( NODE_STATUS_UNCONFIGURED_STATE == this.zNodeStatus ) {
    		iHelloPacketCount++;
    	}
    }
    
    /** Hello packet getter */
    public int getHelloPacketCount() {
    	return iHelloPacketCount;
    }

}
