/*
 * Holds six integer counts of system objects, each stored and read through plain setter and getter
 * pairs, plus a public filter flag.
 */
package com.evnolia.am.data.nt.objs;

import com.evnolia.am.data.nt.NTBaseDataObj;

public class NTObjectsDataObj extends NTBaseDataObj
{
	/**
	 * All counts read zero until their setter runs; setters accept any int, negatives included,
	 * without checks.
	 */
	private int processes;
	private int threads;
	private int events;
	private int semaphores;
	private int mutexes;
	private int sections;
	/**
	 * Starts true; no method here reads or changes it, so callers access it directly.
	 */
	public boolean bFilterFlg = true;
	
public NTObjectsDataObj()
{
}
public void setProcesses(int value)
{
	this.processes = value;
}
public void setThreads(int value)
{
	this.threads = value;
}
public void setEvents(int value)
{
	this.events = value;
}
public void setSemaphores(int value)
{
	this.semaphores = value;
}
public void setMutexes(int value)
{
	this.mutexes = value;
}
public void setSections(int value)
{
	this.sections = value;
}
public int getProcesses()
{
	return processes;
}
public int getThreads()
{
	return threads;
}
public int getEvents()
{
	return events;
}
public int getSemaphores()
{
	return semaphores;
}
public int getMutexes()
{
	return mutexes;
}
public int getSections()
{
	return sections;
}


}
