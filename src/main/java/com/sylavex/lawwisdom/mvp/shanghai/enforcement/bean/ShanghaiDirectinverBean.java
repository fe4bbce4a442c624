/*
 * Uses the same nineteen-field layout as SearchBean and adds seven more strings; it is the element
 * type of ShanghaiDirectinverDetailsBean's data list. Public fields sit beside private ones
 * reached through getter and setter pairs, and type is both public and wrapped by an accessor
 * pair. Parceling writes all twenty-six fields in one fixed order: the nineteen shared ones first,
 * then addtime, datamd5chain, sbhm, sftg, tjrName, wspath and zxqk. The protected constructor
 * reads them back in that sequence, and CREATOR exposes it to the platform.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShanghaiDirectinverBean implements Parcelable {

    public String id;
    public boolean isNewRecord;
    public String createtime;
    public String yuetanren;
    public String beiyuetanren;
    public String type;
    public String yuetanshiyou;
    public String yuetanneirong;
    public String position;
    public String state;
    public String qixian;
    public String vpath;
    public String ajbs;
    public String vlng;
    public String vlat;
    public String fydm;
    public String ssfy;
    public String yuetanshijian;
    public String whynot;
    /**
     * The next six fields are private and reachable only through the accessors below; zxqk after
     * them is public again.
     */
    private String addtime;
    private String datamd5chain;
    private String sbhm;
    private String sftg;
    private String tjrName;
    private String wspath;
    public String zxqk;

    /**
     * type is public, so this getter and direct field access read the same value, and either path
     * can change it.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each accessor pair below only reads or replaces its private field; null passes through
     * unchanged.
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDatamd5chain() {
        return datamd5chain;
    }

    public void setDatamd5chain(String datamd5chain) {
        this.datamd5chain = datamd5chain;
    }

    public String getSbhm() {
        return sbhm;
    }

    public void setSbhm(String sbhm) {
        this.sbhm = sbhm;
    }

    public String getSftg() {
        return sftg;
    }

    public void setSftg(String sftg) {
        this.sftg = sftg;
    }

    public String getTjrName() {
        return tjrName;
    }

    public void setTjrName(String tjrName) {
        this.tjrName = tjrName;
    }

    public String getWspath() {
        return wspath;
    }

    public void setWspath(String wspath) {
        this.wspath = wspath;
    }

    /**
     * Creates an empty instance in which all twenty-five strings are null and isNewRecord is
     * false.
     */
    public ShanghaiDirectinverBean() {
    }

    @Override
    public int describeContents() {
        // Zero because only strings and a byte are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor read for read, because Parcel values have no names
        // and are matched only by position.
        dest.writeString(this.id);
        // Encodes the flag as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        dest.writeString(this.yuetanren);
        dest.writeString(this.beiyuetanren);
        dest.writeString(this.type);
        dest.writeString(this.yuetanshiyou);
        dest.writeString(this.yuetanneirong);
        dest.writeString(this.position);
        dest.writeString(this.state);
        dest.writeString(this.qixian);
        dest.writeString(this.vpath);
        dest.writeString(this.ajbs);
        dest.writeString(this.vlng);
        dest.writeString(this.vlat);
        dest.writeString(this.fydm);
        dest.writeString(this.ssfy);
        dest.writeString(this.yuetanshijian);
        dest.writeString(this.whynot);
        // The seven extra fields follow whynot. Appending a new one after zxqk keeps every earlier
        // read aligned, while inserting one mid-list needs the same insert on the read side.
        dest.writeString(this.addtime);
        dest.writeString(this.datamd5chain);
        dest.writeString(this.sbhm);
        dest.writeString(this.sftg);
        dest.writeString(this.tjrName);
        dest.writeString(this.wspath);
        dest.writeString(this.zxqk);
    }

    /**
     * Must read in the exact order writeToParcel writes.
     */
    protected ShanghaiDirectinverBean(Parcel in) {
        // Reads are purely positional. For example, if the datamd5chain write were dropped,
        // datamd5chain would receive the sbhm value, sbhm would get sftg's, and so on down to
        // zxqk.
        this.id = in.readString();
        // Any nonzero byte becomes true, which mirrors the 1/0 write.
        this.isNewRecord = in.readByte() != 0;
        this.createtime = in.readString();
        this.yuetanren = in.readString();
        this.beiyuetanren = in.readString();
        this.type = in.readString();
        this.yuetanshiyou = in.readString();
        this.yuetanneirong = in.readString();
        this.position = in.readString();
        this.state = in.readString();
        this.qixian = in.readString();
        this.vpath = in.readString();
        this.ajbs = in.readString();
        this.vlng = in.readString();
        this.vlat = in.readString();
        this.fydm = in.readString();
        this.ssfy = in.readString();
        this.yuetanshijian = in.readString();
        this.whynot = in.readString();
        this.addtime = in.readString();
        this.datamd5chain = in.readString();
        this.sbhm = in.readString();
        this.sftg = in.readString();
        this.tjrName = in.readString();
        this.wspath = in.readString();
        this.zxqk = in.readString();
    }

    /**
     * The platform uses createFromParcel to rebuild instances and newArray to size typed arrays,
     * whose slots start null.
     */
    public static final Creator<ShanghaiDirectinverBean> CREATOR = new Creator<ShanghaiDirectinverBean>() {
        @Override
        public ShanghaiDirectinverBean createFromParcel(Parcel source) {
            return new ShanghaiDirectinverBean(source);
        }

        @Override
        public ShanghaiDirectinverBean[] newArray(int size) {
            return new ShanghaiDirectinverBean[size];
        }
    };
}
