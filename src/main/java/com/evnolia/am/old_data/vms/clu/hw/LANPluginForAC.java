/*
 * Serves the content tree of a BaseLANData through PluginForAC, two levels deep: a core handler
 * and subordinate handlers. Subordinate names have the form "param0,param1". findAttachableContent
 * looks up a subordinate by the part after the comma, and prepareSubordinate passes both parts to
 * pluginCreateSubordinate. Listener-count changes delist a subordinate at zero and forbid
 * listeners on the core instance, which is the one with key 0.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;

/**
 * Class LANPluginForAC extends PluginForAC.  Subordinate names are of the
 * form "param0,param1"; param1 alone selects the subordinate handler.
 */
public class LANPluginForAC extends PluginForAC
{
    /**
     * The same 0 serves both as the core instance's key and as the "no listeners" count.
     */
    private static final int NEVER_VALID_KEY = 0;

    private BaseLANData myData;

    /**
     * Constructor is invoked with the parent capability and the data handler
     * whose content this plugin serves.
     */
    public LANPluginForAC(boolean mzCanBeParent, BaseLANData maRawLocal)
    {   super(mzCanBeParent, maRawLocal);
        myData = maRawLocal;
    }

    /**
     * the produced AC tree is shallow (2 levels total), this supplies 'parentage'
     **/
    public AttachableContent findAttachableContent(int mzSubKind, String maName)
    {   AttachableContent faFoundAC = null;
        String fsFailMessage = null;

        // Only subkind -1 is resolved; any other gives null plus a debug message.
        if (-1 == mzSubKind)
        {   //  get the level-2 DataHandler and return its AC
            BaseLANData faFoundDH = myData.getHandler(getParam1(maName));
            if (null != faFoundDH)
            {   faFoundAC = faFoundDH.getAC();
            }
            else
                fsFailMessage = "?? unknown PB:  "+ maName;
        }
        else
        {   fsFailMessage = ("?? unknown subkind:  "+ mzSubKind + "  [name= "+ maName+ "]");
        }
        if (null == faFoundAC && LibParameters.get_EXCEPTION_DEBUG_FLG())
        {   System.out.println("LANPluginForAC.findAttachableContent() -- "+ fsFailMessage);
        }
        return faFoundAC;
    }

    public boolean mappingIsPermanent()
    {   return false;
    }

    /**
     * "a,b" gives "a"; a name with no comma gives "".
     */
    private String getParam0(String name)
    {
        int idx = name.indexOf(",");
        if (idx != -1)
        {    name = name.substring(0,idx);
        }
        else
        {    name = "";
        }
        return name;
    }

    /**
     * Splits at the first comma, so "a,b,c" gives "b,c"; a name with no comma is returned whole.
     */
    private String getParam1(String name)
    {
        int idx = name.indexOf(",");
        if (idx != -1)
        {    name = name.substring(idx+1);
        }
        return name;
    }

    /**
     * mvParamTokens[0] is the content kind and [1] the name. The result is 1 unless the kind is
     * -1, and a missing token or a non-numeric kind is swallowed.
     */
    protected int prepareSubordinate(String[] mvParamTokens)
    {
        int fzResult = 1;
        int fzContentKind = 0;
        String faContentName = null;
        String sParam0 = null;
        String sParam1 = null;
        try
        {   fzContentKind   = Integer.parseInt(mvParamTokens[0]);
            faContentName = mvParamTokens[1];
            sParam0 = getParam0(faContentName);
            sParam1 = getParam1(faContentName);

            if  (-1 == fzContentKind)
            {   
                fzResult = myData.pluginCreateSubordinate(sParam0, sParam1);
            }
        }
        catch (Exception e)
        {
        }
        return fzResult;
    }

    protected void handleListenerChange(int maNewListenerCount)
    {
        if (LANPluginForAC.NEVER_VALID_KEY == maNewListenerCount)
        //  then I have a subordinate
            myData.delistSubordinate();
        else
        {   //  I'm a lower-level DataHandler; the core instance must never have listeners
            if (LANPluginForAC.NEVER_VALID_KEY == myData.getKey())
                throw new Error("core instance should not have listeners");
        }

	    if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG())
        {
            System.out.println("VCSum<"+ myData.getSCATreeNodeName()+">,"+
                               " listener count = "+ maNewListenerCount);
        }

        // Reached only after the checks above; on the core instance a nonzero count throws Error
        // before this.
        myData.setLastListenerCount(maNewListenerCount);
    }

    /**
     * Content is fertile only for an instance that cannot be a parent and has an SCA tree node
     * name.
     */
    protected boolean getContentIsFertile()
    {
        if (canBeParent())
            return false;
        return null != myData.getSCATreeNodeName();
    }
}
