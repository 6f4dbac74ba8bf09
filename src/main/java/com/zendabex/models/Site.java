package com.zendabex.models;

/**
 * A site (a customer's solution) by its name, e.g. the name app data is asked for.
 */
public class Site {
	private String name;

	public Site(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
