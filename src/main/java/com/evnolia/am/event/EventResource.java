/*
 * Integer event categories, numbered 0 to 6, plus the one method through which each resource
 * reports its category.
 */
package com.evnolia.am.event;

public interface EventResource
{
   static public final int UNMODELED_CATEGORY                = 0;
   static public final int MODELED_SECONDARY_CATEGORY        = 1;
   static public final int EITHER_ROLE_CATEGORY              = 2;
   /**
    * Alias of EITHER_ROLE_CATEGORY, so both are 2 and compare equal.
    */
   static public final int GENERIC_EITHER_CATEGORY = EITHER_ROLE_CATEGORY;
   static public final int GROUP_CATEGORY                    = 3;
   static public final int CLUSTER_CATEGORY                  = 4;
   static public final int GALAXY_CATEGORY                   = 5;
   static public final int MUST_BE_PRIMARY_CATEGORY          = 6;
   /**
    * Alias with value 6, so session resources compare equal to must-be-primary ones.
    */
   static public final int SESSION_CATEGORY                  = MUST_BE_PRIMARY_CATEGORY;
   
   
   public abstract int getEventCategory();

}//interface EventResource
