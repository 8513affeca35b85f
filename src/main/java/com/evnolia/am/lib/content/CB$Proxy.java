package com.evnolia.am.lib.content;

import com.evnolia.am.lib.LibParameters;

import java.util.Hashtable;

abstract class CB$Proxy extends ContentProxy
  {
	/**
		<!-- public CB$Proxy()
		<p>
		Basic constructor - invoked by subclasses like CB$LocalProxy
		which respond to findAttachableContent() requests with a
		proxy.  A cache of child proxies is kept only when the
		content can be a parent.</p> -->
	*/
	public CB$Proxy(AttachableContent maContent, ContentProxy maUnderRef, int mzSubkind, String maName)
	  {
		super(maUnderRef, mzSubkind, maName);

		aContent = maContent;

		// Only content that can be a parent gets a child cache; without one, cascadeFind returns
		// null and cascadeRemove returns false.
		if (aContent.canBeParent())
			aKnownProxies = new Hashtable<String, CB$Proxy>(10);
		else
			aKnownProxies = null;
	  }

	protected AttachableContent aContent;

	protected Hashtable aKnownProxies;

	/**
		<!-- public ContentProxy cascadeFind(int, String)
		<p>
		Looks up a child proxy in the cache, creating and caching
		a new one when none is usable.</p> -->
	*/
	public ContentProxy cascadeFind(int mzSubKind, String maName)
	  {
		if (null == aKnownProxies)
			return null;

		// The key joins kind and name with "*", e.g. kind 2 and name "abc" give "2*abc", and a
		// null name gives "2*null". cascadeRemove and removeProxyFromCache must build the
		// identical key.
		String faKey = "" + new Integer(mzSubKind) + "*" + maName;

		Object faFoundP_Raw = aKnownProxies.get(faKey);
		ContentProxy faFoundP = null;

		if (null != faFoundP_Raw && faFoundP_Raw instanceof CB$Proxy)
			{
				CB$Proxy faCandidateP = (CB$Proxy) faFoundP_Raw;

				// A cached child is discarded only when its mapping is not permanent and its
				// content is no longer fertile; for local proxies the fertility check may dismiss
				// the plugin.
				if (!faCandidateP.mappingIsPermanent() && !faCandidateP.contentIsFertile())
				  {
					removeProxyFromCache(faCandidateP);

					faFoundP_Raw = null;
				  }
			}

		if (null == faFoundP_Raw)
		  {
			// The new child takes this proxy as its parent reference.
			faFoundP = makeProxyFor(this, mzSubKind, maName);
			if (null != faFoundP)
				aKnownProxies.put(faKey, faFoundP);
		  }
		else
			if (faFoundP_Raw instanceof CB$Proxy)
				faFoundP = (ContentProxy) faFoundP_Raw;
			else
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					System.out.println("CB$Proxy.cascadeFind() -- unexpected entry in aKnownProxies: " + faFoundP_Raw);

		return faFoundP;
	  }

	public boolean cascadeRemove(int mzSubKind, String maName)
	  {
		if (null == aKnownProxies)
			return false;

		String faKey = "" + new Integer(mzSubKind) + "*" + maName;

		if (null == aKnownProxies.remove(faKey))
			return false;
		else
			return true;
	  }

	/**
		<!-- protected abstract boolean mappingIsPermanent()
		<p>
		Tells a parent proxy whether a cached mapping to this
		proxy stays valid.</p> -->
	*/
	protected abstract boolean mappingIsPermanent();

	/**
		<!-- protected abstract boolean contentIsFertile()
		<p>
		Tells whether the content behind this proxy is still
		in use.</p> -->
	*/
	protected abstract boolean contentIsFertile();

	/**
		<!-- protected Object removeProxyFromCache(CB$Proxy)
		<p>
		Drops the given child proxy from this proxy's cache.</p> -->
	*/
	protected Object removeProxyFromCache(CB$Proxy maChildP)
	  {
		// Precondition: this proxy has a cache, that is, its content can be a parent. The key must
		// match the one cascadeFind built, or nothing is removed.
		String faKey = "" + new Integer(maChildP.getSubKind()) + "*" + maChildP.getName();

		return aKnownProxies.remove(faKey);
	  }

	/**
		<!-- protected abstract CB$Proxy makeProxyFor(ContentProxy, int, String)
		<p>
		Called from cascadeFind(int, String) to create a child
		proxy; bridges differences for local and remote
		objects.</p> -->
	*/
	protected abstract CB$Proxy makeProxyFor(ContentProxy maUnderRef, int mzSubKind, String maName);

	protected int cascadeOther(String maCommand, String maRelayName)
	  {
		System.out.println("cascadeOther() -- " + maCommand + "\n  to " + aContent);
		// A nonzero result means failure; 0 means success.
		return 1;  // default is unsuccessful op
	  }
  }
