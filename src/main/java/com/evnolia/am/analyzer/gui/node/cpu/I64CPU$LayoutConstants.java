package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.CPULayoutConstants;

/*
 * Constants for defining I64-specific layout in CPU tab panes.
 */
interface I64CPU$LayoutConstants extends CPULayoutConstants {

	/**
	 * Formatters switch on natural indices and the sorter on model indices, so each natural index
	 * is the model index plus one.
	 */
	final int CM_MODEL_RAD_COLUMN = 6;

	final int CM_LIST_COLUMNS = 7;

	final int CM_NATURAL_RAD_COLUMN = 7;

	final int CP_MODEL_HOME_RAD_COLUMN = 7;

	final int CP_LIST_COLUMNS = 8;

	final int CP_NATURAL_HOME_RAD_COLUMN = 8;

}
