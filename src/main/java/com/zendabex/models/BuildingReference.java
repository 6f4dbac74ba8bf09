/*
 * Refers to a building only by its id, held in a public field.
 */
package com.zendabex.models;

public class BuildingReference{
	public String id;
}
