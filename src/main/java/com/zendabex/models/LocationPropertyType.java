/*
 * String keys for entries in a location's property map; ObjectMapSerializer reads the CONTACT and
 * OPENING_HOURS keys to choose module types.
 */
package com.zendabex.models;

/**
 * Represents the basic types of content properties possibly associated to 
 * a location object
 * 
 */
public class LocationPropertyType {

	public static final String OPENING_HOURS = "openingHours";
	public static final String CONTACT = "contact";
	public static final String IMAGE = "image";
	public static final String VIDEO = "video";
	/**
	 * The constant is named URL but its key is "website".
	 */
	public static final String URL = "website";
	public static final String PHONE = "phone";
	public static final String EMAIL = "email";
	public static final String DESCRIPTION = "description";
	public static final String EVENT_START = "eventStart";
	public static final String EVENT_END = "eventEnd";
	public static final String DISTANCE = "distance";
	public static final String BOOKING_INFO = "booking";
	
}
