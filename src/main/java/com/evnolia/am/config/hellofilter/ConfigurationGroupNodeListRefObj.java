package com.evnolia.am.config.hellofilter;

import com.evnolia.am.config.ConfigurationBaseRefObj;

/**
* This is the base class for the reference object of a single group/node list
*/
public class ConfigurationGroupNodeListRefObj extends ConfigurationBaseRefObj
{
	/** one of:  GROUP_NODE_LIST_GROUP_INCLUSION
		         GROUP_NODE_LIST_NODE_INCLUSION
		         GROUP_NODE_LIST_GROUP_EXCLUSION
				 GROUP_NODE_LIST_NODE_EXCLUSION */
    int iGroupNodeListType;

	/** for on-line help screen */
	String sExplanationText; 

	/**
	* Returns the explanation text/help
	*/
	public String getExplanationText()
	{
		// Stays null unless defaults set it: the NT setup never does, and the VMS setup sets it
		// only for the two inclusion lists.
		return sExplanationText;
	}

}
