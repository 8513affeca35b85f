/*
 * Lists the three processor architectures, in ordinal order 0 to 2.
 */
package com.evnolia.am.data.vms;

public enum Arch {Alpha/*0*/, VAX/*1*/, I64/*2*/};
