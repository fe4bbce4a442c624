/*
 * Holds the search filters for the special-topic list and fetches pages from SpecialApi,
 * publishing each result through one LiveData. The activity sets searchKey or specialId first,
 * then calls getSpecial with a page number. Every reply, good or failed, lands on specialLiveData
 * for its observer.
 */
package net.melvono.yq.ui.sepical;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import net.melvono.yq.UserInfo;
import net.melvono.yq.bean.SpecialBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.SpecialApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;

public class SpecialViewModel extends AndroidViewModel {
   /**
    * Sent as the specialTitle parameter, so it filters by title.
    */
   private String searchKey;
   private String specialId;
    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public SpecialViewModel(@NonNull Application application) {
        super(application);
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    /**
     * One stream shared by every page request; a null value signals a failed call.
     */
    private MutableLiveData<SpecialBean.DataBean> specialLiveData = new MutableLiveData<>();


    /**
     * Returned as a raw type, so callers cast the value to SpecialBean.DataBean themselves.
     */
    public MutableLiveData getSpeciaLiveData(){
        return specialLiveData;
    }

    /**
     * Fetches one page with the current searchKey and specialId, either of which may be null. A
     * failed request sets specialLiveData to null.
     */
    public void getSpecial(int curPageNum){
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("pageNum",curPageNum);
        // Five entries per page; the activity's page counter counts in these units.
        params.put("pageSize",5);
        params.put("specialTitle",searchKey);
        params.put("specialId",specialId);
        // The token from UserInfo goes with every call, and the result passes through
        // ResponseTransformer.handleResult before it reaches the observer below.
        NetWorkManager.getRetrofit().create(SpecialApi.class)
                .getSpecial(UserInfo.getUserInfo(getApplication()).getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<SpecialBean.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecialBean.DataBean specialBean) {
                specialLiveData.setValue(specialBean);
            }

            @Override
            public void onError(Throwable e) {
                specialLiveData.setValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
