/*
 * Builds one tab of a fix dialog as an abstract Swing property page, with a title row, a left
 * column holding a fix-choice combo box and a value slider, and a right column showing the
 * selected fix's explanation and return status. The two-argument constructor wraps each fix of the
 * given FixTab in a FixInfo, keeps the same objects in an array (the combo order) and a map
 * (lookup by fix), and makes the tab's default fix current. The widgets exist only after setupTab
 * runs, so the title must be set before it and every display update needs it done first. Moving
 * the slider passes through VMSFixSlider and VMSFixSliderGroup into the current FixInfo. Callers
 * push values and status in by fix key, and the panes are refreshed when that fix is the current
 * one.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.custom.AM_PropertyPage;
import com.evnolia.am.lib.gui.custom.AM_SimpleComboBoxRenderer;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;
import com.evnolia.am.lib.gui.jacket.AM_ChangeEvent;
import com.evnolia.am.lib.gui.jacket.AM_ChangeListener;
import com.evnolia.am.lib.gui.jacket.AM_JComboBox;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JSlider;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JSlider;
import javax.swing.text.html.StyleSheet;

/**
 * Subclasses supply the apply and OK actions; everything else about building and refreshing the
 * tab lives here.
 */
abstract class VMSFixBaseTab extends AM_PropertyPage implements AnalyzerConstants {
   
   /**
    * Text colour for titles, labels and the value field.
    */
   public static final Color FIX_FOREGROUND_COLOR = Color.black;
   public static final Color FIX_BACKGROUND_COLOR = Color.lightGray;
   /**
    * White background for the read-only value field and the return-message panel.
    */
   public static final Color FIX_BACKGROUND_TEXT_COLOR = Color.white;
   
   /**
    * Fixed size and insets shared by every VMSFixSlider, whatever its range.
    */
   private final static Dimension sliderPreferredSize = new Dimension(40,30);
   private final static Insets sliderInsets = new Insets(10,10,10,10);
   
   /**
    * Returns the FixTab given to the two-argument constructor; the one-argument constructor leaves
    * it null.
    */
   public final FixTab getFixTabID() {
      return tab;
   }
   
   /**
    * These accessors forward to the owning dialog, which only the two-argument constructor stores.
    */
   protected NodeExplorer getNodeExplorer() { 
      return vmsFixDialog.getNodeExplorer(); 
      }
   protected VMSFixExplorer getFixExplorer() { 
      return vmsFixDialog.getFixExplorer(); 
      }
   protected SessionUI_Hooks getSessionUI_Hooks() { 
      return vmsFixDialog.getSessionUI_Hooks(); 
      }
   protected VMSFixProcInfo getFixProcInfo() {
      return vmsFixDialog.getFixProcInfo(); 
      }
   public FixInfo getFix() { 
      return this.currentFix; 
      }
   /**
    * A fix that is not on this tab has no map entry, so getValue then throws a
    * NullPointerException.
    */
   public int getFixValue(FixTab.Fix fix) {
      FixInfo info = this.fixMap.get(fix);
      return info.getValue();
      }
   /**
    * setupTab reads this title once, when it creates the title label, so a title set afterwards
    * does not change what is shown.
    */
   public void setFixTabTitle(String title) {
      this.sFixTitle = title; 
      }
   /**
    * Stores the value only; use an updateFixValue method to also refresh the display.
    */
   public void setFixValue(FixInfo fix, int iValue) { fix.setValue(iValue); }
   
   /**
    * Loaded once when the class loads, from VMSFix.css beside this class, and handed to the
    * explanation box in setupTab.
    */
   private final static StyleSheet aStyleSheet;
   static {
      aStyleSheet = new StyleSheet();
      URL url = VMSFixBaseTab.class.getResource("VMSFix.css");
      aStyleSheet.importStyleSheet(url);
   }
   /**
    * setupTab writes the same "<html>" prefix as a literal.
    */
   public static final String sHTMLheader = "<html>";
     
   // Note - there is one FixInfo object for every Fix enabled for a tab
   protected class FixInfo {
      /**
       * Holds the mutable state of one fix on this tab: its current value, its value range and
       * step, and its last return status. The fixed text comes from the wrapped fix.
       */
      private FixTab.Fix fix;
      private String sReturnStatusTime;
      private String sReturnStatusMsg; 
      private int iValueMin;
      private int iValueMax;
      private int iValueIncrement;
      private int iValueFixToDisplayScaling;
      private int iValue;

