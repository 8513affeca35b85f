/*
 * Represents a lock with no model as a resource proxy named "lock " plus its name.
 */
package com.evnolia.am.event;

class UnmodeledLock extends ResourceProxy {
    public UnmodeledLock(String maName) {
        // For example, the name "db" is passed on as "lock db".
        super("lock "+maName);
    }
}
