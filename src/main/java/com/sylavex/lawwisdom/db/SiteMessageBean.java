/*
 * Holds one chat message and passes it between Android components as a Parcelable, or builds it
 * from an outgoing SendMessageBean. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: the seventeen strings first, then the six ints. The timer is not
 * written to the parcel, so a message rebuilt from a parcel always has a null timer.
 */
package com.sylavex.lawwisdom.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.beans.SendMessageBean;

import java.util.Timer;

/**
 * One message of the on-site chat as the message list shows it (sent here, received through the
 * chat socket, or read from the history). style: 1 = sending, 2 = not confirmed in time.
 * messageType: 0 = received, 1 = sent.
 */
public class SiteMessageBean implements Parcelable {
    public String id;
    public String fromId;
    public String fromName;
    public String toId;
    public String toName;
    public int fromUserType;
    public int toUserType;
    public String content;
    public String welcome;
    public String fileName;
    public String filePath;
    public String sendTime;
    public String sourceId;
    public int source;
    public int style;
    public int messageType;
    public int messageId;
    public String ah;
    public String ajbs;
    public String lng;
    public String lat;
    public String position;
    public String isRead;
    /**
     * Transient and left out of writeToParcel, so it never survives a trip through a parcel.
     */
    public transient Timer timer;

    public SiteMessageBean() {
    }

    /**
     * Copies the sender, content, source, state and file fields only; id, the recipient fields,
     * toUserType, sendTime, ah and ajbs keep their defaults (null or 0).
     */
    public SiteMessageBean(SendMessageBean bean) {
        fromId = bean.fromId;
        fromName = bean.fromName;
        content = bean.content;
        sourceId = bean.sourceId;
        source = bean.source;
        fromUserType = bean.fromUserType;
        style = bean.style;
        messageType = bean.messageType;
        messageId = bean.messageId;
        fileName = bean.fileName;
        filePath = bean.filePath;
    }

    /**
     * Must mirror writeToParcel field for field; adding or moving a field on one side only shifts
     * every later value, e.g. a new string written after id would make this side read fromId's
     * value into the wrong field.
     */
    protected SiteMessageBean(Parcel in) {
        id = in.readString();
        fromId = in.readString();
        fromName = in.readString();
        toId = in.readString();
        toName = in.readString();
        content = in.readString();
        welcome = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        sendTime = in.readString();
        sourceId = in.readString();
        ah = in.readString();
        ajbs = in.readString();
        lng = in.readString();
        lat = in.readString();
        position = in.readString();
        isRead = in.readString();
        fromUserType = in.readInt();
        toUserType = in.readInt();
        source = in.readInt();
        style = in.readInt();
        messageType = in.readInt();
        messageId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fromId);
        dest.writeString(fromName);
        dest.writeString(toId);
        dest.writeString(toName);
        dest.writeString(content);
        dest.writeString(welcome);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(sendTime);
        dest.writeString(sourceId);
        dest.writeString(ah);
        dest.writeString(ajbs);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(position);
        dest.writeString(isRead);
        dest.writeInt(fromUserType);
        dest.writeInt(toUserType);
        dest.writeInt(source);
        dest.writeInt(style);
        dest.writeInt(messageType);
        dest.writeInt(messageId);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild single messages and
     * arrays of them.
     */
    public static final Creator<SiteMessageBean> CREATOR = new Creator<SiteMessageBean>() {
        @Override
        public SiteMessageBean createFromParcel(Parcel in) {
            return new SiteMessageBean(in);
        }

        @Override
        public SiteMessageBean[] newArray(int size) {
            return new SiteMessageBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists only six fields, so the log output leaves out the names, coordinates and message
        // id.
        return "SiteMessageBean{fromId=" + fromId + ", toId=" + toId + ", content=" + content
                + ", fileName=" + fileName + ", sendTime=" + sendTime + ", messageType=" + messageType + "}";
    }
}
