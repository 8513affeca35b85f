package com.evnolia.am.analyzer.gui.overview.eventlist;

interface ELC$LayoutConstants
{

    /**
     * Must equal the length of kvListHeaders, kvInitialColumnWidths and the sort rule array.
     * Natural indices below are the model indices plus one, e.g. severity is model 3, natural 4.
     */
    static final int EVENT_LIST_COLUMNS = 6; // logical 'width' .. see constants below

    /**
     * Columns for the monolithic (sorted eventlist) collection view AND MODEL STORAGE.
     */
    static final int EL_MODEL_NODE_COLUMN = 0;
    static final int EL_MODEL_GROUP_COLUMN = 1;
    static final int EL_MODEL_DATETIME_COLUMN = 2;
    static final int EL_MODEL_SEVERITY_COLUMN = 3;
    static final int EL_MODEL_EVENT_COLUMN = 4;
    static final int EL_MODEL_DESCRIPTION_COLUMN = 5;

    /**
     * Columns for the monolithic (sorted eventlist) collection view.
     */
    static final int EL_NATURAL_NODE_COLUMN = 1;
    static final int EL_NATURAL_GROUP_COLUMN = 2;
    static final int EL_NATURAL_DATETIME_COLUMN = 3;
    static final int EL_NATURAL_SEVERITY_COLUMN = 4;
    static final int EL_NATURAL_EVENT_COLUMN = 5;
    static final int EL_NATURAL_DESCRIPTION_COLUMN = 6;

}
