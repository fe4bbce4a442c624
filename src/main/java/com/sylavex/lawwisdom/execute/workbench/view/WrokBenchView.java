package com.sylavex.lawwisdom.execute.workbench.view;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.execute.workbench.bean.AnKuanDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.DynamicBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.execute.workbench.bean.GetJudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.MyFunction;
import com.sylavex.lawwisdom.execute.workbench.bean.RealTimeDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchCaseBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkTeamBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.mainFragment.CommissonUnReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.GetMainNumBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;

import java.util.List;

/**
 * <pre>
 *     desc   : 工作台
 *
 * </pre>
 */
public interface WrokBenchView extends DialogView {
    /**
     * 设置移送核平拍
     *
     * @param count XX 之内
     */
    void setHuiPingpai(int count);

    /**
     * 实时动态
     *
     * @param res 数据
     */
    void setRealTime(RealTimeDataBean res);

    /**
     * 设置待约谈数量
     *
     * @param workBenchCaseBean 数量
     */
    void setTakeExamNums(int workBenchCaseBean);

    /**
     * 线索信息类型
     */
    void setClueNumber(int type);

    /**
     * 收文箱信息类型
     */
    void setBoxNumber(int type);

    /**
     * 短信信息类型
     */
    void setMesNumber(int type);

    /**
     * 设置案款信息
     *
     * @param dataBean   信息
     * @param allMoney   累计收款金额信息
     * @param androidMac 设备号
     */
    void setAnKuan(AnKuanDataBean.DataBean dataBean, String allMoney, String androidMac);

    /**
     * 设置案件管理数据
     */
    void setPageCaseManagerData(WorkBenchCaseBean name);

    /**
     * 设置执行动态
     */
    void setZXDT(DynamicBean dynamicBean);

    /**
     * 设置最近7天
     *
     * @param list bean
     */
    void setListByLastDays(List<MessageNoticeListBean.DataBean.ListBean> list);

    /**
     * 管理员权限
     *
     * @param data 管理界面集合
     */
    void setAdminFunction(FunctionAllBean data);

    /**
     * 加载自定义数据
     *
     * @param myFunction 数据集合
     * @param hasDefine  是否有自定义
     */
    void loadNetworkData(MyFunction myFunction, boolean hasDefine);

    /**
     * 加载待办数量数据
     *
     * @param type  类型.  1 已完成 2 待办。
     * @param bean 实体
     */
    void loadMainNum(int type, GetMainNumBean bean);

    /**
     * 加载是否存在内容
     */
    void setCaseClose();

    /**
     * 设置团队
     *
     * @param work 团队
     */
    void setTeamList(WorkTeamBean work);

    /**
     * 文书上传和绑定
     *
     * @param bean 数据
     */
    void setUploadAndBind(ToRelatedBean bean);

    /**
     * 设置消息通知未读数
     */
    void setTaskUnRead(TaskUnRead mTaskUnRead);

    /**
     * 设置预签数
     */
    void setYQNumber(int type);

    /**
     * 合署办公设置未读条数
     */
    void setCommissonUnRead(CommissonUnReadBean commissonUnReadBean);

    /**
     * 设置强制措施数量
     */
    void setCorrlateCaseNumber(GetCaseListNumberBean countBean);

    /**
     * 新增判审接口返回值
     */
    void addNewJudgeRecord(String s);

    /**
     * 获取判审
     */
    void getJudgeRecord(GetJudgeBean bean);

   //获取留痕

    void getLeaveTraceCount(GetLeaveTraceingCount leaveTraceingCount);
}
