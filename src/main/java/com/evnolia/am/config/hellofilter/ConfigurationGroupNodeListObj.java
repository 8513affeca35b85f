package com.evnolia.am.config.hellofilter;

import java.util.Observable;
import java.util.Observer;

/**
 * This is the partial class to handle the configuration of the group/node list
 * data object. The overlying OS-type object handles the specifics especially
 * where the default values are concerned.
 */
public class ConfigurationGroupNodeListObj implements Observer
{
	/**
	 * Separator between names in a list string, e.g. "name1;name2".
	 */
	private static final String GROUP_NODE_LIST_DELIMITER = ";";

	/**
	 * returns the specified group or node list.
	 * 
	 * @pre none.
	 * 
	 * @post returns the requested list.
	 * 
	 * @param iList
	 *        which list to return
	 * 
	 * @return returns the requested list.
	 */
	public String getList(ConfigGroupNodeListType iList)
	{
		// Subclasses supply the real list; this base version returns null.
		return null;
	}

	/**
	 * returns TRUE if the item in question is used.
	 * 
	 * @pre none.
	 * 
	 * @post returns TRUE if the item in question is used.
	 * 
	 * @param iList
	 *        which list to look at
	 * 
	 * @return returns TRUE if the item in question is used.
	 */
	public boolean getUseList(ConfigGroupNodeListType iList)
	{
		return false;
	}

	/**
	 * Returns true if the list is enabled (checked). Returns false if the list
	 * is not enabled.
	 * 
	 * @post Returns true if the list is enabled (checked). Returns false if the
	 *       list is not enabled.
	 * 
	 * @param iList
	 *        the list in question
	 * 
	 * @return true if the list is enabled, otherwise false
	 */
	public boolean listEnabled(ConfigGroupNodeListType iList)
	{
		// Subclasses only need to override getUseList for this to work.
		return getUseList(iList);
	}

	/**
	 * Returns true if the specified name appears in the specified list (group
	 * names or node names), otherwise returns false.
	 * 
	 * @post Returns true if the specified name appears in the specified list
	 *       (group names or node names), otherwise returns false.
	 * 
	 * @param iList
	 *        the identifier for which list is to be searched
	 * @param sName
	 *        the name to be searched for in the list
	 * 
	 * @return true if the specified name is in the specified list, otherwise
	 *         false
	 */
	public boolean nameInList(ConfigGroupNodeListType iList, String
				sName)
	{
		boolean fzResult = false;

		// Wrapping both sides in ';' makes only whole names match: list "a;bc" becomes ";a;bc;",
		// so "bc" is found but "b" (";b;") is not. An empty name matches an empty list, since ";;"
		// contains ";;".
		try
		{
			// format the record of names to search through
			String sListEntry =
						new String(GROUP_NODE_LIST_DELIMITER +
									getList(iList) +
									GROUP_NODE_LIST_DELIMITER);

			// format the name we are looking for
			String sNameEntry =
						new String(GROUP_NODE_LIST_DELIMITER + sName +
									GROUP_NODE_LIST_DELIMITER);

			// if we found it, then index will be non-negative
			fzResult = (sListEntry.indexOf(sNameEntry) != -1);
		}
		catch (Exception e)
		{
		}
		// catch-all protection vs. string bounds errors, etc.
		catch (OutOfMemoryError oome)
		{
		}

		return fzResult;
	}

	/**
	 * Implements the update() method of Observer.
	 * 
	 * @pre none.
	 * 
	 * @post none.
	 */
	public void update(Observable o, Object arg)
	{

	}
}
