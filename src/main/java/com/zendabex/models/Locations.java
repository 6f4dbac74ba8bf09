/*
 * Filters a fixed list of locations by category and by name into one results list. Every search
 * clears and refills that list, so a list returned earlier changes with later calls. A category
 * given to the constructor is applied at once, and search then narrows that category's matches
 * with the search condition. getNearestResult orders the current results by their distance
 * property.
 */
package com.zendabex.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Provides helper methods for filtering and searching locations 
 * based on a set of conditions.
 * 
 * 
 */
public class Locations {

	private List<Location> list;
	private List<Location> results;
	private Category category;
	private LocationSearchCondition condition = 
			new LocationSearchCondition();

	public Locations(List<Location> list, Category category) {
		this.list = list;
		this.results = new ArrayList<Location>();
		if (category != null && category.name.length() > 0) {
			this.searchBy(category);
		}
	}

	public List<Location> search(String filter) {
		results.clear();
		// searchBy returns the shared results list itself, so its contents are copied here before
		// results is cleared and refilled.
		List<Location> tempResults = new ArrayList<Location>();
		if (isCategoryValid()) {
			tempResults.addAll(searchBy(this.category));
		} else {
			tempResults.addAll(this.list);
		}
		results.clear();
		for (Location loc : tempResults) {
			if (condition.qualify(filter, loc)) {
				results.add(loc);
			}
		}
		return results;
	}
	
	public boolean isCategoryValid() {
		return  this.category != null 
				&& this.category.name != null
				&& this.category.name.length() > 0;
	}
	
	/**
	 * The category is stored even when it is null, and in that case results stays empty.
	 */
	public List<Location> searchBy(Category category) {
		this.results.clear();

		this.setCategory(category);
		if (category != null) {
			List<String> byCategories = category.flatten(null);
			for (Location loc : list) {
				for (String locCat : loc.getCategories()) {
					for (String cat : byCategories) {
						// Both names are lowercased and spaces become hyphens, so "Meeting Rooms"
						// matches "meeting-rooms".
						String cat1 = cat.toLowerCase().replace(" ", "-");
						String cat2 = locCat.toLowerCase().replace(" ", "-");
						if (cat1.equals(cat2)) {
							results.add(loc);
						}
					}
				}
			}
			return results;
		} else {
			return results;
		}
	}

	public List<Location> getList() {
		return list;
	}

	public List<Location> getResults() {
		return results;
	}
	
	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public Location getNearestResult() {
		if (results.size() > 0) {
			// Only the first result is checked for a distance; results is sorted in place by
			// ascending distance and keeps that order afterwards.
			if (results.get(0).getProperty("distance") != null) {
				Collections.sort(results, new DistanceComparator());
				if (results.size() > 0) {
					return results.get(0);
				}
			}
		}
		return null;
	}

	public void setSearchCondition(LocationSearchCondition condition) {
		this.condition = condition;
		
	}

	public class DistanceComparator implements Comparator<Location> {
		@Override
		public int compare(Location o1, Location o2) {
			return Double.compare(Double.parseDouble(o1.getProperty("distance")
					.toString()), 
					Double.parseDouble(o2.getProperty("distance")
							.toString()));
		}
	}

}
