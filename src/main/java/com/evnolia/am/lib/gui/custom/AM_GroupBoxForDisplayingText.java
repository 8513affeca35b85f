package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextPane;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
* AM_GroupBoxForDisplayingText.java
* The AM_JTextPane is used to render text.  It can display various text formats including HTML.
*/

public class AM_GroupBoxForDisplayingText extends AM_JScrollPane {

	/***
	* Dimension preferredSize
	* The fixed preferred size of the group box.
	*/
	private Dimension preferredSize = new Dimension( 300, 60 );



	/***
	* AM_JTextPane textBox
	* The text box that displays the text.
	*/
	private AM_JTextPane textBox = new AM_JTextPane();




	/***
	* Constructor.
	*/
	public AM_GroupBoxForDisplayingText( String sTitle, java.awt.Font font ) {
		// Only a vertical scrollbar can appear, so text wider than the viewport never gets a
		// horizontal scrollbar.
		super( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
		setFont( font );
		Color backgroundColor = UIManager.getColor( "Panel.background" );
		setBackground( backgroundColor );
		// Titled bevel outside, empty border inside: 3 pixels top and bottom and 5 at the sides
		// between the frame and the text.
		setBorder( AM_BorderFactory.createCompoundBorder( AM_BorderFactory.createTitledBorder( AM_BorderFactory.createRaisedBevelBorder(), sTitle, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font ), AM_BorderFactory.createEmptyBorder( 3, 5, 3, 5 ) ) ); //3-space margin
		textBox.setBorder( AM_BorderFactory.createEmptyBorder( 0, 2, 0, 2 ) ); //2 space margin
		textBox.setFont( font );                            //set font
		textBox.setBackground( backgroundColor );           //set background
		textBox.setEditable( false );                       //set read-only
		setViewportView( textBox );
	}




	/***
	* Constructor.
	*/
	public AM_GroupBoxForDisplayingText( String sTitle, String sText, java.awt.Font font ) {
		this( sTitle, font   );
		// sText must not be null. Only an exact lower-case "<html>" at position 0 selects HTML;
		// "<HTML>" or leading whitespace is shown as plain text.
		if ( sText.startsWith( "<html>" ) ) {
			// A fresh HTMLDocument is installed before the text is set, so the markup is parsed
			// into an HTML model and not kept from the plain-text document.
			javax.swing.text.html.HTMLDocument doc = new javax.swing.text.html.HTMLDocument();
			textBox.setContentType( "text/html" );
			textBox.setDocument( doc );
		}
		setText( sText );
		textBox.setCaretPosition( 0 ); //gets rid of auto vertical scroll on assignment of text
	}




	/***
	* Constructor.
	*/
	public AM_GroupBoxForDisplayingText( String sTitle, String sText, java.awt.Font font, javax.swing.text.html.StyleSheet styles ) {
		this( sTitle, font   );
		// This form always uses HTML, whatever the text starts with, and styles come from the
		// given sheet. The caret is not reset here, unlike the other text constructor.
		javax.swing.text.html.HTMLDocument doc = new javax.swing.text.html.HTMLDocument( styles );
		textBox.setContentType( "text/html" );
		textBox.setDocument( doc );
		// Goes to the text pane directly, bypassing the "<html>" check in setText.
		textBox.setText( sText );
	}




	/***
	* Constructor.
	*/
	public AM_GroupBoxForDisplayingText( String sTitle, java.net.URL page, java.awt.Font font ) {
		this( sTitle, font );
		// A load failure is only printed by setPage, so the box is left empty and the constructor
		// still completes.
		setPage( page );
		textBox.setCaretPosition( 0 ); //gets rid of auto vertical scroll on assignment of text
	}




	/***
	* Constructor.
	*/
	public AM_GroupBoxForDisplayingText( String sTitle, java.net.URL page, java.net.URL base, java.awt.Font font ) {
		this( sTitle, font );
		// The base is set on the document the kit creates, so relative links resolve against it
		// and not against page.
		setPage( page, base ); //handle base URL
	}




	/***
		* void setText
		* @param sText
		*
	* Sets the text in the textBox, switching the content type to HTML when the text
	*   starts with <html>.
	*/
	public void setText( String sText ) {
		// The content type is only ever switched to HTML, never back. After HTML has been shown
		// once, later plain text is still handled by the HTML kit. A null sText throws
		// NullPointerException.
		if ( sText.startsWith( "<html>" ) ) {
			textBox.setContentType( "text/html" );
		}
		textBox.setText( sText );
		textBox.setCaretPosition( 0 ); //gets rid of auto vertical scroll on assignment of text
	}




	/***
	* void setTitle
	* @param sTitle
	*
	* Sets the title in the the group box.
	*/
	public void setTitle( String sTitle ) {
		// The titled border is the outside part of the compound border set by the constructor.
		( ( TitledBorder ) ( ( CompoundBorder ) getBorder() ).getOutsideBorder() ).setTitle( sTitle );
	}




	/***
	* void setPage
	* @param page
	* @param Base URL
	*
	* Sets the page in the viewer using the URL and base URL.
	* Also handles base URLs, so that relative links can be handled correctly.
	*/
	public void setPage( java.net.URL page, java.net.URL base ) {
		try {
			// The custom kit must be installed before setPage, because setPage builds its new
			// document from the current kit's createDefaultDocument.
			textBox.setContentType( "text/html" );
			javax.swing.text.EditorKit kit = new MyHTMLEditorKit( base );
			textBox.setEditorKit( kit );
			textBox.setPage( page );
		} catch ( Exception e ) {
			// Any failure, such as a bad URL or an I/O error, is printed and swallowed. The caller
			// gets no signal and the previous content remains.
			System.out.println( "Exception loading page: " + e );
		}
	}




	/***
	* void setPage
	* @param page
	*
	* Sets the page in the viewer using the URL.
	*/
	public void setPage( java.net.URL page ) {
		try {
			// Uses whatever kit is installed. Any base set by an earlier two-argument call stays
			// in effect for documents that kit creates.
			textBox.setPage( page );
		} catch ( Exception e ) {
			System.out.println( "Exception loading page: " + e );
		}
	}




	/***
	* Dimension getPreferredSize
	* @return preferred size
	*/
	public Dimension getPreferredSize() {
		// Returns the stored instance itself, 300x60 by default whatever the content. Changing the
		// returned object changes this component's size.
		return preferredSize;
	}




	/***
	* void setPreferredSize
	* @param d sets preferred size
	*/
	public void setPreferredSize( Dimension d ) {
		preferredSize = d;
	}




	/***
	* HTMLEditorKit, EditorKit
	*
	* This class is used to set the base URL on the MyHTMLDocument.
	* Sets the base URL passed in in its contructor onto the MyHTMLDocument.
	* Also needed is the Style sheet, which is gotten from the editor kit.
	*/
	class MyHTMLEditorKit extends HTMLEditorKit {
		/***
		* URL baseURL
		*
		* The base URL of the document.
		*/
		private java.net.URL baseURL;




		/***
		* Constructor.
		* @param URL contains the base URL
		*/
		public MyHTMLEditorKit( java.net.URL url ) {
			baseURL = url;
		}




		/***
		* Document createDefaultDocument
		* @return Document (a MyHTMLDocument)
		*/
		public Document createDefaultDocument() {
			// The kit's sheet is added to a new per-document sheet, so style rules added while
			// parsing stay with this document and do not alter the kit's sheet.
			StyleSheet styles = getStyleSheet();                             //get the style sheet
			StyleSheet ss = new StyleSheet();                                //new style sheet object
			ss.addStyleSheet( styles );                                      //add the style sheet
			MyHTMLDocument doc = new MyHTMLDocument( ss );                   //create the MyHTMLDocument object
			doc.setParser( getParser() );                                    //set the tag parser
			// A non-negative priority makes setPage load on a background thread, so setPage can
			// return before the content has arrived.
			doc.setAsynchronousLoadPriority( 4 );                            //default priority
			// The parser buffers this many tokens before each update of the document structure.
			doc.setTokenThreshold( 100 );                                    //default no. of chars to start rendering
			// Set before any parsing, so relative links in the page resolve against baseURL.
			doc.setBase( baseURL );                                          //here we set the base URL
			return doc;                                                      //return the object
		}
	}




	/***
	*
	* HTMLDocument
	* MyHTMLDocument.java
	*
	* Used to modify the HTMLDocument object fot setting the base URL.
	* When we instantiate the HTMLEditorKit we want to set the base URL onto the HTMLDocument.
	*	Then when the getReader() methos is called setBase() is updated to reflect the new
	*	anchor base.  We need to remember the base anchor after calling getReader(), so as to not
	*	trash the base URL.  We do this by saving and later restoring the base URL.
	*/
	class MyHTMLDocument extends HTMLDocument {
		/***
		* Constructor
		* @param StyleSheet contains the StyleSheet from the editor kit.
		*/
		public MyHTMLDocument( StyleSheet ss ) {
			super( ss );
		}




		/***
		* HTMLEditorKit.ParserCallback getReader
		* @param pos
		* @return ParserCallback object
		*/
		public HTMLEditorKit.ParserCallback getReader( int pos ) {
			// The superclass reader can reset the base while the page is read. Saving and
			// restoring it keeps the base chosen by the kit.
			URL base = getBase();                                            //save off the base to put it back on
			HTMLEditorKit.ParserCallback reader = super.getReader( pos );    //calls this and updates base
			setBase( base );                                                 //here we set the base back
			return reader;                                                   //return the reader
		}
	}
}
