/*
 * Describes one console connection, either a LAN adapter or a server socket, chosen by which
 * constructor builds it; the type field then steers getName, getDescription, getServer, getPort
 * and getIcon. For a socket the name joins server, delimiter and port, and the socket constructor
 * can split that string back apart. equals and hashCode rest on type plus name, so two objects
 * naming the same device or endpoint compare equal even when selection, handle or channel differ.
 */
package com.evnolia.am.lib.content.stub;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.LanDevice;

public class ConnectionInfo
{
	public static final int LAN_ADAPTER = 1;
	public static final int SOCKET = 2;

	/**
	 * Created on the first getIcon call and then shared by every instance.
	 */
	private static AM_ImageIcon lanIcon;
	private static AM_ImageIcon wanIcon;

    /**
     * getName uses this to join server and port, and the socket constructor uses it to split them;
     * split reads it as a regular expression, and ":" matches a literal colon.
     */
    public static String aNameDelim = new String(":");
    
	private String devName;
	private String desc;
	private String server;
	private String port;
	private Object handle;
	private int type;
	private int consoleID;
	private boolean bSelected;
    private DataChannel channel;
	
	public String getName()
	{
		// Socket example: server "host1" and port "5000" give "host1:5000". A LAN adapter returns
		// its trimmed device name.
		if (type == SOCKET)
		{
			return server + aNameDelim + port;
		}
		
        return devName;
	}
	
	public void setDescription(String d)
	{
		desc = d;
	}
	
	public int getType()
	{
		return type;
	}
	
	public Object getHandle()
	{
		return handle;
	}	
	
	public int getConsoleID()
	{
		return consoleID;
	}
	
	public String getDevName()
	{
		return devName;
	}
	
	public void setDevName(String str)
	{
		devName = str;
	}
	
    public void setPort(String str)
	{
		port = str;
	}

	public void setServer(String str)
	{
		server = str;
	}

	public void setHandle(Object obj)
	{
		handle = obj;
	}
	
	public void setConsoleID(int id)
	{
		consoleID = id;
	}
	
	public boolean isLanAdapter()
	{
		return (type == LAN_ADAPTER);
	}
	
	public boolean isSocket()
	{
		return (type == SOCKET);
	}
	
	public String toString()
	{
		return getName();
	}
	
	public String getConnData()
	{
		return (isSelected() ? "selected " : "") + 
                (isSocket() ? "socket " : "device ") + 
                toString();         
	}
    
    public String getSelected()
    {
        return (isSelected() ? "true" : "false");
    }
	
	public boolean isSelected()
	{
		return bSelected;
	}
	
	public void setSelected(boolean b)
	{
		bSelected = b;
	}
    
    public void setSelected(String s)
    {
        // Spaces and case are ignored, so " TRUE " selects; any other text deselects.
        bSelected = (s.trim().equalsIgnoreCase("true"));
    }
    
    public void setDataChannel(DataChannel c)
    {
        channel = c;
    }
    public DataChannel getDataChannel()
    {
        return channel;
    }

	/**
	 * The handle keeps the device object itself, while the string constructor keeps the name as
	 * handle and leaves the description empty.
	 */
	public ConnectionInfo(LanDevice dev, boolean checked)
	{
		bSelected = checked;
		type = LAN_ADAPTER;
		devName = dev.getName().trim();
		desc = dev.getDescription().trim();
		handle = dev;
	}
	
	public ConnectionInfo(String name, boolean checked)
	{
		bSelected = checked;
		type = LAN_ADAPTER;
		devName = name.trim();
		desc = ""; //will be updated later
		handle = name;
	}
	
	/**
	 * The data channel reference is shared with the source object, not duplicated.
	 */
	public ConnectionInfo(ConnectionInfo info)
	{
		devName = info.devName;
		desc = info.desc;
		port = info.port;
		server = info.server;
		handle = info.handle;
		type = info.type;
		bSelected = info.bSelected;
        channel = info.channel;
	}

	public ConnectionInfo(String s, String p, boolean checked)
	{
		bSelected = checked;
		type = SOCKET;
        // With no port, s must hold "server:port": "host1:5000" yields server "host1" and port
        // "5000". Text without the delimiter splits into one element, so reading index 1 throws
        // ArrayIndexOutOfBoundsException.
        if ( p == null ) {
            String[] elems = s.trim().split(aNameDelim);
            p = elems[1];
            s = elems[0];
        }
        
		port = p.trim();
		server = s.trim();
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof ConnectionInfo)
		{
			ConnectionInfo inf = (ConnectionInfo)obj;
			// Comparing type keeps a device and a socket apart even when their names match;
			// hashCode uses the same two values.
			return ((inf.type == this.type) && (this.getName().equals(inf.getName())));
		}
		else
		{
			return super.equals(obj);
		}
	}
	
	public int hashCode()
	{
		String name = getName();
		return 31 * type + (name == null ? 0 : name.hashCode());
	}

	public String getDescription()
	{
		try
		{
			if (isLanAdapter())
			{
				return desc;
			}
			else
			{
				return "Server:  " + server + "  Port:  " + port;
			}
		}
		catch (Exception e)
		{
			return "??Bad Connection Info??";
		}
	}

	public String getFullDescription()
	{
		try
		{
			if (isLanAdapter())
			{
				return "<html>" + devName + "<br>" + desc;
			}
			else
			{
				return "Server:  " + server + "  Port:  " + port;
			}
		}
		catch (Exception e)
		{
			return "??Bad Connection Info??";
		}
	}
	
	public String getServer()
	{
		try
		{
			if (isLanAdapter())
			{
				return null;
			}
			else
			{
				return server;
			}
		}
		catch (Exception e)
		{
			return "missing";
		}
	}
	
	public int getPort()
	{
		try
		{
			if (isLanAdapter())
			{
				return 0;
			}
			else
			{
				// The port is stored as text: "5000" gives 5000, while a missing or non-numeric
				// port makes parseInt throw, and the catch returns 0.
				return Integer.parseInt(port);
			}
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public AM_ImageIcon getIcon()
	{
		if (lanIcon == null)
		{	
			lanIcon = new AM_ImageIcon(44);
		}
		
		if (wanIcon == null)
		{	
			wanIcon = new AM_ImageIcon(0);
		}
		
		switch(type)
		{
			case LAN_ADAPTER:
				return lanIcon;

			case SOCKET:
				return wanIcon;

			default:
				return null;
		}
	}
}
