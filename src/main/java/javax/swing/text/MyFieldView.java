/*
 * Extends the field view to print tracing to standard output around painting and
 * horizontal-visibility updates, then hands each call to the superclass unchanged. Two flags pick
 * which trace prints: paint tracing is off and visibility tracing is on by default.
 */
package javax.swing.text;

import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.BoundedRangeModel;
import javax.swing.JTextField;

// debug
public class MyFieldView extends FieldView {

  boolean zTraceWantedForPaint = false;
  boolean zTraceWantedForUpdateVis = true;
  //
  // overrides
  //
  public MyFieldView(Element maE) {
    super(maE);
  }

  public void paint(Graphics maG, Shape maS) {

    if (zTraceWantedForPaint) {
      System.out.println("MyFieldView.paint() called");
      System.out.println("  shape = " + maS);
      System.out.println("  hspan = " + getPreferredSpan(X_AXIS));
      System.out.println("  bounds = " + maS.getBounds());
      JTextField faTF = (JTextField)getContainer();
      BoundedRangeModel faVis = faTF.getHorizontalVisibility();
      System.out.println("  vis before = " + faVis);
      System.out.println("  vis.getValue() = " + faVis.getValue());
      System.out.println("  adjusted alloc = " + adjustAllocation(maS));
    }

    super.paint(maG, maS);
  }

  void updateVisibilityModel() {
    if (zTraceWantedForUpdateVis) 
      System.out.println("MyFieldView.updateVisibilityModel() called");

    // Runs even with tracing off, so the view must be hosted by a JTextField or this cast throws.
    JTextField faTF = (JTextField)getContainer();
    BoundedRangeModel faVis = faTF.getHorizontalVisibility();

    float mzPrefSpanX = getPreferredSpan(X_AXIS);
    // Extent and value are captured before the superclass call so the change can be compared
    // afterwards.
    int mzExtentBefore = faVis.getExtent();
    int mzValueBefore = faVis.getValue();
    if (zTraceWantedForUpdateVis) 
      System.out.println("  [pref span X, vis.extent, vis.value] =  "
        + mzPrefSpanX + "," + mzExtentBefore + "," + mzValueBefore);

    super.updateVisibilityModel();

    int mzValueAfter = faVis.getValue();
    // Prints only when tracing is on and the superclass moved the visibility value, say from 0 to
    // 40.
    if (mzValueBefore != mzValueAfter && zTraceWantedForUpdateVis) {
      System.out.println("MyFieldView.uVM() -- vis.getValue() changes!");
      System.out.println("   before = " + mzValueBefore);
      System.out.println("   after = " + mzValueAfter);
    }
  }

}
