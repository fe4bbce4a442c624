/*
 * Response holder whose data field carries a list of title-and-content rows, alongside
 * ExecuteBaseBean's fields.
 */
package com.sylavex.lawwisdom.db.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class TheExecutiveSpecificationDetailBean extends ExecuteBaseBean {

    public List<Row> data;

    /**
     * 规范项的一条内容：标题与正文
     */
    public static class Row {
        public String title;
        public String content;
    }
}
