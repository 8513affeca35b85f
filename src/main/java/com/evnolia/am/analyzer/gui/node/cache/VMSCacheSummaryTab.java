package com.evnolia.am.analyzer.gui.node.cache;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.AvailManNodeSummaryData;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSConfigData;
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Base for the VIOC and XFC cache tabs. It loads node and config data through the content broker,
 * and subclasses supply updateResources and the column hooks.
 */
abstract class VMSCacheSummaryTab extends CacheSummaryTab implements
    ContentListener {
    
    // reference to VMS/node object
    protected VMSNode aRawNodeObject;
    
    // convenience access to config-data
    protected VMSConfigData aConfigData;
    
    // tab is usable only if config data is available and there was no
    // problem with casts or parms
    protected boolean zTabIsUsable;
    
    /* for obtaining resource summary data */
    private NodeExplorer aNodeExplorer;
    private ContentProxy aNodeRef;
    private ContentProxy aSummaryDataRef;
    
    /** ctor **/
    public VMSCacheSummaryTab(NodeExplorer maNodeExplorer, NodeFrame maNodeFrame, String cacheType) {
	
        // The base constructor calls the add* hooks before any field here is assigned.
        // aNodeExplorer and the data refs are still null inside those hooks.
        super(maNodeFrame,cacheType);
        
        aNodeExplorer = maNodeExplorer;
        aNodeRef = aNodeExplorer.getNodeRef();
        
        aSummaryDataRef = null;
        aRawNodeObject = null;
        aConfigData = null;
        zTabIsUsable = false;
        
        // Any of the caught failures leaves zTabIsUsable false. The tab is still built, but
        // onetimeValues skips its update.
        try {
            aRawNodeObject = (VMSNode) ContentBroker.getRawLocal(aNodeRef);
            aConfigData = aRawNodeObject.getNodeConfig().getConfData();
            // The tab counts as usable only when the config data is non-null.
            zTabIsUsable = (null != aConfigData);
        } catch (NullPointerException i_aE) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSCacheSummaryTab.CTOR - " +
						"NullPointerException");
            }
        } catch (ClassCastException i_aE) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSCacheSummaryTab.CTOR - " +
						"ClassCastException:  " + i_aE);
            }
        } catch (IllegalArgumentException i_aE) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSCacheSummaryTab.CTOR - " +
						"IllegalArgumentException:  " + i_aE);
            }
        } // catch
    } // ctor

    /**
     * Runs once, from initialService, and does nothing on an unusable tab.
     */
    private void onetimeValues() {
        if (zTabIsUsable) {
            
            /* fetch latest node summary data, then update resources */
            aRawNodeObject.getResourceNodeSummaryData();
            updateResources();
        }
    } // onetimeValues
    
    /**
     * get the node's memory size in a string
     * @param vmsNode the node
     * @return a string containing the node's memory size
     */
    protected String getMemoryStr(VMSNode vmsNode) {
        String sMemory = "";
        long iBytes;
        AvailManNodeSummaryData ns = aRawNodeObject.getResourceNodeSummaryData();
        
        // update memory size (check if VMS data is available, otherwise use aConfigData)
        if (ns.iTotalPages == 0) {
            // Zero total pages means no summary data, so the configured physical page count is
            // used instead.
            iBytes = aRawNodeObject.getPageSize() * aConfigData.iPhyPgCnt;
        } else {
            iBytes = aRawNodeObject.getPageSize() * ns.iTotalPages;
        }
        // Thresholds are 2^40, 2^30 and 2^20 bytes. TB and GB get two decimals, while MB uses
        // integer division, e.g. 1572864 bytes gives "1 MB".
        if (iBytes >= 1099511627776L) {
            sMemory = FormatDecimal.format((iBytes / 1099511627776.0), 2) + " TB";
        } else if (iBytes >= 1073741824L) {
            sMemory = FormatDecimal.format((iBytes / 1073741824.0), 2) + " GB";
        } else if (iBytes >= 1048576L) {
            sMemory = new String(iBytes / 1048576L + " MB");
        }
        // Returns an empty string when the size is under 1 MB.
        return sMemory;
    } // getMemoryStr


    /**
     * update resources pertaining to the cache summary tab.
     * (empty in this base class, called from periodicUpdate)
     **/
    protected void updateResources() {
    } // updateResources
    
    /**
     * fix up menus for this tab, abstracted from
     * base for more specific use
     **/
    public void fixupMenusForTab(final AM_JMenu maViewMenu,
        AM_JMenu maFixMenu) {
        // remove view menu contents
        maViewMenu.removeAll();
        // disable view menu
        maViewMenu.setEnabled(false);
        // remove fix menu contents
        maFixMenu.removeAll();
        // Unlike the base class, the fix menu here gets one item and stays enabled.
        maFixMenu.add(new AM_BasicMenuItem("  Fix Options...",
            new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(
                32)), new ActionListener() {
            // Each selection constructs a new VMSFixDialog.
            public void actionPerformed(ActionEvent maEvent) {
                //
                // hand over all objects as required to build the fix dialog
                //
                new VMSFixDialog(AnalyzerSession.getSession(),
                    AnalyzerSession.getSession().getAvailManInfoObj(),
                    aNodeExplorer, nodeFrame);
            } // actionPerformed
        }));
        maFixMenu.setEnabled(true);
    } // fixupMenusForTab
    
    
    //
    // implements INodeTab
    //
    public void initialService() {
        /* set up some values */
        onetimeValues();
        
        /* attach to resource data source from top level object */
        VMSProgram fzDataSource = VMSProgram.ORIG_NODE_SUMMARY;
        aSummaryDataRef =
            ContentBroker.findAttachableContent(aNodeRef,
                fzDataSource, null /* first installed */);
        // With no data source found, nothing is attached, and finalCleanUp then has nothing to
        // remove.
        if (null != aSummaryDataRef) {
            if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG()) {
                System.out.println("VMSCacheSummaryTab.iS() " +
                    " --  attaching data source " + fzDataSource);
            }
            // attach to the resource object itself
            aSummaryDataRef.attachListener(null /* associated object */,
                this,
                "com.evnolia.am.lib.content.ContentRelay");
        } else {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSCacheSummaryTab.iS() " +
                    " --  could not obtain proxy for data source " + fzDataSource);
            }
        } // if
    } // initialService
        
    public void periodicUpdate() {
       // Deferred to the Swing event thread because it touches components. The status line shows
       // "updating.." only while updateResources runs.
       SwingUtilities.invokeLater(new Runnable() {
           public void run() {
                // The prefix is read once so both status texts share it.
                String faPrefix = nodeFrame.getStatusPrefix();
                nodeFrame.setStatusLine(faPrefix + "Cache Summary - updating..");
                if (zTabIsUsable) {
                    updateResources();
                }
                nodeFrame.setStatusLine(faPrefix + "Cache Summary");
           } // run
       }); // invokeLater
    } // periodicUpdate
    
    public void finalCleanUp() {
        // release object and forget it
        if (null != aSummaryDataRef) {
            if (DataParameters.get_DATA_VMS_NODE_SUMMARY_DEBUG_FLG()) {
                System.out.println("VMSCacheSummaryTab.fCU() " +
                    " --  removing data source " + VMSProgram.ORIG_NODE_SUMMARY);
            }
            // Detaches the listener attached in initialService. This is skipped if no source was
            // found.
            aSummaryDataRef.removeListener(this);
        }
    } // finalCleanUp
    
    //
    // implements ContentListener
    //
    public void handleContentChange(int mzContentState,
        Object[] mvSourceFirers) {
        // no action on content changes
    } // handleContentChange
	
	/**
    * empty to be overridden by extenders
    */
	protected void addLabels(AM_JPanel panel){};
	protected void addValues(AM_JPanel panel){};
	/**
	 * Package-private, so only classes in this package can override the left-column hooks.
	 */
	void addLabelsLeft(AM_JPanel panel){};
	void addValuesLeft(AM_JPanel panel){};
    
} // class VMSCacheSummaryTab
