/*
 * Alpha variant of the NISCA data, supplying Alpha data, save and non-core objects from its
 * factory methods.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.clu.hw.VMSNISCAData;

public class VMSAlphaNISCAData extends VMSNISCAData{
	
		public VMSAlphaNISCAData(VMSAlphaNode p, String sSCATreeNodeName, int iPB) {
			super(p, sSCATreeNodeName, iPB);
		}
		
		protected VMSNISCADataObj newVMSNISCADataObj() {
			return new VMSAlphaNISCADataObj();
		}
		protected VMSSaveNISCADataObj newVMSSaveNISCADataObj() {
			return new VMSAlphaSaveNISCADataObj();
		}
		/**
		 * Names the new instance "non-core" plus the PB, so mzPB 3 gives "non-core3"; the parent
		 * must be a VMSAlphaNode or the cast throws ClassCastException.
		 */
		protected VMSNISCAData createNonCoreNISCAData(VMSNode parent, int mzPB) {
			return new VMSAlphaNISCAData((VMSAlphaNode)parent, "non-core" + mzPB, mzPB);
		}
}
