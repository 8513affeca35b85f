/*
 * Keeps one VMS filter data object for each of the seven filter kinds covered by getFilter and
 * refreshes them when they change. Both constructors fetch all seven from the shared
 * VMSConfigurationData, at application level when no node is given or for one node otherwise, and
 * hand over this holder with each request. update then receives the Observable that changed, finds
 * which field holds that very instance, and replaces it with a fresh copy fetched by the same
 * route. getFilter gives callers the current object for a key, so it reflects any reload.
 */
package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.data.Node;

import java.util.Observable;

/**
 * <p>Title: VMSConfigurationFilterObj</p>
 *
 * <p>Description:
 * This is VMS Specific ConfigurationFilterObj class. This class holds
 * references to the VMS filter data objects, either at application level
 * or for a single node, and reloads them when they change. </p>
 */
public class VMSConfigurationFilterObj extends ConfigurationFilterObj
{

    /**
     * Source of every filter data object, used both when the holder is built and on each reload in
     * update; it is set once by either constructor and never replaced.
     */
    private VMSConfigurationData configurationData;
    /**
     * Null marks an application-level holder, so update uses the overloads without a node. If the
     * node constructor is given null, update takes the application-level branch, even though the
     * first fetch went through the node overloads.
     */
    private Node aNode;

    /**
     * These seven fields are public and are reassigned in update. A caller that keeps a field
     * value rather than calling getFilter or re-reading the field can keep the object that was
     * replaced.
     */
    public  VMSConfigurationFilterCPUDataObj filterCPUDataObj = null;
    public  VMSConfigurationFilterMemoryDataObj filterMemoryDataObj = null;
    public  VMSConfigurationFilterIODataObj filterIODataObj = null;
    public  VMSConfigurationFilterDiskStatusDataObj filterDiskStatusDataObj = null;
    public  VMSConfigurationFilterDiskVolumeDataObj filterDiskVolumeDataObj = null;
    public  VMSConfigurationFilterPageSwapDataObj filterPageSwapDataObj = null;
    public  VMSConfigurationFilterLockDataObj filterLockDataObj = null;

    /**
     * Maps a filter key to the field holding its current data object, read at call time, so the
     * result follows any reload done by update. A null key makes the enum switch throw
     * NullPointerException before any case is checked.
     */
    public ConfigurationFilterBaseDataObj getFilter(VMSConfigFilter key)
    {
        switch(key){
            case CPU:            return filterCPUDataObj;

            case DISK_STATUS:    return filterDiskStatusDataObj;

            case DISK_VOLUME:    return filterDiskVolumeDataObj;

            case IO:             return filterIODataObj;

            case LOCK_CONTENTION:return filterLockDataObj;

            case MEMORY:         return filterMemoryDataObj;

            case PAGE_SWAP:      return filterPageSwapDataObj;
        }
        // Reached only for a key that none of the seven cases matches; it is an Error rather than
        // a checked exception, so callers are not forced to handle it.
        throw new Error("bad key");
    }

    /**
     * Builds an application-level holder: aNode stays null, and each of the seven kinds is fetched
     * with the overload that takes no node.
     */
    public VMSConfigurationFilterObj(VMSConfigurationData configurationData) {

        this.configurationData = configurationData;
        aNode = null;

            // Each result is cast to the concrete type of its key, so a ClassCastException follows
            // if configurationData returns another type for that key. Passing this links the
            // returned object back to this holder, whose update later compares the changed object
            // with these fields by identity.
            filterCPUDataObj = (VMSConfigurationFilterCPUDataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.CPU , this);
            filterMemoryDataObj = (VMSConfigurationFilterMemoryDataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.MEMORY, this);
            filterIODataObj = (VMSConfigurationFilterIODataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.IO, this);
            filterDiskStatusDataObj = (VMSConfigurationFilterDiskStatusDataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.DISK_STATUS, this);
            filterDiskVolumeDataObj = (VMSConfigurationFilterDiskVolumeDataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.DISK_VOLUME, this);
            filterPageSwapDataObj = (VMSConfigurationFilterPageSwapDataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.PAGE_SWAP, this);
            filterLockDataObj = (VMSConfigurationFilterLockDataObj)
                    configurationData.getFilterDataObj(VMSConfigFilter.LOCK_CONTENTION, this);
    }


