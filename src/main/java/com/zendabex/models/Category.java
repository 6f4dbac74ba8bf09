/*
 * Models a category tree in which each node's id is its name's hashCode, so equal names give equal
 * ids. search walks the tree depth first, and flatten lists the names in preorder.
 */
package com.zendabex.models;

import java.util.ArrayList;
import java.util.List;

public class Category {
	public List<Category> subCategories;
	public String name;
	public int id;
	
	public Category(String name){
		this.name = name;
		this.id = this.name.hashCode();
		subCategories = new ArrayList<Category>();
	}
	
	/**
	 * The given list is kept by reference, so addSubCategory adds to the caller's list.
	 */
	public Category(String name, List<Category> subCategories){
		this.name = name;
		this.id = this.name.hashCode();
		this.subCategories = subCategories;
	}
	
	public Category(String name, String [] subCategories){
		this(name);
		
		for (String c: subCategories) {
			this.subCategories.add(new Category(c));
		}
	}
	
	/**
	 * Returns this node on an id match, otherwise the first match found depth first among the
	 * subcategories, or null.
	 */
	public Category search(int id) {
		Category found = this;
		if(this.id != id) {
			found = null;
			for (Category c : subCategories) {
				found = c.search(id);
				if(found != null){
					break;
				}
			}
		}
		
		return found;
	}
	
	public void addSubCategory(Category c) {
		this.subCategories.add(c);
	}
	
	/**
	 * A null argument starts a new list; A with children B (holding C) and D gives [A, B, C, D].
	 */
	public List<String> flatten(List<String> flattened) {
		if (flattened == null) {
			flattened = new ArrayList<String>();
		}
		flattened.add(this.name);
		for (Category c : subCategories) {
			flattened = c.flatten(flattened);
		}	
		return flattened;
	}
}
