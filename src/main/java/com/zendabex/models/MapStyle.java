package com.zendabex.models;

/**
 * A tile style of a venue; its folder is the {style} part of the venue's tiles URL.
 */
public class MapStyle {
	private String folder;

	public String getFolder() {
		return folder;
	}
}
