package com.ps.dto;

/**
 * Holder for one email and two contact strings. Each stays null until its setter is called.
 */
public class DataDTO {
	String MyEmailId;
	String MyFirstContact;
	String MySecandContact;
	public String getMyEmailId() {
		return MyEmailId;
	}
	public void setMyEmailId(String myEmailId) {
		MyEmailId = myEmailId;
	}
	public String getMyFirstContact() {
		return MyFirstContact;
	}
	public void setMyFirstContact(String myFirstContact) {
		MyFirstContact = myFirstContact;
	}
	public String getMySecandContact() {
		return MySecandContact;
	}
	public void setMySecandContact(String mySecandContact) {
		MySecandContact = mySecandContact;
	}
	

}
