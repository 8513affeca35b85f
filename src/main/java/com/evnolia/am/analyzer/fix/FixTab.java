/*
 * Defines the fix dialog's tabs and the fixes each tab offers, as constant data built when the
 * class loads. Each tab holds a title, a set of fixes and a default fix. Most sets come from
 * EnumSet.range, so which fixes a tab holds depends on the declaration order of the nested Fix
 * enum. Each Fix holds a menu name, a short phrase with its article, explanation text with HTML
 * markup, two flags, slider bounds with a step, and the FixType it carries. The nested
 * ProcLimitLevel maps two levels onto the two process-limit tabs, which differ only by the
 * pagefile quota fix.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.FixType;

import java.util.EnumSet;
import java.util.Set;

/**
 * Tab titles need not be unique: PROC_LIMIT_BASE and PROC_LIMIT_PFQ both show as "Process Limits",
 * so code that must tell tabs apart should compare the constants, not toString(). The default fix
 * of each tab below is a member of its set, but it is not always the first one: NODE uses
 * ADJUST_QUORUM and CLU_LAN_VC uses VC_SET_CHECKSUMMING, the third of its five fixes.
 */
public enum FixTab {

    // Node-level fixes
    NODE("Node",
         EnumSet.range(Fix.CRASH_NODE, Fix.ADJUST_QUORUM),
         Fix.ADJUST_QUORUM),

    /**
     * EnumSet.range includes both ends and every Fix declared between them, here DELETE_PROC,
     * EXIT_IMAGE, SUSPEND_PROC, RESUME_PROC and PROC_PRIORITY. Moving a Fix constant into or out
     * of that stretch changes this tab. Giving the ends in reverse order makes range throw
     * IllegalArgumentException during class initialization.
     */
    PROC_GEN("Process General",
             EnumSet.range(Fix.DELETE_PROC, Fix.PROC_PRIORITY),
             Fix.DELETE_PROC),
    /**
     * Holds exactly PURGE_WS and ADJUST_WS, the two Fix constants between and including the
     * bounds.
     */
    PROC_MEM("Process Memory",
             EnumSet.range(Fix.PURGE_WS, Fix.ADJUST_WS),
             Fix.PURGE_WS),

    // Process limit fixes
    PROC_LIMIT_BASE("Process Limits",
             EnumSet.range(Fix.PROC_LIMIT_DIO, Fix.PROC_LIMIT_BYT),
             Fix.PROC_LIMIT_DIO),        
    /**
     * Same title and default as PROC_LIMIT_BASE, but its range runs one constant further. It
     * therefore holds the eight base limit fixes (DIO, BIO, AST, FIL, ENQ, TQE, PRC, BYT) plus
     * PROC_LIMIT_PFQ, nine in all. PROC_LIMIT_PFQ must stay declared right after PROC_LIMIT_BYT
     * for the two tabs to differ by that one fix.
     */
    PROC_LIMIT_PFQ("Process Limits",
             EnumSet.range(Fix.PROC_LIMIT_DIO, Fix.PROC_LIMIT_PFQ),
             Fix.PROC_LIMIT_DIO),

    /**
     * TEST_PROGRAM is declared right after ADJUST_QUORUM, past the end of NODE's range, so it gets
     * its own single-fix tab built with EnumSet.of.
     */
    TEST_PROGRAM("Test Program",
             EnumSet.of(Fix.TEST_PROGRAM),
             Fix.TEST_PROGRAM),

    // PEDRIVER level fixes
    CLU_LAN_VC("Virtual Circuit",
             EnumSet.range(Fix.VC_SET_MAX_XMTWIN_SIZ, Fix.VC_SET_ECS_MAX_DELAY),
             Fix.VC_SET_CHECKSUMMING),

    // LAN channel and device level fixes
    CLU_LAN_CHAN("LAN/IP Channel",
             EnumSet.range(Fix.CH_SET_PRIORITY, Fix.CH_SET_BUFSIZ),
             Fix.CH_SET_PRIORITY),
    /**
     * Covers BUS_SET_PRIORITY, BUS_SET_BUFSIZ, BUS_START and BUS_STOP, in that declaration order.
     */
    CLU_LAN_ADAP("LAN Device",
             EnumSet.range(Fix.BUS_SET_PRIORITY, Fix.BUS_STOP),
             Fix.BUS_SET_PRIORITY),
             
