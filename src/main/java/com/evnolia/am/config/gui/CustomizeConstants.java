/*
 * Holds the shared constants for the customize dialogs: combo labels for VMS and NT nodes, their
 * element counts, explanation text for collection entries, event action names with bit flags, and
 * collector password settings. Interface fields are implicitly public, static and final, so any
 * class implementing or referencing the interface reads them directly.
 */
package com.evnolia.am.config.gui;

/*
  * This class holds all the constants which are common to the CustomizeDialogs, CustomizeCombos, CustomizeCheckBoxes, etc. */

public interface CustomizeConstants
    {

/**
 * The count equals the seven labels in the array that follows, so the two must change together if
 * a filter is added or removed.
 */
int VMS_FILTER_COMBO_ELEMENTS = 7;
String sVMSFilterComboEntry[] =
    {
    "CPU",
    "Disk Status",
    "Disk Volume",
    "I/O",
    "Lock Contention",
    "Memory",
    "Page/Swap File"
    };
int NT_FILTER_COMBO_ELEMENTS = 7;
String sNTFilterComboEntry[] =
    {
    "CPU Filters",
    "Disk Status",
    "Disk Volume",
    "I/O",
    "Lock Contention",
    "Memory Filters",
    "Page/Swap File"
    };

/**
 * Twelve entries, matched one-for-one by sVMSCollectionExplanation below: index i of the
 * explanations describes index i of the combo, e.g. index 8 "Node summary" pairs with the Node
 * pane text.
 */
int VMS_COLLECTION_COMBO_ELEMENTS = 12;
String sVMSCollectionComboEntry[] =
    {
    "Cluster summary",
    "CPU mode",
    "CPU process",
    "Disk status",
    "Disk volume",
    "I/O",
    "Lock contention",
    "Memory",
    "Node summary",
    "Page/Swap file",
    "Single disk",
    "Single process"
    };
String sVMSCollectionExplanation[] =
    {
    "\nData collection for the Cluster Summary page",
    "\nData collection for the CPU Modes Summary page",
    "\nData collection for the CPU Process States page",
    "\nData collection for the Disk Status Summary page",
    "\nData collection for the Disk Volume Summary page",
    "\nData collection for the I/O Summary page",
    "\nData collection for the Lock Contention page",
    "\nData collection for the Memory Summary page",
    "\nData collection for the Node pane, Node Summary page and the top pane of the CPU, Memory and I/O pages." +
        "  This data is collected by default and at the display rate.",
    "\nData collection for the I/O Page Faults page",
    "\nData collection for the Single Disk Summary page."+
        "  This data is collected only when the Single Disk page is displayed, and is collected" +
        " at the display rate.",
    "\nData collection for the Single Process page."+
        "  This data is collected only when the Single Process page is displayed, and is collected" +
        " at the display rate."
    };

/**
 * Nine NT entries, again paired by index with sNTCollectionExplanation, so reordering one array
 * requires reordering the other.
 */
int NT_COLLECTION_COMBO_ELEMENTS = 9;
String sNTCollectionComboEntry[] =
    {
    "Node summary",
    "CPU",
    "Memory",
    "I/O",
    "Disk status",
    "Disk volume",
    "Page/Swap file",
    "Lock contention",
    "Cluster transition"
    };
String sNTCollectionExplanation[] =
    {
    "Node summary data explanation text",
    "CPU data explanation text",
    "Memory data explanation text",
    "I/O data explanation text",
    "Disk status data explanation text",
    "Disk volume data explanation text",
    "Page/Swap file data explanation text",
    "Lock contention data explanation text",
    "Cluster transition data explanation text"
    };

/**
 * Each maximum equals the length of its name array, three for VMS and two for NT, and NT lacks the
 * "Opcom" choice.
 */
int VMS_EVENT_ACTION_MAX = 3;
String sVMSEventActions[] = { "None", "User", "Opcom" };
int NT_EVENT_ACTION_MAX = 2;
String sNTEventActions[] = { "None", "User" };
public static final int EVENT_ACTION_NONE = 0;
/**
 * Flags build on one another by shifting: NONE is 0, USER is 1 << 0 = 1, OPCOM is 1 << 1 = 2,
 * OPENVIEW is 1 << 2 = 4, giving distinct bits that can be OR-ed, with NONE meaning no bit set.
 */
public static final int EVENT_ACTION_USER = 1 << EVENT_ACTION_NONE;
public static final int EVENT_ACTION_OPCOM = 1 << EVENT_ACTION_USER;
public static final int EVENT_ACTION_OPENVIEW = 1 << EVENT_ACTION_OPCOM;

int VMS_GROUP_NODE_LIST_COMBO_ELEMENTS = 1;
String sVMSGroupNodeListComboEntry[] =
    {
    "Groups/Nodes to display",
    "Groups/Nodes to exclude"
    };
int NT_GROUP_NODE_LIST_COMBO_ELEMENTS = 1;
String sNTGroupNodeListComboEntry[] =
    {
    "Groups/Nodes to display",
    "Groups/Nodes to exclude"
    };

/**
 * The VMS and NT security settings currently hold equal values: an eight-character password and a
 * single "Collector Password" combo entry.
 */
int VMS_AMDS_PASSWORD_LENGTH = 8;
int VMS_SECURITY_COMBO_ELEMENTS = 1;
String sVMSSecurityComboEntry [] =
    { "Collector Password" };

int NT_AMDS_PASSWORD_LENGTH = 8;
int NT_SECURITY_COMBO_ELEMENTS = 1;
String sNTSecurityComboEntry [] =
    { "Collector Password" };

} // end interface CustomizeConstants
