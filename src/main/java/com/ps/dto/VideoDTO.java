/*
 * Holds one gallery video as strings set field by field; only the video URL can be read back, and
 * the other four fields have setters alone.
 */
package com.ps.dto;

/**
 * One video of the gallery.
 */
public class VideoDTO {

	String Id;
	String User_id;
	String Video_url;
	String Video_title;
	String Type;
	public void setId(String id) {
		Id = id;
	}
	public void setUser_id(String user_id) {
		User_id = user_id;
	}
	public String getVideo_url() {
		return Video_url;
	}
	public void setVideo_url(String video_url) {
		Video_url = video_url;
	}
	public void setVideo_title(String video_title) {
		Video_title = video_title;
	}
	public void setType(String type) {
		Type = type;
	}
}
