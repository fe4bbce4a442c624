/*
 * Response model whose data is a list of DataBean, each extending IncidentType and adding an
 * isRecord int. DataBean stays Parcelable through its parent. Its Parcel constructor reads the
 * parent's part first and then isRecord, which mirrors writeToParcel: it writes the parent's part
 * first and isRecord last.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 执行措施（字典）：label 为措施名称，value 为措施编码，isRecord 非 0 表示该措施已有记录。
 * 选中的措施在页面之间以 "incidentType" 传递；它也是旧页面读取的 IncidentType
 */
public class ExexutiveMeasureBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * label and value are inherited fields that are read and written directly here, so
     * IncidentType must keep them visible to subclasses for this to compile.
     */
    public static class DataBean extends IncidentType {
        private int isRecord;
        /**
         * Declaring CREATOR here hides the parent's field of the same name, so the framework
         * rebuilds a DataBean with isRecord instead of a plain IncidentType.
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

        /**
         * Passes null for both inherited values, so label and value stay null until set or filled
         * by parsing, and isRecord starts at 0.
         */
        public DataBean() {
            super(null, null);
        }

        protected DataBean(Parcel in) {
            super(in);
            isRecord = in.readInt();
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getIsRecord() {
            return isRecord;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order matters: the parent writes first and isRecord goes last. This matches the
         * constructor, which calls super(in) before reading isRecord.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(isRecord);
        }
    }
}
