package com.evnolia.am.lib.content;

import com.evnolia.am.lib.LibParameters;

import java.util.Hashtable;

/**
 *
 * Content proxies can be chained to one another. Each proxy wraps an
 * underlying AttachableContent and, if that content can be a parent,
 * caches the proxies made for its sub-contents.
 *
 */
abstract class Proxy extends ContentProxy
{
    
    protected AttachableContent aContent;
    /**
     * Cache of sub-proxies keyed by subkind and name. It is null when the content cannot be a
     * parent, and then cascadeFind returns null for every lookup.
     */
    protected Hashtable         aKnownProxies;
    
    /*
     * the hashtable key is the combination of the subkind and the name
     */
    
    //+ Object interface ==============================================
    
    /**
     * Construct the ContentProxy object instance.
     * Note that the subclass MUST provide its own public constructor that
     * invokes this method.
     * @param init_content the underlying content. Only set during initialization.
     * @param init_underref the ContentProxy for the container of this content.
     * @param init_subkind ContentProxy subkind.
     * @param init_name name, if any, that is provided by the user.
     */
    public Proxy(AttachableContent init_content, ContentProxy init_underref,
            int init_subkind, String init_name)
    {
        super(init_underref, init_subkind, init_name);
        aContent = init_content;
        
        // canBeParent is asked only once, here; a later change in the content never creates or
        // drops the cache.
        if (aContent.canBeParent())
            aKnownProxies = new Hashtable(10);      // table is originally empty
        else
            aKnownProxies = null;
        return;
    }
    
    //+ Methods ==============================================
    
    /**
     * Try to implement a cascadeFind command for this layer.
     * The proxy is saved in aKnownProxies if it hasn't been already.
     * @param czSubKind a ContentProxy subkind value.
     * @param czName name, if any, that is provided by the user.
     * @return proxy The proxy which corresponds to subkind and name, null otherwise.
     */
    public ContentProxy cascadeFind(int czSubKind, String czName)
    {
        String                ldKey;
        ContentProxy          laProxy;
        Proxy                 laCachedProxy;
        Object                laHashStored;
        
        if (aKnownProxies == null)
        {
            // this content can't be a parent!
            return null;
        }
        // The key is the subkind, "*", then the name, e.g. "3*A"; a null name becomes the text
        // "null", giving "3*null". removeProxyFromCache must build the same key.
        ldKey = "" + new Integer(czSubKind) + "*" + czName;   // generate search key
        laHashStored = aKnownProxies.get(ldKey);    // try to get from hashtable
        laProxy = null;
        
        // check if the found item is still valid before using it
        if ((laHashStored != null) && (laHashStored instanceof Proxy))
        {
            laCachedProxy = (Proxy)laHashStored;
            // A permanent mapping keeps the entry whatever its fertility. Otherwise a barren entry
            // is evicted and a fresh proxy is made below; for a LocalProxy the check itself may
            // dismiss its plugin.
            if ((! laCachedProxy.mappingIsPermanent())
                    && (! laCachedProxy.contentIsFertile()))
            {
                // found but not OK - must nuke it and unmark null.
                removeProxyFromCache(laCachedProxy);
                laHashStored = null;
            }
        }
        
        if (laHashStored == null)
        {
            // did not find in hashtable, need to make something for self
            laProxy = makeProxyFor(this, czSubKind, czName);
            // When no proxy can be made, nothing is cached, so the next find for the same key
            // tries again.
            if (laProxy != null)
            {
                // was able to make one, so cache it
                aKnownProxies.put(ldKey, laProxy);
            }
        }
        else // find something stored in the hashtable
        {
            // This class only ever puts Proxy values. Any other entry yields null and is left in
            // the table.
            if (laHashStored instanceof Proxy)
                laProxy = (ContentProxy)laHashStored;     // matched agreed-on proxies
            else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                System.out.println("CB$Proxy.cascadeFind() -- unexpected entry in aKnownProxies: "
                        + laHashStored);
        }
        return laProxy;
    }
    
    /**
     * Creates a new proxy for a sub-content of the underlying AttachableContent.
     * @param caProxyUnderRef the proxy the new one is placed under.
     * @param czSubKind the kind of proxy to be created.
     * @param czName the name of the client for Relays or User Data.
     * @return Return null if the client cannot be created.
     */
    protected abstract Proxy makeProxyFor(ContentProxy caProxyUnderRef,
            int czSubKind, String czName);
    
    //+ Proxy stuff - abstracts for cascades ===============================
    
    /**
     * Returns a boolean indicating whether a valid mapping from this proxy to
     * its underlying client will remain in place permanently.
     * @return boolean: true means mapping is permanent, false means it
     * may be lost.
     */
    protected abstract boolean mappingIsPermanent();
    
    /**
     * Returns a boolean indicating whether the underlying AttachableContent
     * is able to serve as the parent (underref) for any proxies.
     * @return boolean value, true means it is
     */
    protected abstract boolean contentIsFertile();
    
    //+ Command/Listeners methods ==============================================
    
    /**
     * use the hash key to find and remove the given item from this cache.
     * @param aLocalProxy the cached proxy to be removed
     */
    protected void removeProxyFromCache(Proxy aLocalProxy)
    {
        String              ldKey;
        
        // Precondition: this proxy has a cache, meaning its content can be a parent. The key is
        // rebuilt from the removed proxy's own subkind and name, so it matches the key used in
        // cascadeFind.
        ldKey = "" + new Integer(aLocalProxy.getSubKind())
                + "*" + aLocalProxy.getName();
        aKnownProxies.remove(ldKey);
        return;
    }

    
    //+ Method implementations ==============================================
    
    /**
     * Default cascade for other unimplemented operations.
     * @param czCommandCode
     * @param czOperands string containing operands.
     * @return int, always 1 (indicating failure)
     */
    protected int cascadeOther(String czCommandCode, String czOperands)
    {
        System.out.println("cascadeOther() -- " + czCommandCode
                + "\n  to " + aContent);
        // Value 1 (CP_ACCESS_ATTACH) doubles as the generic failure code returned to callers.
        return ContentProxy.CP_ACCESS_ATTACH;    // always disallowed
    }
}
