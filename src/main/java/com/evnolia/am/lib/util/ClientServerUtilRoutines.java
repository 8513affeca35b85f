package com.evnolia.am.lib.util;

/**
 * Layout: a 2-byte little-endian string count, then for each string a 2-byte little-endian length
 * followed by its bytes. Example: {"ab"} becomes 01 00 02 00 61 62.
 */
public class ClientServerUtilRoutines {
	// never instantiate this class.  It is only a collection of static
	// methods for common use.

	private ClientServerUtilRoutines() {
	}
	
	// convert an array of strings into a dense byte array of
	// the contents of the strings.  The first two bytes of the
	// byte array represent the number of strings; each subsequent
	// string is formatted with a 2-byte length followed by the
	// string and its characters
	public static byte[] convertStringsToByteArray( String[] textArray ) {
		int byteArrayLength = 2;
		
		for( String textLine : textArray ) {
			// The size counts bytes of each string encoded in the default charset.
			// The count and every length must be at most 65535, since only 16 bits are written.
			byteArrayLength += (2 + textLine.getBytes().length);
		}
		
		byte[] byteArray = new byte[byteArrayLength];
		int byteSub = 0;
		
		byteArray[byteSub++] = (byte) (textArray.length & 0xFF);
		byteArray[byteSub++] = (byte) ((textArray.length >> 8) & 0xFF);
		
		for( String textLine : textArray ) {
			byte[] textLineBytes = textLine.getBytes();
			byteArray[byteSub++] = (byte) (textLineBytes.length & 0xFF);
			byteArray[byteSub++] = (byte) ((textLineBytes.length >> 8) & 0xFF);
			for( int i=0; i<textLineBytes.length; i++ ) {
				byteArray[byteSub++] = textLineBytes[i];
			}
		}
		
		return byteArray;
	}
	
	// convert a dense byte array representing a list of strings back into
	// array of strings
	public static String[] convertByteArrayToStrings( byte[] byteArray ) {
		int byteSub = 0;
		// Strings are decoded with the default charset, which must match the encoding side.
		int numberOfStrings = (byteArray[byteSub++] & 0xFF) + ((byteArray[byteSub++] & 0xFF) << 8);
		int stringLength = 0;
		String[] textArray = new String[numberOfStrings];
		
		for( int i=0; i<numberOfStrings; i++ ) {
			stringLength = (byteArray[byteSub++] & 0xFF) + ((byteArray[byteSub++] & 0xFF) << 8);
			// stringLength is a byte count, and byteSub advances by the same amount.
			textArray[i] = new String( byteArray, byteSub, stringLength );
			byteSub += stringLength;
		}
		
		return textArray;
	}

	}
