package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.CPULayoutConstants;

/**
 * This is used by the AlphaCPU for analyzing VMS CPUs. It uses the
 * display types found in com.evnolia.am.analyzer.gui.node.
 * <p>
 * 
 * @aib.depend   "specializes" >
 *      {com.evnolia.am.analyzer.gui.node.CPULayoutConstants}
 * @aib.view     "Layout Constants"
 */
interface AlphaCPU$LayoutConstants extends CPULayoutConstants
{

    /**
     * Model column numbers count from 0 and natural column numbers count from 1, so each natural
     * value is the model value plus one. For example, RAD is model column 6 and natural column 7,
     * the last of 7 columns.
     */
    int CM_MODEL_RAD_COLUMN	= 6;
    int CM_LIST_COLUMNS		= 7;
    int CM_NATURAL_RAD_COLUMN	= 7;

    int CP_MODEL_HOME_RAD_COLUMN = 7;
    int CP_LIST_COLUMNS		 = 8;
    int CP_NATURAL_HOME_RAD_COLUMN	= 8;
}
