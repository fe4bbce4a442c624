/*
 * Loads the data behind the execution workbench screen and hands each result to a WrokBenchView.
 * Each public method sends one asynchronous request through HttpExcueWorkUtils, or through
 * HttpWorkUtils for the main case count and MainFragmentMode for modifying a judge record. It
 * supplies a BeanCallBack that maps the parsed bean onto one view method, and maps a failure onto
 * handleError, a toast, a log line or nothing. The view is attached in the constructor and read
 * from the inherited mvpView field inside the callbacks. Several badge counts are also cached in
 * static fields of ContextApplicationLike, and the open case is read from the static
 * NormalWorkBenchFragment.caseBean, so these methods share state with other screens.
 */
package com.sylavex.lawwisdom.execute.workbench.present;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.bean.TakeExamNumsBean;
import com.sylavex.lawwisdom.execute.bean.YQBeanNum;
import com.sylavex.lawwisdom.execute.cocheck.bean.UnReadBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.me.MeFragment;
import com.sylavex.lawwisdom.execute.workbench.bean.AnKuanBean;
import com.sylavex.lawwisdom.execute.workbench.bean.AnKuanDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ClueNumBean;
import com.sylavex.lawwisdom.execute.workbench.bean.DynamicBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.execute.workbench.bean.GetJudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.MyFunction;
import com.sylavex.lawwisdom.execute.workbench.bean.NumberMessageEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.RealTimeDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchCaseBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkTeamBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.execute.workbench.view.WrokBenchView;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.mainFragment.GetMainNumBean;
import com.sylavex.lawwisdom.mvp.mainFragment.MainFragmentMode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListAllBean;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.CaseReportListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Callbacks check mvpView before touching the view because an asynchronous reply may come back
 * while it is null. Where a callback skips that check, the view call sits inside a try/catch, or
 * the callback never reaches the view at all.
 */
public class WorkBenchPresent extends BasePresenter<WrokBenchView> {
    /**
     * Model used only by modJudgeRecord; one instance is created per presenter in the constructor.
     */
    private MainFragmentMode mainFragmentMode;

    public WorkBenchPresent(WrokBenchView view) {
        // Sets the inherited mvpView that every callback below reads.
        attachView(view);
        mainFragmentMode = new MainFragmentMode();
    }

