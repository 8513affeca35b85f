package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;

/**
 * This class provides the base methods for the customize Filter panels
 * It defines attributes and abstract methods common to all of the
 * DataObjects and RefObjects.
 */
abstract class CustomizeFilterBasePanel extends CustomizeDialogGroupPanel {
    /**
     * The object the controls edit. Subclasses cast it to their own data type, so it must be an
     * instance of that type.
     */
    protected ConfigurationFilterBaseDataObj filterDataObj;
    /**
     * resetValues copies this object back into filterDataObj.
     */
    protected ConfigurationFilterBaseDataObj origFilterDataObj;
    protected ConfigurationFilterBaseRefObj filterRefObj;
    protected ICustomizeGroup filterGroup;

    /**
     * Returns the ConfigurationFilterBaseDataObj object. Should only
     * be called if this object is a subclass of
     * ConfigurationFilterBaseDataObj.
     */
    public ConfigurationBaseDataObj getData() {
        return filterDataObj;
    }

    /**
     * Returns the ConfigurationFilterBaseDataObj object. Should only
     * be called if this object is a subclass of
     * ConfigurationFilterBaseDataObj.
     */
    public ConfigurationBaseDataObj getOrig() {
        return origFilterDataObj;
    }

    /**
     * Constructs a CustomizeFilterPanel.
     * @param filterDataObj the ConfigurationFilterBaseDataObj for the current filter.
     * @param filterRefObj the ConfigurationFilterBaseRefObj for the current filter.
     *
     * Note: filterDataObj must be a subclass of ConfigurationFilterBaseDataObj
     */

    public CustomizeFilterBasePanel(ConfigurationFilterBaseDataObj filterDataObj,
				    ConfigurationFilterBaseDataObj origFilterDataObj,
				    ConfigurationFilterBaseRefObj filterRefObj, 
				    ICustomizeGroup filterGroup) {
	// References are stored as given, not copied, so the panel's edits land directly in the
	// caller's data object.
	this.filterDataObj = filterDataObj;
	this.origFilterDataObj = origFilterDataObj;
	this.filterRefObj = filterRefObj;
	this.filterGroup = filterGroup;
    }

    /** Restores the data object and the panel's controls from the original data object.
     */
    abstract void resetValues();
    
}
