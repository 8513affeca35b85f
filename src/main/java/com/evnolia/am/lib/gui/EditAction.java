package com.evnolia.am.lib.gui;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Toolkit;

/**
 *  <B>EditAction</B> is superclass for Editor actions (performed as part of an
 *  editing session).
 *  <P>
 *  When dispatched from the event queue, <B>dispatch</B> calls
 *  <B>performEdit()</B> on <I>aEditor</I> with this action.
 */
public class EditAction extends AWTEvent implements ActiveEvent
{
    private static Class kaTheEA_Class = null;
    protected static Toolkit kaTK = null;
    private static Object kaDummySource = new Object();
    
    /**
     * Not serialized, so a deserialized action has no editor and schedule() would throw.
     */
    private transient ModelEditor aEditor;
    
    public void setEditor(ModelEditor maME) {
	aEditor = maME;
    }
    
    protected ModelEditor getEditor() { return aEditor; }
    
    /**
     * A null constructor to keep subclasses happy
     */
    public EditAction()
    {
    	// AWT events must contain a non-null 'source' member;
    	// the id lies above the range reserved by AWT
    	super(kaDummySource, 2002);

		// the Toolkit is fetched exactly once
        if (null == kaTheEA_Class)
        {
            // Only the first constructor normally reaches the lock. kaTheEA_Class just marks that
            // the Toolkit has been fetched, and it is set last.
            synchronized(EditAction.class)
            {
                if (null == kaTheEA_Class)
                {
                    kaTK = Toolkit.getDefaultToolkit();
                    
                    kaTheEA_Class = EditAction.class;
                }
            }
        }
    }
    
    /**
     * Creates an action bound to the given editor.
     */
    protected EditAction(ModelEditor maEditor)
    {
        this();
        
        aEditor = maEditor;
    }
    
    /**
     * posts this action on the system event queue
     */
    protected void schedule()
    {
        // I'd better have a destination editor--can't dispatch to 'null'!
        if (null != aEditor)
        {
            // dispatch() runs later on the event dispatch thread, not within this call.
            kaTK.getSystemEventQueue().postEvent(this );
        } else {
            throw new Error("EditAction needs an editor!");
        }
    }
    
    /*
      * Called by the event queue; hands this action to the editor.
      */
    public final void dispatch()
    {
        // aEditor is read at dispatch time, so a setEditor() between schedule() and dispatch
        // redirects the action.
        aEditor.performEdit(this );
    }
}
