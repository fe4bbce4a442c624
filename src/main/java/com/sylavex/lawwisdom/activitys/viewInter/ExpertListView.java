/*
 * Callbacks for the expert list: one pair loads the experts of a category, the other searches by
 * name, each with a success and a failure method.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.ExpertBean;

import java.util.List;

/**
 * 专家列表接口
 */
public interface ExpertListView extends DialogView {
    void getExpertListSuccess(List<ExpertBean> bean);//某分类下的专家

    void getExpertListFail(String errMsg);

    void searchExpertListSuccess(List<ExpertBean> bean);//按姓名查找专家

    void searchExpertListFail(String errMsg);
}
