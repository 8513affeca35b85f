/*
 * Keeps the current NT collector-password data object for either the application level or one
 * node, registering itself as that object's observer. A null node marks the application level.
 * When the held object notifies, update checks by identity and, at node level, fetches a fresh
 * object from the configuration data, again passing this observer, so later notifications come
 * from the replacement.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.NTConfigurationData;
import com.evnolia.am.data.Node;

import java.util.Observable;

public class NTConfigurationSecurityObj extends ConfigurationSecurityObj {

	private NTConfigurationData configurationData;
	/**
	 * Null selects application-level behaviour in update; only the constructors set it.
	 */
	private Node aNode;

	public NTConfigurationSecurityPasswordDataObj securityPasswordDataObj = null;

	public NTConfigurationSecurityObj( NTConfigurationData configurationData) {
		// Fetch the application level password data, observed by this object
		this.configurationData = configurationData;

		aNode = null;

		// The cast throws ClassCastException if the configuration data returns a different
		// security data type.
		securityPasswordDataObj = (NTConfigurationSecurityPasswordDataObj)configurationData.getSecurityDataObj(NTConfigSecurity.PASSWORD,this);

	}

	public NTConfigurationSecurityObj( NTConfigurationData configurationData, Node node ) {
		// Fetch the node level password data, observed by this object
		this.configurationData = configurationData;

		aNode = node;

		securityPasswordDataObj = (NTConfigurationSecurityPasswordDataObj)configurationData.getSecurityDataObj(node,NTConfigSecurity.PASSWORD,this);

	}

    public void update( Observable o, Object arg ) {

    	boolean bUpdatePasswordImmediately = false;

    	if( null == aNode ) {

			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
				System.out.println( "NTConfigurationSecurityObj update called - application level");
			}

    		// application collector password change

    		if ( o == securityPasswordDataObj ) {

	    		// application level updates are currently disabled
	    		if ( bUpdatePasswordImmediately ) {

				if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
					System.out.println( "  Original values:" );
					securityPasswordDataObj.printValues();
					System.out.println( );
				}
				securityPasswordDataObj = (NTConfigurationSecurityPasswordDataObj)configurationData.getSecurityDataObj(NTConfigSecurity.PASSWORD,this);
				if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
					System.out.println( "  Updated values:" );
					securityPasswordDataObj.printValues();
					System.out.println( );
				}
				} else {
				   if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
					System.out.println( "  Update for this field has been disabled" );
					System.out.println( );
				}
				}

    		}

    	} else {
			if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
				// aNode is non-null in this branch, so getNodeName is not called on a null node
				// here.
				System.out.println( "NTConfigurationSecurityObj update called - Node = "+aNode.getNodeName());
			}

    		// node collector password change - refetch the node data

    		if ( o == securityPasswordDataObj ) {
				if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
					System.out.println( "  Original values:" );
					// Printed before the refetch so debug output shows the old values ahead of the
					// new ones.
					securityPasswordDataObj.printValues();
					System.out.println( );
				}
				// Replaces the held reference, so the identity check above then matches
				// notifications from the new object and not the old one.
				securityPasswordDataObj = (NTConfigurationSecurityPasswordDataObj)configurationData.getSecurityDataObj(aNode,NTConfigSecurity.PASSWORD,this);

				if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) {
					System.out.println( "  Updated values:" );
					securityPasswordDataObj.printValues();
					System.out.println( );
				}
    		}

    	}

    }

}
