/*
 * Holds one ResourceAspects reference, null until setConditions stores one; getConditions returns
 * it unchanged.
 */
package com.evnolia.am.data.vms;

import com.evnolia.am.event.bundle.ResourceAspects;

public class VMSBaseDataObj {
 private ResourceAspects aConditions = null;

 public VMSBaseDataObj() {}

 public ResourceAspects getConditions() {
  return aConditions;
 }

 public void setConditions(ResourceAspects aConditions) {
  this.aConditions = aConditions;
 }

}
