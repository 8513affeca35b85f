/*
 * Bundles the tab, the chosen fix and the content proxy for one fix that has been started, as
 * VMSFixDiskTab.doApplyAction returns it. dispose clears only the proxy, after which
 * getFixProxyObj returns null.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.lib.content.ContentProxy;

class VMSFixDialogFixObj {

    private FixTab dialogTab;
    private FixTab.Fix dialogTabFix;
    private ContentProxy fixProxyObj;

    public FixTab getDialogTab() {
        return this.dialogTab;
    }

    public FixTab.Fix getDialogTabFix() {
        return this.dialogTabFix;
    }

    public ContentProxy getFixProxyObj() {
        return this.fixProxyObj;
    }

    public VMSFixDialogFixObj (FixTab dialogTab, FixTab.Fix dialogTabFix, ContentProxy fixProxyObj) {
        this.dialogTab = dialogTab;
        this.dialogTabFix = dialogTabFix;
        this.fixProxyObj = fixProxyObj;
    }

    public void dispose() {
        this.fixProxyObj = null;
    }
}
