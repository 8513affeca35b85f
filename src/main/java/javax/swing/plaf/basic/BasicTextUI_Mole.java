package javax.swing.plaf.basic;

import javax.swing.text.View;

public class BasicTextUI_Mole extends BasicTextUI {

  // Replaces the view held by another UI's package-private root view.
  public static void setViewInRootView(BasicTextUI maOtherUI, View maV) {
    RootView faOtherRoot = maOtherUI.rootView;
    System.out.println("root view = " + faOtherRoot);
    System.out.println("  .. gets new view = " + maV);
    faOtherRoot.setView(maV);
  }

  /**
   * BasicTextUI declares getPropertyPrefix abstract, so this subclass must supply one.
   */
  public String getPropertyPrefix() {return "??";}

}
