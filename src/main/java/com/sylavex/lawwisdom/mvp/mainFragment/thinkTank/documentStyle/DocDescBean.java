/*
 * Holds one document-style entry (name, key, template name and path) and makes it Parcelable so it
 * can travel in an Intent or Bundle.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle;

import android.os.Parcel;
import android.os.Parcelable;

public class DocDescBean implements Parcelable {

    public String name;

    public String pkDocument;
    /**
     * 模板名称
     */
    public String templateName;
    /**
     * 模板路径
     */
    public String vpath;

    /**
     * Reads fields in the same order writeToParcel writes them: name, pkDocument, templateName,
     * vpath. Changing one order without the other shifts values into the wrong fields.
     */
    protected DocDescBean(Parcel in) {
        name = in.readString();
        pkDocument = in.readString();
        templateName = in.readString();
        vpath = in.readString();
    }

    public static final Creator<DocDescBean> CREATOR = new Creator<DocDescBean>() {
        @Override
        public DocDescBean createFromParcel(Parcel in) {
            return new DocDescBean(in);
        }

        @Override
        public DocDescBean[] newArray(int size) {
            return new DocDescBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pkDocument);
        dest.writeString(templateName);
        dest.writeString(vpath);
    }
}
