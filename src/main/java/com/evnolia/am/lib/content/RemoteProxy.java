package com.evnolia.am.lib.content;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;

/**
 * The Remote Proxy wraps a ContentRelay. It does not support
 * listeners yet.
 */
class RemoteProxy extends Proxy
{
    //+ Proxy stuff =========================================================

    public RemoteProxy(ContentRelay init_content,
             ContentProxy init_underref, int init_subkind, String init_name)
    {
        super(init_content, init_underref, init_subkind, init_name);
    }
 
    /**
     * Returns a boolean indicating whether a valid mapping from this proxy to
     * its underlying client will remain in place permanently.
     * @return boolean: false
     */
    protected boolean mappingIsPermanent()
    {
        // Together with contentIsFertile returning false, every cached RemoteProxy fails the
        // validity check in cascadeFind. Each find therefore evicts it and makes a new one.
        return false;
    }

    /**
     * Returns a boolean indicating whether the underlying AttachableContent
     * is able to serve as the parent (underref) for any proxies.
     * @return boolean false
     */
    protected boolean contentIsFertile()
    {
        return false;
    }

    /**
     * Returns a content proxy object linked to a
     * sub-client. Used to create the proxies.
     * Returns null if the client cannot be created.
     * @param caProxyUnderRef (not used, this proxy becomes the underref).
     * @param czSubKind the kind of proxy to be created.
     * @param czName the name of the client for Relays or User Data.
     * @return Return null if the client cannot be created.
     */
    protected Proxy makeProxyFor(ContentProxy caProxyUnderRef,
            int czSubKind, String czName)
    {
        AttachableContent     laFoundContent;
        RemoteProxy             laNewProxy;
        
        laFoundContent = aContent.findAttachableContent(czSubKind, czName);
        // caProxyUnderRef is ignored here; the new proxy always chains under this one.
        if (laFoundContent != null)
        {
            // Only relays are wrapped. Any other found content yields null, so a remote chain
            // holds RemoteProxy objects throughout.
            if (laFoundContent instanceof ContentRelay)
                laNewProxy = new RemoteProxy(
                        (ContentRelay)laFoundContent,
                        this, czSubKind, czName);
            else
            {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                    System.out.println("CB$RemoteProxy.makeProxyFor()"
                            + " -- faFoundC is not a ContentRelay");
                laNewProxy = null;
            }
        }
        else
            laNewProxy = null;
        return laNewProxy;
    }

    //+ Command/Listeners code ==============================================

    /**  
     * NOP method implementation.
     * @param caEditor (not used--subclasses may use)
     * @param czActionCommand (not used--subclasses may use)
     * @return int, always 0.
     */
    protected int cascadeAttach(ModelEditor caEditor, String czActionCommand)
    {
        return 0;       // no action, not an error
    }
    
    /**  
     * NOP method implementation.
     * @param caEditor (not used--subclasses may use)
     */
    protected void cascadeRemove(ModelEditor caEditor) {}

    //+ Method implementations ==============================================

    protected int cascadeOther(String czCommandCode, String czOperands)
    {
        return super.cascadeOther(czCommandCode, czOperands);
    }

    protected int cascadeAttach(ContentListener aListener)
    {
        System.out.println("R-PROXY.cascadeAttach() -- "
                + aListener + "\n  to " + aContent);
        // Listeners are refused with code 1, the same value attachListener returns when access is
        // denied.
        return ContentProxy.CP_ACCESS_ATTACH;    // always disallowed
    }

    protected void cascadeRemove(ContentListener aListener)
    {
        // Removal is only logged. Nothing is forwarded to the relay, whose removeContentListener
        // would throw an Error.
        System.out.println("R-PROXY.cascadeRemove() -- "
                + aListener + "\n  to " + aContent);
        return;
    }

}
