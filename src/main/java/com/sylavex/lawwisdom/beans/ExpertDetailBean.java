/*
 * Reply whose detail fields sit on the reply object itself; company and office are nested id-name
 * pairs.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * 专家详情：姓名、所在单位与部门、工作年限、电话、擅长领域、工作简历、头像（FTP 路径）
 */
public class ExpertDetailBean extends ExecuteBaseBean {

    public String name;
    /**
     * company and office are null when not set, so their name must be read after a null check.
     */
    public NameBean company;
    public NameBean office;
    public String workingLife;
    public String phone;
    public String speciality;
    public String jobResume;
    public String photo;

    /** 单位 / 部门 */
    public static class NameBean {
        public String id;
        public String name;
    }
}
