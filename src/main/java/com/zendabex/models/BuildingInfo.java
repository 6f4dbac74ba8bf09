/*
 * Holds a building's display name and its alternative names.
 */
package com.zendabex.models;

public class BuildingInfo {
	private String name;
	private String[] aliases;

	public String getName() {
		return name;
	}

	public String[] getAliases() {
		return aliases;
	}
}
