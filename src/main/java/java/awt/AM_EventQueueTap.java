package java.awt;

//**********************************************************************
// AM_EventQueueTap:
//		This interface exposes (access to) the "EventQueueListener"
//		interface for users of the AWT package.
//
public interface AM_EventQueueTap extends EventQueueListener
	{
	}
