package com.evnolia.am.data.vms_prog;

import com.evnolia.am.lib.util.BufferConvert;

import java.io.Serializable;

/**
 * This class holds a VMS Program: its key, version, length and program data,
 * and converts it to and from the encoded form used in the program library file.
 */

public class VMSProgramDataObj implements	VMSProgramConstantsPrivate, PrgCodeConstantsPublic, Serializable {

	private String  		sProgramKey;
	private String  		sInputFile;
	private int		iMajorVersion;
	private int		iMinorVersion;
	private int		iProgramLength;
	private byte[]			bProgram;

	// largest program length that may be stored
	private static final int iMaxProgramLength = 1448;


	/**
	 * Constructor:
	 *
	 * @param  sProgramKey		program key for cross-referencing this program in the Program Code Database
	 */
	public VMSProgramDataObj(String sProgramKey) {
		this.sProgramKey = sProgramKey;
	}


	//
	// Implements the Program Library Text File Encoding method
	//

	// decode each group of 4 encoded bytes into 3 raw bytes, then store the result
	public VMSProgramStatus decodeProgram(String sEncodedProgram) {

        // getBytes returns a new array, so the in-place normalizing below leaves the String
        // untouched. Characters 33..96 take one byte each in ASCII-based charsets.
        byte[] bEncodedProgram  = sEncodedProgram.getBytes();
		// Integer division drops a trailing partial chunk: 18 characters give 4 chunks and 12 raw
		// bytes, and the last 2 characters are ignored.
		int iEncodingChunks = bEncodedProgram.length/VMS_PROGRAM_ENCODED_CHUNK_SIZE;
		byte[] bProgramBuffer = new byte[iEncodingChunks*VMS_PROGRAM_RAW_CHUNK_SIZE];  // build output byte buffer

		int i, iRawPos = 0, iEncodedPos = 0;

		//
		// each encoded byte carries 6 bits of raw data, offset by VMS_PROGRAM_ENCODED_BASE
		//

        for (i = 0; i < iEncodingChunks; i++) {
			// normalize the encoded field values
			bEncodedProgram[iEncodedPos]   -= VMS_PROGRAM_ENCODED_BASE;
			// Each encoded byte must be 33..96 so the results fall in 0..63. The first one is used
			// unmasked below, so a larger value would spill into higher bits.
			bEncodedProgram[iEncodedPos+1] -= VMS_PROGRAM_ENCODED_BASE;
			bEncodedProgram[iEncodedPos+2] -= VMS_PROGRAM_ENCODED_BASE;
			bEncodedProgram[iEncodedPos+3] -= VMS_PROGRAM_ENCODED_BASE;

			// reconstruct the raw bytes
			bProgramBuffer[iRawPos]   = (byte) (bEncodedProgram[iEncodedPos] +
						  				((bEncodedProgram[iEncodedPos+1]&0x03)<<6));
			// Example: encoded bytes 34, 41, 81, 33 become 1, 8, 48, 0, which rebuild raw bytes 1,
			// 2, 3. encodeProgram turns 1, 2, 3 back into 34, 41, 81, 33.
			bProgramBuffer[iRawPos+1] = (byte) (((bEncodedProgram[iEncodedPos+1]&0x3c)>>2) +
							      ((bEncodedProgram[iEncodedPos+2]&0x0f)<<4));
			bProgramBuffer[iRawPos+2] = (byte) (((bEncodedProgram[iEncodedPos+2]&0x30)>>4) +
							      ((bEncodedProgram[iEncodedPos+3]&0x3f)<<2));

			iRawPos	     += VMS_PROGRAM_RAW_CHUNK_SIZE;
			iEncodedPos += VMS_PROGRAM_ENCODED_CHUNK_SIZE;
		}

		// The decoded buffer is in the library layout that storeProgramBuffer reads, and its status is returned.
		return storeProgramBuffer(bProgramBuffer);
	}

	// encode each group of 3 raw bytes of the program buffer into 4 encoded bytes
	public String encodeProgram() {

		byte[] bProgramBuffer     = getProgramBuffer();			// get complete program buffer
		// Encoded length is length / 3 * 4, e.g. 111 raw bytes give 148.
		int iEncodingChunks     = bProgramBuffer.length/VMS_PROGRAM_RAW_CHUNK_SIZE; // length is always evenly divisible by 3
		byte[] bEncodedProgram    = new byte[iEncodingChunks * VMS_PROGRAM_ENCODED_CHUNK_SIZE];

		int i, iRawPos = 0, iEncodedPos = 0;

		//
		// each encoded byte carries 6 bits of raw data, offset by VMS_PROGRAM_ENCODED_BASE
		//

        for (i = 0; i < iEncodingChunks; i++) {
			// split the raw bytes into 6 bit fields
			bEncodedProgram[iEncodedPos]   = (byte) (bProgramBuffer[iRawPos] & 0x3f);
			bEncodedProgram[iEncodedPos+1] = (byte) (((bProgramBuffer[iRawPos] & 0xc0)>>6) +
							     ((bProgramBuffer[iRawPos+1] & 0x0f)<<2));
			bEncodedProgram[iEncodedPos+2] = (byte) (((bProgramBuffer[iRawPos+1] & 0xf0)>>4) +
							     ((bProgramBuffer[iRawPos+2] & 0x03)<<4));
			bEncodedProgram[iEncodedPos+3] = (byte) (((bProgramBuffer[iRawPos+2] & 0xfc)>>2));

			// next encode each field by adding the base
			bEncodedProgram[iEncodedPos]   += VMS_PROGRAM_ENCODED_BASE;
			bEncodedProgram[iEncodedPos+1] += VMS_PROGRAM_ENCODED_BASE;
			bEncodedProgram[iEncodedPos+2] += VMS_PROGRAM_ENCODED_BASE;
			bEncodedProgram[iEncodedPos+3] += VMS_PROGRAM_ENCODED_BASE;

			iRawPos	     += VMS_PROGRAM_RAW_CHUNK_SIZE;
			iEncodedPos += VMS_PROGRAM_ENCODED_CHUNK_SIZE;
		}
		return new String(bEncodedProgram);
	}


