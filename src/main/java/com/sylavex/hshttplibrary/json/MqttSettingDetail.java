/*
 * Connection parameters for an MQTT client: broker address and port in one string, client id, user
 * name, password and a topic prefix.
 */
package com.sylavex.hshttplibrary.json;

/**
 * MQTT连接参数
 */
public class MqttSettingDetail {
	/** 地址:端口 */
	private String ip;
	private String clientid;
	private String username;
	private String password;
	/** 话题前缀 */
	private String topic;

	/**
	 * Host and port come back as one string, so a caller splits on the colon itself.
	 */
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getClientid() {
		return clientid;
	}

	public void setClientid(String clientid) {
		this.clientid = clientid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
}
