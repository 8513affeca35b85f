package com.evnolia.am.lib.content.stub;

import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.security.SecureConnection;

import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * This class can be instantiated as-is, or used as the superclass
 * for the real implementation of a leaf-node entity.
 */
public class SocketConsoleStub
        extends EmbeddedConsoleStub
{

  protected SocketConsoleStub(final SessionHooks maSH,
                               final ConnectionInfo maCI)
  {
      super(maSH, maCI);
  }
    

  protected DataChannel makeDataChannel(final ConnectionInfo info) throws Exception
  {
      final String id = this.getName() + ".makeDataChannel - ";
      DataChannel aDataChannel = null;

      // Construct the address from the server in the ConnectionInfo.
      InetAddress addr = null;

      try {
          addr = InetAddress.getByName(info.getServer());
      } catch (UnknownHostException unex) {    
          // This is also raised for host names that do not resolve.
          throw new Exception(info.getServer() + " is an invalid IP address");
      }

      // Open a secure socket
      Socket s = SecureConnection.createSocket(addr, info.getPort());       
      
      // A non-numeric port reaches here as 0, since getPort() returns 0 on a parse failure.
      try {
          aDataChannel = DataChannel.makeChannelForSocket(s, info.getConsoleID());
      } catch (Exception e) {
          try {
              s.close();
          } catch (Exception ce) {
              e.addSuppressed(ce);
          }
          throw e;
      }
      return aDataChannel;

  }
}
