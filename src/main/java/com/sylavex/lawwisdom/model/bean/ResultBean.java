package com.sylavex.lawwisdom.model.bean;

/**
 * Answer of the legacy server with a typed payload: iserror ("true" / "false"), message and data.
 */
public class ResultBean<T> {
    public String iserror;
    public String message;
    public T data;
}
