package com.sylavex.lawwisdom.Base;

/**
 * Common head of every answer of the legacy (2.0) server. The subclasses add their own data.
 */
public class GetBaseBean {
    public boolean iserror;
    public String message;
    public String errorCode;
    public String exception;
}
