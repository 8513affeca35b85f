/*
 * Builds a "Working Set" tab that shows one process's memory and working-set counters as two
 * aligned columns, labels on the left and values on the right. addFields creates one label and one
 * value field for each Field constant and keeps the value fields in an EnumMap keyed by that
 * constant. cascadePeriodicUpdate then overwrites every value field with numbers from the
 * collector's data object. addFields must have run first, because the map is null until it is
 * created there.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.util.EnumMap;

public class VMSWorkingSetTab extends VMSSingleProcessTab implements IDataConstants {

   /**
    * The declaration order of these constants sets the row order in both columns, since addFields
    * walks Field.values(). Tooltip texts may hold HTML tags, which setHTMLToolTipText is given as
    * they are.
    */
   private enum Field {
      WS_GLOBAL(
            "WS Global Pages:",
            "Shared data or code between processes, listed in pages (measured in pagelets)."),
      WS_PRIVATE("WS Private Pages:",
            "Amount of accessible memory, listed in pages (measured in pagelets)."),
      WS_TOTAL("WS Total Pages:",
            "Sum of global and private pages (measured in pagelets)."),
      WS_SIZE(
            "WS Size:",
            "<b>Working Set Size.</b>  The number of pages (measured in pagelets) of memory the "
            + "process is allowed to use.  This value is periodically adjusted by the operating "
            + "system based on analysis of page faults relative to CPU time used. "
            + "Increases in large units indicates that a process is taking many page faults, and "
            + "its memory allocation is increasing."),
      WS_DEFAULT(
            "WS Default:",
            "<b>Working Set Default.</b>  The initial limit of the number of physical pages "
            + "(measured in pagelets) of memory the process can use.  This parameter is listed in "
            + "the user authorization file (UAF); discrepancies between the UAF value and the "
            + "displayed value are due to page/longword boundary rounding or other adjustments "
            + "made by the operating system."),
      WS_QUOTA(
            "WS Quota:",
            "<b>Working Set Quota.</b>  The maximum amount of physical pages (measured in "
            + "pagelets) of memory the process can lock into its working set.  This parameter is "
            + "listed in the UAF; discrepancies between the UAF value and the displayed value are "
            + "due to page/longword boundary rounding or other adjustments made by the operating "
            + "system."),
      WS_EXTENT(
            "WS Extent:",
            "<b>Working Set Extent.</b>  The maximum number of physical pages (measured in "
            + "pagelets) of memory the system will allocate for the process.  The system provides "
            + "memory to a process beyond its quota only when it has an excess of free pages and "
            + "can be recalled if necessary.  This parameter is listed in the UAF; any "
            + "discrepancies between the UAF value and the displayed value are due to "
            + "page/longword boundary rounding or other adjustments made by the operating "
            + "system."),
      IMAGES_ACTIVE("Images Activated:",
            "Number of times an image is activated."),
      MUTEXES_HELD(
            "Mutexes Held:",
            "Number of mutual exclusions (mutexes) held.  Persistent values other than zero (0) "
            + "require analysis.  A mutex is similar to a lock but is restricted to one CPU. "
            + " When a process holds a mutex, its priority is temporarily increased to 16.");

      /**
       * Set once by the constructor and only read afterwards.
       */
      private String sLabelText;
      private String sTooltipText;

      public String getLabelText() {
         return sLabelText;
      }

      public String getTooltipText() {
         return sTooltipText;
      }

      Field(String label, String tooltip) {
         sLabelText = label;
         sTooltipText = tooltip;
      }
   };

   /**
    * Maps each row's constant to its value field, so updates can find a field without relying on
    * its position in the panel; it is null until addFields runs.
    */
   private EnumMap<Field, AM_JTextField> current;

   /**
    * Constructor.
    */
   public VMSWorkingSetTab(int view) {

      super("Working Set", view);

   }

   @Override
   protected void addFields() {

      // The value column is made at least as wide as this sample string, so it keeps its width
      // even while the fields hold only blanks.
      String currentSpaces = " NNNNNNNNNNNNN";
      // A blank placeholder, so each value field shows nothing until the first periodic update
      // fills it in.
      String currentInitial = "              ";

      current = new EnumMap<Field, AM_JTextField>(Field.class);

      AM_JPanel labelPanel = PartInTab.makeColumnBox();
      AM_JPanel currentPanel = PartInTab.makeColumnBox();

      // Indents the value column so it sits apart from the label column.
      currentPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

      // Adds one label and one value to their columns per constant, which keeps each label on the
      // same row as its value.
      for (Field f : Field.values()) {

         // The label field is not stored; only the value field created next goes into the map.
         AM_JTextField field = ItemInBox.makeLabel(f.getLabelText());
         field.setHTMLToolTipText(f.getTooltipText());
         labelPanel.add(field);

         field = ItemInBox.makeValue(currentInitial);
         field.setHTMLToolTipText(f.getTooltipText());
         currentPanel.add(field);

         current.put(f, field);
      }

      // Applied after every row is added, so the width setting covers the whole column.
      ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);

      // Adding the labels first places them to the left of the values in the inherited row box.
      rowBox.add(labelPanel);
      rowBox.add(currentPanel);
   }

   /**
    * Cascade the periodic update to the other tab objects.
    * 
    * @param pidManDataObj The data manager object.
    * @param singleProcessData The single process object to update values in.
    * @param singleProcessDataObj The single process data object containing data from the
    *           collector.
    * @param saveSingleProcessDataObj The storage object for the save to disk function.
    */
   @Override
   void cascadePeriodicUpdate(VMSPIDManDataObj pidManDataObj,
         VMSSingleProcessData singleProcessData, VMSSingleProcessDataObj singleProcessDataObj,
         VMSSaveSingleProcessDataObj saveSingleProcessDataObj) {

      // Update data fields in the display.
      current.get(Field.WS_GLOBAL).setText(Long.toString(singleProcessDataObj.iGPgCnt));
      // Only singleProcessDataObj is read here; the other parameters go unused, and each call
      // replaces the text of every row.
      current.get(Field.WS_PRIVATE).setText(Long.toString(singleProcessDataObj.iPPgCnt));
      // The total is not read from the collector but computed as the sum of global and private
      // page counts, so 120 global and 380 private pages show as 500.
      current.get(Field.WS_TOTAL).setText(
            Long.toString(singleProcessDataObj.iGPgCnt + singleProcessDataObj.iPPgCnt));
      current.get(Field.WS_SIZE).setText(Long.toString(singleProcessDataObj.iWSSize));
      current.get(Field.WS_DEFAULT).setText(Long.toString(singleProcessDataObj.iWSDefault));
      current.get(Field.WS_QUOTA).setText(Long.toString(singleProcessDataObj.iWSQuota));
      current.get(Field.WS_EXTENT).setText(Long.toString(singleProcessDataObj.iWSExtent));
      current.get(Field.IMAGES_ACTIVE).setText(Long.toString(singleProcessDataObj.iImgCnt));
      // Holding a mutex temporarily raises the process's priority to 16, so a value that stays
      // nonzero across updates is the one to examine.
      current.get(Field.MUTEXES_HELD).setText(Long.toString(singleProcessDataObj.iMTXCnt));
   }

}
