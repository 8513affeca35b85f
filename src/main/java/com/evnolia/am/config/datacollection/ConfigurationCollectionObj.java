package com.evnolia.am.config.datacollection;

import java.util.Observable;
import java.util.Observer;

/**
 * update has an empty body, so registering this object as an Observer changes nothing.
 */
public class ConfigurationCollectionObj implements Observer {

  /**
   * Notifies the object that one of the objects it is watching
   * has been changed.  Currently does nothing.
   * @param o - The first object is the corresponding data collection
   *            object.
   * @param arg - Parameter specifying the argument passed to
   *            notifyObservers.
   */

  public void update(Observable o, Object arg) {
  }

}
