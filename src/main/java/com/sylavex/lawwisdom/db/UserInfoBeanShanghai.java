/*
 * Plain data holder for a user's profile: identity, contact and department strings, an AreaBean,
 * rank and role fields, and a row of int flags explained by their inline comments. Every field is
 * public and unvalidated, so callers read and write them directly.
 */
package com.sylavex.lawwisdom.db;

import com.sylavex.lawwisdom.mvp.login.AreaBean;

public class UserInfoBeanShanghai extends BaseData {

    public String areaId;
    public String tel;
    public String areaName;
    public String dept_Name;
    public String dept_Code;
    public String userTopAreaName;
    public String user_Code;
    public String user_Name;
    public String user_id;
    public String user_PK;
    public int forcePosition;
    public String photo_url;
    public String zhzxapp; //文件服务器id
    public String healthAdmin; //智慧法务APP(又称“云法务”APP)地址

    public String unit;
    public String callcenter;
    public String unit_code;
    public String pk_crop;
    public String courtName;

    public AreaBean areaBean;
    public int grade;
    public String remarks;
    public int level;
    public String job;
    public String post;
    public String parentId;
    /**
     * Each int flag defaults to 0 until assigned; no range is enforced here.
     */
    public int qxyj;   //区县一级专员
    public int jdyj;   //街镇一级专员
    public int qayj;   //区县一级律师
    public int zxxs;   //在线心声
    public int zjhs;   //在线专家
    public int jdcq;   //到村区域
    public int qacq;   //区县调解员
    public int dsrly;   //当事人来源
    public int cqaj;   //超期案件
    public int dbaj;   //督办案件
}
