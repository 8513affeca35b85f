/*
 * Posted by VMSFIDData, with itself as editor, when its last active fix ends after dispose.
 */
package com.evnolia.am.old_data.vms.fs;

import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;

class VMSFIDDataEditAction extends EditAction
{
   public VMSFIDDataEditAction (ModelEditor fixModelEditor)
   {
      super(fixModelEditor);
   }
   
   public void postEdit() 
   {
      schedule();
   }
}
