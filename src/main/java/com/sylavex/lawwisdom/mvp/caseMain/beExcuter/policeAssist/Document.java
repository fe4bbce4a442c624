/*
 * Holds one device file's metadata and makes it Parcelable, so it can be put in an Intent and
 * rebuilt on the other side. writeToParcel and the Parcel constructor must keep the same field
 * order: int, three strings, two longs, int.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document file found on the device by DocumentListActivity (type 0 word, 1 excel, 2 ppt, 3 txt).
 * It travels back to the assistance and memo screens under the extra "bean".
 */
public class Document implements Parcelable {
    public int id;
    public String name;
    public String mimeType;
    public String path;
    public long size;
    public long date;
    public int type;

    public Document(int id, String name, String mimeType, String path, long size, long date, int type) {
        this.id = id;
        this.name = name;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.date = date;
        this.type = type;
    }

    protected Document(Parcel in) {
        // Java evaluates arguments left to right, so the reads run in exactly the order
        // writeToParcel wrote them; reordering either side shifts every later field.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to unmarshal a Document from a Parcel.
     */
    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
