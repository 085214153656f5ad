import com.uc4.api.SearchResultItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.communication.requests.SearchObject;
import com.uc4.util.XMLDocument;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import standin.SearchServer;

/**
 * Runs a search against the server's stand-in: SearchExample &lt;objects file&gt; &lt;name pattern&gt; [folder]
 */
public class SearchExample
{
	/**
	 * Searches the objects of the file for the name pattern, below the folder or the root.
	 * 
	 * @param args the objects file, the name pattern and optionally the folder
	 * @throws Exception if the objects file cannot be read
	 */
	public static void main(String[] args) throws Exception
	{
		ConnectionAttributes attributes = new ConnectionAttributes("SYSTEM", "100", "E");
		SearchObject search = new SearchObject();
		try
		{
			search.setName(args[1]);
			search.setSearchLocation(args.length > 2 ? args[2] : "/", true);
		}
		catch (IllegalArgumentException e)
		{
			System.out.println(e.getMessage());
			return;
		}
		search.selectAllObjectTypes();

		String request = search.createRequestDocument(attributes).toString();
		System.out.println(request);
		SearchServer server = new SearchServer(Files.readAllLines(Path.of(args[0])));
		search.handleResponse(new XMLDocument(server.answer(request)), attributes);

		for (Iterator<SearchResultItem> items = search.resultIterator(); items.hasNext();)
		{
			SearchResultItem item = items.next();
			System.out.println(item.getType() + " " + item.getFolder() + " " + item.getName());
		}
		System.out.println(search.size() + " found");
	}
}
