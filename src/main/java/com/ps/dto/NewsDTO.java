/*
 * Holds one news feed item as strings. The detail screen reads the title, date, description and
 * image path, and passes the path to the loader with no base address added. Link has a setter
 * only.
 */
package com.ps.dto;

/**
 * One item of the news feed. The image path is a full URL.
 */
public class NewsDTO {

	String Title;
	String PubDate;
	String Description;
	String Link;
	String ImagePath;
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getPubDate() {
		return PubDate;
	}
	public void setPubDate(String pubDate) {
		PubDate = pubDate;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setLink(String link) {
		Link = link;
	}
	public String getImagePath() {
		return ImagePath;
	}
	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}
}
