/*
 * Session resource that always reports category 6, shared with MUST_BE_PRIMARY_CATEGORY, and the
 * spec "home node".
 */
package com.evnolia.am.event;

class SessionContext implements EventResource
{
   public String getResourceSpec()
   {
      return "home node";
   } // getResourceSpec
   public int getEventCategory()
   {
      return SESSION_CATEGORY;
   } // getEventCategory
}
