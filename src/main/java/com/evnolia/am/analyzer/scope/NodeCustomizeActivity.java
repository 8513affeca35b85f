package com.evnolia.am.analyzer.scope;

import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.persist.SessionINI_Hooks;

import java.awt.Frame;

/**
* Common base class for customization activity (configuration and / or
* management) for node explorer items.
*/
class NodeCustomizeActivity  extends Thread
{
  /**
   * The last explorer and its kept dialog are read and written only while holding the class lock.
   */
  private static NodeExplorer kaLastExplorer = null;

  private static CustomizeDialog kaKeptDialog = null;

  protected NodeExplorer aThisExplorer;

  protected Frame aParentFrame;

  protected SessionUI_Hooks aSessionUI;

  protected SessionINI_Hooks aSessionINI;

  protected String aSessionConsoleName;

  public NodeCustomizeActivity(NodeExplorer maExplorerForNode, 
                               Frame        maFrame, 
                               SessionUI_Hooks maSessionUI, 
                               SessionINI_Hooks maSessionINI,
                               String maSessionConsoleName)
  {
    super("Node Customize Activity");

    aThisExplorer = maExplorerForNode;
    aParentFrame = maFrame;
    aSessionUI = maSessionUI;
    aSessionINI = maSessionINI;
    aSessionConsoleName = maSessionConsoleName;
  }


  /**
  * Hook method for subclasses to create the customize dialog for the given
  * node. The default returns <code>null</code>.
  */
  protected CustomizeDialog makeDialogInstance(Node maActiveNode)
  {
    // A null dialog means run shows nothing and keeps nothing.
    return null;
  }

  public void run()
  {
    CustomizeDialog faOurDialog = null;
    boolean faDialogIsNew = false;

    // See if we are looking at the same node as used for the last dialog
    synchronized (NodeCustomizeActivity.class)
    {
      // Compared by reference, so only the identical explorer object reuses the kept dialog.
      if (   kaLastExplorer == aThisExplorer )
      {
        // Yes, we are, so reuse it
        faOurDialog = kaKeptDialog;
      }
      else
      {
        // Reset to disconnect any previous node explorer
        kaLastExplorer = aThisExplorer;
        // The kept dialog is cleared so that a dialog made for another explorer is never reused.
        kaKeptDialog = null;
      }
    }

    // Did we find the same node to reuse the same dialog?
    if (null == faOurDialog)
    {
      // No, we are selecting a different node, so make a new instance of the 
      // appropriate dialog type for the current node.

      // Get the content proxy
      ContentProxy faProxy = aThisExplorer.getNodeRef();
      
      // get the local raw node behind the proxy
      Node faNode = (Node) ContentBroker.getRawLocal(faProxy);
      
      // subclass creates the dialog
      faOurDialog = makeDialogInstance(faNode);
      faDialogIsNew = true;
    }

    // Did we manage to find or create a dialog instance?
    if (null != faOurDialog)
    {
      // Connect it to the current node explorer
      synchronized (NodeCustomizeActivity.class)
      {
        // Checked again because the lock was released while the dialog was created; the dialog is
        // kept only if this explorer is still the last one recorded.
        if (kaLastExplorer == aThisExplorer)
        {
          kaKeptDialog = faOurDialog;
        }
      }

      // Display our customize dialog 
      if (faDialogIsNew)
      {
        // Yes, brand new, so display it
        faOurDialog.display();
      }
      else
      {
        // No, only previously seen, so show it again
        faOurDialog.setVisible(true);
      }
    }
   
  }
}
