/*
 * Builds a property-dialog page for editing event escalation settings as three titled groups of
 * check boxes and numeric spinners, stacked top to bottom. Each widget is an inner class that
 * takes its starting value from the shared working data object. When the user changes a widget, it
 * writes the new value straight back into that object and marks the page applyable. The default
 * button copies the original object's data over the working object and then has every widget
 * reload from it. After an apply, doPostApplyAction refreshes the title's level icon and tooltip
 * from the working object.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.escalation.ConfigurationEscalationDataObj;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;

/**
 * Keeps one field per editable widget so resetValues can reach each of them. The make...Panel
 * methods called from the constructor assign all of these fields, so resetValues relies on
 * construction having finished.
 */
public class CustomizeEscalationPage extends CustomizeBasePropertyPage {
    /**
     * Tooltip shown on the rows of the event group that are created disabled.
     */
    private final static String na = "Not implemented in this version of Availability Manager";
    /**
     * Every spinner gets this 80 by 18 pixel size through the Spinner base class, so the spinner
     * column has the same width on every row.
     */
    private final static Dimension spinnerFieldSize = new Dimension(80, 18);
    /**
     * Working copy that every widget reads from and writes to, and whose level the title reports.
     */
    private ConfigurationEscalationDataObj escalationDataObj;
    /**
     * Supplies the default button's icon and tooltip, and is the source passed to copyData in
     * resetValues.
     */
    private ConfigurationEscalationDataObj origEscalationDataObj;
    private AM_JButton defaultButton = null;
    private AM_JPanel northPanel = null;
    private AM_JLabel titleLabel = null;
    private AM_TitledBorder titledBorder = null;
    /**
     * Each widget field below is created in one of the make...Panel methods and refreshed by
     * resetValues.
     */
    private EventListSeveritySpinner elSpinner;
    private BellCheckBox bellCheckBox;
    private BellSeveritySpinner bellSpinner;
    private BellVolumeSpinner volumeSpinner;
    private InformationalSpinner informationalSpinner;
    private HighlightSpinner highlightSpinner;
    private HighlightCheckBox highlightCheckBox;
    private OpcomCheckBox opcomCheckBox;
    private OpcomSeveritySpinner opcomSeveritySpinner;
    private OpcomTimeoutSpinner opcomTimeoutSpinner;
    private OvCheckBox ovCheckBox;
    private OvSeveritySpinner ovSeveritySpinner;
    private OvTimeoutSpinner ovTimeoutSpinner;

