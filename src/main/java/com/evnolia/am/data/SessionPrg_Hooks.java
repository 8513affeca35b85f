package com.evnolia.am.data;

import com.evnolia.am.data.vms_prog.PrgCodeDB;
import com.evnolia.am.data.vms_prog.VMSProgramLibraryData;

/**
 * Interface for SessionPrg specific information meant for other objects.
 */
public interface SessionPrg_Hooks {
	/**
	 * Gives other objects the session's program templates and library data through this interface
	 * alone.
	 */
	PrgCodeDB getProgramTemplates();
	VMSProgramLibraryData getVMSProgramLibraryData();
}
