package com.zendabex.models;

/**
 * Represents an API access token consisting of a key and a secret.
 */
public class Token {
	
	/**
	 * There are no setters or constructor arguments; the class offers read access only.
	 */
	private String secret; 
	private String key;
	
	public String getSecret() {
		return this.secret;
	}
	
	public String getKey() {
		return this.key;
	}
	
}
