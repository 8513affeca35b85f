package com.evnolia.am.lib.content;

import com.evnolia.am.lib.gui.ModelEditor;

/**
 * The Local Proxy passes listeners on to its underlying object,
 * whether it is a Plugin or not.
 */
class LocalProxy extends Proxy
{
    //+ Proxy stuff =========================================================

    public LocalProxy(AttachableContent init_content,
            ContentProxy init_underref, int init_subkind, String init_name)
    {
        super(init_content, init_underref, init_subkind, init_name);
        // Registering with the plugin is what makes PluginForAC.getLocalProxy return this proxy.
        // Content that is not a plugin gets no back-reference.
        if (init_content instanceof PluginForAC)
            ((PluginForAC)init_content).recordLocalProxy(this);
        return;
    }

    /**
     * Returns a boolean indicating whether a valid mapping from this proxy to
     * its underlying client will remain in place permanently.
     * @return boolean: true means mapping is permanent, false means it
     * may be lost. 
     */
    protected boolean mappingIsPermanent()
    {
        return aContent.mappingIsPermanent();
    }

    /**
     * Returns a boolean indicating whether the underlying AttachableContent
     * is able to serve as the parent (underref) for any proxies.
     * A plugin that is no longer fertile is dismissed.
     * @return boolean value, true means it is
     */
    protected boolean contentIsFertile()
    {
        boolean               lzIsFertile;
        
        // Only plugins can report fertility; any other content counts as barren. With a
        // non-permanent mapping, a cached proxy for such content is dropped at the next
        // cascadeFind of its parent.
        if (aContent instanceof PluginForAC)
        {
            lzIsFertile = ((PluginForAC)aContent).getContentIsFertile();
            // Checking fertility has a side effect. A barren plugin is dismissed here and loses
            // its raw local, listeners and CB identifiers, so its lookupCBID then returns -1 and
            // getRawLocal returns null.
            if (! lzIsFertile)
            {
                // try to clean up the C-PROXY.  DISMISS the plugin
                ((PluginForAC)aContent).dismissPlugin();
            }
        }
        else
            return false;
        return lzIsFertile;
    }

    /**
     * Returns a content proxy object linked to a
     * sub-client. Used to create the proxies.
     * @param caProxyUnderRef the proxy the new one is placed under.
     * @param czSubKind the kind of proxy to be created.
     * @param czName the name of the client for Relays or User Data.
     * @return Return null if the client cannot be created. 
     */
    protected Proxy makeProxyFor(ContentProxy caProxyUnderRef,
            int czSubKind, String czName)
    {
        AttachableContent     laFoundContent;
        LocalProxy             laNewProxy;
        
        // The new proxy is chained under the given underref, which need not be this proxy;
        // cascadeFind passes this.
        laFoundContent = aContent.findAttachableContent(czSubKind, czName);
        if (laFoundContent != null)
            laNewProxy = new LocalProxy(laFoundContent,
                    caProxyUnderRef, czSubKind, czName);
        else
            laNewProxy = null;
        return laNewProxy;
    }

    //+ Command/Listeners code ==============================================

    /**
     * NOP method implementation - Local proxy does not support this command
     * because it has an actual plugin for the object and uses listeners.
     * @param caEditor (not used--subclasses may use)
     * @param czActionCommand (not used--subclasses may use)
     * @return int, always 0.
     */
    protected int cascadeAttach(ModelEditor caEditor, String czActionCommand)
    {
        return 0;       // no action, not an error
    }
    /**
     * NOP method implementation - Local proxy does not support this command
     * because it has an actual plugin for the object and uses listeners.
     * @param caEditor (not used--subclasses may use)
     */
    protected void cascadeRemove(ModelEditor caEditor) {}

    //+ Method implementations ==============================================

    /**
     * Try to implement other-command - for a local proxy, assume the
     * underlying item is backed by a plugin. Otherwise reject the command.
     * @param czCommandCode
     * @param czOperands
     * @return int, the plugin's result, or 1 if there is no plugin
     */
    protected int cascadeOther(String czCommandCode, String czOperands)
    {
        if (aContent instanceof PluginForAC)
        {
            // The plugin gets only the NUL-separated command string. For PREPARE,
            // prepareSubordinate puts the subkind and name in that string.
            return ((PluginForAC)aContent).doOther(czCommandCode);
        }
        else
            return super.cascadeOther(czCommandCode, czOperands);
    }

    /**
     * Pass this along to the ACobj.
     * @param aListener an item to receive content change notices from the ACobj.
     * @return int 0 is always returned
     */
    protected int cascadeAttach(ContentListener aListener)
    {
        aContent.attachContentListener(aListener);
        return 0;
    }
    /**
     * Pass this along to the ACobj.
     * @param aListener the item to be removed and no longer get notified.
     */
    protected void cascadeRemove(ContentListener aListener)
    {
        aContent.removeContentListener(aListener);
        // contentIsFertile may dismiss the plugin and drop its listener set. The listener must
        // therefore be removed first, as done on the line above.
        if (contentIsFertile() == false)
            // means the attach object has become barren!
            // remove from its underref's cache
            ((Proxy)getUnderRef()).removeProxyFromCache(this);
    }

}
