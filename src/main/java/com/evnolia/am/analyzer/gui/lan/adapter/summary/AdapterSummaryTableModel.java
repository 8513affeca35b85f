/*
 * Holds one row per LAN device or IP interface reported for a node, keyed by each entry's hint,
 * and shows the rows to the frame's table in eight columns. updateOnEDT takes each update's vector
 * of LANIsWasSave entries, refreshes the rows whose hint it already knows, appends new ones, and
 * marks any known hint missing from the update as not in use; rows are never removed. Each
 * AdapterData derives its status icon and type text from the raw data and keeps a single JLabel,
 * which the table shows directly in column 0.
 */
package com.evnolia.am.analyzer.gui.lan.adapter.summary;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.data.vms.clu.hw.AdapterSummaryLANDataObj;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

//Table Model
class AdapterSummaryTableModel extends AbstractTableModel
{
    /**
     * When false, isCellEditable returns false for every cell.
     */
    private boolean bFixesEnabled;
    public void setFixesEnabled(boolean value) {
        this.bFixesEnabled = value;
    }

    /**
     * Columns 4 and 5 share a short name; the frame tells them apart through its header tooltips
     * and the Management group.
     */
    private static final String[] columnNames = {
        "LAN Device", "Type", "Errors", "Priority", "BufSize", "BufSize", "Sent", "Received"};

    private static final boolean[] columnEditable = {
        false, false, false, true, true, false, false, false};

    /**
     * The icons are static, so they are loaded once and shared by every row and model.
     */
    private static AM_ImageIcon iconGreen  = com.evnolia.am.analyzer.gui.node.clu.lower.VMSCluTabUtil.getImageByIndex(AnalyzerConstants.LANDEV_GREEN);
    private static AM_ImageIcon iconRed    = com.evnolia.am.analyzer.gui.node.clu.lower.VMSCluTabUtil.getImageByIndex(AnalyzerConstants.LANDEV_RED);
    private static AM_ImageIcon iconYellow = com.evnolia.am.analyzer.gui.node.clu.lower.VMSCluTabUtil.getImageByIndex(AnalyzerConstants.LANDEV_YELLOW);
    private static AM_ImageIcon iconBlack  = com.evnolia.am.analyzer.gui.node.clu.lower.VMSCluTabUtil.getImageByIndex(AnalyzerConstants.LANDEV_BLACK);

