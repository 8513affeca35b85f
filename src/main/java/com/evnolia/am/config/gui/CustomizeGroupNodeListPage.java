/*
 * Splits the group/node list data objects into inclusion and exclusion sets by type and shows each
 * set on its own tab. Every enum type is looked up in both incoming maps, so a missing key stores
 * null, and a type that is neither inclusion nor exclusion is dropped. The two panels report edits
 * through enableApplyButton, which marks this page applyable. Applying only logs when the debug
 * flag is set and reports success.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;

import java.util.EnumMap;
import java.util.Map;

public class CustomizeGroupNodeListPage extends CustomizeBasePropertyPage
{
	public static boolean SHOW_EXCLUSION_LISTS = true;

	/**
	 * EnumMap keeps entries in enum declaration order; this map holds the live objects that the
	 * inclusion panel edits.
	 */
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> inclusionDataObjs =
		new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);

	/**
	 * Originals matching inclusionDataObjs, key for key.
	 */
	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> origInclusionDataObjs =
		new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);

	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> exclusionDataObjs =
		new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);

	private Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> origExclusionDataObjs =
		new EnumMap<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj>(ConfigGroupNodeListType.class);

    private CustomizeGroupNodeListGroup groupNodeListGroup = null;

   	public CustomizeGroupNodeListPage (	AM_PropertyDialog dlg,
            					        Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> groupNodeListDataObjs,
            								Map<ConfigGroupNodeListType, ConfigurationGroupNodeListDataObj> origGroupNodeListDataObjs)
   	{

		super ( dlg );
		
		// Separate exclusion list types from inclusion list types
		for (ConfigGroupNodeListType type : ConfigGroupNodeListType.values())
		{
			ConfigurationGroupNodeListDataObj dataObj = groupNodeListDataObjs.get(type);
			ConfigurationGroupNodeListDataObj origDataObj = origGroupNodeListDataObjs.get(type);
			
			if (type.isInclusionType())
			{
				this.inclusionDataObjs.put(type, dataObj);
				this.origInclusionDataObjs.put(type, origDataObj);
			}
			else if (type.isExclusionType())
			{
				this.exclusionDataObjs.put(type, dataObj);
				this.origExclusionDataObjs.put(type, origDataObj);
			}
		}

		this.setFont( ConfigParameters.getCustomizeFont() );
		this.groupNodeListGroup = new CustomizeGroupNodeListGroup();
		this.add( this.groupNodeListGroup, "Center" );

	 }

	

	class CustomizeGroupNodeListGroup extends CustomizeGroupTabbed implements ICustomizeGroup 
	{

		public CustomizeGroupNodeListGroup()
		{
			super(2);

			this.setFont( ConfigParameters.getCustomizeFont() );
            
            // Each panel receives its side's working and original maps, with this group as the
            // ICustomizeGroup callback for edits.
            this.addPanel( new CustomizeGroupNodeListPanel (inclusionDataObjs, origInclusionDataObjs, this), "Inclusion lists", "Groups/Nodes to display" );
			
			this.addPanel( new CustomizeGroupNodeListPanel (exclusionDataObjs, origExclusionDataObjs, this), "Exclusion lists", "Groups/Nodes to exclude"  );
		}

		/**
		 * Forwards a panel's edit notice to the outer page, so any change on either tab enables
		 * Apply.
		 */
		public void enableApplyButton ( boolean b )
		{

			CustomizeGroupNodeListPage.this.setApplyable( b );

		}

	}

	/**
	 * Always returns true; the only work is a debug print.
	 */
	public boolean doApplyAction()
	{
		if ( ConfigParameters.get_CUSTOMIZE_DEBUG_FLG() )
			System.out.println( "Handle Collection apply" );

        return true;


	}

	/**
	 * Nothing to do after applying.
	 */
	public void doPostApplyAction()
	{



	}



}
