/*
 * Sends the network requests for the system message screens and reports each result to the
 * attached SystemMessageView. Each public method builds a URL, plus POST parameters where needed,
 * and may show the view's progress dialog. It then issues the request through HttpExcueWorkUtils
 * with a bean class for parsing. On a reply it hides the dialog and passes the bean to one view
 * callback, or passes the error to handleError. mvpView is read again inside every callback, and
 * the dialog calls there are guarded by a null check on it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemMessagePresent extends BasePresenter<SystemMessageView> {
    private MaterialDialog mProgressDialog;
    private ArrayList<String> fileList = new ArrayList<>();
    private int number;
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();


    /**
     * The view is attached immediately, so requests can be made right after construction.
     */
    public SystemMessagePresent(SystemMessageView SystemMessagePresent) {
        attachView(SystemMessagePresent);
    }

    /**
     * When isDetail is true, no progress dialog is shown. Both reply paths still call disDialog
     * whether or not a dialog was shown.
     */
    public void getMessageNoticeList(boolean isDetail, String userid, String type, int current, int size, String keyword) {
        if (!isDetail) {
            if (mvpView != null) {
                mvpView.showDialog();
            }
        }
        // current and size are sent as they are for paging, and keyword is URL-encoded into the
        // query.
        final String url = ExecuteConstants.GET_MESSAGE_BY_TYPE_USER_ID_APP + "?userid=" + userid + "&types=" + type + "&current=" + current + "&size=" + size + "&keyword=" +
                Uri.encode(keyword);
        PLog.d("系统消息列表：：" + url);

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<SystemMessageListBean>() {
            @Override
            public void onSuccess(SystemMessageListBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();

                }
                // A reply with null data reaches neither list callback. The view keeps its current
                // list, and only the dialog is closed.
                if (response.getData() != null) {
                    mvpView.setMessageMeetingNoticeList(response);

                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, SystemMessageListBean.class);

    }

    public void getSystemMessageNoticeDetail(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The id is placed in the sourceId query parameter as given.
        final String url = ExecuteConstants.GET_MESSAGE_BY_ID + "?sourceId=" + id;
        PLog.d("获取会议详情：：" + url);

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<SystemMessageDetailBean>() {
            @Override
            public void onSuccess(SystemMessageDetailBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();

                }
                // As with the list request, null data skips the detail callback. The detail screen
                // then keeps its layout text.
                if (response.getData() != null) {
                    mvpView.setMessageMeetingDetailNoticeList(response);

                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, SystemMessageDetailBean.class);

    }

    /**
     * 阅读详情
     */
    public void getRead(String id, boolean isDetail) {

        // Here isDetail controls both showing and hiding the dialog. It also decides whether a
        // failure is reported to the view.
        if (!isDetail) {
            if (mvpView != null) {
                mvpView.showDialog();
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        final String url = ExecuteConstants.UPDATE_IS_READBYID;


        // The message id is posted under the form key "id".
        HttpExcueWorkUtils.getInstance().post(url, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (!isDetail) {
                    if (mvpView != null) {
                        mvpView.disDialog();
                    }
                }
                // setReadView runs on any successful reply, whatever the bean contains.
                mvpView.setReadView(response);


            }

            @Override
            public void onFail(Error error) {
                // When isDetail is true, a failed mark-as-read calls nothing on the view.
                if (!isDetail) {
                    if (mvpView != null) {
                        mvpView.disDialog();
                        mvpView.handleError(error);
                    }
                }
            }
        }, ExecuteBaseBean.class);

    }

    /**
     * 标为未读
     */
    public void getUnRead(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        final String url = ExecuteConstants.UPDATE_IS_READTOO;


        // This is the same POST shape as getRead, but it always shows the dialog, always reports
        // errors, and ends in setUnReadView.
        HttpExcueWorkUtils.getInstance().post(url, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
                mvpView.setUnReadView(response);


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

    /**
     * 全部标为已读
     */
    public void getAllRead(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        // The id value is sent unchanged under the single key "id" to the list-based read
        // endpoint.
        params.put("id", id);
        final String url = ExecuteConstants.UPDATE_READ_BY_IDLIST;


        HttpExcueWorkUtils.getInstance().post(url, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
                mvpView.setallReadView(response);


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

    /**
     * 已选审核人加1
     */
    public void getAddHaveCheckPerson(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The id goes out as the personId query parameter of a GET request. The params map built
        // above is not passed to this call.
        final String url = ExecuteConstants.ADDHAVE_CHECKPERSON + "?personId=" + id;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                // In this method the result callback runs only inside the null check, together
                // with disDialog.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAddHaveCheckPerson(response);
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

    /**
     * 删除消息
     */

    public void getDelete(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Deletion is a GET request with the message id in the id query parameter.
        final String url = ExecuteConstants.UPDATE_DELETE + "?id=" + id;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();

                }
                // setDeleteView receives the reply bean on any successful reply.
                mvpView.setDeleteView(response);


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
}
