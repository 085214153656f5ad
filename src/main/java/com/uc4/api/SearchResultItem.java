package com.uc4.api;

import org.w3c.dom.Element;

/**
 * One object found by a search.
 */
public class SearchResultItem
{
	private String name;
	private String type;
	private String folder;

	/**
	 * Create a result item from one element of the server's search list.
	 * 
	 * @param item element with the attributes name, type and folder
	 */
	public SearchResultItem(Element item)
	{
		name = item.getAttribute("name");
		type = item.getAttribute("type");
		folder = item.getAttribute("folder");
	}

	/**
	 * Returns the name of the object.
	 * 
	 * @return the object name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the type of the object.
	 * 
	 * @return the object type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Returns the folder of the object.
	 * 
	 * @return the folder path
	 */
	public String getFolder()
	{
		return folder;
	}
}
