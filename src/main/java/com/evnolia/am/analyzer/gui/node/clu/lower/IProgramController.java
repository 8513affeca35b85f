package com.evnolia.am.analyzer.gui.node.clu.lower;

/**
 * Lets the data collection of a row be suspended and resumed.
 */

public interface IProgramController
{
  /**
   * Pause data collection; resumeProgram restarts it for the same row.
   */
  void suspendProgram();
  void resumeProgram();
}
