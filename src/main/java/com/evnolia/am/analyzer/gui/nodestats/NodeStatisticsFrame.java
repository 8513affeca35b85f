/*
 * Opens a read-only window showing the text report a node writes through printStats, and tracks
 * every open window in one shared static list. Each window adds itself at the end of construction
 * and leaves the list in removeFrame, which runs when the user closes it or when
 * closeAllOpenFrames drains the list.
 */
package com.evnolia.am.analyzer.gui.nodestats;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

public class NodeStatisticsFrame extends AM_JFrame {

    private static final Dimension preferredSize = new Dimension(400,400);

    private static Vector<NodeStatisticsFrame> vOpenFrames = new Vector<NodeStatisticsFrame>(5);

    private NodeExplorer explorer;

    public static void closeAllOpenFrames() {
        // The loop ends because each removeFrame call takes its frame out of the list; index-based
        // iteration would skip entries as they are removed.
        while ( !vOpenFrames.isEmpty() ) {
            vOpenFrames.firstElement().removeFrame();
        } // end while
    }

    public NodeStatisticsFrame(NodeExplorer e) {
        explorer = e;
        // The raw local object behind the explorer's node reference is cast to Node; any other
        // type throws ClassCastException out of the constructor.
        Node node = (Node) ContentBroker.getRawLocal(explorer.getNodeRef());
        setTitle(explorer.getNodeName() + " statistics");
        setIconImage(ClasspathResources.getImage("Images/AvailManIcon.gif"));
        AM_JScrollPane scrollPane = new AM_JScrollPane();
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        // the node's own statistics report
        StringWriter faStats = new StringWriter();
        node.printStats(new PrintWriter(faStats));
        AM_JTextArea faText = new AM_JTextArea(faStats.toString());
        faText.setEditable(false);
        scrollPane.setViewportView(faText);
        addWindowListener( new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent maEvent) {
                removeFrame();
            } // end handler
        }
        );
        // track this frame so closeAllOpenFrames() can reach it:
        vOpenFrames.add(this);
        pack();
        setVisible(true);
    }

	/**
	 * Leaving the shared list before disposing means closeAllOpenFrames never reaches an already
	 * disposed frame.
	 */
	private void removeFrame() {
		vOpenFrames.remove(this);
		setVisible(false);
		dispose();
	} // end removeFrame()


    @Override
    public Dimension getPreferredSize() {
		return preferredSize;
	} // end getPreferredSize()


} // end NodeStatisticsFrame
