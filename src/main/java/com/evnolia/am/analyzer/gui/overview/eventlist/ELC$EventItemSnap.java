/*
 * Renders one event element's fields into Swing labels for the Event List table. The constructor
 * wraps the element, and pickSchemeAndFill takes four labels from the row template, centers the
 * counter label, and hands them to formatEventValueInCol. That method picks the label for the
 * requested natural column, fills in its text (and, for the node column, an icon), and returns it.
 * The icons, the formatter and one Date are static and shared by every instance.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.relay.eventlist.AvailEventElement;

import java.util.Date;

import javax.swing.SwingConstants;

/** positions and sources information in the rectangle of the Event List display */
class ELC$EventItemSnap extends EventItemSnap 
implements ELC$LayoutConstants { 
    private static final AM_ImageIcon kaRetainedIcon = new AM_ImageIcon(FROZEN);
    private static final AM_ImageIcon kaNotRetainedIcon = new AM_ImageIcon(UNFROZEN);

	private static FormatDateTime kaTimeStamper = new FormatDateTime();
	/**
	 * Shared by all instances; each use first resets it with setTime, so its earlier value never
	 * matters.
	 */
	private static Date kaShellForMillis = new Date();
	
    /** The sole instance constructor */
	public ELC$EventItemSnap(AvailEventElement maItem) {
		super(maItem);
		zFirstColumnUsesResourceScheme = false;
	}
    /** make the virtual call required to write snapshot into the screen */
	protected AM_JLabel pickSchemeAndFill(
		TemplateItemInFT maTemplate,
		int mzNaturalCol) {
		AM_JLabel faIAN = maTemplate.getIconAndName();
		AM_JLabel faCV = maTemplate.getCounterValue();
		AM_JLabel faSLV = maTemplate.getStringLeftValue();
		AM_JLabel faSCV = maTemplate.getStringCenterValue();
		
		// Severity is written into this counter label, so its value shows centered.
		faCV.setHorizontalAlignment(SwingConstants.CENTER);

		return formatEventValueInCol(mzNaturalCol, faIAN, faSLV, faCV, faSCV);
	}
    /** fill the value of the given column into one of the four fields */
	protected AM_JLabel formatEventValueInCol(
		int mzNaturalCol,
		AM_JLabel maIconAndName,
		AM_JLabel maStringLeftField,
		AM_JLabel maNumericField,
		AM_JLabel maStringCenterField) {

		AM_JLabel faOutputField = null;

		// Each case changes only the one label it picks and leaves the other three as they were.
		switch (mzNaturalCol) {			
			case EL_NATURAL_NODE_COLUMN : // node name
				faOutputField = maIconAndName;

				// Starts with the not-retained icon and switches only for the retained kind, so
				// the icon matches the current element's kind.
				AM_ImageIcon faFeedbackIcon = kaNotRetainedIcon;
				if (AvailEventElement.WTE_RETAINED_KIND == aItemValues.zKind) // retained event
					faFeedbackIcon = kaRetainedIcon;
				faOutputField.setIcon(faFeedbackIcon);
					
				faOutputField.setText(aItemValues.aNodeName);
				break;	
								
			case EL_NATURAL_GROUP_COLUMN : // group name
				faOutputField = maStringLeftField;
				faOutputField.setText(aItemValues.aGroupName);
				break;				
				
			case EL_NATURAL_DATETIME_COLUMN : // date and time
				faOutputField = maStringLeftField;
				// The millisecond timestamp is loaded into the shared Date, and the date and time
				// strings are then joined with one space.
				kaShellForMillis.setTime(aItemValues.zDateAndTime);
				String sDate = kaTimeStamper.dateDDMMMYYYY(kaShellForMillis);
				String sTime = FormatDateTime.timeHHMMSSSS(kaShellForMillis);
				faOutputField.setText(sDate + " " + sTime);
				break;
			
			case EL_NATURAL_SEVERITY_COLUMN : // severity
				faOutputField = maNumericField;
				// Concatenation turns the int into decimal text, so a severity of 3 becomes "3".
				faOutputField.setText("" + aItemValues.zSeverity);
				break;
			
			case EL_NATURAL_EVENT_COLUMN : // event acronym
				faOutputField = maStringCenterField;
				faOutputField.setText(aItemValues.aEventAcronym);
				break;
			
			case EL_NATURAL_DESCRIPTION_COLUMN : // description
				faOutputField = maStringLeftField;
				faOutputField.setText(aItemValues.aDescription);
				break;
								
			default : throw new Error("unexpected index");
		}
		// Never null here, because the default case throws for any index outside the six columns.
		return faOutputField;
	}
	
}