    /**
     * Maps each hint to its row object as of the latest update and is rebuilt on each update; rows
     * holds the same objects in first-seen order, so updating an AdapterData changes its table row
     * in place.
     */
    private Hashtable<Integer, AdapterData> adapters = new Hashtable<Integer, AdapterData>(6);
    private Vector<AdapterData> rows = new Vector<AdapterData>(6);

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return rows.size();
    }

    public String getColumnName(int col) {
        // With the flag set, column 0 gets a shorter combined name.
        return (com.evnolia.am.data.DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG() & (col == 0)) ? "Device/Inter" : columnNames[col];
    }

    public String getName(int row) {
        AdapterData data = rows.elementAt(row);

        return data.name;
    }

    public Object getValueAt(int row, int col) {
        AdapterData data = rows.elementAt(row);

        switch (col) {
            case 0: {
                // The row's own label is returned, not a string, which the frame's column 0
                // renderer relies on.
                return data.label;
            }

            case 1: {
                return data.type;
            }

            case 2: {
                return new Long(data.errors);
            }

            case 3: {
                return new Integer(data.mgtPriority);
            }

            case 4: {
                return new Integer(data.mgtBufsize);
            }

            case 5: {
                return new Integer(data.bufSize);
            }

            case 6: {
                return new Long(data.sent);
            }

            case 7: {
                return new Long(data.rcvd);
            }
        }
        // A column outside 0..7 yields a placeholder string.
        return new String("huh?");
    }
    public int getHintForRow(int row) {
        AdapterData data = rows.elementAt(row);

        return data.hint;
    }

    public boolean isCellEditable(int row, int col) {
        if (!bFixesEnabled) return false; //disable edits if fixes were disabled above
        return columnEditable[col];
    }

    public boolean isIPInterfaceForRow(int row) {
        AdapterData data = rows.elementAt(row);
        return data.isIPInterface;
    }

    public Class getColumnClass(int col) {
        return getValueAt(0, col).getClass();
    }

    /**
     * Must run on the event thread, where DataUpdate calls it, because it changes rows and fires
     * table events.
     */
    void updateOnEDT(Object aData)
    {
        //data must be present
        if(!(aData instanceof Vector)) return;

        boolean bModelChanged = false;
        Enumeration e = ((Vector)aData).elements();
        Hashtable<Integer, AdapterData> newAdapters = new Hashtable<Integer, AdapterData>(((Vector)aData).size());

        while (e.hasMoreElements()) {
            LANIsWasSave adData = (LANIsWasSave)e.nextElement();
            // getIs supplies the entry's current values, and only those are shown.
            AdapterSummaryLANDataObj dataObj = (AdapterSummaryLANDataObj)adData.getIs();

            int handle = dataObj.getHint();
            AdapterData data = adapters.get(handle);

            if (data == null) {
                data = new AdapterData(dataObj);
                bModelChanged = true;
                // A first-seen hint is appended at the end, so existing row indices never shift.
                rows.addElement(data);
            }
            else {
                //avoid "gang dereferencing" of dead adapter - only overlay those
                //list elements that correspond to an active adapter reported in
                //this update
                adapters.remove(new Integer(handle));
                data.update(dataObj);
            }

            newAdapters.put(new Integer(handle), data);
        }

        // An unreported row keeps its last values, but update(null) changes its icon to black and
        // its tooltip to not in use; it is carried into the new map, so it refreshes if the hint
        // is reported again.
        Enumeration unreported = adapters.elements();
        while (unreported.hasMoreElements()) {
            AdapterData data = (AdapterData)unreported.nextElement();
            int handle = data.hint;
            data.update(null);
            newAdapters.put(new Integer(handle), data);
        }

        adapters = newAdapters;

        //fire off appropriate events

        if (bModelChanged) {
            // A full data-changed event repaints every row, which also covers rows appended during
            // this update.
            fireTableDataChanged();
        }
        else {
            fireTableDataChanged();
        }
    }

    class AdapterData
    {
        /**
         * Masks of the status bits counted as normal; a running adapter with any set bit outside
         * its mask turns red.
         */
        private final int IP_NORMAL_STS_BITS  = 0x4203;
        private final int LAN_NORMAL_STS_BITS = 0x807;

        public boolean enabled;
        public int hint;
        public String name;
        public String type;
        public boolean isIPInterface;

        public long errors;

        public int mgtPriority;
        public int bufSize;
        public int mgtBufsize;

        public long sent;
        public long rcvd;

        //parsed text field for presentation via Sun-BeanInfo-like methods
        public JLabel label;

        public AdapterData(AdapterSummaryLANDataObj dataObj)
        {
            // The label must exist before update runs, because update writes its text, tooltip and
            // icon.
            label = new JLabel();
            update(dataObj);
        }

        void update(AdapterSummaryLANDataObj dataObj)
        {
            // The null case changes only the label and leaves every value column as it was; it
            // relies on name from an earlier non-null update.
            if (dataObj == null) {  //adapter is not in use
                label.setText(name);
                label.setToolTipText( name + " - Not in use by SCA");

                AM_ImageIcon icon = iconBlack;
                label.setIcon(icon);
            }
            else {
                this.enabled = dataObj.getEnabled();
                this.hint = dataObj.getHint();
                this.name = dataObj.getBusDev();
                this.isIPInterface = dataObj.isIPInterface();

                label.setText(name);
                label.setToolTipText( name + " - " + dataObj.getSts());

                // Example: an enabled IP interface with status 0x4203 stays green, while 0x4207
                // leaves 0x4 outside the mask and turns red; an enabled adapter with bit 0 clear
                // is yellow, and a disabled one stays black.
                AM_ImageIcon icon = iconBlack;

                if(dataObj.getEnabled()) {
                    if((dataObj.getStatusBits() & 1) != 0) {
                        icon = iconGreen;

                        int iNormalStsBits = (this.isIPInterface) ? IP_NORMAL_STS_BITS : LAN_NORMAL_STS_BITS;

                        if((dataObj.getStatusBits() & ~(iNormalStsBits)) != 0) {
                            icon = iconRed;
                        }
                    } else {
                        icon = iconYellow;
                    }
                }

                label.setIcon(icon);

                int iType = dataObj.getDeviceType();
                if (this.isIPInterface) {
                    this.type = "IP Interface";
                }
                else {
                    // A device type of 0 leaves the Type column blank.
                    if (iType == 0) {       //(unknown type)
                        this.type = "";
                    }
                    else {                 //(known type)
                        this.type = com.evnolia.am.data.vms.VMSLookUpTable.mapNISCADeviceToStr(iType);
                        int i = this.type.lastIndexOf('_');
                        if (i != -1) {
                            // Only the text after the last underscore of the mapped name is kept;
                            // for example, A_B_C becomes C.
                            this.type = this.type.substring(i + 1);
                        }
                    }
                }

                //just populate the remaining display columns
                this.errors = dataObj.getTotalErrors();

                this.mgtPriority = dataObj.getMgtPriority();
                this.bufSize = dataObj.getBufferSize();
                this.mgtBufsize = (int) dataObj.getMgtBufSizeCap();

                this.sent = dataObj.getXmtMessages();
                this.rcvd = dataObj.getRcvMessages();
            }
            return;
        }
    }
}
