package com.zendabex.models;

/**
 * The opening hours of one day of the week (0 = monday .. 6 = sunday), e.g. "09:00" to "17:00".
 */
public class OpeningHours {
	private int dayOfWeek;
	private String opens;
	private String close;

	public int getDayOfWeek() {
		return dayOfWeek;
	}

	public String getOpens() {
		return opens;
	}

	public String getClose() {
		return close;
	}
}
