/*
 * Holds the values of a text-message template: name, number, subject, time and parme. All are
 * plain strings that stay null until set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 短信模板参数
 */
public class TemplateParam {
	private String name;
	private String number;
	private String subject;
	private String time;
	/** 入会链接参数 */
	private String parme;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getParme() {
		return parme;
	}

	public void setParme(String parme) {
		this.parme = parme;
	}
}
