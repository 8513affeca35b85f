package com.evnolia.am.lib.content;

/**
 * The Attachable Content interface is implemented by the client objects
 * that proxies are created for.
 */
public interface AttachableContent
{
    /**
     * Returns true if this client can be the parent of sub-client proxies.
     */
    boolean canBeParent();
    /**
     * Returns an attachable content that, in the client's concept of the
     * universe, stands in at the specified position.
     * @param subkind a Content Proxy kind code.
     * @param name a name, may be null.
     * @return the requested AttachableContent or null if not found
     */
    AttachableContent findAttachableContent(int subkind, String name);
    /**
     * Returns true if a mapping of this client to an underlying client
     * is guaranteed to remain in place.
     */
    boolean mappingIsPermanent();

    // control attaching/removing listening objects
    void attachContentListener(ContentListener aListener);
    /**
     * Attach and remove work as a pair. LocalProxy forwards both unchanged to its content, and
     * PluginForAC ignores a listener that is already attached. ContentRelay throws an Error from
     * both, so a relay never holds listeners.
     */
    void removeContentListener(ContentListener aListener);
    
    // console manipulation
    /**
     * Fetch a content broker identifier for an object, will either return
     * a previously assigned identifier that is associated with the specific
     * console instance or will assign a new one.
     * @param consoleIndex an integer, 0 to n, that is unique for
     * each console object instance. These must be managed by the
     * implementation that holds on to the console objects.
     * @return a content broker identifier
     */
    int lookupCBID(int consoleIndex);
}
