/*
 * View callbacks for loading question groups, then a group's child categories, each with a success
 * flag, message text and list.
 */
package com.sylavex.lawwisdom.fragments.main.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.ExpertAskChapterItemBean;

import java.util.List;

/**
 * 专家问答分类接口
 */
public interface ExpertAskChapterView extends DialogView {
    void getExpertAskGroup(boolean flag, String resultStr, List<ExpertAskChapterItemBean.DataBean> list);//问题分组

    void getExpertAskChild(int groupPosition, boolean flag, String resultStr, List<ExpertAskChapterItemBean.DataBean> list);//分组下的子分类
}
