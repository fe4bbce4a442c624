/*
 * Fetches the YQ process detail entities for one warning id and exposes them through mLiveData.
 * fetchProcessDetail builds the request with the stored user's token, routes it through
 * ResponseTransformer.handleResult and the scheduler step, and subscribes an AbstractNetObserver
 * built on the passed context.
 */
package net.melvono.yq.ui.handler_process.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.melvono.yq.UserInfo;
import net.melvono.yq.common.observer.AbstractNetObserver;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.handler_process.api.HandlerProcessDetailAPI;
import net.melvono.yq.ui.handler_process.model.YQProcessDetailEntity;

public class YQProcessViewModel extends AndroidViewModel {
    private MutableLiveData<List<YQProcessDetailEntity>> mLiveData = new MutableLiveData<>();

    public YQProcessViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<YQProcessDetailEntity>> getLiveData() {
        return mLiveData;
    }

    /**
     * The context is used only to build the observer; the token is read from the application.
     */
    public void fetchProcessDetail(Context context, String warningId) {
        //获取用户信息
        UserInfo userBean = UserInfo.getUserInfo(getApplication());
        NetWorkManager.getRetrofit().create(HandlerProcessDetailAPI.class)
                .getYQProcessDetail(userBean.getToken(), warningId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new AbstractNetObserver<List<YQProcessDetailEntity>>(context) {
                    @Override
                    public void onNext(List<YQProcessDetailEntity> yqProcessDetailEntities) {
                        mLiveData.setValue(yqProcessDetailEntities);
                    }
                });

    }
}
