package com.zendabex.util.uri;

import java.util.Map;

/**
 * This class handles URI templates. It replaces every {key} placeholder
 * in the template with the value given for that key.
 *
 */
public class URITemplate {

	/**
	 *  All templates enclose their expressions in curly brackets.
	 */
	private String template;
	
	/**
	 * Constructor for the class
	 * @param url - template expression for URI.
	 */
	public URITemplate(String url) {
		this.template = url;
	}
	
	/**
	 * Create a URI from this expression.
	 * @param withParams - map of key value pairs.
	 * @return this expression in String
	 */
	public String generate(Map<String, String> withParams) {

		String parts = this.template;
		for (String key:withParams.keySet()) {
			String value = withParams.get(key);
			// Keys are replaced one at a time in map iteration order, and values are inserted as
			// given. Placeholders with no matching key stay in the result as written.
			parts = parts.replace("{" +key+ "}", value);
		}		
		return parts;
	}
}
