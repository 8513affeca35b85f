/*
 * Column indexes and the column count for a single-disk survey table, where each index is a
 * distinct position from 0 to 7.
 */
package com.evnolia.am.analyzer.gui.single.disk;

/*************************************************************/

interface SDF$LayoutConstants
{
public static final int SINGLE_DISK_SURVEY_COLUMNS  = 8;    ///// column count
public static final int SINGLE_DISK_SURVEY_NODE_NAME_COLUMN = 0;    ///// left-justified label icon&name
public static final int SINGLE_DISK_SURVEY_STATUS_COLUMN    = 1;    ///// left-justified status text
public static final int SINGLE_DISK_SURVEY_ERRORS_COLUMN    = 2;
public static final int SINGLE_DISK_SURVEY_TRANS_COLUMN     = 3;
public static final int SINGLE_DISK_SURVEY_RWAIT_COLUMN     = 4;
public static final int SINGLE_DISK_SURVEY_FREE_COLUMN      = 5;
public static final int SINGLE_DISK_SURVEY_QLEN_COLUMN      = 6;
/**
 * The highest index sits one below the count of 8, so adding a column means raising the count as
 * well.
 */
public static final int SINGLE_DISK_SURVEY_OPRATE_COLUMN    = 7;
}