	/**
	 * getInputFile: gets Input File Name
	 *
	 * @return   Program Code Template Input File name
	 */

    public String getInputFile() {
		return sInputFile;
	}


	/**
	 * getProgram: gets the Program Data Array
	 *
	 * @return  a copy of the Program Data Array
	 *
	 */

    public byte[] getProgram() {

		// Before any program is stored the length is 0, so an empty array is returned.
		byte[] bProgramTemp = new byte[iProgramLength];
		int i;

		for (i=0;i<iProgramLength;i++) bProgramTemp[i] = bProgram[i];
		return bProgramTemp;
	}


	/**
	 * getProgramBuffer  gets the Program Data Array in a form which matches the program library file contents
	 *
	 * @return  Program Code Template Buffer to be stored in the library file.
	 *
	 */

    public byte[] getProgramBuffer() {

		BufferConvert bconv = new BufferConvert();

		int i, iOffset = 0;
		byte[] bTempBuffer; 									// output buffer

		// The size is 8 header bytes (2 versions, 2 unused, the length short, 2 unused), plus the
		// program, plus 3, rounded down to a multiple of 3. So 1 to 3 zero bytes always pad the
		// end. Example: length 101 gives 112, rounded to 111, with 109 bytes used and 2 padding.
		int iBufferLength = iProgramLength + 1 + 1 + 2 + 2 + 2 + 3; // always make a length which will be acceptable for encoding
		iBufferLength = iBufferLength - (iBufferLength%3);        // guarantee even division by 3 always

		bTempBuffer = new byte[iBufferLength];              		// build output byte buffer

		// Only the low 8 bits of each version are kept.
		bTempBuffer[iOffset++] = (byte) iMajorVersion;
		bTempBuffer[iOffset++] = (byte) iMinorVersion;

		iOffset += 2;  // skip 2 unused bytes

		// The length short goes at offset 4, where storeProgramBuffer reads it back.
		bconv.setShort((short) iProgramLength,bTempBuffer,iOffset);
		iOffset += 2;

        iOffset += 2;  // skip 2 unused bytes

		// copy in the program to the data
		for (i=0;i<iProgramLength;i++) bTempBuffer[iOffset+i] = bProgram[i];

		return bTempBuffer;
	}


	/**
	 * getProgramKey: gets the Program Code Template Lookup Key.
	 *
	 * @return  Program Key
	 *
	 */
	public String getProgramKey() {
		return sProgramKey;
	}

	/**
	 * getProgramLength: gets the Program Data Array length
	 *
	 * @return  the length of the program data array
	 *
	 */
	public int getProgramLength() {
		return iProgramLength;
	}

	/**
	* setInputFile: sets Input File Name
	*
	* @param  mInputFile	Input File Name
	*
	*/
	public void setInputFile(String mInputFile) {
		sInputFile = mInputFile;
	}

	/**
	 * storeProgramBuffer stores the Program Data Array from a buffer that matches the program library file contents
	 *
	 * @param  bProgramBuffer	buffer in the program library format
	 * @return  Operation Status
	 *
	 */

    public VMSProgramStatus storeProgramBuffer(byte[] bProgramBuffer) {

		int i, iOffset = 0;

		BufferConvert bconv = new BufferConvert();

		// Bytes are signed, so a stored version above 127 reads back negative.
		iMajorVersion = bProgramBuffer[iOffset++];
		iMinorVersion = bProgramBuffer[iOffset++];

		iOffset += 2;  // skip 2 unused bytes

		// The buffer must hold 8 + length bytes, and a negative length makes the allocation below
		// throw. Returning TOO_LARGE leaves iProgramLength and bProgram unchanged.
		int iNewProgramLength = bconv.getShort(bProgramBuffer,iOffset);

		// must check if input program will fit
		if (iNewProgramLength > iMaxProgramLength) return VMSProgramStatus.TOO_LARGE;
		iProgramLength = iNewProgramLength;

		iOffset += 2;

		iOffset += 2;  // skip 2 unused bytes

		bProgram = new byte[iProgramLength];

		// copy in the program to the data
		for (i=0;i<iProgramLength;i++) bProgram[i] = bProgramBuffer[iOffset+i];

		return VMSProgramStatus.SUCCESS;
	}

	/* Dump on Standard Out */
    public void print() {
		System.out.println("  Program Key         = " + sProgramKey);
		System.out.println("  Major.Minor version = " + iMajorVersion + "." + iMinorVersion);
		System.out.println("  Program Length      = " + iProgramLength);

		return;
	}

}
