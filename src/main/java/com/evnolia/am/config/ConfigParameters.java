package com.evnolia.am.config;

import com.evnolia.am.lib.PlatformAttributes;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * ConfigParameters - centralizes all Configuration parameters/flags.
 */
public class ConfigParameters
{
	// =========================================================================
	// ACTIVE parameters
	// =========================================================================
	private static final boolean	CUSTOMIZE_DEBUG_FLG				= false;		// Turn Customize debugging ON/OFF
	private static final boolean	CUSTOMIZE_DEBUG_DISPLAY_FLG		= false;		// Turn Customize display debugging ON/OFF
	/**
	 * Not final, unlike the two flags above, because applyAnyOverrides can change it. Only this
	 * flag can be set from the override file.
	 */
	private static boolean			CUSTOMIZE_ALLTABS_DEBUG_FLG		= false;		// Turn ALL Tabs Customize debugging ON/OFF

	// Font used by Customize
	private static final Font customizeFont = new Font("Dialog", Font.PLAIN, 12);

	// ****************************** Methods to get parameter values
	// ******************************
	public static boolean get_CUSTOMIZE_DEBUG_FLG()
	{
		// The ternary only returns the flag's own value.
		return ((CUSTOMIZE_DEBUG_FLG) ? true : false);
	}

	public static boolean get_CUSTOMIZE_DEBUG_DISPLAY_FLG()
	{
		return ((CUSTOMIZE_DEBUG_DISPLAY_FLG) ? true : false);
	}

	public static boolean get_CUSTOMIZE_ALLTABS_DEBUG_FLG()
	{
		return ((CUSTOMIZE_ALLTABS_DEBUG_FLG) ? true : false);
	}