      public void setReturnStatusTime(String sReturnStatusTime) { this.sReturnStatusTime = sReturnStatusTime; }
      public void setReturnStatusMsg(String sReturnStatusMsg) { this.sReturnStatusMsg = sReturnStatusMsg; }
      public void setValueMin(int iValueMin) { this.iValueMin = iValueMin; }
      public void setValueMax(int iValueMax) { this.iValueMax = iValueMax; }
      public void setValueIncrement(int iValueIncrement) { this.iValueIncrement = iValueIncrement; }
      public void setValueFixToDisplayScaling(int iValueFixToDisplayScaling) { this.iValueFixToDisplayScaling = iValueFixToDisplayScaling; }
      public void setValue(int iValue) { this.iValue = iValue; }

      public FixTab.Fix getFix() { return this.fix; }
      /**
       * Delegates to the fix, so a FixInfo prints as its fix.
       */
      public String toString() { return this.fix.toString(); }
      // ?? getLabel() and toString() are the same; use one or the other.   
      public String getLabel() { return this.fix.toString(); }
      public String getAboutToText() { return this.fix.getAboutToText(); }
      public String getExplanation() { return this.fix.getExplanation(); }
      public String getReturnStatusTime() { return this.sReturnStatusTime; }
      public String getReturnStatusMsg() { return this.sReturnStatusMsg; }
      public int getValueMin() { return this.iValueMin; }
      public int getValueMax() { return this.iValueMax; }
      public int getValueIncrement() { return this.iValueIncrement; }
      public int getValueFixToDisplayScaling() { return this.iValueFixToDisplayScaling; }
      public int getValue() { return this.iValue; }
      public FixType getFixType() { return this.fix.getFixType(); }
      public boolean showValueSlider() { return this.fix.showValueSlider(); }
      public boolean isValueReturned() { return this.fix.isValueReturned(); }
      
      
      /**
       * Range and step start from the fix's own definition and can be overridden later through
       * setFixValues. The value starts at 0. The status strings start empty so the text areas show
       * blank.
       */
      public FixInfo(FixTab.Fix tabFix) {
         this.fix = tabFix;
         this.iValueMin = tabFix.getMinimumValue();
         this.iValueMax = tabFix.getMaximumValue();
         this.iValueIncrement = tabFix.getIncrementValue();
         this.iValueFixToDisplayScaling = 1;
         this.sReturnStatusTime = "";
         this.sReturnStatusMsg = "";
         }
      }
      
   /**
    * Sets up only the base page; the tab, the fix tables, the current fix and the dialog field all
    * stay null with this constructor.
    */
   public VMSFixBaseTab(VMSFixDialog vmsFixDialog) {
      super(vmsFixDialog);
      }
   
   /**
    * Field initializers run after super() and before either constructor body, so borderLayout
    * already exists when the constructor body calls setLayout.
    */
   private int iHorizontalGap = 5;
   private int iVerticalGap = 5;
   private BorderLayout borderLayout = new BorderLayout(iHorizontalGap,iVerticalGap);
      
   public VMSFixBaseTab(VMSFixDialog vmsFixDialog, FixTab tab) {
      super(vmsFixDialog);
      
      this.vmsFixDialog = vmsFixDialog;
      this.tab = tab;
      
      // toArray keeps the order of getTabFixes, and that order becomes the order of the combo-box
      // entries.
      int numFixes = tab.getTabFixes().size();
      FixTab.Fix[] tabFixes = tab.getTabFixes().toArray(new FixTab.Fix[numFixes]);
      this.fixList = new FixInfo[numFixes];
      this.fixMap = new HashMap<FixTab.Fix, FixInfo>(numFixes);
      for (int i = 0; i < numFixes; i++) {
         this.fixList[i] = new FixInfo(tabFixes[i]);
         this.fixMap.put(tabFixes[i], this.fixList[i]);
         // Matches the default fix by identity. If the default is the second of three fixes,
         // currentFix becomes fixList[1]. If a fix appears twice, the later entry wins both here
         // and in the map.
         if( tabFixes[i] == tab.getDefaultFix() ) {
            currentFix = this.fixList[i];
            }
         }
      // A tab whose default fix is not among its fixes cannot be built. Error is thrown rather
      // than an Exception, so ordinary catch(Exception) blocks do not intercept it.
      if( currentFix == null )
         throw new Error("VMSFixBaseTab.<CTOR> - missing current fix!");
         
      // Fetched once and reused for the title, the explanation and the return-status text.
      vmsFixFont = VMSFixParameters.getVMSFixFont();
      setFont(vmsFixFont);
      setForeground(FIX_FOREGROUND_COLOR);
      setLayout(borderLayout);
      }
   
