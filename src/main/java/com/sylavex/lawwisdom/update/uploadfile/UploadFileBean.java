package com.sylavex.lawwisdom.update.uploadfile;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One file of a batch waiting for upload (table upload_file, through UploadFileBeanDao).
 * upload_state: 1 = to upload, 3 = uploaded, waiting to be saved with its record. Files of one
 * batch share uuid; position/total give their place in it.
 */
@DatabaseTable(tableName = "upload_file")
public class UploadFileBean {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String uuid;
    @DatabaseField
    public String path;
    @DatabaseField
    public String httpPath;
    @DatabaseField
    public String httpPathTime;
    @DatabaseField
    public int upload_state;
    @DatabaseField
    public int progress;
    @DatabaseField
    public int position;
    @DatabaseField
    public int total;
    @DatabaseField
    public long createTime;
    @DatabaseField
    public String ah;
    @DatabaseField
    public String ajbs;
    @DatabaseField
    public String measureType;
    @DatabaseField
    public String measureName;
    @DatabaseField
    public String unitCode;
    @DatabaseField
    public String judgeID;
    @DatabaseField
    public String pk_forensic_record;
}
