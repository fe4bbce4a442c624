package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * Places found by name (FIND_COURT) for the local-news address.
 */
public class AddtrressBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
