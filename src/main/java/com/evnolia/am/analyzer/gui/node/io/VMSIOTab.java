package com.evnolia.am.analyzer.gui.node.io;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.node.SplitTabInVMSNodeFrame;
import com.evnolia.am.analyzer.gui.node.VMSNodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.fs.VMSPageFileDataObj;
import com.evnolia.am.data.vms.io.VMSIODataObj;
import com.evnolia.am.data.vms.io.VMSSaveIODataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_ButtonGroup;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.old_data.vms.fs.VMSPageFileData;
import com.evnolia.am.old_data.vms.io.VMSIOData;
import com.evnolia.am.old_data.vms.proc.VMSPIDManData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.RelaySorter;
import com.evnolia.am.relay.filelist.MemFileBurst;
import com.evnolia.am.relay.filelist.MemFileFilter;
import com.evnolia.am.relay.proclist.ProcViewBurst;
import com.evnolia.am.relay.proclist.ProcessFilterIO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
*  VMSIOTab, tab for IO summary
*/
public class VMSIOTab extends SplitTabInVMSNodeFrame
    implements IO$LayoutConstants, ModelEditor, RelaySorter
{

    // constants for the embedded different views - these are stored
    // in the ViewableTab zActiveView variable (so 0 is reserved
    // and each view needs a separate value PER TAB)
    private static final boolean TRACE_VIEW_ACTIONS = false;
    /** integer constant for showing the active process list */
    static final int IO_PROCESS_VIEW = 1; // "relevant" processes  w/ IO info
    /** integer constant for showing the page and swap files */
    static final int IO_MEMORY_FILES_VIEW = 2; // mem files, page, swap

    /**
     * Distinct bits, so page and swap can be combined (3 means both).
     */
    protected static final int FILT_PAGE_BIT = 1;
    protected static final int FILT_SWAP_BIT = 2;

    ContentProxy aPIDManProxy = null;

    // vars to track our  process info
    int zLowerDataCount = 0;
    int zLastConsideredCount = 0;
    private int zLastMemFileConsideredCount = 0;  // the memory file view keeps its own count


    protected ProcessFilterIO aIOProcessRelay = null;

    protected FilteredTable aIOProcessColVw;
    protected IOTab$ProcessList aIOProcessActive;
    protected FilteredTable aIOProcessWaiting;


    protected MemFileFilter aMemoryFileRelay = null;

    protected FilteredTable aMemoryFileColVw;
    protected IOTab$MemFileList aMemoryFileActive;
    protected FilteredTable aMemoryFileWaiting;


    protected int iIOMemoryFileSortColumn = 0;
    protected boolean [] bIOMemoryFileSortFlgs = null;


    // last pending sort edit; cleared when new list data arrives
    private RelayBurst aPendingEdit;  // last edit we got




    // gui methods

    /**
    *  override parent to provide ui items
    */
    protected AM_JPanel makeIOSumUpper()
    {
        AM_JPanel faDummyPanel = new AM_JPanel();
        faDummyPanel.add(new AM_JLabel("upper part of IO tab"));
        return faDummyPanel;
    }


    public VMSIOTab(NodeExplorer maNodeExplorer, VMSNodeFrame maVMS_NodeFrame)
    {
        super(maNodeExplorer, maVMS_NodeFrame, "IO Summary", 55);

        // set the upper region for this sub-class
        aUpperRegion = makeIOSumUpper();
        aUpperRegionShell.setViewportView(aUpperRegion);  // scroller gets it

        // The tab starts on the process view, which still shows its "waiting" stub until the
        // relay's init edit arrives. Only element [1], the view number, is used here.
        Object[] fvFirstViewParams = createAllScrollerViews();
        int fvFirstView = ((Integer)fvFirstViewParams[1]).intValue();


        // init memory file sort flags
        bIOMemoryFileSortFlgs = new boolean[6];
        for (int i = 0; i < 6; i++)
        {
            bIOMemoryFileSortFlgs[i] = true;
        }


        // init the relay classes
        VMSNode faResourceNode = getResourceNode();
        VMSConfigData faMachineConfig = faResourceNode.getNodeConfig().getConfData();
        VMSConfigurationFilterObj faRelayConfigRoot = getCustomFilterRoot();

        // Both relays share the same filter root and machine config and report back to this tab.
        aIOProcessRelay = new ProcessFilterIO(this, faRelayConfigRoot, faMachineConfig);
        aMemoryFileRelay = new MemFileFilter(this, faRelayConfigRoot, faMachineConfig);


        // update the data source requests
        VMSProgram [] fvProgramCodes =
            new VMSProgram[]
        {
            VMSProgram.ORIG_NODE_SUMMARY,

            // for sumfile_info on mem_files tab
            VMSProgram.ORIG_PAGEFILE,

            VMSProgram.ORIG_PROC_IO,
        };


        // This tab is registered as a listener alongside the two relays, so it also receives data
        // notices.
        ContentListener [] fvRelaySet =
            new ContentListener[]
        {
            this,

            // data relays for the lists
            aMemoryFileRelay,
            aIOProcessRelay,
        };


        // request all of them now
        setSelectionCodesForData(fvProgramCodes, fvRelaySet);

        // final finish
        switchView(fvFirstView);
    }



    /**
    *  create scrollers contents
    *  @return an Array with two objects (Object[2]):
    *               [0] first embedded list to show
    *               [1] Integer instance holding the view constant
    */
    protected Object [] createAllScrollerViews()
    {

        // prepare all the contained scroller views
        String [] fvStubHeaders;

        // construct the SummaryList classes for the content
        aMemoryFileActive = new IOTab$MemFileList( this.aNodeFrame.getNodeExplorer(), this.aNodeFrame );
        aIOProcessActive = new IOTab$ProcessList( this.aNodeFrame.getNodeExplorer(), this.aNodeFrame );


        // manually construct the "waiting for data" views, and init vars
        fvStubHeaders = new String[]
                        {
                            "waiting", "for", "mem_file", "data"
                        };
        aMemoryFileWaiting = new FilteredTable(
            new AM_AsyncTableModel(fvStubHeaders), aNodeFrame);

        // now, get the initial columnView
        aMemoryFileColVw = aMemoryFileWaiting;

        fvStubHeaders[2] = "proc_list";
        aIOProcessWaiting = new FilteredTable(
            new AM_AsyncTableModel(fvStubHeaders), aNodeFrame);

        // now, get the initial columnView
        aIOProcessColVw = aIOProcessWaiting;

        // return the first view as an array
        Object [] fvFirstViewParams = new Object[2];
        fvFirstViewParams[0] = aIOProcessWaiting;
        // return the number and the scroller component for that number
        fvFirstViewParams[1] = new Integer(IO_PROCESS_VIEW);

        return fvFirstViewParams;
    }


    /**
    *  caches input data into display format
    */
    @Override
    protected void forwardDataNotice(VMSBaseData maData)
    {
        // Page file and IO data are meant to reach the relays, so getting them here is treated as
        // a wiring error, not as data.
        if (maData instanceof VMSPageFileData)
        {
            throw new Error("the relay class should get VMSPageFileData");
        }
        else if (maData instanceof VMSIOData)
        {
            throw new Error("the relay class should get VMSIOData");
        }
        else if (maData instanceof VMSPIDManData)
        {
        } //end if VMSPIDManData
        else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        {
            System.out.println("VMSIOTab.fDN() -- unexpected data source: " + maData.getDataName());
        }
    }



    // shared filter stuff

    /**
    *  perform a sort function in the data space (if applicable)
    */
    public int performSort(RelayBurst maParams)
    {
        // Return values are 0 when neither relay exists, 1 for an unknown edit class, 2 for a
        // non-sort edit marked moot, and 3 when the edit's view is not the active one. They are 4
        // when a sort edit arrives while another is still pending, and 5 when the sort was started
        // and recorded as pending.
        int fzDisposition = 0;

        // don't bother even looking at the edit if we have no source
        if ( (null != aIOProcessRelay)
                || (null != aMemoryFileRelay) )
        {

            // first off, find whether we have a view for the edit
            if (maParams instanceof ProcViewBurst)
            {

                fzDisposition = 3;

                if (IO_PROCESS_VIEW == zActiveView)
                {
                    ProcViewBurst maEdit = (ProcViewBurst)maParams;


                    switch (maEdit.getEditCode())
                    {
                    case RelayBurst.MONOLITHIC_UPDATE:

                        fzDisposition = 4;

                        // schedule the actual handling of the request
                        if (null == aPendingEdit)
                        {
                            fzDisposition = 5;

                            aIOProcessActive.sortMonolithic(maEdit);
                            aPendingEdit = maEdit;
                        }
                        break;

                    default:

                        fzDisposition = 2;

                        // set the moot flag in the edit because,
                        // otherwise, we could see a leftover edit from
                        // a previous tab view used in the sorter.
                        maEdit.setSortIsMoot(true);
                        break;

                    } // end switch
                }// end if - proc view
            }// end if - proc edit
            else if (maParams instanceof MemFileBurst)
            {
                fzDisposition = 3;

                if (IO_MEMORY_FILES_VIEW == zActiveView)
                {
                    MemFileBurst maEdit = (MemFileBurst)maParams;


                    switch (maEdit.getEditCode())
                    {
                    case RelayBurst.MONOLITHIC_UPDATE:

                        fzDisposition = 4;

                        // schedule the actual handling of the request
                        if (null == aPendingEdit)
                        {
                            fzDisposition = 5;

                            aMemoryFileActive.sortMonolithic(maEdit);
                            aPendingEdit = maEdit;
                        }
                        break;
                    default:
                        fzDisposition = 2;
                        maEdit.setSortIsMoot(true);
                        break;
                    } // end switch
                }// end if - mem files view
            }// end if - mem files edit
            else
            {
                fzDisposition = 1;

                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                {
                    System.out.println("VMSIOTab.pS() -- unexpected edit class: " + maParams);
                }
            } // end if
        } // end if

        return fzDisposition;
    } // end pS()


    // these methods handle the incoming requests.
    public void performEdit(EditAction maParams)
    {

        // perform the proper actions, per edit type
        if (maParams instanceof ProcViewBurst)
        {
            applyToProcessSummaryView((ProcViewBurst)maParams);
        }
        else if (maParams instanceof MemFileBurst)
        {
            applyToMemoryFileView((MemFileBurst)maParams);
        } // end applyToTab if
        else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        {
            System.out.println("VMSIOTab.pE() -- unexpected edit class: " + maParams);
        }
    } // end pE()


    private void applyToProcessSummaryView(ProcViewBurst maEdit)
    {
        // show the IO process summary

        switch (maEdit.getEditCode())
        {
        // Init data has arrived, so the waiting stub is replaced by the live list. If another view
        // is showing, the swap takes effect on the next switchView to this view.
        case RelayBurst.RELAY_PRIME:

            // in case we init'ed after the user clicked away, update the variable
            aIOProcessColVw = aIOProcessActive;
            // go there, if we're not waiting for this one
            if (IO_PROCESS_VIEW == zActiveView)
            {
                switchView(zActiveView);  // switch to pick up the init data
            }
            break;

        // New list data ends any pending sort, whichever view started it, so the next sort edit
        // can be scheduled.
        case RelayBurst.MONOLITHIC_UPDATE:

            if (null != aPendingEdit)
            {
                // nuke this request
                aPendingEdit = null;
            } // end if previous edit

            // grab the edit, and do what it says to do
            zLowerDataCount++;

            // Each view keeps its own considered count for the status summary. zLowerDataCount
            // counts updates from both views.
            zLastConsideredCount = maEdit.getConsideredCount();

            String faElemP_Trace = "???";
            java.util.Vector faEditList = maEdit.getDataList();

            java.util.Vector faRowSet;
            // A null list still replaces the table with an empty row set. setLastDataSet also
            // receives null, so once this table is the live view the status line shows "[no
            // list?]".
            if (null == faEditList)
            {
                faElemP_Trace = "no elements";
                faRowSet = new java.util.Vector(5);
            }
            else
            {
                faElemP_Trace = faEditList.size() + " elements";
                faRowSet = aIOProcessActive.embedDataSet(faEditList);
            } // end if REAL data

            // set the summary list to the last data set
            aIOProcessActive.setLastDataSet(faEditList);
            // "actually" set the async model
            aIOProcessActive.getAsyncModel().setEntireModel(faRowSet);

            break;

        default:

            // edits w/ no list details
            break;
        } // end switch
    } // end aPS()


    private void applyToMemoryFileView(MemFileBurst maEdit)
    {
        // show the memory file summary

        switch (maEdit.getEditCode())
        {
        // Same swap as the process view: the live list replaces the waiting stub and is shown at
        // once only if this view is active.
        case RelayBurst.RELAY_PRIME:

            // in case we init'ed after the user clicked away,
            // update the variable
            aMemoryFileColVw = aMemoryFileActive;

            // if we're waiting for this one, set this view
            if (IO_MEMORY_FILES_VIEW == zActiveView)
            {
                switchView(zActiveView);  // switch to pick up the init data
            }
            break;

        case RelayBurst.MONOLITHIC_UPDATE:

            if (null != aPendingEdit)
            {
                // nuke this one
                aPendingEdit = null;
            } // end if previous edit existed

            // reget from the edit
            zLowerDataCount++;

            zLastMemFileConsideredCount = maEdit.getConsideredCount();

            String faElemMF_Trace = "???";
            Vector faEditList = maEdit.getDataList();

            Vector faRowSet;
            if (null == faEditList)
            {
                faElemMF_Trace = "no elements";
                faRowSet = new Vector(5);
            }
            else
            {
                faElemMF_Trace = faEditList.size() + " elements";
                faRowSet = aMemoryFileActive.embedDataSet(faEditList);
            } // end if REAL data

            // set the summary list to the current data set
            aMemoryFileActive.setLastDataSet(faEditList);
            // "really" set the async model
            aMemoryFileActive.getAsyncModel().setEntireModel(faRowSet);

            break;

        default:

            // edits w/ no list details
            break;
        }// end switch EDIT_CODE
    } // end aMFS()




    /**
    *  contains the filter operation for this tab on the IO Summary data
    **/
    protected boolean filterIOSummaryData(VMSIODataObj is, VMSSaveIODataObj save)
    {
        try
        {
            VMSConfigurationFilterObj vmsFilter = getCustomFilterRoot();

            // The row is kept (flag false) only when every remaining-quota and open-file threshold
            // is met and at least one of the three rates is. Rates are divided by 100.0 first, so
            // an iDIORt of 250 is compared as 2.5 against dDIORate. If this throws, is.bFilterFlg
            // keeps whatever value it had.
            if( ( is.iDIORem >= vmsFilter.filterIODataObj.iDIORemaining ) &&
            ( is.iBIORem >= vmsFilter.filterIODataObj.iBIORemaining ) &&
            ( is.iBytRem >= vmsFilter.filterIODataObj.iBytlmRemaining  ) &&
            ( is.iFilRem >= vmsFilter.filterIODataObj.iOpenFilesRemaining ) &&
            ( save.iFilCt >= vmsFilter.filterIODataObj.iOpenFileCount ) &&
            ( ( save.iDIORt / 100.0 >= vmsFilter.filterIODataObj.dDIORate )  ||
            ( save.iBIORt / 100.0 >= vmsFilter.filterIODataObj.dBIORate ) ||
            ( save.iPIORt / 100.0 >= vmsFilter.filterIODataObj.dPIORate )  ) )
            {
                is.bFilterFlg = false;//add it
            }
            else
            {
                is.bFilterFlg = true;
            }
        }
        catch (NullPointerException ex)
        {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            {
                System.out.println("VMSIOData - filterIOSummaryData - NullPointerException");
            }
        }
        return is.bFilterFlg;
    } // end filterIOSummaryData()


    /**
    *  contains the single filter operation for this tab on the paging
    *  file data
    **/
    protected boolean filterPageFaultData(VMSPageFileDataObj pageFileDataObj)
    {
        VMSNode aVMSNode = getResourceNode();
        // The page file object decides filtering itself, given the node and its configuration.
        return pageFileDataObj.sysfileIsFiltered( aVMSNode, aVMSNode.getNodeConfig().getConfData() );
    } // end filterPageFaultData()



    // support methods for the menus - view changes


    // the all-view switcher for top level view changes
    @Override
    public void switchView(int mzViewNum)
    {
        // save the old view while we change views
        int fzOldActive = zActiveView;

        // Unknown view numbers leave the lower region as it is. Each case shows whichever table,
        // stub or live list, the view currently holds.
        switch (mzViewNum)
        {
        case IO_PROCESS_VIEW:
            setLowerRegion(aIOProcessColVw, mzViewNum);
            break;
        case IO_MEMORY_FILES_VIEW:
            setLowerRegion(aMemoryFileColVw, mzViewNum);
            break;
        default:
            break;
        } // end switch


        if (fzOldActive != zActiveView)
        {
        }

        // rather than a direct update, we'll keep updating on our schedule
        aNodeFrame.schedulePeriodicNow();
    } // end switchView()


    private void setLowerUpdateResult()
    {
        // This text stays if an exception cuts the update short, or if neither view is active.
        aLowerUpdateResult = " - updateTabListCtl() ends abruptly";

        if (IO_PROCESS_VIEW == zActiveView)
        {
            String faUpdateSummary = "  [no list?]";
            int fzListedCount = 0;
            int fzCutCount = 0;

            Vector faLastDataSet = aIOProcessColVw.getLastDataSet();
            if (null != faLastDataSet)
            {
                fzListedCount = faLastDataSet.size();
                // For example, 40 considered and 12 listed reports 28 filtered out.
                fzCutCount = zLastConsideredCount - fzListedCount;
                faUpdateSummary = ":  " + zLastConsideredCount + " processes (" + fzListedCount +
                                  " listed, " + fzCutCount + " filtered out)";
            }

            aLowerUpdateResult = " - process view" + faUpdateSummary;
        }
        else if (IO_MEMORY_FILES_VIEW == zActiveView)
        {
            String faUpdateSummary = "  [no list?]";
            int fzListedCount = 0;
            int fzCutCount = 0;

            Vector faLastDataSet = aMemoryFileColVw.getLastDataSet();
            if (null != faLastDataSet)
            {
                fzListedCount = faLastDataSet.size();
                fzCutCount = zLastMemFileConsideredCount - fzListedCount;
                faUpdateSummary = ":  " + zLastMemFileConsideredCount + " memory files (" + fzListedCount +
                                  " listed, " + fzCutCount + " filtered out)";
            }

            aLowerUpdateResult = " - memory file view" + faUpdateSummary;
        }
    }


    // end IO tab

    /**
    *  updates the lower (viewable) part of the tab
    */
    @Override
    protected void updateTabLower()
    {
        try
        {
            // An exception while building the status text is swallowed, leaving the earlier
            // aLowerUpdateResult in place.
            setLowerUpdateResult();
        }
        // failures while building the summary are ignored
        catch (Exception ex)
        {
        }
    }

    /**
    *  updates the upper (summary) part of the tab
    */
    @Override
    protected void updateTabUpper()
    {
    }


    /**
    *  supply the view actions the tab might use
    */
    @Override
    public void fixupMenusForTab(AM_JMenu maViewMenu, AM_JMenu maFixMenu)
    {

        // first, do the filter
        maViewMenu.removeAll();

        // remake the menu contents
        AM_ButtonGroup faGroup = new AM_ButtonGroup();

        AM_JRadioButtonMenuItem faViewMenuItem =
            new AM_JRadioButtonMenuItem("IO Process Summary");
        faViewMenuItem.setFont(maViewMenu.getFont());//set the font
        faViewMenuItem.addActionListener(new IOTab$ProcessViewAction(this));
        if (IO_PROCESS_VIEW == zActiveView)
        {
            faViewMenuItem.setSelected(true);  // active table
        }
        faGroup.add(faViewMenuItem);
        maViewMenu.add(faViewMenuItem);

        faViewMenuItem = new AM_JRadioButtonMenuItem("IO Page/Swap Files");
        faViewMenuItem.setFont(maViewMenu.getFont());//set the font
        faViewMenuItem.addActionListener(new IOTab$MemFileViewAction(this));
        if (IO_MEMORY_FILES_VIEW == zActiveView)
        {
            faViewMenuItem.setSelected(true);  // active table
        }
        faGroup.add(faViewMenuItem);

        maViewMenu.add(faViewMenuItem);


        // finally, mark the new menu enabled
        maViewMenu.setEnabled(true);

        maFixMenu.removeAll();
        // add the Fix Options...

        AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
        maFixMenu.add(new AM_BasicMenuItem("  Fix Options...", fixIcon, new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // A new dialog is created on every selection.
                new VMSFixDialog(AnalyzerSession.getSession(),
                        AnalyzerSession.getSession().getAvailManInfoObj(),
                        aNodeExplorer, aNodeFrame);
            }
        })
        );

        maFixMenu.setEnabled(true);
    }


    // support methods for the menus - other top menu stuff

    @Override
    public void activateTab()
    {
        // The parent runs first so its auto-attach happens before the PIDMAN listener is added.
        super.activateTab();  // let it get the auto-attach

        // attach to the PIDMAN data for proc tabs
        aPIDManProxy = ContentBroker.findAttachableContent(aNodeRef,
                           VMSProgram.ORIG_PIDMAN, null);
        if (null != aPIDManProxy)
        {
            // No proxy means there is no PIDMAN source, and the tab runs without it.
            aPIDManProxy.attachListener(null, this, "com.evnolia.am.lib.content.ContentRelay");
        }
    } // end activateTab


    @Override
    public void deactivateTab()
    {
        // remove the PIDMAN listener (this) before the parent detaches
        if (null != aPIDManProxy)
        {
            // Removed here before the parent's own detach, the reverse of activateTab.
            aPIDManProxy.removeListener(this);
        } // end if

        super.deactivateTab();  // do the removal
    } // end deactivateTab


    public void clearIOCanvas() {};

}
