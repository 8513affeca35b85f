package com.evnolia.am.data;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;

/**
* Plugin through which the AvailMan database serves content lookups
* and listener notifications.
*/
class GhostAC extends PluginForAC {
    // fields
    private final AvailManDB owner;   //-- back-ref to the owning database

    // And the constructor
    GhostAC( AvailManDB ownerAvi, boolean register, Object target)
    {
	// The register flag and the target are passed to PluginForAC unchanged. The owner is kept
	// separately so this plugin can reach the quasi-node field.
	super(register,target);
	owner = ownerAvi;
    } //-- end constructor

    // looks up the content for a sub-kind and name
    public AttachableContent findAttachableContent(
	int sub_kind, String aUID_or_name)
    {
	AttachableContent ret = null;
	String yucky = null;		//-- internal problem reporting
	// Sub-kinds are compared as plain ints, so NC_SUBKIND_MEMBER, which equals RDB_SUBKIND_GROUP,
	// is also looked up as a group.
	if( AvailManDB.RDB_SUBKIND_QUASINODE == sub_kind ) {
	    if( owner.getTheQuasiNode() != null )
		ret = owner.getTheQuasiNode().getAC();
	    else throw new Error("no quasi-node defined as yet");
	}
	else if( AvailManDB.RDB_SUBKIND_GROUP == sub_kind ) {
	// The name has to be the full table key, including its VMS or WNT prefix.
	Group aTmpGr = owner.getGroupByName( aUID_or_name );   //-- FQ group name
	    if( aTmpGr != null ) 
		ret = aTmpGr.getAC();
	    else
		      yucky = new StringBuffer("?? unknown node collection:  ")
				.append(aUID_or_name)
				.append("  [subkind= ")
				.append(sub_kind).append("]")
			    .toString();
	} else
		  yucky = new StringBuffer("?? unknown subkind:  ").append(sub_kind)
			.append("  [name= ").append(aUID_or_name)
			.append("]").toString();
	if( (ret == null) && LibParameters.get_EXCEPTION_DEBUG_FLG() )
	    System.out.println("AvailManDB.fAC() -- "+yucky);
	// Null whenever the group is unknown or the sub-kind is neither quasi-node nor group. The
	// message is printed only when exception debugging is on.
	return  ret;
	
    } //-- end method findAttachableContent()
} //-- end class GhostAC
