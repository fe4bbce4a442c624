/*
 * Issues the notice network calls for a MessageNoticeView: saving a notice, loading read or unread
 * receivers, paging the notice list and loading one notice's detail. Each method shows the view's
 * dialog and sends the request through the shared HttpExcueWorkUtils instance. Its callback
 * dismisses the dialog and passes either the parsed bean or the error to the view. Saving posts
 * form parameters, while the three reads put their values in the query string. Every view call is
 * guarded by a null check on mvpView, so a cleared view gets nothing.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSendNoticeSuccessBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageNoticePresent extends BasePresenter<MessageNoticeView> {
    private ArrayList<String> fileList = new ArrayList<>();
    private MaterialDialog mProgressDialog;
    private int number;
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();


    /**
     * The view is attached at construction, so the request methods can use mvpView right away.
     */
    public MessageNoticePresent(MessageNoticeView mvpView) {
        attachView(mvpView);
    }

    /**
     * Every argument goes into the POST body under its own key. On success the view is told
     * without the returned bean being read.
     */
    public void sendNotice(String emnUserId, String emnContent, String emnFile, String emnId,
                           String emnTheme, String receives, String receiveOffices) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("emnUserId", emnUserId);
        params.put("emnContent", emnContent);
        params.put("emnFile", emnFile);
        params.put("emnId", emnId);
        params.put("emnTheme", emnTheme);
        params.put("receives", receives);
        params.put("receiveOffices", receiveOffices);

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.NOTICE_MESSAGE_SAVE, params, new BeanCallBack<MessageSendNoticeSuccessBean>() {
            @Override
            public void onSuccess(MessageSendNoticeSuccessBean messageSendNoticeSuccessBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setMessageNoticeSuccess();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MessageSendNoticeSuccessBean.class);
    }


    public void getReadStatusList(String emnId, String readStatus) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("emnId", emnId);
        params.put("readStatus", readStatus);
        String readUrl =   ExecuteConstants.READ_STATUS_LIST;
        // Neither value is URL-encoded; they are appended as given, so emnId 12 and readStatus 1
        // give ?emnId=12&readStatus=1.
        readUrl = readUrl  +"?"+"emnId="+emnId+"&"+"readStatus="+readStatus;



        HttpExcueWorkUtils.getInstance().get(readUrl, new BeanCallBack<MessageUnreadAndReadBean>() {
            @Override
            public void onSuccess(MessageUnreadAndReadBean executeMessageNoticeListBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A response without data still dismisses the dialog but leaves the view
                    // unchanged.
                    if (executeMessageNoticeListBean.getData() != null) {
                        mvpView.setReadStatusList(executeMessageNoticeListBean);
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MessageUnreadAndReadBean.class);

    }


    /**
     * The server's paging fields are size and current. For example, pageNum 2 and pagesize 10 add
     * &size=10&current=2 to the query.
     */
    public void getMessageNoticeList(String emnReceiveUserId, int pageNum, int pagesize, String emnType,
                                     String emnTheme) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("emnReceiveUserId", emnReceiveUserId);
        params.put("pageSize", pagesize + "");
        params.put("index", pageNum + "");
        params.put("emnType", emnType);
        params.put("emnTheme", emnTheme);

        String url = ExecuteConstants.NOTICE_MESSAGE_GETLIST;
        // Only emnTheme passes through Uri.encode, so a keyword such as a&b is sent as a%26b and
        // stays one query value. The other values are appended as given.
        url = url + "?" + "emnReceiveUserId=" + emnReceiveUserId + "&" + "size=" + pagesize + "&" + "current=" + pageNum + "&" + "emnType=" + emnType + "&" + "emnTheme=" + Uri.encode(emnTheme);

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteMessageNoticeListBean>() {
            @Override
            public void onSuccess(ExecuteMessageNoticeListBean executeMessageNoticeListBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // As with the other reads, the list reaches the view only when the response
                    // carries data.
                    if (executeMessageNoticeListBean.getData() != null) {
                        mvpView.setMessageNoticeList(executeMessageNoticeListBean);
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteMessageNoticeListBean.class);


    }


    public void getMessageNoticeDetail(String emnReceiveUserId, String emnId) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("emnReceiveUserId", emnReceiveUserId);
        params.put("emnId", emnId);
        String url = ExecuteConstants.NOTICE_MESSAGE_GET_DETAIL;
        // Both ids are appended without encoding, in the same way as the read-status query.
        url = url + "?" + "emnReceiveUserId=" + emnReceiveUserId + "&" + "emnId=" + emnId;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNoticeDetailBean>() {
            @Override
            public void onSuccess(MessageNoticeDetailBean messageNoticeDetailBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The detail is passed on only when the response has data; otherwise the
                    // dialog closes and nothing else changes.
                    if (messageNoticeDetailBean.getData() != null) {
                        mvpView.setMessageNoticeDetail(messageNoticeDetailBean);
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MessageNoticeDetailBean.class);

    }


}
