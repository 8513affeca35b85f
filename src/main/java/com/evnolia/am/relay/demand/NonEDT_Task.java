package com.evnolia.am.relay.demand;

/**
* NonEDT_Task runs doSomething() on its own thread; subclasses start aTaskThread.
*/
class NonEDT_Task implements Runnable
{
	/**
	 * Created but not started, so a subclass can set its fields before starting it.
	 */
	Thread aTaskThread = new Thread(this);

	public NonEDT_Task() {}

	public void run()
	{
		doSomething();
	}

	protected void doSomething()
	{
	}
}
