package com.evnolia.am.analyzer.gui.node.other;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms.other.VMSSummaryData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.UtilCalc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Summary tab for an OpenVMS node. It fills model and OS once, then refreshes uptime, memory and
 * CPU count each time its attached summary content calls periodicUpdate().
 */
class VMSNodeSummaryTab 
                extends NodeSummaryTab
                implements ContentListener {

/* begin attribute definition */

    // reference to this tab's NodeExplorer object
    private NodeExplorer aNodeExplorer;

    // reference to the VMSNode owning this tab
    private ContentProxy aNodeRef;
    // local raw reference to the VMSNode owning this tab
    protected VMSNode aRawNodeObject;

    // reference to the content provider:
    private ContentProxy aSummaryDataRef;

    // local raw reference to VMSConfigData object:
    protected VMSConfigData aConfigData;
    /**
     * True only when the constructor found the VMSNode and its config data. When false,
     * onetimeValues() shows "???" and skips the node data.
     */
    protected boolean zTabIsUsable;

    // the value labels:
    protected SummaryTextField tModel, tOS, tUptime, tMemory, tCPUs;


/* end attribute definition */


    public VMSNodeSummaryTab( 
                            NodeExplorer maNodeExplorer,
                            NodeFrame    nodeFrame) {
        super(nodeFrame); // NodeSummaryTab requirement
        

        // remember the requesting NodeExplorer:
        aNodeExplorer = maNodeExplorer;
        aNodeRef = aNodeExplorer.getNodeRef();
        aSummaryDataRef  = null;
        aRawNodeObject = null;
        aConfigData  = null;
        zTabIsUsable = false;
        // Any failure in the lookup chain is caught here and leaves zTabIsUsable false. A null
        // node or config gives a NullPointerException, and a raw object that is not a VMSNode
        // gives a ClassCastException.
        try {
            // content broker access - retrieve local raw reference to the resource node:
            aRawNodeObject = (VMSNode)
                            ContentBroker.getRawLocal(aNodeRef);

            aConfigData = aRawNodeObject.getNodeConfig().getConfData();
            zTabIsUsable = null != aConfigData;

        } catch ( NullPointerException ncp ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("VMSNodeSummaryTab.CTOR - NullPointerException");
            }
        } catch ( ClassCastException cce ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("VMSNodeSummaryTab.CTOR - ClassCastException:  "+cce);
            }
        } catch ( IllegalArgumentException cce ) {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
                System.out.println("VMSNodeSummaryTab.CTOR - IllegalArgumentException:  "+cce);
            }
        } // yrt

    } // end CTOR



    /**
     * Add the table "labels" to the table.  Must be called
     *  BEFORE calling addValues().
     */
    protected void addLabels(AM_JPanel maTable) {
        // Six labels here match the six values in addValues(). Keep the count and order the same
        // in both methods so each label lines up with its value.
        maTable.add( new SummaryTextField("Model:") );
        maTable.add( new SummaryTextField("OS Version:") );
        maTable.add( new SummaryTextField("Uptime:") );
        maTable.add( new SummaryTextField("Memory:") );
        maTable.add( new SummaryTextField("CPUs:") );
        maTable.add( new SummaryTextField("CPU Architecture:") );
    } // end addLabels()



    /**
     * Add the table values to the table.  Must be called
     *  AFTER having called addLabels().
     */
    protected void addValues(AM_JPanel maTable) {

        // instantiate labels:
        tModel = new SummaryTextField(" ");
        tOS = new SummaryTextField(" ");
        tUptime = new SummaryTextField(" ");
        tMemory = new SummaryTextField(" ");
        tCPUs = new SummaryTextField(" ");

        // lay out labels:
        maTable.add(tModel);
        maTable.add(tOS);
        maTable.add(tUptime);
        maTable.add(tMemory);
        maTable.add(tCPUs);
        // VAX is the only value that never changes:
        maTable.add(new SummaryTextField("VAX"));

    } // end addValues()


    /**
     * Fill in the values that are set once, then the resource values;
     *  shows "???" everywhere if the tab has no configuration data.
     */
    private void onetimeValues() {

        String sStr;
        if ( zTabIsUsable ) {

            // The summary data is read without a null check, so zTabIsUsable has to mean the node
            // can supply it.
            AvailManNodeSummaryData ns = aRawNodeObject.getResourceNodeSummaryData();
            tModel.setText( ns.sHWModel );
            sStr = "OpenVMS "+ns.sOSVersion;
            tOS.setText(sStr);
    
            updateResources();

        } else {

            tModel.setText("???");
            tOS.setText("???");
            tUptime.setText("???");
            tMemory.setText("???");
            tCPUs.setText("???");

        } // end if

    } // end onetimeValues()


    protected String getMemoryStr(VMSNode maVMSnode){
        String sMemory = "";
        long iBytes;

        AvailManNodeSummaryData ns = aRawNodeObject.getResourceNodeSummaryData();
        // A total page count of 0 means no live figure, so the physical page count from the config
        // data is used instead.
        if(ns.iTotalPages == 0)
            iBytes = aRawNodeObject.getPageSize() * aConfigData.iPhyPgCnt;
        else
            iBytes = aRawNodeObject.getPageSize() * ns.iTotalPages;

        // Binary units, 1 TB = 1024^4 bytes. For example, 8192-byte pages times 262144 pages is
        // 2147483648 bytes, which gives 2 formatted to two decimals plus " GB".
        if ( iBytes >= (1024L*1024L*1024L*1024L) ) {

			sMemory = FormatDecimal.format(iBytes/(1024.0*1024.0*1024.0*1024.0), 2)+" TB";

        } else if ( iBytes >= (1024L*1024L*1024L) ) {

			sMemory = FormatDecimal.format(iBytes/(1024.0*1024.0*1024.0), 2)+" GB";

        } else if ( iBytes >= (1024*1024) ) {

            // Whole megabytes by integer division, so 1.5 MB shows as "1 MB". Anything under 1 MB
            // leaves the string empty.
            sMemory = new String((iBytes/(1024*1024))+" MB");

        } // end if

        return sMemory;

    } // end getMemoryStr()



    protected void updateResources() {

        long fzRawUptime;
        
        // Live summary data is preferred. When it is null, the uptime comes from the config data.
        VMSSummaryData faSummaryData = aRawNodeObject.getNodeSummary().is;
        if ( null != faSummaryData ) {
            fzRawUptime = faSummaryData.lUptime;
        } else {
            fzRawUptime = aConfigData.iUptime;
        } // end if
        // Zero or negative uptime counts as unknown and shows "??".
        if ( 0L < fzRawUptime ) {

            tUptime.setText(UtilCalc.formatTicks(fzRawUptime));

        } else {

            tUptime.setText("??");

        } // end if

        tMemory.setText(getMemoryStr(aRawNodeObject));

        int fzRawCpus = aRawNodeObject.getNumCPUs();
        // Zero or fewer CPUs counts as unknown and shows "??".
        if ( 0 < fzRawCpus ) {

            tCPUs.setText( Integer.toString(fzRawCpus) );

        } else {

            tCPUs.setText("??");

        } // end if

    } // end updateResources()



    /**
     * Required to clear and repopulate the menus each time
     * the tab changes.
     */
    public void fixupMenusForTab(AM_JMenu maViewMenu,
                              AM_JMenu maFixMenu) {

        // clear view menu:
        maViewMenu.removeAll();
        // This tab offers no view actions, so the menu is emptied and disabled.
        maViewMenu.setEnabled(false);

        // clear and repopulate fix menu:
        maFixMenu.removeAll();

        AM_ImageIcon fixIcon = 
            new AM_ImageIcon( AnalyzerSession.getSession().getImageByIndex(AnalyzerConstants.FIX_FLAT) );

        // add the fix menu item):
        maFixMenu.add( new AM_BasicMenuItem(
                            "  Fix Options...", 
                            fixIcon,
                            new ActionListener() {
                                public void actionPerformed(ActionEvent ae) {
                                    // A new fix dialog is built on every click of the menu item.
                                    new VMSFixDialog(
                                                     AnalyzerSession.getSession(),
                                                     AnalyzerSession.getSession().getAvailManInfoObj(),
                                                     aNodeExplorer,
                                                     nodeFrame
                                    );
                                } // end listener body
                            }
        ) );
        maFixMenu.setEnabled(true);
        
    } // end fixupMenusForTab()



    /*  Implement initialService()
     * Sets up the ContentProxy for the node summary data and
     *  attaches this listener to it.
     * @see ContentListener
     */
    public void initialService() {

        // The fields are filled before the listener is attached, so a periodic update never finds
        // them blank.
        onetimeValues();

        final VMSProgram fzDataSource = VMSProgram.ORIG_NODE_SUMMARY;

        aSummaryDataRef = 
                    ContentBroker.findAttachableContent( 
                        aNodeRef,
                        fzDataSource, null );
        // When no proxy is found, the tab keeps its one-time values and never gets periodic
        // updates.
        if ( null != aSummaryDataRef ) {
        
            if ( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
                System.out.println("VMSNodeSummaryTab.iS() --  attaching data source "+fzDataSource);
            } // end if
            aSummaryDataRef.attachListener(
                                    null, 
                                    this, 
                                    "com.evnolia.am.lib.content.ContentRelay" );

        } else if ( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
            System.out.println("VMSNodeSummaryTab.iS() --  could not obtain proxy for data source "+fzDataSource);
        } // end if

    } // end iS()



    /* Implement periodicUpdate()
     * Refreshes the resource values on the event thread.
     * @see ContentListener
     */
    public void periodicUpdate() {

        // Updates can arrive off the event thread, so the label changes run through invokeLater.
        // The status line shows "updating.." while the refresh runs.
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                String faPrefix = nodeFrame.getStatusPrefix();
                nodeFrame.setStatusLine(faPrefix+"Node Summary - updating..");
                updateResources();    
                nodeFrame.setStatusLine(faPrefix+"Node Summary");
            }
        });

    } // end periodicUpdate()



    /* Implement handleContentChange()
     * Content changes are ignored by this tab.
     * @see ContentListener
     */
        public void handleContentChange(int mzChangeCode,
                                    Object[] mvReferences) {

    } // end handleContentChange()



    /* Implement finalCleanUp()
     * Undo what you did in "initialService()".
     */
    public void finalCleanUp() {

        // A listener is removed only if initialService() got a proxy and attached one.
        if ( null != aSummaryDataRef) {

            if ( DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG() ) {
                System.out.println("VMSNodeSummaryTab.fCU() --  removing data source "+VMSProgram.ORIG_NODE_SUMMARY);
            } // end if
            aSummaryDataRef.removeListener(this);

        } // end if

    } // end finalCleanUp()


} // end VMSNodeSummaryTab
