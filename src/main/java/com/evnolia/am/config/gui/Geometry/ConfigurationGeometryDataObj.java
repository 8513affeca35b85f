/*
 * Holds the saved position and size of the application window, plus the sizes of its context tree,
 * node list and event list panes, as ten public ints. It converts them to and from a single
 * "~"-separated record. dumpValuesToString writes the type key followed by the ten values, and
 * setValuesFromString expects exactly that eleven-token layout back. Duplicating or copying one of
 * these objects is refused by throwing Error.
 */
package com.evnolia.am.config.gui.Geometry;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.lib.persist.PersistDBConstantsPublic;

/*
 * Description :
 * Class to hold the geometry data (coordinates and sizes of the
 * application window and its panes).
 */

public class ConfigurationGeometryDataObj extends ConfigurationBaseDataObj implements PersistDBConstantsPublic
{
	/**
	 * Window position. Together with the other nine ints it is written and read in the fixed order
	 * shared by dumpValuesToString and setValuesFromString.
	 */
	public int iLocationX;

	public int iLocationY;

	public int iOverallWidth;

	public int iOverallHeight;

	public int iContextTreeWidth;

	public int iContextTreeHeight;

	public int iNodeListWidth;

	public int iNodeListHeight;

	public int iEventListWidth;

	public int iEventListHeight;

	/**
	 * Only the key is set here; every dimension stays 0 until it is assigned directly or parsed
	 * from a record.
	 */
	public ConfigurationGeometryDataObj(String fsDataObjKey)
	{
		super();

		sDataObjKey = fsDataObjKey;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.evnolia.am.config.ConfigurationBaseDataObj#duplicate()
	 */
	@Override
	public ConfigurationBaseDataObj duplicate()
	{
		// Callers cannot duplicate this object: the call always throws Error, which a catch of
		// Exception does not intercept.
		throw new Error(
					"ConfigurationGeometryDataObj.duplicate - not supported");
	}

	/*
	 * (non-Javadoc)
	 * @see com.evnolia.am.config.ConfigurationBaseDataObj#copyData(com.evnolia.am.config.ConfigurationBaseDataObj)
	 */
	@Override
	public void copyData(ConfigurationBaseDataObj dataObj)
	{
		throw new Error(
					"ConfigurationGeometryDataObj.copyData - not supported");
	}

	/*
	 * (non-Javadoc)
	 * @see com.evnolia.am.config.ConfigurationBaseDataObj#dumpValuesToString()
	 */
	@Override
	public String dumpValuesToString()
	{
		// The order of fields here fixes the token positions that setValuesFromString reads. The
		// type key is at index 0, the location at 1 and 2, and the overall size at 3 and 4. The
		// context tree, node list and event list pairs follow, up to index 10.
		return ConfigObjType.GEOMETRY.getObjTypeKey() + "~"

		+ iLocationX + "~" +

		iLocationY + "~" +

		iOverallWidth + "~" +

		iOverallHeight + "~" +

		iContextTreeWidth + "~" +

		iContextTreeHeight + "~" +

		iNodeListWidth + "~" +

		iNodeListHeight + "~" +

		iEventListWidth + "~" +

		iEventListHeight;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.evnolia.am.config.ConfigurationBaseDataObj#setValuesFromString(java
	 * .lang.String)
	 */
	@Override
	public ConfigStatus setValuesFromString(String sTokenizedValues)
	{
		// A record missing a value, or ending in an empty value, yields fewer than 11 tokens,
		// because split drops trailing empty strings. It is rejected before any field changes.
		String[] tokens = sTokenizedValues.split("~");

		if (tokens.length != 11)
		{
			return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
		}

		// Fields are assigned one at a time, so a bad number at tokens[5] leaves the location and
		// overall size already updated while the rest keep their old values. NumberFormatException
		// must be caught before its superclass IllegalArgumentException: a parse failure reports a
		// numeric error, and a failed type-key lookup reports an invalid type.
		try
		{
			configurationObjType = lookupObjType(tokens[0]);

			iLocationX = Integer.parseInt(tokens[1]);
			iLocationY = Integer.parseInt(tokens[2]);

			iOverallWidth = Integer.parseInt(tokens[3]);
			iOverallHeight = Integer.parseInt(tokens[4]);

			iContextTreeWidth = Integer.parseInt(tokens[5]);
			iContextTreeHeight = Integer.parseInt(tokens[6]);

			iNodeListWidth = Integer.parseInt(tokens[7]);
			iNodeListHeight = Integer.parseInt(tokens[8]);

			iEventListWidth = Integer.parseInt(tokens[9]);
			iEventListHeight = Integer.parseInt(tokens[10]);
		} catch (NumberFormatException nfe)
		{
			return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
		} catch (IllegalArgumentException iae)
		{
			return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
		}

		return ConfigStatus.SUCCESS;
	}

	/*
	 * Is this dataObj "equal to" 'this'... means that every data item equals
	 * 'this'.
	 */
	@Override
	public boolean equals(ConfigurationBaseDataObj obj)
	{
		// Throws ClassCastException if given any other kind of data object. Only the ten
		// dimensions are compared, not the key or the object type.
		ConfigurationGeometryDataObj otherGeometry =
					(ConfigurationGeometryDataObj) obj;

		boolean bResult = false;

		if ((otherGeometry.iLocationX == iLocationX) &&
					(otherGeometry.iLocationY == iLocationY) &&
					(otherGeometry.iOverallWidth == iOverallWidth) &&
					(otherGeometry.iOverallHeight == iOverallHeight) &&
					(otherGeometry.iContextTreeWidth == iContextTreeWidth) &&
					(otherGeometry.iContextTreeHeight == iContextTreeHeight) &&
					(otherGeometry.iNodeListWidth == iNodeListWidth) &&
					(otherGeometry.iNodeListHeight == iNodeListHeight) &&
					(otherGeometry.iEventListWidth == iEventListWidth) &&
					(otherGeometry.iEventListHeight == iEventListHeight))
		{
			bResult = true;
		}

		return bResult;
	}

	@Override
	public void printValues()
	{
		System.out.println("    location (X,Y)       = (" + iLocationX + "," +
					iLocationY + ")");

		System.out.println("    overall (WxH)        = (" + iOverallWidth +
					" x " + iOverallHeight + ")");

		System.out.println("    context tree (WxH)   = (" + iContextTreeWidth +
					" x " + iContextTreeHeight + ")");

		System.out.println("    node list (WxH)      = (" + iNodeListWidth +
					" x " + iNodeListHeight + ")");

		System.out.println("    event list (WxH)     = (" + iEventListWidth +
					" x " + iEventListHeight + ")");
	}
}
