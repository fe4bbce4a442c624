package com.sylavex.lawwisdom.update.downloadfile;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One evidence file of a forensic record queued for download (DownLoadTaskManager takes the
 * oldest not yet downloaded).
 */
@DatabaseTable(tableName = "down_keep_file")
public class DownKeepFileBean {
    @DatabaseField(generatedId = true)
    public int id;
    /** Address of the file. */
    @DatabaseField
    public String path;
    /** Name to save it under. */
    @DatabaseField
    public String downloadFile;
    /** Case number; the file goes into its folder. */
    @DatabaseField
    public String ah;
    @DatabaseField
    public String pkForensicRecord;
    /** Place of the file in its record's list, to update that row's progress. */
    @DatabaseField
    public int position;
    @DatabaseField
    public long createTime;
    @DatabaseField
    public boolean isDowned;
}
