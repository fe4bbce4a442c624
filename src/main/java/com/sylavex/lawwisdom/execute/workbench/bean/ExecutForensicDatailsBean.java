/*
 * Models a response that lists records. Each DataBean carries ajbs and ah, a measure type and
 * name, text content, a creation time, an isVisible int and its attachment list. AttachmentsBean
 * implements MultiItemEntity, so a multi-type list adapter can choose a row layout from
 * getItemType. It also implements Parcelable, so instances can be put into an Intent or Bundle.
 * Its Parcel constructor and writeToParcel must handle the same fields in the same order, or the
 * objects rebuilt from a parcel get shifted values.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 取证记录详情：记录（案件、执行措施、说明、是否公开）与其附件。
 * 附件在详情页里分两种行：itemType 1 为记录头，2 为附件；也以 "pkCaseAttachment" 交给推送页面
 */
public class ExecutForensicDatailsBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ajbs;
        private String ah;
        private String measureType;
        private String measureName;
        private String content;
        private String createTime;
        /**
         * isVisible is an int, not a boolean, and a missing value reads as 0.
         */
        private int isVisible;
        /**
         * attachments is null unless populated, and DataBean has no setter for it, so callers only
         * read it.
         */
        private List<AttachmentsBean> attachments;

        public String getId() {
            return id;
        }

        public String getAjbs() {
            return ajbs;
        }

        public String getAh() {
            return ah;
        }

        public String getMeasureType() {
            return measureType;
        }

        public String getMeasureName() {
            return measureName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsVisible() {
            return isVisible;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        /**
         * Unlike its parent, this type has setters for id, fileSize, createTime, measure, content,
         * visibility, itemType and showView. Callers can therefore build instances with the no-arg
         * constructor and fill them in by hand. forensicRecordId has a setter but no getter, so
         * once set it is only carried along, including through parcelling.
         */
        public static class AttachmentsBean implements MultiItemEntity, Parcelable {
            private String id;
            private String forensicRecordId;
            private String path;
            private String fileSize;
            private String position;
            private String createTime;
            private String measureType;
            private String measureName;
            private String content;
            private int isVisible;
            /**
             * blockChain has a getter but no setter, so only reflective population or unparcelling
             * sets it.
             */
            private boolean blockChain;
            /**
             * itemType reads 0 until setItemType runs. The adapter that calls getItemType picks
             * the layout registered for whatever value is stored here.
             */
            private int itemType;
            /**
             * showView is a flag changed through setShowView. Like itemType, it survives
             * parcelling because writeToParcel includes it.
             */
            private boolean showView;

            /**
             * This constructor must be written out because declaring the Parcel constructor
             * removes Java's implicit default one. Without it, new AttachmentsBean() would not
             * compile.
             */
            public AttachmentsBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: nine strings, then
             * isVisible, blockChain, itemType and showView. A new field has to be added at the
             * same position in both methods.
             */
            protected AttachmentsBean(Parcel in) {
                id = in.readString();
                forensicRecordId = in.readString();
                path = in.readString();
                fileSize = in.readString();
                position = in.readString();
                createTime = in.readString();
                measureType = in.readString();
                measureName = in.readString();
                content = in.readString();
                isVisible = in.readInt();
                // A boolean travels as one byte. Any non-zero byte reads back as true, which
                // matches the 1 written for true.
                blockChain = in.readByte() != 0;
                itemType = in.readInt();
                showView = in.readByte() != 0;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setForensicRecordId(String forensicRecordId) {
                this.forensicRecordId = forensicRecordId;
            }

            public String getPath() {
                return path;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getPosition() {
                return position;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMeasureType(String measureType) {
                this.measureType = measureType;
            }

            public String getMeasureName() {
                return measureName;
            }

            public void setMeasureName(String measureName) {
                this.measureName = measureName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIsVisible() {
                return isVisible;
            }

            public void setIsVisible(int isVisible) {
                this.isVisible = isVisible;
            }

            public boolean isBlockChain() {
                return blockChain;
            }

            /**
             * This is the MultiItemEntity hook. The multi-type adapter calls it to choose which
             * row layout to inflate for this bean.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public boolean isShowView() {
                return showView;
            }

            public void setShowView(boolean showView) {
                this.showView = showView;
            }

            /**
             * Returns 0 because the parcel written below contains only strings, ints and bytes,
             * and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(forensicRecordId);
                dest.writeString(path);
                dest.writeString(fileSize);
                dest.writeString(position);
                dest.writeString(createTime);
                dest.writeString(measureType);
                dest.writeString(measureName);
                dest.writeString(content);
                dest.writeInt(isVisible);
                // Parcel has no boolean write here, so each flag is stored as the byte 1 or 0. The
                // reading constructor maps any non-zero byte back to true.
                dest.writeByte((byte) (blockChain ? 1 : 0));
                dest.writeInt(itemType);
                dest.writeByte((byte) (showView ? 1 : 0));
            }

            /**
             * The Android framework looks up this public static final field by the name CREATOR to
             * rebuild instances, and newArray lets it create typed arrays of them.
             */
            public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
                @Override
                public AttachmentsBean createFromParcel(Parcel in) {
                    return new AttachmentsBean(in);
                }

                @Override
                public AttachmentsBean[] newArray(int size) {
                    return new AttachmentsBean[size];
                }
            };
        }
    }
}
