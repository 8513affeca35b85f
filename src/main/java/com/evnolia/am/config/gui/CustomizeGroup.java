/*
 * Provides a titled, bevelled panel that holds one content area under BorderLayout, or a stack of
 * named cards under CardLayout whose border title follows the visible card. Only the constructor
 * that takes a titles array sets up the card form. addPanel needs the vector that constructor
 * creates, and setPanelVisible casts the layout to CardLayout. Cards must be added under names
 * equal to the titles.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

public class CustomizeGroup extends AM_JPanel  
{
	
	private int currentPanel;
	/**
	 * Created only by the titles constructor; under the other constructors it stays null and
	 * addPanel fails.
	 */
	protected Vector panelVector = null; 
	private String [] sPanelTitles;
	private AM_TitledBorder titledBorder;

	public CustomizeGroup()
	{
		this.setLayout( new BorderLayout() );
	}

	public CustomizeGroup( String title)
	{
		createBorder( title );
		this.setLayout( new BorderLayout() );
	}

	public CustomizeGroup( String [] sPanelTitles, int iPanels)
	{

		this.sPanelTitles = sPanelTitles;
		panelVector = new Vector(iPanels);
		// Starts with an empty title; setPanelVisible replaces it with the title of the card it
		// shows.
		createBorder("");
		this.setLayout( new CardLayout() );

	}


	private void createBorder( String sTitle )
	{
		Font f = ConfigParameters.getCustomizeFont();
		this.setFont( f );
		// default justification and default position
		titledBorder = AM_BorderFactory.createTitledBorder( AM_BorderFactory.createRaisedBevelBorder(), sTitle, 0, 0, f );
		// The titled bevel is the outer border, with a 5-pixel empty inset inside it.
		this.setBorder( AM_BorderFactory.createCompoundBorder( titledBorder, AM_BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) ) );
		
	}


	public void addPanel( AM_JPanel panel, String name)
	{

		panelVector.addElement(panel);
		add( panel, name );

	}


	/**
	 * Uses i as an index into sPanelTitles, and shows the card whose name equals that title.
	 */
	public void setPanelVisible( int i )
	{

		CardLayout cl = (CardLayout) this.getLayout();
		cl.show( this, sPanelTitles[ i ] );
		titledBorder.setTitle( sPanelTitles[ i ] );

	}

	/**
	 * Fixed at 260 by 170 whatever the content.
	 */
	public  java.awt.Dimension getPreferredSize()
	{ 

		return new Dimension(260, 170); 

	}

}
