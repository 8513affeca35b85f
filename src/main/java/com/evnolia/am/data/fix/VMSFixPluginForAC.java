package com.evnolia.am.data.fix;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;

 /**
  * This class implements the plugin for attachable content for
  * a VMSFix server related data object.
  */
 class VMSFixPluginForAC extends PluginForAC {

     private VMSNode vmsNode;
     private VMSFixBaseObj fixBaseObj = null;

     public VMSFixPluginForAC(boolean mzCanBeParent, Object maRawLocal, VMSNode maNode) {
         super(mzCanBeParent, maRawLocal);
         vmsNode = maNode;
     }
     /**
      * Returns the fix base object's AC when its content key matches the
      * sub kind. AC's content name is not used.
      *
      */
     @Override
     public AttachableContent findAttachableContent(int mzSubKind, String maName) {
         // Returns null until setFixBaseObj has been called; nothing else reports this beyond the
         // debug output.
         if ( fixBaseObj == null ) {
             if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) || LibParameters.get_EXCEPTION_DEBUG_FLG( ) ) {
                 System.out.println("VMSFixPluginForAC.findAttachableContent - no fix base object declared");
             }
             return null;
         }
         // Only the content key is compared. maName plays no part, and any other sub kind returns
         // null.
         if (mzSubKind == fixBaseObj.getContentKey())
             return fixBaseObj.getAC();
         else
             return null;
     }

     /**
      * Report the fact that a listener has been added or removed.
      */
     @Override
     protected void handleListenerChange(int mzNewListenerCount) {
         if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) || LibParameters.get_EXCEPTION_DEBUG_FLG( ) )     //debugging...
             System.out.println("Data handler VMSFix for node "
                                + vmsNode.getNodeName() + " has "
                                + mzNewListenerCount + " listeners");

     }

     /**
      * Replaces any earlier object; passing null returns the plugin to the state where every
      * lookup yields null.
      */
     void setFixBaseObj(VMSFixBaseObj maFixBaseObj) {
         fixBaseObj = maFixBaseObj;
     }

 }
