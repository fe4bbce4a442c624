/*
 * Wraps a list of team entries whose four String fields can only be read through getters.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 我的团队（/team 列表）：团队的云信群 id、名称与头像；createTeam 为 "1" 表示用户已建过团队
 */
public class WorkTeamBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teamid;
        private String teamName;
        private String icon;
        /**
         * A String, so a check against "1" must compare text, and a null value equals nothing.
         */
        private String createTeam;

        public String getTeamid() {
            return teamid;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getIcon() {
            return icon;
        }

        public String getCreateTeam() {
            return createTeam;
        }
    }
}
