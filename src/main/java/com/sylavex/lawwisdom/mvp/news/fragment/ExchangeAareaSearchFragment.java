/*
 * Shows a paged, pull-to-refresh list of exchange-area topics matching the static search text, and
 * lets the user like, comment on, heat, pin, unpin or delete them. lazyLoad finds the views, reads
 * role flags and calls initData, which builds the adapter and its listeners. Every list fetch goes
 * through getNewsList, whose success hands the response to setList, which sets the paging state
 * that onLoadMoreRequested reads. Like, comment and heat results patch the row in beanList in
 * place, while pin and delete reload page one. The comment popup keeps chosen @-mentions in
 * addressBookSelectUserListBeanList and draws each one as an image span through MyTextWatcher.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreExchangeAreaAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.GetParentCourtTypeBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.BookEntity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.ExchangeAreaHotBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.ExchangeAreaListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaAddressBookActivity;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaFabuActivity;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaHuaTiDetailActivity;
import com.sylavex.lawwisdom.mvp.news.bean.AddressBookBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExchangeAreaDetailCount;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.EmojiExcludeFilter;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 交流区搜索界面
 */

public class ExchangeAareaSearchFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, NewsMoreExchangeAreaAdapter.HotTopAdapter {
    /**
     * Search text sent as the "content" field of every list request. This class never assigns it,
     * so whatever it holds when getNewsList runs is the filter. Being static, it is shared by
     * every instance of the fragment.
     */
    public static String content = "";
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list for mAdapter. Positions passed to the adapter callbacks index straight into it,
     * so it must stay in step with what the adapter shows.
     */
    private List<ExchangeAreaListBean.DataBean.RecordsBean> beanList;
    private NewsMoreExchangeAreaAdapter mAdapter;
    private TextView emptyView, tvNum;
    private RecyclerView rvNews,rvNewsPage;
    private boolean isRefresh;
    /**
     * 1-based page number sent as "current". setList overwrites it with the page the server
     * reports, onLoadMoreRequested advances it, and a failed later page steps it back.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count from the last response. Compared with pageIndex to decide whether load-more
     * fetches again. Because it starts at 1, a load-more before any response ends paging at once.
     */
    int lastPage = 1;

    private LinearLayout ll_fabu, ll_jinghuapinglun, ll_wodehuati, llwodehuatiBg, lljinghuapinglunBg;
    private LinearLayout  ll_change_type;
    private View ll_view_divide;
    private String userId = "";

    private String fayuanId = "0";
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;
    private ArrayList<ExpertBean> mExperts = new ArrayList<>();

    /**
     * The two filter toggles never stay on together, because each click handler clears the other
     * flag before flipping its own.
     */
    private boolean isSelectJinghuaPinglun = false;
    private boolean isSelectWodeHuaTi = false;
    private String url = ExecuteConstants.TOPIC;

    private Context mContext;
    private String deleted = "0";

    /**
     * Set from the user's role codes in lazyLoad. They decide whether a long press opens the
     * action menu and which pin rows that menu shows.
     */
    private boolean isJLYD_BANZHU = false;
    private boolean isJLYD_YUANZHU = false;
    /**
     * Request codes that let onActivityResult tell the address-book picker (100) apart from the
     * topic detail screen (101).
     */
    private int ADD_SELECT_PEOPEL = 100;
    private int ADD_EXCHANGE_AREA_DETAILL = 101;
    List<AddressBookBean.AddressBookSelectUserListBean> addressBookSelectUserListBeanList = new ArrayList<>();
    private ImageView imageView;
    private EditText etMessageText;
    LinearLayout rlTopSearch;
    private LinearLayout llPinglun;
    private TextView tvHowtoPublish;
    private ArrayList<BookEntity> mList;
    private String mChannelCode;
    private String mChannelTitle;
    private RelativeLayout relativeLayout;

