package com.evnolia.am.analyzer.scope;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;

import java.awt.Frame;

/**
 * Launches the node customization dialogs for the current Analyzer session.
 */
public class SessionExplorer implements AnalyzerConstants {
   
   
  /**
   * Always returns the one session from AnalyzerSession.getSession().
   */
  private static AnalyzerSession getHardWiredSession() { 	// not yet dynamic
  	return AnalyzerSession.getSession(); 
  }


 /**
  * Launches a node customization dialog for a VMS node, as opposed to WNT nodes which use
  * the other launcher in this class.
  */
  public static void launchCustomizeVMSNodeDialog(NodeExplorer maNodeExplorer, Frame maFrame) {

     // The session is passed twice, once as the UI hooks and once as the INI hooks.
     AnalyzerSession faThisConsole = getHardWiredSession();
     AvailManInfoObj faConsoleInfo = faThisConsole.getAvailManInfoObj();
     
     // The activity is created for its constructor's effect, which calls start(); the reference is
     // not kept.
     new VMS_NodeCustomizeActivity(
        maNodeExplorer,
        maFrame,
        faThisConsole,
        faThisConsole,
        faConsoleInfo.getName(),
        faThisConsole.getVMSConfigurationData());

  }//launchCustomizeVMSNodeDialog
  
  
  /**
   * Launches a node customization dialog for a non-VMS node, as opposed to the VMS nodes
   * which use the other launcher in this class.
   */
  public static void launchCustomizeWNTNodeDialog(NodeExplorer maNodeExplorer, Frame maFrame) {

     AnalyzerSession faThisConsole = getHardWiredSession();
     AvailManInfoObj faConsoleInfo = faThisConsole.getAvailManInfoObj();
     
     // The reference is discarded here as well; the WNT constructor also calls start().
     new WNT_NodeCustomizeActivity(
        maNodeExplorer,
        maFrame,
        faThisConsole,
        faThisConsole,
        faConsoleInfo.getName(),
        faThisConsole.getNTConfigurationData());

  }//launchCustomizeWNTNodeDialog

}
