package com.uc4.api;

/**
 * A point in time, written YYYY-MM-DD HH:MM:SS.
 */
public class DateTime
{
	private String date;
	private String time;

	/**
	 * Create a point in time from its text. The empty text gives an empty date and time, and a
	 * date alone gives an empty time.
	 * 
	 * @param dateTime the text YYYY-MM-DD HH:MM:SS
	 */
	public DateTime(String dateTime)
	{
		int space = dateTime.indexOf(' ');
		if (space < 0)
		{
			date = dateTime;
			time = "";
		}
		else
		{
			date = dateTime.substring(0, space);
			time = dateTime.substring(space + 1);
		}
	}

	/**
	 * Returns the date part.
	 * 
	 * @return the date YYYY-MM-DD
	 */
	public String getDate()
	{
		return date;
	}

	/**
	 * Returns the time part.
	 * 
	 * @return the time HH:MM:SS
	 */
	public String getTime()
	{
		return time;
	}
}
