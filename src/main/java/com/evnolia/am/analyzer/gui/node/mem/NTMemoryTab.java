/*
 * Builds the memory tab of an NT node frame. The constructor turns the node proxy into its NTNode,
 * that node's config, and the attached system and memory data. It then hands all three to an
 * NTMemoryCanvasPanel, shown in an outlined group whose title carries the panel's total-memory
 * string. Afterwards, updateTabCanvas forwards refreshes to the panel, clearMemoryCanvas zeroes
 * it, and periodicUpdate stamps the time before deferring to the base tab.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.gui.node.BasicTabInNTNodeFrame;
import com.evnolia.am.analyzer.gui.node.NTNodeFrame;
import com.evnolia.am.data.nt.NTConfig;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.mem.NTMemoryData;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Date;

public class NTMemoryTab extends BasicTabInNTNodeFrame implements AnalyzerConstants {

  private NTNode rawNodeObject = null;
  private NTMemoryCanvasPanel aMemoryCategoriesPanel = null;

  private long lMemoryUpdateTabTime;
  private long lMemoryNodeSummaryUpdateTabTime;

  private NTSystemData systemData;
  private NTConfig config;
  private NTMemoryData memoryData;

  public NTMemoryTab(ContentProxy nodeProxy, NTNodeFrame ntNodeFrame) {
    super(nodeProxy, ntNodeFrame, "Memory");

    // The three caught exceptions are only logged, and only when exception debugging is on. Any
    // field not yet reached when one is thrown stays null, and the panel is still built from
    // whatever was found.
    try {

      rawNodeObject = ((NTNode) (ContentBroker.getRawLocal(nodeProxy)));

      config = rawNodeObject.getNodeConfig();

      // 2 = system data, 4 = memory data
      ContentProxy proxy = ContentBroker.findAttachableContent(nodeProxy, 2);
      systemData = ((NTSystemData) (ContentBroker.getRawLocal(proxy)));

      proxy = ContentBroker.findAttachableContent(nodeProxy, 4);
      memoryData = ((NTMemoryData) (ContentBroker.getRawLocal(proxy)));
    } catch (NullPointerException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("NTAlphaNodeSummaryTab.CTOR - NullPointerException");
      }
    } catch (ClassCastException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("NTAlphaNodeSummaryTab.CTOR - ClassCastException:  " + e);
      }
    } catch (IllegalArgumentException e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
        System.out.println("NTAlphaNodeSummaryTab.CTOR - IllegalArgumentException:  " + e);
      }
    }
    // The 18 spacing is in force only while this tab's panel is built; the previous value is put
    // back afterwards, so components built later keep the old spacing.
    int savedLineSpacing = ItemInBox.getDesiredLineSpacing();
    ItemInBox.setDesiredLineSpacing(18);
    setLayout(new BorderLayout());
    aMemoryCategoriesPanel = new NTMemoryCanvasPanel(config, systemData, memoryData);
    // The panel must exist before this call because the group title reads its total-memory string.
    PartInTab.applyOutlineGroupAppearance(aMemoryCategoriesPanel, "Memory  " + aMemoryCategoriesPanel.getTotalMemoryStr() + " ", PartInTab.makeStandardGroupInsets());
    PartInTab.addToCenterWithoutDistortion(this, aMemoryCategoriesPanel, new Insets(10, 10, 20, 10));
    ItemInBox.setDesiredLineSpacing(savedLineSpacing);
  }

  protected void updateTab() {
  }
  ;

  protected void updateTabCanvas() {
    aMemoryCategoriesPanel.updatePanel();
  }
  ;

  public void clearMemoryCanvas() {
    // Pushes zero into every value, with " MB" as the unit text, which blanks the display without
    // needing fresh data.
    aMemoryCategoriesPanel.updateCascade(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, " MB");
  }
  ;

  public void periodicUpdate() {

    Date curDate = new Date();
    long lCurTime = curDate.getTime();

    lMemoryNodeSummaryUpdateTabTime = lCurTime;

    super.periodicUpdate();

  }

}
