/*
 * Holds one quick-call contact's name and phone number, as ContactStore saves them and the contact
 * grid shows them.
 */
package com.raltavio.keyguard.cover.rectangular.activities.entity;

public class ContactEntity {
	private String name;
	private String phonenumber;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}
}
