package com.evnolia.am.lib.content;

import com.evnolia.am.lib.gui.ModelEditor;

public abstract class ContentProxy
  {
	private ContentProxy aUnderRef;
  private int zSubKind;
  private String aName;

  public ContentProxy getUnderRef()
	{
	  return aUnderRef;
	}

  public int getSubKind()
	{
	  return zSubKind;
	}

  public String getName()
	{
	  return aName;
	}
  
  /**
	 * Illegal (unset) subkind value.
	 */
  public static final int CP_SUBKIND_ILLEGAL = 0;
  
  /**
	 * Package prefix applied to relative relay names.
	 */
  public static final String CP_RELAY_PREFIX = "com.evnolia.am.hub.relay";
  
  /**
	 * Class name of the relay stub.
	 */
  public static final String CP_V13_RELAY_STUB =
	  "com.evnolia.am.lib.content.ContentRelay";
  
  /**
   * These codes name the kind of access passed to accessIsPermitted.
   */
  protected static final int CP_ACCESS_NOP = 0;
  protected static final int CP_ACCESS_ATTACH = 1;
  protected static final int CP_ACCESS_PREPARE = 2;
  
  /**
	 * Attaches an editor to the content behind this proxy.
	 * @param maNewEditor
	 * @param maRelayName
	 * @return indicator whether associated operation succeeded
	 */
  protected abstract int cascadeAttach(ModelEditor maNewEditor, String maRelayName);
  
  /**
	 * Removes an editor from the content behind this proxy.
	 * @param maOldEditor
	 */
  protected abstract void cascadeRemove(ModelEditor maOldEditor);
  
  /**
	 * <em>Other</em> actions, such as "prepare".
	 * @param maCommand
	 * @param maRelayName name of the relay to use
	 * @return indicator whether associated operation succeeded.
	 */
  protected abstract int cascadeOther(String maCommand, String maRelayName);
  
  /**
	 * Attaches a listener to the content behind this proxy.
	 * @param maNewListener
	 * @return indicator whether associated operation succeeded
	 */
  protected abstract int cascadeAttach(ContentListener maNewListener);
  
  /**
	 * Removes a listener from the content behind this proxy.
	 * @param maOldListener
	 */
  protected abstract void cascadeRemove(ContentListener maOldListener);
  
  /**
	 * Basic constructor.
	 * @param maUnderRef parent proxy
	 * @param mzSubKind
	 * @param maName
	 */
  public ContentProxy(ContentProxy maUnderRef, int mzSubKind, String maName)
	{
	  aUnderRef = maUnderRef;
	  zSubKind = mzSubKind;
	  aName = maName;
	}
  
  /**
	 * Proxy version of simple request to get incremental output,
	 * possibly through a relay.
	 * @param maNewEditor
	 * @param maRelayName name of the relay; a name starting with "."
	 * 		is prefixed with CP_RELAY_PREFIX
	 * @return
	 */
  public int attachEditor(Object[] mvCapabilities, ModelEditor maNewEditor, String maRelayName)
	{
	  // Returns 1 when access is denied; otherwise it returns whatever cascadeAttach reports.
	  if (accessIsPermitted(CP_ACCESS_ATTACH, mvCapabilities))
		{
		  String faAdjustedRelayName = maRelayName;
		  
		  // A relay name equal to the editor's class name is kept as is. Other names starting with
		  // "." are made absolute. This requires a non-null editor whenever a relay name is given.
		  if (null != faAdjustedRelayName && !maNewEditor.getClass()
				  .getName().equals(maRelayName))
			{
			  boolean fzNameIsRelative = ( 0 == faAdjustedRelayName.indexOf(".") );
			  
			  // The prefix has no trailing dot, so the relative name supplies it: ".foo" becomes
			  // "com.evnolia.am.hub.relay.foo".
			  if (fzNameIsRelative)
				faAdjustedRelayName = ContentProxy.CP_RELAY_PREFIX
						+ faAdjustedRelayName;
			}
		  
		  return cascadeAttach(maNewEditor, faAdjustedRelayName);
		}
	  else
		return 1;
	}
  
  /**
	 * Proxy version of removal of incremental change capability.
	 * @param maOldEditor
	 * @return
	 */
  public int removeEditor(ModelEditor maOldEditor)
	{
	  // Always returns 0, whatever the removal did.
	  cascadeRemove(maOldEditor);
	  return 0;
	}
  
  /**
	 * Proxy version of simple request for nearby item changes.
	 * @param maNewListener
	 * @param maRelayName
	 * @return
	 */
  public int attachListener(Object[] mvCapabilities, ContentListener maNewListener, String maRelayName)
	{
	  // The relay name is not used for listeners.
	  if (accessIsPermitted(CP_ACCESS_ATTACH, mvCapabilities))
		return cascadeAttach(maNewListener);
	  else
		return 1;
	}
  
  /**
	 * Proxy version of removal of nearby item change capability.
	 * @param maOldListener
	 * @return
	 */
  public int removeListener(ContentListener maOldListener)
	{
	  cascadeRemove(maOldListener);
	  return 0;
	}
  
  /**
	 * Propagate a "PREPARE" <em>other action</em>
	 * @param mzKind
	 * @param maName
	 * @return
	 */
  public int prepareSubordinate(Object[] mvCapabilities, int mzKind, String maName, String maRelayName)
	{
	  if (accessIsPermitted(CP_ACCESS_PREPARE, mvCapabilities))
		{
		  String faAdjustedRelayName = maRelayName;
		  
		  if (null != faAdjustedRelayName)
			{
			  boolean fzNameIsRelative = ( 0 == faAdjustedRelayName.indexOf(".") );
			  
			  if (fzNameIsRelative)
				faAdjustedRelayName = ContentProxy.CP_RELAY_PREFIX
						+ faAdjustedRelayName;
			}
		  
		  // Fields are separated by NUL: kind 2 and name "x" give "PREPARE", "2", "x". A null name
		  // appears as "null", and a name containing NUL shifts the fields.
		  String faCommand = "PREPARE\0" + mzKind + "\0" + maName;
		  
		  return cascadeOther(faCommand, faAdjustedRelayName);
		}
	  else
		return 0;  // no problem, don't make noise here
	}
  
  /**
   * The base class grants every access and ignores the capabilities; subclasses override this to
   * restrict access.
   */
  protected boolean accessIsPermitted(int mzAccess, Object[] mvCapabilities)
	{
	  return true;
	}
  }
