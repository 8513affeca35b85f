/*
 * Shared constants for the persistence layer: integer ids 0 to 7 for the persisted objects, their
 * count, delimiter strings for tokenized records, a substitute string for null tokens, an initial
 * version value and result codes.
 */
package com.evnolia.am.lib.persist;

public interface PersistDBConstantsPublic {

    public final static int    PERSIST_DB_OBJECT_VERSIONS =                 0;
    public final static int    PERSIST_DB_AVAILMAN_INFO =                   1;
    public final static int    PERSIST_DB_AVAILMAN_INFO_HISTORY =           2;
    public final static int    PERSIST_DB_APPLICATION_CUSTOMIZATIONS =      3;
    public final static int    PERSIST_DB_GROUP_CUSTOMIZATIONS =            4;
    public final static int    PERSIST_DB_NODE_CUSTOMIZATIONS =             5;
    public final static int    PERSIST_DB_CONFIG_ACCEPTED_BY_USER =         6;
    public final static int    PERSIST_DB_OS_CUSTOMIZATIONS =               7;
    /**
     * Equals the number of object ids above, so it can serve as an array size or loop bound over
     * ids 0 to 7.
     */
    public final static int    PERSIST_DB_NUM_OBJECTS =                     8;

    public final static String PERSIST_DB_TOKEN_OBJECT_DELIMITER =          "^";
    public final static String PERSIST_DB_TOKEN_GROUP_DELIMITER =           "`";
    public final static String PERSIST_DB_TOKEN_DELIMITER =                 "~";
    public final static String PERSIST_DB_TOKEN_PROCESS_DELIMITER =         ";";

    public final static String sNullStringSubstitute =                      "@.nNn.@"; // substitute value for null tokens

    /**
     * Negative, so it cannot match any of the non-negative ids or codes defined here.
     */
    public final static int    PERSIST_DB_INITIAL_VERSION =                  -1;

    public final static int    PERSIST_DB_SUCCESS =                           0;

    public final static int    PERSIST_DB_ERROR_INVALID_NUMERIC_FORMAT =      2;

} // PersistDBConstantsPublic
