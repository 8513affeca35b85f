package com.evnolia.am.lib.io.channel;

import java.nio.ByteBuffer;

/**
 * Simple interface for classes that encapsulate a byte buffer.
 * Classes that implement this one are responsible for buffer encapsulation, 
 * that is:
 *  - Maintain one byte[] internally, sized during instantiation/construction.
 *  - Must implement getBuffer() by returning that local byte[]
 *  - Must implement getBufferLength() by returning the current size
 *  - Must implement getByteBuffer() by wrapping the local byte[] and returning 
 *    it, byteBuffer.array() is allowed.
 *  - Must implement setBufferLength(int) to change the reported size and
 *    update the internally wrapped buffer to reflect the new size.
 *    
 *  Most importantly, it must coordinate any changes to its backing array.
 *  These changes could include:
 *   - Changing size of the byte buffer
 *   - Wrapping a different byte buffer (for example Java interop with DirectByteBuffers)
 *   
 */
public interface IByteBuffer
{
  /**
   * returns the current size of the backing buffer
   */
  public int getBufferLength();
  /**
   * returns the backing byte array
   */
  public byte[] getBuffer();
  
  /**
   * returns a wrapped ByteBuffer, this will be either a wrapped byte array, or 
   * a direct ByteBuffer.
   */
  public ByteBuffer getByteBuffer();
  
  /**
   * Sets the length of a backing byte buffer. The length can be anything, it will
   * often be used to change the reported size of the backing buffer.
   * 
   * @param iSize - New size.
   */
  public void setBufferLength(int iSize);
}
