/*
 * Holds the detail data for two kinds of item in LiveData and lets the UI follow or unfollow an
 * item through the network. Each of the four request methods builds the API from NetWorkManager's
 * Retrofit instance, sends the user's token and the id, and applies the result and scheduler
 * transformers. On completion it sets pointStatus on the current LiveData value, to "1" after a
 * follow and "" after a cancel, and publishes the same object again. On failure it posts the error
 * message to status. The matching setter is expected to have stored a value before a request
 * completes, because onComplete works on getValue.
 */
package net.melvono.yq.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.melvono.yq.UserInfo;
import net.melvono.yq.bean.DBDetailBean;
import net.melvono.yq.bean.YQDetailBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.YqDetailApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;

public class FocusViewModel extends AndroidViewModel {

    /**
     * Detail for the yq flow; follow and unfollow update its pointStatus in place.
     */
    private MutableLiveData<YQDetailBean.DataBean> yqData = new MutableLiveData<>();

    /**
     * Detail for the db flow, updated the same way as yqData.
     */
    private MutableLiveData<DBDetailBean.DataBean> dbData = new MutableLiveData<>();

    /**
     * Receives only error messages from the four requests.
     */
    private MutableLiveData<String> status = new MutableLiveData<>();

    public FocusViewModel(Application application) {
        super(application);
    }


    public MutableLiveData<DBDetailBean.DataBean> getDbData() {
        return dbData;
    }

    public void setDbData(DBDetailBean.DataBean data) {
        // setValue must be called on the main thread and notifies active observers at once.
        dbData.setValue(data);
    }

    public MutableLiveData<String> getStatus() {
        return status;
    }

    public MutableLiveData<YQDetailBean.DataBean> getYQData() {
        return yqData;
    }


    public void setYQData(YQDetailBean.DataBean data) {
        yqData.setValue(data);
    }


    /**
     * Calls the same attention endpoint as yqFocus; the two differ only in which LiveData they
     * update afterwards.
     */
    public void dbFocus(String id) {
        NetWorkManager.getRetrofit().create(YqDetailApi.class)
                .attention(UserInfo.getUserInfo(getApplication()).getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The detail LiveData is left unchanged, so the UI keeps its previous
                        // follow state.
                        status.setValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onNext ignores the payload, and success is signaled only by completion.
                        // The held object is changed and then set again so observers receive it
                        // anew.
                        DBDetailBean.DataBean yqDetailBean = dbData.getValue();
                        yqDetailBean.setPointStatus("1");
                        dbData.setValue(yqDetailBean);
                    }
                });
    }

    /**
     * Same request as dbFocus, but the result is applied to yqData.
     */
    public void yqFocus(String id) {
        NetWorkManager.getRetrofit().create(YqDetailApi.class)
                .attention(UserInfo.getUserInfo(getApplication()).getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        status.setValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        YQDetailBean.DataBean yqDetailBean = yqData.getValue();
                        yqDetailBean.setPointStatus("1");
                        yqData.setValue(yqDetailBean);
                    }
                });

    }

    /**
     * Uses the cancelYq endpoint for the db item as well, then clears pointStatus on dbData.
     */
    public void cancelDBFocus(String id) {
        NetWorkManager.getRetrofit().create(YqDetailApi.class)
                .cancelYq(UserInfo.getUserInfo(getApplication()).getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        status.setValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        DBDetailBean.DataBean yqDetailBean = dbData.getValue();
                        // An empty string marks the item as not followed, in contrast to "1" after
                        // a follow.
                        yqDetailBean.setPointStatus("");
                        dbData.setValue(yqDetailBean);
                    }
                });

    }


    /**
     * Same request as cancelDBFocus, applied to yqData.
     */
    public void cancelYQFocus(String id) {
        NetWorkManager.getRetrofit().create(YqDetailApi.class)
                .cancelYq(UserInfo.getUserInfo(getApplication()).getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        status.setValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        YQDetailBean.DataBean yqDetailBean = yqData.getValue();
                        yqDetailBean.setPointStatus("");
                        yqData.setValue(yqDetailBean);
                    }
                });

    }

}
