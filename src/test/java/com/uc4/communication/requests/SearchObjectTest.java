package com.uc4.communication.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.uc4.api.DateTime;
import com.uc4.api.SearchResultItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import standin.SearchServer;

public class SearchObjectTest
{
	/**
	 * Client "0" makes createRequestDocument throw unless the request allows client 0, so every
	 * request built here depends on SearchObject allowing it.
	 */
	private static final ConnectionAttributes ATTRIBUTES = new ConnectionAttributes("SYSTEM", "0", "E");

	private static final SearchServer SERVER = new SearchServer(List.of("JOBS /PROD/NIGHTLY JOB.BACKUP", "JOBS /TEST JOB.OTHER",
		"CALE /PROD JOB.CALENDAR", "JOBP /PROD JOB.CHAIN"));

	/**
	 * Sends the request as text and reads it back: each element's text under "PARENT/NAME".
	 */
	private static Map<String, String> request(SearchObject search)
	{
		// Parsing the printed text again checks what is actually sent, not just the DOM that was
		// built.
		XMLDocument doc = new XMLDocument(search.createRequestDocument(ATTRIBUTES).toString());
		NodeList elements = doc.getElementsByTagName("*");
		Map<String, String> fields = new HashMap<>();

		for (int i = 0; i < elements.getLength(); i++)
		{
			Node element = elements.item(i);
			// Keys are the parent and child names, so "TAB_DATE/FromDate" names the FromDate
			// element under TAB_DATE; if a key repeats, the later element in document order
			// replaces the earlier one.
			fields.put(element.getParentNode().getNodeName() + "/" + element.getNodeName(), element.getTextContent());
		}
		return fields;
	}

	/**
	 * Collects the type names whose flag under ChkLstObjSelection is "1", sorted, so a type
	 * written with "0" counts as unselected.
	 */
	private static Set<String> selectedTypes(Map<String, String> fields)
	{
		Set<String> types = new TreeSet<>();
		fields.forEach((key, value) ->
		{
			if (key.startsWith("ChkLstObjSelection/") && value.equals("1"))
			{
				types.add(key.substring(key.indexOf('/') + 1));
			}
		});
		return types;
	}

	@Test
	public void objectSearch()
	{
		SearchObject search = new SearchObject();
		search.setName("job*");
		search.setSearchLocation("/PROD", false);
		search.selectAllObjectTypes();
		search.setTypeExecuteable();
		search.setIncludeLinks(true);

		XMLDocument doc = search.createRequestDocument(ATTRIBUTES);
		assertEquals("adm", doc.getDocumentElement().getAttribute("src"));
		assertEquals("setsearch", doc.getDocumentElement().getAttribute("name"));

		Map<String, String> fields = request(search);
		// The name is expected in upper case: "job*" is set and "JOB*" is written.
		assertEquals("JOB*", fields.get("TAB_OBJECTS/SearchDef"));
		assertEquals("/PROD", fields.get("TAB_OBJECTS/UC4Path"));
		assertEquals("0", fields.get("TAB_OBJECTS/IncludeSubFolder"));
		assertEquals("1", fields.get("TAB_OBJECTS/IncludeLinks"));
		assertEquals("OBJECTS", fields.get("TAB_OBJECTS/SearchType"));
		// selectAllObjectTypes followed by setTypeExecuteable leaves exactly these ten types;
		// CALE, for example, drops out.
		assertEquals(Set.of("CALL", "CPIT", "EVNT", "JOBF", "JOBG", "JOBP", "JOBQ", "JOBS", "JSCH", "SCRI"), selectedTypes(fields));

		search.unselectAllObjectTypes();
		assertEquals(Set.of(), selectedTypes(request(search)));
	}

