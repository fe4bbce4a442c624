/*
 * Carries one command item between screens as a Parcelable. Most fields are public and set
 * directly; getters exist only for the fields from id to handleMessage. Every field, with or
 * without a getter, is written by writeToParcel and read back by the Parcel constructor in one
 * fixed order, source first and IsTwoCasual last. CREATOR rebuilds single items and arrays from a
 * Parcel. isMsg is the only field stored as a byte, because Parcel here is given it through
 * writeByte.
 */
package com.sylavex.lawwisdom.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A command item: an incident report, an invitation to a command line or a meeting pushed to the user (source 1 invitation, 14/141/144 meetings).
 */
public class CommandItemBean implements Parcelable {

    public int source;
    public String sourceName;
    public String content;
    public String sendTime;
    public String pkEmergency;
    public String pkInvitenote;
    public String pkjudge;
    public String vjudgename;
    public String vcaseno;
    public String ajbs;
    public String cbr;
    public String vexecutepsn;
    public String veventdesc;
    public String vposition;
    public String lat;
    public String lng;
    /**
     * nstate, commandMeetingType and source are the int fields; each parcels as 0 when unset.
     */
    public int nstate;
    public String mettingId;
    public String mettingPassword;
    public String type;
    /**
     * isMsg travels as one byte, 1 for true and 0 for false.
     */
    public boolean isMsg;
    public String id;
    public String latn;
    public String address;
    public String commandCourtinfoId;
    public String commandCourtuserId;
    public String childcouruserId;
    public String commandMeetingName;
    public int commandMeetingType;
    public String commandPx;
    public String commandAddress;
    public String handleMessage;
    /**
     * Capitalised unlike the other fields, it has no getter and is the last value in the parcel;
     * any new field must be added at the same position in both writeToParcel and the Parcel
     * constructor.
     */
    public String IsTwoCasual;

    /**
     * These getters cover only id to handleMessage; the fields above id are read directly.
     */
    public String getId() {
        return id;
    }

    public String getLatn() {
        return latn;
    }

    public String getAddress() {
        return address;
    }

    public String getCommandCourtinfoId() {
        return commandCourtinfoId;
    }

    public String getCommandCourtuserId() {
        return commandCourtuserId;
    }

    public String getChildcouruserId() {
        return childcouruserId;
    }

    public String getCommandMeetingName() {
        return commandMeetingName;
    }

    public int getCommandMeetingType() {
        return commandMeetingType;
    }

    public String getCommandPx() {
        return commandPx;
    }

    public String getCommandAddress() {
        return commandAddress;
    }

    public String getHandleMessage() {
        return handleMessage;
    }

    /**
     * Leaves every string null, every int 0 and isMsg false until the caller assigns fields.
     */
    public CommandItemBean() {
    }

    /**
     * Reads the 33 values in the exact order writeToParcel writes them; a Parcel is positional, so
     * one mismatched call shifts all later values into wrong fields.
     */
    protected CommandItemBean(Parcel in) {
        source = in.readInt();
        sourceName = in.readString();
        content = in.readString();
        sendTime = in.readString();
        pkEmergency = in.readString();
        pkInvitenote = in.readString();
        pkjudge = in.readString();
        vjudgename = in.readString();
        vcaseno = in.readString();
        ajbs = in.readString();
        cbr = in.readString();
        vexecutepsn = in.readString();
        veventdesc = in.readString();
        vposition = in.readString();
        lat = in.readString();
        lng = in.readString();
        nstate = in.readInt();
        mettingId = in.readString();
        mettingPassword = in.readString();
        type = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isMsg = in.readByte() != 0;
        id = in.readString();
        latn = in.readString();
        address = in.readString();
        commandCourtinfoId = in.readString();
        commandCourtuserId = in.readString();
        childcouruserId = in.readString();
        commandMeetingName = in.readString();
        commandMeetingType = in.readInt();
        commandPx = in.readString();
        commandAddress = in.readString();
        handleMessage = in.readString();
        IsTwoCasual = in.readString();
    }

    /**
     * The order here, from source to IsTwoCasual, is the contract with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(source);
        dest.writeString(sourceName);
        dest.writeString(content);
        dest.writeString(sendTime);
        dest.writeString(pkEmergency);
        dest.writeString(pkInvitenote);
        dest.writeString(pkjudge);
        dest.writeString(vjudgename);
        dest.writeString(vcaseno);
        dest.writeString(ajbs);
        dest.writeString(cbr);
        dest.writeString(vexecutepsn);
        dest.writeString(veventdesc);
        dest.writeString(vposition);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeInt(nstate);
        dest.writeString(mettingId);
        dest.writeString(mettingPassword);
        dest.writeString(type);
        dest.writeByte((byte) (isMsg ? 1 : 0));
        dest.writeString(id);
        dest.writeString(latn);
        dest.writeString(address);
        dest.writeString(commandCourtinfoId);
        dest.writeString(commandCourtuserId);
        dest.writeString(childcouruserId);
        dest.writeString(commandMeetingName);
        dest.writeInt(commandMeetingType);
        dest.writeString(commandPx);
        dest.writeString(commandAddress);
        dest.writeString(handleMessage);
        dest.writeString(IsTwoCasual);
    }

    /**
     * 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild items taken out of an Intent or Bundle; newArray supplies
     * typed arrays for lists of items.
     */
    public static final Creator<CommandItemBean> CREATOR = new Creator<CommandItemBean>() {
        @Override
        public CommandItemBean createFromParcel(Parcel in) {
            return new CommandItemBean(in);
        }

        @Override
        public CommandItemBean[] newArray(int size) {
            return new CommandItemBean[size];
        }
    };
}
