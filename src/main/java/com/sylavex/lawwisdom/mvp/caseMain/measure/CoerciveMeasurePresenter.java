/*
 * Screen logic for recording coercive measures: it uploads attachment images to OSS, saves the
 * measure record with the uploaded keys and a location, and also loads a record, deletes one,
 * fetches type options and fetches a block-chain detail. The save path runs as a chain of
 * callbacks: upLoadPictureToOOS watermarks the images, makes thumbnails and uploads them, then
 * counts completions until the batch is finished. saveResultHttp then joins the keys into "fujian"
 * and picks a location, device first, then the court centre from the server, then the shared
 * PositionHold values. Last, init posts the form and closes the activity. The upload callbacks
 * share the number counter, fileList, thumbnailList, the isDeleteUpdata flag and one reusable
 * progress dialog, so only one batch should run at a time.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.app.Activity;
import android.text.TextUtils;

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
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetCenterDataBean;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CoerciveMeasurePresenter extends BasePresenter<CoerciveMeasureView> implements OSSProgressCallback<PutObjectRequest> {

    private BaseActivity mActivity;
    /**
     * Built on the first upload and reused for later batches; the OSS progress callbacks update
     * it.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Counts finished upload callbacks, successes and failures alike, for the running batch. It
     * goes back to zero once the batch is done.
     */
    private int number;
    /**
     * Object keys of non-thumbnail uploads collected for the running batch. It is cleared after
     * each batch finishes.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * When true, a finished batch is not saved. The cancel button sets it, and so does any failed
     * upload. Each new upload call resets it.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail keys seen so far. Nothing in this class clears it, so it keeps growing across
     * batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private String type;
    private int timeType;
    private boolean isSlectTime;        // 是否被选择了时间
    StringBuilder timerBuilder;
    public  CoerciveMeasurePresenter(BaseActivity mActivity, CoerciveMeasureView view,String type) {
        this.mActivity=mActivity;
        attachView(view);
        this.type = type;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Whole percent of bytes sent. The product is taken in long before dividing, so large
        // files do not overflow: 512 of 1024 bytes gives 50.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }
    /**
     * Returns true and shows a toast when the list already holds 9 or more entries, so the caller
     * can refuse another attachment. With 8 entries it returns false and a ninth may be added.
     */
    protected boolean uplodSise(ArrayList list){
        if(list.size()>=9){
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }
    protected void upLoadPictureToOOS(final ArrayList<String> list, final ArrayList<String> uploadlist, final HashMap<String, String> input, String watermark, String addontxt, final String url){
        // Reset so that a cancel or failure from an earlier batch does not stop this one from
        // being saved.
        isDeleteUpdata = false;
        // The dialog is built and shown on the UI thread, while the image work below runs on the
        // calling thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mActivity)
                            .title("上传进度")
                            .progress(false,100)
                            .positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            isDeleteUpdata=true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress()<100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                // Skip showing the dialog if the activity is closing. Progress is set back to 0
                // because the dialog is reused from an earlier batch.
                if (mProgressDialog != null && !mActivity.isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // Watermarks the picked images first, then builds thumbnails from the watermarked copies.
        // The number of entries in finalList is the count of callbacks the batch waits for.
        final ArrayList<String> finalList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, list, watermark));
        final String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // Passes this presenter as the progress listener, so onProgress drives the dialog for each
        // file.
        FTPUtils.OSSForIdNoThumbnailProgress(finalList, mActivity, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            // Records each full-size key once. A key that arrives twice is not
                            // added again.
                            if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                            // This check runs before the thumbnail is recorded below. A thumbnail
                            // key arriving for the first time therefore adds nothing to fileList.
                            // A key already in thumbnailList appends the most recently recorded
                            // thumbnail.
                            if (thumbnailList.contains(request.getObjectKey())){
                                fileList.add(thumbnailList.get(thumbnailList.size()-1));
                            }
                        if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())){
                            thumbnailList.add(request.getObjectKey());
                        }
                          number++;
                        PLog.d("upload_log"," number ="+number);
                            // The batch counts as done once as many callbacks have come back as
                            // finalList has entries. The order the callbacks arrive in does not
                            // matter.
                            if (number >= finalList.size()){
                                if (mProgressDialog != null){
                                    mProgressDialog.dismiss();
                                }
                                if (!isDeleteUpdata) {
                                    // saveResultHttp reads fileList synchronously into the
                                    // "fujian" string before it returns, so clearing fileList just
                                    // after is fine.
                                    saveResultHttp(fileList, uploadlist, input, url);
                                    // Posts the processed file list on the EventBus, but only when
                                    // the batch was saved.
                                    EventBus.getDefault().post(new DeleFileBean(finalList));
                                }
                                number=0;
                                fileList.clear();
                            }
                    }
                });
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                // Reports the generic server-failure message with code 50, whatever the OSS
                // exceptions say.
                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
                PLog.e("upload_log"," OSSForIdNoThumbnailProgress upload oss  onFailure e+"+e+" ,e1"+e1);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload still completes its slot in the batch, and the batch is
                        // then not saved.
                        isDeleteUpdata = true;
                        // Counted like a success so the batch can still finish and the dialog is
                        // dismissed. No save happens, because isDeleteUpdata is now true.
                        number++;
                        if (number >= finalList.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });
    }
    protected void saveResultHttp(ArrayList<String> list, ArrayList<String> uploadlist, final HashMap<String, String> input, final String url) {
        if (!mActivity.isFinishing()) {
            mActivity.showDialog();
        }
        //加入之前上传过的附件
        if (uploadlist != null) {
            // Adds keys uploaded in earlier sessions to the new ones. Note that this changes the
            // caller's list, which is fileList during an upload batch.
            list.addAll(uploadlist);
        }
        // Joins keys with commas and no trailing comma: ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
        // An empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(list.get(i));
                if (i != size - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        input.put("fujian", stringBuilder.toString());
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String addressStr) {
                // A device fix is used only when both coordinates are non-zero and an address came
                // back. Otherwise the court centre is requested instead.
                if (lat != 0 && lng != 0 && !TextUtils.isEmpty(addressStr)) {
                    input.put("lat", String.valueOf(lat));
                    input.put("lng", String.valueOf(lng));
                    input.put("position", String.valueOf(addressStr));
                    init(url, input);
                } else {
                    getCenter(input, url);
                }

            }

            @Override
            public void onFail(int status, String msg) {
                getCenter(input, url);
            }
        });
    }

    /**
     * Final step of the save chain. It posts the form to the caller's url and, on success, closes
     * the activity with RESULT_OK so the opening screen can refresh.
     */
    private void init(final String url, final HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(url, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean resultBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        Util.postMessae(mActivity,resultBean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                });
            }
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // The server's own error is dropped and the generic failure message is
                        // shown instead. The activity stays open so the user can retry.
                        com.sylavex.lawwisdom.Base.Error error= new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }
    /**
     * Loads one measure by id. The loading dialog is dismissed on the UI thread, but setDetailBean
     * is called straight from the network callback, not through runOnUiThread.
     */
    protected void muasuresGet(String id) {
        mActivity.showDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.MUASURES_GET, map, new BeanCallBack<CoerciveDetailBean>() {
            @Override
            public void onSuccess(CoerciveDetailBean resultBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                    }
                });
                // A reply with no data leaves the view untouched.
                if (resultBean.data != null) {
                    mvpView.setDetailBean(resultBean.data);
                }
            }
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        com.sylavex.lawwisdom.Base.Error error= new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });
            }
        }, CoerciveDetailBean.class);
    }
    /**
     * Turns a comma-separated name string into full image URLs by prefixing
     * Constants.HTTPIMAGEURL. "a.jpg,b.jpg" gives two URLs, and null or "" gives an empty list.
     * Because split drops trailing empty parts, "a.jpg," gives one URL.
     */
    protected ArrayList<String> imageUrlFormat(String imgs) {
        ArrayList<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(imgs)) {
            if (imgs.contains(",")) {
                String[] imgarr = imgs.split(",");
                for (int i = 0; i < imgarr.length; i++) {
                    list.add(Constants.HTTPIMAGEURL + imgarr[i]);
                }
            } else {
                list.add(Constants.HTTPIMAGEURL + imgs);
            }
        }
        return list;
    }
    /**
     * Second location fallback. It asks the server for the centre point of the user's court, whose
     * id is appended to the URL.
     */
    private void getCenter(final HashMap<String, String> input, final String url) {
        String adressUrl = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(adressUrl, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean centerDataBean) {
                input.put("lat", String.valueOf(centerDataBean.getData().getLat()));
                input.put("lng", String.valueOf(centerDataBean.getData().getLng()));
                input.put("position", centerDataBean.getData().getAddress());
                init(url, input);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                //如果都获取不到,那么获取顶层地位经纬度
                synchronized (MainReportService.positionHold) {
                    input.put("lat", String.valueOf(PositionHold.latitude));
                    input.put("lng", String.valueOf(PositionHold.longitude));
                    input.put("position", PositionHold.addressstr);
                    init(url, input);
                }
            }
        }, GetCenterDataBean.class);
    }
    //删除强制措施
    protected void deleteEnforcement(String id) {
        mActivity.showDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.MUASURES_DELETE_ENFORCEMENT, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean resultBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        Util.postMessae(mActivity,resultBean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                });
            }
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        com.sylavex.lawwisdom.Base.Error error= new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Fetches the type options for this screen. A failure is ignored, so the view keeps whatever
     * options it already had.
     */
    public void getData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("vtype", "qzcs_person_type");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType type) {
                if (type != null) {
                    mvpView.setTypeData(type.data);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {

            }
        }, TheGetIncidentType.class);
    }

    /**
     * Uses the view's own dialog rather than the activity's. The null checks on mvpView cover a
     * view that has been detached before the reply arrives. The id is sent as the "path"
     * parameter.
     */
    public void getBlockChainState(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("path",id);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean resultBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(resultBean);
                }
            }
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, BlockChainDetailBean.class);
    }
}