   /**
    * Builds the prompt from the fix's about-to text and the node name, then returns whatever the
    * session hook reports as the user's answer.
    */
   protected boolean confirmFix(FixTab.Fix fix) {
      return getSessionUI_Hooks().getUserConfirm(vmsFixDialog.getParentFrame(),
         "About to execute " + fix.getAboutToText() + " fix on node " +
         getNodeExplorer().getNodeName() + "\n\n" +
         "Are you sure?"
      );
   }   

   protected boolean confirmFix(String message) {
      return getSessionUI_Hooks().getUserConfirm(vmsFixDialog.getParentFrame(),
         message
      );
   }   

   /**
    * Booleans are stored as 1 or 0, which the slider group shows as ON or OFF when the range is 0
    * to 1.
    */
   public void setFixValues(FixTab.Fix fix, boolean bValue) {
      FixInfo info = this.fixMap.get(fix);
      info.setValue(bValue ? 1 : 0);
      }
   
   public void setFixValues(FixTab.Fix fix, int iValue) { 
      FixInfo info = this.fixMap.get(fix);
      info.setValue(iValue);
      }
   
   /**
    * The cast keeps only the low 32 bits; for example 4294967297L is stored as 1.
    */
   public void setFixValues(FixTab.Fix fix, long iValue) {
      FixInfo info = this.fixMap.get(fix);
      info.setValue((int)iValue);
      }
   
   /**
    * None of the setFixValues overloads refresh the display; the updateFixValue(s) methods call
    * them and then refresh.
    */
   public void setFixValues(FixTab.Fix fix, int iValue, int iValueMin, int iValueMax) {
      FixInfo info = this.fixMap.get(fix);
      info.setValue(iValue);
      info.setValueMin(iValueMin);
      info.setValueMax(iValueMax);
      }
   
   /**
    * The increment is the slider step: the slider group divides the min, the max and the value by
    * it.
    */
   public void setFixValues(FixTab.Fix fix, int iValue, int iValueMin, int iValueMax, int iIncrement) {
      FixInfo info = this.fixMap.get(fix);
      info.setValue(iValue);
      info.setValueMin(iValueMin);
      info.setValueMax(iValueMax);
      info.setValueIncrement(iIncrement);
      }
   
   public void setFixValues(FixTab.Fix fix, long iValue, long iValueMin, long iValueMax) {
      FixInfo info = this.fixMap.get(fix);
      info.setValue((int)iValue);
      info.setValueMin((int)iValueMin);
      info.setValueMax((int)iValueMax);
      }
      
   /**
    * Stores the scaling factor too; the long arguments are truncated to int as in the other long
    * overloads.
    */
   public void setFixValues(FixTab.Fix fix, long iValue, long iValueMin, long iValueMax, int iIncrement, int iValueFixToDisplayScaling) {
      FixInfo info = this.fixMap.get(fix);
      info.setValue((int)iValue);
      info.setValueMin((int)iValueMin);
      info.setValueMax((int)iValueMax);
      info.setValueIncrement(iIncrement);
      info.setValueFixToDisplayScaling(iValueFixToDisplayScaling);
      }
   
   private VMSFixDialog vmsFixDialog;
   
   private FixTab tab;
   private String sFixTitle;
   private Font vmsFixFont;
   
   /**
    * fixList and fixMap hold the same FixInfo objects, so a change made through either is seen by
    * both.
    */
   private FixInfo[] fixList; // Fix information for each fix on the tab.
   private Map<FixTab.Fix, FixInfo> fixMap; // Fix information for each fix on the tab.
   /**
    * Replaced when the combo selection changes; slider moves write into whichever FixInfo this is.
    */
   private FixInfo currentFix; // Fix info for currently selected fix

   // Container holding entire tab
   private VMSFixGroup titleGroup; // titleText - Top
   private VMSFixGroup valueGroup; // fixSliderGroup, fixTypeGroup - Left
   private VMSFixGroup textGroup; // fixExplanationText, fixReturnStatusGroup - Right

   // //////////////////////////////////
   // Top | titleGroup
   private AM_JLabel titleText;

   // /////////////////////////////////
   // Left | valueGroup | fixTypeGroup
   private VMSFixGroup fixTypeGroup;

   private VMSFixSliderGroup fixSliderGroup;

   // /////////////////////////////////
   // Right | textGroup | fixExplanationText
   private AM_GroupBoxForDisplayingText fixExplanationText;

   // //////////////////////////////////////
   // Right | textGroup | fixReturnStatusGroup
   private VMSFixGroup fixReturnStatusGroup;

   private VMSFixPanel fixReturnStatusTimePanel;
   private VMSFixPanel fixReturnStatusMsgPanel;
   private AM_JTextArea fixReturnStatusTimeText;
   private AM_JTextArea fixReturnStatusMsgText;
  
   
   /*
    * The following classes are for the content of the various groups.
    */

   // ////////////////////////////////////////////////

