/*
 * Carries one listing's fields as strings, set one by one and read back by the detail screen,
 * which prints each field behind its own label. Id and User_id have setters only.
 */
package com.ps.dto;

/**
 * The fields of one listing.
 */
public class NewLuanchesMainDTO {

	/**
	 * Every field is a String, numbers included, so values reach the screen as received, with no
	 * parsing or range checks.
	 */
	String Id;
	String User_id;
	String R_type;
	String Title;
	String Property;
	String District;
	String Address;
	/**
	 * Bed, Bath, Living and Utility are counts kept as text; for example, 3 is shown as "Bedrooms:
	 * 3".
	 */
	String Bed;
	String Bath;
	String Living;
	String Utility;
	String Constructed;
	String Tenure;
	/**
	 * The detail screen prints Size followed by " sqft", so a null here shows as "Size: null
	 * sqft".
	 */
	String Size;
	String Price;
	/**
	 * Description is printed bare, with no label.
	 */
	String Description;
	/**
	 * Dates is printed after "Listed: " exactly as received.
	 */
	String Dates;
	String Img_title;
	public void setId(String id) {
		Id = id;
	}
	public void setUser_id(String user_id) {
		User_id = user_id;
	}
	public String getR_type() {
		return R_type;
	}
	public void setR_type(String r_type) {
		R_type = r_type;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getProperty() {
		return Property;
	}
	public void setProperty(String property) {
		Property = property;
	}
	public String getDistrict() {
		return District;
	}
	public void setDistrict(String district) {
		District = district;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getBed() {
		return Bed;
	}
	public void setBed(String bed) {
		Bed = bed;
	}
	public String getBath() {
		return Bath;
	}
	public void setBath(String bath) {
		Bath = bath;
	}
	public String getLiving() {
		return Living;
	}
	public void setLiving(String living) {
		Living = living;
	}
	public String getUtility() {
		return Utility;
	}
	public void setUtility(String utility) {
		Utility = utility;
	}
	public String getConstructed() {
		return Constructed;
	}
	public void setConstructed(String constructed) {
		Constructed = constructed;
	}
	public String getTenure() {
		return Tenure;
	}
	public void setTenure(String tenure) {
		Tenure = tenure;
	}
	public String getSize() {
		return Size;
	}
	public void setSize(String size) {
		Size = size;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getDates() {
		return Dates;
	}
	public void setDates(String dates) {
		Dates = dates;
	}
	public String getImg_title() {
		return Img_title;
	}
	public void setImg_title(String img_title) {
		Img_title = img_title;
	}
}
