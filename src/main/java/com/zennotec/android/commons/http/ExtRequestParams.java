package com.zennotec.android.commons.http;

import com.loopj.android.http.RequestParams;

/**
 * 请求参数
 */
public class ExtRequestParams extends RequestParams {
}
