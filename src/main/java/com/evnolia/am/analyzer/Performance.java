package com.evnolia.am.analyzer;

import com.evnolia.am.data.AvailManDB;

/**
*	This class defines a type for holding the Analyzer session performance
* data.
*
*/
public class Performance {


	/**
	* Return just the total number of nodes.  Easier than set & get for this one.
	*/
	private int getTotalNodes(){
		// The node total is read from AvailManDB on every call, not kept in this object.
		return AvailManDB.getTotalNodes();
	}

  /**
  * Get the total hello packets for this session.
  *
  * @return    int               The number of Hello packets.
  */
  private int getNumHelloPackets()  { return 0;
  }
  /**
  * Get the total CList packets for this session.
  *
  * @return    int               The number of CList packets.
  */
  private int getNumCListPackets()  { return 0;
  }
  /**
  * Get the total CResp packets for this session.
  *
  * @return    int               The number of CResp packets.
  */
  private int getNumCRespPackets()  { return 0;
  }
  /**
  * Get the total Control packets for this session.
  *
  * @return    int               The number of Control packets.
  */
  private int getNumCntrlPackets()  { return 0;
  }

  /**
  * Get the total number of packets, of all the types combined, for this
  * session.
  *
  * @return    int               The number of packets.
  */
  private int getTotalNumPackets()  { return 0;
  }

	/**
	* print the stats
	*/
	public void print(){
		// Output goes to standard output, one line per statistic, in this fixed order.
		System.out.println("AM Analyzer Session Statistics");
		System.out.println("Total Number of Nodes = " + getTotalNodes());
    System.out.println("Total Packets = " + getTotalNumPackets());
    System.out.println("HELLO Packets = " + getNumHelloPackets());
    System.out.println("CLIST Packets = " + getNumCListPackets());
    System.out.println("CRESP Packets = " + getNumCRespPackets());
    System.out.println("CONTROL Packets = " + getNumCntrlPackets());
	}

}
