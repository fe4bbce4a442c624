/*
 * An organization in the directory, linked to its parent by parentId rather than by nesting.
 * Building a tree therefore means matching each parentId against the id of another entry.
 */
package com.sylavex.hshttplibrary.json.addr;

/**
 * 通讯录中的组织
 */
public class AddrOrg {
	private String id;
	private String name;
	/** 上级组织，根组织为空 */
	private String parentId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
