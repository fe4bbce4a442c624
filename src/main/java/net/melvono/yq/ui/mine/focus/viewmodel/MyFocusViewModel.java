/*
 * Loads one page of the user's followed items for MineFocusActivity. fetchData builds a paging
 * body and posts it through MyFocusApi with the stored user token. ResponseTransformer unwraps the
 * Response, and the page's rows, or null, go into the LiveData that the activity observes.
 */
package net.melvono.yq.ui.mine.focus.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.UserInfo;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.mine.focus.api.MyFocusApi;

/**
 * Holds only the latest page; each response replaces the LiveData value with that page's rows, and
 * the activity does the appending. A failed request sets the value to null.
 */
public class MyFocusViewModel  extends AndroidViewModel{

    private MutableLiveData<List<DubanListBean.DataBean.RowsBean>> data= new MutableLiveData<>();

    public MyFocusViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<DubanListBean.DataBean.RowsBean>> getLiveData(){return  data;}

    /**
     * Each call starts its own request, and replies are posted in the order they arrive, so a
     * later call can post before an earlier one.
     */
    public void fetchData(int pageNum,int pageSize) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);

        // onNext and onError call setValue, which LiveData allows only on the main thread, so
        // applySchedulers has to deliver results there.
        NetWorkManager.getRetrofit().create(MyFocusApi.class).myActtentionYq(UserInfo.getUserInfo(getApplication()).getToken(),hashMap)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<DubanListBean.DataBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DubanListBean.DataBean dataBean) {
                        data.setValue(dataBean.getRows());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error from the chain, including one raised by the transformers,
                        // reaches the activity as null.
                        data.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
