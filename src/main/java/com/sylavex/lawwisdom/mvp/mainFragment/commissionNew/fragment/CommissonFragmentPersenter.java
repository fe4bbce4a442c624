/*
 * Presenter for the commission task screen: each public method hands its arguments to the mode
 * object it owns, and that mode sends the HTTP request. Every callback first checks that the view
 * reference is non-null, then dismisses the view's loading dialog, and then passes the result or
 * the error to the view. closeEntrust, getIsRemind and taskHandle show the dialog before sending.
 * The list and unread queries only dismiss it, so any dialog for those is shown elsewhere. Closing
 * a task also posts two EventBus refresh events, so subscribers outside this view can reload.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.fragment;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import org.greenrobot.eventbus.EventBus;

class CommissonFragmentPersenter {
    /**
     * Every callback reads this field and checks it for null before touching the view; nothing
     * shown here reassigns it after construction.
     */
    private CommissonFragmentView commissonFragmentView;
    private CommissonFrahmentMode commissonFrahmentMode;

    /**
     * Each presenter builds its own mode instance, so no request state is shared between
     * presenters.
     */
    public CommissonFragmentPersenter(CommissonFragmentView mView){
        this.commissonFragmentView = mView;
        commissonFrahmentMode = new CommissonFrahmentMode();
    }

    /**
     * 获取委托任务列表
     * @param userId
     * @param courtId
     * @param wtStatus
     * @param current
     */
    public void getTaskInfo(String userId, String courtId, String wtStatus, int current){
        // current is forwarded as the page index; the mode fixes the page size at ten and picks
        // courtId or userId from the logged-in user.
        commissonFrahmentMode.getTaskList(userId, courtId, wtStatus, current, new BeanCallBack<CommissNewBean>() {
            @Override
            public void onSuccess(CommissNewBean bean) {
                // Both handlers do nothing at all when the view is null, including leaving any
                // dialog as it is.
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // Only the data part of the response goes to the view, not the wrapper bean.
                    commissonFragmentView.setTaskList(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(error);
                }
            }
        });

    }

    /**
     * 获取ST任务列表
     * @param userId
     * @param courtId
     * @param wtStatus
     * @param current
     */
    public void getStTaskInfoList(String userId, String courtId, String wtStatus, int current){
        // Same flow as getTaskInfo against the ST endpoint; results reach the view through the
        // same setTaskList, so the caller decides which list it is showing.
        commissonFrahmentMode.getStTaskList(userId, courtId, wtStatus, current, new BeanCallBack<CommissNewBean>() {
            @Override
            public void onSuccess(CommissNewBean bean) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.setTaskList(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(error);
                }
            }
        });
    }

    /**
     * 查询未读委托任务
     * @param userId
     * @param courtId
     */
    public void getUnRead(String userId, String courtId) {
        // WT and ST unread results both arrive through setunRead with the same bean type.
        commissonFrahmentMode.getWTUnread(userId, courtId,new BeanCallBack<UnReadBean>() {
            @Override
            public void onSuccess(UnReadBean bean) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.setunRead(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(error);
                }
            }
        });
    }

    /**
     * 查询未读ST任务
     * @param userId
     * @param courtId
     */
    public void getStUnRead(String userId, String courtId) {
        // Uses the same handlers as getUnRead; only the mode method and endpoint differ.
        commissonFrahmentMode.getSTUnread(userId, courtId,new BeanCallBack<UnReadBean>() {
            @Override
            public void onSuccess(UnReadBean bean) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.setunRead(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(error);
                }
            }
        });
    }
    /**
    * 结束委托任务
    */
    public void closeEntrust(String id){
        // The dialog is shown before the request and dismissed in whichever callback runs.
        if (commissonFragmentView!=null){
            commissonFragmentView.showDialog();
        }
        commissonFrahmentMode.closeEntrust(id, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // The server's message is shown as a long toast, whatever text it returns.
                    CustomToast.showToastLong(bean.getMsg());
                    // These two refresh events are posted only on success and only while the view
                    // is non-null.
                    EventBus.getDefault().post(new EventRefreshRightDPF(true));
                    EventBus.getDefault().post(new EventRefreshDBL(true));
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(error);
                }
            }
        });
    }

    /**
     * 根据指令id是否生成任务
     * @param source
     * @param sourceId
     */
    public void getIsRemind(String source, String sourceId, String bcbrid) {
        // Shows the dialog before a check on whether a task already exists for the given source,
        // sourceId and bcbrid; the bean goes unchanged to checkIsRemind.
        if (commissonFragmentView!=null){
            commissonFragmentView.showDialog();
        }
        commissonFrahmentMode.getIsRemindTask(source,sourceId,bcbrid, new BeanCallBack<RemindCheckBean>() {
            @Override
            public void onSuccess(RemindCheckBean bean) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.checkIsRemind(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(error);
                }
            }
        });

    }

    /**
     * 任务接手
     * @param id
     */
    public void taskHandle(String id){
        if (commissonFragmentView!=null){
            commissonFragmentView.showDialog();
        }
        commissonFrahmentMode.taskHandle(id, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // Success and failure both report through setkHandle as a message string, so
                    // the view gets text rather than an Error.
                    commissonFragmentView.setkHandle(bean.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                if (commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // On failure the Error is not passed on; the view receives this fixed
                    // network-or-server-error message instead.
                    commissonFragmentView.setkHandle("网络或服务器异常");
                }
            }
        });

    }



}