    /**
     * Visible character budget for a comment. The length filter is widened by the length of the
     * mention text, so mentions do not count against these 200 characters.
     */
    private int defaultNum = 200;
    private RecyclerView rcArea;
    LinearLayout llShoucang,llZan;
    @Override
    public void lazyLoad() {

        // Registers the host activity, not this fragment, with EventBus. The isRegistered check
        // keeps a repeated lazyLoad from registering it twice, and any exception is only logged.
        // onDestroy undoes this registration.
        try {
            if (!EventBus.getDefault().isRegistered(getActivity())) {
                EventBus.getDefault().register(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        ll_fabu = (LinearLayout) findViewById(R.id.ll_fabu);
        ll_jinghuapinglun = (LinearLayout) findViewById(R.id.ll_jinghuapinglun);
        llwodehuatiBg = (LinearLayout) findViewById(R.id.ll_wodehuati_bg);
        lljinghuapinglunBg = (LinearLayout) findViewById(R.id.ll_jinghuapinglun_bg);
        ll_wodehuati = (LinearLayout) findViewById(R.id.ll_wodehuati);
        emptyView = (TextView) findViewById(R.id.empty_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ll_change_type = (LinearLayout) findViewById(R.id.ll_change_type);
        ll_view_divide = findViewById(R.id.ll_view_divide);

        // The type-switch bar and its divider stay hidden on this search screen.
        ll_change_type.setVisibility(View.GONE);
        ll_view_divide.setVisibility(View.GONE);
        pageIndex = 1;
        mContext = getContext();
        // Must run after the findViewById calls, because it uses rvNews and mRefreshLayout. It
        // must also run before getNewsList, because setList writes into the beanList and mAdapter
        // created here.
        initData();

        // getArguments must be non-null here, or this line throws. The channel code is only logged
        // in this class.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");

        // Matches role codes case-insensitively, so ["jlyd_banzhu"] sets only isJLYD_BANZHU. The
        // flags are only ever set to true, never cleared, so a repeated lazyLoad cannot remove a
        // role.
        List<String> roleCodesList = ContextApplicationLike.getExecueUserInfo().getUser_info().getRoleCodes();
        if (null != roleCodesList && roleCodesList.size() > 0) {
            for (int i = 0; i < roleCodesList.size(); i++) {
                PLog.d("roleCodes..." + roleCodesList.get(i));
                if ("JLYD_BANZHU".equalsIgnoreCase(roleCodesList.get(i))) {
                    isJLYD_BANZHU = true;
                } else if ("JLYD_YUANZHU".equalsIgnoreCase(roleCodesList.get(i))) {
                    isJLYD_YUANZHU = true;
                }
            }
        }
        PLog.d("roleCodes isJLYD_YUANZHU...=" + isJLYD_YUANZHU + "..JLYD_BANZHU=" + isJLYD_BANZHU);
        getNewsList();

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens the publish screen once.
        addDisposable(RxView.clicks(ll_fabu).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, ExchangeAreaFabuActivity.class);
                        intent.putExtra("tast_str", ExecuteConstants.TOPIC_SUBMIT);
                        startActivity(intent);
                    }
                }));
        // Toggles the featured filter. The first tap highlights it and clears the my-topics
        // highlight; a second tap removes the highlight and puts url back to TOPIC. Either way the
        // list reloads from page 1.
        addDisposable(RxView.clicks(ll_jinghuapinglun).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        pageIndex = 1;

                        isSelectWodeHuaTi = false;
                        if (!isSelectJinghuaPinglun) {
                            isSelectJinghuaPinglun = true;
                            lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area_red);
                            llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                        } else {
                            isSelectJinghuaPinglun = false;
                            url = ExecuteConstants.TOPIC;
                            lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                        }

                        getNewsList();
                    }
                }));
        // Toggles the my-topics filter. Selecting it sets url to MYTOPIC and moves the highlight
        // to it; deselecting it puts url back to TOPIC. The list then reloads from page 1.
        addDisposable(RxView.clicks(ll_wodehuati).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        pageIndex = 1;
                        isSelectJinghuaPinglun = false;
                        if (!isSelectWodeHuaTi) {
                            isSelectWodeHuaTi = true;
                            url = ExecuteConstants.MYTOPIC;

                            llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area_red);
                            lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area);

                        } else {
                            isSelectWodeHuaTi = false;
                            url = ExecuteConstants.TOPIC;
                            llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                            llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                        }

                        getNewsList();

                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        beanList = new ArrayList<>();
        // The adapter shares beanList by reference, so the in-place edits made by the like,
        // comment and heat callbacks show up after a notifyDataSetChanged.
        mAdapter = new NewsMoreExchangeAreaAdapter(R.layout.news_item_exchange_area, beanList);
        // Load-more is bound to rvNews, so scrolling to the footer calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        // Pull-to-refresh restarts at page 1. Both getNewsList callbacks call finishRefresh, so
        // the header closes whether the request succeeds or fails.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                getNewsList();
            }
        });
        //点击条目
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the topic id and its list position as a string.
                // onActivityResult parses that position back under code 101 to copy the detail
                // screen's counts into this row.
                Intent intent = new Intent(mContext, ExchangeAreaHuaTiDetailActivity.class);
                intent.putExtra("tast_str", ExecuteConstants.TOPIC_DETAILL);
                intent.putExtra("id", beanList.get(position).getId());
                intent.putExtra("position", position + "");
                startActivityForResult(intent, ADD_EXCHANGE_AREA_DETAILL);
            }
        });
        //点击赞和评论
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_pinglun:
                        showPingLun(position);
                        break;
                    case R.id.ll_dianzan:
                        // Picks the request flag from the row's like state: isLike 0 sends "0"
                        // (add a like) and 1 sends "1" (remove it). Any other value leaves the
                        // field holding whatever the previous tap set.
                        if (beanList.get(position).getIsLike() == 0) {
                            deleted = "0";
                        } else if (1 == beanList.get(position).getIsLike()) {
                            deleted = "1";
                        }
                       getLikerTopic(position, beanList.get(position).getId(), deleted);
                        break;
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // With both roles, or with YUANZHU alone, the menu opens for any topic. With
                // BANZHU alone it opens only when the user id equals the topic's userId, ignoring
                // case. With neither role nothing happens. Returning true consumes the long press.
                if (isJLYD_YUANZHU || isJLYD_BANZHU) {
                    if (isJLYD_YUANZHU && isJLYD_BANZHU) {
                        showClickDialog(position, beanList.get(position).getIsTop() + "");
                    } else if (!isJLYD_YUANZHU && isJLYD_BANZHU) {//只能操作自己发布的话题
                        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equalsIgnoreCase(beanList.get(position).getUserId())) {
                            showClickDialog(position, beanList.get(position).getIsTop() + "");
                        } else {
                            CustomToast.showToastMultipleClicks("不是您发布的话题，不可操作");
                        }
                    } else if (isJLYD_YUANZHU && !isJLYD_BANZHU) {
                        showClickDialog(position, beanList.get(position).getIsTop() + "");
                    }
                }
                return true;
            }
        });
        mAdapter.setHotTopAdapter(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops paging once the current page has reached the last one. Otherwise it fetches the
        // next page: with pageIndex 2 and lastPage 3 it requests page 3.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList();
        }

    }

    /**
     * 点赞或者取消点赞
     */
    public void getLikerTopic(final int position, String id, final String deleted) {
        // Posts form fields topicId and deleted. On success it updates the row locally instead of
        // reloading the list.
        showDialog();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("topicId", id);
        maps.put("deleted", deleted);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.LIKER_TOPIC, maps, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                int likeNum;
                // The like count is held as a string. A value that does not parse counts as 0, so
                // liking then shows "1" and unliking shows "-1".
                try {
                    likeNum = Integer.valueOf(beanList.get(position).getLikeNum()).intValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    likeNum = 0;
                }
                // "0" means a like was added: isLike becomes 1 and the count rises, so "5" becomes
                // "6". "1" means a like was removed: isLike becomes 0 and the count falls by one.
                if ("0".equalsIgnoreCase(deleted)) {
                    beanList.get(position).setIsLike(1);
                    beanList.get(position).setLikeNum("" + (likeNum + 1));
                } else if ("1".equalsIgnoreCase(deleted)) {
                    beanList.get(position).setIsLike(0);
                    beanList.get(position).setLikeNum("" + (likeNum - 1));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 置顶或者取消置顶
     */
    public void getTopicStick(final int position, String id, String isTop) {
        // Sends a JSON body {id, isTop}, where isTop "1" pins the topic and "0" unpins it. On
        // success it shows the server message and reloads page 1, so the list takes the server's
        // new order.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isTop", isTop);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TOPIC_STICK, (new Gson()).toJson(map), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                ToastUtils.showToast(bean.getMsg());
                pageIndex = 1;
                getNewsList();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 删除话题
     */
    public void deleteHuaTi(final int position, final String id) {
        showDialog();
        HashMap<String, String> maps = new HashMap<>();
        // The topic id is appended directly to the delete path. On success the list reloads from
        // page 1 instead of removing the row locally.
        String url = ExecuteConstants.HUATUI_DELETE + id;
        HttpExcueWorkUtils.getInstance().postDelete(0, url, null, "" + (new Gson()).toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                ToastUtils.showToast("删除成功");
                pageIndex = 1;
                getNewsList();

            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 发表评论
     */
    public void getExTopicComment(final int position, String id, String content, String commentedBy, String commentedName) {
        // Sends JSON with the topic id, the text, an empty toTopicId and type "0". commentedBy and
        // commentedName are the joined mention strings that showPingLun builds; both are empty
        // when there are no mentions.
        showDialog();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("topicId", id);
        maps.put("content", content);
        maps.put("toTopicId", "");
        maps.put("type", "0");
        maps.put("commentedBy", commentedBy);
        maps.put("commentedName", commentedName);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXTOPIC_COMMENT, (new Gson()).toJson(maps), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // Clears the mention list so the next comment starts with no mentions.
                addressBookSelectUserListBeanList.clear();
                ToastUtils.showToast("评论成功");
                // Raises the row's comment count by one, for example "4" becomes "5". An
                // unparsable count is reset to "1".
                try {
                    int hotNum = Integer.valueOf(beanList.get(position).getCommentNum()).intValue();
                    beanList.get(position).setCommentNum("" + (hotNum + 1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    beanList.get(position).setCommentNum("1");
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    public void click(final int sportId) {
        // The adapter's heat callback passes a list position; the topic id is looked up in
        // beanList at that position.
        hotTime(sportId, beanList.get(sportId).getId());
    }

    /**
     * 热度+1
     *
     */
    public void hotTime(final int position, String id) {
        // Posts topicId with state "1" and shows no progress dialog. On failure it only shows a
        // toast.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("topicId", id);
        maps.put("state", "1");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOT_TIME, maps, new BeanCallBack<ExchangeAreaHotBean>() {
            @Override
            public void onSuccess(ExchangeAreaHotBean bean) {
                try {
                    if (null != bean.getData()) {
                        List<ExchangeAreaHotBean.DataBean> list = bean.getData();

                        // Reads hotnumber from the first data entry. "0" means today's heat quota
                        // is used up, and the row is left unchanged. Any other non-empty value
                        // updates the row. Empty or null data shows the server message instead.
                        if (!TextUtils.isEmpty(list.get(0).getHotnumber())) {
                            if ("0".equalsIgnoreCase(bean.getData().get(0).getHotnumber())) {
                                CustomToast.showToastMultipleClicks("今日次数已用光，明日再来吧！");
                                return;
                            }

                            // Raises heatNum by one, for example "12" becomes "13". If the stored
                            // value does not parse, hotNum stays 0 and the row shows "0".
                            int hotNum = 0;
                            try {
                                hotNum = Integer.valueOf(beanList.get(position).getHeatNum()).intValue() + 1;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();

                            }
                            beanList.get(position).setHeatNum("" + hotNum);
                            beanList.get(position).setIsHeated("1");//标记为已点击过
                            mAdapter.notifyDataSetChanged();
                        } else {
                            CustomToast.showToastMultipleClicks(bean.getMsg());
                        }
                    } else {
                        CustomToast.showToastMultipleClicks(bean.getMsg());
                    }

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExchangeAreaHotBean.class);
    }

    /**
     * 获取交流区话题列表
     */
    public void getNewsList() {
        // Sends a JSON body with current = pageIndex, size = 10 and the static content text. The
        // response always goes through setList.
        showDialog();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("current", "" + pageIndex);
        maps.put("size", "" + pageSize);
        maps.put("content", content);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TOPIC_LIST, (new Gson()).toJson(maps), new BeanCallBack<ExchangeAreaListBean>() {
            @Override
            public void onSuccess(ExchangeAreaListBean bean) {
                disDialog();
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                mRefreshLayout.finishRefresh();
                ToastUtils.showToast(error.errorMessage);
                // Only a later page steps back, for example a failed page 3 leaves pageIndex at 2,
                // so the next load-more retries the same page and the footer shows the failure
                // state. A failed page 1 just ends the refresh.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    mAdapter.loadMoreFail();
                }
            }
        }, ExchangeAreaListBean.class);
    }

    /**
     * set list data
     *
     * @param bean
     */
    public void setList(ExchangeAreaListBean bean) {
        // A null data object or an unparsable page number throws inside this try. In that case the
        // catch shows the empty view and leaves the list untouched.
        try {
            // Page numbers come from the server response, so local paging follows whatever page
            // the server says it returned.
            pageIndex = Integer.valueOf(bean.getData().getCurrent());
            lastPage = Integer.valueOf(bean.getData().getPages());
            if (null != bean.getData().getRecords() && bean.getData().getRecords().size() > 0) {
                // Page 1 with records replaces the list instead of adding to it.
                // disableLoadMoreIfNotFullPage stops the footer when the first page does not fill
                // the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                beanList.addAll(bean.getData().getRecords());
                emptyView.setVisibility(View.GONE);

            } else if (pageIndex == 1) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无内容");
            }
            // Resets the footer after each page. When the current page equals the page count, for
            // example current 3 of 3, the footer switches to its end state.
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无内容");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_exchange_area_layout;
    }

    @Override
    public void onDestroy() {
        // Unregisters the activity that lazyLoad registered, again guarded by isRegistered so it
        // runs only once.
        super.onDestroy();
        try {
            if (EventBus.getDefault().isRegistered(getActivity())) {
                EventBus.getDefault().unregister(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showClickDialog(int position, String isTop) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exchange_area_choose, null);
        // A full-screen popup. A background drawable is set so that outside touches and the back
        // key can dismiss it.
        final PopupWindow avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        LinearLayout llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        LinearLayout ll_zhiding = (LinearLayout) view.findViewById(R.id.ll_zhiding);
        LinearLayout ll_cancel_zhiding = (LinearLayout) view.findViewById(R.id.ll_cancel_zhiding);

        // Only the BANZHU-only case hides both the pin and the unpin rows. Both YUANZHU cases show
        // them.
        if (isJLYD_YUANZHU && isJLYD_BANZHU) {
            ll_zhiding.setVisibility(View.VISIBLE);
            ll_cancel_zhiding.setVisibility(View.VISIBLE);
        } else if (!isJLYD_YUANZHU && isJLYD_BANZHU) {//无置顶权限
            ll_zhiding.setVisibility(View.GONE);
            ll_cancel_zhiding.setVisibility(View.GONE);
        } else if (isJLYD_YUANZHU && !isJLYD_BANZHU) {
            ll_zhiding.setVisibility(View.VISIBLE);
            ll_cancel_zhiding.setVisibility(View.VISIBLE);
        }


        // Runs after the role check. It hides the unpin row for unpinned topics and shows it for
        // pinned topics only when the user holds pin rights.
        if ("0".equalsIgnoreCase(isTop)) {
            ll_cancel_zhiding.setVisibility(View.GONE);
        } else if ("1".equalsIgnoreCase(isTop) && isJLYD_YUANZHU) {
            ll_cancel_zhiding.setVisibility(View.VISIBLE);
        }


        if ("0".equalsIgnoreCase(isTop)) {
            ll_cancel_zhiding.setVisibility(View.GONE);
        } else if ("1".equalsIgnoreCase(isTop) && isJLYD_YUANZHU) {
            ll_cancel_zhiding.setVisibility(View.VISIBLE);
        }

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != avatorPopupWindow) {
                    avatorPopupWindow.dismiss();
                }
            }
        });
        // Each action first dismisses the popup, then reads the topic id from beanList at click
        // time.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != avatorPopupWindow) {
                    avatorPopupWindow.dismiss();
                }
                deleteHuaTi(position, beanList.get(position).getId());
            }
        });

        ll_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != avatorPopupWindow) {
                    avatorPopupWindow.dismiss();
                }
                // Pin sends "1"; the unpin row below sends "0".
                getTopicStick(position, beanList.get(position).getId(), "1");
            }
        });

        ll_cancel_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != avatorPopupWindow) {
                    avatorPopupWindow.dismiss();
                }
                getTopicStick(position, beanList.get(position).getId(), "0");

            }
        });

    }

    private void showPingLun(final int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exchange_area_pinglun, null);
        // The comment popup covers the screen and is dismissed the same way as the action menu.
        final PopupWindow avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // tvNum and etMessageText are fields, and each popup replaces them, so MyTextWatcher, the
        // key listener and onActivityResult always act on the latest popup.
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        etMessageText = (EditText) view.findViewById(R.id.et_message);
        // Blocks emoji and caps the text at 200 characters. onActivityResult and MyTextWatcher
        // later swap in a larger cap once mentions are present.
        etMessageText.setFilters(new InputFilter[]{new EmojiExcludeFilter(),new InputFilter.LengthFilter(200)});
        SoftKeyboardUtils.popupInputMethodWindow(etMessageText);
        final ImageView iv_aite = (ImageView) view.findViewById(R.id.iv_aite);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != avatorPopupWindow) {
                    avatorPopupWindow.dismiss();
                }

                try {
                    SoftKeyboardUtils.closeKeybord(getActivity());
                    addressBookSelectUserListBeanList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != avatorPopupWindow) {
                    avatorPopupWindow.dismiss();
                }
                // Builds the comment payload from the text and the mention list. Any failure while
                // building it is only logged, and the comment is still sent.
                String editStr = etMessageText.getText().toString();
                String name = "";
                String id = "";

                try {
                    // Removes each mention that still holds "@" from the text, so "@Abc hi" with
                    // the mention "@Abc " becomes "hi". The stored name is then stripped of "@"
                    // and spaces to "Abc".
                    if (null != addressBookSelectUserListBeanList && addressBookSelectUserListBeanList.size() > 0) {
                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                            if (addressBookSelectUserListBeanList.get(i).getName().contains("@")) {
                                editStr = editStr.replace(addressBookSelectUserListBeanList.get(i).getName(), "");
                                PLog.d("Ccontent......." + editStr);
                            }
                            String namedel = addressBookSelectUserListBeanList.get(i).getName().replace("@", "").replace(" ", "");
                            addressBookSelectUserListBeanList.get(i).setName(namedel);
                        }
                    }

                    // Joins courtId-id pairs with commas, so two mentions give something like
                    // "c1-u1,c2-u2". The names use shortName-name pairs in the same form.
                    if (null != addressBookSelectUserListBeanList && addressBookSelectUserListBeanList.size() > 0) {
                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                            if (i == (addressBookSelectUserListBeanList.size() - 1)) {
                                id += addressBookSelectUserListBeanList.get(i).getCourtId() + "-" + addressBookSelectUserListBeanList.get(i).getId();
                            } else {
                                id += addressBookSelectUserListBeanList.get(i).getCourtId() + "-" + addressBookSelectUserListBeanList.get(i).getId() + ",";
                            }
                        }

                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                            if (i == (addressBookSelectUserListBeanList.size() - 1)) {
                                name += addressBookSelectUserListBeanList.get(i).getShortName() + "-" + addressBookSelectUserListBeanList.get(i).getName();
                            } else {
                                name += addressBookSelectUserListBeanList.get(i).getShortName() + "-" + addressBookSelectUserListBeanList.get(i).getName() + ",";
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                getExTopicComment(position, beanList.get(position).getId(), editStr, id, name);
            }
        });

        // Throttled to one tap every three seconds. Before the picker opens, the stored names are
        // stripped back to bare form. The picker's result returns under ADD_SELECT_PEOPEL.
        addDisposable(RxView.clicks(iv_aite).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, ExchangeAreaAddressBookActivity.class);
                        intent.putExtra("tast_str", ExecuteConstants.ADDRESS_BOOK);

                        if (null != addressBookSelectUserListBeanList && null != addressBookSelectUserListBeanList && addressBookSelectUserListBeanList.size() > 0) {
                            for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                                String namedel = addressBookSelectUserListBeanList.get(i).getName().replace("@", "").replace(" ", "");
                                addressBookSelectUserListBeanList.get(i).setName(namedel);
                            }
                        }
                        startActivityForResult(intent, ADD_SELECT_PEOPEL);
                    }
                }));
        // Each popup has a new EditText, so each one gets its own watcher. Setting the text to
        // itself runs the watcher once, which fills the counter.
        etMessageText.addTextChangedListener(new MyTextWatcher());
        mList = new ArrayList<>();
        etMessageText.setText(etMessageText.getText());
        etMessageText.setSelection(etMessageText.getText().toString().length());

        // Lets the delete key remove a whole mention at once. When the cursor is inside a
        // mention's text, the full "@name " is cut, that mention leaves the list, the cursor moves
        // to where it started and the key is consumed. For "@Abc hi" with the cursor at 3, the
        // text becomes "hi".
        etMessageText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int selectionStart;
                    // Uses the cursor position as is at the end of the text. Elsewhere, when
                    // mentions exist, it uses one position to the left.
                    if (etMessageText.getSelectionStart() == etMessageText.getText().toString().length()) {
                        selectionStart = etMessageText.getSelectionStart();
                    } else {
                        try {
                            if (null != addressBookSelectUserListBeanList && null != addressBookSelectUserListBeanList && addressBookSelectUserListBeanList.size() > 0) {
                                selectionStart = etMessageText.getSelectionStart() - 1;
                            } else {
                                selectionStart = etMessageText.getSelectionStart();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            selectionStart = etMessageText.getSelectionStart();
                        }
                    }
                    try {
                        if (null != addressBookSelectUserListBeanList && null != addressBookSelectUserListBeanList && addressBookSelectUserListBeanList.size() > 0) {
                            int start = 0;
                            for (int index = 0; index < addressBookSelectUserListBeanList.size(); index++) {
                                // Searches for each mention from the previous match onward, so
                                // mentions are matched in list order through the text.
                                start = etMessageText.getText().toString().indexOf(addressBookSelectUserListBeanList.get(index).getName(), start);
                                if (start != -1) {
                                    // 光标落在某个@名字内时，整体删除该名字
                                    if (selectionStart != 0 && selectionStart >= start && selectionStart <= start + addressBookSelectUserListBeanList.get(index).getName().length()) {
                                        String str = etMessageText.getText().toString();
                                        etMessageText.setText(str.substring(0, start) + str.substring(start + addressBookSelectUserListBeanList.get(index).getName().length()));
                                        addressBookSelectUserListBeanList.remove(index);
                                        etMessageText.setSelection(start);
                                        return true;
                                    }
                                } else {
                                    start += ("@" + addressBookSelectUserListBeanList.get(index).getName()).length();
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PLog.d("  onActivityResult............");

        // Cancelled or failed results leave the comment text and the like and comment counts
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            String summary = "";
            if (requestCode == ADD_SELECT_PEOPEL) {
                // Requires a non-null intent holding an "addressBookBean" extra. The new picks are
                // added to the existing mention list with no duplicate check.
                AddressBookBean addressBookBean = data.getParcelableExtra("addressBookBean");
                if (addressBookBean.getAddressBookSelectUserList().size() > 0) {
                    try {
                        List<AddressBookBean.AddressBookSelectUserListBean> arrayList = new ArrayList<>();
                        String str;
                        StringBuffer sourceTargetText1 = new StringBuffer();
                        for (int j = 0; j < addressBookBean.getAddressBookSelectUserList().size(); j++) {
                            arrayList.add(addressBookBean.getAddressBookSelectUserList().get(j));
                        }
                        addressBookSelectUserListBeanList.addAll(arrayList);
                        String sourceText = etMessageText.getText().toString();

                        if (null != arrayList && arrayList.size() > 0) {
                            // Each pick is rewritten to "@name " and appended, so text "hi" with
                            // picks A and B becomes "hi@A " and then "hi@A @B ". The cursor is
                            // moved to the end each time.
                            for (int j = 0; j < arrayList.size(); j++) {
                                //获取选择的name
                                str = "@" + arrayList.get(j).getName() + " ";
                                arrayList.get(j).setName(str);
                                sourceTargetText1.append(str);
                                String targetText = sourceText + sourceTargetText1;
                                // The cap is 200 plus the whole new text length, for example 205
                                // for "hi@A ". The setText below then fires MyTextWatcher, which
                                // replaces this filter with one based on mention length only.
                                int maxInputLength = defaultNum + targetText.length();
                                etMessageText.setFilters(new InputFilter[]{new EmojiExcludeFilter(),new InputFilter.LengthFilter(maxInputLength)});
                                etMessageText.setText(targetText);
                                CharSequence text = etMessageText.getText();
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, etMessageText.getText().toString().length());
                            }
                        }

                        try {
                            for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                                summary += addressBookSelectUserListBeanList.get(i).getName();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (requestCode == ADD_EXCHANGE_AREA_DETAILL) {
                // Requires the "exchangeAreaDetailCount" extra. The position is the string the
                // item click passed in, parsed back to index the row whose state and counts are
                // overwritten.
                ExchangeAreaDetailCount exchangeAreaDetailCount = data.getParcelableExtra("exchangeAreaDetailCount");
                //同步详情页的点赞数、评论数、热度值
                int positon = Integer.valueOf(exchangeAreaDetailCount.getPositon()).intValue();

                if (exchangeAreaDetailCount.isIsActHot()) {
                    beanList.get(positon).setIsHeated("1");//已点击过
                } else {
                    beanList.get(positon).setIsHeated("0");//未点击过
                }

                if (exchangeAreaDetailCount.isIsLike()) {
                    beanList.get(positon).setIsLike(1);//点赞为1
                } else {
                    beanList.get(positon).setIsLike(0);//没有点赞为0
                }


                beanList.get(positon).setLikeNum(exchangeAreaDetailCount.getLikeNum() + "");
                beanList.get(positon).setHeatNum(exchangeAreaDetailCount.getHotNum() + "");
                beanList.get(positon).setCommentNum(exchangeAreaDetailCount.getMsgNum() + "");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Records the length and cursor position before each change. After a change that alters the
     * length, it redraws every "@... " run as an image span, puts the cursor back and recalculates
     * the counter and the length cap.
     */
    class MyTextWatcher implements TextWatcher {
        int location = 0;
        int lastLength = 0;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
            location = etMessageText.getSelectionStart();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public synchronized void afterTextChanged(Editable s) {

            // First shows the raw length. When the length changed, the code below overwrites this
            // with a count that leaves out mentions.
            tvNum.setText(s.length() + "/" + defaultNum);
            // setTextKeepState below fires this watcher again with the same length, because
            // beforeTextChanged records the current length. This check stops that nested call from
            // redrawing, which would otherwise repeat without end.
            if (lastLength != s.toString().length()) {

                final String sourceText = s.toString();

                // 生成Span对象，为EditText设置Span对象，使文字块<图片>显示
                SpannableString spannableString = new SpannableString(sourceText);

                // 正则表达式，用来匹配EditText输入的@+名字+空格
                Pattern p = Pattern.compile("@.*? ");
                // The non-greedy pattern runs from "@" to the next space, so "@A @B hi" gives "@A
                // " and "@B ". An "@" with no later space is never matched.
                Matcher m = p.matcher(sourceText);

                StringBuffer sourceTargetText = new StringBuffer();

                while (m.find()) {
                    //为了只是显示文字块<图片>而不显示字符串
                    int start = m.start();
                    int end = m.end();

                    String image_key = sourceText.substring(start, end);
                    sourceTargetText.append(image_key);
                    final Bitmap bitmap = getNameBitmap(image_key);

                    // Each run is shown as a bitmap of its own text. SPAN_EXCLUSIVE_INCLUSIVE
                    // extends the span over text typed right after its end, but not over text
                    // typed before its start.
                    spannableString.setSpan(new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
                        @Override
                        public Drawable getDrawable() {
                            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                            // 默认是按照原图大小的，所以这里最好给drawable设置一个边界
                            bd.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                            return bd;
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                etMessageText.setTextKeepState(spannableString);
                Spannable spanText = (Spannable) etMessageText.getText();
                // Moves the cursor to the saved location after the text is swapped for its spanned
                // copy.
                Selection.setSelection(spanText, location);

                // Mention text is left out of the counter and added to the cap. For "@A hi" with
                // the mention "@A " (3 characters), the counter reads 2/200 and the cap becomes
                // 203.
                int numEt = defaultNum + sourceTargetText.length();

                int length = s.toString().length() - sourceTargetText.length();
                etMessageText.setFilters(new InputFilter[]{new EmojiExcludeFilter(),new InputFilter.LengthFilter(numEt)});
                tvNum.setText(length + "/" + defaultNum);
            }
        }
    }

    /**
     * Scales sp by the font scale and adds 0.5 so a later cast to int rounds to the nearest pixel.
     * At a scale of 2.0, 14sp gives 28.5.
     */
    public float sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    /**
     * Renders the mention text at 14sp in the title color. The width is the measured advance, so a
     * trailing space is kept; the height is the text's bounds.
     */
    public Bitmap getNameBitmap(String name) {
        name = name + "";
        Paint textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.txt_title));// 设置颜色
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setTextSize(sp2px(mContext, 14));// 设置EditText字体大小
        Rect bounds = new Rect();
        textPaint.getTextBounds(name, 0, name.length(), bounds);
        Bitmap bitmap = Bitmap.createBitmap((int) textPaint.measureText(name), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the baseline at height minus bounds.bottom, so descenders stay inside the bitmap
        // instead of being cut off.
        canvas.drawText(name, bounds.left, bounds.height() - bounds.bottom, textPaint);
        return bitmap;
    }
}
