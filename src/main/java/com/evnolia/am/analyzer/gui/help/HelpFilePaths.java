/*
 * Classpath-relative help page paths. HTMLRenderer implements this interface to use the constants
 * unqualified and resolves them with ClasspathResources.getURL.
 */
package com.evnolia.am.analyzer.gui.help;

public interface HelpFilePaths
{
	public static final String helpHomePath = "Documentation/help_avail.html";
	public static final String helpIndexPath = "Documentation/help_avail_index.html";
	public static final String helpContentsPath = "Documentation/help_avail_contents.html";
	public static final String helpGettingStartedPath = "Documentation/6552help_getting_started.html";
	public static final String helpReleaseNotesPath = "Documentation/6552rel_notes.html";
}
