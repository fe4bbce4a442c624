/*
 * Holds a library's name and version through setters; no getters are declared here.
 */
package com.library.android.widget.outlet;

/**
 * 库信息：名称与版本
 */
public class LibInfo {

	private String libName;
	private String libVersion;

	public void setLibName(String libName) {
		this.libName = libName;
	}

	public void setLibVersion(String libVersion) {
		this.libVersion = libVersion;
	}
}
