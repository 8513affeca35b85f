/*
 * Defines two integer filter codes: zero for data objects, one for references.
 */
package com.evnolia.am.config.datafilter;

public interface ConfigurationFilterConstants
{
    
    int FILTER_DATA_OBJ = 0;
    int FILTER_REF_OBJ  = 1;
    
}
