package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A clue document waiting to be downloaded by DownLoadWenShuTaskManager (local table); isDowned
 * turns true once the file is saved.
 */
@DatabaseTable(tableName = "down_keep_wenshu_file")
public class DownKeepWenShuFileBean {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String path;
    @DatabaseField
    public String downloadFile;
    @DatabaseField
    public String ah;
    @DatabaseField
    public String pkForensicRecord;
    @DatabaseField
    public int state;
    @DatabaseField
    public int position;
    @DatabaseField
    public boolean isDowned;
    @DatabaseField
    public long createTime;
}
