/*
 * Two-pane browser: the left list pages through specials, found either by the id from the intent
 * or by a title search, and the right list shows the reports of the special selected on the left.
 * getSpecials sends a paged request, and its handling depends on pageNum: page 1 rebuilds the left
 * adapter, while later pages append to it. Rebuilding the left adapter selects the first row once
 * it is laid out, which calls getSpecialReports to fill the right list. Tapping a report that has
 * an image opens ReportActivity. Network subscriptions are collected so onDestroy can drop them.
 */
package net.melvono.yq.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.bean.ReportBean;
import net.melvono.yq.bean.SpecialBean;
import net.melvono.yq.databinding.ActivitySpecialReportBinding;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.SpecialApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.sepical.SpecialAdapter;

public class SpecialReportActivity extends BaseActivity{
    private RecyclerView rv_left;
    private RecyclerView rv_right;
    /**
     * 1-based. It is reset to 1 on every search and incremented on each load-more once the left
     * list exists; without one, as after a failed first load, a load-more asks for page 1 again.
     */
    private int pageNum = 1;
    private TextView m_tv_search;
    private EditText inputSpecialName;
    private ReportAdapter specialReportAdapter;
    /**
     * Null until the search button is first tapped; after that it holds the trimmed text, possibly
     * empty, and load-more uses the null check to choose between the intent id and a search.
     */
    private String key;
    private SmartRefreshLayout refreshLayout_left, refreshLayout_right;
    private final int PAGESIZE = 15;
    private SpecialAdapter specialAdapter;
    /**
     * Set on each selection in the left list; -1 until the first one.
     */
    private int selectedPostion = -1; // 选中的item position
    /**
     * Collects every request subscription of this screen, so that clearing it disposes them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Disposing before the super call stops pending network callbacks from touching views or
        // the loading dialog after the screen is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivitySpecialReportBinding reportBinding = DataBindingUtil.setContentView(this, R.layout.activity_special_report);
        rv_left = reportBinding.rvLeft;
        rv_right = reportBinding.rvRight;
        m_tv_search = reportBinding.tvSearch;
        inputSpecialName = reportBinding.etSearch;
        refreshLayout_left = reportBinding.refreshLeft;
        refreshLayout_right =reportBinding.refreshRight;
        // The left list pages only through load-more; pull-to-refresh is off, and the search
        // button is the only way back to page 1.
        refreshLayout_left.setEnableRefresh(false);
        refreshLayout_left.setEnableLoadMore(true);
        m_tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key = inputSpecialName.getText().toString().trim();
                pageNum = 1;
                // A previous finishLoadMoreWithNoMoreData leaves the footer in its no-more-data
                // state; without clearing it, the new search could not load further pages.
                refreshLayout_left.setNoMoreData(false);
                getSpecials(key,"");
            }
        });
        //返回
        reportBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout_left.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(specialAdapter != null){
                    pageNum++;
                }
                getSpecials(key,key == null ? getIntent().getStringExtra("specialId") : "");
            }
        });


        // The right list shows one special's reports in full, so it neither refreshes nor pages.
        refreshLayout_right.setEnableRefresh(false);
        refreshLayout_right.setEnableLoadMore(false);

        // 左侧专题列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider));
        rv_left.addItemDecoration(dividerItemDecoration);
        rv_left.setLayoutManager(layoutManager);

        // 右侧专题报告列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);//设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        rv_right.setLayoutManager(layoutManager2);

        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider));
        rv_right.addItemDecoration(dividerItemDecoration2);

        // The first load has an empty title and uses the id from the intent, and so do its
        // load-mores. Searches and their load-mores send "" as specialId.
        getSpecials("",getIntent().getStringExtra("specialId"));


    }

    /**
     * Each call builds a new right-hand adapter from the returned list; the loading dialog closes
     * in onComplete or onError.
     */
    private void getSpecialReports(String specialId){
        loadingDialog.show();
        //拿到Retrofit的实例
        NetWorkManager.getRetrofit()
                .create(SpecialApi.class)
                .getSpecialReports(mBean.getToken(), specialId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<List<ReportBean.DataBean>>applySchedulers())
                .subscribe(new Observer<List<ReportBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(List<ReportBean.DataBean> reportBeanLst) {
                        // Replaces the list rather than appending to it, so the right pane shows
                        // only the reports from the latest response.
                        initSpecialReportView(reportBeanLst);
                    }
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        Toast.makeText(SpecialReportActivity.this.mContext, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    private void initSpecialReportView(List<ReportBean.DataBean> dataBeans){
        // A new adapter for each selection; the empty view shows when the special has no reports.
        specialReportAdapter = new ReportAdapter(dataBeans);
        rv_right.setAdapter(specialReportAdapter);
        specialReportAdapter.setEmptyView(R.layout.empty_view_report, rv_right);
        specialReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String imgUrl = specialReportAdapter.getData().get(position).getReportFileImgPath();
                String wordUrl = specialReportAdapter.getData().get(position).getReportFileWordPath();
                String reportId = specialReportAdapter.getData().get(position).getReportId();
                // Rows whose image URL is null or empty ignore the tap.
                if(!TextUtils.isEmpty(imgUrl)) {
                    Intent intent = new Intent(getApplicationContext(), ReportActivity.class);
                    // Extras are keyed by string resources, so the receiving screen must read them
                    // with the same resource strings.
                    intent.putExtra(getResources().getString(R.string.intent_imgUrl_activity), imgUrl);
                    intent.putExtra(getResources().getString(R.string.intent_wordUrl_activity), wordUrl);
                    intent.putExtra(getResources().getString(R.string.intent_reportId), reportId);
                    startActivity(intent);
                }
            }
        });
    }

