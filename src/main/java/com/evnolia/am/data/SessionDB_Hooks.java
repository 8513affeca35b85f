package com.evnolia.am.data;

/**
 * Interface for SessionDB specific information meant for other objects.
 */
public interface SessionDB_Hooks {
	/**
	 * Gives other objects the session's AvailManDB through this interface alone.
	 */
	AvailManDB getResources();
}
