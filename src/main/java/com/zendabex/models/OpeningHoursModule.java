package com.zendabex.models;

import java.util.ArrayList;

/**
 * Represents the opening hours of a location. 
 * 
 * Opening hours are represented as objects implementing the OpeningHours interface
 */

public class OpeningHoursModule extends ArrayList<OpeningHours> {
	/**
	 * ArrayList is Serializable, so this fixes the stream version.
	 */
	private static final long serialVersionUID = 1L;

	public OpeningHoursModule() {
        super();
    }
}
