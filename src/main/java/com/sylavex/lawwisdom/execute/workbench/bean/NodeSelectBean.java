/*
 * Wraps a list of entries that can be passed between Android components as Parcelables. label and
 * value can only be read, while inconDrawable also has a setter so that code can attach an icon
 * resource after the list arrives.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 可选的采集节点 / 财产类型（字典）：label 为名称，value 为编码；inconDrawable 是列表里显示的图标。
 * 选中的一项以 "NodeSelectBean" 交给采集 / 登记页面
 */
public class NodeSelectBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String label;
        private String value;
        private int inconDrawable;
        /**
         * Android looks up this CREATOR to rebuild a DataBean from a Parcel; it delegates to the
         * protected Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public DataBean() {
        }

        /**
         * Reads label, value and inconDrawable in exactly the order writeToParcel writes them;
         * changing one side without the other shifts every later read.
         */
        protected DataBean(Parcel in) {
            label = in.readString();
            value = in.readString();
            inconDrawable = in.readInt();
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public int getInconDrawable() {
            return inconDrawable;
        }

        /**
         * The only setter in the class; label and value cannot be changed once filled.
         */
        public void setInconDrawable(int inconDrawable) {
            this.inconDrawable = inconDrawable;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(value);
            dest.writeInt(inconDrawable);
        }
    }
}
