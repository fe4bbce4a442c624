/*
 * Wraps the server's heat reply: a list of entries, each holding one count as a string.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The heat of the exchange area.
 */
public class ExchangeAreaHotBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A count.
     */
    public static class DataBean {
        /**
         * Kept as text, as received, so callers must parse it before using it as a number.
         */
        private String hotnumber;

        public String getHotnumber() {
            return hotnumber;
        }
    }
}
