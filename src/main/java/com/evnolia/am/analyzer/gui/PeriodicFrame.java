/*
 * Frame driven by an ExtensionTimer built on the Node behind a content proxy, with this frame as
 * its callback target and a period in milliseconds. The constructor requires the proxy to resolve
 * locally to a Node. removeFrame, or finalization if it has not run, calls disableWakeupCalls on
 * the timer and drops it; removeFrame also empties, hides and disposes the frame.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.old_task.ExtensionTimer;
import com.evnolia.am.lib.old_task.ExtensionToRCT;

public
class PeriodicFrame extends AM_JFrame implements ExtensionToRCT
{

// protected fields

    protected ExtensionTimer aUpdateTimer;

    /**
     * Set to zero at construction; nothing in this class changes it.
     */
    protected int zUpdateCount;

    protected ContentProxy aResourceProxy;

// private fields

    private int zActionPeriod;

    private int zExtensionIndex;

// constructors

    public PeriodicFrame(String windowTitle, ContentProxy resourceProxy, int milliseconds, int extensionIndex)
    {
        super(windowTitle);

        zActionPeriod = milliseconds;

        zExtensionIndex = extensionIndex;

        // Any other result, null included, throws an Error, so a built frame always starts with a
        // timer.
        Object _nodeCandidate = ContentBroker.getRawLocal(resourceProxy);
        Node _node;
        if(_nodeCandidate instanceof Node)
        {
            _node = (Node)(_nodeCandidate);
        }
        else
        {
            throw new Error("resource must be a node for V1.3 release");
        }

        {
            aUpdateTimer = new ExtensionTimer(_node, this, zActionPeriod);

            zUpdateCount = 0;

            return;
        }
    }

    public void setStatusLine(String message)
    {
    }

    public void removeFrame()
    {
        if(null != aUpdateTimer)
        {
            aUpdateTimer.disableWakeupCalls();
            aUpdateTimer = null;
        }        
        removeAll();
        setVisible(false);
        dispose();
        return;
    }

    public void schedulePeriodicNow()
    {            
        // Needs the timer, so it must not be called after removeFrame, which sets it to null.
        aUpdateTimer.requestPacketTask();    
    }

    public int getExtensionIndex()
    {
        return zExtensionIndex;
    }

    /* (non-Javadoc)
     * @see com.evnolia.am.lib.old_task.ExtensionToRCT#doPacketTask_INTERLOCKED(com.evnolia.am.data.Node, com.evnolia.am.data.Packet)
     */
    public void doPacketTask_INTERLOCKED(Node sourceNode, Packet inputData)
    {
        // Ignores the packet, so this class by itself does no work per timer callback.
        return;
    }

    protected void finalize()
        throws Throwable
    {
        // The null check lets removeFrame and finalization both run without calling
        // disableWakeupCalls twice.
        if(null != aUpdateTimer)
        {
            aUpdateTimer.disableWakeupCalls();
            aUpdateTimer = null;
        }        
        super.finalize();
    }
    
}
