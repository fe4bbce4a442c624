/*
 * Lists the interview records of one case page by page in a pull-to-refresh list. Tapping an
 * attachment in a row opens a popup with its block chain details. initView reads ajbs and ah from
 * the starting intent and sends the first request, and httpServer posts ajbs, pageSize and
 * pageIndex and passes each returned page to the adapter along with a flag. The shared fields last
 * and pageIndex are refreshed from every response and decide whether a pull up loads another page
 * or limits the list to pull from start. Coming back from AddInterviewActivity clears the list and
 * reloads page one.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：终本约谈的的主界面
 */
public class DirectInvestigationActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    /**
     * Holds the rows of every page loaded since the last first-page load, in list order, and the
     * attachment click reads from it.
     */
    private List<DirectinverBean.DataBean.ListBean> bean;
    Intent intent;
    String ajbs = "";
    /**
     * Sent as a string with every request.
     */
    int pageSize = 10;
    /**
     * Page counter starting at 1; reset on pull down and after adding a record, and overwritten
     * from each non-empty response.
     */
    int pageIndex = 1;
    /**
     * Last page number reported by the server; a pull up only fetches more while it is greater
     * than pageIndex.
     */
    int last;
    private ListView mList;
    /**
     * Request code used when starting AddInterviewActivity and checked in onActivityResult.
     */
    public final static int REQUEST_DATA = 1008;
    private String ah;
    DirectinverstigationAdapter mAdapter;
    /**
     * Set in onCreate so the network callback has an activity for building the adapter when
     * mAdapter is still null.
     */
    BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directinverstigation);
        ButterKnife.bind(this);
        // initView already sends the first request, so onSuccess creates the adapter itself if
        // initListview has not set it yet.
        initView();
        mActivity =this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
        topview.setFinishActivity(this);
        topview.setTitle("终本约谈");

        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        // Without this extra, ah stays null and the title TextView shows nothing.
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        textTitle.setText(ah);
        httpServer(ajbs, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        // ah and ajbs are read here, after initView has filled them.
        mAdapter = new DirectinverstigationAdapter(DirectInvestigationActivity.this, 0,ah,ajbs);
        mList.setDividerHeight(5);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        mAdapter.initializedSetters(mList);
        mAdapter.setOnClickChain(new DirectinverstigationAdapter.OnClickChain() {
            @Override
            public void click(int groupPosition, int childPosition) {
                // Uses the group position as the row and the child position as the attachment
                // within it, then asks for that file's chain record.
                DirectinverBean.DataBean.ListBean.FjListBean filePath = bean.get(groupPosition).getFjList().get(childPosition);
                String path = filePath.getPath();
                getBlockChainState(path);
            }
        });
    }

    private void initRefreshLayout() {

        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH lets a pull down reload page one and a pull up load the next page.
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before the call so the request asks for the first page, with isadd true.
                pageIndex = 1;
                httpServer(ajbs, true);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with last 3 and pageIndex 2, pageIndex becomes 3 and the call passes
                // isadd false. When pageIndex has reached last, pull up is switched off instead.
                if (last > pageIndex) {
                    pageIndex++;
                    mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    httpServer(ajbs, false);
                } else {
                    mPullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // Ends the spinner 200 ms later, and only if a refresh is still running,
                    // because no request is made on this path to end it.
                    AppUtils.getHandler().postDelayed(() -> {
                        if (mPullRefreshList.isRefreshing()) {
                            mPullRefreshList.onRefreshComplete();
                        }
                    }, 200);
                }

            }
        });
    }

    /**
     * 网络请求
     *
     * @param ajbs
     */
    void httpServer(String ajbs, boolean isadd) {
        // The dialog is dismissed in both onSuccess and onFail.
        showDialog();
        Map<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("ajbs", ajbs);
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("pageIndex", pageIndex + "");
        HttpWorkUtils.getInstance().post(Constants.INTERVIEW_GETINTERVIEW, mHashMap, new BeanCallBack<DirectinverBean>() {
            @Override
            public void onSuccess(DirectinverBean directinverBean) {
                List<DirectinverBean.DataBean.ListBean> page = new ArrayList<>();
                if (directinverBean != null && directinverBean.getData() != null && directinverBean.getData().getList() != null) {
                    page = directinverBean.getData().getList();
                }
                if (isadd || bean == null) {
                    bean = new ArrayList<>();
                }
                bean.addAll(page);
                LogUtils.i("data", directinverBean + "");
                disDialog();

                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // With no data or a count of 0, the empty text is set and last and pageIndex are
                // left unchanged.
                if (directinverBean == null || directinverBean.getData() == null || directinverBean.getData().getCount() == 0) {
                    emptyView.setText("暂无约谈记录");
                    mList.setEmptyView(emptyView);
                } else {
                    last = directinverBean.getData().getLast();
                    // pageIndex follows the page the server returned. Example: last 2 and returned
                    // pageIndex 2 leave the list in pull-from-start mode, so no further page is
                    // requested.
                    pageIndex=directinverBean.getData().getPageIndex();
                    if (last == pageIndex) {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
                if(mAdapter==null){
                    mAdapter = new DirectinverstigationAdapter(mActivity, 0,ah,ajbs);
                }
                // isadd is true for a first load or reload and false for a following page; the
                // adapter decides how to merge the rows.
                mAdapter.addHolders(page, isadd);
                mAdapter.notifyDataSetChanged();

                // The total comes from the server's count, not from the number of rows shown.
                if (directinverBean != null && directinverBean.getData() != null) {
                    textTotalNumber.setText("约谈记录（共" + directinverBean.getData().getCount() + "条)");
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // The adapter keeps whatever rows it already had; only the empty view text
                // changes.
                emptyView.setText("暂无调查结果");
                mList.setEmptyView(emptyView);
            }
        }, DirectinverBean.class);
    }

    @OnClick(R.id.btn_add_dire)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddInterviewActivity.class);
        // ajbs and ah are passed on so the new record is filed under this case.
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("ah", ah);
        startActivityForResult(intent, REQUEST_DATA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code, whatever its resultCode, clears the list and reloads
        // page one.
        if (requestCode == REQUEST_DATA) {
            pageIndex = 1;
            // Cleared before the request so old rows are gone while the reload is in progress.
            mAdapter.clear();
            httpServer(ajbs, true);
        }
    }

    /**
     * 获取区块链状态
     *
     * @param url
     */
    public void getBlockChainState(String url) {
        showDialog();
        HashMap<String, String> params = new HashMap();
        params.put("path", url);
        // Posts the attachment path and shows a popup only when the response carries data.
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL,
                params, new BeanCallBack<BlockChainDetailBean>() {
                    @Override
                    public void onSuccess(BlockChainDetailBean bean) {
                        disDialog();
                        // Null data just dismisses the dialog without showing anything.
                        if (bean.getData() == null) {
                            return;
                        }
                        showChainMsg(bean);
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        handleError(error);
                        disDialog();
                    }

                }, BlockChainDetailBean.class);
    }

    /**
     * 展示区块链信息
     *
     * @param bean
     */
    private void showChainMsg(BlockChainDetailBean bean) {

        // Built on every call, wrap-content sized, and shown centred over the whole window.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with setOutsideTouchable(true) lets a touch outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) inflate.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUesr = (TextView) inflate.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) inflate.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) inflate.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) inflate.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) inflate.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) inflate.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) inflate.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) inflate.findViewById(R.id.tv_chain_hashcode);
        // Case number, submitter, device number and place are hidden when empty; consistency
        // check, upload time and hash are always set.
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + bean.getData().getAnhao());
        }
        ArrayList<String> users = new ArrayList<>();
        ArrayList<String> userlist = new ArrayList<>();
        ArrayList<String> lists = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUesr.setVisibility(View.GONE);
        } else {
            tvCommitUesr.setVisibility(View.VISIBLE);
            tvCommitUesr.setText("提交人：" + bean.getData().getUserName());
        }
        // The file type is tested in the order audio, picture, video; if none matches, the
        // layout's default text stays.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }
        // Fixed label, since every record in this screen comes from the interview measure.
        tvChainMeasure.setText("执行措施：终本约谈");
        tvChainCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + bean.getData().getSbhm());
        }
        tvChainDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tvChainAddress.setVisibility(View.GONE);
        } else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }
        tvChainHashcode.setText(bean.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 while the popup is open; the dismiss listener restores it to
        // 1.0.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() ->
                LawUtils.backgroundAlpha(DirectInvestigationActivity.this, 1.0f));
    }
}
