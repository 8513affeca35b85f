/*
 * STAND-IN, not the vendor's code: a small replacement for the message class of the
 * management-console agent API, which can't be had here. It has only the members that
 * com.evnolia.am.event.EventDistributor calls. Instead of handing the message to a console
 * agent, send() records it as one line in the file OpcAgentMessages.log in the working
 * directory and gives it a new message id.
 */
package com.hp.openview.ib.api.jopc;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.UUID;

/** One message for the management-console agent. */
public class JOpcAgentMessage {

  /** File, in the working directory, that receives one line per message sent. */
  public static final String LOG_FILE = "OpcAgentMessages.log";

  private String msgtext = "";
  private String optionVar = "";
  private String application = "";
  private String object = "";
  private String group = "";
  private long severity;
  private String msgid;

  public JOpcAgentMessage() {
  }

  public void setMsgtext(String msgtext) {
    this.msgtext = msgtext;
  }

  public void setOptionVar(String optionVar) {
    this.optionVar = optionVar;
  }

  public void setApplication(String application) {
    this.application = application;
  }

  public void setObject(String object) {
    this.object = object;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setSeverity(long severity) {
    this.severity = severity;
  }

  /** Name of a severity code as the caller's table pairs them; the number itself otherwise. */
  private static String severityName(long severity) {
    if (severity == 8) return "normal";
    if (severity == 16) return "warning";
    if (severity == 64) return "minor";
    if (severity == 128) return "major";
    if (severity == 32) return "critical";
    return Long.toString(severity);
  }

  /** Record the message and give it a new id. */
  public synchronized void send() throws JOpcException {
    String id = UUID.randomUUID().toString();
    String line = "id=" + id
      + " severity=" + severityName(severity)
      + " application=" + application
      + " object=" + object
      + " group=" + group
      + " text=\"" + msgtext + "\""
      + " options=" + optionVar
      + System.lineSeparator();
    synchronized (JOpcAgentMessage.class) {
      try (Writer out = new FileWriter(LOG_FILE, true)) {
        out.write(line);
      } catch (IOException e) {
        throw new JOpcException("can't record message in " + LOG_FILE + ": " + e.getMessage(), e);
      }
    }
    msgid = id;
  }

  /** @return the id given by send(), or null before it */
  public String getMsgid() {
    return msgid;
  }
}
