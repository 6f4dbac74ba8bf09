/*
 * Parses a free-text location search by pulling building and floor numbers out of the text, so the
 * rest can be matched as plain words. setQuery lowercases the input, then findBuilding and
 * findFloor each match a regex built by getPattern, store the digits of the match in building or
 * floor, and remove the match from the text. Both patterns are static, so each constructor call or
 * setTokens call resets them for every instance.
 */
package com.zendabex.data;

import com.zendabex.models.MapExtend;
import com.zendabex.models.Point;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationQuery
{
	public List<String> types;
	public List<String> categories;

	public MapExtend mapExtend;
	public Point near;
	public int radius = Integer.MIN_VALUE;
	public int floor = Integer.MIN_VALUE;
	private String query;
	public String venue = "all";
	public String building = "all";

	public static final class OrderBy
	{
		public static final String NAME = "name";
		public static final String TYPE = "type";
		public static final String VENUE = "venue";
		public static final String FLOOR = "floor";
		public static final String ROOMID = "roomid";
		public static final String BUILDING = "building";
	}

	public static final class SortOrder
	{
		public static final String ASC = "asc";
		public static final String DESC = "desc";
	}

	public String orderBy = OrderBy.NAME;
	public String sortOrder = SortOrder.ASC;
	public String clientId;

	private static String buildingPattern = null;
	private static String floorPattern = null;
	private String[] buildingTokens = { "bygn", "build" };
	private String[] floorTokens = { "etage", "level", "floor" };

	public int max = Integer.MIN_VALUE;

	public LocationQuery()
	{
		radius = Integer.MIN_VALUE;
		floor = Integer.MIN_VALUE;

		buildingPattern = getPattern(buildingTokens);
		floorPattern = getPattern(floorTokens);
	}

	public void setTokens(String[] buildingTokens, String[] floorTokens)
	{
		this.buildingTokens = buildingTokens.clone();
		this.floorTokens = floorTokens.clone();
		buildingPattern = getPattern(buildingTokens);
		floorPattern = getPattern(floorTokens);
	}

	public String getQuery()
	{
		return query;
	}

	public void setQuery(String inputQuery)
	{
		// Lowercasing with Locale.US keeps matching against the lowercase tokens independent of
		// the device language.
		query = inputQuery.trim().toLowerCase(Locale.US);
		findBuilding();
		findFloor();
		// Example: "Bygn-12, Etage 3 cafe" leaves building "12", floor 3 and query "cafe". Commas
		// become spaces, then one pass merges double spaces, and trimming removes what remains at
		// the ends.
		query = query.replace(",", " ").replace("  ", " ").trim();

	}

	private void findBuilding()
	{
		Pattern p = Pattern.compile(buildingPattern);
		Matcher m = p.matcher(query);
		if (m.find())
		{
			// A match that covers the whole query is left alone, so a query of just "floor 3"
			// stays a text search and floor keeps its default.
			if (m.group().length() < query.length())
			{
				// Digits alone are kept, so "bygn-12" and "bygn.12" give "12".
				building = m.toMatchResult().group()
						.replaceAll("[^\\d]", "");
				// String.replace removes every occurrence of the matched text, not only the first
				// one.
				query = query.replace(m.toMatchResult().group(), "");
			}
		}
	}

	private void findFloor()
	{
		Pattern p = Pattern.compile(floorPattern);
		Matcher m = p.matcher(query);
		if (m.find())
		{
			if (m.group().length() < query.length())
			{
				// The trailing \d+ in the pattern ensures that at least one digit reaches
				// parseInt.
				floor = Integer.parseInt(m.toMatchResult().group()
						.replaceAll("[^\\d]", ""));
				query = query.replace(m.toMatchResult().group(), "");
			}
		}
	}

	private String getPattern(String[] tokenList)
	{
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < tokenList.length; i++)
		{
			builder.append(tokenList[i]);
			if (i < tokenList.length - 1)
			{
				builder.append('|');
			}
		}
		// With the default floor tokens this gives (etage|level|floor)\w*(\.| |-)*\d+, which
		// matches "floor 3", "etage.3" or "level-3". The \w* also lets longer words such as
		// "floors" match, and the tokens are inserted as regex text without escaping.
		return "(" + builder.toString() + ")\\w*(\\.| |-)*\\d+";
	}
}
