/*
 * Fetches one page of a judge's leave messages for a LeaveMessageView. getMessage shows the view's
 * dialog, builds a GET URL and passes it to HttpExcueWorkUtils with a callback. The callback
 * always dismisses the dialog, and only on success hands the parsed LeaveMessageReplyWaitBean to
 * setLeaveMessage. Every view call is guarded because mvpView may be null by the time a response
 * arrives.
 */
package com.sylavex.lawwisdom.execute.judgemessage.p;

import android.net.Uri;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.judgemessage.bean.LeaveMessageReplyWaitBean;
import com.sylavex.lawwisdom.execute.judgemessage.v.LeaveMessageView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

public class LeaveMessagePresent extends BasePresenter<LeaveMessageView> {

    public LeaveMessagePresent(LeaveMessageView view) {
        attachView(view);
    }
    public void getMessage(String judgeId, int current, String type, String searchContent){
        if (mvpView!=null)
            mvpView.showDialog();
        PLog.i("dev.user","getMessage...");
        // The page size is fixed at 10 and only searchContent is percent-encoded; judgeId "7",
        // current 2, type "1" and search "a b" give a query ending
        // "&size=10&type=1&searchContent=a%20b".
        String url = ExecuteConstants.GET_MESSAGE_JUDGE+"?judgeId="+judgeId+"&current="+current+"&size="+10+"&type="+type+"&searchContent="+Uri.encode(searchContent);
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<LeaveMessageReplyWaitBean>() {
            @Override
            public void onSuccess(LeaveMessageReplyWaitBean object) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    PLog.i("dev.user", "setLeaveMessage...");
                    mvpView.setLeaveMessage(object);
                }
            }
                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error errorMessage) {
                PLog.i("dev.user","error..."+errorMessage.errorMessage);
                if (mvpView!=null) {
                    mvpView.disDialog();
                }
            }
        }, LeaveMessageReplyWaitBean.class);
    }
}
