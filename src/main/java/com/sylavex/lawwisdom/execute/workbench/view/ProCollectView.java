package com.sylavex.lawwisdom.execute.workbench.view;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.Date;

/**
 * <pre>
 *     desc   : 流程款收款
 *
 * </pre>
 */
public interface ProCollectView extends DialogView {

    /**
     * 设置日期相关
     *
     * @param mDate 日期
     * @param type  类型 1:当前时间 2:日期选择
     */
    void setDate(Date mDate, int type);

    /**
     * 设置文件组
     */
    void setFileList(String string);
}
