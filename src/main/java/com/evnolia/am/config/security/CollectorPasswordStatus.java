package com.evnolia.am.config.security;

/**
 * Constants for Collector Password States.
 */
public enum CollectorPasswordStatus {
    UNCHANGED, VALID, INVALID
}
