package com.uc4.communication.requests;

import com.uc4.api.DateTime;
import com.uc4.api.SearchResultItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Request that produces an object list according to the specified search criteria.
 * <p>
 * These objects can be searched for in many ways. The most important criterion is the name of the object, or object pattern (default: *). In addition the type of object can be set and within a specified path.
 * The creation/modification/usage date of the object can be set as well.
 */
public class SearchObject extends XMLRequest
{
	/**
	 * Exactly one of these four date modes is active at a time. createRequest sends each mode as
	 * its own boolean, so exactly one of rbtnNoDateSelection, CrDate, ModDate and LastDate is
	 * true.
	 */
	private static final int DATE_SELECTION_NONE = 0;
	private static final int DATE_SELECTION_CREATED = 1;
	private static final int DATE_SELECTION_MODIFIED = 2;
	private static final int DATE_SELECTION_USED = 3;

	private boolean includeScript;

	private String containingText;
	private boolean searchTextinScript;
	private boolean searchTextinDocu;
	private boolean searchTextinTitle;
	private boolean searchTextinArchiveKey;
	private boolean searchInRAValue;
	private String location;

	private ArrayList<SearchResultItem> result = new ArrayList<>();
	private boolean searchUseOfObjects;
	private boolean includeSubFolder;
	private String searchDef = "*";
	private boolean typeCALE;
	private boolean typeCALL;
	private boolean typeCLNT;
	private boolean typeCODE;
	private boolean typeCPIT;
	private boolean typeDOCU;
	private boolean typeEVNT;
	private boolean typeHOST;
	private boolean typeHOSTG;
	private boolean typeJOBQ;
	private boolean typeJOBF;
	private boolean typeFOLD;
	private boolean typeJOBG;
	private boolean typeJOBI;
	private boolean typeJOBS;
	private boolean typeJOBP;
	private boolean typeLOGIN;
	private boolean typeJSCH;
	private boolean typeSCRI;
	private boolean typeSERV;
	private boolean typeSYNC;
	private boolean typeQUEUE;
	private boolean typeTZ;
	private boolean typeUSER;
	private boolean typeUSRG;
	private boolean typeVARA;
	private boolean typePRPT;
	private boolean typeCITC;
	private boolean typeCONN;
	private boolean typeFILTER;
	private boolean typeHSTA;
	private boolean typeXSL;
	private boolean typeDASH;

	private int dateSelection;
	private DateTime fromDate;
	private DateTime toDate;
	private String searchDefCaleKey;

	private VariableDataType dataType;
	private boolean varaKey;
	private boolean varaValues;
	private boolean varaAllValues;
	private boolean includeLinks;

