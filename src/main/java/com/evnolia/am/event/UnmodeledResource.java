/*
 * Passes a fixed description of an unknown secondary resource to ResourceProxy.
 */
package com.evnolia.am.event;

class UnmodeledResource extends ResourceProxy
{
   public UnmodeledResource()
   {
      super("unknown secondary resource");
   } // UnmodeledResource
}