	// ****************************** Method: applyAnyOverrides
	// ******************************
	// Summary: Reads the configuration override file, which consists of field name-value pairs, one per line.
	// Lines starting with '!' are comments. For each data line it:
	// - Validates that a value is present
	// - Validates that the field name is recognized and the value is ENABLE or DISABLE
	// - Applies the value to the matching flag
	// - Generates output about line number processed, status, etc (provides feedback re-success/failure)
	public static ArrayList<String> applyAnyOverrides()
	{
		// *******************************
		// BUILD LIST FOR OUTPUT FROM OVERRIDE
		// *******************************
		ArrayList<String> overrideOutput = new ArrayList<String>(200);

		// *******************************
		// VARIABLE DECLARATIONS AND INITIALIZATIONS
		// *******************************
		File faFile = PlatformAttributes.composeConfigFile("AM_ConfigConfigValues.ini");
		BufferedReader faFileReader;			// To read the file
		StringBuffer faFileBuffer;
		String faLineDescription = null;
		String faLineIn = null;					// Holds the full line from the file being examined
		String faToken1 = null;					// Holds the first token of parsed line (should be field name)
		String faToken2 = null;					// Holds the second token of parsed line (should be the value for the field name)
		String faToken3 = null;
		String faToken4 = null;
		String faToken5 = null;
		String faToken6 = null;
		StringTokenizer faLineTokenizer;		// Tokenizer for the line being parsed
		int fzLineNumber = 0;					// Line number in the resource for error/message output purposes

		// *******************************
		// STEP 1: Confirm file exists
		// *******************************
		try
		{
			// A missing file is not an error. The returned list is then empty, without even the
			// header line.
			if (faFile.exists())
			{
				// *******************************
				// STEP 2: Access the file and parse it line by line
				// *******************************
				faFileBuffer = new StringBuffer(40);
				faFileReader = new BufferedReader(new FileReader(faFile));
				// =======================
				// Read the first line of the file
				// =======================
				faLineIn = faFileReader.readLine();
				// The counter goes up after every read, blank and comment lines included, so
				// messages give 1-based file line numbers.
				fzLineNumber++;

				// =======================
				// While there are more lines, process each one
				// =======================
				overrideOutput.add("ConfigParameter field overrides");
				while (faLineIn != null)
				{
					// ---------------------
					// Populate the tokenizer
					// ---------------------
					faLineIn = faLineIn.trim();
					faLineTokenizer = new StringTokenizer(faLineIn);

					// --------------------
					// CHECK FOR SUFFICIENT TOKENS - blank lines have no tokens
					// --------------------
					lineBlock:
					if (faLineTokenizer.hasMoreTokens())
					{
						// --------------------
						// FETCH TOKENS - from the line from the file
						// --------------------
						faToken1 = faToken2 = faToken3 = faToken4 = faToken5 = faToken6 = null;
						// StringTokenizer never returns an empty token, so charAt(0) below cannot
						// fail.
						faToken1 = faLineTokenizer.nextToken();		// Get the field name

						// --------------------
						// PROCESS COMMENT LINES
						// --------------------
						if (faToken1.charAt(0) != '!')		// If it's a "data" line vs comment line
						{
							// --------------------
							// PROCESS "DATA" line
							// --------------------
							// --------------------
							// Does it contain a field name and a value - else tag the error and go to the next line
							// --------------------
							if (faLineTokenizer.hasMoreTokens())
								faToken2 = faLineTokenizer.nextToken();		// null indicates "missing field value"

							// A second token starting with '!' means the value was commented out.
							// It is reported the same way as a missing value.
							if ((faToken2 != null) && (faToken2.charAt(0) == '!'))	// Not a field name/value pair
							{
								overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
								overrideOutput.add("        Line in file - " + faLineIn);
							}	// end #IF faToken2 contains comment char
							else if ((faToken2 == null) || (faToken2.charAt(0) == '!'))	// Does not contain a field name and a value as tokens
							{
								overrideOutput.add("    Missing field value(s) for line " + fzLineNumber);
								overrideOutput.add("        Line in file - " + faLineIn);
							}	// end #IF faToken2 missing else process
							// --------------------
							// Valid data line
							// --------------------
							else
							{
								// --------------------
								if (faToken1.equalsIgnoreCase("CUSTOMIZE_ALLTABS_DEBUG_FLG"))
								{
									// Name and value are both matched case-insensitively, and any
									// tokens after the value are ignored.
									if (faToken2.equalsIgnoreCase("ENABLE"))
										CUSTOMIZE_ALLTABS_DEBUG_FLG = true;
									else if (faToken2.equalsIgnoreCase("DISABLE"))
										CUSTOMIZE_ALLTABS_DEBUG_FLG = false;
									else
									{
										overrideOutput.add("    Invalid field value for CUSTOMIZE_ALLTABS_DEBUG_FLG for line " + fzLineNumber);
										overrideOutput.add("        Field value - " + faToken2);
										// --------------------
										// No boolean found - require "ENABLE" or "DISABLE" text in the file; skip to next line
										// --------------------
										break lineBlock;
									}
									// Reports the value as applied.
									overrideOutput.add("    CUSTOMIZE_ALLTABS_DEBUG_FLG               = " + CUSTOMIZE_ALLTABS_DEBUG_FLG);
								}
								// --------------------
								// END ADD TO THIS LIST OF PARAMETERS AS NEEDED ******
								// --------------------

								// --------------------
								else	// Field name not recognized
								{
									overrideOutput.add("    Unrecognized field name or field group name for line " + fzLineNumber);
									overrideOutput.add("        Line in file - " + faLineIn);
								}	// end #IF faToken1 not a data field else process
								// --------------------
							}	// end #IF faToken2 missing or comment else process
						}	// end #IF valid data line else comment line (ignore)
					}	// end #IF faLineTokenizer has tokens

					// =======================
					// Read the next line from the file
					// =======================
					faLineIn = faFileReader.readLine();
					fzLineNumber++;
				}	// end #WHILE more lines in the file
				// =======================
				// Close reader object
				// =======================
				faFileReader.close();
			}	// end #IF configuration file exists
		}	// end #TRY
		catch (Exception e)
		{
			// Failures come back as text, not as a thrown exception. Flags set by lines before the
			// failure keep their new values.
			overrideOutput.add("Exception while accessing " + faFile.getName());
			overrideOutput.add("Thrown exception - " + e);
			StackTraceElement[] sTElement = e.getStackTrace();
			if (sTElement.length == 0)
			{
				overrideOutput.add("Thrown exception - " + e);
				overrideOutput.add("    No information traceback available");
			}
			else
			{
				overrideOutput.add("Thrown exception - " + e);
				for (int i = 0; i < sTElement.length; i++)
				{
					overrideOutput.add(sTElement[i].toString());
				}
			}
		}
		// Never null. An empty list means no override file was found.
		return (overrideOutput);
	}	// end #METHOD override

	/**
	 * Every caller gets the same Font instance.
	 */
	public static Font getCustomizeFont()
	{
		return customizeFont;
	}

}
