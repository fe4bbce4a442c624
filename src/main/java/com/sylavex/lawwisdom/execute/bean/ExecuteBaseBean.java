package com.sylavex.lawwisdom.execute.bean;

/**
 * Common reply of the execute platform: code 0 means success, msg is the server's message.
 * Replies that carry a payload extend this class and declare their own data field.
 */
public class ExecuteBaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
