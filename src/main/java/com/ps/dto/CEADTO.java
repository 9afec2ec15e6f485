/*
 * Holds one record of string fields, read and written through plain getters and setters: id, user
 * id, name, registration number and period, award, D_Action, remark, agent name, license and
 * photo. No value is checked or converted, and each field stays null until its setter runs. The
 * fields have package access, so code in com.ps.dto can also read them directly.
 */
package com.ps.dto;

public class CEADTO {

	 String Id;
	 String UserId;
	 String  Name ;
	 String RegNo;
	 String RegPeriod;
	 String Award;
	 String D_Action ;
	 String Remark ;
	 String AgentName;
     public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}

	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getRegNo() {
		return RegNo;
	}
	public void setRegNo(String regNo) {
		RegNo = regNo;
	}
	public String getRegPeriod() {
		return RegPeriod;
	}
	public void setRegPeriod(String regPeriod) {
		RegPeriod = regPeriod;
	}
	public String getAward() {
		return Award;
	}
	public void setAward(String award) {
		Award = award;
	}
	public String getD_Action() {
		return D_Action;
	}
	public void setD_Action(String d_Action) {
		D_Action = d_Action;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getAgentName() {
		return AgentName;
	}
	public void setAgentName(String agentName) {
		AgentName = agentName;
	}
	public String getLicense() {
		return License;
	}
	public void setLicense(String license) {
		License = license;
	}
	public String getPhoto() {
		return Photo;
	}
	public void setPhoto(String photo) {
		Photo = photo;
	}
	/**
	 * License and Photo are declared after their accessors. Java allows this, because where a
	 * field sits in a class body does not affect which methods can use it.
	 */
	String License;
     String Photo;
}
