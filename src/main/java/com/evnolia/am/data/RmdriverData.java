package com.evnolia.am.data;

import com.evnolia.am.lib.MgtDef;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.util.BufferConvert;
import com.evnolia.am.lib.util.Version;

import java.io.IOException;

/**
 * Each RMDRIVER object has three pieces of information.  This class represents
 * all three pieces.
 */
public class RmdriverData implements MgtDef {
	
private int objHandle;
private int capabilityVersion;
private Version objVersion;

/**
 * Object handle getter.
 * <p>
 *
 * @return int object handle
 */
public int getObjHandle() { return objHandle; }
/**
 * Capability version getter.
 * <p>
 *
 * @return int capability version
 */
public int getCapabilityVersion() { return capabilityVersion; }
/**
 * Object version getter.
 * <p>
 *
 * @return Version object version
 */
public Version getObjVersion() { return objVersion; }
/**
 * String representation of this object.
 * <p>
 *
 * @return String representation of this object
 */
public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append( "RMDRIVER data: objHandle = " + objHandle +
		", objVersion = " + objVersion +
		", capVersion = " + capabilityVersion );
	return new String( sb );
	}

/**
 * Size of the buffer handed to the channel; a reply shorter than this is not parsed.
 */
private static final int BUFFER_SIZE = 32;
/**
 * Constructor:  construct this object from the given data buffer read from the 
 * node.  This depends directly on @see DataChannel#getRmdriverData.
 * <p>
 *
 * @param data byte[] array read from node
 * @param bytesRead int number of valid bytes read into array
 */
private RmdriverData( byte[] data, int bytesRead ) { 
	super();
	// On a short read, objHandle and capabilityVersion stay 0 and the version is 0,0.
	if (bytesRead >= BUFFER_SIZE) {
		// first byte holds the offset; then handle, version (bytes 4-5) and capability version (6-7)
		int offset = BufferConvert.getUnsignedByte( data, 0 );
		objHandle = BufferConvert.getInt( data, offset + 0 );
		// Byte offset+5 is the first Version argument and offset+4 the second; swapping them
		// changes the version.
		objVersion = new Version(
			BufferConvert.getUnsignedByte( data, offset + 5 ),
			BufferConvert.getUnsignedByte( data, offset + 4 ) );
		capabilityVersion = BufferConvert.getUnsignedShort( data, offset + 6 );
		}
	else objVersion = new Version( 0, 0 );
	}
/**
 * Static creator: make an RmdriverData object given the underlying data
 * channel to use.  This reads its data from the channel.
 * <p>
 *
 * @param sessionTransport 
 */
public static RmdriverData makeRmdriverData( DataChannel sessionTransport ) throws IOException {
	byte[] data = new byte[BUFFER_SIZE]; 
	// Only the count reported by the channel decides whether the buffer is parsed.
	int bytesRead = sessionTransport.getRmdriverData( data );
	return new RmdriverData( data, bytesRead );
	}
}
