/*
 * Fixed column positions for two table layouts, each column given as a zero-based model index and
 * again counted from one, so each natural value is its model value plus one.
 */
package com.evnolia.am.analyzer.gui.node;

/**
 * Column indexes for the CPU listings, both as model columns and as natural (one-based) columns.
 */
public interface CPULayoutConstants {

   /**
    * Equals the last model index plus one; a new column must raise this and both index runs.
    */
   int CM_LIST_COLUMNS = 6;
  	int CM_MODEL_CPU_ID_COLUMN = 0;
   int CM_MODEL_STATE_COLUMN = 1;
   int CM_MODEL_MODE_PERCENT_COLUMN = 2;
   int CM_MODEL_PID_COLUMN = 3;
   int CM_MODEL_PROC_NAME_COLUMN = 4;
   int CM_MODEL_CAPABILITIES_COLUMN = 5;

	int CM_NATURAL_CPU_ID_COLUMN = 1;
	int CM_NATURAL_STATE_COLUMN = 2;
	int CM_NATURAL_MODE_PERCENT_COLUMN = 3;
	int CM_NATURAL_PID_COLUMN = 4;
	int CM_NATURAL_PROC_NAME_COLUMN = 5;
	int CM_NATURAL_CAPABILITIES_COLUMN = 6;

   /**
    * Seven columns: model indexes 0 to 6, natural 1 to 7.
    */
   int CP_LIST_COLUMNS = 7;
   int CP_MODEL_PID_COLUMN = 0;
   int CP_MODEL_PROCESS_NAME_COLUMN = 1;
   int CP_MODEL_PRIORITY_COLUMN = 2;
   int CP_MODEL_STATE_COLUMN = 3;
   int CP_MODEL_RATE_COLUMN = 4;
   int CP_MODEL_WAIT_COLUMN = 5;
   int CP_MODEL_TIME_COLUMN = 6;

   int CP_NATURAL_PID_COLUMN = 1;
	int CP_NATURAL_PROCESS_NAME_COLUMN = 2;
   int CP_NATURAL_PRIORITY_COLUMN = 3;
	int CP_NATURAL_STATE_COLUMN = 4;
	int CP_NATURAL_RATE_COLUMN = 5;
	int CP_NATURAL_WAIT_COLUMN = 6;
	int CP_NATURAL_TIME_COLUMN = 7;
}