    /**
     * Both data objects are stored before any panel is built, because every widget constructor
     * reads its initial value from escalationDataObj.
     */
    public CustomizeEscalationPage(AM_PropertyDialog dlg,
            ConfigurationEscalationDataObj obj,
            ConfigurationEscalationDataObj origObj) {
        super(dlg);
        escalationDataObj = obj;
        origEscalationDataObj = origObj;
        defaultButton = new AM_JButton("Use default values");
        northPanel = new AM_JPanel(new BorderLayout(0, 5));

        // Panels
        AM_JPanel panel1 = new AM_JPanel(new BorderLayout());
        // The three group panels nest through BorderLayout. panel1 keeps the event group at its
        // top and gives the rest of its space to panel2. panel2 keeps the Opcom group at its top
        // and gives the rest to panel3, whose top holds the Ov group. Each North region takes only
        // its preferred height, so the groups stack tightly and any spare height ends up in
        // panel3's empty center.
        AM_JPanel panel2 = new AM_JPanel(new BorderLayout());
        AM_JPanel panel3 = new AM_JPanel(new BorderLayout());
        // The default button uses this font as is; the title uses a larger bold version of it.
        Font f = ConfigParameters.getCustomizeFont();
        // Fields
        panel1.add(makeEventPanel(), "North");
        panel2.add(makeOpcomPanel(), "North");
        panel3.add(makeOvPanel(), "North");
        panel2.add(panel3, "Center");
        panel1.add(panel2, "Center");

        defaultButton.setFont(f);
        // The button shows the original object's level icon and names that level, since pressing
        // it restores those values.
        defaultButton.setIcon(origEscalationDataObj.getLevelIcon());
        defaultButton.setToolTipText("Revert escalation parameters to the "
                + origEscalationDataObj.getLevelText() + " level.");
        defaultButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // The reset always changes the working object, so the page is marked applyable
                // unconditionally afterwards, even if the restored values equal the current ones.
                resetValues();
                setApplyable(true);
            }
        });

        // The title starts with the working object's level icon and text; doPostApplyAction reads
        // both again after an apply.
        titleLabel = new AM_JLabel("Event escalation parameters",
                escalationDataObj.getLevelIcon(), AM_JLabel.LEFT);
        titleLabel.setToolTipText("Current values for escalation parameters have been set at the "
                + escalationDataObj.getLevelText()
                + " level.");
        // The title is bold at 1.4 times the base size; for example, a 10-point customize font
        // gives a 14-point bold title.
        titleLabel.setFont(f.deriveFont(Font.BOLD, (float) (f.getSize2D() * 1.4)));
        northPanel.add(titleLabel, "West");
        northPanel.add(defaultButton, "East");

        // The 15-pixel vertical gap separates the title strip from the groups below.
        setLayout(new BorderLayout(5, 15));
        add(northPanel, "North");
        add(panel1, "Center");
        try {
            // Any exception from setEnableDataEntry is printed and swallowed, so the page is still
            // returned fully built.
            setEnableDataEntry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    } // CustomizeEscalationPage constructor

    /**
     * Creates panel with a header, and with a label and a spinner on each row
     */
    private AM_JPanel makeEventPanel() {
        AM_JPanel panel = new AM_JPanel(new BorderLayout());
        DialogLabelComponent label;
        Font f = ConfigParameters.getCustomizeFont();
        AM_JPanel subpanel;

        // The BoxLayout replaces the BorderLayout given at construction and stacks each row
        // subpanel vertically in the order it is added.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(AM_BorderFactory.createTitledBorder(
                AM_BorderFactory.createRaisedBevelBorder(),
                "Event Window",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                f));

        // The leading spaces indent plain label rows relative to the check box rows in the same
        // group.
        label = new DialogLabelComponent("       Show events over severity threshold (0-100)", 70, 22);
        label.setToolTipText(na);
        label.setEnabled(false);
        // This row is disabled, label included, and carries the na tooltip. Its spinner still
        // loads its value so that resetValues can refresh it.
        elSpinner = new EventListSeveritySpinner();
        elSpinner.setEnabled(false);
        // In each row the label sits in Center and takes the spare width. The spinner sits at
        // "After", which is the right edge in a left-to-right layout, so the spinners form a
        // right-hand column.
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label, "Center");
        subpanel.add(elSpinner, "After");
        panel.add(subpanel);

        // The check box starts from the working object's soundBell flag. It and the bell spinner,
        // volume and highlight rows below are all disabled in the same way.
        bellCheckBox = new BellCheckBox("Sound bell for events over severity threshold (0-100)", escalationDataObj.soundBell());
        bellCheckBox.setToolTipText(na);
        bellCheckBox.setEnabled(false);
        bellSpinner = new BellSeveritySpinner();
        bellSpinner.setEnabled(false);
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(bellCheckBox, "Center");
        subpanel.add(bellSpinner, "After");
        panel.add(subpanel);

        label = new DialogLabelComponent("       Bell volume (0-10)", 70, 22);
        label.setToolTipText(na);
        label.setEnabled(false);
        volumeSpinner = new BellVolumeSpinner();
        volumeSpinner.setEnabled(false);
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label, "Center");
        subpanel.add(volumeSpinner, "After");
        panel.add(subpanel);

        highlightCheckBox = new HighlightCheckBox("Highlight events over severity threshold (0-100) ",
                (escalationDataObj.highlightEvents()));
        highlightCheckBox.setToolTipText(na);
        highlightCheckBox.setEnabled(false);
        highlightSpinner = new HighlightSpinner();
        highlightSpinner.setEnabled(false);
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(highlightCheckBox, "Center");
        subpanel.add(highlightSpinner, "After");
        panel.add(subpanel);

        // This informational timeout row is the only row in the event group left enabled.
        label = new DialogLabelComponent("       Informational event timeout (secs)", 70, 22);
        informationalSpinner = new InformationalSpinner();
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label, "Center");
        subpanel.add(informationalSpinner, "After");
        panel.add(subpanel);

        return panel;
    } // makeEventPanel()

    private AM_JPanel makeOpcomPanel() {
        AM_JPanel panel = new AM_JPanel(new BorderLayout());
        AM_JPanel subpanel;
        DialogLabelComponent label1;
        DialogLabelComponent label2;
        Font f = ConfigParameters.getCustomizeFont();

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // The title color follows the platform check: on VMS it uses the page's foreground color,
        // elsewhere gray, to match the controls disabled below.
        panel.setBorder(AM_BorderFactory.createTitledBorder(
                AM_BorderFactory.createRaisedBevelBorder(),
                "OPCOM",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                f,
                PlatformAttributes.OS_IsVMS() ? getForeground() : Color.GRAY));

        // All three Opcom widgets load their initial values from the working object on every
        // platform, so resetValues works the same way whether or not they can be edited.
        opcomCheckBox = new OpcomCheckBox("Escalate events using OPCOM",
                (escalationDataObj.doOpcom()));
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(opcomCheckBox, "Center");
        panel.add(subpanel);

        // label1 and label2 are kept as separate variables so that both can be disabled in the
        // platform check below.
        label1 = new DialogLabelComponent("       Escalate events over severity threshold (0-100)", 70, 22);
        opcomSeveritySpinner = new OpcomSeveritySpinner();
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label1, "Center");
        subpanel.add(opcomSeveritySpinner, "After");
        panel.add(subpanel);

        label2 = new DialogLabelComponent("       Timeout triggering escalation of events (secs)", 70, 22);
        opcomTimeoutSpinner = new OpcomTimeoutSpinner();
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label2, "Center");
        subpanel.add(opcomTimeoutSpinner, "After");
        panel.add(subpanel);

        // Off VMS, every control in this group, including both labels, is disabled. The values are
        // still loaded and reset, but the user cannot edit them here.
        if (!PlatformAttributes.OS_IsVMS()) {
            opcomCheckBox.setEnabled(false);
            label1.setEnabled(false);
            opcomSeveritySpinner.setEnabled(false);
            label2.setEnabled(false);
            opcomTimeoutSpinner.setEnabled(false);
        }

        return panel;
    } // makeOpcomPanel()

    /**
     * Same row structure as the Opcom group, but with no platform check, so these controls stay
     * enabled everywhere.
     */
    private AM_JPanel makeOvPanel() {
        AM_JPanel panel = new AM_JPanel(new BorderLayout());
        DialogLabelComponent label;
        AM_JPanel subpanel;
        Font f = ConfigParameters.getCustomizeFont();

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(AM_BorderFactory.createTitledBorder(
                AM_BorderFactory.createRaisedBevelBorder(),
                "HP OpenView",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                f));

        ovCheckBox = new OvCheckBox("Escalate events using HP OpenView",
                (escalationDataObj.doOv()));
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(ovCheckBox, "Center");
        panel.add(subpanel);

        label = new DialogLabelComponent("       Escalate events over severity threshold (0-100)", 70, 22);
        ovSeveritySpinner = new OvSeveritySpinner();
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label, "Center");
        subpanel.add(ovSeveritySpinner, "After");
        panel.add(subpanel);

        label = new DialogLabelComponent("       Timeout triggering escalation of events (secs)", 70, 22);
        ovTimeoutSpinner = new OvTimeoutSpinner();
        subpanel = new AM_JPanel(new BorderLayout());
        subpanel.add(label, "Center");
        subpanel.add(ovTimeoutSpinner, "After");
        panel.add(subpanel);

        return panel;
    } // makeOvPanel()

    public void setEnableDataEntry() {
    }

    /**
     * Order matters here. The working object first gets setForRemoval and then takes a copy of the
     * original's data, and only then does each widget reload. Reloading earlier would show the
     * edited values again. If setChecked fires an item event, the listener only writes back the
     * value that was just read.
     */
    public void resetValues() {
        escalationDataObj.setForRemoval();
        escalationDataObj.copyData(origEscalationDataObj);

        // Each widget field has a matching call here. A widget added to the page without one would
        // keep its edited value after a reset.
        elSpinner.resetValues();
        bellCheckBox.resetValues();
        bellSpinner.resetValues();
        volumeSpinner.resetValues();
        informationalSpinner.resetValues();
        highlightSpinner.resetValues();
        highlightCheckBox.resetValues();

        opcomCheckBox.resetValues();
        opcomSeveritySpinner.resetValues();
        opcomTimeoutSpinner.resetValues();

        ovCheckBox.resetValues();
        ovSeveritySpinner.resetValues();
        ovTimeoutSpinner.resetValues();
    }

    @Override
    public void doPostApplyAction() {
        // The working object's level may have changed since the page was built, so the icon and
        // tooltip are read again. The default button is left unchanged because it describes the
        // original object.
        titleLabel.setIcon(escalationDataObj.getLevelIcon());
        titleLabel.setToolTipText("Values for escalation data have been set at the "
                + escalationDataObj.getLevelText() + " level.");
    }

    public boolean addContent() {
        // Returns false unconditionally.
        return false;
    }

    /**
     * Custom Check Box Components
     */
    class CheckBox extends DialogCheckBoxComponent {
        CheckBox(String sCheckBoxTitle, boolean state) {
            super(sCheckBoxTitle);
            // The initial state is set before any subclass registers its item listener, so setting
            // it neither writes to the data object nor marks the page applyable.
            setChecked(state);
        }
    }

    /**
     * Custom Spinner Components
     */
    class Spinner extends DialogSpinnerComponent {
        public Spinner(int iMin, int iMax, int iPage, int iLine, int iStart) {
            super(iMin, iMax, iPage, iLine, iStart);
            // Every spinner subclass inherits the shared field size from here.
            setFieldSize(spinnerFieldSize);
        }
    }

    /** The spinner's values and the escalationDataObj's values must be kept current
     *  at all times.  If the defaultButton is pressed, the spinners' values are reset.
     *
     *  The escalationDataObj is reset within resetValues() with
     *  escalationDataObj.setForRemoval() and copyData(); each spinner then
     *  reloads its value from it.  Changes made by the user are written back
     *  by the updateObject() code within the Spinner classes below.
     */
    class EventListSeveritySpinner extends Spinner {
        public EventListSeveritySpinner() {
            // The bounds and step come from static getters shared by all instances; only the
            // starting value comes from the working object. The same delta is passed as both the
            // page step and the line step, so both step sizes match.
            super(ConfigurationEscalationDataObj.getEventListSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getEventListSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getEventListSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getEventListSeverityThresholdDelta(),
                    escalationDataObj.getEventListSeverityThreshold());
        }

        public void updateObject(int value) {
            // Marks the page applyable and stores the value in the working object at once, which
            // keeps the object matching what the spinner shows.
            setApplyable(true);
            escalationDataObj.setEventListSeverityThreshold(value);
        }

        public void resetValues() {
            // Re-reads the bounds and step along with the value. When called from the page's
            // resetValues, the value is the one just copied in from the original object.
            setSpinnerComponent(ConfigurationEscalationDataObj.getEventListSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getEventListSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getEventListSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getEventListSeverityThresholdDelta(),
                    escalationDataObj.getEventListSeverityThreshold());
        }
    }

    class BellCheckBox extends CheckBox {
        BellCheckBox(String text, boolean state) {
            super(text, state);
            this.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // The new state is compared with SELECTED, so a deselect stores false. The
                    // stored flag therefore always equals the box's new checked state.
                    boolean state = e.getStateChange() == e.SELECTED;
                    escalationDataObj.setSoundBell(state);
                    setApplyable(true);
                }
            });
        }

        public void resetValues() {
            // Reads the flag back from the working object rather than the original, so it shows
            // whatever copyData left there.
            setChecked(escalationDataObj.soundBell());
        }
    }

    /**
     * Same pattern as BellCheckBox, bound to the highlightEvents flag. Its row is disabled, but it
     * is still reset.
     */
    class HighlightCheckBox extends CheckBox {
        HighlightCheckBox(String text, boolean state) {
            super(text, state);
            this.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    boolean state = e.getStateChange() == e.SELECTED;
                    escalationDataObj.setHighlightEvents(state);
                    setApplyable(true);
                }
            });
        }

        public void resetValues() {
            setChecked(escalationDataObj.highlightEvents());
        }
    }

    /**
     * Same pattern, bound to the doOpcom flag. Off VMS the box is disabled, but it is still
     * reloaded on reset.
     */
    class OpcomCheckBox extends CheckBox {
        OpcomCheckBox(String text, boolean state) {
            super(text, state);
            this.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    boolean state = e.getStateChange() == e.SELECTED;
                    escalationDataObj.setDoOpcom(state);
                    setApplyable(true);
                }
            });
        }

        public void resetValues() {
            setChecked(escalationDataObj.doOpcom());
        }
    }

    /**
     * Same pattern, bound to the doOv flag, and enabled on every platform.
     */
    class OvCheckBox extends CheckBox {
        OvCheckBox(String text, boolean state) {
            super(text, state);
            this.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    boolean state = e.getStateChange() == e.SELECTED;
                    escalationDataObj.setDoOv(state);
                    setApplyable(true);
                }
            });
        }

        public void resetValues() {
            setChecked(escalationDataObj.doOv());
        }
    }

    /**
     * Bound to the bell severity threshold. Its row is disabled, but updateObject and resetValues
     * follow the same contract as the other spinners.
     */
    class BellSeveritySpinner extends Spinner {
        public BellSeveritySpinner() {
            super(ConfigurationEscalationDataObj.getBellSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getBellSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getBellSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getBellSeverityThresholdDelta(),
                    escalationDataObj.getBellSeverityThreshold());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setBellSeverityThreshold(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getBellSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getBellSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getBellSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getBellSeverityThresholdDelta(),
                    escalationDataObj.getBellSeverityThreshold());
        }
    }

    /**
     * Bound to the bell volume. The label's "(0-10)" is fixed text while the spinner's real bounds
     * come from the getters, so the two must be changed together.
     */
    class BellVolumeSpinner extends Spinner {
        public BellVolumeSpinner() {
            super(ConfigurationEscalationDataObj.getBellVolumeMin(),
                    ConfigurationEscalationDataObj.getBellVolumeMax(),
                    ConfigurationEscalationDataObj.getBellVolumeDelta(),
                    ConfigurationEscalationDataObj.getBellVolumeDelta(),
                    escalationDataObj.getBellVolume());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setBellVolume(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getBellVolumeMin(),
                    ConfigurationEscalationDataObj.getBellVolumeMax(),
                    ConfigurationEscalationDataObj.getBellVolumeDelta(),
                    ConfigurationEscalationDataObj.getBellVolumeDelta(),
                    escalationDataObj.getBellVolume());
        }
    }

    /**
     * Bound to the event list highlight threshold, beside the disabled highlight check box.
     */
    class HighlightSpinner extends Spinner {
        public HighlightSpinner() {
            super(ConfigurationEscalationDataObj.getEventListHighlightThresholdMin(),
                    ConfigurationEscalationDataObj.getEventListHighlightThresholdMax(),
                    ConfigurationEscalationDataObj.getEventListHighlightThresholdDelta(),
                    ConfigurationEscalationDataObj.getEventListHighlightThresholdDelta(),
                    escalationDataObj.getEventListHighlightThreshold());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setEventListHighlightThreshold(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getEventListHighlightThresholdMin(),
                    ConfigurationEscalationDataObj.getEventListHighlightThresholdMax(),
                    ConfigurationEscalationDataObj.getEventListHighlightThresholdDelta(),
                    ConfigurationEscalationDataObj.getEventListHighlightThresholdDelta(),
                    escalationDataObj.getEventListHighlightThreshold());
        }
    }

    /**
     * Bound to the informational timeout in seconds. It is the only enabled spinner in the event
     * group, so it is the one updateObject there is reached from user edits.
     */
    class InformationalSpinner extends Spinner {
        public InformationalSpinner() {
            super(ConfigurationEscalationDataObj.getInformationalTimeoutMin(),
                    ConfigurationEscalationDataObj.getInformationalTimeoutMax(),
                    ConfigurationEscalationDataObj.getInformationalTimeoutDelta(),
                    ConfigurationEscalationDataObj.getInformationalTimeoutDelta(),
                    escalationDataObj.getInformationalTimeout());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setInformationalTimeout(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getInformationalTimeoutMin(),
                    ConfigurationEscalationDataObj.getInformationalTimeoutMax(),
                    ConfigurationEscalationDataObj.getInformationalTimeoutDelta(),
                    ConfigurationEscalationDataObj.getInformationalTimeoutDelta(),
                    escalationDataObj.getInformationalTimeout());
        }
    }

    /**
     * Bound to the Opcom severity threshold, and disabled off VMS along with its label.
     */
    class OpcomSeveritySpinner extends Spinner {
        public OpcomSeveritySpinner() {
            super(ConfigurationEscalationDataObj.getOpcomSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getOpcomSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getOpcomSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getOpcomSeverityThresholdDelta(),
                    escalationDataObj.getOpcomSeverityThreshold());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setOpcomSeverityThreshold(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getOpcomSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getOpcomSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getOpcomSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getOpcomSeverityThresholdDelta(),
                    escalationDataObj.getOpcomSeverityThreshold());
        }
    }

    /**
     * Bound to the Opcom escalation time in seconds, which the label describes as the timeout that
     * triggers escalation.
     */
    class OpcomTimeoutSpinner extends Spinner {
        public OpcomTimeoutSpinner() {
            super(ConfigurationEscalationDataObj.getOpcomEscalationTimeMin(),
                    ConfigurationEscalationDataObj.getOpcomEscalationTimeMax(),
                    ConfigurationEscalationDataObj.getOpcomEscalationTimeDelta(),
                    ConfigurationEscalationDataObj.getOpcomEscalationTimeDelta(),
                    escalationDataObj.getOpcomEscalationTime());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setOpcomEscalationTime(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getOpcomEscalationTimeMin(),
                    ConfigurationEscalationDataObj.getOpcomEscalationTimeMax(),
                    ConfigurationEscalationDataObj.getOpcomEscalationTimeDelta(),
                    ConfigurationEscalationDataObj.getOpcomEscalationTimeDelta(),
                    escalationDataObj.getOpcomEscalationTime());
        }
    }

    /**
     * Bound to the Ov severity threshold, and enabled on every platform.
     */
    class OvSeveritySpinner extends Spinner {
        public OvSeveritySpinner() {
            super(ConfigurationEscalationDataObj.getOvSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getOvSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getOvSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getOvSeverityThresholdDelta(),
                    escalationDataObj.getOvSeverityThreshold());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setOvSeverityThreshold(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getOvSeverityThresholdMin(),
                    ConfigurationEscalationDataObj.getOvSeverityThresholdMax(),
                    ConfigurationEscalationDataObj.getOvSeverityThresholdDelta(),
                    ConfigurationEscalationDataObj.getOvSeverityThresholdDelta(),
                    escalationDataObj.getOvSeverityThreshold());
        }
    }

    /**
     * Bound to the Ov escalation time in seconds. It is the last widget that resetValues
     * refreshes.
     */
    class OvTimeoutSpinner extends Spinner {
        public OvTimeoutSpinner() {
            super(ConfigurationEscalationDataObj.getOvEscalationTimeMin(),
                    ConfigurationEscalationDataObj.getOvEscalationTimeMax(),
                    ConfigurationEscalationDataObj.getOvEscalationTimeDelta(),
                    ConfigurationEscalationDataObj.getOvEscalationTimeDelta(),
                    escalationDataObj.getOvEscalationTime());
        }

        public void updateObject(int value) {
            setApplyable(true);
            escalationDataObj.setOvEscalationTime(value);
        }

        public void resetValues() {
            setSpinnerComponent(ConfigurationEscalationDataObj.getOvEscalationTimeMin(),
                    ConfigurationEscalationDataObj.getOvEscalationTimeMax(),
                    ConfigurationEscalationDataObj.getOvEscalationTimeDelta(),
                    ConfigurationEscalationDataObj.getOvEscalationTimeDelta(),
                    escalationDataObj.getOvEscalationTime());
        }
    }
}
