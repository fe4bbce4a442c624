/*
 * Base of every row type in the address book tree. Each subclass adds only the layout id that
 * XLayoutItem asks for; all data lives here. The name is fixed at construction, and every other
 * field is filled through a setter after the node is made. A screen can mark a person as selected,
 * on duty, a common contact or picked elsewhere. A group row holds its member counts as strings
 * ready for display.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;

/**
 * Fields shared by the nodes of the organisation tree: a court or department (with its member
 * counts) or a person (online, on duty, picked). abbreviate holds the level type of the row.
 */
public abstract class MBaseNode implements XLayoutItem {
    /**
     * Final because every subclass passes it to the constructor; there is no setter, so a renamed
     * node has to be a new node.
     */
    private final String name;
    /**
     * A person's id, and the value that FNameNode carries across screens to name the picked
     * person.
     */
    private String id;
    private String courtId;
    /**
     * Kept as text, as the replies send grade, and carried in the parcel with the court id.
     */
    private String courtGrade;
    private String abbreviate;
    /**
     * Held as a String, not a number, so it is shown as it comes; null when never set.
     */
    private String count;
    /**
     * Also a String; set with count so a group row can show online members against all members.
     */
    private String onlineCount;
    private String loginName;
    private String courtCodeNew;
    private boolean online;
    private boolean onDuty;
    private boolean commonUser;
    private boolean other;
    private boolean otherHaveselect;
    /**
     * The tick state of the row; only FNameNode writes it into a parcel, so it survives the trip
     * between screens.
     */
    private boolean selected;

    /**
     * Protected: only subclasses, each with its own layout, create nodes.
     */
    protected MBaseNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public String getCourtGrade() {
        return courtGrade;
    }

    public void setCourtGrade(String courtGrade) {
        this.courtGrade = courtGrade;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    /** Number of members. */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCourtCodeNew() {
        return courtCodeNew;
    }

    public void setCourtCodeNew(String courtCodeNew) {
        this.courtCodeNew = courtCodeNew;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
    }

    /** Already one of the user's common contacts. */
    public boolean isCommonUser() {
        return commonUser;
    }

    public void setCommonUser(boolean commonUser) {
        this.commonUser = commonUser;
    }

    /** Picked on another screen (the caller's list); such rows can not be changed here. */
    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    /**
     * Stored and read back here only; what it means is up to the screen that sets it, next to the
     * other flag.
     */
    public boolean isOtherHaveselect() {
        return otherHaveselect;
    }

    public void setOtherHaveselect(boolean otherHaveselect) {
        this.otherHaveselect = otherHaveselect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
