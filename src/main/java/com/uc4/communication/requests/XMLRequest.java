package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * A request to the server: writes itself as an XML document and reads the server's XML answer.
 */
public abstract class XMLRequest
{
	/**
	 * Returns the source of the request, sent as the src attribute of the root element.
	 * 
	 * @return the source for this request
	 */
	protected abstract String getSrc();

	/**
	 * Writes the content of the request below its root element.
	 * 
	 * @param doc the request document
	 * @param request the root element
	 * @param attributes the attributes of the connection
	 */
	protected abstract void createRequest(XMLDocument doc, Element request, ConnectionAttributes attributes);

	/**
	 * Reads the content of the server's answer.
	 * 
	 * @param doc the answer
	 * @param attributes the attributes of the connection
	 */
	protected abstract void handleContent(XMLDocument doc, ConnectionAttributes attributes);

	/**
	 * Returns true if a message box in the answer is no error for this request.
	 * 
	 * @return false by default
	 */
	protected boolean ignoreMessageBox()
	{
		return false;
	}

	/**
	 * Returns true if the request may be sent in client 0.
	 * 
	 * @return false by default
	 */
	protected boolean isAllowedInClientZero()
	{
		return false;
	}

	/**
	 * Creates the document to send: a root element request with the attribute src, filled by
	 * {@link #createRequest(XMLDocument, Element, ConnectionAttributes)}.
	 * 
	 * @param attributes the attributes of the connection
	 * @return the request document
	 * @throws IllegalStateException if the client is 0 and the request is not allowed there
	 */
	public XMLDocument createRequestDocument(ConnectionAttributes attributes)
	{
		XMLDocument doc;
		Element request;

		if (Integer.parseInt(attributes.getClient()) == 0 && !isAllowedInClientZero())
		{
			throw new IllegalStateException("Request not allowed in client 0");
		}

		doc = new XMLDocument("<request/>");
		request = doc.getDocumentElement();
		request.setAttribute("src", getSrc());
		createRequest(doc, request, attributes);
		return doc;
	}

	/**
	 * Reads the server's answer. A message box in it is an error unless the request ignores it.
	 * 
	 * @param response the answer of the server
	 * @param attributes the attributes of the connection
	 * @throws IllegalStateException with the text of the message box
	 */
	public void handleResponse(XMLDocument response, ConnectionAttributes attributes)
	{
		Element messageBox = (Element) response.getElementsByTagName("MSGBOX").item(0);

		if (messageBox != null && !ignoreMessageBox())
		{
			throw new IllegalStateException(messageBox.getTextContent());
		}

		handleContent(response, attributes);
	}
}
