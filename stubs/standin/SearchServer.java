// Stand-in for the job-scheduling server: it answers search requests only, from a list of
// objects given to it, so that the library's search runs here without the real server.
package standin;

import com.uc4.util.XMLDocument;

import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Answers a search request from a list of objects.
 */
public class SearchServer
{
	private List<String> objects;

	/**
	 * Create a server with its objects.
	 * 
	 * @param objects one object a line: TYPE FOLDER NAME
	 */
	public SearchServer(List<String> objects)
	{
		this.objects = objects;
	}

	/**
	 * Answers a search request with the objects of a selected type whose name matches the
	 * pattern and that lie in the searched folder. Dates and text criteria are not evaluated.
	 * 
	 * @param requestXml the request as XML text
	 * @return the answer as XML text, with a LIST_SEARCH or, when nothing is found, a MSGBOX
	 */
	public String answer(String requestXml)
	{
		XMLDocument request = new XMLDocument(requestXml);
		Element types = (Element) request.getElementsByTagName("ChkLstObjSelection").item(0);
		Pattern name = Pattern.compile(Pattern.quote(text(request, "SearchDef")).replace("*", "\\E.*\\Q"));
		String path = text(request, "UC4Path");
		String below = path.endsWith("/") ? path : path + "/";
		boolean subFolders = text(request, "IncludeSubFolder").equals("1");

		XMLDocument answer = new XMLDocument("<response/>");
		Element list = answer.createElement("LIST_SEARCH");
		for (String object : objects)
		{
			String[] parts = object.split(" ", 3);
			Node selected = types.getElementsByTagName(parts[0]).item(0);
			if (selected != null && selected.getTextContent().equals("1") && name.matcher(parts[2]).matches()
				&& (parts[1].equals(path) || (subFolders && parts[1].startsWith(below))))
			{
				Element item = answer.createElement("OBJECT");
				item.setAttribute("name", parts[2]);
				item.setAttribute("type", parts[0]);
				item.setAttribute("folder", parts[1]);
				list.appendChild(item);
			}
		}

		if (list.hasChildNodes())
		{
			answer.getDocumentElement().appendChild(list);
		}
		else
		{
			answer.appendTextChild(answer.getDocumentElement(), "MSGBOX", "No objects found");
		}
		return answer.toString();
	}

	private static String text(XMLDocument doc, String name)
	{
		return doc.getElementsByTagName(name).item(0).getTextContent();
	}
}
