package com.ps.dto;

/**
 * One useful contact: its email, name and phone number. Each stays null until its setter is
 * called.
 */
public class DataDTO {
	String MyEmailId;
	String Name;
	String PhoneNo;
	public String getMyEmailId() {
		return MyEmailId;
	}
	public void setMyEmailId(String myEmailId) {
		MyEmailId = myEmailId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getPhoneNo() {
		return PhoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	

}