	/**
	 * Create a search object
	 */
	public SearchObject()
	{
		super();

		// Defaults: search from the root with subfolders, any name, any calendar keyword and any
		// text, no date filter, and no object type selected.
		location = "/";
		includeSubFolder = true;
		searchUseOfObjects = false;
		dateSelection = DATE_SELECTION_NONE;
		fromDate = new DateTime("");
		toDate = new DateTime("");
		searchDefCaleKey = "*";
		containingText = "*";
		dataType = VariableDataType.CHARACTER;
	}

	
	/**
	 * Returns the source system for this request
	 * as expected by the API, here 'adm' for
	 * administrative system functions 
	 * 
	 * @return the source for this request
	 */
	protected String getSrc()
	{
		// This is the source of the outer request. The SEARCH element below carries its own src of
		// "oh".
		return "adm";
	}

	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes attributes)
	{
		Element search;
		Element tabObjects;
		Element tabFurtherOptions;
		Element tabDate;
		Element chkLstObjSelection;

		// top node
		request.setAttribute("client", attributes.getClient());
		request.setAttribute("name", "setsearch");
		request.setAttribute("system", attributes.getSystemName());

		// SEARCH repeats client and system from the connection and adds the session language.
		search = doc.createElement("SEARCH");
		search.setAttribute("client", attributes.getClient());
		search.setAttribute("lang", attributes.getLanguage());
		search.setAttribute("src", "oh");
		search.setAttribute("system", attributes.getSystemName());
		request.appendChild(search);

		tabObjects = doc.createElement("TAB_OBJECTS");
		search.appendChild(tabObjects);

		// assemble the search criteria
		doc.appendTextChild(tabObjects, "SearchDef", searchDef);

		// category selection (object types)
		chkLstObjSelection = doc.createElement("ChkLstObjSelection");
		// Each type goes out as a child element named after its type code. A new type needs a
		// field, an element here and an assignment in selectUnselect.
		tabObjects.appendChild(chkLstObjSelection);
		doc.appendTextChild(chkLstObjSelection, "CALE", typeCALE);
		doc.appendTextChild(chkLstObjSelection, "CALL", typeCALL);
		doc.appendTextChild(chkLstObjSelection, "CITC", typeCITC);
		doc.appendTextChild(chkLstObjSelection, "CLNT", typeCLNT);
		doc.appendTextChild(chkLstObjSelection, "CPIT", typeCPIT);
		doc.appendTextChild(chkLstObjSelection, "CODE", typeCODE);
		doc.appendTextChild(chkLstObjSelection, "CONN", typeCONN);
		doc.appendTextChild(chkLstObjSelection, "DOCU", typeDOCU);
		doc.appendTextChild(chkLstObjSelection, "EVNT", typeEVNT);
		doc.appendTextChild(chkLstObjSelection, "HOST", typeHOST);
		doc.appendTextChild(chkLstObjSelection, "JOBF", typeJOBF);
		doc.appendTextChild(chkLstObjSelection, "FILTER", typeFILTER);
		doc.appendTextChild(chkLstObjSelection, "FOLD", typeFOLD);
		doc.appendTextChild(chkLstObjSelection, "JOBG", typeJOBG);
		doc.appendTextChild(chkLstObjSelection, "HSTA", typeHSTA);
		doc.appendTextChild(chkLstObjSelection, "HOSTG", typeHOSTG);
		doc.appendTextChild(chkLstObjSelection, "JOBI", typeJOBI);
		doc.appendTextChild(chkLstObjSelection, "JOBS", typeJOBS);
		doc.appendTextChild(chkLstObjSelection, "QUEUE", typeQUEUE);
		doc.appendTextChild(chkLstObjSelection, "JOBP", typeJOBP);
		// LSYNC, RCON, RSYS and XREQ have no field or setter and are always sent unselected as
		// "0".
		doc.appendTextChild(chkLstObjSelection, "LSYNC", "0");
		doc.appendTextChild(chkLstObjSelection, "LOGIN", typeLOGIN);
		doc.appendTextChild(chkLstObjSelection, "PRPT", typePRPT);
		doc.appendTextChild(chkLstObjSelection, "JOBQ", typeJOBQ);
		doc.appendTextChild(chkLstObjSelection, "RCON", "0");
		doc.appendTextChild(chkLstObjSelection, "RSYS", "0");
		doc.appendTextChild(chkLstObjSelection, "JSCH", typeJSCH);
		doc.appendTextChild(chkLstObjSelection, "SCRI", typeSCRI);
		doc.appendTextChild(chkLstObjSelection, "SERV", typeSERV);
		doc.appendTextChild(chkLstObjSelection, "XSL", typeXSL);
		doc.appendTextChild(chkLstObjSelection, "SYNC", typeSYNC);
		doc.appendTextChild(chkLstObjSelection, "TZ", typeTZ);
		doc.appendTextChild(chkLstObjSelection, "USER", typeUSER);
		doc.appendTextChild(chkLstObjSelection, "USRG", typeUSRG);
		doc.appendTextChild(chkLstObjSelection, "VARA", typeVARA);
		doc.appendTextChild(chkLstObjSelection, "DASH", typeDASH);
		doc.appendTextChild(chkLstObjSelection, "XREQ", "0");
		// target options
		doc.appendTextChild(tabObjects, "SearchType", (searchUseOfObjects ? "OBJECTS_APP" : "OBJECTS"));
		doc.appendTextChild(tabObjects, "UC4Path", location);
		doc.appendTextChild(tabObjects, "IncludeSubFolder", includeSubFolder);
		doc.appendTextChild(tabObjects, "IncludeLinks", includeLinks);
		// Version control is never included; there is no setter for it.
		doc.appendTextChild(tabObjects, "IncludeVersionControl", false);
		// Scripts are only searched as part of a use search. The flag is masked here as well, so
		// the request never carries IncludeScript true for a plain object search.
		doc.appendTextChild(tabObjects, "IncludeScript", (searchUseOfObjects && includeScript));

		// date search options
		tabDate = doc.createElement("TAB_DATE");
		search.appendChild(tabDate);
		doc.appendTextChild(tabDate, "rbtnNoDateSelection", (dateSelection == DATE_SELECTION_NONE));
		doc.appendTextChild(tabDate, "CrDate", (dateSelection == DATE_SELECTION_CREATED));
		doc.appendTextChild(tabDate, "ModDate", (dateSelection == DATE_SELECTION_MODIFIED));
		doc.appendTextChild(tabDate, "LastDate", (dateSelection == DATE_SELECTION_USED));
		doc.appendTextChild(tabDate, "FromDate", fromDate.getDate());
		doc.appendTextChild(tabDate, "FromTime", fromDate.getTime());
		doc.appendTextChild(tabDate, "ToDate", toDate.getDate());
		doc.appendTextChild(tabDate, "ToTime", toDate.getTime());

		// further options
		tabFurtherOptions = doc.createElement("TAB_FURTHEROPTIONS");
		search.appendChild(tabFurtherOptions);
		doc.appendTextChild(tabFurtherOptions, "ContainingText", containingText);
		doc.appendTextChild(tabFurtherOptions, "SearchDefCaleKey", searchDefCaleKey);
		doc.appendTextChild(tabFurtherOptions, "SCRIPT", searchTextinScript);
		doc.appendTextChild(tabFurtherOptions, "DOCU", searchTextinDocu);
		doc.appendTextChild(tabFurtherOptions, "OBJECT_TITLE", searchTextinTitle);
		doc.appendTextChild(tabFurtherOptions, "ARCHIVE_KEY", searchTextinArchiveKey);
		doc.appendTextChild(tabFurtherOptions, "RA_VALUE", searchInRAValue);
		doc.appendTextChild(tabFurtherOptions, "VAR_DEF", varaKey);
		doc.appendTextChild(tabFurtherOptions, "VAR_VALUE_TEXT", varaValues);
		doc.appendTextChild(tabFurtherOptions, "VAR_VALUE_TEXT_ALL", varaAllValues);
		doc.appendTextChild(tabFurtherOptions, "VAR_TYPE", dataType.getStringValue());
		// The valid-from filter is always off and sent with an empty calendar date.
		doc.appendTextChild(tabFurtherOptions, "chkValidFrom", false);
		doc.appendTextChild(tabFurtherOptions, "ValidCaleDate", "");
	}

	protected void handleContent(XMLDocument doc, ConnectionAttributes attributes)
	{
		Element listSearch;
		NodeList list;
		int numElements;

		// Only the first LIST_SEARCH element is read. Without it the method returns early and
		// result keeps its previous content, which is empty unless an earlier response filled it.
		listSearch = (Element) doc.getElementsByTagName("LIST_SEARCH").item(0);
		if (listSearch == null)
		{
			// no results found
			return;
		}

		list = listSearch.getChildNodes();
		numElements = list.getLength();

		// A fresh list replaces the old one, so an iterator taken before this response still walks
		// the old results.
		result = new ArrayList<>(numElements);

		for (int i = 0; i < numElements; i++)
		{
			// Every child node of LIST_SEARCH is taken as one result item, in document order.
			result.add(new SearchResultItem((Element) list.item(i)));
		}
	}

	protected boolean ignoreMessageBox()
	{
		return true;
	}

	/**
	 * Restricts the search to the executable object types only.
	 */
	public void setTypeExecuteable()
	{
		// Clears all types first, so exactly these ten remain selected whatever was set before.
		unselectAllObjectTypes();
		typeSCRI = true;
		typeJSCH = true;
		typeJOBQ = true;
		typeEVNT = true;
		typeJOBP = true;
		typeJOBS = true;
		typeJOBG = true;
		typeJOBF = true;
		typeCPIT = true;
		typeCALL = true;
	}

	/**
	 * Iterates over the list of results. Each item provides {@link SearchResultItem}.
	 * 
	 * @see #size()
	 * @return iter the iterator over the elements
	 */
	public Iterator<SearchResultItem> resultIterator()
	{
		// The iterator runs over the internal list, so its remove() also changes what size()
		// reports.
		return result.iterator();
	}
	
	
	/**
	 * Returns true if the search looks for the use of objects instead of
	 * the objects themselves.
	 *   
	 * @return searchUseOfObjects the kind of search
	 */
	public boolean isSearchUseOfObjects()
	{
		return searchUseOfObjects;
	}

	/**
	 * Sets whether the search looks for the use of objects. Enabling it removes any
	 * text search criteria, disabling it turns off the search in scripts.
	 * 
	 * @param searchUseOfObjects the kind of search
	 */
	public void setSearchUseOfObjects(boolean searchUseOfObjects)
	{
		// Text criteria and use search exclude each other. Switching use search on wipes all text
		// and variable criteria, so a text search set before is lost. Meanwhile setTextSearch and
		// searchInRAValues throw while use search stays on.
		this.searchUseOfObjects = searchUseOfObjects;
		if (searchUseOfObjects)
		{
			disableTextSearch();
		}
		else
		{
			// Turning use search off clears includeScript. This keeps the rule that includeScript
			// is only true while searchUseOfObjects is true.
			this.includeScript = false;
		}
	}

	/**
	 * Returns true if the search includes links to other objects. 
	 * 
	 * @return true if included
	 */
	public boolean isIncludeLinks()
	{
		return includeLinks;
	}

	/**
	 * Sets the flag to let the search retrieve links to other objects.
	 * 
	 * @param includeLinks true in case of a search for links else false
	 */
	public void setIncludeLinks(boolean includeLinks)
	{
		this.includeLinks = includeLinks;
	}
	
	/**
	 * Sets the flag to include all scripts in search on use of objects. 
	 * 
	 * @param includeScript Include or exclude searching scripts
	 */
	public void setIncludeUseInScripts(boolean includeScript)
	{
		// Must be called after setSearchUseOfObjects(true). Otherwise it throws
		// IllegalStateException and includeScript keeps its previous value.
		if (searchUseOfObjects)
		{
		this.includeScript = includeScript;
		}
		else
		{
			throw new IllegalStateException("Search for use must be active");
		}
	}

	/**
	 * Returns the path to search within.
	 * 
	 * @return the location in the object list
	 */
	public String getSearchLocation()
	{
		return location;
	}

	/**
	 * Sets the path to search within. Default is the root. 
	 * 
	 * @param location Path to search 
	 * @param includeSubFolder if to include subfolders or not
	 */
	public void setSearchLocation(String location, boolean includeSubFolder)
	{
		// The limit is inclusive: 291 characters pass and 292 throw. A null location throws
		// NullPointerException from length(). The path is stored without case change, unlike the
		// name.
		if (location.length() > 291)
		{
			throw new IllegalArgumentException("Path too long (291):" + location.length());
		}

		this.location = location;
		this.includeSubFolder = includeSubFolder;
	}

	/**
	 * Indicates if the search searches in sub folders of the current search location 
	 * 
	 * @return true if search in sub folders
	 */
	public boolean isIncludeSubfolder()
	{
		return includeSubFolder;
	}

	/**
	 * Returns the name of the object to search.
	 * 
	 * @return the name pattern of the searched objects
	 */
	public String getName()
	{
		return searchDef;
	}

	/**
	 * Sets the name of the object to search. Asterisk allowed.
	 * 
	 * @param searchDef object to search
	 */
	public void setName(String searchDef)
	{
		// Length is checked before upper-casing, so a 4-character "job*" is stored as "JOB*". The
		// limit of 200 is inclusive, and null throws NullPointerException.
		if (searchDef.length() > 200)
		{
			throw new IllegalArgumentException("Name too long (200):" + searchDef.length());
		}

		this.searchDef = searchDef.toUpperCase();
	}

	/**
	 * @return true when search for calendar objects
	 */
	public boolean isTypeCALE()
	{
		return typeCALE;
	}

	/**
	 * Sets the kind of searched objects to those of type CALENDAR. Default is NO.
	 * 
	 * @param type CALENDAR objects to search
	 */
	public void setTypeCALE(boolean type)
	{
		typeCALE = type;
	}

	/**
	 * @return true when search for CITC objects
	 */
	public boolean isTypeCITC()
	{
		return typeCITC;
	}

	/**
	 * Sets the kind of searched objects to those of type CITC. Default is NO.
	 * 
	 * @param typeCITC CITC objects to search
	 */
	public void setTypeCITC(boolean typeCITC)
	{
		this.typeCITC = typeCITC;
	}

	/**
	 * @return true when search for connection objects
	 */
	public boolean isTypeCONN()
	{
		return typeCONN;
	}

	/**
	 * Sets the kind of searched objects to those of type CONNECTION. Default is NO.
	 * 
	 * @param type CONNECTION objects to search
	 */
	public void setTypeCONN(boolean type)
	{
		this.typeCONN = type;
	}

	/**
	 * Returns the kind of searched objects for FILTER. Default is NO.
	 * 
	 * @return true when search for filter objects
	 */
	public boolean isTypeFILTER()
	{
		return typeFILTER;
	}

	/**
	 * Indicates the kind of searched object is queue. Default is NO.
	 * 
	 * @return true when search for queue objects
	 */
	public boolean isTypeQUEUE()
	{
		return typeQUEUE;
	}

	/**
	 * Sets the kind of searched objects to those of type QUEUE. Default is NO.
	 * 
	 * @param type QUEUE objects to search
	 */
	public void setTypeQUEUE(boolean type)
	{
		this.typeQUEUE = type;
	}

	/**
	 * Sets the kind of searched objects to those of type FILTER. Default is NO.
	 * 
	 * @param type FILTER objects to search
	 */
	public void setTypeFILTER(boolean type)
	{
		this.typeFILTER = type;
	}

	/**
	 * Returns the kind of searched objects for HSTA. Default is NO.
	 * 
	 * @return true when search for HSTA objects
	 */
	public boolean isTypeHSTA()
	{
		return typeHSTA;
	}

	/**
	 * Sets the kind of searched objects to those of type HSTA. Default is NO.
	 * 
	 * @param typeHSTA objects to search
	 */
	public void setTypeHSTA(boolean typeHSTA)
	{
		this.typeHSTA = typeHSTA;
	}

	/**
	 * Returns the kind of searched objects for XSL. Default is NO.
	 * 
	 * @return true when search for XSL objects
	 */
	public boolean isTypeXSL()
	{
		return typeXSL;
	}

	/**
	 * Sets the kind of searched objects to those of type XSL. Default is NO.
	 * 
	 * @param typeXSL objects to search
	 */
	public void setTypeXSL(boolean typeXSL)
	{
		this.typeXSL = typeXSL;
	}

	/**
	 * Returns the kind of searched objects for calls. Default is NO.
	 * 
	 * @return true when search for calls
	 */
	public boolean isTypeCALL()
	{
		return typeCALL;
	}

	/**
	 * Sets the kind of searched objects to those of type CALL. Default is NO.
	 * 
	 * @param type CALL objects to search
	 */
	public void setTypeCALL(boolean type)
	{
		this.typeCALL = type;
	}

	/**
	 * Returns the kind of searched objects for CLNT. Default is NO.
	 * 
	 * @return true when search for CLNTs
	 */
	public boolean isTypeCLNT()
	{
		return typeCLNT;
	}

	/**
	 * Sets the kind of searched objects to those of type CLNT. Default is NO.
	 * 
	 * @param type CLNT objects to search
	 */
	public void setTypeCLNT(boolean type)
	{
		this.typeCLNT = type;
	}

	/**
	 * Returns the kind of searched objects for CODE. Default is NO.
	 * 
	 * @return true when search for code
	 */
	public boolean isTypeCODE()
	{
		return typeCODE;
	}

	/**
	 * Sets the kind of searched objects to those of type CODE. Default is NO.
	 * 
	 * @param type CODE objects to search
	 */
	public void setTypeCODE(boolean type)
	{
		this.typeCODE = type;
	}

	/**
	 * Indicates the kind of searched object is CPIT. Default is NO.
	 * 
	 * @return true when search for CPIT
	 */
	public boolean isTypeCPIT()
	{
		return typeCPIT;
	}

	/**
	 * Sets the kind of searched objects to those of type CPIT. Default is NO.
	 * 
	 * @param type CPIT objects to search
	 */
	public void setTypeCPIT(boolean type)
	{
		this.typeCPIT = type;
	}

	/**
	 * Indicates the kind of searched object is DOCU. Default is NO.
	 * 
	 * @return true when search for DOCU
	 */
	public boolean isTypeDOCU()
	{
		return typeDOCU;
	}

	/**
	 * Sets the kind of searched objects to those of type DOCU. Default is NO.
	 * 
	 * @param type DOCU objects to search
	 */
	public void setTypeDOCU(boolean type)
	{
		this.typeDOCU = type;
	}

	/**
	 * Indicates the kind of searched object is EVNT. Default is NO.
	 * 
	 * @return true when search for EVNT
	 */
	public boolean isTypeEVNT()
	{
		return typeEVNT;
	}

	/**
	 * Sets the kind of searched objects to those of type EVNT. Default is NO.
	 * 
	 * @param type EVNT objects to search
	 */
	public void setTypeEVNT(boolean type)
	{
		this.typeEVNT = type;
	}

	/**
	 * Indicates the kind of searched object is FOLDER. Default is NO.
	 * 
	 * @return true when search for FOLDER
	 */
	public boolean isTypeFOLD()
	{
		return typeFOLD;
	}

	/**
	 * Sets the kind of searched objects to those of type FOLDER. Default is NO.
	 * 
	 * @param type FOLDER objects to search
	 */
	public void setTypeFOLD(boolean type)
	{
		this.typeFOLD = type;
	}

	/**
	 * Indicates the kind of searched object is HOST. Default is NO.
	 * 
	 * @return true when search for HOST
	 */
	public boolean isTypeHOST()
	{
		return typeHOST;
	}

	/**
	 * Sets the kind of searched objects to those of type HOST. Default is NO.
	 * 
	 * @param type HOST objects to search
	 */
	public void setTypeHOST(boolean type)
	{
		this.typeHOST = type;
	}

	/**
	 * Indicates the kind of searched object is JOBF. Default is NO.
	 * 
	 * @return true when search for JOBF
	 */
	public boolean isTypeJOBF()
	{
		return typeJOBF;
	}

	/**
	 * Sets the kind of searched objects to those of type JOBF. Default is NO.
	 * 
	 * @param type JOBF objects to search 
	 */
	public void setTypeJOBF(boolean type)
	{
		this.typeJOBF = type;
	}

	/**
	 * Indicates the kind of searched object is JOBG. Default is NO.
	 * 
	 * @return true when search for JOBG
	 */
	public boolean isTypeJOBG()
	{
		return typeJOBG;
	}

	/**
	 * Sets the kind of searched objects to those of type JOBG. Default is NO.
	 * 
	 * @param type JOBG objects to search
	 */
	public void setTypeJOBG(boolean type)
	{
		this.typeJOBG = type;
	}

	/**
	 * Indicates the kind of searched object is JOBI. Default is NO.
	 * 
	 * @return true when search for JOBI
	 */
	public boolean isTypeJOBI()
	{
		return typeJOBI;
	}

	/**
	 * Indicates the kind of searched object is host group. Default is NO.
	 * 
	 * @return true when search for host group
	 */
	public boolean isTypeHOSTG()
	{
		return typeHOSTG;
	}

	/**
	 * Sets the kind of searched objects to those of type host group. Default is NO.
	 * 
	 * @param type host group objects to search
	 */
	public void setTypeHOSTG(boolean type)
	{
		this.typeHOSTG = type;
	}

	/**
	 * Sets the kind of searched objects to those of type JOBI. Default is NO.
	 * 
	 * @param type JOBI objects to search
	 */
	public void setTypeJOBI(boolean type)
	{
		this.typeJOBI = type;
	}

	/**
	 * Indicates the kind of searched object is JOBP. Default is NO.
	 * 
	 * @return true when search for JOBP
	 */
	public boolean isTypeJOBP()
	{
		return typeJOBP;
	}

	/**
	 * Sets the kind of searched objects to those of type JOBP. Default is NO.
	 * 
	 * @param type JOBP objects to search
	 */
	public void setTypeJOBP(boolean type)
	{
		this.typeJOBP = type;
	}

	/**
	 * Indicates the kind of searched object is JOBS. Default is NO.
	 * 
	 * @return true when search for JOBS
	 */
	public boolean isTypeJOBS()
	{
		return typeJOBS;
	}

	/**
	 * Sets the kind of searched objects to those of type JOBS. Default is NO.
	 * 
	 * @param type JOBS objects to search
	 */
	public void setTypeJOBS(boolean type)
	{
		this.typeJOBS = type;
	}

	/**
	 * Indicates the kind of searched object is JSCH. Default is NO.
	 * 
	 * @return true when search for JSCH
	 */
	public boolean isTypeJSCH()
	{
		return typeJSCH;
	}

	/**
	 * Sets the kind of searched objects to those of type JSCH. Default is NO.
	 * 
	 * @param type JSCH objects to search
	 */
	public void setTypeJSCH(boolean type)
	{
		this.typeJSCH = type;
	}

	/**
	 * Indicates the kind of searched object is LOGIN. Default is NO.
	 * 
	 * @return true when search for LOGIN
	 */
	public boolean isTypeLOGIN()
	{
		return typeLOGIN;
	}

	/**
	 * Sets the kind of searched objects to those of type LOGIN. Default is NO.
	 * 
	 * @param type LOGIN objects to search
	 */
	public void setTypeLOGIN(boolean type)
	{
		this.typeLOGIN = type;
	}

	/**
	 * Indicates the kind of searched object is SCRI. Default is NO.
	 * 
	 * @return true when search for SCRI
	 */
	public boolean isTypeSCRI()
	{
		return typeSCRI;
	}

	/**
	 * Sets the kind of searched objects to those of type SCRI. Default is NO.
	 * 
	 * @param type SCRI objects to search
	 */
	public void setTypeSCRI(boolean type)
	{
		this.typeSCRI = type;
	}

	/**
	 * Indicates the kind of searched object is SERV. Default is NO.
	 * 
	 * @return true when search for SERV
	 */
	public boolean isTypeSERV()
	{
		return typeSERV;
	}

	/**
	 * Sets the kind of searched objects to those of type SERV. Default is NO.
	 * 
	 * @param type SERV objects to search
	 */
	public void setTypeSERV(boolean type)
	{
		this.typeSERV = type;
	}

	/**
	 * Indicates the kind of searched object is SYNC. Default is NO.
	 * 
	 * @return true when search for SYNC
	 */
	public boolean isTypeSYNC()
	{
		return typeSYNC;
	}

	/**
	 * Sets the kind of searched objects to those of type SYNC. Default is NO.
	 * 
	 * @param type SYNC objects to search
	 */
	public void setTypeSYNC(boolean type)
	{
		this.typeSYNC = type;
	}

	/**
	 * Indicates the kind of searched object is TZ. Default is NO.
	 * 
	 * @return true when search for TZ
	 */
	public boolean isTypeTZ()
	{
		return typeTZ;
	}

	/**
	 * Sets the kind of searched objects to those of type TZ. Default is NO.
	 * 
	 * @param type TZ objects to search
	 */
	public void setTypeTZ(boolean type)
	{
		this.typeTZ = type;
	}

	/**
	 * Indicates the kind of searched object is USER. Default is NO.
	 * 
	 * @return true when search for USER
	 */
	public boolean isTypeUSER()
	{
		return typeUSER;
	}

	/**
	 * Sets the kind of searched objects to those of type USER. Default is NO.
	 * 
	 * @param type USER objects to search
	 */
	public void setTypeUSER(boolean type)
	{
		this.typeUSER = type;
	}

	/**
	 * Indicates the kind of searched object is PRPT. Default is NO.
	 * 
	 * @return true when search for PRPT
	 */
	public boolean isTypePRPT()
	{
		return typePRPT;
	}

	/**
	 * Sets the kind of searched objects to those of type PRPT. Default is NO.
	 * 
	 * @param type PRPT objects to search
	 */
	public void setTypePRPT(boolean type)
	{
		this.typePRPT = type;
	}

	/**
	 * Indicates the kind of searched object is USRG. Default is NO.
	 * 
	 * @return true when search for USRG
	 */
	public boolean isTypeUSRG()
	{
		return typeUSRG;
	}

	/**
	 * Sets the kind of searched objects to those of type USRG. Default is NO.
	 * 
	 * @param type USRG objects to search
	 */
	public void setTypeUSRG(boolean type)
	{
		this.typeUSRG = type;
	}

	/**
	 * Indicates the kind of searched object is VARA. Default is NO.
	 * 
	 * @return true when search for VARA
	 */
	public boolean isTypeVARA()
	{
		return typeVARA;
	}

	/**
	 * Sets the kind of searched objects to those of type VARA. Default is NO.
	 * 
	 * @param type VARA objects to search
	 */
	public void setTypeVARA(boolean type)
	{
		this.typeVARA = type;
	}

	/**
	 * Indicates the kind of searched object is JOBQ. Default is NO.
	 * 
	 * @return true when search for JOBQ
	 */
	public boolean isTypeJOBQ()
	{
		return typeJOBQ;
	}

	/**
	 * Sets the kind of searched objects to those of type JOBQ. Default is NO.
	 * 
	 * @param type JOBQ objects to search
	 */
	public void setTypeJOBQ(boolean type)
	{
		this.typeJOBQ = type;
	}

	/**
	 * Returns the kind of searched object is DASH. Default is NO.
	 * 
	 * @return true when search for DASH
	 */
	public boolean isTypeDASH()
	{
		return typeDASH;
	}

	/**
	 * Sets the kind of searched objects to those of type DASH. Default is NO.
	 * 
	 * @param type DASH objects to search
	 */
	public void setTypeDASH(boolean type)
	{
		this.typeDASH = type;
	}

	/**
	 * Selects all object types
	 */
	public void selectAllObjectTypes()
	{
		selectUnselect(true);
	}

	/**
	 * Deselects all object types
	 */
	public void unselectAllObjectTypes()
	{
		selectUnselect(false);
	}

	/**
	 * Every type field needs an assignment here and a matching element in createRequest.
	 * setTypeExecuteable relies on this method to clear all types before it sets its own.
	 */
	private void selectUnselect(boolean flag)
	{
		typeHOSTG = flag;
		typeHOST = flag;
		typeEVNT = flag;
		typeDOCU = flag;
		typeCPIT = flag;
		typeCODE = flag;
		typeCLNT = flag;
		typeCALL = flag;
		typeCALE = flag;
		typeQUEUE = flag;
		typeJOBP = flag;
		typeJOBS = flag;
		typeJOBI = flag;
		typeJOBG = flag;
		typeFOLD = flag;
		typeJOBF = flag;
		typeDASH = flag;
		typeJOBQ = flag;
		typeSYNC = flag;
		typeSERV = flag;
		typeSCRI = flag;
		typeJSCH = flag;
		typeLOGIN = flag;
		typePRPT = flag;
		typeXSL = flag;
		typeHSTA = flag;
		typeFILTER = flag;
		typeCONN = flag;
		typeCITC = flag;
		typeHOSTG = flag;
		typeVARA = flag;
		typeUSRG = flag;
		typeUSER = flag;
		typeTZ = flag;
	}

	/**
	 * Do not use date (to search) when searching objects
	 */
	public void setNoDateSelection()
	{
		// From and to dates are kept and still sent with the request; only the mode changes.
		dateSelection = DATE_SELECTION_NONE;
	}

	/**
	 * Returns true when no date is used to search
	 * 
	 * @return state of the request
	 */
	public boolean isNoDateSelection()
	{
		return dateSelection == DATE_SELECTION_NONE;
	}

	/**
	 * Search objects with a creation date  
	 * 
	 * @param from begin of period to search
	 * @param to end of period to search
	 */
	public void setDateSelectionCreated(DateTime from, DateTime to)
	{
		// The DateTime references are stored as given, not copied. A null value here makes
		// createRequest fail with NullPointerException when it calls getDate.
		fromDate = from;
		toDate = to;
		dateSelection = DATE_SELECTION_CREATED;
	}

	/**
	 * Returns true when the object is searched based on their creation date. 
	 * 
	 * @return state of the request
	 */
	public boolean isDateSelectionCreated()
	{
		// Only one date mode can be true at a time, so at most one of these checks returns true.
		return dateSelection == DATE_SELECTION_CREATED;
	}

	/**
	 * Search objects with a modification date as per request
	 * 
	 * @param from begin of period to search
	 * @param to end of period to search
	 */
	public void setDateSelectionModified(DateTime from, DateTime to)
	{
		fromDate = from;
		toDate = to;
		dateSelection = DATE_SELECTION_MODIFIED;
	}

	/**
	 * Returns true, if the objects are searched based on their modification date. 
	 * 
	 * @return state of the request
	 */
	public boolean isDateSelectionModified()
	{
		return dateSelection == DATE_SELECTION_MODIFIED;
	}

	/**
	 * Search objects with a usage date as per request
	 * 
	 * @param from begin of period to search
	 * @param to end of period to search
	 */
	public void setDateSelectionUsed(DateTime from, DateTime to)
	{
		fromDate = from;
		toDate = to;
		dateSelection = DATE_SELECTION_USED;
	}

	/**
	 * Returns true, if the objects are searched based on their usage date. 
	 * 
	 * @return state of the request
	 */
	public boolean isDateSelectionUsed()
	{
		return dateSelection == DATE_SELECTION_USED;
	}

	/**
	 * Returns the begin of the search period
	 * 
	 * @return date to begin
	 */
	public DateTime getFromDate()
	{
		return fromDate;
	}

	/**
	 * Returns the end of the search period
	 * 
	 * @return date to end
	 */
	public DateTime getToDate()
	{
		return toDate;
	}

	/**
	 * Sets the search pattern for keywords inside calendars.
	 * 
	 * @param keyword the searched keyword
	 */
	public void searchCalendarKeyword(String keyword)
	{
		// Same inclusive limit of 255 as the text patterns. The keyword is stored upper-cased,
		// while the text given to setTextSearch keeps its case.
		if (keyword.length() > 255)
		{
			throw new IllegalArgumentException("Keywordpattern too long (255):" + keyword.length());
		}

		searchDefCaleKey = keyword.toUpperCase();
	}

	/**
	 * Searches any text in the objects based on the criteria
	 * 
	 * @param text searched for
	 * @param script should be included into the search or not
	 * @param docu should be included into the search or not
	 * @param objectTitle if object titles shall be searched or not
	 * @param archiveKey shall be included into the search or not
	 */
	public void setTextSearch(String text, boolean script, boolean docu, boolean objectTitle, boolean archiveKey)
	{
		// The limit of 255 is inclusive. Null text throws NullPointerException here before any
		// state check.
		if (text.length() > 255)
		{
			throw new IllegalArgumentException("Pattern too long (255):" + text.length());
		}

		// Checked after the length, so an over-long pattern reports IllegalArgumentException even
		// while use search is on. On either exception no field is changed.
		if (searchUseOfObjects)
		{
			throw new IllegalStateException("Text search is not allowed when searching for use of objects");
		}

		containingText = text;
		searchTextinScript = script;
		searchTextinDocu = docu;
		searchTextinTitle = objectTitle;
		searchTextinArchiveKey = archiveKey;
		// RA value search and the four text targets exclude each other. Setting one group clears
		// the other, while containingText is shared by both.
		searchInRAValue = false;
	}

	/**
	 * Searches RA values for the given text
	 * 
	 * @param text to search
	 */
	public void searchInRAValues(String text)
	{
		if (text.length() > 255)
		{
			throw new IllegalArgumentException("Pattern too long (255):" + text.length());
		}

		if (searchUseOfObjects)
		{
			throw new IllegalStateException("Text search is not allowed when searching for use of objects");
		}

		// Clears the script, docu, title and archive key targets so that only RA values are
		// searched for this text.
		containingText = text;
		searchInRAValue = true;
		searchTextinScript = false;
		searchTextinDocu = false;
		searchTextinTitle = false;
		searchTextinArchiveKey = false;
	}

	/**
	 * Searches variables for the given text in their keys and/or values
	 * 
	 * @param text to search
	 * @param searchKey whether to search in the variable keys
	 * @param searchValues whether to search in the variable values
	 * @param allValues whether to search in all values
	 * @param type data type of the variable values
	 */
	public void setSearchInVariable(String text, boolean searchKey, boolean searchValues, boolean allValues, VariableDataType type)
	{
		// Replaces the containingText shared with setTextSearch and searchInRAValues. The script,
		// docu, title, archive key and RA flags keep their values.
		containingText = text;
		dataType = type;
		varaKey = searchKey;
		varaValues = searchValues;
		varaAllValues = allValues;
	}

	/**
	 * The possible data types to search for
	 */
	public enum VariableDataType {
		/**
		 * The short code is what createRequest sends as VAR_TYPE. CHARACTER ("C") is the default
		 * from the constructor and is restored by disableTextSearch.
		 */
		CHARACTER("C"), TIMESTAMP("TS"), NUMBER("N"), DATE("D"), TIME("TI");

		private String value;

		VariableDataType(String value)
		{
			this.value = value;
		}

		String getStringValue()
		{
			return value;
		}
	}

	/**
	 * Remove any criteria to search for text
	 */
	public void disableTextSearch()
	{
		// "*" is the same value the constructor sets. searchDefCaleKey is left as it is.
		containingText = "*";
		searchTextinScript = false;
		searchTextinDocu = false;
		searchTextinTitle = false;
		searchTextinArchiveKey = false;
		searchInRAValue = false;

		// Resets the variable search to its defaults, matching the constructor.
		dataType = VariableDataType.CHARACTER;
		varaKey = false;
		varaValues = false;
		varaAllValues = false;
	}

	protected boolean isAllowedInClientZero()
	{
		return true;
	}

	/**
	 * Returns the number of results of the search. Use {@link #resultIterator()} to access the items.
	 * 
	 * @return number of items in the result
	 */
	public int size()
	{
		// Zero before any response, and still zero when the response carries no LIST_SEARCH.
		return result.size();
	}
}
