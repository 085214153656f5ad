package com.uc4.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An XML document, as sent to and received from the server.
 */
public class XMLDocument
{
	private Document document;

	/**
	 * Create a document by parsing its text.
	 * 
	 * @param xml the text of the document
	 * @throws IllegalArgumentException if the text is no well-formed XML
	 */
	public XMLDocument(String xml)
	{
		try
		{
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		}
		catch (ParserConfigurationException | SAXException | IOException e)
		{
			throw new IllegalArgumentException("Invalid XML: " + e.getMessage(), e);
		}
	}

	/**
	 * Returns the root element.
	 * 
	 * @return the root element
	 */
	public Element getDocumentElement()
	{
		return document.getDocumentElement();
	}

	/**
	 * Creates a new element of this document, which still has to be appended.
	 * 
	 * @param name the name of the element
	 * @return the new element
	 */
	public Element createElement(String name)
	{
		return document.createElement(name);
	}

	/**
	 * Appends an element holding a text to the parent.
	 * 
	 * @param parent the element to append to
	 * @param name the name of the new element
	 * @param text the text of the new element
	 */
	public void appendTextChild(Element parent, String name, String text)
	{
		Element child = document.createElement(name);
		child.setTextContent(text);
		parent.appendChild(child);
	}

	/**
	 * Appends an element holding a flag to the parent, "1" for true and "0" for false.
	 * 
	 * @param parent the element to append to
	 * @param name the name of the new element
	 * @param value the flag
	 */
	public void appendTextChild(Element parent, String name, boolean value)
	{
		appendTextChild(parent, name, value ? "1" : "0");
	}

	/**
	 * Returns all elements of the document with the given name, in document order.
	 * 
	 * @param name the name of the elements
	 * @return the elements found
	 */
	public NodeList getElementsByTagName(String name)
	{
		return document.getElementsByTagName(name);
	}

	/**
	 * Returns the document as XML text, without whitespace between the elements.
	 * 
	 * @return the XML text
	 */
	public String toString()
	{
		StringWriter text = new StringWriter();
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(text));
		}
		catch (TransformerException e)
		{
			throw new IllegalStateException(e);
		}
		return text.toString();
	}
}
