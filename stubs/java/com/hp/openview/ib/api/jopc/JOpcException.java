/*
 * STAND-IN, not the vendor's code: a small replacement for the exception of the
 * management-console agent API, which can't be had here. Written from its callers in
 * com.evnolia.am.event.EventDistributor; see JOpcAgentMessage.
 */
package com.hp.openview.ib.api.jopc;

/** Thrown when an agent message can't be sent. */
public class JOpcException extends Exception {

  public JOpcException(String message, Throwable cause) {
    super(message, cause);
  }
}
