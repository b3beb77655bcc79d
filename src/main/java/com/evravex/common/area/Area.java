/*
 * Holds an area's name, integer id and first-word value, set one by one or read from a JSONObject.
 */
package com.evravex.common.area;

import org.json.JSONObject;

public final class Area
{
	private String name;
	private int id;
	private String firstWord;

	public final void setFirstWord(String _firstWord)
	{
		this.firstWord = _firstWord;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setName(final String _name)
	{
		this.name = _name;
	}

	public final int getId()
	{
		return this.id;
	}

	public final void setId(final int _id)
	{
		this.id = _id;
	}

	public Area()
	{

	}

	public Area(final JSONObject _json)
	{
		// Missing keys fall back to an empty string or 0 rather than throwing. The first word is
		// read from the key spelled frist_word, the same spelling toString prints.
		this.name = _json.optString("name", "");
		this.id = _json.optInt("id", 0);
		this.firstWord = _json.optString("frist_word", "");
	}

	@Override
	public final String toString()
	{
		return "CMYArea [name=" + this.name + ", id=" + this.id + ", frist_word=" + this.firstWord + "]";
	}
}
