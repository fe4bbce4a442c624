/*
 * Callbacks for the expert detail screen: success hands over the loaded expert, failure only the
 * error message.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.ExpertDetailBean;

/**
 * 专家详情接口
 */
public interface ExperDetailView extends DialogView {
    void getDetailSuccess(ExpertDetailBean expertDetailBean);//专家详情

    void getDetailFail(String message);
}
