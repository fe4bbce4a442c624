/*
 * Holds the report screen's data and side effects: the report list for a special, whether the
 * selected report's document is already on disk, and a download-finished signal. getReport fills
 * the list from the network. loadReportPhoto must run only after the list holds a value, because
 * its success callback indexes that list by position to find the document path. The image-loading
 * and download callbacks write the two boolean LiveData values that the activity reads or
 * observes.
 */
package net.melvono.yq.ui.report;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.UserInfo;
import net.melvono.yq.bean.ReportBean;
import net.melvono.yq.common.BaseFinalDownFileResult;
import net.melvono.yq.databinding.ActivityReportBinding;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.SpecialApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.FileUtil;

public class ReportViewModel extends AndroidViewModel {

    private MutableLiveData<List<ReportBean.DataBean>> reportLiveData = new MutableLiveData<>();
    /**
     * Null until the first image loads; after that, true or false for the document of the report
     * loaded last.
     */
    private MutableLiveData<Boolean> wordExist = new MutableLiveData<>();
    /**
     * Only ever set to true, so observers treat any emission as a finished download.
     */
    private MutableLiveData<Boolean> downLoadSuccess = new MutableLiveData<>();


    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Observed by the activity to show a prompt and switch the button to the folder icon.
     */
    public MutableLiveData<Boolean> getDownLoadSuccess() {
        return downLoadSuccess;
    }

    public MutableLiveData<Boolean> getWordExist() {
        return wordExist;
    }

    /**
     * Raw type, so callers must cast the value to a list of report entries.
     */
    public MutableLiveData getLiveData() {
        return reportLiveData;
    }


    public void getReport(String specialId) {
        NetWorkManager.getRetrofit().create(SpecialApi.class)
                .getSpecialReports(UserInfo.getUserInfo(getApplication()).getToken(), specialId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<ReportBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ReportBean.DataBean> reports) {
                        // An empty list leaves the LiveData unset, so the activity's observer
                        // never runs and nothing indexes into an empty list.
                        if (reports.size() > 0) {
                            reportLiveData.setValue(reports);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the request or the result transformer end here with a
                        // toast, and the LiveData keeps whatever value it had.
                        Toast.makeText(getApplication(), "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //  加载 相关报告 的图片 文字信息
    public void loadReportPhoto(int position, String imgPath, ActivityReportBinding reportBinding, Context context) {
        // Glide fetches the image into a file, and the large-image view decodes it from that file.
        // The loading dialog opened in onLoadStarted is closed at the end of onResourceReady or in onLoadFailed.
        Glide.with(getApplication().getApplicationContext())
                .load(imgPath)
                .downloadOnly(new SimpleTarget<File>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        Dialog.showloadingDialog(context, "加载图片中");
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        reportBinding.imageView.setImage(new FileBitmapDecoderFactory(resource));
                        // position indexes reportLiveData, so it must come from the same list the
                        // popup or the first load used; the activity's download button passes this
                        // tag on as the document path.
                        reportBinding.fabDown.setTag(reportLiveData.getValue().get(position).getReportFileWordPath());
                        // Example: if the document for position 2 is already on disk, wordExist
                        // becomes true and the button shows the folder icon, so a tap opens the
                        // document instead of downloading it.
                        if (FileUtil.isExist(reportLiveData.getValue().get(position).getReportFileWordPath())) {
                            wordExist.setValue(true);
                            reportBinding.fabDown.setIcon(R.mipmap.folder);
                        } else {
                            wordExist.setValue(false);
                            reportBinding.fabDown.setIcon(R.mipmap.download);
                        }
                        Dialog.dismissloadingDialog();

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Dialog.dismissloadingDialog();
                        // The previous image, tag and wordExist stay as they were, so the download
                        // button still refers to the last report that loaded.
                        Toast.makeText(getApplication(), "图片加载失败", Toast.LENGTH_LONG).show();
                    }

                });

    }

    //下载相关报告
    public void downLoadFile(Context context, String downLoadUrl) {
        // Errors show a toast. On success both flags become true, which tells the activity to
        // switch the icon and open the file on the next tap.
        FileUtil.downloadFile(context, downLoadUrl, new BaseFinalDownFileResult() {
            @Override
            public void onErroe(String errormsg, int errorNo) {
                // errormsg and errorNo are not shown; the user sees only a fixed message, and both
                // flags keep their values.
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(DownInfo downInfo) {
                super.onSuccess(downInfo);
                downLoadSuccess.setValue(true);
                wordExist.setValue(true);
            }
        });


    }

}
