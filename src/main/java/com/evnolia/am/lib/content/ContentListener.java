package com.evnolia.am.lib.content;

/**
 * Implemented by objects that want to receive content change notices.
 */
public interface ContentListener
{
    /*
     * content-generated change codes
     * These are set aside as chunks of values
     */
    int CL_RESOURCE_DB_CHANGE_BASE     = 1000;
    int CL_EVENT_TABLE_CHANGE_BASE     = 2000;
    int CL_KNOWN_NODE_CHANGE_BASE      = 3000;
    int CL_VMSFIX_OBJ_CHANGE_BASE      = 4000;
    int CL_VMS_HANDLER_CHANGE_BASE     = 5000;
    /**
     * Each source owns one block of CL_MODULUS codes, e.g. 2000 to 2999 for event tables. A new
     * source would start at this base.
     */
    int CL_NEXT_UNUSED_CHANGE_BASE     = 6000;
    
    // size of each chunk of change codes
    int CL_MODULUS                     = 1000;
    
    /**
     * Handles a content change to a content object
     * that is being listened to.
     * @param czChangeCode an integer code as specified in CL_-defs above.
     * @param caRefs array of reference objects.
     */
    void handleContentChange(int czChangeCode, Object[] caRefs);
}
