package com.sylavex.lawwisdom.mvp.caseMain.processUser;

import java.io.Serializable;

/**
 * A user who can be made assistant executor (辅助执行人) of a case.
 */
public class ProcessUserBean implements Serializable {
    private String id;
    private String name;
    /** ticked in the list */
    private boolean isSelected;
    /** an assistant invited from another court */
    private boolean isInvite;

    public ProcessUserBean(String name, String id, boolean isSelected, boolean isInvite) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
        this.isInvite = isInvite;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isInvite() {
        return isInvite;
    }
}
