package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_UIManager;

import java.awt.Color;
import java.awt.Dimension;

/**
* Icon/name label that remembers the last item it rendered and whether
* that item was selected.
* 
*/


class TIISDF$JLabel extends AM_JLabel {

	
	//  debug hook: the label set here reports and fixes its preferred size
	public  static  TIISDF$JLabel  kaEnableHacks_TIISDF = null;


	/**
	 * Package visible; TemplateItemInSDF.setSchemeUsing writes these whenever this label is chosen
	 * for a cell.
	 */
	SnapInSDF_NodeItem    aLastRendered;
	boolean          zSelected;
	Color          aSelHighlight = AM_UIManager.getColor("Tree.backgroundSelectionColor");


	public TIISDF$JLabel() {

	} //  TIISDF_label


	@Override
	public Dimension getPreferredSize() {

		Dimension faDefaultSize = super.getPreferredSize();

		// Only the one instance stored in kaEnableHacks_TIISDF prints and reports a fixed 50x18;
		// while that field is null, every label keeps its default size.
		if (this == kaEnableHacks_TIISDF) {
			System.out.println("TIISDF_label " + this + ".gPS() =  " + faDefaultSize);
			return new Dimension(50,18);
		} else {

			return faDefaultSize;
		}
	} //  gPS


} // TIISDF
