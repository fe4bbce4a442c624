/*
 * Shows one news item and its comment thread. The article loads in a WebView from a URL built from
 * the intent's newsId plus the signed-in user's id and token. The like, collect and send taps go
 * through the presenter, and its set* callbacks update the counters, icons and visibility of the
 * comment controls. onCreate asks for the counts first, the forward details after one second and
 * the first comment page after two seconds. setNewsMessageList records which write entry fits
 * (isLeaveMessageBottom/isLeaveMessageList), and setDetailsBean reads those flags. A JavaScript
 * bridge collects the article's image URLs and opens a viewer, and WebView fullscreen video is
 * hosted in the window's decor view.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nim.uikit.forward.ForwardMsgActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.EventNewsBean;
import com.sylavex.lawwisdom.events.EventNewsCollectBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.WaterMark;
import com.sylavex.lawwisdom.utils.WatermarkDecoration;
import com.sylavex.lawwisdom.utils.WxShareUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested; the ScrollView
 * listener in onCreate calls the same method when the page is scrolled to the very bottom.
 */
public class NewsDetailsActivity extends MvpActivity<NewsDetailsPresent> implements NewsDetailsView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra that sets the top bar title; it is also kept in newsTitle.
     */
    public final static String TITLE = "title";
    /**
     * Intent extra that holds the news id used in the page URL and in every presenter request.
     */
    public final static String NEWS_ID = "newsId";
    /**
     * Only the presence of this extra is checked; when present, both write-comment entries are
     * hidden after every callback that could show them again.
     */
    public final static String EVALUATE = "evaluate";
    @BindView(R.id.top_view)
    TopViewLayout topview;
    @BindView(R.id.wv_news_content)
    WebView wvNewsContent;
    @BindView(R.id.tv_news_reads_number)
    TextView tvNewsReadsNumber;
    @BindView(R.id.tv_news_likes)
    TextView tvNewsLikes;
    @BindView(R.id.tv_news_collect)
    TextView tvNewsCollect;
    @BindView(R.id.rv_leave_message)
    RecyclerView rvLeaveMessage;
    @BindView(R.id.iv_write_leava_message)
    TextView ivWriteLeavaMessage;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_write_leave_mesage)
    EditText etWriteLeaveMesage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_leave_message)
    RelativeLayout rlLeaveMessage;
    @BindView(R.id.tv_news_transpond_number)
    TextView tvNewsTranspondNumber;
    @BindView(R.id.ll_centet)
    LinearLayout llCentet;
    @BindView(R.id.nsv_news)
    ScrollView nsvNews;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    /**
     * Renders the data list below; code that changes data calls notifyDataSetChanged on it
     * afterwards.
     */
    private NewsDetailMessageAdapter adapter;
    private Context mContext;
    private String newsID;
    private String userId;
    private String userName;
    private String courtId;
    /**
     * The 1-based page last requested. setNewsMessage resets it to 1 and onLoadMoreRequested
     * increments it.
     */
    int pageIndex = 1;
    int pageSize = 15;
    private List<NewsDetailMessageListBean.DataBean.RecordsBean> data;
    /**
     * Total page count from the last list response. Before the first response it is 1, so an early
     * load-more request counts as "all loaded".
     */
    int lastPage = 1;
    boolean isAdd = false;
    private Unbinder bind;
    boolean showDiv = false;
    /**
     * Stays empty when there is no NEWS_ID extra. It is also the link that is shared and the url
     * sent to analytics.
     */
    private String loadUrl = "";
    /**
     * -1 until setNewsPublicityCount runs; after that, 0 means not liked and 1 means liked.
     * iscollector follows the same rule.
     */
    private int islike = -1;
    private int iscollector = -1;
    PopupWindow avatorPopupWindow;

    /**
     * Static, so the one-second debounce in onLoadMoreRequested is shared by every instance of
     * this activity.
     */
    private static long lastClickTime;
    /**
     * Stays null until setDetailsBean gets a response with non-null data. The share popup needs
     * it, so the forward button asks for it again while it is null.
     */
    private DetalisBean detalisBean = null;
    private long systim = 0;

    Bitmap bitmap;
    /**
     * Filled by the page script on each onPageFinished, so one URL can appear more than once;
     * addImages removes repeats before the list is used.
     */
    private List<String> images = new ArrayList<>();
    /**
     * "0"/"1" flags set only by setNewsMessageList and read by setDetailsBean. They stay empty
     * until the first list response, so before then setDetailsBean shows neither write entry.
     */
    private String isLeaveMessageBottom = "";
    private String isLeaveMessageList = "";

    private String IS_WE_CHAT = "";
    /**
     * Copied from the details response. Deleted "1" or status "2" hides the whole interaction
     * area, and leave-message "0" allows comments.
     */
    private String IS_LEAVE_MSG = "";
    private String IS_DELETE_FLAG = "";
    private String STATUS = "";
    private String courtName = "";
    private String newsTitle = "";
    /**
     * Second space-separated part of the app token; for "type value" it becomes "value". It stays
     * "" when the token has no space.
     */
    private String token = "";
    /**
     * Seeded from the counts response and incremented locally after each recorded forward, so the
     * label updates without another fetch.
     */
    private int forwardCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details_layout);
        // Views are bound here, so this must run before any view field is used below.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        // Only element [1] is taken, so with "a b c" the token is "b".
        if (ContextApplicationLike.token.contains(" ")) {
            token = ContextApplicationLike.token.split(" ")[1];
        }
        // Needed for the transpond subscriber; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // These chained getters read the current session user. The id, name, court id and court
        // name are fixed for the activity's life.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        userName = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        courtName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName();
        if (getIntent().hasExtra(TITLE)) {
            newsTitle = getIntent().getStringExtra(TITLE);
            topview.setTitle(newsTitle);
        }

        // Hidden here and again at the end of onCreate, setDetailsBean and setNewsMessageList,
        // because those paths can make the entries visible again.
        if (getIntent().hasExtra(EVALUATE)) {
            tvWrite.setVisibility(View.GONE);
            ivWriteLeavaMessage.setVisibility(View.GONE);
        }


        // Read before the hasExtra check, so newsID is null when the extra is missing and the
        // requests below are skipped by the isEmpty test.
        newsID = getIntent().getStringExtra(NEWS_ID);
        PLog.i("sam.lee", "新闻newsID" + newsID);
        if (getIntent().hasExtra(NEWS_ID)) {
            newsID = getIntent().getStringExtra(NEWS_ID);
            // For example, newsId 42, userId 7 and token abc give VIEW_NEWS +
            // "?newsId=42&isPublic=0&userId=7&tvIndex=&token=abc".
            loadUrl = ExecuteConstants.VIEW_NEWS
                    + "?newsId=" + newsID + "&isPublic=0&userId=" + userId + "&tvIndex=&token=" + token;
            // the token is masked before logging
            String safeUrl = loadUrl.replace("&token=" + token, "&token=***");
            PLog.i("新闻Url" + safeUrl);
            PLog.i("sam.lee", "新闻Url" + safeUrl);

        }

        // Returning true consumes every touch on the comment-input overlay, so taps on it do not
        // reach the views beneath.
        rlLeaveMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // initWebView loads loadUrl, so the URL has to be built above before this call.
        initWebView();
        initAdapter();
        //点赞
        addDisposable(RxView.clicks(tvNewsLikes)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mvpPresenter.doNewsLikerForApp(newsID, userId)));
        //收藏
        addDisposable(RxView.clicks(tvNewsCollect)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mvpPresenter.doNewsCollectorForApp(newsID, userId)));
        //发表留言
        addDisposable(RxView.clicks(tvSend)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> sendMessageNews())
        );
        // The three requests are staggered on the app handler (counts now, forward details at 1 s,
        // comments at 2 s). None is sent without a news id.
        if (!TextUtils.isEmpty(newsID)) {
            mvpPresenter.getNewsPublicityCount(newsID);
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mvpPresenter.getNewsForwarderForApp(newsID);
                }
            }, 1000);
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize);
                }
            }, 2000);
        }
        // With nested scrolling off, the outer ScrollView scrolls the list together with the
        // article.
        rvLeaveMessage.setNestedScrollingEnabled(false);

        nsvNews.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the content height exactly equals scrollY plus the viewport
                // height. For example, 3000 content in a 1200 viewport triggers at scrollY 1800.
                View contentView = nsvNews.getChildAt(0);
                if (contentView != null && contentView.getMeasuredHeight() == (nsvNews.getScrollY() + nsvNews.getHeight())) {
                    PLog.d("robin", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage);
                    onLoadMoreRequested();
                }
            }
        });
        if (getIntent().hasExtra(EVALUATE)) {
            tvWrite.setVisibility(View.GONE);
            ivWriteLeavaMessage.setVisibility(View.GONE);
        }


    }

    /**
     * Empty input only shows a toast. Otherwise it hides the overlay, sends the text and clears
     * the field, and setNewsMessage later reloads page one.
     */
    void sendMessageNews() {
        if (TextUtils.isEmpty(etWriteLeaveMesage.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入留言内容");
        } else {
            rlLeaveMessage.setVisibility(View.GONE);
            mvpPresenter.newsMessage(newsID, userId, etWriteLeaveMesage.getText().toString());
            etWriteLeaveMesage.setText("");
        }
    }

    /**
     * Draws userName in two grey columns over the list. Each scroll delta is passed to the
     * decoration so the marks can follow the scroll.
     */
    private void setWatermark() {
        WatermarkDecoration mWatermarkDecoration = new WatermarkDecoration.Builder(userName)
                .setColumnNum(2)
                .setTextColor(Color.GRAY)
                .setTextSize(40)
                .builder();
        rvLeaveMessage.addItemDecoration(mWatermarkDecoration);
        rvLeaveMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mWatermarkDecoration.setScrollY(dy);
            }
        });
    }

    /**
     * Sets up the send-button state, the comment adapter, load-more and the per-comment like
     * handler.
     */
    private void initAdapter() {
        etWriteLeaveMesage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field makes tvSend non-clickable and gives it the disabled background;
                // any text restores it.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvSend.setClickable(false);
                    tvSend.setBackgroundResource(R.drawable.icon_leave_message_no_commit);

                } else {
                    tvSend.setClickable(true);
                    tvSend.setBackgroundResource(R.drawable.leave_message_commit);
                }
            }
        });
        // The same list instance is handed to the adapter, and later clear/addAll calls rely on
        // that.
        data = new ArrayList<>();
        adapter = new NewsDetailMessageAdapter(R.layout.item_leave_message_layout, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvLeaveMessage.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvLeaveMessage.setHasFixedSize(true);
        rvLeaveMessage.setNestedScrollingEnabled(false);
        rvLeaveMessage.setAdapter(adapter);
        // The end tip is what the adapter shows once loadMoreEnd is called with false.
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rvLeaveMessage);
        // Like toggle on a comment: the count and flag change locally first, and then the server
        // request is sent.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_leave_message_likes:
                        // Flag 0 goes to +1 and flag 1, flag 1 goes to -1 and flag 0, and any
                        // other flag is treated like 0. For example, likes "12" with flag 0
                        // becomes "13" and 1 after 500 ms.
                        if (data.get(position).getFlag() == 0) {
                            try {
                                // 点赞数+1
                                String likes = data.get(position).getLikes();
                                // An empty likes string counts as 0. A non-numeric one throws, the
                                // catch skips the local change, and the request below is still
                                // sent.
                                int finalReadCount = Integer.valueOf(TextUtils.isEmpty(likes) ? "0" : likes) + 1;
                                AppUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        data.get(position).setLikes(finalReadCount + "");
                                        data.get(position).setFlag(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }, 500);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        } else if (data.get(position).getFlag() == 1) {
                            try {
                                // 点赞数-1
                                String likes = data.get(position).getLikes();
                                int finalReadCount = Integer.valueOf(TextUtils.isEmpty(likes) ? "0" : likes) - 1;
                                AppUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        data.get(position).setLikes(finalReadCount + "");
                                        data.get(position).setFlag(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                }, 500);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // 点赞数+1
                                String likes = data.get(position).getLikes();
                                int finalReadCount = Integer.valueOf(TextUtils.isEmpty(likes) ? "0" : likes) + 1;
                                AppUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        data.get(position).setLikes(finalReadCount + "");
                                        data.get(position).setFlag(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }, 500);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        // Sent at once, before the delayed local update runs; setNewsMessageLike
                        // makes no further change.
                        mvpPresenter.newsMessageLike(newsID, data.get(position).getId(), position, userId);
                        break;
                }
            }
        });

        adapter.setOnClick(new NewsDetailMessageAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                if (data.size() == 0) {
                    return;
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Puts a user-name watermark over this activity in addition to the web content.
        WaterMark.getInstance().show(this, userName);
        wvNewsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addImageClickListner();
            }

        });
        // The name "imagelistner" must match window.imagelistner in the script injected by
        // addImageClickListner.
        wvNewsContent.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        // Fullscreen video requests are sent to showCustomView/hideCustomView, which swap the
        // WebView for the player view.
        wvNewsContent.setWebChromeClient(new WebChromeClient() {
            @SuppressWarnings("deprecation")
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame returned as the video loading view.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        WebSettings settings = wvNewsContent.getSettings();
        // JavaScript must be on for the injected image and height scripts. DOM storage and the app
        // cache are turned on alongside it.
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (private) makes app-private directories for the cache, database and
        // geolocation stores.
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // loadUrl is empty when there was no NEWS_ID extra.
        wvNewsContent.loadUrl(loadUrl);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected NewsDetailsPresent createPresenter() {
        return new NewsDetailsPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every close so subscribers elsewhere can react to leaving the details screen.
        EventBus.getDefault().post(new EventNewsBean());
        // Unbinding clears the view bindings, and unregistering stops event delivery to this
        // finished activity.
        if (bind != null) bind.unbind();
        EventBus.getDefault().unregister(this);
        if(adapter!=null){
            adapter.clearDis();
        }
    }

    /**
     * Bridge object exposed to page scripts. Only methods marked with the JavascriptInterface
     * annotation can be called from JavaScript.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void readImageUrl(String imgUrl) {
            PLog.d("readImageUrl:::::" + imgUrl);
            // Appends every reported URL; duplicates are removed later by addImages.
            images.add(imgUrl);
        }

        @android.webkit.JavascriptInterface
        public void onGetWebContentHeight(String height) {
            PLog.d("onGetWebContentHeight");
            // The layout change is posted to the WebView so it runs on the UI thread, not the
            // bridge's calling thread.
            wvNewsContent.post(() -> {
                wvNewsContent.measure(0, 0);
                int measuredHeight = wvNewsContent.getMeasuredHeight();
                // Converts the page's CSS height to pixels with the screen density; for example,
                // "1500" at density 2.0 gives 3000 px. A non-numeric value throws.
                measuredHeight = (int) (Float.valueOf(height) * getResources().getDisplayMetrics().density);
                PLog.d("measuredHeight：：" + measuredHeight);

                ViewGroup.LayoutParams params = wvNewsContent.getLayoutParams();
                // Setting an explicit height lets the WebView take its full content height inside
                // the outer ScrollView.
                params.height = Integer.valueOf(measuredHeight);
                wvNewsContent.setLayoutParams(params);
            });
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            PLog.d("openImage:::::" + img);
            ArrayList<String> strings = addImages();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", strings);
            bundle.putInt("index", Integer.valueOf(img));
            intent.putExtra("bundle", bundle);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Runs on the main thread. A successful forward is recorded with type "0" unless its promote
     * value is "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(TranspondEvent event) {
        if (event.isTranspondSucess()) {
            if (!event.getIsPromote().equalsIgnoreCase("2"))
                mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "0");
        }
    }

    /**
     * Cancel hides the overlay and keyboard, and either write entry opens the overlay with the
     * keyboard. The forward count opens the share popup only after details have arrived.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_write_leava_message, R.id.tv_write, R.id.tv_news_transpond_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                rlLeaveMessage.setVisibility(View.GONE);
                SoftKeyboardUtils.closeKeybord(this);
                break;
            case R.id.tv_write:
            case R.id.iv_write_leava_message:
                rlLeaveMessage.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(this, etWriteLeaveMesage);
                break;
            case R.id.tv_news_transpond_number:
                // Without details the popup has no title or cover, so details are requested again
                // and this tap does nothing else.
                if (detalisBean == null) {
                    mvpPresenter.getNewsForwarderForApp(newsID);
                    return;
                }
                showClickDialog();
                break;
        }
    }


    /**
     * Builds a full-screen share popup with a backdrop, cancel, share-to-WeChat and in-app
     * forward. It reads detalisBean, so it is only called when that is non-null.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_news_share, null);
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable, set together with focusable and outside-touchable, lets
        // the popup dismiss on back or on touches outside it.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        LinearLayout llShareWeixin = view.findViewById(R.id.ll_share_weixin);

        // isWeChat "1" hides the WeChat row; any other value keeps it.
        if ("1".equals(detalisBean.getData().getIsWeChat())) {
            llShareWeixin.setVisibility(View.GONE);
        }
        // Full-screen backdrop view; tapping it dismisses the popup.
        View v = view.findViewById(R.id.view);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        TextView cancelView = view.findViewById(R.id.pop_cancel);
        ImageView cancelNewsView = view.findViewById(R.id.iv_share_icon);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        // This icon shares the news link to WeChat with title, introduction and a thumbnail. In
        // both branches the forward is recorded as type "1" right after the share call.
        cancelNewsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 当图片为空时，使用默认图片
                if (detalisBean.getData().getFrontCoverImage() == null) {
                    WxShareUtils.shareWeb(mContext, "WECHAT_APP_ID_PLACEHOLDER", loadUrl, detalisBean.getData().getTitle(), detalisBean.getData().getIntroduction(), BitmapFactory.decodeResource(getResources(), R.drawable.wx_share));
                    mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                } else {
                    // The cover is loaded as a bitmap first, and the share and forward record run
                    // only inside the callback.
                    LawUtils.getBitmap(mContext, detalisBean.getData().getFrontCoverImage(), new LawUtils.GlideLoadBitmapCallback() {
                        @Override
                        public void getBitmapCallback(Bitmap bitmap) {
                            PLog.d(" getBitmapCallback  url=" + detalisBean.getData().getFrontCoverImage());
                            WxShareUtils.shareWeb(mContext, "WECHAT_APP_ID_PLACEHOLDER", loadUrl, detalisBean.getData().getTitle(), detalisBean.getData().getIntroduction(), bitmap);
                            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                        }
                    });
                }

            }
        });

        // Opens the in-app forward screen with the news metadata. Both "newsUrl" and "newsId"
        // carry the details id, or "" if it is empty.
        ImageView shareNewsView = view.findViewById(R.id.iv_share_ydzx);
        shareNewsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (detalisBean == null) {
                    mvpPresenter.getNewsForwarderForApp(newsID);
                    return;
                }

                Intent intent = new Intent(NewsDetailsActivity.this, ForwardMsgActivity.class);
                intent.putExtra("news", "news");
                intent.putExtra("headPic", detalisBean.getData().getFrontCoverImage());
                String newsTitle = TextMessageUtils.textIsNotNull(detalisBean.getData().getTitle());
                intent.putExtra("newsTitle", newsTitle);
                intent.putExtra("contents", "");
                String newsUrl = TextUtils.isEmpty(detalisBean.getData().getId()) ? "" : detalisBean.getData().getId();
                intent.putExtra("newsUrl", newsUrl);
                String newsId = TextUtils.isEmpty(detalisBean.getData().getId()) ? "" : detalisBean.getData().getId();
                intent.putExtra("newsId", newsId);

                // Builds a publisher line such as "[name]" plus the publish date turned from
                // yyyy-MM-dd into the yyyy年MM月dd日 form. If the date fails to parse, only "[name]"
                // remains.
                StringBuilder builder = new StringBuilder();
                String name = "";
                String updateTime = "";
                SimpleDateFormat sdf1 = null;
                try {
                    name = detalisBean.getData().getCreatorName();
                    sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = sdf1.parse(detalisBean.getData().getPublishDate());
                    sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                    updateTime = sdf1.format(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(name)) {
                    builder.append("[" + name + "]");
                }
                if (!TextUtils.isEmpty(updateTime)) {
                    builder.append(updateTime);
                }
                intent.putExtra("publisher", TextMessageUtils.textIsNotNull(builder.toString()));
                startActivity(intent);
                // The popup is dismissed after starting the forward screen. onResume also
                // dismisses it when the user returns.
                avatorPopupWindow.dismiss();

            }
        });

        // Placed at the bottom centre; since the popup is MATCH_PARENT it covers the whole window.
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field must be focusable and focused before showSoftInput, which only opens the
        // keyboard for the focused view. The ALWAYS_VISIBLE mode stays set on the window after
        // this call.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    public void setNewsPublicityCount(NewsCountsStateBean newsCountsStateBean) {
        // A response with null data changes nothing, so the counters keep their layout text and
        // islike/iscollector stay -1.
        if (newsCountsStateBean.getData() != null) {
            islike = newsCountsStateBean.getData().getIsLike();
            iscollector = newsCountsStateBean.getData().getIsCollector();
            tvNewsReadsNumber.setText("阅读  " + LawUtils.formatWan(newsCountsStateBean.getData().getReaderCount()));
            // setdoNewsLikerForApp and setNewsCollectorForApp later parse these labels with
            // Integer.parseInt, so they assume the label holds only the count.
            tvNewsLikes.setText(LawUtils.formatWan(newsCountsStateBean.getData().getLikerCount()));

            forwardCount = newsCountsStateBean.getData().getForwardCount();
            tvNewsTranspondNumber.setText("转发  " + LawUtils.formatWan(forwardCount));
            tvNewsCollect.setText(LawUtils.formatWan(newsCountsStateBean.getData().getCollectorCount()));
            Drawable drawableLeft = null;
            // An islike value other than 0 or 1 leaves drawableLeft null, which removes the icon.
            if (islike == 0) {
                drawableLeft = getResources().getDrawable(R.drawable.icon_no_heart_likes);
            } else if (islike == 1) {
                drawableLeft = getResources().getDrawable(R.drawable.icon_heart_likes);
            }
            tvNewsLikes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            // Reset so the collect icon is not left holding the like drawable.
            drawableLeft = null;
            if (iscollector == 0) {
                drawableLeft = getResources().getDrawable(R.drawable.icon_no_collect);
            } else if (iscollector == 1) {
                drawableLeft = getResources().getDrawable(R.drawable.icon_collect);
            }
            tvNewsCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

        }
    }

    /**
     * Called after a like request succeeds. Any state other than 0 flips to 0, so -1 counts as
     * liked and decrements; for example, islike 0 with label "5" becomes 1 and "6".
     */
    @Override
    public void setdoNewsLikerForApp() {
        if (islike == 0) {
            islike = 1;
        } else {
            islike = 0;
        }
        Drawable drawableLeft = null;
        if (islike == 0) {
            drawableLeft = getResources().getDrawable(R.drawable.icon_no_heart_likes);

            tvNewsLikes.setText((Integer.parseInt(tvNewsLikes.getText().toString()) - 1) + "");

        } else if (islike == 1) {
            drawableLeft = getResources().getDrawable(R.drawable.icon_heart_likes);
            tvNewsLikes.setText((Integer.parseInt(tvNewsLikes.getText().toString()) + 1) + "");

        }
        tvNewsLikes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    @Override
    public void setNewsCollectorForApp() {
        if (iscollector == 0) {
            iscollector = 1;
        } else {
            iscollector = 0;
        }
        Drawable drawableLeft = null;
        if (iscollector == 0) {
            drawableLeft = getResources().getDrawable(R.drawable.icon_no_collect);
            tvNewsCollect.setText((Integer.parseInt(tvNewsCollect.getText().toString()) - 1) + "");
            EventBus.getDefault().post(new EventNewsCollectBean());
        } else if (iscollector == 1) {
            drawableLeft = getResources().getDrawable(R.drawable.icon_collect);
            tvNewsCollect.setText((Integer.parseInt(tvNewsCollect.getText().toString()) + 1) + "");

        }
        tvNewsCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }


    /**
     * After a successful post the overlay closes and the comments reload from page one. data is
     * cleared first so the fresh page replaces the list instead of being appended.
     */
    @Override
    public void setNewsMessage() {
        rlLeaveMessage.setVisibility(View.GONE);
        etWriteLeaveMesage.setText("");
        SoftKeyboardUtils.closeKeybord(this);
        if (!TextUtils.isEmpty(newsID)) {
            pageIndex = 1;
            data.clear();
            mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize);
        }
    }

    @Override
    public void setNewsMessageLike(int position) {

    }


    @Override
    public void setDetailsBean(DetalisBean detalis) {
        if (detalis.getData() != null) {
            detalisBean = detalis;
            IS_LEAVE_MSG = detalis.getData().getIsLeaveMsg();
            IS_DELETE_FLAG = detalis.getData().getDeleted();
            STATUS = detalis.getData().getStatus();
            // A deleted or status-"2" item hides the counters, list and both write entries,
            // whatever the comment flags say.
            if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
                llCentet.setVisibility(View.GONE);
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            } else {
                llCentet.setVisibility(View.VISIBLE);
                rvLeaveMessage.setVisibility(View.VISIBLE);
                if ("0".equals(IS_LEAVE_MSG)) {//允许留言
                    // The bottom icon shows when the last list response was empty, and tvWrite
                    // shows when it had records. Both need the flags that setNewsMessageList
                    // writes.
                    if (!TextUtils.isEmpty(isLeaveMessageBottom) && "0".equals(isLeaveMessageBottom)) {
                        ivWriteLeavaMessage.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(isLeaveMessageList) && "0".equals(isLeaveMessageList)) {
                        tvWrite.setVisibility(View.VISIBLE);
                    }
                } else {
                    rvLeaveMessage.setVisibility(View.GONE);
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                }
            }

            // Sends the user, court, page URL and title as the "um_news" analytics event each time
            // details arrive.
            Map map = new HashMap();
            map.put("userId", userId);
            map.put("courtId", courtId);
            map.put("courtName", courtName);
            map.put("url", loadUrl);
            String title = TextUtils.isEmpty(detalis.getData().getTitle()) ? "" : detalis.getData().getTitle();
            map.put("pageTitle", title);

            MobclickAgent.onEventObject(this, "um_news", map);
            // the token is masked before logging
            PLog.d("统计" + map.toString().replace("&token=" + token, "&token=***"));
            if (getIntent().hasExtra(EVALUATE)) {
                tvWrite.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSaveNewsForwarderForApp() {
        // Local increment only; the server total is not fetched again.
        forwardCount++;
        tvNewsTranspondNumber.setText("转发  " + LawUtils.formatWan(forwardCount));
    }

    @Override
    public void setNewsMessageList(NewsDetailMessageListBean newsDetailMessageListBean) {
        // Stores the server's page count, which onLoadMoreRequested compares against pageIndex.
        lastPage = Integer.valueOf(newsDetailMessageListBean.getData().getPages());
        PLog.d("robin", "news pageIndex =" + pageIndex + ",lastPage=" + lastPage);
        if (newsDetailMessageListBean.getData().getRecords() != null && newsDetailMessageListBean.getData().getRecords().size() > 0) {
            // A page with records sets the flags to "1"/"0", so setDetailsBean later favours
            // tvWrite over the bottom icon.
            isLeaveMessageBottom = "1";
            isLeaveMessageList = "0";
            if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
                llCentet.setVisibility(View.GONE);
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            } else {
                llCentet.setVisibility(View.VISIBLE);
                rvLeaveMessage.setVisibility(View.VISIBLE);
                // Comments disabled ("1") hides the list and both entries. Otherwise, with records
                // present, the list-header entry tvWrite is the one shown.
                if (!TextUtils.isEmpty(IS_LEAVE_MSG) && "1".equals(IS_LEAVE_MSG)) {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                    rvLeaveMessage.setVisibility(View.GONE);
                } else {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.VISIBLE);
                }
            }
            // On the first page, load-more is turned off when the records do not fill the screen.
            if (pageIndex == 1) {
                adapter.disableLoadMoreIfNotFullPage(rvLeaveMessage);
            }
            adapter.loadMoreComplete();

            // Records are appended, so paging adds to the list; only setNewsMessage clears it.
            data.addAll(newsDetailMessageListBean.getData().getRecords());
            adapter.notifyDataSetChanged();
        } else {
            // An empty response sets the flags the other way. Any empty page takes this branch,
            // including one after earlier pages had records.
            isLeaveMessageBottom = "0";
            isLeaveMessageList = "1";
            if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
                llCentet.setVisibility(View.GONE);
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            } else {
                llCentet.setVisibility(View.VISIBLE);
                rvLeaveMessage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(IS_LEAVE_MSG) && "1".equals(IS_LEAVE_MSG)) {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                    rvLeaveMessage.setVisibility(View.GONE);
                } else {
                    ivWriteLeavaMessage.setVisibility(View.VISIBLE);
                    tvWrite.setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
            // Ends load-more here; onLoadMoreRequested calls loadMoreEnd with false instead when
            // the last page is reached.
            adapter.loadMoreEnd(true);
        }

        if (getIntent().hasExtra(EVALUATE)) {
            tvWrite.setVisibility(View.GONE);
            ivWriteLeavaMessage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime >= 1000) {
            // For example, with lastPage 3 and pageIndex 2 it requests page 3; with pageIndex 3 it
            // ends load-more and shows the "all loaded" toast.
            if (pageIndex >= lastPage) {
                adapter.loadMoreEnd(false);
                CustomToast.showToast("已加载全部");
            } else {
                pageIndex++;
                mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize);
            }
            // The timestamp only moves when a call gets past the debounce.
            lastClickTime = currentTimeMillis;
        }
    }

    /**
     * Black frame that consumes every touch event so nothing behind it reacts.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Full-screen match-parent layout parameters.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null exactly while a fullscreen video view is attached. onKeyUp uses it to decide
     * whether back leaves fullscreen or closes the screen.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        setStatusBarVisibility(false);
        topview.setVisibility(View.GONE);
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        customView = view;
        // The player view is added on top of the decor view, the WebView is hidden and the screen
        // turns to landscape. The callback is kept for hideCustomView.
        decor.addView(view);
        customViewCallback = callback;
        wvNewsContent.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // The status bar, top bar and WebView are restored even when no custom view is attached.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        topview.setVisibility(View.VISIBLE);
        wvNewsContent.setVisibility(View.VISIBLE);
        // Detaches the player, tells the WebView through the stored callback that fullscreen
        // ended, clears customView and goes back to portrait.
        if (customView != null) {
            customView.setVisibility(View.GONE);
            decor.removeView(customView);
            customViewCallback.onCustomViewHidden();
            customView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            return;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask sets that flag when hiding the status bar and
        // clears it when showing it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed: it first leaves fullscreen video, and only when none is showing
        // does it finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        try {
            // A javascript: URL runs in the loaded page. It reports each img src through
            // readImageUrl and attaches an onclick that calls openImage with this.src.
            wvNewsContent.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++)  " + "{" + "window.imagelistner.readImageUrl("
                    + "objs[i].src);   " + "objs[i].onclick=function()  " + " {  "
                    + " window.imagelistner.openImage(this.src); " + "   }  " + "}" + "})()");
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("addImageClickListner  " + e.getMessage());
        }

    }

    /**
     * Removes duplicates while keeping first-seen order, because HashSet.add returns false for a
     * repeat. For example, [a, b, a] becomes [a, b].
     */
    private ArrayList<String> addImages() {
        ArrayList<String> list = new ArrayList<>();
        Set<String> set = new HashSet<String>();
        for (String url : images) {
            if (set.add(url))
                list.add(url);
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PLog.d("onResume");
        // Closes a share popup left open when the user returns from the share or forward screen.
        if (avatorPopupWindow != null) {
            avatorPopupWindow.dismiss();
        }
        // Forwards the activity lifecycle so the WebView resumes, and onPause pauses it, with the
        // screen.
        wvNewsContent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PLog.d("onPause");
        wvNewsContent.onPause();
    }

    /**
     * Returns script text only and runs nothing. The text is drawn rotated -20 degrees at 50%
     * alpha on a hidden 400x200 canvas, which then becomes the body background image.
     */
    String addWaterMarker(String text) {
        String javascript = "var newscript = document.createElement(\"script\");";
        javascript += "var bbTextNode = document.createTextNode(\"";
        javascript += "var can = document.createElement('canvas');";
        javascript += "var body = document.body;" + "body.appendChild(can);" + "can.width=400; can.height=200;"
                + "can.style.display='none';" + "var cans = can.getContext('2d');"
                + "cans.rotate(-20*Math.PI/180);" + "cans.font = '16px Microsoft JhengHei';"
                + "cans.fillStyle = 'rgba(17, 17, 17, 0.50)';" + "cans.textAlign = 'left';"
                + "cans.textBaseline = 'Middle';" + "cans.fillText('" + text + "',can.width/3,can.height/2);"
                + "body.style.backgroundImage='url('+can.toDataURL('image/png')+')';";
        javascript += "\");";
        javascript += "newscript.appendChild(bbTextNode);";
        javascript += "newscript.appendChild(t);";
        javascript += "document.body.appendChild(newscript);";
        return javascript;
    }

    /**
     * Returns script text only and runs nothing. The text is drawn on a hidden 600x400 canvas and
     * used as the background of an absolutely positioned 800x400 div with id waterMark, appended
     * to the body.
     */
    String addWaterMarkerDiv(String text) {
        String javascript = "var newscript = document.createElement(\"script\");";
        javascript += "var waterMarkDiv = document.createTextNode(\"";
        javascript += "var m = 'waterMark';" + "var newMark = document.createElement('div');"
                + "newMark.id = m;" + "newMark.style.position = 'absolute';" + "newMark.style.zIndex = '9527';"
                + "newMark.style.top = '0px';" + "newMark.style.left = '0px';" + "newMark.style.width = '800px';"
                + "newMark.style.height = '400px';" + "alert('newmark');";
        javascript += "\");";
        javascript += "newscript.appendChild(waterMarkDiv);";

        javascript += "var bbTextNode = document.createTextNode(\"";
        javascript += "var can = document.createElement('canvas');";
        javascript += "var body = document.body;" + "body.appendChild(can);" + "can.width=600; can.height=400;"
                + "can.style.display='none';" + "var cans = can.getContext('2d');"
                + "cans.rotate(-20*Math.PI/180);" + "cans.font = '16px Microsoft JhengHei';"
                + "cans.fillStyle = 'rgba(17, 17, 17, 0.50)';" + "cans.textAlign = 'left';"
                + "cans.textBaseline = 'Middle';" + "cans.fillText('" + text + "',can.width/3,can.height/2);"
                + "newMark.style.backgroundImage='url('+can.toDataURL('image/png')+')';"
                + "newMark.style.filter = 'alpha(opacity=50)';" + "document.body.appendChild(newMark);";
        javascript += "\");";
        javascript += "newscript.appendChild(bbTextNode);";
        javascript += "document.body.appendChild(newscript);";
        return javascript;
    }

}
