package com.evnolia.am.event.bundle;

import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Used to count up numbers of events of any types on an assortment of
 * resources.
 * 
 */
public class TalliesForMultiple extends TallyBundle {
	/**
	 * Maximum specified number of loadable subsets of events of interest
	 */
	protected int zLastSubsetIndex;

	/**
	 * Empty block of aspects, ready to be dedicated to the next interesting
	 * resource.
	 */
	protected ResourceAspects aStubAspects;

	/**
	 * The aspects for resources which have historically shown interesting
	 * conditions
	 */
	protected Hashtable aHotResources;

	/**
	 * Generates an empty block of aspects and tallies.
	 */
	private void makeNewStub() {
		// The stub has no resource until putAspectsForResource dedicates it.
		aStubAspects = new ResourceAspects(null, zLastSubsetIndex);
	}

	/**
	 * Juxtaposes an aspects block's info into the specified, new resource data
	 * object. The object thereafter has a link to the block of aspects, & the
	 * hot resources table maps the data object to the block. Then a new, empty
	 * block of aspects is formed in preparation for future use.
	 * 
	 * @param maResource
	 *            the resource behind the aspects
	 */
	protected void putAspectsForResource(VMSBaseDataObj maResource) {
		// The current stub becomes this resource's block. A fresh stub is made afterwards, so no
		// two resources share one block.
		ResourceAspects faDedicatedAspects = aStubAspects;
		faDedicatedAspects.aResourceDO = maResource;
		maResource.setConditions(faDedicatedAspects);

		aHotResources.put(maResource, faDedicatedAspects);

		makeNewStub();
	}

	/**
	 * Retrieves the aspects block of the specified resource data object.
	 * 
	 * If the resource data object already has aspects, those are the aspects
	 * returned. If not, then the stub is returned, and the data object is
	 * unchanged.
	 * 
	 * @param maResource
	 *            the resource whose aspects are to be returned
	 * 
	 * @return the aspects for current resource
	 */
	protected ResourceAspects getAspectsForResource(VMSBaseDataObj maResource) {
		// With no aspects, the shared stub is returned. Tallies placed in it belong to no
		// resource, and the resource is not in aHotResources, until putAspectsForResource is
		// called.
		ResourceAspects faAlready = maResource.getConditions();
		if (null != faAlready)
			return faAlready;
		else
			return aStubAspects;
	}

	/**
	 * Instantiates a tally bundle for the specified node.
	 * 
	 * @param maNode
	 *            the node for which events would be counted
	 * @param mzLastSubsetIndex
	 *            the maximum specified number of categories or counters into which
	 *            events may be classified
	 */
	public TalliesForMultiple(VMSNode maNode, int mzLastSubsetIndex) {
		super(maNode);

		zLastSubsetIndex = mzLastSubsetIndex;
		// makeNewStub reads zLastSubsetIndex, so the assignment must come first.
		makeNewStub();

		aHotResources = new Hashtable();
	}

	/**
	 * Drops a particular subset of tally buckets from every hot resource.
	 * Resource data objects which have no tallies left afterward are removed
	 * from the table of hot resources.
	 * 
	 * @param mzSubset
	 *            the subset of counters to be dropped.
	 */
	protected void flushCounters(int mzSubset) {
		Enumeration faHotEnum = aHotResources.elements();

		// Deletions are collected first, so aHotResources is not modified while its enumeration is
		// in use.
		Vector faToDelete = new Vector();
		while (faHotEnum.hasMoreElements()) {
			ResourceAspects faThisSet = (ResourceAspects) faHotEnum.nextElement();
			// zSetCount is lowered only when a set was present, keeping it in step with the
			// non-null entries. mzSubset must index vCounterSets.
			if (null != faThisSet.vCounterSets[mzSubset]) {
				faThisSet.vCounterSets[mzSubset] = null;
				faThisSet.zSetCount--;
			}
			if (!faThisSet.hasTallies())
				faToDelete.addElement(faThisSet.aResourceDO);
		}

		Enumeration faDeleteEnum = faToDelete.elements();
		while (faDeleteEnum.hasMoreElements()) {
			VMSBaseDataObj faThisDO = (VMSBaseDataObj) faDeleteEnum.nextElement();
			// Unlinking makes getAspectsForResource return the stub for this resource again.
			faThisDO.setConditions(null);
			aHotResources.remove(faThisDO);
		}
	}
}
