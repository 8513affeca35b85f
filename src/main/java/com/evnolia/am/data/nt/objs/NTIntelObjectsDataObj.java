/*
 * Same counts as its parent, kept under a separate type without additions.
 */
package com.evnolia.am.data.nt.objs;

public class NTIntelObjectsDataObj extends NTObjectsDataObj
{

public NTIntelObjectsDataObj()
{
}

}
