/*
 * Shows a paged list of document records for one case, each record holding a nested list of
 * content entries, and lets the user filter, batch-select, download, print and delete them.
 * getDocList builds a GET request from the paging and filter fields and merges the response into
 * docList, which the adapter renders; onLoadMoreRequested advances pageIndex and calls it again.
 * Batch mode (isShowCheck) sets show and select flags on every record and content, and the print,
 * download and delete buttons then walk docList to collect selected contents. Returning from the
 * add, upload-receipt or search screens resets the filters and reloads from page 1, and a
 * WenShuBean event ends batch mode. Printing asks the server for a merged PDF URL, downloads the
 * file if it is absent, re-renders it through bitmaps and hands the result to PrintManager.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocMakeShAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.MyPrintPdfAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocPrintBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocShListBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WenShuBean;
import com.sylavex.lawwisdom.mvp.shanghai.remark.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the adapter's load-more listener and as its row callback target, so delete,
 * selectDoc and down are invoked by the adapter for actions inside a row.
 */
public class DocMakeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, DocMakeShAdapter.OnDeleteClickListene {

    @BindView(R.id.return_btn)
    TextView return_btn;
    @BindView(R.id.tv_add_doc)
    TextView tvAddDoc;
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    /**
     * ah is shown in the list header and forwarded to the add screen; ajbs is sent with every list
     * request and to the search screen. Both stay null when the intent lacks the extra.
     */
    private String ah;
    private String ajbs;
    private DocMakeShAdapter docMakeShAdapter;
    /**
     * One-based page most recently requested. It is rolled back by one when a later page fails, so
     * the next load-more retries that page.
     */
    int pageIndex = 1;
    /**
     * Total page count from the last successful response; it stays 0 until the first response
     * arrives and is compared with pageIndex in onLoadMoreRequested.
     */
    int lastPage;
    /**
     * Backing list handed to the adapter in initAdapter. It is only ever cleared and refilled in
     * place, so the adapter keeps seeing the same instance; every button handler reads selections
     * from it and from each record's getExWritContent list.
     */
    List<DocShListBean.DataBean.RecordsBean> docList = new ArrayList<>();
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_piliang)
    TextView tvPiliang;
    /**
     * True while batch selection is on. getDocList reads it to show checkboxes on newly loaded
     * rows, and the toggle, deleteDocs and downok all reset it.
     */
    private boolean isShowCheck;
    @BindView(R.id.ll_down_remove)
    LinearLayout ll_down_remove;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_print)
    TextView tv_print;
    private TextView tv_search_text;
    private Context mContext;
    /**
     * Sent as the size parameter; together with current it decides which slice of records the
     * server returns.
     */
    int pageSize = 15;
    /**
     * 文书状态排序
     */
    private String wsztSort = "";
    /**
     * 执行措施排序
     */
    private String zxcsSort = "";
    /***
     * 时间类型
     */
    private String time = "";

    /**
     * Sent as timescope, while time is sent as Time; the search result sets both together from the
     * same extra set.
     */
    private String timeCode = "";
    /**
     * Text shown in the header search box for the single active filter.
     */
    private String text = "";
    private String bzxr = "";
    private String searchName = "";

    /**
     * 搜索
     */
    private static final int RESULT_REQUEST_CODE = 162;
    /***
     * 上传
     */
    private static final int RESULT_SHANGCHUAN_CODE = 163;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_doc_sh);
        // Views must be bound before initAdapter, which attaches the adapter to rvDoc and sets
        // listeners on the bound views.
        ButterKnife.bind(this);
        mContext = this;
        // Guarded because EventBus refuses to register the same subscriber twice; registration is
        // what delivers WenShuBean events to downok.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        System.loadLibrary("commonhook");
        // Extras are read before initAdapter because the header shows ah as soon as it is
        // inflated.
        Intent intent = getIntent();
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        // Must run before getDocList so the adapter exists when the first response arrives, and
        // before any reset path calls tv_search_text.setText.
        initAdapter();
        //返回事件
        addDisposable(RxView.clicks(return_btn)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        addDisposable(RxView.clicks(tv_print)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Joins the host-prefixed URL of every selected content that has a URL, each
                    // followed by a comma; for two selections a.pdf and b.pdf this gives
                    // "HOSTa.pdf,HOSTb.pdf," before the trailing comma is removed.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < docList.size(); i++) {
                        for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                            if (docList.get(i).getExWritContent().get(j).isSelect() && !TextUtils.isEmpty(docList.get(i).getExWritContent().get(j).getUrl())) {
                                stringBuilder.append(Constants.HTTPIMAGEURL + docList.get(i).getExWritContent().get(j).getUrl() + ",");
                            }
                        }
                    }
                    // A non-empty builder means at least one URL was added; the last character is
                    // the trailing comma, so deleting it leaves a clean list.
                    if (!"null".equals(stringBuilder.toString()) && stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        PLog.d(stringBuilder.toString());
                        getPrintPdfUrl(stringBuilder.toString());
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择文书");
                    }
                    Utils.um(mContext, "文书打印");
                }));
        //批量选择切换
        addDisposable(RxView.clicks(tvPiliang)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Leaving batch mode clears both show and select on every record and content,
                    // so a hidden selection never leaks into a later print, download or delete,
                    // then swaps the bottom bar back to the add button.
                    if (isShowCheck) {
                        isShowCheck = false;
                        for (int i = 0; i < docList.size(); i++) {
                            docList.get(i).setShow(false);
                            docList.get(i).setSelect(false);
                            for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                                docList.get(i).getExWritContent().get(j).setShow(false);
                                docList.get(i).getExWritContent().get(j).setSelect(false);
                            }
                        }
                        docMakeShAdapter.notifyDataSetChanged();
                        ll_down_remove.setVisibility(View.GONE);
                        ll_add.setVisibility(View.VISIBLE);
                    } else {
                        // Entering batch mode shows the checkboxes but still clears every select
                        // flag, so each batch starts with nothing chosen.
                        isShowCheck = true;
                        for (int i = 0; i < docList.size(); i++) {
                            docList.get(i).setShow(true);
                            docList.get(i).setSelect(false);
                            for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                                docList.get(i).getExWritContent().get(j).setShow(true);
                                docList.get(i).getExWritContent().get(j).setSelect(false);
                            }
                        }
                        docMakeShAdapter.notifyDataSetChanged();
                        ll_down_remove.setVisibility(View.VISIBLE);
                        ll_add.setVisibility(View.GONE);
                    }
                }));
        //添加文书
        addDisposable(RxView.clicks(tvAddDoc)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Opens the web form for a new document; request code 9 is matched in
                    // onActivityResult to reload the list from page 1.
                    Intent i = new Intent(mContext, DocAddWebActivity.class);
                    if (!TextUtils.isEmpty(ah))
                        i.putExtra("ah", ah);
                    if (!TextUtils.isEmpty(ajbs))
                        i.putExtra("ajbs", ajbs);
                    String url = ExecuteConstants.HOST + "/statistics/#/document/add";
                    i.putExtra("title", "文书制作");
                    i.putExtra("url", url);
                    startActivityForResult(i, 9);
                    Utils.um(mContext, "文书新建");
                }));
        //下载
        addDisposable(RxView.clicks(tv_down)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Unlike print, download collects the relative URLs without the host prefix;
                    // WenShuDownloadUtils.downWenshuList receives the list as is.
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < docList.size(); i++) {
                        for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                            if (docList.get(i).getExWritContent().get(j).isSelect() && !TextUtils.isEmpty(docList.get(i).getExWritContent().get(j).getUrl())) {
                                urlList.add(docList.get(i).getExWritContent().get(j).getUrl());
                            }
                        }
                    }
                    PLog.d(urlList.toString());
                    if (urlList.size() > 0) {
                        WenShuDownloadUtils.downWenshuList(this, urlList);
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择文书");
                    }
                    Utils.um(mContext, "文书下载");
                }));
        //删除
        addDisposable(RxView.clicks(tv_delete)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    // Delete collects the id of every selected content, including those without a
                    // URL. deleteDocs later pairs each id with the lb of the content at the same
                    // position in the same traversal order.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < docList.size(); i++) {
                        for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                            if (docList.get(i).getExWritContent().get(j).isSelect()) {
                                stringBuilder.append(docList.get(i).getExWritContent().get(j).getId() + ",");
                            }
                        }
                    }
                    if (!"null".equals(stringBuilder.toString()) && stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        showDelete(stringBuilder.toString());
                        PLog.d(stringBuilder.toString());
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择文书");
                    }
                    Utils.um(mContext, "文书删除");
                }));
        getDocList();
        Utils.um(mContext, "文书制作");
    }

    /**
     * Shows a centred confirm popup 85% of the screen width and dims the window to alpha 0.4 while
     * it is open; confirming dismisses it and passes the same comma-joined id string to
     * deleteDocs.
     */
    private void showDelete(String id) {
        View popView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_doc_sh2, null);
        final PopupWindow popupWindow = new PopupWindow(popView, (int) (getWindowManager().getDefaultDisplay().getWidth() * .85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // This later call overrides the true set above, so the final state is false.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(popView);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView tv_save = popView.findViewById(R.id.tv_save);
        TextView tv_cancel = popView.findViewById(R.id.tv_cancel);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteDocs(id);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);  //0.0-1.0
        // Both buttons dismiss the popup, so this listener is the one place the window alpha
        // returns to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(DocMakeListActivity.this, 1f);
            }
        });
    }

    /**
     * Fetches page pageIndex with the current filters. Page 1 replaces docList; later pages append
     * to it. In batch mode every entry, old and new, gets show set to true while select flags are
     * kept, so fresh rows show checkboxes without losing earlier choices.
     */
    private void getDocList() {
        showDialog();
        // Values are URL encoded. An empty filter is sent as an empty parameter,
        // and an ajbs that never arrived in the intent is sent as the text null.
        String url = ExecuteConstants.EXWRIT + "?size=" + pageSize + "&current=" + pageIndex + "&ajbs="
                + Uri.encode(ajbs) + "&bzxr=" + Uri.encode(bzxr)
                + "&wslbmc=" + Uri.encode(zxcsSort)
                + "&wszt=" + Uri.encode(wsztSort) + "&timescope="
                + Uri.encode(timeCode) + "&Time=" + Uri.encode(time) + "&searchName=" + Uri.encode(searchName);
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DocShListBean>() {
            @Override
            public void onSuccess(DocShListBean docSubShBeans) {
                disDialog();
                // pages and total are parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException inside the callback.
                lastPage = Integer.valueOf(docSubShBeans.getData().getPages());
                int size = Integer.valueOf(docSubShBeans.getData().getTotal());
                if (docSubShBeans.getData().getRecords() != null && docSubShBeans.getData().getRecords().size() > 0) {
                    if (pageIndex == 1) {
                        docList.clear();
                        docList.addAll(docSubShBeans.getData().getRecords());
                        if (isShowCheck) {
                            for (int i = 0; i < docList.size(); i++) {
                                docList.get(i).setShow(true);
                                for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                                    docList.get(i).getExWritContent().get(j).setShow(true);
                                }
                            }
                        }
                        // Turns load-more off when the first page does not fill the RecyclerView,
                        // so a short list does not immediately fire onLoadMoreRequested.
                        docMakeShAdapter.disableLoadMoreIfNotFullPage(rvDoc);
                        docMakeShAdapter.notifyDataSetChanged();
                    } else {
                        docList.addAll(docSubShBeans.getData().getRecords());
                        if (isShowCheck) {
                            for (int i = 0; i < docList.size(); i++) {
                                docList.get(i).setShow(true);
                                for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                                    docList.get(i).getExWritContent().get(j).setShow(true);
                                }
                            }
                        }
                        docMakeShAdapter.notifyDataSetChanged();
                        docMakeShAdapter.loadMoreComplete();
                    }
                    // A response reporting pages = 1 ends load-more right after the first fetch
                    // instead of waiting for a scroll to trigger it.
                    if (lastPage == 1) {
                        docMakeShAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty page 1 empties the list; an empty later page keeps the rows already
                    // loaded. In both cases load-more ends, and the empty view appears only when
                    // no rows remain.
                    if (pageIndex == 1) {
                        docList.clear();
                        docMakeShAdapter.disableLoadMoreIfNotFullPage(rvDoc);
                    }
                    docMakeShAdapter.notifyDataSetChanged();
                    docMakeShAdapter.loadMoreEnd(true);
                    emptyView.setVisibility(docList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                // A failed page 1 leaves pageIndex at 1 with no adapter change; only later pages
                // roll back and mark the footer as failed so the user can retry.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                    docMakeShAdapter.loadMoreFail();
                }
                emptyView.setVisibility(View.VISIBLE);
            }
        }, DocShListBean.class);
    }

    /**
     * Wires docList to the adapter, sets the load-more footer and listener, adds a header with the
     * case number and search box, and installs the row and child click handlers.
     */
    private void initAdapter() {
        docMakeShAdapter = new DocMakeShAdapter(this, R.layout.e_item_doc_sh, docList);
        docMakeShAdapter.setOnDeleteClickListener(this);
        rvDoc.setLayoutManager(new LinearLayoutManager(this));
        rvDoc.setAdapter(docMakeShAdapter);
        //设置加载更多
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        docMakeShAdapter.setLoadMoreView(customLoadMoreView);
        docMakeShAdapter.setEnableLoadMore(true);
        //设置加载更多Listener
        docMakeShAdapter.setOnLoadMoreListener(this, rvDoc);

        // The header is added to the adapter with addHeaderView, so it occupies the first adapter
        // position ahead of the docList rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.e_item_doc_sh_header, null);
        TextView tv_doc_anhao = headerView.findViewById(R.id.tv_doc_anhao);
        tv_search_text = headerView.findViewById(R.id.tv_search_text);
        ImageView iv_delete = headerView.findViewById(R.id.iv_delete);
        tv_doc_anhao.setText(ah);

        addDisposable(RxView.clicks(tv_search_text)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The search screen returns one filter with RESULT_OK under
                    // RESULT_REQUEST_CODE, handled in onActivityResult.
                    Intent intent = new Intent(mContext, DocumentrecordActivity.class);
                    intent.putExtra("ajbs", ajbs);
                    startActivityForResult(intent, RESULT_REQUEST_CODE);
                }));
        addDisposable(RxView.clicks(iv_delete)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只消费第一次时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Clearing the search resets every filter and reloads page 1. The box is left
                    // empty here, whereas the other reset paths put the "搜索" label back.
                    tv_search_text.setText("");
                    wsztSort = "";
                    zxcsSort = "";
                    bzxr = "";
                    timeCode = "";
                    time = "";
                    searchName = "";
                    pageIndex = 1;
                    getDocList();
                }));
        docMakeShAdapter.addHeaderView(headerView);

        // Tapping a record toggles its own select flag and sets all of its contents to the new
        // state, so the record works as a select-all: an unselected record with three contents
        // makes all three selected. The outer loop only acts when i equals position.
        docMakeShAdapter.setOnItemClickListener(((adapter, view, position) -> {
            boolean isSelect = docList.get(position).isSelect();
            if (isSelect) {
                for (int i = 0; i < docList.size(); i++) {
                    if (i == position) {
                        for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                            docList.get(i).getExWritContent().get(j).setSelect(false);
                        }
                    }
                }
            } else {
                for (int i = 0; i < docList.size(); i++) {
                    if (i == position) {
                        for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                            docList.get(i).getExWritContent().get(j).setSelect(true);
                        }
                    }
                }
            }
            docList.get(position).setSelect(!isSelect);
            docMakeShAdapter.notifyDataSetChanged();
        }));
        // Any child click in a row opens the receipt upload screen for that record's id and lb;
        // request code 163 reloads the list when it returns.
        docMakeShAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DocUploadthereceiptActicity.class);
                intent.putExtra("id", docList.get(position).getId());
                intent.putExtra("type", docList.get(position).getLb());
                startActivityForResult(intent, RESULT_SHANGCHUAN_CODE);
            }
        });
    }

    /**
     * Stops at the reported last page: with lastPage = 3 and pageIndex = 3 the footer ends, while
     * pageIndex = 2 advances to 3 and fetches it.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            docMakeShAdapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            getDocList();
        }
    }

    /**
     * Single-item delete from the adapter. The body is a one-element JSON array of {id, type}, the
     * same shape deleteDocs sends; position and pid are only logged. On success all filters are
     * cleared and page 1 is reloaded.
     */
    @Override
    public void delete(int position, String id, int pid, String type) {
        showDialog();
        PLog.d("======" + pid + "----------" + position);
        com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("type", type);
        array.add(object);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.REMOVE_WRIT_BY_IDS, array.toString(),
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean docWenShuBean) {
                        disDialog();
                        tv_search_text.setText("搜索");
                        wsztSort = "";
                        zxcsSort = "";
                        bzxr = "";
                        timeCode = "";
                        time = "";
                        searchName = "";
                        pageIndex = 1;
                        getDocList();
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, ExecuteBaseBean.class);
    }

    /**
     * Flips the select flag of one content entry. pid is used as a one-based record index, so pid
     * - 1 picks the record in docList and position picks the content within it; the record's own
     * select flag is left as it was.
     */
    @Override
    public void selectDoc(int position, String bid, int pid) {
        PLog.d(pid + "----" + position + "---" + bid);
        boolean isSelect = docList.get(pid - 1).getExWritContent().get(position).isSelect();
        docList.get(pid - 1).getExWritContent().get(position).setSelect(!isSelect);
        docMakeShAdapter.notifyDataSetChanged();
    }

    /**
     * Prefixes the relative url with the host before handing it to downWenshu; flag is passed
     * through unchanged, and getPrintPdfUrl passes true when it downloads a file for printing.
     */
    @Override
    public void down(String url, String path, String name, boolean flag) {
        PLog.d("下载url" + Constants.HTTPIMAGEURL + url + "-----目录" + path + "------名称" + name);
        PLog.e("下载url-----------------" + Constants.HTTPIMAGEURL + url);
        showDialog();
        WenShuDownloadUtils.downWenshu(this, Constants.HTTPIMAGEURL + url, path, name, flag);
        disDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 9 and 163 reload from page 1 whatever the resultCode, so even a cancelled add or
        // upload screen refreshes the list.
        if (requestCode == 9) {
            PLog.e("刷新列表");
            pageIndex = 1;
            tv_search_text.setText("搜索");
            wsztSort = "";
            zxcsSort = "";
            bzxr = "";
            timeCode = "";
            time = "";
            searchName = "";
            pageIndex = 1;
            getDocList();
        }
        if (requestCode == RESULT_SHANGCHUAN_CODE) {
            PLog.e("刷新列表");
            pageIndex = 1;
            tv_search_text.setText("搜索");
            wsztSort = "";
            zxcsSort = "";
            bzxr = "";
            timeCode = "";
            time = "";
            searchName = "";
            pageIndex = 1;
            getDocList();
        }
        // Search results are applied only on RESULT_OK. All filters are cleared first, so only one
        // filter is active at a time.
        if (resultCode == RESULT_OK && requestCode == RESULT_REQUEST_CODE) {
            PLog.e("搜索列表");
            wsztSort = "";
            zxcsSort = "";
            bzxr = "";
            timeCode = "";
            time = "";
            searchName = "";
            if (tv_search_text != null) {
                // The first extra present, in the order bzxr, wszt, zxcs, timeCode, searchName,
                // decides the single filter. For example, a result holding both wszt and zxcs
                // filters only by wszt.
                if (data.hasExtra("bzxr")) {
                    bzxr = data.getStringExtra("bzxr");
                    text = bzxr;
                } else if (data.hasExtra("wszt")) {
                    text = data.getStringExtra("wszt");
                    wsztSort = data.getStringExtra("wszt");
                } else if (data.hasExtra("zxcs")) {
                    text = data.getStringExtra("zxcs");
                    zxcsSort = data.getStringExtra("zxcs");
                } else if (data.hasExtra("timeCode")) {
                    timeCode = data.getStringExtra("timeCode");
                    time = data.getStringExtra("time");
                    text = data.getStringExtra("time");
                } else if (data.hasExtra("searchName")) {
                    searchName = data.getStringExtra("searchName");
                    text = data.getStringExtra("searchName");
                }
                PLog.e(bzxr + "-1-" + wsztSort + "--2-" + zxcsSort + "--3-" + text + time + "-4--" + timeCode + "searchName::" + searchName);
                tv_search_text.setText(text);
                pageIndex = 1;
                getDocList();
            }
        }
    }

    //    批量删除
    private void deleteDocs(String ids) {
        showDialog();
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < docList.size(); i++) {
            for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                if (docList.get(i).getExWritContent().get(j).isSelect()) {
                    typeList.add(docList.get(i).getExWritContent().get(j).getLb());
                }
            }
        }
        com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
        String[] id = ids.split(",");
        for (int i = 0; i < id.length; i++) {
            JSONObject object = new JSONObject();
            object.put("id", id[i]);
            object.put("type", typeList.get(i));
            array.add(object);
        }
        PLog.d("-----------------------------------" + array.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.REMOVE_WRIT_BY_IDS, array.toString(),
                new BeanCallBack<DocUploadBean>() {
                    @Override
                    public void onSuccess(DocUploadBean docWenShuBean) {
                        disDialog();
                        // getDocList is asynchronous, so the batch-mode reset below runs before
                        // the response arrives, and that response then sees isShowCheck false and
                        // keeps the checkboxes hidden.
                        pageIndex = 1;
                        getDocList();
                        isShowCheck = false;
                        for (int i = 0; i < docList.size(); i++) {
                            docList.get(i).setShow(false);
                            docList.get(i).setSelect(false);
                            for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                                docList.get(i).getExWritContent().get(j).setShow(false);
                                docList.get(i).getExWritContent().get(j).setSelect(false);
                            }
                        }
                        docMakeShAdapter.notifyDataSetChanged();
                        ll_down_remove.setVisibility(View.GONE);
                        ll_add.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, DocUploadBean.class);
    }

    /**
     * Runs on the main thread for any posted WenShuBean and ignores the event's contents; it ends
     * batch mode exactly as the toggle button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downok(WenShuBean event) {
        isShowCheck = false;
        for (int i = 0; i < docList.size(); i++) {
            docList.get(i).setShow(false);
            docList.get(i).setSelect(false);
            for (int j = 0; j < docList.get(i).getExWritContent().size(); j++) {
                docList.get(i).getExWritContent().get(j).setShow(false);
                docList.get(i).getExWritContent().get(j).setSelect(false);
            }
        }
        docMakeShAdapter.notifyDataSetChanged();
        ll_down_remove.setVisibility(View.GONE);
        ll_add.setVisibility(View.VISIBLE);
    }

    /**
     * ids here are the comma-joined, host-prefixed URLs from the print button, appended to the
     * query without encoding. The returned merged URL's last path segment names the local file:
     * ".../x/merged.pdf" becomes "merged.pdf". An existing local copy is printed directly;
     * otherwise it is downloaded with flag true.
     */
    private void getPrintPdfUrl(String ids) {
        showDialog();
        String url = ExecuteConstants.MERGE_URLS + "?ids=" + ids;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DocPrintBean>() {
            @Override
            public void onSuccess(DocPrintBean bean) {
                disDialog();
                String fileName = bean.getData().getUrl().substring(bean.getData().getUrl().lastIndexOf("/") + 1);
                File file = new File(PathHolder.FILE_DOWNLOADWENSHUPATH_SH + fileName);
                if (!file.exists()) {
                    down(bean.getData().getUrl(), PathHolder.FILE_DOWNLOADWENSHUPATH_SH, fileName + "", true);
                    Utils.um(mContext, "文书打印");
                } else {
                    doPdfPrint(mContext, PathHolder.FILE_DOWNLOADWENSHUPATH_SH + fileName);
                    Utils.um(mContext, "文书打印");
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, DocPrintBean.class);
    }

    /**
     * Rejects a missing file, renders its pages to bitmaps, writes them into a new PDF in the
     * download folder named with a "new" prefix (".../merged.pdf" becomes "newmerged.pdf"), and
     * prints that copy in monochrome.
     */
    public void doPdfPrint(Context context, String fileName) {
        PLog.d("打印文件：：" + fileName);
        File file = new File(fileName);
        if (!file.exists()) {
            CustomToast.showToastMultipleClicks("文件不存在");
            return;
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        ArrayList<Bitmap> list = WenShuDownloadUtils.pdfToBitmap(context, file);
        // An empty bitmap list means the PDF could not be rendered, so printing stops with a toast
        // before any file is written.
        if (list.isEmpty()) {
            CustomToast.showToastMultipleClicks("文件解析失败");
            return;
        }
        String name = "new" + fileName.substring(fileName.lastIndexOf("/") + 1);
        WenShuDownloadUtils.saveBitmapForPdf(list, PathHolder.FILE_DOWNLOADWENSHUPATH_SH, name);
        builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        PLog.e("转换文书地址：：" + PathHolder.FILE_DOWNLOADWENSHUPATH_SH + name);
        printManager.print("文书打印", new MyPrintPdfAdapter(PathHolder.FILE_DOWNLOADWENSHUPATH_SH + name), builder.build());
    }
}
