/*
 * Abstract base for process-watch configuration objects: it holds the watched process names in a
 * vector along with node, group and process identifiers, while subclasses decide how the list is
 * read, written and copied.
 */
package com.evnolia.am.config.procwatch;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;

import java.util.Vector;

public abstract  class ConfigurationProcWatchDataObj extends ConfigurationBaseDataObj  {

	public String				sProcessName;
	public String				sNode;
	public String				sGroup;
	public int					iPID;

	protected Node aNode = null;
	protected Group aGroup = null;

	protected     java.util.Vector        zProcWatchVector;

	public com.evnolia.am.config.ConfigurationData configurationData;

	public abstract String getList();
	public abstract ConfigStatus setList(String sTokenizedValues);
	public abstract void copyList(ConfigurationProcWatchDataObj faProcWatchData);

	public ConfigurationProcWatchDataObj() {
		aNode = null;
		aGroup = null;

		// Starts empty, so list readers see zero entries until a subclass fills the vector.
		zProcWatchVector = new Vector( 0 );
	}
	public ConfigurationProcWatchDataObj( ConfigObjType fiConfiguration ) {
		this();
		configurationObjType = fiConfiguration;
	}

}
