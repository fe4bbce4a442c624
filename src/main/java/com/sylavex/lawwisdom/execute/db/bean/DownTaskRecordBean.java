/*
 * Maps one row of the Room table "down" to a plain object with public fields, each bound to the
 * column named in its annotation. DownDao_Impl writes these fields into an INSERT statement and
 * rebuilds rows through the full constructor. Rows are deleted by uid or selected by state.
 */
package com.sylavex.lawwisdom.execute.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "down")
public class DownTaskRecordBean {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uuid")
    public int uid;

    @ColumnInfo(name = "path")
    public String path;

    // 是否下载完成 : false - 未下载完成
    @ColumnInfo(name = "is_downed")
    public boolean isDowned;

    // 下载到本地的文件地址
    @ColumnInfo(name = "download_file")
    public String downloadFile;

    @ColumnInfo(name = "current_downed")
    public int currentDowned;

    // 文件总大小
    @ColumnInfo(name = "file_size")
    public long fileSize;

    // 任务网络ID
    @ColumnInfo(name = "pk_task")
    public String pkTask;

    // 任务在下载队列中的位置, -1无效
    @ColumnInfo(name = "position")
    public int position = -1;

    @ColumnInfo(name = "create_time")
    public long createTime;

    /**
     * The value that DownDao.getAllByState compares against.
     */
    @ColumnInfo(name = "state")
    public int state;

    /**
     * Leaves uid at 0, so insert assigns a new key, and keeps position at -1.
     */
    public DownTaskRecordBean() {
    }

    /**
     * Arguments follow the column order; DownDao_Impl calls this with every value read from a
     * cursor row.
     */
    public DownTaskRecordBean(int uid, String path, boolean isDowned, String downloadFile, int currentDowned, long fileSize, String pkTask, int position, long createTime, int state) {
        this.uid = uid;
        this.path = path;
        this.isDowned = isDowned;
        this.downloadFile = downloadFile;
        this.currentDowned = currentDowned;
        this.fileSize = fileSize;
        this.pkTask = pkTask;
        this.position = position;
        this.createTime = createTime;
        this.state = state;
    }

    @Override
    public String toString() {
        return "DownTaskRecordBean{" +
                "uid=" + uid +
                ", path='" + path + '\'' +
                ", isDowned=" + isDowned +
                ", downloadFile='" + downloadFile + '\'' +
                ", currentDowned=" + currentDowned +
                ", fileSize=" + fileSize +
                ", pkTask='" + pkTask + '\'' +
                ", position=" + position +
                ", createTime=" + createTime +
                ", state=" + state +
                '}';
    }
}