    // IP Interface level fixes
    CLU_IP_INTER("IP Interface",
             EnumSet.range(Fix.IPBUS_SET_PRIORITY, Fix.IPBUS_STOP),
             Fix.IPBUS_SET_PRIORITY),


    // SCA port level fixes
    CLU_SCA_PORT("SCA Port",
             EnumSet.of(Fix.PORT_SET_PRIORITY),
             Fix.PORT_SET_PRIORITY),

    // SCA circuit level fixes
    CLU_SCA_CIRC("SCA Circuit",
             EnumSet.of(Fix.CIRC_SET_PRIORITY),
             Fix.CIRC_SET_PRIORITY),


    /**
     * Covers CANCEL_MV and CANCEL_MV_SSM, the two fixes VMSFixDiskTab switches on. The semicolon
     * after this constant ends the tab list, so a new tab goes before it.
     */
    DISK("Disk",
             EnumSet.range(Fix.CANCEL_MV, Fix.CANCEL_MV_SSM),
             Fix.CANCEL_MV);


    // Nested classes

    //**********************************************************
    //*  Name: ProcLimitLevel - enum for the different process
    //*                         limit levels
    //*                         
    //**********************************************************

    public enum ProcLimitLevel {
        /**
         * BASE selects the process-limit tab without the pagefile quota fix, and PFQ selects the
         * one with it.
         */
        BASE (FixTab.PROC_LIMIT_BASE), 
        PFQ (FixTab.PROC_LIMIT_PFQ);

        /**
         * Set once by the constructor and returned unchanged by getFixTab.
         */
        private final FixTab fixTab;

        public FixTab getFixTab () {
            return fixTab;
        }

        private ProcLimitLevel (FixTab ft) {
            this.fixTab = ft;
        }
    }


    //**********************************************************
    //*  Name: Fix - enum for the available fixes
    //*                         
    //**********************************************************

    public enum Fix {
        /**
         * Each constant passes, in order: menu name, phrase with its article, explanation markup,
         * show-slider flag, value-returned flag, then optionally minimum and maximum and a step,
         * and last the FixType. FixTab builds its sets from ranges over this order, so inserting
         * or moving a constant can silently move it into or out of a tab.
         */
        CRASH_NODE (
                "Crash Node", 
                "a crash node", 
                "Crashes the node<p>This fix will attempt to crash the node.  " +
                "A successful return status means that the connection to the" +
                " node has been severed." +
                "<div class=caution><p class=caution.header>CAUTION</p>" +
                "<p class=caution.header>Use as a last resort only!</div>",
                false, 
                false,
                FixType.CRASH_NODE),
        /**
         * Ends NODE's range; a node fix declared after it would fall outside that tab.
         */
        ADJUST_QUORUM (
                "Adjust Quorum", 
                "an adjust quorum",
                "Adjusts cluster quorum<p>This fix will cause the cluster to" +
                " recalculate the cluster quorum.  This fix will allow a cluster" +
                " that is hung because it has lost quorum to regain quorum" +
                " and resume operation.",
                false,
                false,
                FixType.ADJUST_QUORUM),

        /**
         * Sits between ADJUST_QUORUM and DELETE_PROC, so it lies outside both the NODE and
         * PROC_GEN ranges.
         */
        TEST_PROGRAM (
                "Test Program", 
                "test program",
                "Test a data collector program",
                false, 
                false,
                FixType.TEST_PROGRAM),

            
        // Process fixes
        DELETE_PROC (
                "Delete Process", 
                "a delete process",
                "Deletes the selected process<p>This fix will cause the " +
                "process to be deleted.  However, if the process is" +
                " hung because it has exhausted a process resource limit, " +
                "this fix may not" +
                " be able to delete the process.  First adjust the process" +
                " resource limit with a Process Limit fix.",
                false, 
                false,
                FixType.DELETE_PROC),
        EXIT_IMAGE (
                "Exit Image", 
                "an exit image",
                "Forces the image of the process to exit",
                false, 
                false,
                FixType.EXIT_IMAGE),
        SUSPEND_PROC (
                "Suspend Process", 
                "a suspend process",
                "Suspends the process<p>This fix is equivalent to " +
                "$ SET PROCESS/SUSPEND.",
                false, 
                false,
                FixType.SUSPEND_PROC),
        RESUME_PROC (
                "Resume Process", 
                "a resume process",
                "Resumes the process<p>This fix is equivalent to " +
                "$ SET PROCESS/RESUME.",
                false, 
                false,
                FixType.RESUME_PROC),
        /**
         * Uses the bounds constructor: slider from 0 to 31 with step 1. It closes PROC_GEN's
         * range, so a general process fix declared after it would not appear in that tab.
         */
        PROC_PRIORITY (
                "Process Priority", 
                "an adjust process priority",
                "Changes the base priority of the process",
                true, 
                true, 0, 31,
                FixType.PROC_PRIORITY),

