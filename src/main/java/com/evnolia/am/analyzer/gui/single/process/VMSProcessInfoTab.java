/*
 * Builds a two-column tab with one label and one value row per Field constant, then refreshes the
 * values from the process data objects on each periodic update. addFields creates the values map,
 * so cascadePeriodicUpdate needs it to have run first. The update mostly formats raw numbers: the
 * UIC becomes an octal "[group,member]" pair, identifiers become uppercase hex, priority becomes
 * "current/base", and the state code is turned into text by mapState.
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
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.lib.util.UtilCalc;
import com.evnolia.am.old_data.vms.proc.VMSSingleProcessData;

import java.util.EnumMap;

public class VMSProcessInfoTab extends VMSSingleProcessTab implements
        IDataConstants
{
    /**
     * Declaration order fixes the row order, because addFields walks values() once and adds the
     * label and the value field of each constant together.
     */
    private enum Field
    {
        PROC_NAME("Process Name:", "Name of the process."),
        USERNAME("Username:", "User name of the user who owns the process."),
        ACCOUNT("Account:",
                "Account string that the system manager assigns to the user."),
        UIC("UIC:",
                "<b>User Identification Code (UIC).</b> A pair of numbers or character strings that designate the group and user."),
        PID("PID:",
                "<b>Process IDentifier.</b> A 32-bit value that uniquely identifies a process."),
        OWNER_ID(
                "Owner ID:",
                "Process identifier of the process that created the process displayed on the page. "
                        + "If the PID is 0, then the process is a parent process."),
        PC(
                "PC:",
                "<b>Program Counter.</b> On OpenVMS Alpha systems, this value is displayed as 0 because the data is not readily available to the Data Collector node."),
        PSL("PS:",
                "<b>Processor Status Longword (PSL).</b> This value is displayed on VAX systems only."),
        PRIORITY(
                "Priority:",
                "Computable and base priority of the process. Priority is an integer between 0 and 31. "
                        + "Processes with higher priority are given more CPU time."),
        STATE("State:", "One of the process states listed in Appendix A."),
        CPU_TIME("CPU Time:", "CPU time consumed.");

        private String sLabelText;
        private String sTooltipText;

        public String getLabelText()
        {
            return sLabelText;
        }

        public String getTooltipText()
        {
            return sTooltipText;
        }

        /**
         * Constructor
         * @param label label for the field
         * @param tooltip tooltip for the field
         */
        Field(String label, String tooltip)
        {
            sLabelText = label;
            sTooltipText = tooltip;
        }
    }

    /**
     * Only the value fields are kept here; labels never change after addFields, and this stays
     * null until addFields runs.
     */
    private EnumMap<Field, AM_JTextField> values;

    /**
     * Constructor just calls parent's with the proper parameters
     * @param view mode
     */
    public VMSProcessInfoTab(int view)
    {
        super("Process Information", view);
    }

    /**
     * Create the fields of the tab.
     */
    @Override
    protected void addFields()
    {
        // currentSpaces only sets the minimum width of the value column, while currentInitial is
        // the blank text shown before the first update.
        final String currentSpaces = " NNNNNNNNNNNNN";
        final String currentInitial = "              ";
        values = new EnumMap<Field, AM_JTextField>(Field.class);

        AM_JPanel labelPanel, currentPanel;
        labelPanel = PartInTab.makeColumnBox();
        currentPanel = PartInTab.makeColumnBox();
        // Indents the value column from the labels so the two columns do not touch.
        currentPanel.setBorder(new AM_EmptyBorder(0, 20, 0, 0));

        for (Field f : Field.values())
        {
            AM_JTextField field = ItemInBox.makeLabel(f.getLabelText());
            // The label and the value share one tooltip, so hovering over either part of a row
            // explains it.
            field.setHTMLToolTipText(f.getTooltipText());
            labelPanel.add(field);

            field = ItemInBox.makeValue(currentInitial);
            field.setHTMLToolTipText(f.getTooltipText());
            currentPanel.add(field);
            values.put(f, field);
        }

        ItemInBox.setMinimumValueWidth(currentPanel, currentSpaces);
        rowBox.add(labelPanel);
        rowBox.add(currentPanel);
    }

    /**
     * Periodic update of the process information fields.
     * 
     * @param pidManDO idman data object
     * @param singleProcessData data protocol instance
     * @param sPDO    single process data object
     * @param svSPDO single process save data object
     */
    @Override
    void cascadePeriodicUpdate(
            VMSPIDManDataObj pidManDO,
            VMSSingleProcessData singleProcessData,
            VMSSingleProcessDataObj sPDO,
            VMSSaveSingleProcessDataObj svSPDO)
    {
        // update the fields on the left
        values.get(Field.PROC_NAME).setText(pidManDO.sPrcNam.trim());
        // trim removes leading and trailing blanks from the names before display.
        values.get(Field.USERNAME).setText(pidManDO.sUsrNam.trim());
        values.get(Field.ACCOUNT).setText(pidManDO.sAccount.trim());

        // get the groupid and ugid, format them for display
        values.get(Field.UIC).setText(
                "["
                        + Integer.toOctalString(((pidManDO.iUIC & 0xFFFF0000) >>> 16))
                        + "," + Integer.toOctalString(pidManDO.iUIC & 0xFFFF)
                        + "]");

        // The PID is shown as plain uppercase hex, while the owner ID below also goes through
        // Util.padHexString with width 8.
        values.get(Field.PID).setText(
                Integer.toHexString(sPDO.iEPID).toUpperCase());
        values.get(Field.OWNER_ID).setText(
                Util.padHexString(Integer.toHexString(sPDO.iEOwner), 8)
                        .toUpperCase());

        // these fields are not available on Alpha nodes
        if (sPDO.iPC != 0)
        {
            // The PC and PS rows share one test: a zero iPC makes both show "Not Available", even
            // when iPSL is nonzero.
            values.get(Field.PC).setText(
                    Util.padHexString(Integer.toHexString(sPDO.iPC), 8)
                            .toUpperCase());
            values.get(Field.PSL).setText(
                    Util.padHexString(Integer.toHexString(sPDO.iPSL), 8)
                            .toUpperCase());
        }
        else
        {
            values.get(Field.PC).setText("Not Available");
            values.get(Field.PSL).setText("Not Available");
        }

        // Shows the computable priority before the base priority, so bPri 6 and bPriB 4 display as
        // "6/4".
        values.get(Field.PRIORITY).setText(
                Integer.toString(sPDO.bPri) + "/"
                        + Integer.toString(sPDO.bPriB));

        // lookup the state Ascii value
        values.get(Field.STATE).setText(mapState(sPDO.iState));

        // CPUTim is in ticks
        values.get(Field.CPU_TIME).setText(UtilCalc.formatTicks(sPDO.iCPUTim));
    }

    /**
     * Map the process state code to determine the state variable
     * @param iState int
     * @return string identifying state
     */
    private String mapState(int iState)
    {
        String s = new String(" ");

        // Codes below 40 index vProcessStateDisplay directly, so iState 5 shows entry 5, while
        // iState 45 falls back to entry 0.
        if (iState < 40) // codes of 40 and above map to the first entry
        {
            s = vProcessStateDisplay[iState];
        }
        else
        {
            s = vProcessStateDisplay[0];
        }

        return s;
    }

}
