/*
 * Callback interface through which MainFragmentPersenter delivers results to the main fragment; it
 * extends DialogView, from which the presenter's showDialog, disDialog and handleError calls are
 * inherited.
 */
package com.sylavex.lawwisdom.mvp.mainFragment;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.beans.FunctionControlBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;

import java.util.List;

public interface MainFragmentView extends DialogView {
    /**
     * reason receives the level that was passed to getMainNum.
     */
    void loadMainNum(int reason, GetMainNumBean bSdata);

    void getLeaveTraceCount(GetLeaveTraceingCount bSdata);

    void getJudgeRecord(List<JudegRecordBean> bSdata);

    void addJudgeRecord(JudegRecordBean data);

    /**
     * Called only with a non-empty id from a response whose code is not 1.
     */
    void getCenterCuserid(String centerUserid);

    void setFunctionControl(FunctionControlBean.DataBean data, boolean isTo);

    void setTaskUnRead(TaskUnRead taskUnRead);

    void setCommissonUnRead(CommissonUnReadBean commissonAllUnRead);

    void setMessageUnReadNumber(UnReadMessageBean bean);

    /**
     * Called after modJudgeRecord succeeds with iserror false.
     */
    void setCaseClose();

    void setCorrlateCaseNumber(GetCaseListNumberBean numberBean);

    void setBannerData(BannerDataBean bannerData);

    void setUserloginstatus(LoginStateBean loginStateBean);
}