	@Test
	public void dateModes()
	{
		SearchObject search = new SearchObject();
		Map<String, String> fields = request(search);
		assertEquals("1", fields.get("TAB_DATE/rbtnNoDateSelection"));
		assertEquals("", fields.get("TAB_DATE/FromDate"));

		search.setDateSelectionCreated(new DateTime("2026-01-02 03:04:05"), new DateTime("2026-02-03"));
		fields = request(search);
		assertEquals("0", fields.get("TAB_DATE/rbtnNoDateSelection"));
		assertEquals("1", fields.get("TAB_DATE/CrDate"));
		assertEquals("2026-01-02", fields.get("TAB_DATE/FromDate"));
		assertEquals("03:04:05", fields.get("TAB_DATE/FromTime"));
		assertEquals("2026-02-03", fields.get("TAB_DATE/ToDate"));
		// A DateTime with only a date has an empty time, so ToTime is written as "".
		assertEquals("", fields.get("TAB_DATE/ToTime"));

		search.setDateSelectionModified(new DateTime("2026-03-04 05:06:07"), new DateTime("2026-04-05 06:07:08"));
		fields = request(search);
		// Each date setter is expected to clear the flag set by the previous one, so only one of
		// CrDate, ModDate and LastDate is "1".
		assertEquals("0", fields.get("TAB_DATE/CrDate"));
		assertEquals("1", fields.get("TAB_DATE/ModDate"));
		assertEquals("06:07:08", fields.get("TAB_DATE/ToTime"));

		search.setDateSelectionUsed(new DateTime("2026-05-06 07:08:09"), new DateTime("2026-06-07 08:09:10"));
		fields = request(search);
		assertEquals("0", fields.get("TAB_DATE/ModDate"));
		assertEquals("1", fields.get("TAB_DATE/LastDate"));
		assertEquals("2026-05-06", fields.get("TAB_DATE/FromDate"));

		search.setNoDateSelection();
		fields = request(search);
		assertEquals("1", fields.get("TAB_DATE/rbtnNoDateSelection"));
		assertEquals("0", fields.get("TAB_DATE/LastDate"));
	}

	@Test
	public void textCriteria()
	{
		SearchObject search = new SearchObject();
		search.setTextSearch("Backup", true, true, false, true);
		search.searchCalendarKeyword("weekday*");
		Map<String, String> fields = request(search);
		assertEquals("Backup", fields.get("TAB_FURTHEROPTIONS/ContainingText"));
		assertEquals("1", fields.get("TAB_FURTHEROPTIONS/SCRIPT"));
		assertEquals("1", fields.get("TAB_FURTHEROPTIONS/DOCU"));
		assertEquals("0", fields.get("TAB_FURTHEROPTIONS/OBJECT_TITLE"));
		assertEquals("1", fields.get("TAB_FURTHEROPTIONS/ARCHIVE_KEY"));
		// The calendar keyword is expected in upper case, while the RA value below keeps its case
		// ("ra*").
		assertEquals("WEEKDAY*", fields.get("TAB_FURTHEROPTIONS/SearchDefCaleKey"));

		search.searchInRAValues("ra*");
		fields = request(search);
		assertEquals("ra*", fields.get("TAB_FURTHEROPTIONS/ContainingText"));
		assertEquals("1", fields.get("TAB_FURTHEROPTIONS/RA_VALUE"));
		assertEquals("0", fields.get("TAB_FURTHEROPTIONS/SCRIPT"));
		assertEquals("0", fields.get("TAB_FURTHEROPTIONS/DOCU"));
		assertEquals("0", fields.get("TAB_FURTHEROPTIONS/ARCHIVE_KEY"));

		search.setSearchInVariable("42", true, false, true, SearchObject.VariableDataType.NUMBER);
		fields = request(search);
		assertEquals("42", fields.get("TAB_FURTHEROPTIONS/ContainingText"));
		assertEquals("N", fields.get("TAB_FURTHEROPTIONS/VAR_TYPE"));
		assertEquals("1", fields.get("TAB_FURTHEROPTIONS/VAR_DEF"));
		assertEquals("0", fields.get("TAB_FURTHEROPTIONS/VAR_VALUE_TEXT"));
		assertEquals("1", fields.get("TAB_FURTHEROPTIONS/VAR_VALUE_TEXT_ALL"));
	}

