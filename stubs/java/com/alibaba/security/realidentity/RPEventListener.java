// Stand-in for Alibaba Cloud RPVerify (not served): hears the outcome of a verification.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String message);
}
