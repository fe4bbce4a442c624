/*
 * Presenter for a screen that picks a date and time, uploads watermarked images to OSS behind a
 * progress dialog, and posts form JSON over HTTP. The two upload methods share one lazily built
 * dialog, the success counter, the key lists and `batchList`. Each new batch replaces `batchList`,
 * so completion callbacks from an older batch see a different reference and are ignored. When a
 * batch finishes, the comma-joined object keys go to the view through `setFileList`. The HTTP
 * methods wrap each post in the view's loading dialog and, on success, post an `EventRefreshBean`
 * on EventBus and finish or prompt the activity.
 */
package com.sylavex.lawwisdom.execute.workbench.present;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.workbench.bean.EventRefreshBean;
import com.sylavex.lawwisdom.execute.workbench.view.ProCollectView;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the OSS progress callback so `this` can be passed as the listener for every upload;
 * all of them report into the single `mProgressDialog`.
 */
public class ProCollectAddPresent extends BasePresenter<ProCollectView> implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Built on the first `uploadOss`/`editOss` call with that call's context, then reused by later
     * batches.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Set by the dialog's cancel button. It does not stop uploads; it only stops the final key
     * string from reaching the view. Each batch resets it to false.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Successful uploads in the current batch; the batch is done when this reaches the watermarked
     * list's size.
     */
    private int number;
    /**
     * Object keys in the order their uploads completed, which may differ from the input order.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * `createTime` callback values, one per success, kept alongside `fileList` and cleared with
     * it.
     */
    private ArrayList<String> fileCreateList = new ArrayList<>();
    /**
     * Replaced with a new Handler on each `uploadHttp` success.
     */
    private Handler handler;
    /**
     * The watermarked list of the latest batch; callbacks compare their own list to it by
     * reference.
     */
    private ArrayList<String> batchList;

    public ProCollectAddPresent(ProCollectView view) {
        attachView(view);
    }

    /**
     * `type` is passed back unchanged to `setDate`, so the view can tell which field the picked
     * date belongs to; the picker opens at the current time.
     */
    public void selectTime(Context mContext, final int type) {
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view may be detached while the picker is still open.
                if (mvpView != null) {
                    mvpView.setDate(date, type);
                }
            }
        }).setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();

        pvTime.show();
    }

    /**
     * Watermarks `imagList`, uploads it, and hands the view the keys of the new files only.
     */
    public void uploadOss(final Context context,
                          final ArrayList<String> imagList,
                          String moudle) {
        // Clears a cancel left over from an earlier batch, so it cannot suppress this batch's
        // result.
        isDeleteUpdata = false;
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    // Cancelling only raises the flag and hides the dialog;
                                    // uploads continue and `onSuccess` keeps counting.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            // Outside taps are ignored, so the dialog closes only through the cancel button or
            // batch completion.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // The reused dialog may still show the last batch's value, so progress is reset to zero.
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        // Both the original and the watermarked lists go to the uploader; the watermarked list's
        // size decides when the batch is complete.
        final ArrayList<String> tempList = BitmapUtils.addWaterMark(context, imagList, moudle);
        // From here on, callbacks holding an earlier list stop touching the shared state.
        batchList = tempList;
        number = 0;
        fileList.clear();
        fileCreateList.clear();
        // The court id comes from the logged-in user's info. `this` receives progress and the
        // anonymous object receives completion.
        FTPUtils.OSSForIdNoThumbnailTimeProgress(imagList, tempList, context, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // `synchronized` locks this batch's callback object, so successes within one batch
            // update the counter and lists one at a time.
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Stale-batch guard: a newer call has replaced `batchList`.
                if (tempList != batchList) {
                    return;
                }

                fileList.add(request.getObjectKey());
                // If the request carries no `createTime` entry, `get` returns null and null is
                // added to `fileCreateList`.
                Map<String, String> map = request.getCallbackParam();
                PLog.d("OSSForIdNoThumbnailTimeProgress" + map.get("createTime") + request.getObjectKey());
                fileCreateList.add(map.get("createTime"));
                number++;

                // With three images, the third success triggers this. A failed upload is never
                // counted, so a batch with any failure never reaches here; only `onFailure` closes
                // the dialog.
                if (number >= tempList.size()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (!isDeleteUpdata) {
                        if (mvpView != null) {
                            // Keys a, b and c are joined as "a,b,c", with no trailing comma.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < fileList.size(); i++) {
                                stringBuilder.append(fileList.get(i));
                                if (i != fileList.size() - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            mvpView.setFileList(stringBuilder.toString());
                        }

                    }
                    // Reset so the shared fields start empty even when the cancel flag suppressed
                    // the result.
                    number = 0;
                    fileList.clear();
                    fileCreateList.clear();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Uses whichever exception is non-null. The toast shows even for stale batches.
                CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage() : serviceException.getMessage());
                // Only the current batch may close the shared dialog.
                if (tempList == batchList && mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Same flow as `uploadOss`, but the new keys are appended to `oldList` before joining.
     */
    public void editOss(final Context context,
                        final ArrayList<String> oldList,
                        final ArrayList<String> imagList,
                        String moudle) {

        isDeleteUpdata = false;
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        final ArrayList<String> tempList = BitmapUtils.addWaterMark(context, imagList, moudle);
        batchList = tempList;
        number = 0;
        fileList.clear();
        fileCreateList.clear();
        FTPUtils.OSSForIdNoThumbnailTimeProgress(imagList, tempList, context, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Stale-batch guard, as in `uploadOss`.
                if (tempList != batchList) {
                    return;
                }

                fileList.add(request.getObjectKey());
                Map<String, String> map = request.getCallbackParam();
                PLog.d("OSSForIdNoThumbnailTimeProgress" + map.get("createTime") + request.getObjectKey());
                fileCreateList.add(map.get("createTime"));
                number++;

                if (number >= tempList.size()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (!isDeleteUpdata) {
                        if (mvpView != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Mutates the caller's list in place: with old [x, y] and new [z],
                            // `oldList` becomes [x, y, z] and the view gets "x,y,z".
                            oldList.addAll(fileList);
                            for (int i = 0; i < oldList.size(); i++) {
                                stringBuilder.append(oldList.get(i));
                                if (i != oldList.size() - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            mvpView.setFileList(stringBuilder.toString());
                        }

                    }
                    // Reset for the next batch, as in `uploadOss`.
                    number = 0;
                    fileList.clear();
                    fileCreateList.clear();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage() : serviceException.getMessage());
                // Only the current batch may close the shared dialog.
                if (tempList == batchList && mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying before dividing in long arithmetic keeps the percentage from truncating to
        // zero: 512 of 2048 bytes gives 51200 / 2048 = 25. Concurrent files share one bar, so it
        // shows whichever file reported last.
        int progress = (int) (100 * currentSize / totalSize);
        // Runs only for uploads started after the dialog was built in `uploadOss`/`editOss`.
        mProgressDialog.setProgress(progress);
    }

    /**
     * Posts `sendData` to `path`. On success it returns RESULT_OK, finishes the activity and
     * broadcasts a refresh 500 ms later.
     */
    public void uploadHttp(String path, String sendData, final Activity mActivity) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The response is parsed as `ExecuteBaseBean`. Success is not checked against `getCode()`,
        // which is only logged.
        HttpExcueWorkUtils.getInstance().postJson(path, sendData.toString(), new BeanCallBack<ExecuteBaseBean>() {

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", bean.getCode() + "");
                    mvpView.disDialog();
                    // The result must be set before `finish` for the caller to receive it.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    // `new Handler()` binds to the looper of the thread running this callback; the
                    // refresh event is posted 500 ms after the activity is asked to finish.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventRefreshBean());
                        }
                    },500);

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The view decides how to present the error; the activity stays open.
                    mvpView.handleError(error);
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", error.errorMessage);

                }
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Posts without any loading dialog. Success only broadcasts a refresh, and failure is silently
     * ignored.
     */
    public void initNew(String url, String pararm) {
        HttpExcueWorkUtils.getInstance().postJson(url, pararm, new BeanCallBack<ExecuteBaseBean>() {

            @Override
            public void onSuccess(ExecuteBaseBean bean) {

                EventBus.getDefault().post(new EventRefreshBean());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Like `uploadHttp`, but the refresh is posted at once. `showOptionDialog` is unboxed, so it
     * must be non-null; when true, a popup decides when the activity closes.
     */
    public void uploadHttps(final String path, String sendData, final Boolean showOptionDialog, final Activity mActivity) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().postJson(path, sendData.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    PLog.e("errorrrrrrrrrrrrrrrrrrrrrrr", bean.getCode() + "");
                    mvpView.disDialog();
                    mActivity.setResult(Activity.RESULT_OK);

                    EventBus.getDefault().post(new EventRefreshBean());
                    // A true flag keeps the activity open until a popup option is picked or the
                    // popup is dismissed.
                    if (showOptionDialog) {
                        showAddDsrtishi(mActivity);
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

    /**
     * Both options close the popup and finish the activity; the second shows a toast first.
     */
    private void showAddDsrtishi(final Activity mActivity) {
        View pView = LayoutInflater.from(mActivity).inflate(R.layout.pop_add_xcdc, null);
        // 设置PopupWindow的宽和高
        final PopupWindow mPopupWindow = new PopupWindow(pView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow点击外部区域隐藏
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take touches and the back key.
        mPopupWindow.setFocusable(true);
        // 设置内容View
        mPopupWindow.setContentView(pView);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The window pans rather than resizes when the soft keyboard appears.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView zbdjView = (TextView) pView.findViewById(R.id.zbdj);
        TextView djccxxView = (TextView) pView.findViewById(R.id.djccxx);
        zbdjView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                mActivity.finish();

            }
        });
        djccxxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                ToastUtils.showToast("敬请期待");
                mActivity.finish();
            }
        });
        // Centred over the activity's decor view.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity window to 0.4 while the popup is shown.
        LawUtils.backgroundAlpha(mActivity, 0.4f); //0.0-1.0
        // Restores full opacity on every dismissal, whether from a button or an outside tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1.0f);
            }
        });
    }
}
