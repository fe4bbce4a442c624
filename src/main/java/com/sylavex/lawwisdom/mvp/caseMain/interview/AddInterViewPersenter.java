/*
 * Backs an interview-record form. It watermarks the attached pictures, uploads them to OSS behind
 * a progress dialog, then posts the form fields and the uploaded object keys to a caller-given
 * save URL. Upload callbacks share state: they collect keys in fileList and thumbnailList and
 * count finished uploads in number. When every file has reported success, the dialog closes and
 * saveResultHttp sends the joined keys, unless cancel was pressed. Lookups for parties, record
 * details, location and block-chain state feed results back to the attached view.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetSqrListData;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.services.LocationReportService;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the OSS progress callback, so every upload request reports byte counts to
 * onProgress below.
 */
public class AddInterViewPersenter extends BasePresenter<AddInterviewView> implements OSSProgressCallback<PutObjectRequest> {

    /**
     * Created lazily on the first upload and reused afterwards; onProgress writes to it without a
     * null check.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Counts successful upload callbacks in the current batch and is reset to 0 once the batch
     * completes.
     */
    private int number;
    /**
     * Accumulates uploaded object keys in arrival order; it is cleared after each completed batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the dialog's cancel button and reset at the start of each upload; when true, the
     * finished batch is not saved or announced.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Remembers keys containing "thumbnail_". Unlike fileList, it is never cleared, so it persists
     * across batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    BaseActivity mActivity;
    public AddInterViewPersenter(AddInterviewView view, BaseActivity activity) {
        attachView(view);
        mActivity = activity;
    }

    /**
     * fileLists are the local pictures to upload; fileList2 holds keys that are already uploaded
     * and get appended at save time; messages is the watermark text; url is the save endpoint.
     */
    protected void upLoadPictureToOOS(ArrayList<String> fileLists, ArrayList<String> fileList2, HashMap<String, String> inputs,String messages,String pjlx,String url) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built and shown on the UI thread, while the watermarking and upload setup
        // below continue on the calling thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            });
                    mProgressDialog = builder.build();

                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                // Skips showing the dialog while the activity is finishing, since showing a dialog
                // then is not allowed.
                if (mProgressDialog !=null && !mActivity.isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // The user's court id is passed to the OSS upload helper along with the files.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // Every picture is watermarked with messages before thumbnails are generated. The count of
        // the resulting list decides how many successes end the batch.
        ArrayList list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity,fileLists,messages));
        final ArrayList finalList = list;
        FTPUtils.OSSForIdNoThumbnailProgress(finalList, mActivity , courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stores non-thumbnail keys once each, so a repeated callback for the same
                        // key adds no duplicate.
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                        // When a thumbnail key reported earlier comes in again, the newest
                        // recorded thumbnail key is appended to fileList.
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (request.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(request.getObjectKey()))
                                thumbnailList.add(request.getObjectKey());
                        }
                        // Only successes advance the counter. A failed upload goes to onFailure,
                        // so the batch never reaches the save step after any failure.
                        number += 1;
                        // Example: with 3 files in finalList, the third success makes number 3 and
                        // triggers the save.
                        if (number >= finalList.size()) {
                            //保存请求
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                // Already on the UI thread, so the runOnUiThread inside
                                // saveResultHttp runs at once and reads fileList before the clear
                                // below.
                                saveResultHttp(fileList, fileList2, inputs, url);
                                // Announces the uploaded local files so other subscribers can act
                                // on them.
                                EventBus.getDefault().post(new DeleFileBean(finalList));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });

    }

    protected void saveResultHttp(ArrayList<String> fileList, ArrayList<String> fileList2, HashMap<String, String> inputs, String url) {
       mActivity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Shows the activity's busy dialog only if an upload dialog exists, which means at
               // least one upload ran.
               if (!mActivity.isFinishing() && mProgressDialog != null) {
                   mActivity.showDialog();
               }
               if(fileList2 != null){
                   // Adds the earlier keys to the same list instance that was passed in, after the
                   // newly uploaded ones.
                   fileList.addAll(fileList2);
               }

               // Joins the keys with commas and no trailing separator. For example, ["a","b"]
               // becomes "a,b" and an empty list gives "".
               StringBuilder vpath = new StringBuilder();
               if(fileList != null){
                   int size = fileList.size();
                   for (int i = 0; i < size; i++) {
                       vpath.append(fileList.get(i));
                       if(i != size - 1){
                           vpath.append(",");
                       }
                   }
               }
               inputs.put("vpath", vpath.toString());

               HttpWorkUtils.getInstance().post(url, inputs, new BeanCallBack<GetBaseBean>() {
                   @Override
                   public void onSuccess(final GetBaseBean data) {
                       mActivity.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               if (!mActivity.isFinishing()) {
                                   mActivity.disDialog();
                               }
                               Util.postMessae(mActivity,data.message);
                               // RESULT_OK tells the caller that the record was saved before
                               // this screen closes.
                               mActivity.setResult(Activity.RESULT_OK);
                               mActivity.finish();
                           }
                       });
                   }

                   @Override
                   public void onFail(Error error) {
                       mActivity.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               if (!mActivity.isFinishing()) {
                                   mActivity.disDialog();
                               }
                               // Replaces the server's error with a generic failure message.
                               Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                               mActivity.handleError(error);
                           }
                       });
                   }
               }, GetBaseBean.class);


           }
       });
    }

    protected void getAddressLoaction() {
        // Asks for a fresh location fix and passes the address, latitude and longitude to the view
        // as strings.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addStrs) {
                mvpView.setLocation(addStrs, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errorCode,String message) {
                // On failure it falls back to the last values stored statically on
                // LocationReportService.
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * isTo controls whether a busy dialog is shown and is passed through to setInterviewPerson.
     * disDialog is called on reply even when nothing was shown.
     */
    protected void getInterviewPerson(String mAjid,final boolean isTo){
        if(isTo && mvpView != null){
            mvpView.showDialog();
        }
        HashMap<String, String> inputs = new HashMap();
        inputs.put("ajbs", mAjid);
        HttpWorkUtils.getInstance().post(Constants.GET_DSR_LIST, inputs, new BeanCallBack<GetSqrListData>() {
            @Override
            public void onSuccess(GetSqrListData data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (data.getData() != null) {
                        // The view is not updated when the server returns a null party list.
                        mvpView.setInterviewPerson((ArrayList) data.getData(),isTo);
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

        }, GetSqrListData.class);
    }

    //查询询问笔录的详情
    protected void getInterviewDetail(String id){
        if (mvpView!=null){
            mvpView.showDialog();
        }
        HashMap<String, String> inputs = new HashMap();
        inputs.put("id", id);
        // The record id goes to GET_AJ_DETAILS. A null body leaves the view untouched apart from
        // closing the dialog.
        HttpWorkUtils.getInstance().post(Constants.GET_AJ_DETAILS, inputs, new BeanCallBack<DirectinverDetailsBean>() {
            @Override
            public void onSuccess(DirectinverDetailsBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (data != null){
                        mvpView.setInterviewDetail(data);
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

        }, DirectinverDetailsBean.class);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplies before dividing so that small ratios don't truncate to 0. For example, 512 of
        // 2048 bytes gives 25. Each request reports its own sizes, so the bar follows the file
        // currently uploading, not the whole batch.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    /**
     * Returns true, and shows a toast, when the list already holds 9 or more items, which tells
     * the caller to refuse another attachment. With 8 items it returns false.
     */
    protected boolean uplodSise(ArrayList<String> sceneList) {
        if(sceneList.size() >= 9){
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    public void getBlockChainState(String option) {
        if (mvpView!=null){
            mvpView.showDialog();
        }
        HashMap<String, String> inputs = new HashMap();
        // option is sent as the "path" of the item whose block-chain record is requested.
        inputs.put("path", option);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, inputs, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean data) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(data);
                }
            }

            @Override
            public void onFail(Error error) {
                // Failure only closes the busy dialog and reports no error to the view.
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }

        }, BlockChainDetailBean.class);
    }
}
