/*
 * A queued command: a name from Cmd plus an untyped argument array, both set after construction
 * and null until set.
 */
package com.sylavex.hssdk.bean;

/**
 * 成员管理线程排队执行的命令，name 取 Cmd 中的常量
 */
public class Command {
	private String name;
	private Object[] args;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object[] getArgs() {
		return args;
	}

	public void setArgs(Object[] args) {
		this.args = args;
	}
}
