package com.evnolia.am.data.vms_prog;

/**
 * Private counterpart of PrgCodeConstantsPublic, implemented by PrgCode. PrgCode uses none of its
 * constants by name, so it declares no members.
 */
public interface PrgCodeConstantsPrivate {
}
