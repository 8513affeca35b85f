/*
 * Declares no constants, so implementing it adds nothing to a class.
 */
package com.evnolia.am.data.vms_prog;

public interface VMSProgramConstantsPublic {
}
