/*
 * Builds the form fields for the main screen's server requests and hands them to one of three HTTP
 * helpers, with results delivered asynchronously through the caller's callback rather than
 * returned. Most methods fill a string-to-string map from their arguments, and some also read
 * shared static state: the logged-in user's id, the last position held in PositionHold, and
 * MainReportService.ajbs. Requests then go either through HttpWorkUtils or HttpExcueWorkUtils,
 * which parse the response into the named bean class, or through HttpConnectionUtils with a raw
 * OkHttp Callback. The class keeps no fields, so its calls need no particular order.
 */
package com.sylavex.lawwisdom.mvp.mainFragment;

import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.FunctionControlBean;
import com.sylavex.lawwisdom.beans.GetCenterBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.StringUtils;

import java.util.HashMap;

import okhttp3.Callback;

public class MainFragmentMode {
    //获取主界面信息
    public void getMainNum(int caseLevel, BeanCallBack<GetMainNumBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The level is sent as its decimal text, so caseLevel 2 becomes "2".
        map.put("level", String.valueOf(caseLevel));
        HttpWorkUtils.getInstance().post(Constants.SELECT_MAIN_CASE_NUM, map, callBack, GetMainNumBean.class);
    }

    /**
     * Records the user's current location against a case, reading PositionHold's static address
     * and coordinates at call time, so the request carries whatever position was last stored
     * there.
     */
    public void getpk(CaseBean caseBean, BeanCallBack<TheOnsiteForensicsAddBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ah", caseBean.ah);
        // The creator id comes from the logged-in user's info, so this getter chain has to resolve
        // before a record can be added.
        map.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        map.put("ajbs", caseBean.ajbs);
        map.put("vposition", PositionHold.addressstr);
        map.put("vlat", String.valueOf(PositionHold.latitude));
        map.put("vlng", String.valueOf(PositionHold.longitude));
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_ADD_RECORDING, map, callBack, TheOnsiteForensicsAddBean.class);
    }

    //添加司法措施
    public void addjudgeRecord(String ajbs, String ah, String measureType, String measureName, BeanCallBack<JudegRecordBean.GetAddJudegeRecordBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("ah", ah);
        // The server keys for the two measure fields are all lower case, unlike the camel-case
        // parameter names.
        map.put("measuretype", measureType);
        map.put("measurename", measureName);
        HttpWorkUtils.getInstance().post(Constants.ADD_JUDGE_RECORD, map, callBack, JudegRecordBean.GetAddJudegeRecordBean.class);
    }

    //司法措施撤销
    public void modJudgeRecord(String id, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.MOD_JUDGE_RECORD, map, callBack, GetBaseBean.class);
    }

    //司法措施列表
    public void getJudgeRecord(BeanCallBack<JudegRecordBean.GetJudegeRecordBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The map is left empty, so the list request carries no fields of its own.
        HttpWorkUtils.getInstance().post(Constants.GET_JUDGE_RECORD, map, callBack, JudegRecordBean.GetJudegeRecordBean.class);
    }

    //查封提交
    public void updateLeaveTrace(String leaveTraceId, final BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("leaveTraceId", leaveTraceId);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_LEAVE_TRACE, map, callBack, GetBaseBean.class);
    }

    //留痕中数量，不发送请求
    public void leaveTraceingNumber(String court, final BeanCallBack<GetLeaveTraceingCount> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);
    }

    public void getCenterCuserid(final BeanCallBack<GetCenterBean> callBack) {
        HashMap<String, String> map = new HashMap<>();

        // This overload lets the helper parse the response into GetCenterBean for the callback.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_USER_ZHZX, map, callBack, GetCenterBean.class);
    }

    /**
     * Same endpoint as the overload above, but sent through HttpConnectionUtils with a raw OkHttp
     * Callback, so the caller must read and parse the response body itself.
     */
    public void getCenterCuserid(final Callback callback) {
        HashMap<String, String> map = new HashMap<>();
        HttpConnectionUtils.post(ExecuteConstants.GET_USER_ZHZX, map, callback);
    }


    public void reportLocationMode(String userId, String userName, String address, String lng, String lat, BeanCallBack<GetBaseBean> callBack) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pk_judge", userId);
        map.put("vjudgename", userName);
        map.put("vposition", address);
        // Coordinates arrive as strings and are passed through StringUtils.convertDouble and back
        // to text, so the server receives the formatted double form rather than the caller's raw
        // string.
        map.put("vlng", String.valueOf(StringUtils.convertDouble(lng)));
        map.put("vlat", String.valueOf(StringUtils.convertDouble(lat)));
        // The report type is always sent as "0" from this method.
        map.put("type", "0");
        // TextUtils.isEmpty is true for both null and "", so the ajbs key is sent only while
        // MainReportService holds a case id; otherwise the report goes out without it.
        if (!TextUtils.isEmpty(MainReportService.ajbs)) {
            map.put("ajbs", MainReportService.ajbs);
        }
        HttpWorkUtils.getInstance().post(Constants.POSTTION_REPORT, map, callBack, GetBaseBean.class);
    }


    //修改措施
    public void updataMeasure(String id, IncidentType bean, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The IncidentType's label is sent as the measure name (cslxName) and its value as the
        // measure code (cslx).
        map.put("cslxName", bean.label);
        map.put("cslx", bean.value);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_JUDGERECORD, map, callBack, GetBaseBean.class);
    }

    //获取功能点
    public void functionControl(String court, BeanCallBack<FunctionControlBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.Function_Control, map, callBack, FunctionControlBean.class);
    }


    //获取任务未读提醒
    public void getTaskUnread(BeanCallBack<TaskUnRead> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // This is a GET request that takes only the endpoint URL, so no form fields are sent.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.COUNTUNREAD, callBack, TaskUnRead.class);
    }

    //获取委托件未读数量
    public void getCommissonAllUnRead(String userId, String courtId, BeanCallBack<CommissonUnReadBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("courtId", courtId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FIND_ENTRUST_NO_READ_WT_ALL, params, callBack, CommissonUnReadBean.class);

    }

    //获取未读信息数量
    public void getUnReadMessageNumber( BeanCallBack<UnReadMessageBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_MESSAGE_COUNT, params, callBack, UnReadMessageBean.class);

    }

    //获取关联案件数量
    public void getCorrlatveCaseNumber(String ajbs, BeanCallBack<GetCaseListNumberBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        // Because this GET helper takes only a URL, the case id travels in the query string; for
        // example, ajbs "123" gives GET_CASES_LIST_NUM followed by "?ajbs=123".
        String params_url = ExecuteConstants.GET_CASES_LIST_NUM + "?ajbs=" + ajbs;
        HttpExcueWorkUtils.getInstance().get(params_url, callBack, GetCaseListNumberBean.class);
    }

    //获取首页新闻
    public  void getNews(String userId,BeanCallBack<BannerDataBean> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);
        // The news request is keyed only by the user id, and the helper parses the reply into
        // BannerDataBean.
        HttpWorkUtils.getInstance()
                .post(
                        Constants.GET_INDEX_NEWS_DATA_FOR_APP,
                        params,
                        callBack,
                        BannerDataBean.class
                );

    }

}