        /**
         * No value and no slider; the six-argument constructor still fills in a minimum of 0, a
         * maximum of 1 and a step of 1.
         */
        PURGE_WS (
                "Purge WS", 
                "a purge working set",
                "Purges the working set of the process<p>This fix reduces the " +
                "working set of the process to a minimal size.",
                false, 
                false,
                FixType.PURGE_WS),
        /**
         * Shows the slider and returns a value but passes no bounds, so it gets the six-argument
         * constructor's 0 to 1 range with step 1.
         */
        ADJUST_WS (
                "Adjust WS", 
                "an adjust working set quota",
                "Adjusts the working set size of a process<p>There are two " +
                "caveats for this fix:<ul><li>This fix disables the automatic " +
                "working set adjustment for the process.<li>The adjusted working set " +
                "value cannot exceed <li>WSQUOTA for the process or WSMAX for " +
                "the system.</ul>Memory is represented in 512 byte units.",
                true, 
                true,
                FixType.ADJUST_WS),


        // Fixes for the process limits
        PROC_LIMIT_DIO (
                "Direct I/O", 
                "a Direct I/O limit adjustment",
                "Adjusts the Direct I/O count limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_DIO),
           
        /**
         * Every process limit fix from PROC_LIMIT_DIO through PROC_LIMIT_PFQ sets both flags true
         * and uses the six-argument constructor, so each reports 0 to 1 with step 1.
         */
        PROC_LIMIT_BIO (
                "Buffered I/O", 
                "a Buffered I/O limit adjustment",
                "Adjusts the Buffered I/O count limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_BIO),
           
        PROC_LIMIT_AST (
                "AST", 
                "an AST limit adjustment",
                "Adjusts the AST Queue limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_AST),
           
        PROC_LIMIT_FIL (
                "Open File", 
                "an Open File limit adjustment",
                "Adjusts the Open File limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_FIL),
           
        PROC_LIMIT_ENQ (
                "Lock", 
                "a Lock Queue limit adjustment",
                "Adjusts the Lock Queue limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_ENQ),
           
        PROC_LIMIT_TQE (
                "Timer", 
                "a Timer Queue Entry limit adjustment",
                "Adjusts the Timer Queue entry limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_TQE),
           
        PROC_LIMIT_PRC (
                "Subprocess", 
                "a Subprocess Creation limit adjustment",
                "Adjusts the Subprocess Creation limit of the process",
                true, 
                true,
                FixType.PROC_LIMIT_PRC),
           
        /**
         * Ends PROC_LIMIT_BASE's range. Anything inserted between this constant and PROC_LIMIT_PFQ
         * would join only the PFQ tab.
         */
        PROC_LIMIT_BYT (
                "I/O Byte", 
                "a Buffered I/O byte count limit adjustment",
                "Adjusts the Buffered I/O Byte limit of the process<p>The" +
                " value entered will be rounded up to the next 64 byte boundary.",
                true, 
                true,
                FixType.PROC_LIMIT_BYT),

        /**
         * The only fix in PROC_LIMIT_PFQ's range that lies outside PROC_LIMIT_BASE.
         */
        PROC_LIMIT_PFQ (
                "Pagefile Quota", 
                "a process pagefile quota adjustment",
                "Adjusts the Pagefile quota limit of the process<p>The value is " +
                "in pagelets",
                true, 
                true,
                FixType.PROC_LIMIT_PFQ),
           

        // PEDRIVER fixes
        VC_SET_MAX_XMTWIN_SIZ (
                "Max Xmt Win Size", 
                "a Set Max Transmit Window Size",
                "Adjust the Maximum Transmit Window Size for the Virtual Circuit" +
                "<p><i>This Virtual Circuit fix may not be available on all " +
                "target systems.</i>",
                true, 
                true, 8, 255,
                FixType.VC_SET_MAX_XMTWIN_SIZ),
            
        /**
         * Same bounds as the transmit window fix, 8 to 255 with step 1.
         */
        VC_SET_MAX_RCVWIN_SIZ (
                "Max Rcv Win Size", 
                "a Set Max Receive Window Size",
                "Adjust the Maximum Receive Window Size for the Virtual Circuit" +
                "<p><i>This Virtual Circuit fix may not be available on all " +
                "target systems.</i>",
                true, 
                true, 8, 255,
                FixType.VC_SET_MAX_RCVWIN_SIZ),
            
        /**
         * Default of CLU_LAN_VC. It has no explicit bounds, so its range holds just 0 and 1.
         */
        VC_SET_CHECKSUMMING (
                "Checksumming", 
                "an enable/disable Checksumming",
                "Turn Checksumming on or off for the Virtual Circuit" +
                "<p><i>This Virtual Circuit fix may not be available on all " +
                "target systems.</i>",
                true, 
                true,
                FixType.VC_SET_CHECKSUMMING),
            
        /**
         * Like checksumming, a two-valued setting with the fallback range 0 to 1.
         */
        VC_SET_COMPRESSION (
                "Compression", 
                "an enable/disable Compression",
                "Turn Compression on or off for the Virtual Circuit" +
                "<p><i>This Virtual Circuit fix may not be available on all " +
                "target systems.</i>",
                true,
                true,
                FixType.VC_SET_COMPRESSION),
            
        /**
         * The only constant using the nine-argument constructor: 0 to 3000000 in steps of 500. The
         * suggested 2000 is four steps above zero, and the maximum is 6000 steps. It ends
         * CLU_LAN_VC's range.
         */
        VC_SET_ECS_MAX_DELAY (
                "ECS Max Delay", 
                "an ECS Maximum Delay",
                "Sets a management-specified lower bound on the maximum delay " +
                "(in microseconds) an ECS member channel can have. Set a value " +
                "between 0 and 3000000. Zero disables a prior management delay setting." +
                "<p>You can use this command to override the PEdriver automatically " +
                "calculated delay thresholds to ensure that all channels " +
                "with delays less than the value supplied are included in " +
                "the VC's ECS." +
                "<p>The fix operates as follows: Whenever at least one tight " +
                "peer channel has a delay of less than the management-supplied " +
                "value, all tight peer channels with delays less than the " +
                "management-supplied value are automatically included in the " +
                "ECS. When all tight peer channels have delays equal to or " +
                "greater than the management setting, the ECS membership delay " +
                "thresholds are automatically calculated and used." +
                "<p>You must determine an appropriate value for your configuration " +
                "by experimentation. An initial value of 2000 (2 ms) to 5000 (5 ms) " +
                "is suggested." +
                "<div class=caution><p class=caution.header>CAUTION</p>By " +
                "overriding the automatic delay calculations, you can include " +
                "a channel in the ECS whose average delay is consistently " +
                "greater than 1.5 to 2 times the average delay of the fastest " +
                "channels. When this occurs, the overall VC throughput becomes " +
                "the speed of the slowest ECS member channel. An extreme example " +
                "is when the management delay permits a 10Mb/sec Ethernet channel " +
                "to be included with multiple 1Gb/sec channels. The resultant VC " +
                "throughput drops to 10Mb/sec!</div>",
                true,
                true, 0, 3000000, 500,
                FixType.VC_SET_ECS_MAX_DELAY),
            
        /**
         * The bounds -128 to 127 are the signed byte range and match the limits given in the text.
         * This constant starts CLU_LAN_CHAN's range.
         */
        CH_SET_PRIORITY (
                "Adjust Priority", 
                "a LAN Channel/IP Interface priority adjustment",
                "Sets the management priority value for the channel." +
                " The priority can be a value between -128 and +127." +
                "<p>Suggested values are:" +
                "<div class = indent>&nbsp;2 to cause channels to be preferred" +
                "<br>-2 to exclude channels</div>" +
                "<div class=caution><p class=caution.header>CAUTION</p>If" +
                " you set the priority of all channels and interfaces to -128," +
                " you will totally disable use of the LAN for cluster " +
                "communication.  This can cause the system to CLUEXIT.</div>" +
                "<div class=note><p class=note.header>NOTE</p>Starting with" +
                " OpenVMS Version 7.3-2, a channel whose priority is -128 is " +
                "not used for cluster communications. The priority of a channel" +
                " is the sum of the management priority assigned to the local" +
                " LAN device/IP Interface and the channel itself.  Therefore, you can assign any" +
                " combination of channel and LAN device/IP Interface management priority values to" +
                " achieve a total of -128.</note>",
                true, 
                true, -128, 127,
                FixType.CH_SET_PRIORITY),
            
        /**
         * Hops run from 2 to 255 with step 1.
         */
        CH_SET_HOPS (
                "Hops", 
                "a Set LAN Channel/IP Interface hops value",
                "Adjust the hops for the Channel<p>This fix changes the hops " +
                "value associated with this Channel which in turn affects " +
                "the routing of cluster traffic.",
                true, 
                true, 2, 255,
                FixType.CH_SET_HOPS),
            
        /**
         * Ends CLU_LAN_CHAN's range; 576 to 9180 is shared with the device and interface buffer
         * size fixes.
         */
        CH_SET_BUFSIZ (
                "Max Packet Size", 
                "a Set LAN Channel/IP Interface maximum packet size",
                "Set the maximum packet size for the Channel<p>This fix changes " +
                "the maximum packet size associated with this Channel which " +
                "in turn affects the routing of cluster traffic." +
                "<p><i>This LAN Channel/IP Interface fix may not be available on all target systems.</i>",
                true, 
                true, 576, 9180,
                FixType.CH_SET_BUFSIZ),
            
        /**
         * Starts CLU_LAN_ADAP's range with the same -128 to 127 bounds as the channel priority
         * fix.
         */
        BUS_SET_PRIORITY (
                "Adjust Priority", 
                "a LAN Device priority adjustment",
                "Sets the management priority value for the LAN device." +
                 " The priority can be a value between -128 and +127." +
                 "<p>Suggested values are:" +
                 "<div class = indent>&nbsp;2 to cause devices to be preferred" +
                 "<br>-2 to exclude devices</div>" +
                 "<div class=caution><p class=caution.header>CAUTION</p>If" +
                 " you set the priority of all devices and interfaces to -128," +
                 " you will totally disable use of the LAN for cluster " +
                 "communication.  This can cause the system to CLUEXIT.</div>" +
                 "<div class=note><p class=note.header>NOTE</p>Starting with" +
                 " OpenVMS Version 7.3-2, a channel whose priority is -128 is " +
                 "not used for cluster communications. The priority of a channel" +
                 " is the sum of the management priority assigned to the local" +
                 " LAN device and the channel itself.  Therefore, you can assign any" +
                 " combination of channel and LAN device management priority values to" +
                 " achieve a total of -128.</note>",
                true, 
                true, -128, 127,
                FixType.BUS_SET_PRIORITY),
            
        /**
         * Same 576 to 9180 bounds as CH_SET_BUFSIZ, declared second in the LAN device range.
         */
        BUS_SET_BUFSIZ (
              "Set Max Buffer Size", 
              "a Set LAN Device maximum packet size",
              "Set the maximum packet size for the LAN Device<p>This fix changes " +
              "the maximum packet size associated with this Channel which " +
              "in turn affects the routing of cluster traffic.",
              true, 
              true, 576, 9180,
              FixType.BUS_SET_BUFSIZ),
            
        /**
         * A plain action with both flags false, so it takes no value.
         */
        BUS_START (
                "Start LAN Device", 
                "an Enable LAN Device",
                "Starts use of this LAN Device<p>This fix enables the use " +
                "of this LAN Device for cluster traffic.",
                false, 
                false,
                FixType.BUS_START),
            
        /**
         * Ends CLU_LAN_ADAP's range; the IP interface fixes that follow belong to CLU_IP_INTER
         * instead.
         */
        BUS_STOP (
                "Stop LAN Device", 
                "a Disable LAN Device",
                "Stop use of this LAN Device<p>This fix disables the use " +
                "of this LAN Device for cluster traffic." +
                "<p><div class=caution><p class=caution.header>CAUTION</p>This " +
                "fix could result in interruption of cluster communications for " +
                "this node to the extent that it exits the cluster (ie. CLUEXIT crash)</div>",
                false, 
                false,
                FixType.BUS_STOP),

        /**************************************************
         * IP Interface fixes
         **************************************************/

        IPBUS_SET_PRIORITY (
                "Adjust Priority", 
                "an IP Interface priority adjustment",
                "Sets the management priority value for the IP Interface." +
                 " The priority can be a value between -128 and +127." +
                 "<p>Suggested values are:" +
                 "<div class = indent>&nbsp;2 to cause interfaces to be preferred" +
                 "<br>-2 to exclude interfaces</div>" +
                 "<div class=caution><p class=caution.header>CAUTION</p>If" +
                 " you set the priority of all devices and interfaces to -128," +
                 " you will totally disable use of IP for cluster " +
                 "communication.  This can cause the system to CLUEXIT.</div>" +
                 "<div class=note><p class=note.header>NOTE</p>Starting with" +
                 " OpenVMS Version 7.3-2, an interface whose priority is -128 is " +
                 "not used for cluster communications. The priority of an interface" +
                 " is the sum of the management priority assigned to the IP interface" +
                 " and the channel itself.  Therefore, you can assign any" +
                 " combination of channel and IP Interface management priority values to" +
                 " achieve a total of -128.</note>",
                true, 
                true, -128, 127,
                FixType.IPBUS_SET_PRIORITY),
            
        /**
         * Same 576 to 9180 bounds as the LAN device version.
         */
        IPBUS_SET_BUFSIZ (
              "Set Max Buffer Size", 
              "a Set IP Interface maximum packet size",
              "Set the maximum packet size for the IP Interface<p>This fix changes " +
              "the maximum packet size associated with this Channel which " +
              "in turn affects the routing of cluster traffic.",
              true, 
              true, 576, 9180,
              FixType.IPBUS_SET_BUFSIZ),
            
        /**
         * Both flags false; the start action takes no value.
         */
        IPBUS_START (
                "Start IP Interface", 
                "an Enable IP Interface",
                "Starts use of this IP Interface<p>This fix enables the use " +
                "of this IP Interface for cluster traffic.",
                false, 
                false,
                FixType.IPBUS_START),
            
        /**
         * Ends CLU_IP_INTER's range, which begins at IPBUS_SET_PRIORITY.
         */
        IPBUS_STOP (
                "Stop IP Interface", 
                "a Disable IP Interface",
                "Stop use of this IP Interface<p>This fix disables the use " +
                "of this IP Interface for cluster traffic." +
                "<p><div class=caution><p class=caution.header>CAUTION</p>This " +
                "fix could result in interruption of cluster communications for " +
                "this node to the extent that it exits the cluster (ie. CLUEXIT crash)</div>",
                false, 
                false,
                FixType.IPBUS_STOP),

        // SCA port level fixes
        PORT_SET_PRIORITY (
              "Adjust Priority", 
              "a SCA Port priority adjustment",
              "Adjust the management priority for the Port<p>This " +
              "fix changes the cost associated with this Port which in turn affects" +
              " the routing of cluster traffic.",
              true,
              true, -128, 127,
              FixType.PORT_SET_PRIORITY),

        // SCA circuit level fixes
        CIRC_SET_PRIORITY (
              "Adjust Priority", 
              "a SCA Circuit priority adjustment",
              "Adjust the management priority for the Circuit<p>This " +
              "fix changes the cost associated with this Circuit which in " +
              "turn affects the routing of cluster traffic.",
              true,
              true, -128, 127,
              FixType.CIRC_SET_PRIORITY),
            
        // Disk/MSCP fixes
        CANCEL_MV (
                "Cancel Disk MV", 
                "a cancel mount verify for disk",
                "Cancel mount verify for this disk<p>This fix attempts " +
                "to cancel mount verification for this disk and put the disk " +
                "into the mount verify timeout state.",
                false, 
                false,
                FixType.CANCEL_MV),
        /**
         * Ends DISK's range and the Fix list; the semicolon closes the constants before the
         * fields.
         */
        CANCEL_MV_SSM (
                "Cancel SSM MV", 
                "a cancel mount verify for the shadow set member",
                "Cancel mount verify for this shadow set member<p>This " +
                "fix attempts to cancel mount verification for this shadow " +
                "set member, and eject it from the shadow set.  This is " +
                "equivalent to the $ SET SHADOW/FORCE_REMOVAL command.",
                false, 
                false,
                FixType.CANCEL_MV_SSM);
    

        // Private variables
        private final String sName;
        /**
         * A phrase with its article, such as "a crash node", for use inside a sentence.
         */
        private final String sAboutToText;
        /**
         * Explanation text containing markup such as <p>, <i> and <div class=caution>.
         */
        private final String sExplanation;
        /**
         * Whether a value slider is offered for this fix.
         */
        private final boolean bShowSlider;
        /**
         * Whether the fix carries a value; set true together with bShowSlider for every constant
         * above.
         */
        private final boolean bValueReturned;
        /**
         * The three slider fields are 0, 1 and 1 unless a longer constructor supplies them; no
         * constructor checks that the minimum is at most the maximum or that the step is positive.
         */
        private final int iMinimum;
        private final int iMaximum;
        private final int iIncrement;
        /**
         * The FixType constant of the same name as this Fix, passed last to every constructor.
         */
        private final FixType fixType;

        // Accessors
        @Override
        public String toString () {
            // Returns the menu name, so string conversion shows it; name() still gives the
            // constant identifier.
            return sName;
        }

        public String getAboutToText () {
            return sAboutToText;
        }

        public String getExplanation () {
            return sExplanation;
        }

        public boolean showValueSlider () {
            return bShowSlider;
        }

        public boolean isValueReturned () {
            return bValueReturned;
        }

        public FixType getFixType() {
            return fixType;
        }

        public int getMinimumValue () {
            return iMinimum;
        }

        public int getMaximumValue() {
            return iMaximum;
        }

        public int getIncrementValue() {
            return iIncrement;
        }


        // Constructors for the slider value
        private Fix (String name, 
                     String aboutStr,
                     String expl,
                     boolean showSlider, 
                     boolean valret,
                     FixType ft) {
            this.sName = name;
            this.sAboutToText = aboutStr;
            this.sExplanation = expl;
            this.bShowSlider = showSlider;
            this.bValueReturned = valret;
            // No bounds given: the fields fall back to 0 to 1 with step 1, as for CRASH_NODE or
            // PROC_LIMIT_DIO.
            this.iMinimum = 0;
            this.iMaximum = 1;
            this.iIncrement = 1;
            this.fixType = ft;
            
        }

        /**
         * Used by fixes with explicit bounds, such as PROC_PRIORITY with 0 and 31 or CH_SET_HOPS
         * with 2 and 255.
         */
        private Fix (String name, 
                     String aboutStr,
                     String expl,
                     boolean showSlider, 
                     boolean valret, 
                     int min, int max,
                     FixType ft) {
            this.sName = name;
            this.sAboutToText = aboutStr;
            this.sExplanation = expl;
            this.bShowSlider = showSlider;
            this.bValueReturned = valret;
            this.iMinimum = min;
            this.iMaximum = max;
            // The step is fixed at 1 here; only the nine-argument form can change it.
            this.iIncrement = 1;
            this.fixType = ft;

            
        }

        /**
         * Called only by VC_SET_ECS_MAX_DELAY, with step 500.
         */
        private Fix (String name, 
                String aboutStr,
                String expl,
                boolean showSlider, 
                boolean valret, 
                int min, int max, int inc,
                FixType ft) {
           this.sName = name;
           this.sAboutToText = aboutStr;
           this.sExplanation = expl;
           this.bShowSlider = showSlider;
           this.bValueReturned = valret;
           this.iMinimum = min;
           this.iMaximum = max;
           this.iIncrement = inc;
           this.fixType = ft;

           
       }
    }

    // Private variables
    private final String sName;
    /**
     * Stored by reference and returned unchanged by getTabFixes, so every caller shares the same
     * mutable EnumSet. The set iterates in Fix declaration order.
     */
    private final Set<Fix> fixSet;
    /**
     * One of fixSet's members for every tab above.
     */
    private final Fix defaultFix;

    // Accessors
    @Override
    public String toString () {  return sName; }
    public Set<Fix> getTabFixes () {  return fixSet; }
    public Fix getDefaultFix () {  return defaultFix; }

    // Constructor
    private FixTab (String name, Set<Fix> set, Fix fix) {
        this.sName = name;
        this.fixSet = set;
        this.defaultFix = fix;
    }
}
