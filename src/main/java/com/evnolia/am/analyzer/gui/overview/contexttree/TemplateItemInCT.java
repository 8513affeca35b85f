/*
 * Renders the name cell of a context-tree row: an icon and a label, with one-pixel grid-coloured
 * strips along the bottom and right. fillSchemeUsing resolves group headers to their parent node
 * and asks the node's snapshot to fill the label. It then adjusts text, font and background for
 * VMS groups, groups and consoles. A single instance serves every row, so the font is reset at the
 * start of each call.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.lib.gui.custom.AM_TemplateRowInTable;
import com.evnolia.am.lib.gui.data.AM_AsyncDataNode;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeNode;

public class TemplateItemInCT extends AM_TemplateRowInTable
{
	private IconAndName aIconAndName = new IconAndName() ;
	private Font normalFont, deviceFont;

	public TemplateItemInCT()
	{
		OuterPanel panel = new OuterPanel() ;
		panel.add(aIconAndName, BorderLayout.CENTER) ;

		BorderPanel useBottom = new BorderPanel();
		panel.add(useBottom, BorderLayout.SOUTH) ;

		BorderPanel useEast = new BorderPanel();
		panel.add(useEast, BorderLayout.EAST) ;

		normalFont = aIconAndName.getFont();
		// The console font is bold at 90% of the label's default size, and it is applied only to
		// ModelConsoleInCT rows.
		deviceFont = normalFont.deriveFont(Font.BOLD, 0.9f * normalFont.getSize2D());

		aCellScheme = panel ;
	}

	private class OuterPanel extends AM_JPanel
	{	private OuterPanel()
		{ super(new BorderLayout()) ;
			setBackground(UIManager.getColor("Tree.background")) ;
		}

		public Dimension getPreferredSize()
		{ Dimension faDefaultSize = super.getPreferredSize() ;
			return(faDefaultSize) ;
		}

		/**
		 * The one-pixel right inset leaves a gap beside the east border strip.
		 */
		public Insets getInsets()
			{ return new Insets(0, 0, 0, 1); }
	}

	private class IconAndName extends AM_JLabel
	{	private IconAndName()
		{ super() ; setBorder(AM_BorderFactory.createEmptyBorder()) ; }

		public Dimension getPreferredSize()
		{ Dimension faDefaultSize = super.getPreferredSize() ;
			// Reports a preferred width of 1000 so that, in the CENTER of a BorderLayout, the
			// label claims the spare width ahead of the one-pixel SOUTH and EAST strips.
			faDefaultSize.width = 1000;
			return(faDefaultSize) ;
		}
	}

	/**
	 * A 1x1 panel with a line border in the table's grid colour, drawing the grid line along an
	 * edge of the cell.
	 */
	private class BorderPanel extends AM_JPanel
	{	private BorderPanel()
		{ super() ; setBorder(AM_BorderFactory.createLineBorder
								(UIManager.getColor("Table.gridColor"), 1)) ; }

		public Dimension getPreferredSize()
			{ return(new Dimension(1, 1)) ; }
	}

	public void setIcon(AM_ImageIcon mzIcon) { aIconAndName.setIcon(mzIcon) ; }
	public void setText(String mzText) { aIconAndName.setText(mzText) ; }
	/**
	 * Colours both the label and the outer panel, so the whole cell changes colour and not just
	 * the text area.
	 */
	public void setBackground(Color mzBaseColor)
	{ aIconAndName.setBackground(mzBaseColor) ; aCellScheme.setBackground(mzBaseColor) ; }
	public void setForeground(Color mzBaseColor)
	{ aIconAndName.setForeground(mzBaseColor) ; aCellScheme.setForeground(mzBaseColor) ; }

	protected void fillSchemeUsing(JTree maTree, AM_AsyncDataNode maDataNode,
		 boolean mzIsSelected, boolean mzIsExpanded, boolean mzIsLeaf, int mzRow, boolean mzHasFocus)
	{
		boolean bGroupHeader = false;

		// A group header is drawn from its parent's snapshot, so it takes the parent's scheme,
		// while bGroupHeader tells the snapshot to show only the device name.
		if (maDataNode instanceof ModelGroupHeaderInCT)
		{	maDataNode = (AM_AsyncDataNode) (((TreeNode) maDataNode).getParent());
			bGroupHeader = true;		// scheme is for group but text is just the device name
		}
		AM_DataSnapshot aThisSnap = maDataNode.getCurrentSnap() ;
		aIconAndName.setFont(normalFont);

		if (maDataNode instanceof ModelBaseItemInCT)
		{	AM_AsyncTreeNode maValue = (AM_AsyncTreeNode) maDataNode ;

			if (aThisSnap instanceof ContextItemSnap)
			{	ContextItemSnap aSnapInCT = (ContextItemSnap) aThisSnap ;
				aSnapInCT.fillScheme(this, maTree, mzIsSelected, mzIsExpanded, mzIsLeaf, mzRow, mzHasFocus, bGroupHeader);

				// For a VMS group the label gains two counts: the number of children, and the sum
				// of getTotalCounters over the ModelGroupInCT children. Other child types add
				// nothing to the second count.
				if (aThisSnap instanceof BranchSnapInCT)		// add count of nodes and communications if this is a VMS group
				{	BranchSnapInCT temp = (BranchSnapInCT) aThisSnap;
					if (temp.isVMSGroup())
					{	int iNodeCt = 0;
						int i;
						int iTemp = maValue.getChildCount();
						String sTemp = aIconAndName.getText() + " (" + String.valueOf(iTemp) + ")";
						for (i = 0; i < iTemp; i++)
						{	if (maValue.getChildAt(i) instanceof ModelGroupInCT)
							{	ModelGroupInCT leafTemp = (ModelGroupInCT) maValue.getChildAt(i);
								GroupSnapInCT snapTemp = (GroupSnapInCT) leafTemp.getCurrentSnap();
								iNodeCt += snapTemp.getTotalCounters();
							}
						}
						sTemp += " (" + String.valueOf(iNodeCt) + ")";

						// Pads the text with 3 spaces for each count under a width threshold.
						// Example: 5 children and 42 nodes score 3+3+0+3 = 9, so three groups of
						// spaces are appended.
						int iSpaceCt = 0;			// add spacing 3 spaces at a time
						if (iTemp < 100) iSpaceCt += 3;
						if (iTemp < 10) iSpaceCt += 3;
						if (iNodeCt < 10) iSpaceCt += 3;
						if (iNodeCt < 100) iSpaceCt += 3;
						for (i = 0; i < iSpaceCt; i += 3)
							sTemp += "   ";

						aIconAndName.setText(sTemp);
					}
				}
				if (aSnapInCT instanceof GroupSnapInCT)
				{	GroupSnapInCT tempGroup = (GroupSnapInCT) aSnapInCT ;
					// Headers skip the count because their parent row already shows it; a
					// single-digit count gets 3 trailing spaces.
					if (!bGroupHeader)			// add count of nodes to group name
					{	int iTotal = tempGroup.getTotalCounters();
						String sNameWithCount;
						if (iTotal < 10) sNameWithCount = aIconAndName.getText() + " (" + Integer.toString(iTotal) + ")   ";
						else sNameWithCount = aIconAndName.getText() + " (" + Integer.toString(iTotal) + ")";
						aIconAndName.setText(sNameWithCount);
					}
					// Selected rows keep the selection background set by fillScheme; only
					// unselected group and console rows are recoloured.
					if (!mzIsSelected)
						setBackground(TemplateGraphedItemInCT.lighterGrey);
				}
				if (maDataNode instanceof ModelConsoleInCT)
				{   aIconAndName.setFont(deviceFont);
					if (!mzIsSelected)
					{	ModelConsoleInCT consoleNode = (ModelConsoleInCT) maDataNode;
						setBackground(consoleNode.getStatusColor());
					}
				}
				aCellScheme.invalidate() ;
			}
		}
		else if (maDataNode instanceof ModelRowInNL)
		{	if (aThisSnap instanceof NodeItemSnap)
			{	NodeItemSnap aSnapInCT = (NodeItemSnap) aThisSnap;
				aSnapInCT.fillScheme(this, maTree, mzIsSelected, mzIsExpanded,
									 mzIsLeaf, mzRow, mzHasFocus);
			}
		}
		else
			aIconAndName.setText(" ??? snap = " + aThisSnap + " in item " + maDataNode);
	}
}
