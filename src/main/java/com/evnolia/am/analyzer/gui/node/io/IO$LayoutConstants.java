/*
 * Fixed column positions for two tabular lists, one of six columns and one of ten. Each column is
 * given twice: a zero-based model index and a natural index that is always exactly one higher, so
 * code can convert between the two by adding or subtracting one.
 */
package com.evnolia.am.analyzer.gui.node.io;

/**
 * The interface has package-private access, so only types in this package can implement it or
 * refer to these constants by simple name.
 */
interface IO$LayoutConstants 
{
	/**
	 * Equals the number of model indices below, which run 0 through 5.
	 */
	public static final int IOPF_LIST_COLUMNS = 6;
	public static final int IOPF_MODEL_HOST_NODE_COLUMN = 0;
	public static final int IOPF_MODEL_FILE_NAME_COLUMN = 1;
	public static final int IOPF_MODEL_USED_COLUMN = 2;
	public static final int IOPF_MODEL_PERCENT_USED_COLUMN = 3;
	public static final int IOPF_MODEL_TOTAL_COLUMN = 4;
	public static final int IOPF_MODEL_RESERVABLE_COLUMN = 5;

	/**
	 * Each natural index is its model index plus one: for example, the used column is model 2 and
	 * natural 3.
	 */
	public static final int IOPF_NATURAL_HOST_NODE_COLUMN = 1;
	public static final int IOPF_NATURAL_FILE_NAME_COLUMN = 2;
	public static final int IOPF_NATURAL_USED_COLUMN = 3;
	public static final int IOPF_NATURAL_PERCENT_USED_COLUMN = 4;
	public static final int IOPF_NATURAL_TOTAL_COLUMN = 5;
	public static final int IOPF_NATURAL_RESERVABLE_COLUMN = 6;

	/**
	 * Ten model indices follow, running 0 through 9.
	 */
	public static final int IOSUM_LIST_COLUMNS = 10;
	public static final int IOSUM_MODEL_PID_COLUMN = 0;
	public static final int IOSUM_MODEL_PROCESS_NAME_COLUMN = 1;
	public static final int IOSUM_MODEL_DIO_RATE_COLUMN = 2;
	public static final int IOSUM_MODEL_BIO_RATE_COLUMN = 3;
	public static final int IOSUM_MODEL_PIO_RATE_COLUMN = 4;
	public static final int IOSUM_MODEL_OPEN_FILES_COLUMN = 5;
	public static final int IOSUM_MODEL_DIO_AVAIL_COLUMN = 6;
	public static final int IOSUM_MODEL_BIO_AVAIL_COLUMN = 7;
	public static final int IOSUM_MODEL_PIO_AVAIL_COLUMN = 8;
	public static final int IOSUM_MODEL_FILES_AVAIL_COLUMN = 9;

	/**
	 * The natural indices run 1 through 10, so the last one equals the column count declared
	 * above.
	 */
	public static final int IOSUM_NATURAL_PID_COLUMN = 1;
	public static final int IOSUM_NATURAL_PROCESS_NAME_COLUMN = 2;
	public static final int IOSUM_NATURAL_DIO_RATE_COLUMN = 3;
	public static final int IOSUM_NATURAL_BIO_RATE_COLUMN = 4;
	public static final int IOSUM_NATURAL_PIO_RATE_COLUMN = 5;
	public static final int IOSUM_NATURAL_OPEN_FILES_COLUMN = 6;
	public static final int IOSUM_NATURAL_DIO_AVAIL_COLUMN = 7;
	public static final int IOSUM_NATURAL_BIO_AVAIL_COLUMN = 8;
	public static final int IOSUM_NATURAL_PIO_AVAIL_COLUMN = 9;
	public static final int IOSUM_NATURAL_FILES_AVAIL_COLUMN = 10;
	
}
