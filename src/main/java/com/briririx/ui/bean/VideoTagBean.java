/*
 * Holds one tag name, read from the JSON key E_Name.
 */
package com.briririx.ui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 热门标签
 */
public class VideoTagBean {
	@SerializedName("E_Name")
	private String eName;

	public String geteName() {
		return eName;
	}
}
