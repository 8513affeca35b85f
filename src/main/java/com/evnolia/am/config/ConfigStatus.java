/*
 * Enumerates result codes for loading configuration values, each with a readable message; the
 * abstract setValuesFromString in ConfigurationBaseDataObj is declared to return one of these.
 */
package com.evnolia.am.config;

public enum ConfigStatus
{
	// @formatter:off
	SUCCESS                   ("Configuration success"),
	ERROR_BASE_CLASS_CALLED   ("Base class method called that should have been overridden in a derived class"),
	ERROR_WRONG_NUMBER_OF_VALUES  ("Wrong number of values found for entry when loading values into configuration table"),
	ERROR_INVALID_NUMERIC_FORMAT  ("Invalid numeric format exception occurred when loading values into configuration table"),
	ERROR_INVALID_DATA_OBJ_TYPE   ("Invalid data object type string - not found in data object type string table"),
	ERROR_INVALID_OBJ_TYPE        ("Invalid object type string - not found in object type string table"),
	ERROR_INVALID_OBJ_SUBTYPE     ("Invalid object subtype string - not found in object subtype string table"),
	;
	// @formatter:on

	private final String sStatusText;

	/**
	 * Returns the message given in the constant's declaration, which never changes after
	 * construction.
	 */
	public String getStatusText()
	{
		return sStatusText;
	}

	private ConfigStatus(String sStatusTextIn)
	{
		sStatusText = sStatusTextIn;
	}
}
