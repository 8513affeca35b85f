/*
 * Static helpers that read and write numbers and strings in a byte array at a given offset, with
 * numbers in little-endian order: the low-order byte sits at begPos and the higher bytes follow.
 * Readers and writers pair by width (2, 4 or 8 bytes), so a value stored by setInt at an offset
 * reads back with getInt at that offset. No bounds are checked, so an offset too near the array's
 * end raises ArrayIndexOutOfBoundsException.
 */
package com.evnolia.am.lib.util;

public class BufferConvert {
    
	/**
	 * Reads UTF-16 code units, low byte first, until a zero unit and returns the text before it;
	 * e.g. bytes 0x41,0x00,0x00,0x00 give "A". If no zero unit appears within 100 units (200
	 * bytes), null is returned.
	 */
	public static String get2ByteUnicodeString(byte [] temp, int begPos ){
		int iBufferMax = 100; // max number of characters in string.
		int iBufferPos = 0;
		char[] cBuffer = new char [iBufferMax];
        
		do {
			// The high byte is not masked, but casting to char keeps only the low 16 bits, so a
			// sign-extended high byte such as 0xC0 still yields 0xC0 followed by the low byte.
			cBuffer[iBufferPos] = (char)((temp[begPos + iBufferPos*2 + 1]<<8) + (temp[begPos + iBufferPos*2] & 0xFF));
			iBufferPos++;
		} while (cBuffer[iBufferPos-1]!='\0' && iBufferPos < iBufferMax);
		// A non-zero last unit means the loop stopped at the 100-unit limit without finding a
		// terminator.
		if (cBuffer[iBufferPos-1]!='\0') {
			return null;
		}
		else return new String(cBuffer, 0, iBufferPos-1);
		
	}   

	/**
	 * Writes each char as two bytes, low byte first, filling 2 × length bytes from begPos; no zero
	 * unit is appended after the text.
	 */
	public static void set2ByteUnicodeString(String string, byte [] temp, int begPos ){
		char[] cBuffer = string.toCharArray();;

		for (int i = 0; i < cBuffer.length; i ++){
			temp[begPos + i*2] = (byte)(cBuffer[i] & 0xFF);
			temp[begPos + i*2 + 1] = (byte)((cBuffer[i] & 0xFF00)>>8);			
		}		
	}   
    
	/**
	 * Reads a field whose first byte holds its length; e.g. bytes 3,'a',0,'c' yield "a.c".
	 */
	public static String getASCICstring(byte [] temp, int pos){
        
		// the first byte of field is a length indicator -- this strips it off
		int len=temp[pos];
        
		// buffer must be one larger than needed because the length char will be
		// left and not copied
		byte[] bytes = new byte[len+1];
        
		// copy the field -- except for the first byte -- to buffer  Replace
		// any zero byte with period '.'
		for (int i = 1; i <= len; i++) {
			bytes[i] = (temp[pos+i]==0) ? 
				(byte)46 : temp[pos+i];
		}

		// build a string starting from byte 1 (byte zero includes length char)
		return new String(bytes, 1, len);
	}   

	/* Get short (signed) value */
	public static short getShort(byte[] temp, int begPos){
		// Combines two bytes, low first, into a signed 16-bit value: 0x34,0x12 gives 0x1234 and
		// 0xFF,0xFF gives -1.
		return (short) ( ((short) ((short)temp[ begPos] & 0xff)) | 
						 (((short) ((short) temp[begPos + 1] & 0xff)) <<8)); 
	}   
	public static int getUnsignedShort(byte[] temp, int begPos){
		// Same layout as getShort, but returned as an int in 0 to 65535, so 0xFF,0xFF gives 65535.
		return temp[ begPos] & 0xff | 
			(temp[begPos + 1] & 0xff)<<8; 
	}   
	public static short getUnsignedByte(byte[] temp, int begPos){
		// Masking with 0xff turns the byte -1 into 255.
		return  (short) ((short) temp[begPos ] & 0xff); 
	}   
	