	@Test
	public void useSearch()
	{
		SearchObject search = new SearchObject();
		search.setTextSearch("Backup", true, false, false, false);
		// setIncludeUseInScripts is expected to be refused until use search is switched on.
		assertThrows(IllegalStateException.class, () -> search.setIncludeUseInScripts(true));

		search.setSearchUseOfObjects(true);
		search.setIncludeUseInScripts(true);
		Map<String, String> fields = request(search);
		assertEquals("OBJECTS_APP", fields.get("TAB_OBJECTS/SearchType"));
		assertEquals("1", fields.get("TAB_OBJECTS/IncludeScript"));
		// With use search on, the text criterion is expected to be "*" with SCRIPT off, replacing
		// the "Backup" text search set earlier.
		assertEquals("*", fields.get("TAB_FURTHEROPTIONS/ContainingText"));
		assertEquals("0", fields.get("TAB_FURTHEROPTIONS/SCRIPT"));
		assertThrows(IllegalStateException.class, () -> search.setTextSearch("x", false, false, false, false));

		search.setSearchUseOfObjects(false);
		assertThrows(IllegalStateException.class, () -> search.setIncludeUseInScripts(true));
		search.setSearchUseOfObjects(true);
		// Switching use search off and on again is expected to reset IncludeScript to "0".
		assertEquals("0", request(search).get("TAB_OBJECTS/IncludeScript"));

		SearchObject raSearch = new SearchObject();
		raSearch.searchInRAValues("Backup");
		raSearch.setSearchUseOfObjects(true);
		assertEquals("0", request(raSearch).get("TAB_FURTHEROPTIONS/RA_VALUE"));
	}

	@Test
	public void lengthLimits()
	{
		SearchObject search = new SearchObject();
		// These are the largest accepted lengths: 200 for the name, 291 for the location and 255
		// for each text; one more character must be refused.
		search.setName("N".repeat(200));
		search.setSearchLocation("/".repeat(291), true);
		search.setTextSearch("T".repeat(255), false, false, false, false);
		search.searchInRAValues("R".repeat(255));
		search.searchCalendarKeyword("K".repeat(255));

		assertThrows(IllegalArgumentException.class, () -> search.setName("N".repeat(201)));
		assertThrows(IllegalArgumentException.class, () -> search.setSearchLocation("/".repeat(292), true));
		assertThrows(IllegalArgumentException.class, () -> search.setTextSearch("T".repeat(256), false, false, false, false));
		assertThrows(IllegalArgumentException.class, () -> search.searchInRAValues("R".repeat(256)));
		assertThrows(IllegalArgumentException.class, () -> search.searchCalendarKeyword("K".repeat(256)));
		// A refused setName is expected to keep the earlier name.
		assertEquals("N".repeat(200), search.getName());
	}

	/**
	 * Sends the request to the server's stand-in and hands its answer back, as a caller does.
	 */
	private static void send(SearchObject search)
	{
		String answer = SERVER.answer(search.createRequestDocument(ATTRIBUTES).toString());
		search.handleResponse(new XMLDocument(answer), ATTRIBUTES);
	}

	@Test
	public void searchAnsweredByServer()
	{
		SearchObject search = new SearchObject();
		search.setName("job*");
		search.setSearchLocation("/PROD", true);
		search.setTypeExecuteable();
		send(search);

		// Trace: JOB.BACKUP is a JOBS object and /PROD/NIGHTLY starts with "/PROD/", so it
		// matches; JOB.OTHER lies in /TEST; CALE is not an executable type; JOB.CHAIN's folder
		// equals /PROD. That gives 2 items, in list order.
		assertEquals(2, search.size());
		Iterator<SearchResultItem> items = search.resultIterator();
		SearchResultItem item = items.next();
		assertEquals("JOB.BACKUP", item.getName());
		assertEquals("JOBS", item.getType());
		assertEquals("/PROD/NIGHTLY", item.getFolder());
		assertEquals("JOB.CHAIN", items.next().getName());
	}

	@Test
	public void searchFindingNothing()
	{
		SearchObject search = new SearchObject();
		search.setName("NOTHING*");
		search.selectAllObjectTypes();
		send(search);

		// No name matches NOTHING*, so the answer holds only a MSGBOX; the test expects it to be
		// read as an empty result, not an exception.
		assertEquals(0, search.size());
	}
}
