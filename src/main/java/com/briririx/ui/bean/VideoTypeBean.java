/*
 * Serializable holder for one channel's name and path, mapped from the JSON keys E_Name and
 * E_Path.
 */
package com.briririx.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 频道
 */
public class VideoTypeBean implements Serializable {
	@SerializedName("E_Name")
	private String eName;
	@SerializedName("E_Path")
	private String ePath;

	public String geteName() {
		return eName;
	}

	public String getePath() {
		return ePath;
	}
}
