/*
 * Holds the application's loaded settings: site, tokens, tile service and tile database lists, the
 * location display ruleset and an app mode. They are only read through getters.
 */
package com.zendabex.models;

import java.util.List;

public class AppData {
	/**
	 * These mode values are public static but not final.
	 */
	public static int INDOOR_MODE = 0;
	public static int OUTDOOR_MODE = 1;
	public static int INDOOR_AND_OUTDOOR_MODE = 2;
	
	private Site site;
	private List<Token> tokens;
	private List<String> tileServices;
	private List<String> tileDatabases;
	private LocationDisplayRuleset displayRuleset;
	private int appMode;
	

	public List<String> getTileServices() {
		return tileServices;
	}

	public List<String> getTileDatabases() {
		return tileDatabases;
	}

	public LocationDisplayRuleset getDisplayRuleset() {
		return displayRuleset;
	}

	public Site getSite() {
		return site;
	}
	
	/**
	 * Throws NullPointerException when site is unset.
	 */
	public String getSiteName() {
		return site.getName();
	}
	
	public int getAppMode() {
		return appMode;
	}

	public List<Token> getTokens() {
		return tokens;
	}
}
