/*
 * Bean for a page to open, with its URL, optional back and settings press handlers and a title
 * text.
 */
package com.library.android.ui.browser.model;

public class WebHtml {

	/**
	 * Defaults to an empty string rather than null, though setUrl can still store null.
	 */
	private String url="";
	private Object backPress;
	private Object settingPress;
	private WebText titleWebText;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Only presence is checked; the type of the stored object is never inspected.
	 */
	public boolean hasBackPress(){
		return backPress!=null;
	}
	public boolean hasSettingPress(){
		return settingPress!=null;
	}
	public Object getBackPress() {
		return backPress;
	}
	public void setBackPress(Object backPress) {
		this.backPress = backPress;
	}
	public Object getSettingPress() {
		return settingPress;
	}
	public void setSettingPress(Object settingPress) {
		this.settingPress = settingPress;
	}
	public WebText getTitleWebText() {
		return titleWebText;
	}
	public void setTitleWebText(WebText titleWebText) {
		this.titleWebText = titleWebText;
	}
	
}
