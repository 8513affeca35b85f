package javax.swing.plaf.basic;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.StringReader;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Builds HTML views for Swing components from a caller-supplied style sheet rather than
 * BasicHTML's default one.
 */
public class AM_BasicHTMLwithSS extends BasicHTML {

    private static AM_BasicEditorKitSS basicHTMLFactory = null;
    private static ViewFactory basicHTMLViewFactory = null;
    
	/**
	 * The document takes the component's font and foreground, and the Renderer wraps the root view
	 * so the component can size and paint it.
	 */
	public static View createHTMLView(JComponent c, String html, 
	                                               StyleSheet css_ss) {
        AM_BasicEditorKitSS kit = myGetFactory();
        Document doc = kit.createDefaultDocument(
        				c.getFont(), c.getForeground(), css_ss);
        Object base = c.getClientProperty(
                          javax.swing.text.html.
                          HTMLEditorKit.BASE_KEY);
        // Only a URL value is used as the document base; any other client property value is
        // ignored.
        if (base instanceof URL) {
        	((HTMLDocument)doc).setBase((URL)base);
        }
        StringReader r = new StringReader(html);
        try {
			// Any Throwable while parsing is ignored, so malformed HTML still yields a view of
			// whatever was read.
			kit.read(r, doc, 0);
		} catch (Throwable t) {
		}
        ViewFactory f = kit.getViewFactory();
        View hview = f.create(doc.getDefaultRootElement());
        Renderer v = new Renderer(c, f, hview);
        return v;
    }

	
	   /**
	    * Creates the shared kit and view factory on first use. getViewFactory returns null until
	    * this has run once.
	    */
	   static AM_BasicEditorKitSS myGetFactory() {
		        if (basicHTMLFactory == null) {
		        	basicHTMLViewFactory=new AM_BasicHTMLViewFactory();
		            basicHTMLFactory = new AM_BasicEditorKitSS();
		        }
		        return basicHTMLFactory;
		    }

	   public ViewFactory getViewFactory() {
	    	return basicHTMLViewFactory;
	   }
	   
		   
	   
   /**
     * Updates the view (if html) on the given component.  If <code>text</code>
     * is html the associated view will be recreated, otherwise it is cleared.
     *
     * @param c JComponent to update
     * @param text String to check if html
     * @param css_ss StyleSheet to create HTML view with
     */
   public static void updateRenderer(JComponent c, String text, 
                                     StyleSheet css_ss) {
		View value;
		value = null;
		value = null;
        // Text that is not HTML stores null, which clears any earlier view on the component.
        if (isHTMLString(text)) {
            value = createHTMLView(c, text, css_ss);
        }
        c.putClientProperty(BasicHTML.propertyKey, value);
    }
   

   
   static class Renderer extends View {
	   
       Renderer(JComponent c, ViewFactory f, View d) {
    	   super(null);
           host = c;
           factory = f;
           view = d;
           view.setParent(this);
           // Sized from the child's preferred spans, so width is set before the first layout
           // query.
           this.setSize(d.getPreferredSpan(X_AXIS), d.getPreferredSpan(Y_AXIS));
       }
	   
       // --- View methods ---------------------------------------------

       /**
        * Fetches the attributes to use when rendering.  At the root
        * level there are no attributes.  If an attribute is resolved
        * up the view hierarchy this is the end of the line.
        */
       @Override
       public AttributeSet getAttributes() {
           return null;
       }

       /**
        * Returns the preferred span along an axis.
        *
        * @param axis may be either X_AXIS or Y_AXIS
        */
       @Override
       public float getPreferredSpan(int axis) {
           // Width is the one last set, not the child's preference; height then follows the child
           // laid out at that width.
           if (axis == X_AXIS) {
               // width currently laid out to
               return width;
           }
           return view.getPreferredSpan(axis);
       }

       /**
        * Determines the minimum span along an axis.
        *
        * @param axis may be either X_AXIS or Y_AXIS
        */
       @Override
       public float getMinimumSpan(int axis) {
           return view.getMinimumSpan(axis);
       }

       /**
        * Determines the maximum span along an axis.
        *
        * @param axis may be either X_AXIS or Y_AXIS
        */
       @Override
       public float getMaximumSpan(int axis) {
           return Integer.MAX_VALUE;
       }

       /**
        * Sets the view parent.
        */
       @Override
       public void setParent(View parent) {
           // The renderer is always the root of its hierarchy.
           throw new Error("Can't set parent on root view");
       }

       /**
        * Returns the number of views in this view.  Since
        * this view simply wraps the root of the view hierarchy
        * it has exactly one child.
        */
       @Override
       public int getViewCount() {
           return 1;
       }

       /**
        * Gets the n-th view in this container.
        *
        * @param n the number of the view to get
        * @return the view
        */
       @Override
       public View getView(int n) {
           return view;
       }

       /**
        * Provides a mapping from the document model coordinate space
        * to the coordinate space of the view mapped to it.
        *
        * @param pos the position to convert
        * @param a the allocated region to render into, which in this case
        *  should equal that of the view
        * @return the bounding box of the given position
        */
       @Override
       public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException {
           return view.modelToView(pos, a, b);
       }

