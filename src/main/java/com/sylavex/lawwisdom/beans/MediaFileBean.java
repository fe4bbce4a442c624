package com.sylavex.lawwisdom.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A local media file (picture, video, audio) taken for a case, kept in the database until it is
 * uploaded.
 */
@DatabaseTable(tableName = "MediaFileBean")
public class MediaFileBean {

    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String path;
    @DatabaseField
    public boolean isUpload;
    @DatabaseField
    public boolean isIncidentEvent;
    @DatabaseField
    public String mediaType;
    @DatabaseField
    public long fileSize;
    @DatabaseField
    public long createTime;
    @DatabaseField
    public String measureName;
    @DatabaseField
    public String measureType;
    @DatabaseField
    public String ajbs;
    @DatabaseField
    public String ah;
    /** key of the forensic record the file belongs to */
    @DatabaseField
    public String pk;
    /** upload progress in percent */
    public int rate;
    public String thumbnailPath;
    public boolean isSelected;

    public MediaFileBean() {
    }

    public MediaFileBean(String path, boolean isUpload, int rate, String mediaType, long fileSize, long createTime,
                         String measureName, String ajbs, String ah, String measureType, String pk) {
        this.path = path;
        this.isUpload = isUpload;
        this.rate = rate;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.createTime = createTime;
        this.measureName = measureName;
        this.ajbs = ajbs;
        this.ah = ah;
        this.measureType = measureType;
        this.pk = pk;
    }
}