   /*
    * The following classes each start a different nested layout, starting with
    * this choice menu.
    */
   private VMSFixChoiceMenu fixChoiceMenu;

   /**
    * Listens to its own selection events and makes the chosen FixInfo current, which refreshes
    * every pane of the tab.
    */
   class VMSFixChoiceMenu extends AM_JComboBox
           implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         AM_JComboBox comboBox = (AM_JComboBox) e.getSource();
         // The model is built from fixList, so every item is a FixInfo.
         FixInfo fix = (FixInfo) comboBox.getSelectedItem();
         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixChoiceMenu.actionPerformed - " + fix
                    + " chosen");
         updateFix(fix);
      }

      public VMSFixChoiceMenu(int iXSize, int iYSize) {
         // Reads the outer fixList, which only the two-argument constructor fills.
         super(fixList);
         setFont(VMSFixParameters.getVMSFixFont());
         setRenderer(new AM_SimpleComboBoxRenderer(VMSFixParameters.getVMSFixFont()));
         choiceMenuPreferredSize = new Dimension(iXSize, iYSize);
         // The selection is set before the listener is added, so this initial choice does not call
         // updateFix; in setupTab the explanation and slider widgets do not exist yet at this
         // point.
         setSelectedItem(currentFix);
         addActionListener(this);
      }

      private Dimension choiceMenuPreferredSize;
   }

   // ////////////////////////////////////////////////

   class VMSFixGroup extends AM_TitledPanel {
      /**
       * Fixed preferred size and insets, returned by the overrides below instead of values
       * computed from the content.
       */
      private Dimension groupPreferredSize;

      private Insets groupInsets;

      /**
       * With the debug display flag on, the debug title replaces the real one so the nested layout
       * regions can be told apart.
       */
      public VMSFixGroup(String groupTitle, String debugGroupTitle, int iXSize,
              int iYSize, int iInset, int iBorderStyle) {
         super(groupTitle);

         setTitleFont(VMSFixParameters.getVMSFixFont());
         setTitleColor(FIX_FOREGROUND_COLOR);
         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            setTitle(debugGroupTitle);

         // A titled group gets 5 extra pixels at the top so its content clears the title. For
         // example, "Fix Type" with an inset of 15 gives a top inset of 20 and 15 on the other
         // sides. A null title throws here.
         int topInsetDelta = groupTitle.equals("") ? 0 : 5;
         groupPreferredSize = new Dimension(iXSize, iYSize);
         groupInsets = new Insets(iInset + topInsetDelta, iInset, iInset,
                 iInset);
         int iHGap = 5;
         int iVGap = 5;
         setBorderType(iBorderStyle);
         BorderLayout groupBorderLayout = new BorderLayout(iHGap, iVGap);
         setLayout(groupBorderLayout);
         setupPanel();
      }

      @Override
      public Insets getInsets() {
         return groupInsets;
      }

      @Override
      public Dimension getPreferredSize() {
         return groupPreferredSize;
      }
   }

   /**
    * Untitled counterpart of VMSFixGroup with equal insets on all four sides.
    */
   class VMSFixPanel extends AM_TitledPanel {
      private Dimension panelPreferredSize;

      private Insets panelInsets;

      public VMSFixPanel(int iXSize, int iYSize, int iInset, int iBorderStyle) {
         super("");

         setTitleFont(VMSFixParameters.getVMSFixFont());
         setTitleColor(FIX_FOREGROUND_COLOR);
         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            setTitle("Panel");

         panelPreferredSize = new Dimension(iXSize, iYSize);
         panelInsets = new Insets(iInset, iInset, iInset, iInset);
         int iHGap = 5;
         int iVGap = 5;
         setBorderType(iBorderStyle);
         BorderLayout groupBorderLayout = new BorderLayout(iHGap, iVGap);
         setLayout(groupBorderLayout);
         setupPanel();
      }

      @Override
      public Insets getInsets() {
         return panelInsets;
      }

      @Override
      public Dimension getPreferredSize() {
         return panelPreferredSize;
      }
   }

   /**
    * Shows the current fix's value in a read-only field, a vertical slider, and max/min labels.
    * The slider works in steps of the fix's increment, while the field and labels show real fix
    * values.
    */
   class VMSFixSliderGroup extends AM_TitledPanel {
      private Dimension sliderGroupPreferredSize;

      private Dimension sliderGroupMinimumSize;

      private Insets sliderGroupInsets;

      private VMSFixGroup fixValueSubgroup;

      private VMSFixPanel fixValuePanel;

      private VMSFixPanel fixValueLabelPanel;

      private AM_JTextField fixValueText;

      private VMSFixPanel fixValueSliderPanel;

      private VMSFixSlider fixValueSlider;

      private VMSFixPanel fixValueLimitPanel;

      private AM_JLabel fixValueMaxText;

      private AM_JLabel fixValueMinText;

      public VMSFixSliderGroup(int iXSize, int iYSize, int iInset, int iBorderStyle) {
         super("Fix Value");

         setTitleFont(VMSFixParameters.getVMSFixFont());
         setTitleColor(FIX_FOREGROUND_COLOR);

         sliderGroupPreferredSize = new Dimension(iXSize, iYSize);
         sliderGroupInsets = new Insets(iInset, iInset, iInset, iInset);
         int iHGap = 5;
         int iVGap = 5;
         setBorderType(iBorderStyle);
         BorderLayout groupBorderLayout = new BorderLayout(iHGap, iVGap);
         setLayout(groupBorderLayout);
         setupPanel();
      }

      /**
       * Unlike the first constructor, this one does not set the title font and colour or call
       * setupPanel, and it is the only one that sets a minimum size.
       */
      public VMSFixSliderGroup(int iXSize, int iYSize, int iXMinSize, int iYMinSize, int iInset, int iBorderStyle) {
         super("Fix Value");

         sliderGroupPreferredSize = new Dimension(iXSize, iYSize);
         sliderGroupMinimumSize = new Dimension(iXMinSize, iYMinSize);
         sliderGroupInsets = new Insets(iInset, iInset, iInset, iInset);
         int iHGap = 5;
         int iVGap = 5;
         setBorderType(iBorderStyle);
         BorderLayout groupBorderLayout = new BorderLayout(iHGap, iVGap);
         setLayout(groupBorderLayout);
      }

      @Override
      public Insets getInsets() {
         return sliderGroupInsets;
      }

      @Override
      public Dimension getMinimumSize() {
         return sliderGroupMinimumSize;
      }

      @Override
      public Dimension getPreferredSize() {
         return sliderGroupPreferredSize;
      }

      private BorderLayout borderLayout = new BorderLayout(5, 5);

      private int iSliderValue;

      private int iSliderValueMax;

      private int iSliderValueMin;

      private int iSliderIncrement;

      /**
       * Builds the widgets with a placeholder range of 0 to 20 and a value of 10. updateGroup must
       * follow to load a real fix, as setupTab does. The value field goes north, the slider west
       * and the limit labels east.
       */
      public void setupGroup() {
         iSliderValue = 10;
         iSliderValueMax = 20;
         iSliderValueMin = 0;
         iSliderIncrement = 1;

         fixValueText = new AM_JTextField(Integer.toString(iSliderValue), 8);
         // The field is display-only; the value changes only through the slider or an update call.
         fixValueText.setEditable(false);
         fixValueText.setHorizontalAlignment(AM_JTextField.RIGHT);
         fixValueText.setFont(VMSFixParameters.getVMSFixFont());
         fixValueText.setForeground(FIX_FOREGROUND_COLOR);
         fixValueText.setBackground(FIX_BACKGROUND_TEXT_COLOR);

         fixValuePanel = new VMSFixPanel(60, 18, 0, AM_TitledPanel.flatBorder);
         fixValuePanel.add(fixValueText, BorderLayout.EAST);

         fixValueSubgroup = new VMSFixGroup("", "            fValSubg", 60, 28, 5,
                 AM_TitledPanel.flatBorder);
         fixValueSubgroup.add(fixValuePanel, BorderLayout.WEST);

         add(fixValueSubgroup, BorderLayout.NORTH);

         fixValueSliderPanel = new VMSFixPanel(65, 10, 0, AM_TitledPanel.flatBorder);
         add(fixValueSliderPanel, BorderLayout.WEST);

         fixValueSlider = new VMSFixSlider(this, AM_JSlider.raisedBorder);
         // setSliderInfo suppresses propagation, so the placeholder 10 is not written into the
         // current fix.
         fixValueSlider.setSliderInfo(iSliderValueMin, iSliderValueMax,
                 iSliderValue);
         fixValueSliderPanel.add(fixValueSlider, BorderLayout.CENTER);

         fixValueLimitPanel = new VMSFixPanel(60, 10, 5, AM_TitledPanel.flatBorder);

         fixValueMaxText = new AM_JLabel(Integer.toString(iSliderValueMax));
         fixValueMaxText.setHorizontalAlignment(AM_JLabel.LEFT);
         fixValueMaxText.setFont(VMSFixParameters.getVMSFixFont());
         fixValueMaxText.setForeground(FIX_FOREGROUND_COLOR);

         fixValueMinText = new AM_JLabel(Integer.toString(iSliderValueMin));
         fixValueMinText.setHorizontalAlignment(AM_JLabel.LEFT);
         fixValueMinText.setFont(VMSFixParameters.getVMSFixFont());
         fixValueMinText.setForeground(FIX_FOREGROUND_COLOR);

         fixValueLimitPanel.add(fixValueMaxText, BorderLayout.NORTH);
         fixValueLimitPanel.add(fixValueMinText, BorderLayout.SOUTH);

         add(fixValueLimitPanel, BorderLayout.EAST);
      }

      /**
       * Turns a slider position back into a fix value for display. With an increment of 5,
       * position 4 shows "20". A 0-to-1 range shows OFF or ON instead.
       */
      public void updateSliderValue(int iValue) {
         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out
                    .println("VMSFixSliderGroup.updateSliderValue, new value for text field = "
                    + iValue);
         // Compares the stored real min and max, not slider positions, so a 0-to-1 fix with an
         // increment of 1 is the ON/OFF case.
         if (iSliderValueMin == 0 && iSliderValueMax == 1) {
            fixValueText.setText((iValue == 0) ? "OFF" : "ON");
         } else {
            fixValueText.setText(Integer.toString(iValue * iSliderIncrement));
         }
      }

      /**
       * Converts a slider position to fix units before storing it; for example position 4 with an
       * increment of 5 stores 20 in the current fix.
       */
      public void updateTabSliderValue(int iValue) {
         VMSFixBaseTab.this.updateCurrentFixValue(iValue * iSliderIncrement);
      }

      /**
       * Loads a fix into the group. Slider positions are the real values divided by the increment
       * using integer division. For example, min 0, max 100, increment 10 and value 35 give a
       * slider of 0 to 10 at position 3, while the field shows 35. An increment of 0 throws
       * ArithmeticException here.
       */
      public void updateGroup(FixInfo fix) {
         iSliderValue = fix.getValue();
         iSliderValueMax = fix.getValueMax();
         iSliderValueMin = fix.getValueMin();
         iSliderIncrement = fix.getValueIncrement();

         // The widget changes below must run on the Swing event thread.
         EventDispatchLock.assertCurrentThreadIsEDT();

         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixSliderGroup.updateGroup - update slider.");
         if (fix.showValueSlider()) {
            if (iSliderValueMin == 0 && iSliderValueMax == 1) {
               fixValueText.setText((iSliderValue == 0) ? "OFF" : "ON");
            } else {
               fixValueText.setText(Integer.toString(iSliderValue));
            }
            fixValueSlider.setSliderInfo(iSliderValueMin / iSliderIncrement,
                    iSliderValueMax / iSliderIncrement,
                    iSliderValue / iSliderIncrement);
            if (iSliderValueMin == 0 && iSliderValueMax == 1) {
               fixValueMaxText.setText("ON");
               fixValueMinText.setText("OFF");
            } else {
               fixValueMaxText.setText(Integer.toString(iSliderValueMax));
               fixValueMinText.setText(Integer.toString(iSliderValueMin));
            }
            setVisible(true);
            // Layout is redone only when the group is attached. During setupTab it is added after
            // this call, so it has no parent yet.
            if (getParent() != null) {
               revalidate();
               repaint();
            }
         } else {
            // Fixes that hide the slider hide the whole group; its widgets keep their previous
            // text until the next visible update.
            setVisible(false);
            if (getParent() != null) {
               revalidate();
               repaint();
            }
         }
      }
   }

   // ////////////////////////////////////////////////

   class VMSFixSlider extends AM_JSlider
           implements AM_ChangeListener {
      private VMSFixSliderGroup fixSliderGroup;

      /**
       * False only while setSliderInfo is running. Programmatic range or value changes then still
       * update the displayed text, but they are not written back into the current fix.
       */
      private boolean bPropagateSliderValue;

      public VMSFixSlider(VMSFixSliderGroup fixSliderGroup, int iBorderStyle) {
         super();
         this.fixSliderGroup = fixSliderGroup;
         setBorderType(iBorderStyle);
         setOrientation(JSlider.VERTICAL);
         setInverted(false);
         addChangeListener(this);
         bPropagateSliderValue = true;
      }

      public void setSliderInfo(int iMin, int iMax, int iValue) {
         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixSlider.setSliderInfo, "
                    + "setting slider min, max & value to " + iMin + " " + iMax
                    + " " + iValue);
         // Suppress propagation to the tab while the range is reset
         bPropagateSliderValue = false;
         // The value is set after the new limits so that it falls within the new range.
         setMinimum(iMin);
         setMaximum(iMax);
         setValue(iValue);
         bPropagateSliderValue = true;
      }

      @Override
      public void AM_StateChanged(AM_ChangeEvent e) {
         AM_JSlider slider = (AM_JSlider) e.getSource();
         int value = slider.getValue();
         if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixSlider.AM_StateChanged, value = " + value);

         // The displayed text follows every change; only user moves, while the flag is true, reach
         // the tab.
         this.fixSliderGroup.updateSliderValue(value);
         if (bPropagateSliderValue) {
            this.fixSliderGroup.updateTabSliderValue(value);
         }
      }

      /**
       * Returns the shared static insets and size, so all sliders lay out alike.
       */
      public Insets getInsets() {
         return sliderInsets;
      }

      public Dimension getPreferredSize() {
         return sliderPreferredSize;
      }
   }

   // ////////////////////////////////////////////////

   public boolean addContent() {
      // Always reports success; nothing is built here.
      return true;
   }

   /**
    * Builds the whole widget tree and should run once, after construction and after
    * setFixTabTitle. The combo box must come before the explanation and slider widgets (see its
    * constructor), and the slider group is loaded before it is attached.
    */
   public void setupTab() {

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Setting up groups");
         
      // The tab has three regions: the title across the top, a 160-pixel-wide value column on the
      // left, and the text column in the centre taking the remaining width.
      this.titleGroup = new VMSFixGroup("", "titleGroup", 10, 35, 5,
              AM_TitledPanel.flatBorder);
      add(this.titleGroup, BorderLayout.NORTH);

      this.valueGroup = new VMSFixGroup("", "valueGroup", 160, 75, 0,
              AM_TitledPanel.flatBorder);
      add(this.valueGroup, BorderLayout.WEST);

      this.textGroup = new VMSFixGroup("", "textGroup", 75, 75, 0,
              AM_TitledPanel.flatBorder);
      add(this.textGroup, BorderLayout.CENTER);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Add title to title group");
      // Uses the title as it is at this moment; see setFixTabTitle.
      titleText = new AM_JLabel(sFixTitle);
      titleText.setFont(vmsFixFont);
      titleText.setForeground(FIX_FOREGROUND_COLOR);
      this.titleGroup.add(titleText, BorderLayout.CENTER);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Add combo box group");
      this.fixTypeGroup = new VMSFixGroup("Fix Type", "Fix Type", 130, 75, 15,
              AM_TitledPanel.raisedBorder);
      this.valueGroup.add(this.fixTypeGroup, BorderLayout.NORTH);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Add explanation group");

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out
                 .println("VMSFixBaseTab.setupTab - Add return status group");
      this.fixReturnStatusGroup = new VMSFixGroup("Return Status",
              "Return Status", 50, 115, 10, AM_TitledPanel.raisedBorder);
      this.textGroup.add(this.fixReturnStatusGroup, BorderLayout.SOUTH);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Adding combo box to group");
      fixChoiceMenu = new VMSFixChoiceMenu(110, 40);
      fixTypeGroup.add(fixChoiceMenu, BorderLayout.CENTER);
      // A blank label serves as spacing above the combo box.
      fixTypeGroup.add(new AM_JLabel(" "), BorderLayout.NORTH);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Adding explanation to group");
      // The "<html>" prefix makes the explanation be treated as HTML, styled by the stylesheet
      // loaded in the static block.
      fixExplanationText = new AM_GroupBoxForDisplayingText("Explanation",
              "<html>" + this.currentFix.getExplanation(), vmsFixFont,
              aStyleSheet);
      this.textGroup.add(fixExplanationText, BorderLayout.CENTER);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Adding return status group");

      /*
       * Put the fix return time and formatted fix return status message
       * into a Group Box that looks like a list box.
       */
      this.fixReturnStatusTimePanel = new VMSFixPanel(50, 25, 5,
              AM_TitledPanel.flatBorder);
      this.fixReturnStatusGroup.add(this.fixReturnStatusTimePanel,
              BorderLayout.NORTH);
      this.fixReturnStatusTimeText = new AM_JTextArea(
              this.currentFix.getReturnStatusTime());
      this.fixReturnStatusTimeText.setFont(vmsFixFont);
      // The time text takes its panel's background so it reads as a label, while the message panel
      // below is white like a list box.
      this.fixReturnStatusTimeText
              .setBackground(this.fixReturnStatusTimePanel.getBackground());
      this.fixReturnStatusTimeText.setEditable(false);
      this.fixReturnStatusTimeText.setLineWrap(true);
      this.fixReturnStatusTimeText.setWrapStyleWord(true);
      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         this.fixReturnStatusTimeText.setBordered(true);
      this.fixReturnStatusTimePanel.add(this.fixReturnStatusTimeText);

      this.fixReturnStatusMsgPanel = new VMSFixPanel(50, 45, 15,
              AM_TitledPanel.flatBorder);
      this.fixReturnStatusMsgPanel.setBackground(FIX_BACKGROUND_TEXT_COLOR);
      this.fixReturnStatusGroup.add(this.fixReturnStatusMsgPanel,
              BorderLayout.CENTER);
      this.fixReturnStatusMsgText = new AM_JTextArea(
              this.currentFix.getReturnStatusMsg());
      this.fixReturnStatusMsgText.setFont(vmsFixFont);
      this.fixReturnStatusMsgText.setEditable(false);
      this.fixReturnStatusMsgText.setLineWrap(true);
      this.fixReturnStatusMsgText.setWrapStyleWord(true);
      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         this.fixReturnStatusMsgText.setBordered(true);
      this.fixReturnStatusMsgPanel.add(this.fixReturnStatusMsgText);

      if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
         System.out.println("VMSFixBaseTab.setupTab - Adding slider to group");

      // Build the slider group, then load it with the current fix's values
      this.fixSliderGroup = new VMSFixSliderGroup(110, 50, 15,
              AM_TitledPanel.raisedBorder);
      this.fixSliderGroup.setupGroup();
      this.fixSliderGroup.updateGroup(this.currentFix);
      this.valueGroup.add(this.fixSliderGroup, BorderLayout.CENTER);
      
      }

   /**
    * Called from the slider group with a value already in fix units; it stores the value without
    * refreshing anything.
    */
   public void updateCurrentFixValue(int iValue) { currentFix.setValue(iValue); }
   
   /**
    * Reached from the combo box; it switches the current fix and repaints all panes from the
    * FixInfo's stored state.
    */
   private void updateFix(FixInfo info) {
      this.currentFix = info;
      updateTab(info);
      }
      
   /**
    * Stores the message on the given fix, but writes it to the text area whichever fix is current.
    * Needs setupTab to have run.
    */
   public void updateFixReturnStatusMsg(FixTab.Fix fix, String sFixReturnStatusMsg) {
      FixInfo info = fixMap.get(fix);
      info.setReturnStatusMsg(sFixReturnStatusMsg);
      fixReturnStatusMsgText.setText(sFixReturnStatusMsg);
      }
   
   public void updateFixReturnStatusTime(FixTab.Fix fix, String sFixReturnStatusTime) {
      FixInfo info = fixMap.get(fix);
      info.setReturnStatusTime(sFixReturnStatusTime);
      fixReturnStatusTimeText.setText(sFixReturnStatusTime);
      }
   
   /**
    * For a fix that is not current, the value is only stored; it appears when that fix is next
    * selected.
    */
   public void updateFixValue(FixTab.Fix fix, int iValue) {
      FixInfo info = fixMap.get(fix);
      setFixValue(info, iValue);
      if( info == this.currentFix )
         updateTab(info);
      }
   
   public void updateFixValue(FixTab.Fix fix, long iValue) {
      FixInfo info = fixMap.get(fix);
      setFixValue(info, (int)iValue);
      if( info == this.currentFix )
         updateTab(info);
      }
   
   /**
    * Delegates to the matching setFixValues overload, then refreshes only if this fix is current.
    */
   public void updateFixValues(FixTab.Fix fix, int iValue, int iValueMin, int iValueMax) {
      FixInfo info = fixMap.get(fix);
      setFixValues(fix, iValue, iValueMin, iValueMax);
      if( info == this.currentFix )
         updateTab(info);
      }

   /**
    * The long arguments are truncated to int by the long setFixValues overload.
    */
   public void updateFixValues(FixTab.Fix fix, long iValue, long iValueMin, long iValueMax) {
      FixInfo info = fixMap.get(fix);
      setFixValues(fix, iValue, iValueMin, iValueMax);
      if( info == this.currentFix )
         updateTab(info);
      }

   /**
    * Rewrites the explanation, both status texts and the slider group from the given FixInfo.
    */
   private void updateTab(FixInfo info) {
      fixExplanationText.setText( info.getExplanation() );
      fixReturnStatusTimeText.setText( info.getReturnStatusTime() );
      fixReturnStatusMsgText.setText( info.getReturnStatusMsg() );
      fixSliderGroup.updateGroup( info );
      }
   
   /**
    * Each concrete tab decides what applying its current fix produces for the dialog.
    */
   abstract VMSFixDialogFixObj doApplyAction();
      
   abstract boolean doOKAction();
   
   /**
    * Returns a fixed 5-pixel margin and a fixed 450 by 380 preferred size, whatever the content.
    */
   public Insets getInsets() { return new Insets(5, 5, 5, 5); }
   public Dimension getPreferredSize() { return new Dimension(450, 380); }
}
