package com.evnolia.am.lib.io.channel;

/**
 * Data Channel data object that holds transfer stats on Native (LAN) data channels
 */
public class NativeDataChannelDataObj extends DataChannelDataObj {
	/*
	 * Variables used by Native (LAN) data channels are contained in the base class
	 * DataChannelDataObj.
	 */
}
