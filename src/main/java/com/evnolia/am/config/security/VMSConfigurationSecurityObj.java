/*
 * Keeps an application-level or node-level view of the VMS password security data and refetches it
 * when that data reports a change. Each constructor asks the configuration data for the password
 * object and passes itself along with the request. When update is called, it refetches from the
 * same source, using the node stored at construction. The node reference also serves as the level
 * switch, with null meaning application level.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.data.Node;

import java.util.Observable;

public class VMSConfigurationSecurityObj
   extends ConfigurationSecurityObj
{
   /**
    * This is the only source of password objects, queried once at construction and again on each
    * refresh.
    */
   private VMSConfigurationData configurationData;
   /**
    * This is set once by a constructor and never reassigned, so the level chosen at construction
    * holds for the object's life.
    */
   private Node aNode;

   /**
    * A refresh replaces this reference rather than changing the object in place, so update must
    * compare the notifier against the current reference.
    */
   public VMSConfigurationSecurityPasswordDataObj securityPasswordDataObj = null;

   // =============================================================================
   //   Constructor
   // =============================================================================
   public VMSConfigurationSecurityObj(VMSConfigurationData configurationData)
   {
      //   This is for the application level

      this.configurationData = configurationData;
      aNode = null;

      // The result is cast to the VMS password type, so getSecurityDataObj must return that type
      // for PASSWORD or a ClassCastException is thrown here.
      securityPasswordDataObj = (VMSConfigurationSecurityPasswordDataObj)
                                configurationData.getSecurityDataObj(VMSConfigSecurity.PASSWORD, this);
   }

   public VMSConfigurationSecurityObj(VMSConfigurationData configurationData, Node node)
   {
      //   This is for a specific node

      this.configurationData = configurationData;
      aNode = node;

      // This is the same lookup as the application-level constructor, but scoped to the given
      // node, which update passes again when it refetches.
      securityPasswordDataObj = (VMSConfigurationSecurityPasswordDataObj)
                                configurationData.getSecurityDataObj(node, VMSConfigSecurity.PASSWORD, this);
   }


   // =============================================================================
   //   Method to receive notification of data changes
   // =============================================================================
   public void update(Observable o, Object arg)
   {
      //   At the application level the password is only refreshed from the
      //   configuration data when this flag is set; it is always off.

      boolean bUpdatePasswordImmediately = false;
      bUpdatePasswordImmediately = false;

      // A null node means the application-level constructor built this object.
      if (aNode == null)
      {
         //   Application level observer
         if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
         {
            System.out.println("VMSConfigurationSecurityObj update called - application level");
         }

         // Notices from any other observable are ignored, and only the password object currently
         // held can cause a refresh.
         if (o == securityPasswordDataObj)
         {
            if (bUpdatePasswordImmediately)
            {
               if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
               {
                  System.out.println("  Original values:");
                  securityPasswordDataObj.printValues();
                  System.out.println();
               }

               securityPasswordDataObj = (VMSConfigurationSecurityPasswordDataObj)
                                             configurationData.getSecurityDataObj(VMSConfigSecurity.PASSWORD, this);

               if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
               {
                  System.out.println("  Updated values:");
                  securityPasswordDataObj.printValues();
                  System.out.println();
               }
            }
            else
            {
               if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
               {
                  System.out.println("  Update for this field has been disabled");
                  System.out.println();
               }
            }
         }
      }
      else
      {
         //   Node level observer
         if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
         {
            System.out.println("VMSConfigurationSecurityObj update called - Node = " + aNode.getNodeName());
         }

         // The identity check uses the reference assigned by the last refresh, so after one
         // refetch only the new object's notices pass.
         if (o == securityPasswordDataObj)
         {
            // The values are printed before and after the refetch so they can be compared, and
            // printValues masks the password in both.
            if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
            {
               System.out.println("  Original values:");
               securityPasswordDataObj.printValues();
               System.out.println();
            }

            // The refetch uses the same node as the constructor, and the new object then becomes
            // the one checked on the next notice.
            securityPasswordDataObj = (VMSConfigurationSecurityPasswordDataObj)
                                          configurationData.getSecurityDataObj(aNode, VMSConfigSecurity.PASSWORD, this);

            if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
            {
               System.out.println("  Updated values:");
               securityPasswordDataObj.printValues();
               System.out.println();
            }
         }
      }
   }
}
