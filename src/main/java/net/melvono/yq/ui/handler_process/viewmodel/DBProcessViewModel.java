/*
 * Loads the process detail rows for one warning id and publishes them through a LiveData that the
 * UI observes. fetchDBProcessDetail reads the stored user's token and calls
 * HandlerProcessDetailAPI.getDBProcessDetail. It passes the result through
 * ResponseTransformer.handleResult and the scheduler step, then writes each emitted list into
 * mLiveData. A failed request writes null instead, so observers see either a list or null.
 */
package net.melvono.yq.ui.handler_process.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import net.melvono.yq.UserInfo;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.handler_process.api.HandlerProcessDetailAPI;
import net.melvono.yq.ui.handler_process.model.DBProcessDetailModel;

public class DBProcessViewModel extends AndroidViewModel {
    /**
     * Shared between getLiveData callers and the request callbacks; it holds the latest list, or
     * null after a failed request.
     */
    private MutableLiveData<List<DBProcessDetailModel.DataBean>> mLiveData = new MutableLiveData<>();

    public DBProcessViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<DBProcessDetailModel.DataBean>> getLiveData() {
        return mLiveData;
    }

    public void fetchDBProcessDetail(String warningId) {
        //获取用户信息
        UserInfo userBean = UserInfo.getUserInfo(getApplication());
        NetWorkManager.getRetrofit().create(HandlerProcessDetailAPI.class)
                .getDBProcessDetail(userBean.getToken(), warningId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<DBProcessDetailModel.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DBProcessDetailModel.DataBean> dataBeans) {
                        // setValue must run on the main thread, so the scheduler step above has to
                        // deliver results there.
                        mLiveData.setValue(dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
