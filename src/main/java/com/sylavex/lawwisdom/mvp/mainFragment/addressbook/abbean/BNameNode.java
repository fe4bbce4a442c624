package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.R;

/**
 * A person of the address book tree: user id, login name, online state, and whether it is ticked or may
 * be ticked at all (someone the caller picked before may not).
 */
public class BNameNode extends BBaseNode {
    private String id;
    private String loginName;
    private boolean online;
    private boolean selected;
    private boolean canSelected = true;

    public BNameNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }
}
