/*
 * Gives each column of two disk tables, DS and DV, a zero-based model index and a natural index
 * exactly one higher, so code can move between the two forms by adding or subtracting one.
 */
package com.evnolia.am.analyzer.gui.node.disk;

/**
 * Interface fields are implicitly public static final, so classes that implement or reference this
 * interface read them as compile-time constants.
 */
interface Disk$LayoutConstants {
    /**
     * Equals the count of DS model indices, which run 0 through 7.
     */
    int DS_LIST_COLUMNS = 8;
    int DS_MODEL_DEVICE_NAME_COLUMN = 0;
    int DS_MODEL_HOST_PATH_COLUMN = 1;
    int DS_MODEL_VOLUME_NAME_COLUMN = 2;
    int DS_MODEL_STATUS_COLUMN = 3;
    int DS_MODEL_ERROR_COLUMN = 4;
    int DS_MODEL_TRANS_COLUMN = 5;
    int DS_MODEL_MOUNT_COLUMN = 6;
    int DS_MODEL_RWAIT_COLUMN = 7;
    /**
     * Natural index is the model index plus one; for example, status is model 3 and natural 4.
     */
    int DS_NATURAL_DEVICE_NAME_COLUMN = 1;
    int DS_NATURAL_HOST_PATH_COLUMN = 2;
    int DS_NATURAL_VOLUME_NAME_COLUMN = 3;
    int DS_NATURAL_STATUS_COLUMN = 4;
    int DS_NATURAL_ERROR_COLUMN = 5;
    int DS_NATURAL_TRANS_COLUMN = 6;
    int DS_NATURAL_MOUNT_COLUMN = 7;
    int DS_NATURAL_RWAIT_COLUMN = 8;
    int DV_LIST_COLUMNS = 7;
    int DV_MODEL_DEVICE_NAME_COLUMN = 0;
    int DV_MODEL_HOST_PATH_COLUMN = 1;
    int DV_MODEL_VOLUME_NAME_COLUMN = 2;
    int DV_MODEL_USED_BLOCKS_COLUMN = 3;
    int DV_MODEL_PCT_USED_COLUMN = 4;
    int DV_MODEL_FREE_BLOCKS_COLUMN = 5;
    int DV_MODEL_QUEUE_LEN_COLUMN = 6;
    int DV_MODEL_OP_RATE_COLUMN = 7;
    int DV_MODEL_MAXIMUM_BLOCKS_COLUMN = 8;
    int DV_MODEL_VOLUME_SIZE_COLUMN = 9;
    int DV_MODEL_EXPANDED_SIZE_COLUMN = 10;
    /**
     * Same plus-one offset as the DS columns: expanded size is model 10 and natural 11.
     */
    int DV_NATURAL_DEVICE_NAME_COLUMN = 1;
    int DV_NATURAL_HOST_PATH_COLUMN = 2;
    int DV_NATURAL_VOLUME_NAME_COLUMN = 3;
    int DV_NATURAL_USED_BLOCKS_COLUMN = 4;
    int DV_NATURAL_PCT_USED_COLUMN = 5;
    int DV_NATURAL_FREE_BLOCKS_COLUMN = 6;
    int DV_NATURAL_QUEUE_LEN_COLUMN = 7;
    int DV_NATURAL_OP_RATE_COLUMN = 8;
    int DV_NATURAL_MAXIMUM_BLOCKS_COLUMN = 9;
    int DV_NATURAL_VOLUME_SIZE_COLUMN = 10;
    int DV_NATURAL_EXPANDED_SIZE_COLUMN = 11;
}
