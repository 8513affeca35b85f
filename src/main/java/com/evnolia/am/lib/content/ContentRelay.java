package com.evnolia.am.lib.content;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.EditAction;

/**
	Relay between hub-side and console-side content.  Construction
	currently always fails.
*/
public abstract class ContentRelay implements ContentListener, AttachableContent
  {
	public static final int CR_ILLEGAL_PAIR = 0;

	public static final int CR_HUB_DRIVEN_PAIR = 1;
	public static final int CR_CONSOLE_DRIVEN_PAIR = 2;

	private int zPairKind;

	public ContentRelay(int mzPairKind, AttachableContent maHubSource)
	  {
		// Only 1 and 2 are accepted; CR_ILLEGAL_PAIR (0) or any other value raises an Error.
		if (CR_HUB_DRIVEN_PAIR == mzPairKind || CR_CONSOLE_DRIVEN_PAIR == mzPairKind)
			zPairKind = mzPairKind;
		else
			throw new Error("ContentRelay() -- invalid pair kind: " + mzPairKind);

		aHubSource = maHubSource;

		throw new Error("not yet ready for prime time");
	  }

	public ContentRelay(int mzPairKind)
	  {
		if (CR_HUB_DRIVEN_PAIR == mzPairKind || CR_CONSOLE_DRIVEN_PAIR == mzPairKind)
			zPairKind = mzPairKind;
		else
			throw new Error("ContentRelay() -- invalid pair kind: " + mzPairKind);

		aHubSource = null;

		throw new Error("not yet ready for prime time");
	  }

	/**
		<!-- protected abstract EditAction convertToEditAction(int, Object[])
		<p>
		This needs to be overridden for a significant relay capability.</p> -->
	*/
	protected abstract EditAction convertToEditAction(int mzChangeCode, Object[] mvReferences);

	private AttachableContent aHubSource;

	/**
		<!-- public void handleContentChange(int, Object[])
		<p>
		For a hub-driven pair with a source, converts the change
		into an edit action; otherwise the notice is unexpected.</p> -->
	*/
	public void handleContentChange(int mzChangeCode, Object[] mvReferences)
	  {
		// Only a hub-driven pair holding a source converts changes; every other pair reports the
		// notice, and only when the debug flag is set.
		if (CR_HUB_DRIVEN_PAIR == zPairKind && null != aHubSource)
		  {
			System.out.println("ContentRelay.hCC() -- " + mzChangeCode + "  refs[] = " + mvReferences
					+ "  from source = " + aHubSource);

			EditAction faEA_ToSend = convertToEditAction(mzChangeCode, mvReferences);

			// A null edit action is reported only under the debug flag; the change is otherwise
			// dropped quietly.
			if (null == faEA_ToSend)
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				  {
					System.out.println("ContentRelay.hCC() -- failed to produce edit action: " + this);
					System.out.println("    code = " + mzChangeCode + "  refs[] = " + mvReferences);
				  }
		  }
		else
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			  {
				System.out.println("ContentRelay.hCC() -- unexpected change notice for: " + this);
				System.out.println("    code = " + mzChangeCode + "  refs[] = " + mvReferences);
			  }
	  }

	/**
		<!-- public final void attachContentListener(ContentListener)
		<p>
		For a relay, this being used is an error and should
		reject the attach request.</p> -->
	*/
	public final void attachContentListener(ContentListener maNewListener)
	  {
		// This throws Error rather than an Exception, so catch (Exception) blocks in callers will
		// not stop it.
		throw new Error("ContentRelay -- should not have listeners!");
	  }

	public final void removeContentListener(ContentListener maOldListener)
	  {
		throw new Error("ContentRelay -- should not have listeners!");
	  }

	/**
		<!-- public final boolean canBeParent()
		<p>
		Only a console-driven pair without a hub source can
		be parent.</p> -->
	*/
	public final boolean canBeParent()
	  {
		// CB$Proxy uses this answer to decide whether to keep a child cache for the relay.
		if (CR_CONSOLE_DRIVEN_PAIR == zPairKind && null == aHubSource)
			return true;
		else
			return false;
	  }

	/**
		<!-- public AttachableContent findAttachableContent(int, String)
		<p>
		Reports the request and finds nothing.</p> -->
	*/
	public AttachableContent findAttachableContent(int mzSubKind, String maName)
	  {
		// The console-driven root pair always prints the request. Other pairs print only under the
		// debug flag. Either way null comes back, so CB$RemoteProxy.makeProxyFor creates no child.
		if (CR_CONSOLE_DRIVEN_PAIR == zPairKind && null == aHubSource)
		  {
			System.out.println("ContentRelay.fAC() -- " + mzSubKind + "  name = " + maName);
		  }
		else
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			  {
				System.out.println("ContentRelay.fAC() -- unexpected find attempt for: " + this);
				System.out.println("    kind = " + mzSubKind + "    name = " + maName);
			  }

		return null;
	  }
  }
