// Stand-in for Alibaba Cloud RPVerify (not served): outcomes of an identity verification.
package com.alibaba.security.realidentity;

public enum RPResult { AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_EXCEPTION }
