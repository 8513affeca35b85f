package java.awt;

//**********************************************************************
// AM_EventQueueMole:
//		This class is container for method(s) to set/update package-level
//		state of the EventQueue class in java.awt.
//
public class AM_EventQueueMole
	{
	//**********************************************************************
	// addEventQueueTap(), removeEventQueueTap()
	//
	public static void addEventQueueTap(EventQueue theQueue, 
										AM_EventQueueTap theTap) 
		{
		// This class is declared in java.awt so that it can call the package-level listener
		// methods of EventQueue.
		theQueue.addEventQueueListener(theTap);
		}

	public static void removeEventQueueTap(EventQueue theQueue,
										   AM_EventQueueTap theTap)
		{
		// Pass the same tap instance that was added.
		theQueue.removeEventQueueListener(theTap);
		}

	}
