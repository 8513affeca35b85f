package com.evnolia.am.lib.io.channel;

import com.evnolia.am.lib.LibParameters;

import java.io.IOException;

/**
 *  Transfer Context implementation class supports IO to "native" LAN.
 **/
class NativeTC extends TransferContext
{
   /*** DATA ***/
   private int iLowLevelHook;
   /**
    * This keeps the subclass type so the native hook methods can be reached without a cast.
    */
   private NativeDataChannel aNativeDC;


   /**
    *  TC constructor invokes Transfer Context constructor and causes creation
    *  (via this.aNativeDC method calls into the native library) of an opaque lower 
    *  level context, as reqd by the specifed mode of transfer.
    *  <p>
    * @throws   IOException	Lower level-native, miscellaneous access errors .
    **/
   public NativeTC(int iTransferMode, NativeDataChannel aNativeDC) throws IOException
   {
      super(iTransferMode, aNativeDC);
      this.aNativeDC = aNativeDC;

      try
      {
         // Input is checked first. A context with neither permit keeps a hook of 0.
         if (hasInputPermit())
         {
            this.iLowLevelHook = this.aNativeDC.makeInputHook();
         } else if (hasOutputPermit())
         {
            this.iLowLevelHook = this.aNativeDC.makeOutputHook();
         }
      } catch (IOException e)
      {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
            System.err.println("NativeTC.CTOR() - IOException\n" + e.toString());
         }
         // Only an IOException escapes the constructor. Other exceptions leave the hook at 0 and
         // the context is still built.
         throw e;
      } catch (Exception e)
      {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
            System.err.println("NativeTC.CTOR() - Exception\n" + e.toString());
         }
      }
   }


   int readFromChannel(IByteBuffer aBuffer) throws IOException
   {
      int i = 0;
      if (hasInputPermit())
      {
         // The native read may fill the whole backing array. Setting the length is left to the
         // caller.
         return aNativeDC.readByHook(this.iLowLevelHook,
                 aBuffer.getByteBuffer());
      } else
      {
         throw new IOException("INPUT transfer not enabled on this TC");
      }
   }


   /**
    * Read special packet to fetch ethernet statistics.
    *
    * @param  aBuffer
    *		The array in which the incoming packet is stored.
    *
    * @return Length of data read or zero.
    **/
   public int readEthernetStatPacket(IByteBuffer aBuffer)
   {
      int iLengthOfData = 0;

      if (hasInputPermit())
      {
         try
         {
            iLengthOfData = aNativeDC.readEthernetStatsByHook(iLowLevelHook, aBuffer.getByteBuffer());
            // The length is set only on success. Without an input permit, or on an IOException,
            // the method returns 0 and the buffer is untouched.
            aBuffer.setByteBufferLength(iLengthOfData);
         } catch (IOException e)
         {
         }
      }

      return (iLengthOfData);
   }


   int writeToChannel(IByteBuffer aBuffer) throws IOException
   {
      int i = 0;
      if (hasOutputPermit())
      {
         // Only the first getByteBufferLength bytes are sent, not the whole array.
         return aNativeDC.writeByHook(this.iLowLevelHook,
                 aBuffer.getByteBuffer(), aBuffer.getByteBufferLength());
      } else
      {
         throw new IOException("OUTPUT transfer not enabled on this TC");
      }
   }


   /**
    * Cancel all ports on LAN driver so that all blocked readPacket()
    * calls will return a length of zero (0).
    *
    * @return   int
    *			0 if the driver reports success
    *			1 otherwise
    **/
   int cancelAllReadsOnChannel()
   {
      int iObjReturn;

      if (this.aNativeDC.cancelAllReads(this.iLowLevelHook) != 0)
      {
         iObjReturn = 0;
      } else
      {
         iObjReturn = 1;
      }

      return (iObjReturn);
   }


   /**
    * Release the low-level hook
    **/
   public void cleanup()
   {
      try
      {
         // A hook of 0 means none was made or it was already released, so repeated cleanup calls
         // do nothing.
         if (0 != this.iLowLevelHook)
         {
            this.aNativeDC.cleanupHook(this.iLowLevelHook);
            // This is cleared only after a successful release. After an IOException the hook is
            // kept, so a later call tries again.
            this.iLowLevelHook = 0;
         }
      } catch (IOException e)
      {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
            System.err.println("NativeTC.cleanup() - IOException\n" + e.toString());
         }

      }
   }


   /**
    * See DataChannel.getRmdriverData
    **/
   int getRmdriverData(byte[] bData) throws IOException
   {
      // The hook is passed whatever this context's transfer mode is.
      return this.aNativeDC.getRmdriverData(this.iLowLevelHook, bData);
   }
}
