/*
 * A pickable person row that can cross screens inside an Intent. writeToParcel and CREATOR must
 * write and read the same fields in the same order. Only nine values travel: the seven strings and
 * the online and selected flags. The member counts and the on-duty, common-user and other flags
 * are not written, so a node read back has them at their defaults.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.R;

/**
 * A person who can be picked. Picked people travel between the notice screens as Parcelables
 * (extra "selectedUser").
 */
public class FNameNode extends MBaseNode implements Parcelable {

    public FNameNode(String name) {
        super(name);
    }

    /**
     * Tells the tree which row layout to inflate for a person who can be picked.
     */
    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
    }

    /**
     * The field order here is the contract with createFromParcel; adding, removing or reordering
     * one field means changing both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getId());
        dest.writeString(getCourtId());
        dest.writeString(getCourtGrade());
        dest.writeString(getAbbreviate());
        dest.writeString(getLoginName());
        dest.writeString(getCourtCodeNew());
        // Booleans are written as ints, 1 for true and 0 for false, and read back by comparing
        // with 1.
        dest.writeInt(isOnline() ? 1 : 0);
        dest.writeInt(isSelected() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FNameNode> CREATOR = new Creator<FNameNode>() {
        @Override
        public FNameNode createFromParcel(Parcel in) {
            // The name is read first because it is final in MBaseNode and can only be passed to
            // the constructor; the rest go through setters.
            FNameNode node = new FNameNode(in.readString());
            node.setId(in.readString());
            node.setCourtId(in.readString());
            node.setCourtGrade(in.readString());
            node.setAbbreviate(in.readString());
            node.setLoginName(in.readString());
            node.setCourtCodeNew(in.readString());
            node.setOnline(in.readInt() == 1);
            node.setSelected(in.readInt() == 1);
            return node;
        }

        @Override
        public FNameNode[] newArray(int size) {
            return new FNameNode[size];
        }
    };
}
