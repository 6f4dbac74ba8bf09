package com.zendabex.models;

import java.util.regex.Pattern;

public class LocationSearchCondition {
	
	/**
	 * A null filter is matched as the text "null".
	 */
	public boolean qualify(String filter, Location loc) {
		// The filter is matched literally, case-insensitive, anywhere in the name
		return loc.getName().matches("(?i:.*" + Pattern.quote(String.valueOf(filter)) + ".*)");
	}
	
}