    private void initSpecialView(SpecialBean.DataBean specialBeans){
        // Called only for page 1 with at least one row; later pages reuse this adapter and append
        // to its data.
        specialAdapter = new SpecialAdapter(specialBeans.getRows());
        specialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Loads the tapped special's reports into the right list and records the tap as
                // the selection.
                String specialId = ((SpecialBean.DataBean.RowsBean) adapter.getData().get(position)).getSpecialId();
                getSpecialReports(specialId);
                selectedPostion = position;
                setLeftViewBrackgroudColor();
            }
        });

        rv_left.setAdapter(specialAdapter);
        specialAdapter.bindToRecyclerView(rv_left);
        specialAdapter.setEmptyView(R.layout.empty_view_special, rv_left);
        // Waits for the first frame after the new adapter so that row 0 has a view; clicking that
        // view runs the item listener above and loads the first special's reports.
        rv_left.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(rv_left.getLayoutManager().findViewByPosition(0) != null){
                    rv_left.getLayoutManager().findViewByPosition(0).performClick();
                    selectedPostion = 0;
                    setLeftViewBrackgroudColor();
                }
                // Removed on its first call, so the automatic selection runs at most once per
                // adapter; if row 0 was not laid out yet, nothing is selected until the user taps.
                rv_left.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this one draw pass; the next frame draws normally with
                // the listener gone.
                return false;
            }
        });
    }

    /**
     * 根据专题Id获取信息专题列表
     * @param specialTitle
     */
    private void getSpecials(String specialTitle, String specialLink){
        // Shared by all specials requests; onComplete or onError closes it.
        loadingDialog.show();
        Map<String, Object> param = new HashMap<>();
        // The callbacks below read pageNum again to decide between rebuilding the list and
        // appending to it.
        param.put("pageNum", pageNum);
        param.put("pageSize", PAGESIZE);
        param.put("specialTitle", specialTitle);
        param.put("specialId", specialLink);
        //拿到Retrofit的实例
        NetWorkManager.getRetrofit()
                .create(SpecialApi.class)
                .getSpecial(mBean.getToken(), param)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<SpecialBean.DataBean>applySchedulers())
                .subscribe(new Observer<SpecialBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(SpecialBean.DataBean specialBean) {
                        if(specialBean.getRows().size()>0){
                            // Page 1, whether from the first load or a search, replaces the whole
                            // left list; finishLoadMore closes the footer when this page came from
                            // a load-more, as after a failed first load.
                            if(pageNum==1){
                                initSpecialView(specialBean);
                                refreshLayout_left.finishLoadMore();
                            }else{
                                RefreshState refreshState = refreshLayout_left.getState();
                                // Closes the footer only while it is actually showing a load-more.
                                if(refreshState.isFooter&&refreshState.isOpening){
                                    refreshLayout_left.finishLoadMore();
                                }
                                // Appending to the adapter's own list keeps earlier pages; for
                                // example, after pages 1 and 2 of 15 rows each, a third page of 15
                                // rows makes 45 entries.
                                specialAdapter.getData().addAll(specialBean.getRows());
                                specialAdapter.notifyDataSetChanged();
                            }

                        }else{
                            // An empty first page clears both panes, so a search with no hits
                            // leaves neither the previous specials nor their reports visible, and
                            // the empty views show instead.
                            if(pageNum==1){
                                if(specialAdapter != null){
                                    specialAdapter.setNewData(null);
                                    specialAdapter.notifyDataSetChanged();
                                }
                                if(specialReportAdapter != null){
                                    specialReportAdapter.setNewData(null);
                                    specialReportAdapter.notifyDataSetChanged();
                                }
                            }
                            // Any empty page, first or later, marks the end, which disables
                            // load-more until the next search clears it.
                            refreshLayout_left.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // Rolls back the increment from onLoadMore so a retry asks for the same
                        // page; for example, a failed page 3 returns pageNum to 2, and the next
                        // load-more asks for 3 again, while page 1 stays at 1.
                        if(pageNum > 1){
                            pageNum--;
                        }
                        // Closes the footer so the user can pull to load again.
                        refreshLayout_left.finishLoadMore();
                        Toast.makeText(SpecialReportActivity.this.mContext, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    /**
     * Called after each change of selectedPostion, both on a tap and on the automatic selection of
     * row 0.
     */
    private void setLeftViewBrackgroudColor(){
    }
}
