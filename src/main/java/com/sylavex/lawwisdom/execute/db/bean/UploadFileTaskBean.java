/*
 * Room entity for one queued upload row. Room maps each private field to a same-named column
 * through its getter and setter. The CREATE TABLE in AppDatabase_Impl lists the same columns by
 * name and type, so adding, renaming or retyping a field means changing that statement too.
 */
package com.sylavex.lawwisdom.execute.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One file waiting for upload (table UploadFileTaskBean, read and written by UploadFileBeanDao).
 * state: 1 = not in the object store yet, 2 = stored but not posted, 3 = failed three times.
 */
@Entity
public class UploadFileTaskBean {
    /**
     * An id of 0 at insert tells Room to assign the next row id; a non-zero id is used as the key
     * as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String localPath;
    private String path;
    private String waterTime;
    private String position;
    private String lng;
    private String lat;
    private String shipinshichang;
    /**
     * Holds one of the three values from the class comment once set; a new object starts at 0
     * until the first setState.
     */
    private int state;
    /**
     * Stored in a NOT NULL integer column; nothing in this class limits its range.
     */
    private int progress;
    private String sbhm;
    private String fjId;
    private String courtCode;
    private String ajbs;
    private String ah;
    private String measureType;
    private String lable;
    private String type;
    private String userId;
    /**
     * Attempt counter that goes with state 3, failed three times. It starts at 0 and is stored as
     * NOT NULL.
     */
    private int tryTime;
    /**
     * Stored as 0 or 1 in a NOT NULL column and starts false.
     */
    private boolean isSelected;

    /**
     * One getter and setter per field. Because every field is private, Room reads and writes each
     * column only through these accessors.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getWaterTime() { return waterTime; }
    public void setWaterTime(String waterTime) { this.waterTime = waterTime; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getShipinshichang() { return shipinshichang; }
    public void setShipinshichang(String shipinshichang) { this.shipinshichang = shipinshichang; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public String getSbhm() { return sbhm; }
    public void setSbhm(String sbhm) { this.sbhm = sbhm; }
    public String getFjId() { return fjId; }
    public void setFjId(String fjId) { this.fjId = fjId; }
    public String getCourtCode() { return courtCode; }
    public void setCourtCode(String courtCode) { this.courtCode = courtCode; }
    public String getAjbs() { return ajbs; }
    public void setAjbs(String ajbs) { this.ajbs = ajbs; }
    public String getAh() { return ah; }
    public void setAh(String ah) { this.ah = ah; }
    public String getMeasureType() { return measureType; }
    public void setMeasureType(String measureType) { this.measureType = measureType; }
    public String getLable() { return lable; }
    public void setLable(String lable) { this.lable = lable; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getTryTime() { return tryTime; }
    public void setTryTime(int tryTime) { this.tryTime = tryTime; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
