/*
 * Shows the current user's collected news as a paged list, requested through the presenter and
 * delivered back through setList. onCreateView finds the views, registers with EventBus, builds
 * the adapter and requests page 1. setList then replaces or appends records, sets each record's
 * item type and tells the adapter whether more pages remain. Two triggers can load more pages: the
 * adapter's load-more callback and a NestedScrollView listener near the bottom. Both share the
 * curClickTime/lastClickTime pair as a 500 ms throttle. A long press opens a forward/delete menu,
 * and forwarding opens a share popup; a successful delete, an EventNewsCollectBean event or the
 * news tab each reload from page 1.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.forward.ForwardMsgActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.EventNewsCollectBean;
import com.sylavex.lawwisdom.mvp.collection.MyCollectionAdapter;
import com.sylavex.lawwisdom.mvp.collection.MyCollectionPresent;
import com.sylavex.lawwisdom.mvp.collection.MyCollectionView;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.details.DetalisBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.WxShareUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.zengyu.popupwindowlist.PopupWindowList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyCollectionView so the presenter delivers list, delete and forward results to the
 * callbacks below.
 */
public class MyNewjournalismFragment extends MvpFragment<MyCollectionPresent> implements MyCollectionView, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created on the first long press and reused afterwards; its anchor, items and listener are
     * reset on every show.
     */
    private PopupWindowList mPopupWindowList;

    RecyclerView rvMyCollection;
    TopViewLayout topview;
    TextView tvNews;

    Unbinder bind;
    TextView emptyView;
    NestedScrollView nested;

    private Context mContext;

    private MyCollectionAdapter mAdapter;
    private String userId;
    private PopupWindow avatorPopupWindow;

    private int rawX;
    private int rawY;

    /**
     * Decoded once by share() and reused on later calls.
     */
    Bitmap bitmap;
    /**
     * Set when the forward menu item is chosen; the forwarder calls in the share popup send this
     * id.
     */
    private String newsID;
    /**
     * The same list instance is handed to the adapter, so setList and the click handlers change
     * the adapter's data in place.
     */
    private List<MyCollectionListBean.DataBean.RecordsBean> beanList;
    /**
     * pageIndex is the last page requested or reported by the server; loading more stops once it
     * reaches lastPage, the page count from the server.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;  //最后一页
    private String loadUrl = "http://tinymce.example/demos/demo-classic.php";
    /**
     * Static, so the time of the last accepted load is shared by every instance of this fragment
     * and survives view recreation.
     */
    private static long lastClickTime = 0;
    /**
     * Only the scroll listener stamps this, and onLoadMoreRequested compares it with
     * lastClickTime.
     */
    private long curClickTime; //当前点击时间


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_collection_layout, null);
        rvMyCollection = view.findViewById(R.id.rv_my_collection);
        topview = view.findViewById(R.id.topview);
        tvNews = view.findViewById(R.id.tv_news);
        emptyView = view.findViewById(R.id.empty_view);
        nested = view.findViewById(R.id.nested);
        // Binding wires the @OnClick tab handlers; the Unbinder is kept so onDestroyView can
        // release them.
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        // The isRegistered check keeps a recreated view from registering twice, and any
        // registration error is swallowed.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);//订阅
            }
        } catch (Throwable e) {

        }
        initAdapter();
        // userId must be set before any getList call, because every page request sends it.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // The reply arrives in setList, which fills the list and sets paging state.
        mvpPresenter.getList( pageIndex, pageSize, userId);
        return view;
    }

    @Override
    protected MyCollectionPresent createPresenter() {
        return new MyCollectionPresent(this);
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        // The cast holds because beanList was created as an ArrayList on the line before.
        mAdapter= new MyCollectionAdapter((ArrayList<MyCollectionListBean.DataBean.RecordsBean>) beanList);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyCollection.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested on this fragment when its load-more footer is
        // reached.
        mAdapter.setOnLoadMoreListener(this, rvMyCollection);
        rvMyCollection.setAdapter(mAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showPopWindows(view, position);
                // Returning true consumes the long press, so the item click listener does not also
                // run.
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 新闻详情
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "我的收藏");

                // The read count shown in the list goes up by one: "12" becomes "13" and an empty
                // count becomes "1". The update is posted 500 ms later, after the detail activity
                // starts. A non-numeric count throws, is printed, and the intent still starts.
                try {
                    String readCount = beanList.get(position).getReadCount();
                    int countno = Integer.valueOf(TextUtils.isEmpty(readCount)?"0":readCount);
                    int finalReadCount = countno + 1;

                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount("" + finalReadCount);
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                startActivity(intent);
            }
        });

        /**
         * 根据布局判断所在位置，进行加载更多
         */
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reacts only to downward scrolls that end within 240 px of the bottom. For
                // example, content of 2000 px in an 800 px view gives a bottom of 1200, so scrollY
                // 1000 (a difference of 200) triggers a load.
                if (scrollY > oldScrollY) {
                    if ((Math.abs(scrollY - (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) < 240)) {
                        curClickTime = System.currentTimeMillis();
                        if (curClickTime - lastClickTime >= 500) {
                            onLoadMoreRequested();
                        }
                    }
                }
            }
        });

    }

    /**
     * 解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops EventBus from delivering refresh events to a fragment whose
        // views are gone.
        if (bind != null)
            bind.unbind();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);//取消订阅
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 加载更多
     *
     */
    @Override
    public void onLoadMoreRequested() {
        // Proceeds only when the curClickTime stamped by the scroll listener is at least 500 ms
        // after the last accepted load. lastClickTime is updated even when the last page has
        // already been reached.
        if (curClickTime - lastClickTime >= 500) { // 500毫秒内不重复加载
            // On the last page the footer switches to the end state; otherwise the next page is
            // requested, and setList later overwrites pageIndex with the page number the server
            // reports.
            if (pageIndex >= lastPage) {
                mAdapter.loadMoreEnd(false);
            } else {
                pageIndex = pageIndex + 1;
                mvpPresenter.getList(pageIndex,pageSize, userId);
            }
            lastClickTime = curClickTime;
        }
    }

    private void share() {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wx_share);
        }
        WxShareUtils.shareWeb(mContext, WX_APP_ID, loadUrl, "新闻宣传", "这是一个新闻分享测试 ", bitmap);
    }

    /**
     * Copied from the chosen record before showClickDialog runs; a value of "1", compared ignoring
     * case, hides the WeChat row, and null or empty keeps it visible.
     */
    private String isWechat;

    /**
     * Builds a fresh full-screen share popup for the record at pos on every call; tapping the
     * backdrop view or cancel dismisses it.
     */
    private void showClickDialog(final int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_news_share, null);
        // The popup matches the parent in both width and height, so it covers the screen. Its
        // "view" area dismisses it on tap.
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        View llview = view.findViewById(R.id.view);
        llview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        TextView pop_cancel = view.findViewById(R.id.pop_cancel);
        ImageView share_icon = view.findViewById(R.id.iv_share_icon);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_share_weixin);
        if (!TextUtils.isEmpty(isWechat) && isWechat.equalsIgnoreCase("1")) {
            ll_weixin.setVisibility(View.GONE);
        }
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cover image the bundled drawable is shared at once. With one, the
                // cover loads through LawUtils.getBitmap and is shared in its callback. Either way
                // the forward is then recorded with newsID, userId and "1", and the popup stays
                // open.
                if (beanList.get(pos).getFrontCoverImage() == null) {
                    WxShareUtils.shareWeb(mContext, WX_APP_ID,
                            loadUrl, beanList.get(pos).getTitle(),
                            beanList.get(pos).getJianJie(),
                            BitmapFactory.decodeResource(getResources(), R.drawable.wx_share));
                    mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                } else {
                    LawUtils.getBitmap(mContext, beanList.get(pos).getFrontCoverImage(), new LawUtils.GlideLoadBitmapCallback() {
                        @Override
                        public void getBitmapCallback(Bitmap bitmap) {
                            PLog.d(" getBitmapCallback  url=" + beanList.get(pos).getFrontCoverImage());
                            WxShareUtils.shareWeb(mContext, WX_APP_ID, loadUrl,
                                    beanList.get(pos).getTitle(),
                                    beanList.get(pos).getJianJie(), bitmap);
                            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                        }
                    });

                }
            }
        });
        ImageView share_ydzx_icon = view.findViewById(R.id.iv_share_ydzx);
        share_ydzx_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list is missing, shows a toast and asks the presenter for the forwarder
                // data. Otherwise it opens ForwardMsgActivity with the record's cover, formatted
                // title and summary, and its id (an empty id is passed as ""), then closes the
                // popup.
                if (beanList == null) {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID);
                } else {
                    Intent intent = new Intent(mContext, ForwardMsgActivity.class);
                    intent.putExtra("news", "news");
                    intent.putExtra("headPic", beanList.get(pos).getFrontCoverImage());
                    intent.putExtra("title", TextMessageUtils.TextviewUtils(beanList.get(pos).getTitle()));
                    intent.putExtra("contents", TextMessageUtils.TextviewUtils(beanList.get(pos).getJianJie()));
                    intent.putExtra("newsUrl", TextUtils.isEmpty(beanList.get(pos).getId()) ? "" : beanList.get(pos).getId());
                    startActivity(intent);
                    avatorPopupWindow.dismiss();
                }

            }
        });
    }

    /**
     * pos is the adapter position from the long press; menu item 0 forwards and item 1 deletes the
     * record at that position.
     */
    private void showPopWindows(View view, final int pos) {
        List<String> list = new ArrayList<>();
        list.add("转发");
        list.add("删除");
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(view.getContext());
        }
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(list);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();
        // The listener is replaced on each show so that it captures the latest pos.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                PLog.i("john.doe", "newsId:::" + beanList.get(pos).getId());
                mPopupWindowList.hide();
                if (position == 0) {
                    //转发
                    newsID = beanList.get(pos).getId();
                    isWechat = beanList.get(pos).getIsWeChat();
                    showClickDialog(pos);
                } else if (position == 1) {
                    //删除
                    mvpPresenter.doNewsCollectorForApp(beanList.get(pos).getId(), userId);
                }
            }
        });

    }

    @Override
    public void setList(MyCollectionListBean bean) {
        // Paging state comes from the server reply. current is turned into a string and then
        // parsed, so e.g. current 2 of pages 5 sets pageIndex 2 and lastPage 5.
        pageIndex = Integer.valueOf(bean.getData().getCurrent()+"");
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {
            // With records, page 1 clears the old list before appending; later pages only append.
            if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("john.doe", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvMyCollection);
                }
                beanList.addAll(bean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty reply clears the list only for page 1. The empty view shows only when
                // nothing is left, so an empty page 3 keeps the earlier items.
                if (pageIndex == 1) {
                    beanList.clear();
                }
                emptyView.setVisibility(beanList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            // Types are recomputed for every record, not just the new ones: 4 when a cover image
            // is present, 0 otherwise.
            for (int i = 0; i < beanList.size(); i++) {
                if (!TextUtils.isEmpty(beanList.get(i).getFrontCoverImage())) {
                    beanList.get(i).setItemType(4);
                } else {
                    beanList.get(i).setItemType(0);
                }
            }
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            // loadMoreComplete ends the loading state first; the end footer is then shown when,
            // e.g., current 5 equals pages 5.
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("jane.roe", " getCorrelative e=" + e.getMessage());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDetailsBean(DetalisBean bean) {

    }

    @Override
    public void setSaveNewsForwarderForApp() {

    }

    @Override
    public void setNewsCollectorForApp() {
        CustomToast.showToastMultipleClicks("删除成功");
        PLog.i("john.doe","删除成功......");
        // After a delete, the list is reloaded from page 1.
        pageIndex = 1;
        mvpPresenter.getList( pageIndex,pageSize, userId);
    }

    @Override
    public void setDelete(NewsDeleteBean bean) {

    }

    /**
     * Only the news tab does anything beyond a toast: it reloads from page 1.
     */
    @OnClick({R.id.tv_news, R.id.tv_picture, R.id.tv_file, R.id.tv_video, R.id.tv_audio, R.id.tv_notic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_news:
                pageIndex = 1;
                mvpPresenter.getList(pageIndex, pageSize, userId);
                break;
            case R.id.tv_picture:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_file:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_video:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_audio:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_notic:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
        }
    }

    /**
     * Runs on the main thread and only while registered, that is between onCreateView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(EventNewsCollectBean bean) {
        // 刷新列表
        pageIndex = 1;
        mvpPresenter.getList(pageIndex, pageSize, userId);
    }
}
