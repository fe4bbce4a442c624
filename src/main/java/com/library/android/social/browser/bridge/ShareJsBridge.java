/*
 * Concrete share bridge for hosted H5 pages. Each feedback method forwards its JSON result
 * unchanged to the matching success, error or cancel method of the container's engine.
 */
package com.library.android.social.browser.bridge;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.container.basic.XContainer;

/**
 * 分享入口-针对托管的H5页面
 */
public class ShareJsBridge extends ShareBridge {


    public ShareJsBridge(XContainer container) {
        super(container);
    }

    @Override
    public void success(JSONObject data) {
        mContainer.getXEngine().success(data);
    }

    @Override
    public void error(JSONObject data) {
        mContainer.getXEngine().error(data);
    }

    @Override
    public void cancel(JSONObject data) {
        mContainer.getXEngine().cancel(data);
    }

}
