/*
 * Drives the add and edit screen for collected nodes: it picks dates, uploads watermarked images
 * to OSS behind a progress dialog, and submits the form as JSON. uploadOss and editOss watermark
 * the files, start one upload per file, and count each success or failure in shared presenter
 * fields until the count reaches the batch size. Only a batch with no failure and no cancel hands
 * the comma-joined object keys to the view. After a successful submit, uploadHttp and uploadHttps
 * set RESULT_OK, post refresh events and either finish the activity or show a follow-up popup.
 */
package com.sylavex.lawwisdom.execute.workbench.present;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.EventRefreshBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.execute.workbench.view.NodeCollectView;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NodeCollectAddPresent extends BasePresenter<NodeCollectView> implements OSSProgressCallback<PutObjectRequest> {
    //上传进度条
    private MaterialDialog mProgressDialog;
    /**
     * Set by the dialog's cancel button or a failed upload. Uploads still run, but their keys are
     * not handed to the view.
     */
    private boolean isDeleteUpdata = false;
    //上传创建时间
    private ArrayList<String> fileCreateList = new ArrayList<>();
    //上传文件的ObjectKey
    private ArrayList<String> fileList = new ArrayList<>();
    //上传文件数量
    private int number;

    /* 绑定视图 */
    public NodeCollectAddPresent(NodeCollectView view) {
        attachView(view);
    }

    /* 时间选择器 */
    public void selectTime(Context context, final int num) {
        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current time with year, month, day, hour, minute and second
        // columns; on confirm the chosen Date goes to the view with num passed back unchanged.
        TimePickerView pvCustomTime = new TimePickerBuilder(context,
                (date, v) -> {
                    // The view may have been detached by the time the user confirms, and the
                    // result is then dropped.
                    if (mvpView != null)
                        mvpView.setDate(date, num);
                })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();

        pvCustomTime.show();
    }

    /**
     * Starts a batch upload of uploadList with watermark text marker; the keys reach the view
     * through setFileList only after every file has reported back.
     */
    public void uploadOss(Context context, ArrayList<String> uploadList, String marker) {
        // Reset per batch so a cancel or failure from an earlier batch does not suppress this
        // batch's keys.
        isDeleteUpdata = false;
        // The dialog is built once per presenter, with the first context, and reused by later
        // uploadOss and editOss calls; outside touches do not close it, only its cancel button
        // does.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny((dialog, which) -> {
                        switch (which) {
                            case POSITIVE:
                                isDeleteUpdata = true;
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                break;
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        // Reset because a reused dialog still shows the last value of the previous batch.
        mProgressDialog.setProgress(0);
        // The count of watermarked copies, not the size of uploadList, is the batch size the
        // callbacks wait for.
        final ArrayList<String> listwaterMark = BitmapUtils.addWaterMark(context, uploadList, marker);

        // This presenter is passed as the progress listener, so onProgress receives byte counts,
        // and the completion callback below runs once per file.
        FTPUtils.OSSForIdNoThumbnailTimeProgress(uploadList, listwaterMark, context, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                fileList.add(request.getObjectKey());
                Map<String, String> map = request.getCallbackParam();
                PLog.d("OSSForIdNoThumbnailTimeProgress" + map.get("createTime") + request.getObjectKey());
                fileCreateList.add(map.get("createTime"));
                // number, fileList and fileCreateList persist across callbacks and return to empty
                // only when a batch reaches its size; e.g. 3 watermarked files give three
                // callbacks, number goes 1, 2, 3, and the batch closes on the third.
                number++;
                if (number >= listwaterMark.size()) {
                    if (mProgressDialog != null) mProgressDialog.dismiss();
                    // A cancel tap or any failed upload in the batch has set isDeleteUpdata, so
                    // the keys collected so far are discarded.
                    if (!isDeleteUpdata && mvpView != null) {
                        // Puts a comma between entries, e.g. keys k1, k2, k3 become "k1,k2,k3", in
                        // the order the callbacks arrived rather than the order of uploadList.
                        StringBuilder fids = new StringBuilder();
                        for (int i = 0; i < fileList.size(); i++) {
                            fids.append(fileList.get(i));
                            if (i != fileList.size() - 1)
                                fids.append(",");
                        }
                        mvpView.setFileList(fids.toString());
                    }
                    // Clearing here readies the shared fields for the next batch.
                    number = 0;
                    fileList.clear();
                    fileCreateList.clear();
                }
            }

            // A failure shows a toast and counts toward the batch.
            @Override
            public synchronized void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
                // 只有一个异常不为空
                CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage() : e.getMessage());
                // Passing the same batch size keeps successes and failures on one counter.
                countFailedUpload(listwaterMark.size());
            }
        });
    }

    /**
     * Counts a failed upload toward a batch of size uploads, which then ends as a cancelled one:
     * the dialog closes and no keys go to the view.
     */
    private void countFailedUpload(int size) {
        // Marks the batch so that a later onSuccess reaching the size skips setFileList; e.g. with
        // 2 files where the first fails and the second succeeds, number reaches 2 in onSuccess and
        // no keys are sent.
        isDeleteUpdata = true;
        number++;
        if (number >= size) {
            if (mProgressDialog != null) mProgressDialog.dismiss();
            number = 0;
            fileList.clear();
            fileCreateList.clear();
        }
    }

    /**
     * Same flow as uploadOss, except that the new keys are appended to almost and the whole
     * combined list is sent to the view.
     */
    public void editOss(Context context, ArrayList<String> almost, ArrayList<String> uploadList, String marker) {
        isDeleteUpdata = false;
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny((dialog, which) -> {
                        switch (which) {
                            case POSITIVE:
                                isDeleteUpdata = true;
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                break;
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        final ArrayList<String> listwaterMark = BitmapUtils.addWaterMark(context, uploadList, marker);

        FTPUtils.OSSForIdNoThumbnailTimeProgress(uploadList, listwaterMark, context, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                fileList.add(request.getObjectKey());
                Map<String, String> map = request.getCallbackParam();
                PLog.d("OSSForIdNoThumbnailTimeProgress" + map.get("createTime") + request.getObjectKey());
                fileCreateList.add(map.get("createTime"));
                number++;
                if (number >= listwaterMark.size()) {
                    if (mProgressDialog != null) mProgressDialog.dismiss();
                    if (!isDeleteUpdata && mvpView != null) {
                        StringBuilder fids = new StringBuilder();
                        // addAll changes the caller's list itself; e.g. almost [a, b] plus the new
                        // key c sends "a,b,c", and almost then holds all three.
                        almost.addAll(fileList);
                        for (int i = 0; i < almost.size(); i++) {
                            fids.append(almost.get(i));
                            if (i != almost.size() - 1)
                                fids.append(",");
                        }
                        mvpView.setFileList(fids.toString());
                    }
                    number = 0;
                    fileList.clear();
                    fileCreateList.clear();
                }
            }

            @Override
            public synchronized void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
                // 只有一个异常不为空
                CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage() : e.getMessage());
                // Counts toward the same batch size, as in uploadOss.
                countFailedUpload(listwaterMark.size());
            }
        });
    }

    @Override // 更新视图
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying before dividing, in long, keeps precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. Each file reports its own sizes, so the bar shows the file that reported
        // last, not the whole batch.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    /* 接口请求 */
    public void uploadHttp(boolean showPopup, String url, String data, Activity mActivity) {
        // The loading dialog is shown before the request and closed in both callbacks.
        if (mvpView != null)
            mvpView.showDialog();
        HttpExcueWorkUtils.getInstance().postJson(url, data.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                // Any parsed response lands here and its code is only logged; with no view
                // attached nothing further happens, so the activity stays open.
                if (mvpView != null) {
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", "" + bean.getCode());
                    mvpView.disDialog();
                    // The result is set before finish so the calling activity's onActivityResult
                    // sees RESULT_OK.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    // EventRefreshBean is posted on every success, JudgeBean only when showPopup
                    // is set.
                    EventBus.getDefault().post(new EventRefreshBean());
                    if (showPopup) {
                        EventBus.getDefault().post(new JudgeBean());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", error.errorMessage);
                }
            }
        }, ExecuteBaseBean.class);
    }

    /* 接口请求，成功后可弹出提示框 */
    public void uploadHttps(boolean showPopup, String url, String data, Boolean isJTNR, Activity mActivity, String anjianbiaoshimore, String anhao) {
        // Same as uploadHttp except for what follows a successful response.
        if (mvpView != null)
            mvpView.showDialog();
        HttpExcueWorkUtils.getInstance().postJson(url, data.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", "" + bean.getCode());
                    mvpView.disDialog();
                    mActivity.setResult(Activity.RESULT_OK);
                    EventBus.getDefault().post(new EventRefreshBean());
                    if (showPopup) {
                        EventBus.getDefault().post(new JudgeBean());
                    }
                    // With isJTNR the activity stays open and the popup's buttons decide whether
                    // it finishes.
                    if (isJTNR) {
                        showAddDsrtishi(mActivity, anjianbiaoshimore, anhao);
                    } else {
                        mActivity.finish();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", error.errorMessage);
                }
            }
        }, ExecuteBaseBean.class);
    }

    /* 提交成功后的提示弹出框 */
    private void showAddDsrtishi(Activity mActivity, String anjianbiaoshimore, String anhao) {
        // Builds a centered popup with two choices; the screen is dimmed while it shows and
        // restored however it closes.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.pop_add_xcdc, null);
        final PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(v);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView zbdj = (TextView) v.findViewById(R.id.zbdj);
        TextView djccxx = (TextView) v.findViewById(R.id.djccxx);
        // zbdj closes both the popup and the activity.
        zbdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mActivity.finish();
            }
        });
        // djccxx keeps the activity open and starts the registration selection with anhao and
        // anjianbiaoshimore under request code 1012, so its result returns to this activity.
        djccxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(mActivity, PropertyregistrationSelectActivity.class);
                intent.putExtra("anhao", anhao);
                intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                mActivity.startActivityForResult(intent, 1012);
            }
        });
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // 0.4 dims the window behind the popup; the dismiss listener sets it back to 1.
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
    }
}