    /**
     * Builds a holder for one node, fetching the same seven kinds through the node overload. aNode
     * is kept so that update reloads by the same route.
     */
    public VMSConfigurationFilterObj(VMSConfigurationData configurationData, Node aNode) {

        this.configurationData = configurationData;
        this.aNode = aNode;

            // Same fetch as the application-level constructor, except that aNode is passed first
            // to select that node's filter values.
            filterCPUDataObj = (VMSConfigurationFilterCPUDataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.CPU , this);
            filterMemoryDataObj = (VMSConfigurationFilterMemoryDataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.MEMORY, this);
            filterIODataObj = (VMSConfigurationFilterIODataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.IO, this);
            filterDiskStatusDataObj = (VMSConfigurationFilterDiskStatusDataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.DISK_STATUS, this);
            filterDiskVolumeDataObj = (VMSConfigurationFilterDiskVolumeDataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.DISK_VOLUME, this);
            filterPageSwapDataObj = (VMSConfigurationFilterPageSwapDataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.PAGE_SWAP, this);
            filterLockDataObj = (VMSConfigurationFilterLockDataObj)
                    configurationData.getFilterDataObj(aNode, VMSConfigFilter.LOCK_CONTENTION, this);


    }


    /**
     * Called when a filter data object changes; reloads the changed
     * filter data object from the configuration data.
     *
     * @param o
     * @param arg
     */
    public void update(Observable o, Object arg) {

        // The branch depends only on aNode, so a reload always uses the same overload as the
        // constructor that built this holder.
        if (aNode == null) {

            // The debug flag is read again at each check instead of once, so if it changes in the
            // middle of an update, only part of the original and updated values may be printed.
            if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                System.out.println("VMSConfigurationFilterObj update called - application level");
            }

            // Matching is by reference, not by equals, so only the exact instance stored in a
            // field triggers a reload. An Observable that matches none of the seven leaves every
            // field unchanged and prints only the header line.
            if (o == filterCPUDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    // The original values have to be printed before the reassignment below,
                    // because the field then points to the newly fetched object and the old one
                    // can no longer be reached from here.
                    filterCPUDataObj.printValues();
                    System.out.println();
                }
                // The field is replaced by whatever configurationData returns now. If that is a
                // new instance, later notifications must come from that new instance to match this
                // branch, and the replaced object no longer matches any field.
                filterCPUDataObj = (VMSConfigurationFilterCPUDataObj)configurationData.getFilterDataObj(VMSConfigFilter.CPU,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterCPUDataObj.printValues();
                    System.out.println();
                }
            
            } else if (o == filterMemoryDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterMemoryDataObj.printValues();
                    System.out.println();
                }
                // Same reload pattern as for CPU: print the old values, fetch the memory filter at
                // application level, then print the new values.
                filterMemoryDataObj = (VMSConfigurationFilterMemoryDataObj)configurationData.getFilterDataObj(VMSConfigFilter.MEMORY,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterMemoryDataObj.printValues();
                    System.out.println();
                }
           
            } else if (o == filterIODataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterIODataObj.printValues();
                    System.out.println();
                }
                // Refetches the IO filter at application level; the cast expects the IO data type
                // for this key.
                filterIODataObj = (VMSConfigurationFilterIODataObj)configurationData.getFilterDataObj(VMSConfigFilter.IO,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterIODataObj.printValues();
                    System.out.println();
                }
        
            } else if (o == filterDiskStatusDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterDiskStatusDataObj.printValues();
                    System.out.println();
                }
                // Refetches the disk status filter at application level, passing this again so the
                // new object is linked back to this holder.
                filterDiskStatusDataObj = (VMSConfigurationFilterDiskStatusDataObj)configurationData.getFilterDataObj(VMSConfigFilter.DISK_STATUS,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterDiskStatusDataObj.printValues();
                    System.out.println();
                }
            
            } else if (o == filterDiskVolumeDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterDiskVolumeDataObj.printValues();
                    System.out.println();
                }
                // Refetches the disk volume filter at application level by the same route as the
                // constructor.
                filterDiskVolumeDataObj = (VMSConfigurationFilterDiskVolumeDataObj)configurationData.getFilterDataObj(VMSConfigFilter.DISK_VOLUME,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterDiskVolumeDataObj.printValues();
                    System.out.println();
                }
           
            } else if (o == filterPageSwapDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterPageSwapDataObj.printValues();
                    System.out.println();
                }
                // Refetches the page and swap filter at application level; only this field
                // changes, and the other six keep their current objects.
                filterPageSwapDataObj = (VMSConfigurationFilterPageSwapDataObj)configurationData.getFilterDataObj(VMSConfigFilter.PAGE_SWAP,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterPageSwapDataObj.printValues();
                    System.out.println();
                }
           
            } else if (o == filterLockDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterLockDataObj.printValues();
                    System.out.println();
                }
                // Refetches the lock contention filter, the last of the seven kinds checked at
                // application level.
                filterLockDataObj = (VMSConfigurationFilterLockDataObj)configurationData.getFilterDataObj(VMSConfigFilter.LOCK_CONTENTION,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterLockDataObj.printValues();
                    System.out.println();
                }
            }
        } else {

            // The node name is read only when debugging is on; aNode is known to be non-null in
            // this branch.
            if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                System.out.println("VMSConfigurationFilterObj update called - Node = " + aNode.getNodeName());
            }


            // Same reference matching as the application-level branch. The only difference is that
            // each refetch passes aNode so that the values of this node are loaded.
            if (o == filterCPUDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterCPUDataObj.printValues();
                    System.out.println();
                }
                // Refetches the CPU filter for aNode, keeping this holder tied to the same node on
                // every reload.
                filterCPUDataObj = (VMSConfigurationFilterCPUDataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.CPU,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterCPUDataObj.printValues();
                    System.out.println();
                }

            } else if (o == filterMemoryDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterMemoryDataObj.printValues();
                    System.out.println();
                }
                // Refetches the memory filter for aNode.
                filterMemoryDataObj = (VMSConfigurationFilterMemoryDataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.MEMORY,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterMemoryDataObj.printValues();
                    System.out.println();
                }

            } else if (o == filterIODataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterIODataObj.printValues();
                    System.out.println();
                }
                // Refetches the IO filter for aNode.
                filterIODataObj = (VMSConfigurationFilterIODataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.IO,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterIODataObj.printValues();
                    System.out.println();
                }

            } else if (o == filterDiskStatusDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterDiskStatusDataObj.printValues();
                    System.out.println();
                }
                // Refetches the disk status filter for aNode.
                filterDiskStatusDataObj = (VMSConfigurationFilterDiskStatusDataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.DISK_STATUS,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterDiskStatusDataObj.printValues();
                    System.out.println();
                }

            } else if (o == filterDiskVolumeDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterDiskVolumeDataObj.printValues();
                    System.out.println();
                }
                // Refetches the disk volume filter for aNode.
                filterDiskVolumeDataObj = (VMSConfigurationFilterDiskVolumeDataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.DISK_VOLUME,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterDiskVolumeDataObj.printValues();
                    System.out.println();
                }

            } else if (o == filterPageSwapDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterPageSwapDataObj.printValues();
                    System.out.println();
                }
                // Refetches the page and swap filter for aNode.
                filterPageSwapDataObj = (VMSConfigurationFilterPageSwapDataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.PAGE_SWAP,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterPageSwapDataObj.printValues();
                    System.out.println();
                }

            } else if (o == filterLockDataObj) {
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Original values:");
                    filterLockDataObj.printValues();
                    System.out.println();
                }
                // Refetches the lock contention filter for aNode; if no branch matched, the node
                // holder's fields stay as they were.
                filterLockDataObj = (VMSConfigurationFilterLockDataObj)configurationData.getFilterDataObj(aNode, VMSConfigFilter.LOCK_CONTENTION,this);
                if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
                    System.out.println("  Updated values:");
                    filterLockDataObj.printValues();
                    System.out.println();
                }
            }
        
        }
    }

}
