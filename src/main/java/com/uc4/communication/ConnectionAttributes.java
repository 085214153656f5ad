package com.uc4.communication;

/**
 * What a connection knows of its session: the system it is connected to, the client and the
 * language of the session.
 */
public class ConnectionAttributes
{
	private String systemName;
	private String client;
	private String language;

	/**
	 * Create the attributes of a connection
	 * 
	 * @param systemName name of the system
	 * @param client number of the client
	 * @param language language of the session
	 */
	public ConnectionAttributes(String systemName, String client, String language)
	{
		this.systemName = systemName;
		this.client = client;
		this.language = language;
	}

	/**
	 * Returns the name of the system.
	 * 
	 * @return the system name
	 */
	public String getSystemName()
	{
		return systemName;
	}

	/**
	 * Returns the client of the session.
	 * 
	 * @return the client number
	 */
	public String getClient()
	{
		return client;
	}

	/**
	 * Returns the language of the session.
	 * 
	 * @return the language
	 */
	public String getLanguage()
	{
		return language;
	}
}
