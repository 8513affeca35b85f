package com.evnolia.am.lib.content;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class can be instantiated as-is, or used as the superclass
 * for the real implementation of a leaf-node entity.
 */
public class PluginForAC
        implements AttachableContent
{

  //// ATTRIBUTES

  // This is an explicit interlock,
  //  just for coordinating access to 'aListenerSet' and 'vCBID_ForConsole'.
  protected final Object aAC_Interlock = new Object();


  /**
   * Listeners registered on this plugin, guarded by aAC_Interlock. It holds no duplicates by
   * identity and is null after dismissPlugin().
   */
  protected Vector aListenerSet;


  /**
   * Callback id per console number, indexed by that number. -1 means none assigned yet. The table
   * grows on demand in lookupCBID(), and is null after dismissPlugin().
   */
  protected int[] vCBID_ForConsole;


  private boolean zCanBeParent;


  // This is here just in case anyone has need to get at the raw data.
  private Object aRawLocal; // immutable


  // This is the usual gateway between nodes of the tree.
  private ContentProxy aLocalProxy;

  //// ACCESSORS


  // Self control

  
  public Object getRawLocal() { return aRawLocal; }


  public ContentProxy getLocalProxy() { return aLocalProxy; }


  public void recordLocalProxy(final ContentProxy maP) {
     aLocalProxy = maP;
  }


  // Policies

  public void dismissPlugin() {
  	// The listener set and callback table are cleared under aAC_Interlock. notifyListeners() and
  	// lookupCBID() treat the nulls as a dismissed plugin.
  	aLocalProxy = null;
  	aRawLocal = null;
  	synchronized (aAC_Interlock)
  	{
  	  aListenerSet = null;
  	  vCBID_ForConsole = null;
  	}
  }


    public PluginForAC(final boolean mzCanBeParent, final Object maRawLocal)
    {
      super();
      aListenerSet = new Vector(5);
      // Starts with one slot, for console 0, with no callback id.
      vCBID_ForConsole = new int[1];
      vCBID_ForConsole[0] = -1;
      zCanBeParent = mzCanBeParent; // immutable
     
      aRawLocal = maRawLocal; // immutable
      aLocalProxy = null;
     
    } 

  /**
   * The default accepts any parameters and returns 1. Subclasses override this to act on PREPARE.
   */
  protected int prepareSubordinate(final String[] mvParamTokens)
  {
        return 1;
  }


  /**
   * Called while aAC_Interlock is held, with the size after the change. It is also called from
   * remove when the listener was not found.
   */
  protected void handleListenerChange(final int mzNewListenerCount) { }



  /**
   * The default reports true.
   */
  protected boolean getContentIsFertile() { return true; } // DEF


  //// CONFIGURATION HANDLING

/**
   * Parses a NUL-delimited command; "PREPARE" with parameters
   * is passed on to 'prepareSubordinate()'.
   */
  public int doOther(String maCommand)
  {
    int fzResult = 1;

    // Runs of NUL delimiters yield no empty tokens. "PREPARE\000a\000b" gives name "PREPARE" and
    // params {"a","b"}. An empty command, or PREPARE with no params, returns 1.
    StringTokenizer faTokens = new StringTokenizer(maCommand, "\000");
    if (1 <= faTokens.countTokens())
    {
      // countTokens() counts only the tokens not yet read, so it must be taken before nextToken().
      final int fzTokens = faTokens.countTokens();
      final String faCommandName = faTokens.nextToken();
  
      String[] fvParamTokens = null;
      int fzParamIndex = 0;

      if (fzTokens > 1)
      {
        fvParamTokens = new String[fzTokens - 1];
        while (faTokens.hasMoreTokens())
        {
          fvParamTokens[fzParamIndex] = faTokens.nextToken();
          ++fzParamIndex;
        }
      }

      if (faCommandName.equals("PREPARE") && fvParamTokens != null)
      {
        fzResult = prepareSubordinate(fvParamTokens);
      }
    }

    return fzResult;
  }


 public AttachableContent findAttachableContent(final int mzSubKind,
                                                 final String maName)
  { return null; } // DEF


 public boolean canBeParent()
  { return zCanBeParent; }


  public boolean mappingIsPermanent()
  { return true; } // DEF



  public void attachContentListener(final ContentListener maNewListener)
  {
    synchronized (aAC_Interlock)
    {
      if (null == aListenerSet)
        return; // plugin was dismissed.

      final int cVector = aListenerSet.size();

      // Check for repeat
      for (int i = 0; i < cVector; i++)
      {
        final ContentListener faOldCL =
                (ContentListener)aListenerSet.elementAt(i);

        // Matching is by identity, not equals().
        if (faOldCL == maNewListener)
          return;
      }

      // Did not find it in the set, so add it.
      aListenerSet.addElement(maNewListener);

      // Give subclass a chance to act on the addition.
      handleListenerChange(aListenerSet.size());
      
    }//interlock
  } 



  public void removeContentListener(final ContentListener maOldListener)
  {
    synchronized (aAC_Interlock)
    {
      if (null == aListenerSet)
        return; // plugin was dismissed.

      // handleListenerChange() still runs when the listener is absent, with an unchanged count.
      final int cVector = aListenerSet.size();

      // Find it in the set
      for (int i = 0; i < cVector; i++)
      {
        final ContentListener faOldCL =
                (ContentListener)aListenerSet.elementAt(i);

        if (faOldCL == maOldListener)
        {
          // Only the first match is removed. attachContentListener() keeps the set free of
          // duplicates.
          aListenerSet.removeElementAt(i);
          break;
        }
      }

      // Give subclass a chance to act on the removal.
      handleListenerChange(aListenerSet.size());
      
    }//interlock
  } 



  public void notifyListeners(final int mzChangeCode,
                               final Object[] mvReferences)
  {
    synchronized (aAC_Interlock)
    {
      if(null==aListenerSet)
          return;//plugin was dismissed.

      // Listeners run while the interlock is held. A listener that re-enters attach or remove on
      // this thread changes the set mid-loop, so the size is re-read each pass.
      for (int i = 0; i < aListenerSet.size(); i++)
      {
        ContentListener aThisCL = 
            (ContentListener)aListenerSet.elementAt(i);

        // Note: This may either a proxy or a stub.
        //  there's no difference at this level in the tree.
        aThisCL.handleContentChange(mzChangeCode, mvReferences);

      }//for
    }
  } 
   
  
 //// CALLBACK HANDLING


 public int lookupCBID(final int mzConsoleNum)
  {

    int zFoundCBID = -1;

    // Checked before taking the lock.
    if (null == vCBID_ForConsole)
      return zFoundCBID;


    synchronized (aAC_Interlock)
    {
      if (null == vCBID_ForConsole)
        return zFoundCBID;

      // mzConsoleNum must not be negative. A larger index just skips the table and asks the
      // broker.
      if (mzConsoleNum < vCBID_ForConsole.length)
      {
        zFoundCBID = vCBID_ForConsole[mzConsoleNum];
      }

      if (zFoundCBID < 0) // This includes 'unhittable index' case above.
      {
        // Use content broker for callback id.
        zFoundCBID = ContentBroker.nextCBID(mzConsoleNum);

        // A negative id is not stored, so the next lookup asks the broker again.
        if (zFoundCBID < 0)
        {
          ; // Caller needs to decide if this is terminal or transient.
          // (Call the 'getContentIsFertile()' service.)
        }
        else
        {

          if (vCBID_ForConsole.length <= mzConsoleNum)
          {
            // Replace table with bigger one
            final int fzOldLen = vCBID_ForConsole.length;
            // With a table of length 1 and console 3, the new length is 4. Slots 1..3 are set to
            // -1, then slot 3 receives the id.
            final int fzNewLen = mzConsoleNum + 1;
            final int[] fzNewTable = new int[fzNewLen];

            System.arraycopy(vCBID_ForConsole, 0,
                              fzNewTable, 0, fzOldLen);

            // Must manually complete init for new elements
            for (int i = fzOldLen; i < fzNewLen; i++)
            {
              fzNewTable[i] = -1;
            }

            vCBID_ForConsole = fzNewTable;
          }

          vCBID_ForConsole[mzConsoleNum] = zFoundCBID;
        }//dummy-else
      }//find-else
     }//interlock

    return zFoundCBID;

  }//lookupCBID
 
}//class
