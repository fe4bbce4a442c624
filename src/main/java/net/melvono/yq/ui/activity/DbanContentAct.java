/*
 * Shows a list of supervision operation records and lets the user copy one record's explanation
 * text to the clipboard. initView reads two ids and the isFaqi flag, wires DBLcfkAdapter to the
 * datas list and calls getDatas once. getDatas picks the endpoint from isFaqi, appends the
 * returned records to datas and refreshes the adapter. The subscription handle is kept so
 * onDestroy can dispose it.
 */
package net.melvono.yq.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DBLcfkAdapter;
import net.melvono.yq.bean.DBanContentListBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.ToastUtil;

public class DbanContentAct extends BaseActivity {

    private   ClipboardManager       cm;
    private   DBLcfkAdapter          adapter;
    private   RecyclerView           recyclerView;
    private   String                 mId,mYqid;
    private boolean isFaqi ;
    private   Disposable             disposable;
    /**
     * Shared with the adapter, which displays this same list. getDatas appends into it rather than
     * replacing it, so new rows appear after notifyDataSetChanged.
     */
    private   List<DBanContentListBean.DataBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_db_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mId = getIntent().getStringExtra("id");
        // "id2" feeds lcdbDatas and "id" feeds getDubanContentDatas. Only one of the two is used
        // per launch, as chosen by isFaqi.
        mYqid = getIntent().getStringExtra("id2");
        isFaqi = getIntent().getBooleanExtra("isFaqi",false);

        adapter = new DBLcfkAdapter(datas);
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        findViewById(R.id.db_back).setOnClickListener((view)-> {  finish(); });

        recyclerView = findViewById(R.id.rcv_db_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes datas, the list the adapter displays, so the copied text is
                    // the tapped row's operationExplain.
                    cm. setText(datas.get(position).getOperationExplain());
                    Toast.makeText(DbanContentAct.this, "复制成功!", Toast.LENGTH_LONG).show();
            }
        });
        // The adapter shows this view while datas is empty, for example when the request returns
        // no records.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        getDatas();
    }


    private void getDatas() {
        loadingDialog.show();
        // One api instance serves both queries. When isFaqi is false the screen queries lcdbDatas
        // by mYqid; when it is true it queries getDubanContentDatas by mId. Both return the same
        // record type, so one observer handles either.
        DubanApi api = NetWorkManager.getRetrofit().create(DubanApi.class);
        Log.e("isFaqi", "" + isFaqi);
        (!isFaqi?
                api.lcdbDatas(mYqid,mBean.getToken()):
                api.getDubanContentDatas(mId,mBean.getToken()))
                  .compose(ResponseTransformer.handleResult())
                  .compose(SchedulerProvider.getInstance().applySchedulers())
                  .subscribe(new Observer<ArrayList<DBanContentListBean.DataBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                     // Stored so onDestroy can cancel a request still running when
                                     // the screen closes, which stops further callbacks into the
                                     // finished activity.
                                     disposable = d;

                            }

                            @Override
                            public void onNext(ArrayList<DBanContentListBean.DataBean> data) {
                                     // The loading dialog stays open here and is closed in
                                     // onComplete or onError.
                                     datas.addAll(data);
                                     adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                     loadingDialog.close();
                                     ToastUtil.showLong(DbanContentAct.this,"服务器返回数据异常");
                            }

                            @Override
                            public void onComplete() {
                                     loadingDialog.close();
                            }
                  });
    }

    @Override
    protected void onDestroy() {
        // Still null if the screen is destroyed before the subscription starts.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
