/*
 * Builds the data channel for a native console by asking the UI hooks which node type applies,
 * checked in the order NT, VMS, other, crippled; if none matches, it returns null. On VMS the
 * channel is accepted only after the installed RMDRIVER reports capability version 8 or more and
 * an object version not below 1.0. Every IOException leaves as a plain Exception carrying a
 * message.
 */
package com.evnolia.am.lib.content.stub;

import com.evnolia.am.data.RmdriverData;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.io.channel.DataChannel;

import java.io.IOException;

/**
 * This class can be instantiated as-is, or used as the superclass
 * for the real implementation of a leaf-node entity.
 */
public class NativeConsoleStub
        extends EmbeddedConsoleStub
{

  protected NativeConsoleStub(final SessionHooks maSH, final ConnectionInfo maCI)
  {
      super(maSH, maCI);
  }
    

  protected DataChannel makeDataChannel(final ConnectionInfo info) throws Exception
  {
    final String id = this.getName() + ".makeDataChannel - ";
    DataChannel aDataChannel = null;
      
    try
    {
        if (getUI_Hooks().isNTNode())
        {
            aDataChannel = DataChannel.makeChannelForWNT(info.getHandle());

        }
        else if (getUI_Hooks().isVMSNode())
        {
                aDataChannel = DataChannel.makeChannelForVMS(info.getHandle());

                // Make sure SYS$RMDRIVER is the right type
                RmdriverData rmdriverData;
                try {
                    // Any failure to read the driver data is rethrown with one fixed message,
                    // which the outer catch passes on.
                    rmdriverData = RmdriverData.makeRmdriverData(aDataChannel);
                } catch (IOException e) {
                    throw new IOException("Failed to determine RMDRIVER capabilities.");
                }
                // Example: capability 7 is rejected whatever the object version; capability 8 is
                // also rejected if lt(1, 0) finds the object version below 1.0.
                if (rmdriverData.getCapabilityVersion() < 8 || 
                    rmdriverData.getObjVersion().lt(1, 0)) {
                    throw new IOException("Old SYS$RMDRIVER installed.  SYS$RMDRIVER (ObjVer=" + rmdriverData.getObjVersion() + ",cap=" + rmdriverData.getCapabilityVersion() + ") is not compatible with this version of Availabilty Manager.  Please install the latest Data Collector kit.");
                }
        }

      else if (getUI_Hooks().isOtherNode())
      {
        aDataChannel = DataChannel.makeChannelForOther();
      }
      
      else if (getUI_Hooks().isCrippledNode())
      {
        aDataChannel = DataChannel.makeChannelForCrippled();
        }
  	  else
  	  {
  		// Unknown node type.  Just return null.
  		aDataChannel = null;
  	  }
    }
    catch (IOException e)
    {
    	// An IOException whose message is "Mutex" becomes a readable note that another session
    	// holds the NIC; other messages pass through unchanged.
    	if ( "Mutex".equals(e.getMessage()))
    	{
    		throw new Exception("Could not negotiate exclusive use of this NIC - another session is using this device.");
    	}
    	else
    	{
    		throw new Exception(e.getMessage());
    	}
    }
  	
  	
    return aDataChannel;
  }
}
