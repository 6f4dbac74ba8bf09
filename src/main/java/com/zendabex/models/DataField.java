/*
 * A named value with an optional type; the name is stored in text and returned by getName.
 */
package com.zendabex.models;

public class DataField {
	private String value;
	private String type;
	private String text;
	
	public DataField(String name, String value, String type) {
		this.text = name;
		this.value = value;
		this.type = type;
	}

	/**
	 * type stays null with this constructor.
	 */
	public DataField(String name, String value) {
		this.text = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return text;
	}

	public String getType() {
		return type;
	}
}
