/*
 * Shows a paged, pull-to-refresh list of evaluation and auction records for one case, keyed by the
 * ajbs extra, and lets the user register a new item, open a record's detail, or inspect the
 * blockchain proof of an attached file. onCreate binds views, then initView reads the extras and
 * sends the first page request, and initList builds the adapter and click handlers. The request
 * callback fills the shared list, mListbean, pageIndex and last fields, which the click and paging
 * handlers later read. A successful return from the registration screen, or a delete, clears or
 * rebuilds the adapter and reloads the current page. Blockchain details are fetched per file path
 * and shown in a centred popup over a dimmed screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationListActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.pull_sur_refresh_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;


    Intent intent;
    BaseActivity mActivity;
    /**
     * ah and ajbs come from intent extras of the same name and stay null when absent. ah is
     * printed as the title, so a missing extra shows the text "null". Both are passed to the
     * adapter and to the registration screen.
     */
    String ah ;
    String ajbs ;
    /**
     * Page size is fixed at 10 and pageIndex starts at 1. After each non-empty load, pageIndex is
     * overwritten by the page number the server reports. last holds the server's last page number
     * and stays 0 until a non-empty response arrives.
     */
    int pageSize=10;
    int pageIndex=1;
    int last;
    /**
     * Defaults to an empty string so that the registration launch skips the cbrid extra when no
     * cbrbs extra was supplied.
     */
    String cbrid = "";
    private ListView mList;
    /**
     * Holds the rows loaded so far across pages; item and chain clicks index into it.
     */
    public List<ListBean> mListbean = new ArrayList<>();

    private ArrayList<ListBean> list;
    EvaluationListAdapter adapter;
    ArrayList<AImageAdapter>adapterArrayList=new ArrayList<AImageAdapter>();


    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        // initView sends the first request before initList creates the adapter, so the response
        // handler relies on adapter and mList being set by the time it runs.
        initView();
        initList();
    }

    private void initView() {
        intent=getIntent();
        mActivity=this;
        topview.setTitle("评估拍卖");
        topview.setFinishActivity(this);
        btnAddDire.setText("登记标的物");
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")) {
            cbrid = intent.getStringExtra("cbrbs");
        }
        textTitle.setText(ah+"");
        initHttpServer(ajbs,pageSize,pageIndex,true);
        initRefreshLayout();

    }
    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        adapter = new EvaluationListAdapter(EvaluationListActivity.this, 0,ah,ajbs,cbrid);
        adapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of mListbean: a click at position 1 reads
                // mListbean[0], so position 0 is never a data item. Only the record id is passed
                // to the detail screen.
                ListBean bean = mListbean.get(position - 1);
                Intent intent = new Intent(mActivity, EvationDetailActivity.class);
                intent.putExtra("id", bean.id);
                startActivity(intent);

            }
        });

        adapter.setOnClickChain(new EvaluationListAdapter.OnClickChain() {
            @Override
            public void click(int groupPosition, int childPosition) {
                // Resolves the tapped attachment from the group and child positions reported by
                // the adapter, looks it up in the rows loaded so far, and fetches the blockchain
                // detail for its path.
                getBlockChainState(mListbean.get(groupPosition).fjList.get(childPosition).path);
            }
        });

    }


    private void initRefreshLayout() {
        // BOTH enables pull-down to reload the current page and pull-up to load the next one.
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initHttpServer(ajbs,pageSize,pageIndex,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When the current page already equals the server's last page there is nothing
                // more to fetch, so the spinner is just closed after one second. For example, with
                // last 3 and pageIndex 3 no request is made; with pageIndex 2, page 3 is requested
                // and the success handler then sets pageIndex to 3.
                if (pageIndex == last) {
                    pullSurRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullSurRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    initHttpServer(ajbs,pageSize,pageIndex+1,false);
                }
            }
        });
    }

    /**
     * Posts ajbs, pageSize and pageIndex as strings to the list endpoint while a progress dialog
     * shows. isadd is only handed on to adapter.addHolders. Both callbacks dismiss the dialog and
     * end a running pull-to-refresh, so the list never stays in the refreshing state.
     */
    private void initHttpServer(String ajbs, int pageSize, int pageIndex,boolean isadd) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        HttpWorkUtils.getInstance().post(Constants.PGPMGETLIST, map, new BeanCallBack<GetEvaluationListBean>() {
            @Override
            public void onSuccess(GetEvaluationListBean bean) {
                disDialog();
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                // list is replaced on every response and is filled only when the server returns a
                // non-null list.
                list = new ArrayList<ListBean>();
                // A zero count only shows the empty message; pageIndex, last and the adapter keep
                // their previous values.
                if (bean.data.count==0){
                    emptyView.setText("暂无评估信息");
                    mList.setEmptyView(emptyView);
                }else{
                    last=bean.data.last;
                    if (bean.data.list!=null){
                        list = (ArrayList<ListBean>) bean.data.list;
                        // pageIndex follows the page number the server returns, not the one
                        // requested. mListbean starts over with this page when isadd is true and
                        // gains this page's rows otherwise.
                        EvaluationListActivity.this.pageIndex=bean.data.pageIndex;
                        if (isadd) {
                            mListbean = new ArrayList<>(list);
                        } else {
                            mListbean.addAll(list);
                        }
                        adapter.addHolders(list,isadd);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The total label is refreshed from count on every success, including zero.
                textTotalNumber.setText("标的物"+"（共"+bean.data.count+"条"+")");
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                // On failure the existing rows and paging state are left untouched; only the
                // empty-view message is set.
                emptyView.setText("暂无拍卖评估信息");
                mList.setEmptyView(emptyView);
            }
        },GetEvaluationListBean.class);
    }


    /**
     * Opens the registration screen with the case keys. Request code 2001 is matched again in
     * onActivityResult.
     */
    @OnClick(R.id.btn_add_dire)
    public void onClick() {
        intent = new Intent(this, RegistrationTargetActivity.class);
        intent.putExtra("ajbs",ajbs);
        intent.putExtra("ah",ah);
        if(!TextUtils.isEmpty(cbrid)) {
            intent.putExtra("cbrid",cbrid);
        }
        startActivityForResult(intent, 2001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from registration triggers a reload: the adapter and
        // adapterArrayList are cleared first, then the first page is requested with isadd true.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            adapter.clear();
            adapterArrayList.clear();
            initHttpServer(ajbs,pageSize,1,true);
        }
    }


    /**
     * 删除评估拍卖记录，成功后刷新列表
     */
    public void delete(HashMap<String, String> map) {

        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPGPM, map, new  BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // Toasting and reloading are posted with runOnUiThread. initList builds a fresh
                // adapter and reattaches the listeners before the first page is requested again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast(bean.message);
                        initList();
                        // 刷新列表
                        initHttpServer(ajbs, pageSize, 1, true);

                    }
                });
            }

            @Override
            public void onFail(Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast("网络或服务器异常");
                    }
                });
            }
        }, GetBaseBean.class);

    }


    /**
     * 获取区块链详情并弹窗显示
     */
    public void getBlockChainState(String path) {
        // The popup appears only when the response carries data. A failure goes to handleError and
        // the dialog is dismissed.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);

        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                disDialog();
                if (bean.getData() != null) {
                   showChainMsg(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, BlockChainDetailBean.class);
    }

    private void showChainMsg(BlockChainDetailBean bean) {
// 用于PopupWindow的View
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null, false);
// 创建PopupWindow对象，其中：
// 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
// 第三个参数是PopupWindow的高度
        final PopupWindow window = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
// 设置PopupWindow的背景
        window.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = contentView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = contentView.findViewById(R.id.tv_commit_uesr);

        TextView tv_chain_content_type = contentView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = contentView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = contentView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = contentView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = contentView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = contentView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = contentView.findViewById(R.id.tv_chain_hashcode);
        // Optional rows (case number, submitter, device number, collection place) are hidden when
        // empty; the remaining rows are always filled.
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + bean.getData().getAnhao());
        }
        ArrayList<String> measureList = new ArrayList<>();
        ArrayList<String> checkList = new ArrayList<>();
        ArrayList<String> typeList = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + bean.getData().getUserName());
        }
        // The content type is chosen from the file URL, testing audio, then picture, then video. A
        // URL matching none leaves the label as inflated.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }

        tv_chain_measure.setText("执行措施：评估拍卖");
        tv_chain_check.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + bean.getData().getSbhm());
        }
        tv_chain_date.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + bean.getData().getLocaleName());
        }
        tv_chain_hashcode.setText(bean.getData().getBlockchainHash());

        // Outside-touchable and focusable let a tap outside or the back key close the popup. The
        // screen is dimmed to 0.4 alpha while the popup shows, and the dismiss listener restores
        // full opacity.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        window.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }

}
