package com.evnolia.am.analyzer.fix;

/**
 * <p>Title: VMSFixGUIConstantsPublic</p>
 */
public interface VMSFixGUIConstantsPublic {
}
