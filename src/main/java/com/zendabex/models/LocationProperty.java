package com.zendabex.models;

/**
 * Represents a custom piece of data associated to a location object ex. {
 * 'contentType', 'Contact' }, { 'content' , '{...}' }
 * 
 * 
 */
public class LocationProperty {

	/**
	 * contentType holds the property key and content holds its value as stored.
	 */
	public String contentType;
	public Object content;

}
