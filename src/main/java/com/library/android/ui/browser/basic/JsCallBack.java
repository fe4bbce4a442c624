/*
 * Builds "javascript:" URL strings that call methods on a page object named "app", for the web
 * view to run. The public constants name the events and file-choose modes passed to the page. Most
 * callback strings are fixed when the object is built and can be replaced through setters. The
 * file-choose and remove-listener strings are templates filled in on every getter call.
 */
package com.library.android.ui.browser.basic;

import com.alibaba.fastjson.JSONObject;

public class JsCallBack{

    public final static String CAMERA_LISTENER = "cameraListener";
    public final static String CUSTOM_BACK_PRESS = "backPress";
    public final static String CUSTOM_NEGATIVE_PRESS = "negativePress";
    public final static String CUSTOM_SETTING_PRESS = "settingPress";
    public final static String HTML_RESUME = "htmlResume";
    public final static String HTML_STOP = "htmlStop";
    public final static String FILE_CHOOSE = "fileChoose";

    public final static String FILE_CHOOSE_PICTURE = "image/picture";
    /**
     * Mode strings are combined from the base forms, e.g. "image/picture->crop".
     */
    public final static String FILE_CHOOSE_PICTURE_AND_CROP = FILE_CHOOSE_PICTURE + "->crop";
    public final static String FILE_CHOOSE_SHOOT = "image/shoot";
    public final static String FILE_CHOOSE_SHOOT_AND_CROP = FILE_CHOOSE_SHOOT + "->crop";
    public final static String FILE_CHOOSE_SHOOT_OR_PICTURE = FILE_CHOOSE_SHOOT + "|picture";
    public final static String FILE_CHOOSE_SHOOT_OR_FILE = FILE_CHOOSE_SHOOT + "|" + JsCallBack.FILE_CHOOSE_ALL_FILE;
    public final static String FILE_CHOOSE_SHOOT_OR_PICTURE_AND_CROP = FILE_CHOOSE_SHOOT_OR_PICTURE + "->crop";
    public final static String FILE_CHOOSE_ALL_FILE = "file/*";

    /**
     * Formatting with an empty argument gives "javascript:app.shootCallBack('')".
     */
    private String jsCallbackShoot = String.format("javascript:%s.shootCallBack('%s')", "app", "");
    private String jsCallbackQRCode = String.format("javascript:%s.qRCodeCallBack('%s')", "app", "");
    private String jsCallbackBackClick = String.format("javascript:%s.responseEventListener('%s')", "app", JsCallBack.CUSTOM_BACK_PRESS);
    private String jsCallbackSettingClick = String.format("javascript:%s.responseEventListener('%s')", "app", JsCallBack.CUSTOM_SETTING_PRESS);
    private String jsCallbackHtmlOnResume = String.format("javascript:%s.responseEventListener('%s')", "app", JsCallBack.HTML_RESUME);
    private String jsCallbackHtmlOnStop = String.format("javascript:%s.responseEventListener('%s')", "app", JsCallBack.HTML_STOP);
    /**
     * Template with three %s slots filled as object, event name and JSON. A replacement must keep
     * at least three slots in that order, or String.format fills them wrongly or throws when there
     * are more than three.
     */
    private String jsCallbackFileChooseClick = "javascript:%s.responseEventListener('%s','%s')";

    /**
     * Also a three-slot template, filled by getJsCallbackHtmlRemoveEventLisenter.
     */
    private String jsCallbackHtmlRemoveEventLisenter= "javascript:%s.removeEventLisenter('%s','%s')";

    public String getJsCallbackShoot() {
        return jsCallbackShoot;
    }

    public void setJsCallbackShoot(String jsCallbackShoot) {
        this.jsCallbackShoot = jsCallbackShoot;
    }

    public String getJsCallbackQRCode() {
        return jsCallbackQRCode;
    }

    public void setJsCallbackQRCode(String jsCallbackQRCode) {
        this.jsCallbackQRCode = jsCallbackQRCode;
    }

    public String getJsCallbackBackClick() {
        return jsCallbackBackClick;
    }

    public void setJsCallbackBackClick(String jsCallbackBackClick) {
        this.jsCallbackBackClick = jsCallbackBackClick;
    }

    public String getJsCallbackSettingClick() {
        return jsCallbackSettingClick;
    }

    public void setJsCallbackSettingClick(String jsCallbackSettingClick) {
        this.jsCallbackSettingClick = jsCallbackSettingClick;
    }

    public String getJsCallbackHtmlOnResume() {
        return jsCallbackHtmlOnResume;
    }

    public void setJsCallbackHtmlOnResume(String jsCallbackHtmlOnResume) {
        this.jsCallbackHtmlOnResume = jsCallbackHtmlOnResume;
    }

    public String getJsCallbackHtmlOnStop() {
        return jsCallbackHtmlOnStop;
    }

    public void setJsCallbackHtmlOnStop(String jsCallbackHtmlOnStop) {
        this.jsCallbackHtmlOnStop = jsCallbackHtmlOnStop;
    }

    public String getJsCallbackHtmlRemoveEventLisenter(String type, String name) {
        // For type "click" and name "x" this returns
        // "javascript:app.removeEventLisenter('click','x')". These arguments are not escaped, so a
        // quote in them ends the JS string.
        return String.format(jsCallbackHtmlRemoveEventLisenter, "app", type, name);
    }

    public String getJsCallbackFileChooseClick(Object data) {
        // Data is turned into JSON with fastjson and escaped for the single-quoted argument, so
        // {"a":"it's"} becomes {"a":"it\'s"}.
        return String.format(jsCallbackFileChooseClick, "app", JsCallBack.FILE_CHOOSE, escapeSingleQuoted(JSONObject.toJSONString(data)));
    }

    /**
     * Backslashes are doubled first, so the ones added before quotes are not doubled again. For
     * example, a'b\ becomes a\'b\\.
     */
    private static String escapeSingleQuoted(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * The value must be a format template, since getJsCallbackFileChooseClick formats it rather
     * than returning it.
     */
    public void setJsCallbackFileChooseClick(String jsCallbackFileChooseClick) {
        this.jsCallbackFileChooseClick = jsCallbackFileChooseClick;
    }
}
