/*
 * One node of an organization tree that contains nodes of its own type. rootOrganizations holds
 * the child nodes and userOrganizations the users directly at this level, so walking the whole
 * tree means recursing into rootOrganizations. Either list may be null, so a leaf can have no list
 * rather than an empty one.
 */
package com.sylavex.hshttplibrary.json.addr;

import java.util.List;

/**
 * 组织结构中的组织节点
 */
public class RootOrganization {
	private String organizationId;
	private String name;
	/** 本级用户 */
	private List<UserOrganization> userOrganizations;
	/** 下级组织 */
	private List<RootOrganization> rootOrganizations;

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<UserOrganization> getUserOrganizations() {
		return userOrganizations;
	}

	public void setUserOrganizations(List<UserOrganization> userOrganizations) {
		this.userOrganizations = userOrganizations;
	}

	public List<RootOrganization> getRootOrganizations() {
		return rootOrganizations;
	}

	public void setRootOrganizations(List<RootOrganization> rootOrganizations) {
		this.rootOrganizations = rootOrganizations;
	}
}
