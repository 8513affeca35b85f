/*
 * Adds nothing to the object-count holder it extends; only the type differs.
 */
package com.evnolia.am.data.nt.objs;

public class NTAlphaObjectsDataObj extends NTObjectsDataObj
{

public NTAlphaObjectsDataObj()
{
}

}
