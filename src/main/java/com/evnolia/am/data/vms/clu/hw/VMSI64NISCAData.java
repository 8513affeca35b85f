/*
 * I64 variant of the NISCA data, supplying I64 data, save and non-core objects from its factory
 * methods.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.clu.hw.VMSNISCAData;

public class VMSI64NISCAData extends VMSNISCAData{
	
		public VMSI64NISCAData(VMSI64Node p, String sSCATreeNodeName, int iPB) {
			super(p, sSCATreeNodeName, iPB);
		}
		
		protected VMSNISCADataObj newVMSNISCADataObj() {
			return new VMSI64NISCADataObj();
		}
		protected VMSSaveNISCADataObj newVMSSaveNISCADataObj() {
			return new VMSI64SaveNISCADataObj();
		}
		/**
		 * Names the new instance "non-core" plus the PB, so mzPB 3 gives "non-core3"; the parent
		 * must be a VMSI64Node or the cast throws.
		 */
		protected VMSNISCAData createNonCoreNISCAData(VMSNode parent, int mzPB) {
			return new VMSI64NISCAData((VMSI64Node)parent, "non-core" + mzPB, mzPB);
		}
}
