/*
 * Maps geometry data key index 0 to its name in sGeometryKey, and GEOMETRY_TYPE_MAX gives the key
 * count.
 */
package com.evnolia.am.config.gui.Geometry;

public interface ConfigurationGeometryConstants {
    public static final int CONFIGRUATION_GEOMETRY_DATA_KEY_OVERVIEW = 0;
    public static final int GEOMETRY_TYPE_MAX = 1;
    public static final String [] sGeometryKey = {
	"Overview",
    };

}