	/* setShort */
	public static void setShort(short number, byte[] temp, int begPos){
				
		// The shift promotes the short to a sign-extended int, but only the low byte of the result
		// is stored, so -2 (0xFFFE) is written as 0xFE,0xFF.
		temp[begPos] = (byte) (number & 0xff);
		number = (short) (number>>>8);
        
		temp[begPos + 1] = (byte) number;
	}   

	/* setShort */
	public static void setShort(int number, byte[] temp, int begPos){
				
		// Only the low 16 bits are stored: 70000 (0x11170) is written as 0x70,0x11 and reads back
		// as 4464.
		temp[begPos] = (byte) (number & 0xff);
        
		temp[begPos + 1] = (byte) ((number >> 8) & 0xff);
	}   


	public static int getInt(byte[] temp, int begPos){
		// The top byte lands in the sign bit, so four 0xFF bytes give -1.
		return temp[ begPos] & 0xff | 
			(temp[begPos + 1] & 0xff)<<8 |
			(temp[begPos + 2] & 0xff)<<16 |
			(temp[begPos + 3] & 0xff)<<24;
	}   

	public static long getUnsignedInt(byte[] temp, int begPos){
		// Only the first byte is widened to long; the other three are ORed as an int that can be
		// negative and sign-extends, so the final 0xffffffffL mask restores the unsigned range,
		// and four 0xFF bytes give 4294967295.
		return ((long)(temp[ begPos] & 0xff) | 
				(temp[begPos + 1] & 0xff)<<8 |
				(temp[begPos + 2] & 0xff)<<16 |
				(temp[begPos + 3] & 0xff)<<24) & 0xffffffffL;
	}   



	/* setInt */
	public static void setInt(int number, byte[] temp, int begPos){
				
		// Unsigned shifts bring each byte down in turn, lowest first.
		temp[begPos] = (byte) (number & 0xff);
		number = (number >>>8);
        
		temp[begPos + 1] =  (byte)(number & 0xff);
		number = (number >>> 8);

		temp[begPos + 2] =  (byte)(number & 0xff);
		number = (number >>> 8);

		temp[begPos + 3] = (byte) (number);
	}   



	/* setInt */
	public static void setInt(long number, byte[] temp, int begPos){
				
		// Writes only the low 32 bits; getUnsignedInt reads back values from 0 to 4294967295
		// stored this way.
		temp[begPos] = (byte) (number & 0xff);
        
		temp[begPos + 1] =  (byte)((number >> 8) & 0xff);

		temp[begPos + 2] =  (byte)((number >> 16) & 0xff);

		temp[begPos + 3] = (byte) ((number >> 24) & 0xff);
	}   




	/* Get long value */
	public static long getLong(byte[] temp, int begPos){
		// Each byte is masked as a long so that shifts of 32 and more act on 64 bits; on int
		// operands the shift distance would wrap modulo 32.
		return temp[ begPos] & 0xffL | 
			(temp[begPos + 1] & 0xffL)<<8 | 
			((temp[begPos + 2]) & 0xffL) <<16 | 
			(temp[begPos + 3] & 0xffL)<<24  |
			(temp[begPos + 4] & 0xffL)<<32  |
			(temp[begPos + 5] & 0xffL)<<40  |
			(temp[begPos + 6] & 0xffL)<<48  |
			(temp[begPos + 7] & 0xffL)<<56;
	}   
	/* setLong */
	public static void setLong(long number, byte[] temp, int begPos){
				
		// Stores the eight bytes low first; the unsigned shift moves the sign bit down like any
		// other bit.
		temp[begPos] = (byte) (number & 0xff);
		number = number>>>8;
        
		temp[begPos + 1] = (byte) (number & 0xff);
		number = number>>>8;

		temp[begPos + 2] = (byte) (number & 0xff);
		number = number>>>8;

		temp[begPos + 3] = (byte) (number & 0xff);
		number = number>>>8;
        
		temp[begPos + 4] = (byte) (number & 0xff);
		number = number>>>8;
        
		temp[begPos + 5] = (byte) (number & 0xff);
		number = number>>>8;
        
		temp[begPos + 6] = (byte) (number & 0xff);
		number = number>>>8;
        
		temp[begPos + 7] = (byte)number;
	}   



}
