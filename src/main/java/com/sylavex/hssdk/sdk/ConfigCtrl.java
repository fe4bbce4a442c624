/*
 * Holds the department-mode flag and the address-book selection: the selected users and the
 * selected organization ids. One instance is created on registration and handed to HeySdk.
 * Selecting an organization also selects the users already loaded under it, and each user's own
 * select flag is kept in step with the list.
 */
package com.sylavex.hssdk.sdk;

import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hshttplibrary.tool.GBLog;

import java.util.ArrayList;
import java.util.List;

import app.meeting.info.AddressDataManager;

/**
 * Describe: 配置控制器：产品配置、通讯录组织结构和已选人员
 */
public class ConfigCtrl {
    private static ConfigCtrl instance;
    /** 按部门显示通讯录（不显示电话） */
    private boolean departmentMode;
    private final List<UserOrganization> selectedUsers = new ArrayList<>();
    private final List<String> selectedOrganizations = new ArrayList<>();

    /**
     * Reuses an existing instance, so selections survive repeated registration until
     * unregisterInstance drops the static reference.
     */
    protected static void registerInstance() {
        GBLog.i("ConfigCtrl", "ConfigCtrl registerInstance");
        if (instance == null) {
            instance = new ConfigCtrl();
        }
        HeySdk.setConfigCtrl(instance);
    }

    protected static void unregisterInstance() {
        GBLog.i("ConfigCtrl", "ConfigCtrl unregisterInstance");
        instance = null;
    }

    /** 定制产品使用部门模式的通讯录 */
    public void applyProductConfig() {
        GBLog.i("ConfigCtrl", "applyProductConfig");
        departmentMode = true;
    }

    public boolean isDepartmentMode() {
        return departmentMode;
    }

    public void loadOrganization(String organizationId) {
        AddressDataManager.getInstance().loadOrganization(organizationId);
    }

    public RootOrganization getRootOrganization() {
        return AddressDataManager.getInstance().getRoot();
    }

    public boolean isSelected(RootOrganization organization) {
        return organization != null && selectedOrganizations.contains(organization.getOrganizationId());
    }

    /**
     * 选中或取消一个组织，同时选中或取消其中已读取的用户
     */
    public void setSelected(RootOrganization organization, boolean selected) {
        if (organization == null) {
            return;
        }
        // Removing first and then adding keeps at most one copy of each id, whether or not the
        // organization was selected before.
        selectedOrganizations.remove(organization.getOrganizationId());
        if (selected) {
            selectedOrganizations.add(organization.getOrganizationId());
        }
        // Only the organization's direct users are touched; nested organizations keep their own
        // selection state.
        if (organization.getUserOrganizations() != null) {
            for (UserOrganization user : organization.getUserOrganizations()) {
                if (selected) {
                    addSelectedUser(user);
                } else {
                    removeSelectedUser(user);
                }
            }
        }
    }

    public void addSelectedUser(UserOrganization user) {
        // Removing by name first keeps one entry per user name and moves a reselected user to the
        // end of the list.
        removeSelectedUser(user);
        user.setSelect(true);
        selectedUsers.add(user);
    }

    public void removeSelectedUser(UserOrganization user) {
        user.setSelect(false);
        // Iterates backwards so removing an element does not shift the indices still to be
        // checked.
        for (int i = selectedUsers.size() - 1; i >= 0; i--) {
            if (selectedUsers.get(i).getUserName() != null && selectedUsers.get(i).getUserName().equals(user.getUserName())) {
                selectedUsers.remove(i);
            }
        }
    }

    public void clearSelection() {
        for (UserOrganization user : selectedUsers) {
            user.setSelect(false);
        }
        selectedUsers.clear();
        selectedOrganizations.clear();
    }

    public List<UserOrganization> getSelectedUserList() {
        // Returns the live list itself, so a caller's changes alter the selection;
        // getSelectedUserArray gives a snapshot instead.
        return selectedUsers;
    }

    public UserOrganization[] getSelectedUserArray() {
        return selectedUsers.toArray(new UserOrganization[0]);
    }
}