       /**
        * Provides a mapping from the document model coordinate space
        * to the coordinate space of the view mapped to it.
        *
        * @param p0 the position to convert >= 0
        * @param b0 the bias of the position
        * @param p1 the position to convert <= document length
        * @param b1 the bias of the position
        * @param a the allocated region to render into, which in this case
        *  should equal that of the view
        * @return the bounding box of the given position
        */
       @Override
       public Shape modelToView(int p0, Position.Bias b0, int p1, Position.Bias b1, Shape a)
           throws BadLocationException {
           return view.modelToView(p0, b0, p1, b1, a);
       }

       /**
        * Provides a mapping from the view coordinate space to the logical
        * coordinate space of the model.
        *
        * @param x the x coordinate
        * @param y the y coordinate
        * @param a the allocated region to render into.
        * @return the location within the model that best represents the
        *  given point of view
        */
       @Override
       public int viewToModel(float x, float y, Shape a, Position.Bias[] biasReturn) {
           return view.viewToModel(x, y, a, biasReturn);
       }

       /**
        * Gets the document underlying the view.
        *
        * @return the document
        */
       @Override
       public Document getDocument() {
           return view.getDocument();
       }

       /**
        * Returns the starting offset into the model for this
        * view.
        */
       @Override
       public int getStartOffset() {
           return view.getStartOffset();
       }

       /**
        * Returns the ending offset into the model for this
        * view.
        */
       @Override
       public int getEndOffset() {
           return view.getEndOffset();
       }

       /**
        * Returns the element that this view is mapped to.
        */
       @Override
       public Element getElement() {
           return view.getElement();
       }

       /**
        * Set the size of the view.  This should cause
        * layout of the view along the given axis, if it
        * has any layout duties.
        */
       @Override
       public void setSize(float width, float height) {
           // Width is truncated to int, so 120.7 is stored as 120.
           this.width = (int) width;
           view.setSize(width, height);
       }

       /**
        * Fetches the container hosting this view.
        */
       @Override
       public Container getContainer() {
           return host;
       }

       /**
        * Fetches the factory to be used for building the
        * various view fragments that make up this view.
        *
        * @return the factory
        */
       @Override
       public ViewFactory getViewFactory() {
           return factory;
       }

       /**
        * The host component.
        */
       private JComponent host;

       // Last width view was layed out to.
       private int width;

       private ViewFactory factory;
       private View view;
       
       
        /**
         * @see View#getAlignment
         */
        public float getAlignment(int axis) {
            return view.getAlignment(axis);
        }

        /**
         * Renders using the given rendering surface and area on that
         * surface.
         *
         * @param g the rendering surface to use
         * @param allocation the allocated region to render into
         * the location to render
         * @see View#paint
         */
        public void paint(Graphics g, Shape allocation) {
            Rectangle alloc = allocation.getBounds();
            // The child is laid out to the paint bounds on every paint; the stored width is not
            // updated here.
            view.setSize(alloc.width, alloc.height);
            view.paint(g, allocation);
        }

        public void preferenceChanged(View child, boolean width,
                                     boolean height) {
            // Any change in a child's preference re-lays out and repaints the host component.
            host.revalidate();
            host.repaint();
        }

   }

   static class AM_BasicHTMLViewFactory extends HTMLEditorKit.HTMLFactory {


       AM_BasicHTMLViewFactory() {
           super();
       }


       /**
        * Creates a view from an element using the superclass.
        */
       @Override
       public View create(Element elem) {
           View retView = super.create(elem);

           return retView;
       }
   }

   static class AM_BasicEditorKitSS extends HTMLEditorKit {
	    private StyleSheet myStyles;
	    private static StyleSheet defaultStyles;


	    public Document createDefaultDocument(Font defaultFont,
	    		Color foreground, StyleSheet css_ss) {
	        // The document's own sheet wraps the caller's, so its rules stay out of the shared sheet.
	        StyleSheet styles = css_ss;
	        myStyles = styles;
	        StyleSheet ss = new StyleSheet();
	        ss.addStyleSheet(styles);
	        // BasicHTML's own document adds the font and foreground to ss as a body rule.
	        HTMLDocument doc = new BasicDocument(ss, defaultFont, foreground);
	        doc.setAsynchronousLoadPriority(Integer.MAX_VALUE);
	        // Unknown tags are dropped from the document instead of being kept.
	        doc.setPreservesUnknownTags(false);
	        return doc;
	    }

	    /** 
	     * Returns a default set of CSS styles for rendering HTML;
	     * if none been explicitly set, a default set is created. 
	     *
	     * @return the style sheet
	     */
	    @Override
	    public StyleSheet getStyleSheet() { 
	        // One default sheet is shared by all kits and built once. The zero-margin rules load
	        // first, then HTMLEditorKit's default sheet is added to it.
	        if (defaultStyles == null) {
	            defaultStyles = new StyleSheet();
	            StringReader r = new StringReader(styleChanges);
	            try {
	                // If loading fails, the sheet keeps whatever rules were read before the
	                // failure.
	                defaultStyles.loadRules(r, null);
	            } catch (Throwable e) {
	                // rule loading failures are ignored
	            }
	            r.close();
	            defaultStyles.addStyleSheet(super.getStyleSheet());
	        }
	        return defaultStyles;
	    }
	    
	    /**
	     * Zero margins on p and body, so the HTML adds no space around its text.
	     */
	    private static final String styleChanges = "p { margin-top: 0; " +
	            "margin-bottom: 0; " + "margin-left: 0; " + "margin-right: 0 }"
	    		+	"body { margin-top: 0; " +
	            "margin-bottom: 0; " + "margin-left: 0; " + "margin-right: 0 }";
	   

	}

   
   
}
