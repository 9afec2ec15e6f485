/*
 * Holds one listing image as three strings set one by one; only the path can be read back, while
 * both ids are write-only here.
 */
package com.ps.dto;

/**
 * One image of a listing: its id, the listing's id and the path under the image folder.
 */
public class ImageDTO {

	String Id;
	String List_id;
	String Image_path;
	public void setId(String id) {
		Id = id;
	}
	public void setList_id(String list_id) {
		List_id = list_id;
	}
	public String getImage_path() {
		return Image_path;
	}
	public void setImage_path(String image_path) {
		Image_path = image_path;
	}
}
