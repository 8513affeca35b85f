package com.evnolia.am.analyzer.gui.startup;

import com.evnolia.am.analyzer.AnalyzerParameters;
import com.evnolia.am.lib.content.stub.ConnectionInfo;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes the saved connections file (AM$Connections.xml):
 * <pre>
 * &lt;connections&gt;
 *   &lt;connection&gt;&lt;server&gt;localhost&lt;/server&gt;&lt;port&gt;9819&lt;/port&gt;&lt;selected&gt;true&lt;/selected&gt;&lt;/connection&gt;
 *   &lt;connection&gt;&lt;device&gt;eth0&lt;/device&gt;&lt;selected&gt;false&lt;/selected&gt;&lt;/connection&gt;
 * &lt;/connections&gt;
 * </pre>
 * A connection with a server and port is a Data Server; one with a device is a LAN adapter.
 */
public class ConnectionXMLParser
{
	private static final String ROOT = "connections";
	private static final String CONNECTION = "connection";
	private static final String SERVER = "server";
	private static final String PORT = "port";
	private static final String DEVICE = "device";
	private static final String SELECTED = "selected";

	private final File xmlFile;
	private Document document;

	public ConnectionXMLParser(File maFile)
	{
		xmlFile = maFile;
	}

	/**
	 * Parses the file into a document.
	 * @return false if the file cannot be read or is not well-formed XML
	 */
	public boolean readXMLFile()
	{
		try
		{
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler()); // the failure is posted below, not printed
			document = builder.parse(xmlFile);
			return true;
		}
		catch (Exception e)
		{
			StatusLogger.postStatus("??Cannot read connections file " + xmlFile + " (" + e + ")");
			document = null;
			return false;
		}
	}

	/**
	 * Checks the document read: the root is "connections" and each connection names either a
	 * device, or a server and a numeric port.
	 */
	public boolean validateXMLFile()
	{
		if (document == null)
			return false;
		Element root = document.getDocumentElement();
		if (!ROOT.equals(root.getTagName()))
			return invalid("root element is <" + root.getTagName() + ">");
		NodeList connections = root.getElementsByTagName(CONNECTION);
		for (int i = 0; i < connections.getLength(); i++)
		{
			Element conn = (Element) connections.item(i);
			String device = childText(conn, DEVICE);
			String server = childText(conn, SERVER);
			String port = childText(conn, PORT);
			if (device != null)
			{
				if (device.length() == 0)
					return invalid("empty device in connection " + (i + 1));
			}
			else if (server == null || server.length() == 0 || port == null)
				return invalid("connection " + (i + 1) + " has neither a device nor a server and port");
			else
			{
				try
				{
					Integer.parseInt(port);
				}
				catch (NumberFormatException e)
				{
					return invalid("bad port \"" + port + "\" in connection " + (i + 1));
				}
			}
		}
		return true;
	}

	/**
	 * Adds one entry per connection of the document read, in file order.
	 */
	public boolean parseXMLFile(ArrayList<ConnectionInfo> maEntries)
	{
		if (document == null)
			return false;
		NodeList connections = document.getDocumentElement().getElementsByTagName(CONNECTION);
		for (int i = 0; i < connections.getLength(); i++)
		{
			Element conn = (Element) connections.item(i);
			String selected = childText(conn, SELECTED);
			boolean checked = (selected != null) && selected.equalsIgnoreCase("true");
			String device = childText(conn, DEVICE);
			ConnectionInfo info;
			if (device != null)
				info = new ConnectionInfo(device, checked);
			else
				info = new ConnectionInfo(childText(conn, SERVER), childText(conn, PORT), checked);
			maEntries.add(info);
			if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
				StatusLogger.postStatus("  Stored connection info - " + info.getConnData());
		}
		return true;
	}

	/**
	 * Writes the entries, as the dialog's INI writer does: the new-server entry only if it is
	 * selected, and adapters only while they have a device.
	 * @return false if the file cannot be written
	 */
	public boolean writeXMLFile(ArrayList<ConnectionInfo> maEntries, ConnectionInfo maNewSocketEntry)
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement(ROOT);
			doc.appendChild(root);
			for (ConnectionInfo info : maEntries)
			{
				if (info == maNewSocketEntry && !info.isSelected())
					continue;
				if (info.isLanAdapter() && info.getHandle() == null)
					continue;
				Element conn = doc.createElement(CONNECTION);
				if (info.isLanAdapter())
					addChild(doc, conn, DEVICE, info.getDevName());
				else
				{
					addChild(doc, conn, SERVER, info.getServer());
					addChild(doc, conn, PORT, String.valueOf(info.getPort()));
				}
				addChild(doc, conn, SELECTED, info.getSelected());
				root.appendChild(conn);
				if (AnalyzerParameters.get_CONNECTIONS_FILE_DEBUG_FLG())
					StatusLogger.postStatus("  Storing connection info - " + info.getConnData());
			}
			Transformer out = TransformerFactory.newInstance().newTransformer();
			out.setOutputProperty(OutputKeys.INDENT, "yes");
			out.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			out.transform(new DOMSource(doc), new StreamResult(xmlFile));
			return true;
		}
		catch (Exception e)
		{
			StatusLogger.postStatus("** Error writing to " + xmlFile + " **", e);
			return false;
		}
	}

	private boolean invalid(String why)
	{
		StatusLogger.postStatus("??Ignoring connections file " + xmlFile + ": " + why);
		return false;
	}

	private static void addChild(Document doc, Element parent, String tag, String text)
	{
		Element child = doc.createElement(tag);
		child.appendChild(doc.createTextNode(text));
		parent.appendChild(child);
	}

	/** Trimmed text of the first child element of that name, or null if there is none. */
	private static String childText(Element parent, String tag)
	{
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element && tag.equals(((Element) n).getTagName()))
				return n.getTextContent().trim();
		}
		return null;
	}
}
