/*
 * Response whose data is a single unread count; it reads 0 if the field is absent.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * 未读数量（辅助查控 / 支付宝协查）
 */
public class UnReadBean extends ExecuteBaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
