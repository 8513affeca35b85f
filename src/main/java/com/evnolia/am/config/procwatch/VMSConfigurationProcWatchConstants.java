/*
 * Declares one shared integer constant for process-watch configuration code.
 */
package com.evnolia.am.config.procwatch;

public interface VMSConfigurationProcWatchConstants {

/**
 * Compile-time constant: callers inline its value, so changing it requires recompiling them.
 */
public final static int VMS_PROCWATCH_TYPE_MAX = 1;

}