    /*当前用户的功能列表*/
    public void adminFunction() {
        // Resets the static MeFragment.visiable to 0 before the request goes out, whatever the
        // request's outcome, so this state is shared with MeFragment.
        MeFragment.visiable = 0;
        // Uses a fixed applicationCode=app query. Both callbacks dismiss the dialog, but this
        // method never opens one itself.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.ADMIN_FUNCTION + "?applicationCode=app", new BeanCallBack<FunctionAllBean>() {
            @Override
            public void onSuccess(FunctionAllBean functionAllBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAdminFunction(functionAllBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, FunctionAllBean.class);
    }

    /*首页案件管理统计-数据接口*/
    public void getPageCaseManagerData(String code) {
        // The code argument is appended as-is as the userId query value. As above, the dialog is
        // closed on either outcome without being opened here.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETPAGE_CASEMANAGER_DATA + "?userId=" + code, new BeanCallBack<WorkBenchCaseBean>() {
            @Override
            public void onSuccess(WorkBenchCaseBean mBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setPageCaseManagerData(mBaseBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, WorkBenchCaseBean.class);
    }

    /**
     *   首页   执行动态-实时数据
     */
    public void getRealTime(String userId, String caseType) {
        // Unlike the two methods above, this one opens the dialog itself, so both callbacks close
        // it.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        // court comes from the logged-in user's info held in ContextApplicationLike, and scope is
        // the caller's caseType. For example, caseType "1" posts {court=<courtId>, scope=1}.
        params.put("court", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "");
        params.put("scope", caseType);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.REAL_TIME, params, new BeanCallBack<RealTimeDataBean>() {
            @Override
            public void onSuccess(RealTimeDataBean mBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setRealTime(mBaseBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, RealTimeDataBean.class);
    }

    /**
     *   首页   执行动态
     */
    public void getZXDT(String userType) {
        // No dialog is shown or dismissed for this request.
        PLog.i("workbench", "userType" + userType);
        // The query combines the caller's userType with the current user's id and courtId, both
        // read from ContextApplicationLike at call time.
        String url = ExecuteConstants.ZXDT + "?userType=" + userType + "&userId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "&courtId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DynamicBean>() {
            @Override
            public void onSuccess(DynamicBean mBaseBean) {
                // The bean is logged before the mvpView check, so the log line appears even when
                // the result is dropped.
                PLog.d(mBaseBean.toString());
                if (mvpView != null) {
                    mvpView.setZXDT(mBaseBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, DynamicBean.class);
    }

    //首页案件数量
    public void getMainNum(final int level) {
        HashMap<String, String> Params = new HashMap<>();
        Params.put("level", String.valueOf(level));
        // Goes through HttpWorkUtils and Constants rather than the execute-side client. level is
        // final so the callback can hand it back to loadMainNum, letting the view match each reply
        // to the level it asked for when several calls overlap.
        HttpWorkUtils.getInstance().post(Constants.SELECT_MAIN_CASE_NUM, Params,
                new BeanCallBack<GetMainNumBean>() {
                    @Override
                    public void onSuccess(GetMainNumBean mBaseBean) {

                        if (mvpView != null) {
                            mvpView.loadMainNum(level, mBaseBean);
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        if (mvpView != null) {
                            mvpView.handleError(error);
                        }
                    }
                }, GetMainNumBean.class);
    }

    /**
     * Posts the given court id and forwards the count bean to getLeaveTraceCount.
     */
    public void getLeaveTraceingCount(String court) {
        HashMap<String, String> Params = new HashMap<>();
        Params.put("court", court);
        // Only success reaches the view; a failure makes no view call and shows nothing.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GETINDEXCOUNT, Params,
                new BeanCallBack<GetLeaveTraceingCount>() {
                    @Override
                    public void onSuccess(GetLeaveTraceingCount mBaseBean) {

                        if (mvpView != null) {
                            mvpView.getLeaveTraceCount(mBaseBean);
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                    }
                }, GetLeaveTraceingCount.class);
    }

    //被反馈任务数量
    public void getStUnRead() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Plain GET with no query values; the result goes straight to setTaskUnRead, and failures
        // go to handleError.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.COUNTUNREAD, new BeanCallBack<TaskUnRead>() {

            @Override
            public void onSuccess(TaskUnRead mBaseBean) {
                if (mvpView != null) {
                    mvpView.setTaskUnRead(mBaseBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, TaskUnRead.class);
    }

    public void getHuiPingpai() {
    }

    /**
     * 线索待绑定列表
     */
    public void getMyWaitingBind(int current, int size) {
        // current and size are the paging values appended to the query, so current=1 and size=20
        // give ?current=1&size=20.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_MYWAITING_BIND + "?current=" + current + "&size=" + size, new BeanCallBack<ToRelatedBean>() {
            @Override
            public void onSuccess(ToRelatedBean taskBaseBean) {
                if (mvpView != null) {
                    mvpView.setUploadAndBind(taskBaseBean);//展示回填列表
                }
            }

            @Override
            public void onFail(Error error) {
                // Failure shows the server message as a toast directly rather than via
                // handleError, and needs no mvpView check since it doesn't touch the view.
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        }, ToRelatedBean.class);
    }

    /**
     * 添加进入案件接口
     */
    public void addjudgeRecord(ExecuteCaseListBean.DataBean.RecordsBean data, ExexutiveMeasureBean.DataBean executeType) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        JSONObject json = new JSONObject();
        // A null data or executeType just leaves its keys out of the JSON body; the request is
        // still sent.
        if (data != null) {
            json.put("ah", data.getAnhao());//案号
            json.put("ajbs", data.getId());//案件唯一标识
        }
        if (executeType != null) {
            json.put("measuretype", executeType.getValue());//措施名称编码
            json.put("measurename", executeType.getLabel());//措施名称
        }
        // The body is the fastjson object serialized to a JSON string and posted as JSON.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.ADDJUDGE_RECORD, json.toString(), new BeanCallBack<JudgeBean>() {
            @Override
            public void onSuccess(JudgeBean judgeBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only a response whose data carries a non-empty id reaches addNewJudgeRecord.
                    // Otherwise the dialog closes and the view hears nothing more.
                    if (judgeBean.getData() != null && !TextUtils.isEmpty(judgeBean.getData().getId())) {
                        mvpView.addNewJudgeRecord(judgeBean.getData().getId());
                    }
                }

            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, JudgeBean.class);

    }

    public void updateJudgePosition(String address, String longitude, String latitude) {
        JSONObject json = new JSONObject();
        // The position fields pass through TextMessageUtils.textIsNotNull before being put, and
        // type is fixed at "0".
        json.put("vposition", TextMessageUtils.textIsNotNull(address));
        json.put("vlng", TextMessageUtils.textIsNotNull(String.valueOf(longitude)));
        json.put("vlat", TextMessageUtils.textIsNotNull(String.valueOf(latitude)));
        json.put("type", "0");
        // The case id comes from the static NormalWorkBenchFragment.caseBean. When no case is set,
        // ajbs is simply omitted and the update is sent without it.
        if (NormalWorkBenchFragment.caseBean != null) {
            json.put("ajbs", NormalWorkBenchFragment.caseBean.getId());
        }
        // Both callbacks are empty, so neither success nor failure reaches the view or the user.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.JUDGEPOSITION_UPDATE, json.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean mBaseBean) {
            }

            @Override
            public void onFail(Error error) {
            }
        }, ExecuteBaseBean.class);

    }

    /**
     * 关闭进入案由当前记录.
     */
    public void closeJudgeRecord(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // id is appended as a path segment, so id "abc" posts an empty form to JUDGE_RECORD/abc.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.JUDGE_RECORD + "/" + id, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean mBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A transport success is not enough: only code 0 closes the case in the view,
                    // and any other code shows the server's msg as a toast.
                    if (mBaseBean.getCode() == 0) {
                        mvpView.setCaseClose();
                    } else {
                        CustomToast.showToastMultipleClicks(mBaseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }

    //获取团队列表
    public void getTeamList(String userCodeTeam) {
        // The caller's userCodeTeam is sent as the userId query value; failures go to handleError.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_TEAM_LIST + "?userId=" + userCodeTeam, new BeanCallBack<WorkTeamBean>() {
            @Override
            public void onSuccess(WorkTeamBean jsonResult) {
                if (mvpView != null) {
                    mvpView.setTeamList(jsonResult);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, WorkTeamBean.class);
    }

    //获取进入案由记录
    public void getJudgeRecord() {
        HashMap<String, String> param = new HashMap<>();
        // Posts an empty form. The dialog is dismissed here without being opened by this method.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GETJUDGE_RECORD, param, new BeanCallBack<GetJudgeBean>() {
            @Override
            public void onSuccess(GetJudgeBean mBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A reply with null data shows its msg as a toast instead of reaching
                    // getJudgeRecord on the view.
                    if (mBaseBean.getData() != null) {
                        mvpView.getJudgeRecord(mBaseBean);
                    } else {
                        CustomToast.showToastMultipleClicks(mBaseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetJudgeBean.class);
    }

    /**
     * 请求最近的消息通知列表
     */
    public void getListByLastDays(String kssj, String lasttime) {
        // kssj is sent as emnReceiveUserId, and emnType is fixed at "0".
        String url = ExecuteConstants.GET_LISTBY_LASTDAYS +
                "?emnReceiveUserId=" + kssj + "&emnType=" + "0";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNoticeListAllBean>() {

            @Override
            public void onSuccess(MessageNoticeListAllBean mBaseBean) {
                if (mvpView != null) {
                    // Only the bean's data part is handed to the view.
                    mvpView.setListByLastDays(mBaseBean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, MessageNoticeListAllBean.class);
    }

    /**
     * 修改进入案由记录
     */
    public void modJudgeRecord(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Delegates to MainFragmentMode instead of calling the HTTP client directly. Unlike the
        // other requests, no bean class is passed alongside the callback here.
        mainFragmentMode.modJudgeRecord(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean mBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The toast and the setCaseClose call both depend on iserror.
                    if (!mBaseBean.iserror) {
                        CustomToast.showToast("关闭外勤成功");
                        mvpView.setCaseClose();
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    // Failures close the dialog and go to handleError, just as in
                    // closeJudgeRecord.
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /*获取案件关联数量*/
    public void getCorrlatveCaseNumber(String ajbs) {
        PLog.d("获取关联案件数量");
        HashMap<String, String> mParams = new HashMap<String, String>();
        mParams.put("ajbs", ajbs);
        // ajbs travels in the GET query string, e.g. ?ajbs=123 for case id "123".
        String url = ExecuteConstants.GET_CASES_LIST_NUM + "?ajbs=" + ajbs;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCaseListNumberBean>() {

            @Override
            public void onSuccess(GetCaseListNumberBean mBaseBean) {
                if (mvpView != null) {
                    // The dialog is dismissed on both outcomes but is never opened in this method.
                    mvpView.disDialog();
                    mvpView.setCorrlateCaseNumber(mBaseBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetCaseListNumberBean.class);
    }

    /**
     * 获取舆情数量
     */
    public void getYQNum() {
        // Joins the trimmed courtId and user id with "##" and Base64-encodes the bytes. For
        // example, courtId "12" and id "34" give "12##34", which encodes to "MTIjIzM0" followed by
        // a newline.
        String mBase64String = Base64.encodeToString((ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId().trim() + "##" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId().trim()).getBytes(), Base64.DEFAULT);
        // Base64.DEFAULT ends the output with a newline and wraps long output every 76 characters.
        // Removing "\n" keeps the value on one line, so "MTIjIzM0\n" becomes "MTIjIzM0".
        mBase64String = mBase64String.replace("\n", "");
        HttpExcueWorkUtils.getInstance().
                getYQ(ExecuteConstants.HOST_YQ + "/yq_info/unHandleYqNumber", mBase64String, new BeanCallBack<YQBeanNum>() {
                    @Override
                    public void onSuccess(YQBeanNum mBaseBean) {
                        if (mvpView != null) {
                            mvpView.setYQNumber(mBaseBean.getData());
                            // The count is cached in the static ContextApplicationLike.YQNum only
                            // while the view is present.
                            ContextApplicationLike.YQNum = mBaseBean.getData();
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                    }
                }, YQBeanNum.class);
    }

    /**
     * 获取未查看的线索角标数量
     */
    public void getCLueNum(String ajbs, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", id);
        params.put("ajbs", ajbs);
        // clueStateCode is fixed at "6" and sent with the caller's user id and case id.
        params.put("clueStateCode", "6");
        PLog.d("线索角标" + params.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_UN_CHECK_CLUE_NUM, params, new BeanCallBack<ClueNumBean>() {
            @Override
            public void onSuccess(ClueNumBean mBaseBean) {
                if (mvpView != null) {
                    // Empty or null data shows 0 in the view, but only a non-empty value updates
                    // the static CLueNum. A reply of "3" therefore sets the badge and CLueNum to
                    // 3, while an empty reply leaves CLueNum at its previous value.
                    if (!TextUtils.isEmpty(mBaseBean.getData())) {
                        mvpView.setClueNumber(Integer.valueOf(mBaseBean.getData()));
                        ContextApplicationLike.CLueNum = Integer.valueOf(mBaseBean.getData());
                    } else {
                        mvpView.setClueNumber(0);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, ClueNumBean.class);
    }

    /**
     * 获取未查看的留言角标数量
     */
    public void getMesNum(String ajbs, String id) {
        PLog.d("留言角标" + ExecuteConstants.GET_UN_READ + "?id=" + id + "&anjianbiaoshi=" + ajbs);
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_UN_READ, new BeanCallBack<ClueNumBean>() {
            @Override
            public void onSuccess(ClueNumBean mBaseBean) {
                // The try/catch absorbs any Throwable raised here, such as a NumberFormatException
                // when data isn't numeric, so a bad badge value is only printed.
                try {
                    if (mvpView != null) {
                        if (!TextUtils.isEmpty(mBaseBean.getData())) {
                            mvpView.setMesNumber(Integer.valueOf(mBaseBean.getData()));
                            // As with the clue count, MesNum is updated only for a non-empty
                            // value; the 0 fallback leaves the cache unchanged.
                            ContextApplicationLike.MesNum = Integer.valueOf(mBaseBean.getData());
                        } else {
                            mvpView.setMesNumber(0);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, ClueNumBean.class);
    }

    /**
     * 获取案款监管
     */
    public void getAnKuan(String zybm, String fyid, String time_dimension, String statistics_Rang) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The arguments are copied into an AnKuanBean and serialized with Gson, unlike the
        // fastjson bodies above.
        AnKuanBean bean = new AnKuanBean();
        bean.setFyid(fyid);
        bean.setStatistics_Range(statistics_Rang);
        bean.setTime_dimension(time_dimension);
        bean.setZybm(zybm);
        PLog.d(bean.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_AN_KUAN_JIAN_GUAN, new Gson().toJson(bean), new BeanCallBack<AnKuanDataBean>() {
            @Override
            public void onSuccess(AnKuanDataBean mBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // time_dimension and statistics_Rang are captured per call and passed back
                    // with the data, so each reply tells the view which period and range it
                    // answers.
                    mvpView.setAnKuan(mBaseBean.getData(), time_dimension, statistics_Rang);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, AnKuanDataBean.class);
    }


    /**
     * 获取辅助查控未读数量
     */
    public void getUnreadChakong() {
        String url = ExecuteConstants.GET_ASSIST_UNREAD;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<UnReadBean>() {

            @Override
            public void onSuccess(UnReadBean mBaseBean) {

            }

            @Override
            public void onFail(Error error) {

            }
        }, UnReadBean.class);
    }

    /**
     * 常用功能
     */
    public void loadNetworkData(final boolean cache) {
        HashMap<String, String> params = new HashMap<>();
        // type is fixed at "0" and is handed, together with the path, to createGetRequestUrl to
        // build the GET URL.
        params.put("type", "0");
        String url = HttpExcueWorkUtils.createGetRequestUrl(ExecuteConstants.MY_SELF_FUNCTION, params);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MyFunction>() {
            @Override
            public void onSuccess(MyFunction mBaseBean) {
                if (mvpView != null) {
                    // cache is not read by the presenter; it is only handed back to
                    // loadNetworkData together with the result.
                    mvpView.loadNetworkData(mBaseBean, cache);
                }
            }

            @Override
            public void onFail(Error error) {
                // A failure is only logged; the view is not told.
                PLog.d(error.errorMessage);
            }
        }, MyFunction.class);
    }

    /**
     * 获取工作信箱数量
     */
    public void getMailBoxNum(String court_id) {
        // Requests the first page of 10 reports for court_id with type=0 and apptype=1, but only
        // the total field of the reply is read.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_LIST_EXREPORT + "?courtId=" + court_id + "&size=10&current=1&type=0&apptype=1", new BeanCallBack<CaseReportListBean>() {
            @Override
            public void onSuccess(CaseReportListBean mBaseBean) {
                // There is no separate mvpView check in this callback, so the catch also covers a
                // null view, a null getData() and a non-numeric total. A total of "7" sets the
                // badge and MailBoxNum to 7.
                try {
                    if (mBaseBean != null && !TextUtils.isEmpty(mBaseBean.getData().getTotal())) {
                        mvpView.setBoxNumber(Integer.valueOf(mBaseBean.getData().getTotal()));
                        ContextApplicationLike.MailBoxNum = Integer.valueOf(mBaseBean.getData().getTotal());
                    } else {
                        // A null bean or an empty total shows 0 without changing MailBoxNum.
                        mvpView.setBoxNumber(0);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
            }
        }, CaseReportListBean.class);
    }

    /*获取考试数量*/
    public void getTakeExamNums() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTAKEEXAMNUMS, new BeanCallBack<TakeExamNumsBean>() {
            @Override
            public void onSuccess(TakeExamNumsBean mBaseBean) {
                if (mvpView != null) {
                    // The count is set on the view, posted on the default EventBus as a
                    // NumberMessageEvent tagged 10, and cached in TakeExamNums. All three happen
                    // only when mvpView is non-null, so with no view, no event is posted and the
                    // cache keeps its old value.
                    mvpView.setTakeExamNums(mBaseBean.getData());
                    /**EventBus传递*/
                    EventBus.getDefault().post(new NumberMessageEvent(mBaseBean.getData(), 10));
                    ContextApplicationLike.TakeExamNums = mBaseBean.getData();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, TakeExamNumsBean.class);
    }

}
