package com.evnolia.am.data.nt.objs;

import com.evnolia.am.data.nt.NTCounterDataConstants;
import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.old_data.nt.NTIntelNode;

/**
 * NTIntelObjectsData -
 *   Intel specific objects data.
 */
public class NTIntelObjectsData extends NTObjectsData implements NTCounterDataConstants {


    public NTIntelObjectsData(NTIntelNode aNE) {

        super(aNE);

        // The base class's processData and processNTCounters read these fields, so they must be
        // set before any packet is processed.
        ntObjectsDB = new NTCounterDataDB(6, "OBJECTS VALUE");
        ntObjectsDBBase = new NTCounterDataDB(1, "OBJECTS BASE");
        objectsDataObj = new NTIntelObjectsDataObj();

  }


  /**
   * testEvents
   */
  public void testEvents() {

  }  //End public void testEvents()


  /**
   * Returns the count stored by the last processNTCounters run, which happens only when a full
   * packet set has arrived.
   */
  public int getProcesses() {

		return objectsDataObj.getProcesses();

	}  //end public int getProcesses()


  public int getThreads() {

		return objectsDataObj.getThreads();

	}  //end public int getThreads()


  public int getEvents() {

		return objectsDataObj.getEvents();

	}  //end public int getEvents()


	public int getSemaphores() {

		return objectsDataObj.getSemaphores();

	}  //end public int getSemaphores()


  public int getMutexes() {

		return objectsDataObj.getMutexes();

	}  //end public int getMutexes()


  public int getSections() {

		return objectsDataObj.getSections();

	}  //end public int getSections()


}  //End public class NTIntelObjectsData...
