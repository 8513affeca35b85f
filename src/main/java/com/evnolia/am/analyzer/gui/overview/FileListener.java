/*
 * Handles File menu commands by exact match on the action command. Exit shuts the session down,
 * the VMS library command builds packed libraries, and Inspector opens an inspector window chosen
 * by a key read from am_inspector.txt in the working directory. Commands that match none of these
 * do nothing.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.ClientInspector;
import com.evnolia.am.analyzer.gui.HomeNodeInspector;
import com.evnolia.am.analyzer.gui.ListedNodeInspector;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms_prog.VMSProgramFileConvert;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.old_data.HomeNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class FileListener extends GlueMenuListener {
  public FileListener(AnalyzerSession maSession) {
    super(maSession);
    }

  protected void handleAction(String actionCommand) {
    if (actionCommand.compareTo("Exit") == 0)
      aSession.shutdownWorld();

    else if (actionCommand.compareTo("Create VMS Library") == 0) {
      VMSProgramFileConvert programFileConvert = new VMSProgramFileConvert(aSession);
      programFileConvert.createPackedLibraries();
      }

    else if (0 == actionCommand.compareTo("Inspector")) {
      System.out.println("saw Inspector menuitem");
      // Only the file's first line is used; a missing file, a read error or an empty file all
      // leave the key empty, and an empty key opens nothing.
      File faKeyFile = new File("am_inspector.txt");
      String faKeyValue = "";
      try {
        if (faKeyFile.exists()) {
          FileReader faKF_InRaw = new FileReader(faKeyFile);
          BufferedReader faKF_In = new BufferedReader(faKF_InRaw);
          faKeyValue = faKF_In.readLine();
          faKF_In.close();
          }	// endif
        } catch (Exception e) { }
      if (null == faKeyValue)
        faKeyValue = "";
      System.out.println("figuring out what kind of inspector to make");
      if (faKeyValue.length() < 1)
        System.out.println("inspector key value is empty");
      else if (faKeyValue.equals("<auto frame>")) {
        ListedNodeInspector.enableAutoFrame();
        System.out.println("auto-inspector enabled");
        }	// endif
      else {
        Node faFoundNode = null;
        ClientInspector faInspector = null;	// no "common skeletal aggregate" for inspectors
        // the home node of the first console, else a listed node of that name in any console
        HomeNode faHomeNode = ConsoleStub.getKnownStubs().isEmpty() ? null : ConsoleStub.getKnownStubs().firstElement().getHomeNode();
        if (null != faHomeNode)
          if (faHomeNode.getNodeName().equals(faKeyValue))
            faFoundNode = faHomeNode;
        for (ConsoleStub faStub : ConsoleStub.getKnownStubs())
          if (null == faFoundNode)
            faFoundNode = faStub.getDB_Hooks().getResources().getNodeByAmbiguousName(faKeyValue);
        if (null == faFoundNode)
          System.out.println("node " + faKeyValue + " has not been configured");
        else {
          System.out.println("found node " + faKeyValue);
          // Identity with the home node selects the home node inspector; any other node gets a
          // listed node inspector.
          if (faFoundNode != faHomeNode)
            faInspector = new ListedNodeInspector(faFoundNode);
          else
            faInspector = new HomeNodeInspector(faHomeNode);
          faInspector.showWindow();
          }
        }
      }	// endif
    }
  }
