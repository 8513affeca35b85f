/*
 * Prints to standard output a split pane's divider location, its UI's layout manager and each
 * entry of that manager's package-scoped sizes array.
 */
package javax.swing.plaf.basic;

import javax.swing.JSplitPane;

/**
 * A mole into package-scoped bowels of BasicSplitPaneUI.
 */
public class BasicSplitUI_Mole extends BasicSplitPaneUI {

  public static void dumpSizes(JSplitPane maSplit, 
			       BasicSplitPaneUI maTroubleUI) {
    System.out.println("BasicSplitUI_Mole.dumpSizes() -- " 
      + maTroubleUI.getDividerLocation(maSplit));
    System.out.println("   the layout mgr: " + maTroubleUI.layoutManager);
    // Throws NullPointerException here if the UI has no layout manager yet.
    int[] fvOddSizes = maTroubleUI.layoutManager.sizes;
    for (int i = 0; i < fvOddSizes.length; i++) 
      System.out.println("   sizes[" + i + "]: " + fvOddSizes[i]);
  }
  
}
