/*
 * Holds four group/node list data objects, one per list type, taken from NTConfigurationData
 * either at application level or for one node. Both constructors fetch each slot with this as an
 * argument. When update receives an Observable, it finds the matching slot and refetches only that
 * slot from the same scope. A null node means application scope, and that choice decides which
 * getGroupNodeListDataObj overload is used on refresh.
 */
package com.evnolia.am.config.hellofilter;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.data.Node;

import java.util.Observable;

//................................................................. Class Definition

public class NTConfigurationGroupNodeListObj extends ConfigurationGroupNodeListObj {
	
	private NTConfigurationData configurationData;
	private Node node;
	
	public NTConfigurationGroupNodeListObj (NTConfigurationData config) {
	
		configurationData = config;

		node = null;
		// The slot index is the list type, 0 to 3. getList and getUseList index this array
		// directly, so a type outside that range throws ArrayIndexOutOfBoundsException.
		groupNodeListDataObj = new NTConfigurationGroupNodeListDataObj[4];
		for (int i=0; i<4; i++) {
			groupNodeListDataObj[i] = config.getGroupNodeListDataObj(i, this);
		}
		
	}

	public NTConfigurationGroupNodeListObj (NTConfigurationData config, Node currentNode) {

		configurationData = config;
		node = currentNode;

		groupNodeListDataObj = new NTConfigurationGroupNodeListDataObj[4];
		for (int i=0; i<4; i++) {
			groupNodeListDataObj[i] = config.getGroupNodeListDataObj(currentNode, i, this);
		}
	
	} 

	public String getList (int iGroupNodeListType){
		return (groupNodeListDataObj[iGroupNodeListType]).getList();
	}

	public boolean getUseList (int iGroupNodeListType) {
		return (groupNodeListDataObj[iGroupNodeListType]).getUseList();
	}

	public void update (Observable o, Object arg){

		// The value -1 means o matched none of the four slots. Matching uses reference identity,
		// not equals.
		int iGroupNodeListType = -1;

		for (int i=0; i<4; i++) {
			if (o == groupNodeListDataObj[i]) {
				iGroupNodeListType = i;
				break;
			}
		}
		
		if (iGroupNodeListType == -1) {
			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
				System.out.println("****  NTConfigurationGroupNodeListObj - iGroupNodeListType == -1 ****");
			}
			return;
		}	
		
		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
			if (node == null) {
				System.out.println("NTConfigurationGroupNodeListObj - Update called at application level");
			}
			else { System.out.println("NTConfigurationGroupNodeListObj - Update called for node "+node.getNodeName()); }

			System.out.println("    Original values:");
			groupNodeListDataObj[iGroupNodeListType].printValues();
		}	

		// Refetch from the same scope the object was built with. If a new object is returned, it
		// replaces the slot, and later notifications from the old object no longer match any slot.
		if (node != null) {
			groupNodeListDataObj[iGroupNodeListType] = configurationData.getGroupNodeListDataObj(node, iGroupNodeListType, this);
		}
		else { groupNodeListDataObj[iGroupNodeListType] = configurationData.getGroupNodeListDataObj(iGroupNodeListType, this); }

		if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
			System.out.println("    Updated values:");
			groupNodeListDataObj[iGroupNodeListType].printValues();
		}
	}
}
