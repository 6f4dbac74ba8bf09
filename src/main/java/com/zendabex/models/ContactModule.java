/*
 * Wraps four contact DataFields and returns each one's value as a string, or null when that field
 * is absent.
 */
package com.zendabex.models;

public class ContactModule {
	private DataField website;
	private DataField phone;
	private DataField email;
	private DataField faxNumber;

	public String getEmail() {
		return email != null ? email.getValue() : null;
	}

	public String getTelephone() {
		return phone != null ? phone.getValue() : null;
	}

	public String getWebsite() {
		return website != null ? website.getValue() : null;
	}

	public String getFaxNumber() {
		return faxNumber != null ? faxNumber.getValue() : null;
	}
}
