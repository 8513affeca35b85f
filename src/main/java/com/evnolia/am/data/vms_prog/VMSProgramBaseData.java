package com.evnolia.am.data.vms_prog;

import com.evnolia.am.lib.SessionUI_Hooks;

public class VMSProgramBaseData {
	/**
	 * Constructor
	 *
	 * @param maSessionUI		session UI hooks (not used)
	 */
	public VMSProgramBaseData(SessionUI_Hooks maSessionUI) {
		// The hooks argument is ignored and nothing is stored.
		super();
	}

}
