/*
 * Lists the content items for one step identified by tid, titled with tnode; both values come from
 * the launching Intent. onCreate creates the backing list and adapter first and then starts http,
 * which posts tid to GET_INTELL_PULL_STEPS_ITEM_CONTENT through HttpWorkUtils with a loading
 * dialog shown. No presenter is created; both callbacks move their work onto the UI thread to
 * dismiss the dialog. On success they append the returned items to the shared list, and on failure
 * they show a network error toast.
 */
package com.sylavex.lawwisdom.mvp.caseMain.intellPush_discard.intellPullContent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntellPullContentActivity extends MvpActivity {

    @BindView(R.id.tv_more_pull)
    ListView lvMorePull;
    @BindView(R.id.topview)
    TopViewLayout topview;
    IntellPullContentAdapter adapter;
    List<IntellPullContentBean> intellPullContentBeanList;
    /**
     * Step id read from the "tid" extra and sent as the request's only parameter.
     */
    String tid;
    /**
     * Step name read from the "tnode" extra and shown as the title.
     */
    String tnode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intell_pull_content);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        tnode = intent.getStringExtra("tnode");
        topview.setTitle(tnode);
        // The list must exist before the adapter and the request, because the success callback
        // appends directly into it.
        intellPullContentBeanList =new ArrayList<>();
        adapter = new IntellPullContentAdapter(this,intellPullContentBeanList);
        lvMorePull.setAdapter(adapter);
        http(tid);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    void http(String tid) {
        showDialog();
        final HashMap<String, String> hashMap=new HashMap<>();
        // When tid is null, only a toast is shown, and the request below is still posted with an
        // empty map.
        if(tid!=null){
            hashMap.put("tid",tid);
        }else {
            CustomToast.showToast(this,"流程节点查询错误");
        }
        HttpWorkUtils.getInstance().post(Constants.GET_INTELL_PULL_STEPS_ITEM_CONTENT, hashMap, new BeanCallBack<GetIntellPullContentBean>() {
            @Override
            public void onSuccess(GetIntellPullContentBean data) {

                try {
                    // Dismissing the dialog and notifying the adapter touch views, so they are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disDialog();
                            // A null response or null data leaves the list unchanged, but the
                            // dialog is still dismissed.
                            if(data!=null&&data.data!=null){
                                // Items are appended, not replaced, so each successful call adds
                                // to whatever is already shown.
                                intellPullContentBeanList.addAll(data.data);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                // On failure the dialog is closed and a toast is shown, and the list keeps its
                // previous contents.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast(IntellPullContentActivity.this,"网络或服务器异常");
                    }
                });
            }
        },GetIntellPullContentBean.class);
    }

}
