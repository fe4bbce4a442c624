/*
 * Shows a paged, pull-to-refresh list of exchange-area topics and lets the user like, comment on,
 * heat, pin, unpin or delete them. Three list modes share one pipeline: the `type`, `url` and
 * `isEssence` fields choose the request in `getNewsList`, and every response lands in `setList`,
 * which merges pages into `beanList`, the same list the adapter renders. Row callbacks index
 * `beanList` by adapter position, so most actions patch one row in place and then notify the
 * adapter; pinning and deleting reload page 1 instead. The comment popup keeps the selected
 * @mentions in `addressBookSelectUserListBeanList`, which `onActivityResult`, the text watcher,
 * the delete-key handler and the send button all read and change. `lazyLoad` must run first,
 * because it finds the views and creates the adapter that every other method uses.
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
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.ExchangeAreaHotBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.ExchangeAreaListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaAddressBookActivity;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaFabuActivity;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaHuaTiDetailActivity;
import com.sylavex.lawwisdom.mvp.news.bean.AddressBookBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExchangeAreaBeanListRefresh;
import com.sylavex.lawwisdom.mvp.news.bean.ExchangeAreaDetailCount;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.EmojiExcludeFilter;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the adapter's load-more listener, so `onLoadMoreRequested` drives paging. It
 * implements the adapter's HotTopAdapter callback as well, so heat taps arrive at `click`.
 */
public class ExchangeAareaFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, NewsMoreExchangeAreaAdapter.HotTopAdapter {
    /**
     * Request code for the topic detail screen; `onActivityResult` matches it to copy that
     * screen's counts back into the tapped row.
     */
    public  static  int ADD_EXCHANGE_AREA_DETAILL = 101;
    private RecyclerView rvNews;
    private RecyclerView rcArea;
    /**
     * This one list instance is handed to the adapter in `initData` and is then changed in place
     * by `setList` and by the like, comment, heat and detail-result handlers. Positions from
     * adapter callbacks index straight into it.
     */
    private List<ExchangeAreaListBean.DataBean.RecordsBean> beanList;
    /**
     * 1-based page number. `setList` overwrites it with the server's `current`,
     * `onLoadMoreRequested` increments it, and `onListFail` rolls it back.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count taken from the server's `pages` in `setList`; load-more stops once
     * `pageIndex` reaches it.
     */
    int lastPage = 1;
    private SmartRefreshLayout mRefreshLayout;
    private Context mContext;
    private NewsMoreExchangeAreaAdapter mAdapter;

    private TextView emptyView;
    private String mChannelCode;
    private String mChannelTitle;
    private String userId="";
    private LinearLayout ll_fabu ;
    private LinearLayout  ll_jinghuapinglun;
    private LinearLayout ll_wodehuati;
    private  LinearLayout llwodehuatiBg ;
    private  LinearLayout lljinghuapinglunBg;
    private  LinearLayout ll_change_type;
    LinearLayout llShoucang;
    LinearLayout llZan;
    LinearLayout rlTopSearch;
    private  String fayuanId ="0";//法院id
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;
    private ArrayList<ExpertBean> mExperts = new ArrayList<>();
    /**
     * The two mode toggles; each click handler clears the other flag, so at most one of them is
     * true at a time.
     */
    private  boolean isSelectJinghuaPinglun =false;
    private  boolean isSelectWodeHuaTi =false;
    /**
     * Endpoint used by the GET branches, meaning every `type` other than "0". `TOPIC` is the
     * default, and the toggles swap in `ESSENCELIST` or `MYTOPIC`.
     */
    private   String   url =  ExecuteConstants.TOPIC;
    private  boolean isRefresh;
    /**
     * Like-toggle flag sent to the server: "0" adds a like and "1" removes one. It is set from the
     * row's `isLike` before each call.
     */
    private  String  deleted ="0";
    private String nameToal;
    /**
     * List mode: "0" posts to `TOPIC_LIST` via `getOrdinary`, "1" runs `getEssence`, and any other
     * value ("2" from the my-topic toggle) takes the generic GET branch in `getNewsList`.
     */
    private String  type = "0";
    private   TextView  tvNum;
    /**
     * Role flags filled in `lazyLoad` from the user's role codes. They decide whether
     * `ll_change_type` shows, who may open the long-press menu and which pin items appear.
     */
    private  boolean   isJLYD_BANZHU =false  ;
    private  boolean   isJLYD_YUANZHU =false  ;
    /**
     * Kept as a field because the popup's editor is also read by `MyTextWatcher`,
     * `onActivityResult` and the delete-key handler.
     */
    private  EditText etMessageText;
    /**
     * Sent as `isEssence` by `getOrdinary`; every handler that sets `type` to "0" also sets this
     * to "0".
     */
    private  String  isEssence = "0";
    private  int  ADD_SELECT_PEOPEL = 100;
    List<AddressBookBean.AddressBookSelectUserListBean>   addressBookSelectUserListBeanList  = new ArrayList<>();
    private  TextView tvHowtoPublish; //发布须知
    private RelativeLayout relativeLayout;
    private  ImageView imageView;
    private  LinearLayout llPinglun;
    /**
     * Visible character limit. The length filter allows this many characters plus the characters
     * taken by mention tokens, and the counter shows only the non-mention count against it.
     */
    private  int defaultNum = 200;
    private   RecyclerView rvNewsPage;
    @Override
    public void lazyLoad() {
        try{
            // EventBus throws when the same subscriber registers twice, so registration is guarded
            // by `isRegistered`.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        userId=ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        ll_fabu = (LinearLayout) findViewById(R.id.ll_fabu);
        ll_jinghuapinglun = (LinearLayout)findViewById(R.id.ll_jinghuapinglun);
        llwodehuatiBg =(LinearLayout) findViewById(R.id.ll_wodehuati_bg);
        lljinghuapinglunBg = (LinearLayout)findViewById(R.id.ll_jinghuapinglun_bg);
        ll_change_type = (LinearLayout)findViewById(R.id.ll_change_type);
        ll_wodehuati = (LinearLayout)findViewById(R.id.ll_wodehuati);
        emptyView = (TextView) findViewById(R.id.empty_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        pageIndex = 1;
        mContext = getContext();
        // `initData` creates `beanList` and `mAdapter`; every click handler below dereferences
        // them, so it must run before any of those can fire.
        initData();
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");

        List<String>  roleCodes  = ContextApplicationLike.getExecueUserInfo().getUser_info().getRoleCodes();
        // Role codes are compared ignoring case. A user can hold both roles, in which case both
        // flags end up true.
        if(roleCodes != null && roleCodes.size()>0){
            for (int i = 0; i < roleCodes.size(); i++) {
                PLog.d("roleCodes..."+roleCodes.get(i));
                if("JLYD_BANZHU".equalsIgnoreCase(roleCodes.get(i))){
                    isJLYD_BANZHU =true ;
                }else if("JLYD_YUANZHU".equalsIgnoreCase(roleCodes.get(i))){
                    isJLYD_YUANZHU =true ;
                }
            }
        }
        PLog.d("roleCodes isJLYD_YUANZHU...="+isJLYD_YUANZHU+"..JLYD_BANZHU="+isJLYD_BANZHU);

        // The mode-switch bar is shown only to users with at least one of the two roles.
        if(isJLYD_YUANZHU || isJLYD_BANZHU){
            ll_change_type.setVisibility(View.VISIBLE);
        }else{
            ll_change_type.setVisibility(View.GONE);
        }

        // First load uses the defaults, `type` "0" and `isEssence` "0", so it goes through
        // `getOrdinary`.
        getNewsList();


        //发布
        addDisposable(RxView.clicks(ll_fabu).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent02 = new Intent(mContext, ExchangeAreaFabuActivity.class);
                        intent02.putExtra("tast_str", ExecuteConstants.TOPIC_SUBMIT);
                        startActivity(intent02);
                    }
                }));
        /**
         * 精华评论  我的话题
         */
        //精华评论
        addDisposable(RxView.clicks(ll_jinghuapinglun).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Resetting to page 1 before the request lets `setList` treat the response
                        // as a first page and lets `onListFail` skip its rollback.
                        pageIndex = 1;
                        beanList.clear();
                        mAdapter.notifyDataSetChanged();
                        // Selecting this mode always deselects my-topic, but only the my-topic
                        // background is repainted in the selecting branch.
                        isSelectWodeHuaTi =false;
                        if(!isSelectJinghuaPinglun){
                            isSelectJinghuaPinglun = true;
                            isEssence = "1";
                            type="1";
                            Utils.um(mContext, "交流园地精华列表");
                            url = ExecuteConstants.ESSENCELIST;
                            lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area_red);
                            llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                        }else{
                            isSelectJinghuaPinglun = false;
                            url =  ExecuteConstants.TOPIC;
                            Utils.um(mContext, "交流园地普通列表");
                            type ="0";
                            isEssence = "0";
                            lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                        }

                        getNewsList();

                    }
                }));

        //我的话题
        addDisposable(RxView.clicks(ll_wodehuati).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        pageIndex = 1;
                        beanList.clear();
                        mAdapter.notifyDataSetChanged();
                        // Clears the essence flag so that the next essence tap selects that mode
                        // instead of toggling it off.
                        isSelectJinghuaPinglun =false;

                        if(!isSelectWodeHuaTi){
                            isSelectWodeHuaTi = true;
                            url =  ExecuteConstants.MYTOPIC;
                            Utils.um(mContext, "交流园地我的话题");
                            type="2";
                            isEssence = "0";
                            llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area_red);
                            lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
                        }else{
                            isSelectWodeHuaTi = false;
                            Utils.um(mContext, "交流园地普通列表");
                            url =  ExecuteConstants.TOPIC;
                            type ="0";
                            isEssence = "0";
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

    /**
     * Creates the shared list and adapter and wires load-more, pull-to-refresh, item taps,
     * child-view taps, long presses and the heat callback. The `ArrayList` cast holds because
     * `beanList` is created as an `ArrayList` on the line above.
     */
    private void initData(){
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreExchangeAreaAdapter(R.layout.news_item_exchange_area, (ArrayList<ExchangeAreaListBean.DataBean.RecordsBean>)beanList);
        mAdapter.setOnLoadMoreListener(this,rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Footer text shown once `loadMoreEnd` is called, that is, on the last page.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads page 1 of whichever mode is active; each request callback calls
        // `finishRefresh` to stop the header spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                getNewsList();
            }
        });
        // Opens the detail screen with the topic id and the row position as a string; the screen's
        // result under `ADD_EXCHANGE_AREA_DETAILL` is used to sync that row's counts.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ExchangeAreaHuaTiDetailActivity.class);
                intent.putExtra("tast_str", ExecuteConstants.TOPIC_DETAILL);
                intent.putExtra("id", beanList.get(position).getId());
                intent.putExtra("position",""+position);
                startActivityForResult(intent,ADD_EXCHANGE_AREA_DETAILL);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps: `ll_dianzan` toggles the like on that row, `ll_pinglun` opens the
                // comment popup for it.
                switch (view.getId()) {
                    case R.id.ll_dianzan:
                        // An `isLike` of 0 sends "0" (add a like) and 1 sends "1" (remove it). Any
                        // other value leaves `deleted` as it was after the previous tap.
                        if (0 ==beanList.get(position).getIsLike()) {
                            deleted = "0";
                        }else if(1 == beanList.get(position).getIsLike()){
                            //取消点赞
                            deleted = "1";
                        }
                        getLikerTopic(position,beanList.get(position).getId(),deleted);
                        //进行点赞功能
                        break;
                    case R.id.ll_pinglun:
                        showPingLun(position);
                        break;


                }
            }
        });
        // Long-press access: with both roles, or only JLYD_YUANZHU, the menu opens for any topic.
        // With only JLYD_BANZHU it opens only when the topic's `userId` matches the current user
        // id ignoring case; otherwise a toast refuses. With neither role nothing happens.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                if (isJLYD_YUANZHU||isJLYD_BANZHU) {
                    if(isJLYD_YUANZHU && isJLYD_BANZHU){
                        showClickDialog(position,beanList.get(position).getIsTop()+"");
                    }else if(!isJLYD_YUANZHU && isJLYD_BANZHU){
                        //只能操作自己发布的话题
                        if(ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equalsIgnoreCase(beanList.get(position).getUserId())){
                            showClickDialog(position,beanList.get(position).getIsTop()+"");
                        }else{
                            CustomToast.showToastMultipleClicks("不是您发布的话题，不可操作");
                        }
                    }else if(isJLYD_YUANZHU && !isJLYD_BANZHU){
                        showClickDialog(position,beanList.get(position).getIsTop()+"");
                    }
                }
                // Returning true marks the long press as handled, even when no menu was shown.
                return true;
            }
        });
        mAdapter.setHotTopAdapter(this);
    }

    @Override
    public void onLoadMoreRequested() {

        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        }else {
            pageIndex += 1;
            getNewsList();
        }
    }

    /**
     * 交流园地_点赞
     * @param topicId
     */
    public  void  getLikerTopic(int position, String topicId, String deleted) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);

        params.put("deleted", deleted);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.LIKER_TOPIC, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();

                // If `likeNum` is not a number the parse fails, the count starts from 0, and the
                // row shows "1" after a like or "-1" after an unlike.
                int likeNum = 0;
                try {
                    likeNum = Integer.valueOf(beanList.get(position).getLikeNum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if("0".equalsIgnoreCase(deleted)){
                    beanList.get(position).setIsLike(1);
                    beanList.get(position).setLikeNum((likeNum+1)+"");
                }else if("1".equalsIgnoreCase(deleted)){
                    beanList.get(position).setIsLike(0);
                    beanList.get(position).setLikeNum((likeNum-1)+"");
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
     * 交流园地_置顶取消置顶
     * @param topicId
     */
    public  void  getTopicStick(int position, String topicId,String isTop){
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", topicId);

        params.put("isTop", isTop);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TOPIC_STICK, new Gson().toJson(params), new BeanCallBack<ExecuteBaseBean>() {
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
     * 交流园地_删除
     * @param topicId
     */
    public  void  deleteHuaTi(int position, String topicId){
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        String  urlStr = ExecuteConstants.HUATUI_DELETE +topicId;
        HttpExcueWorkUtils.getInstance().postDelete(0,urlStr,null,new Gson().toString(), new BeanCallBack<ExecuteBaseBean>() {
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
     * 交流园地_评论
     * @param topicId  话题ID
     * @param content  评论内容
     * @param commentedName last-name  被评论人法院简称-被评论人姓名
     * @param   commentedBy  被评论人 id的集合
     */
    public  void    getExTopicComment(int position, String topicId,String content, String commentedBy,String commentedName){
        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("content", content);
        params.put("toTopicId", "");
        params.put("type", "0");
        params.put("commentedBy", commentedBy);

        params.put("commentedName", commentedName);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXTOPIC_COMMENT,  new Gson().toJson(params), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // Mentions are cleared here only on success; a failed post keeps them until the next popup opens.
                addressBookSelectUserListBeanList.clear();
                ToastUtils.showToast("评论成功");
                // A non-numeric `commentNum` parses as 0, so the row then shows "1".
                int  commentNum = 0;
                try {
                    commentNum = Integer.valueOf(beanList.get(position).getCommentNum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                beanList.get(position).setCommentNum((commentNum+1)+"");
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
     * 交流园地_热度
     * @param topicId
     */
    public  void  hotTime(int position, String topicId){

        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("state", "1");

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOT_TIME, params, new BeanCallBack<ExchangeAreaHotBean >() {
            @Override
            public void onSuccess(ExchangeAreaHotBean  baseBean) {
                // The outer catch also covers an empty `data` list, where `get(0)` throws; in that
                // case nothing is shown.
                try{
                    if(baseBean.getData()==null ||TextUtils.isEmpty(baseBean.getData().get(0).getHotnumber())){
                        CustomToast.showToastMultipleClicks(baseBean.getMsg());
                    }else{
                        if("0".equalsIgnoreCase(baseBean.getData().get(0).getHotnumber())){
                            CustomToast.showToastMultipleClicks("今日次数已用光，明日再来吧！");
                            return;
                        }
                        int  heatNum = 0;
                        try {
                            // Example: `heatNum` "7" becomes "8". If the parse fails, the +1 is
                            // skipped along with it, so the row shows "0".
                            heatNum = Integer.valueOf(beanList.get(position).getHeatNum()) + 1;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        beanList.get(position).setHeatNum(heatNum+"");
                        beanList.get(position).setIsHeated("1");
                        mAdapter.notifyDataSetChanged();
                    }
                }catch (Throwable e){
                   e.printStackTrace();
                }

            }

            @Override
            public void onFail(Error error) {
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExchangeAreaHotBean .class);

    }


    /**
     * Dispatches on `type`: "0" goes to `getOrdinary` (POST), "1" to `getEssence` (GET). Anything
     * else issues a GET here, for example `MYTOPIC + "?current=1&size=10"`. Every path ends in
     * `setList` on success or `onListFail` on failure.
     */
    public   void  getNewsList() {
        if(type.equalsIgnoreCase("0")){
            getOrdinary();
        }else if(type.equalsIgnoreCase("1")){
            getEssence();
        }else {
            showDialog();
            HttpExcueWorkUtils.getInstance().get(url + "?current=" + pageIndex + "&size=" + pageSize, new BeanCallBack<ExchangeAreaListBean>() {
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
                    onListFail();
                }
            }, ExchangeAreaListBean.class);
        }
    }



    /**
     * GET of `url` with the page query; it is reached only when `type` is "1", which the essence
     * toggle sets together with `url` = `ESSENCELIST`.
     */
    private  void  getEssence(){
        showDialog();
        HttpExcueWorkUtils.getInstance().get(url + "?current=" + pageIndex + "&size=" + pageSize, new BeanCallBack<ExchangeAreaListBean>() {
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
                onListFail();
            }
        }, ExchangeAreaListBean.class);
    }

    /**
     * A failed load-more rolls `pageIndex` back, so the next attempt asks for the same page.
     * Example: page 3 fails, `pageIndex` returns to 2, and the footer offers a retry. A failed
     * page-1 load leaves the list and page untouched.
     */
    private void onListFail() {
        if (pageIndex > 1) {
            pageIndex -= 1;
            mAdapter.loadMoreFail();
        }
    }


    /**
     * Takes `pageIndex` and `lastPage` from the response, not from local state. Page 1 with
     * records replaces the list, later pages append to it, and a response with no records clears
     * the whole list and shows the empty view, whatever the page. Null `data` or a non-numeric
     * page number throws, is caught and shows the empty view, leaving the list as it was.
     */
    public void  setList(ExchangeAreaListBean bean){
        try {
                pageIndex =  Integer.valueOf(bean.getData().getCurrent());
                lastPage = Integer.valueOf( bean.getData().getPages());
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    if (pageIndex == 1) {
                        beanList.clear();
                        PLog.i("ze.zhang", "pageIndex...."+pageIndex );
                        // Asks the adapter to switch off load-more when the rows do not fill the
                        // RecyclerView, so a short first page does not trigger paging.
                        mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                    }

                    beanList.addAll(bean.getData().getRecords());

                    emptyView.setVisibility(View.GONE);
                } else {
                    beanList.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("暂无内容");
                }
                // The adapter already holds `beanList`, so passing it again mainly forces a full
                // redraw. `loadMoreComplete` then clears the footer's loading state before the
                // last-page check.
                mAdapter.setNewData(beanList);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();

                // Example: `current` "2" and `pages` "2" put the footer into its end state after
                // the rows are appended.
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

    /**
     * Balances the registration in `lazyLoad`, so refresh events stop reaching a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Full-screen popup with cancel, delete, pin and unpin items; delete is always visible. Each
     * action reads `beanList` at tap time, using the position captured when the menu opened.
     */
    private   void  showClickDialog( int  position, String  isTop){

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exchange_area_choose,null);
        PopupWindow  avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        //设置popupwindow的背景，设置PopupWindow弹出窗体的背景
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupwindow的焦点
        avatorPopupWindow.setFocusable(true);
        //设置popwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量

        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        LinearLayout   ll_cancel  = (LinearLayout) view.findViewById(R.id.ll_cancel);
        LinearLayout   ll_delete  = (LinearLayout) view.findViewById(R.id.ll_delete);
        LinearLayout   ll_zhiding  = (LinearLayout) view.findViewById(R.id.ll_zhiding);
        LinearLayout   ll_cancel_zhiding  = (LinearLayout) view.findViewById(R.id.ll_cancel_zhiding);

        // Pin and unpin are shown whenever the user holds JLYD_YUANZHU, and hidden when the user
        // holds only JLYD_BANZHU.
        if(isJLYD_YUANZHU && isJLYD_BANZHU){
            ll_zhiding.setVisibility(View.VISIBLE);
            ll_cancel_zhiding.setVisibility(View.VISIBLE);
        }else   if(!isJLYD_YUANZHU && isJLYD_BANZHU){
            ll_zhiding.setVisibility(View.GONE);
            ll_cancel_zhiding.setVisibility(View.GONE);
        }else if(isJLYD_YUANZHU && !isJLYD_BANZHU){
            ll_zhiding.setVisibility(View.VISIBLE);
            ll_cancel_zhiding.setVisibility(View.VISIBLE);
        }

        // Unpin shows for isTop "1" when the user holds pin rights and hides for "0". Any other
        // value keeps the visibility set by the role check above.
        if("0".equalsIgnoreCase(isTop)){
            ll_cancel_zhiding.setVisibility(View.GONE);
        }else{
            if("1".equalsIgnoreCase(isTop) && isJLYD_YUANZHU){
                ll_cancel_zhiding.setVisibility(View.VISIBLE);
            }
        }

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(avatorPopupWindow != null ){
                    avatorPopupWindow.dismiss();
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(avatorPopupWindow != null ){
                    avatorPopupWindow.dismiss();
                }
                deleteHuaTi(position,beanList.get(position).getId());
            }
        });
        ll_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(avatorPopupWindow != null ){
                    avatorPopupWindow.dismiss();
                }
                // Pin sends `isTop` "1".
                getTopicStick(position, beanList.get(position).getId(),"1");
            }
        });
        ll_cancel_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(avatorPopupWindow != null ){
                    avatorPopupWindow.dismiss();
                }
                // Unpin sends `isTop` "0".
                getTopicStick(position, beanList.get(position).getId(),"0");
            }
        });

    }
    /**
     * Opens the comment popup for one row: an editor limited to 200 characters with emoji filtered
     * out, a live counter, an @ button that opens the address book, and a delete-key handler that
     * removes a mention as a whole. Mentions left from an earlier popup are dropped first.
     */
    private     void showPingLun( int position){
        Utils.um(mContext, "交流园地" + "评论");
        addressBookSelectUserListBeanList.clear();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exchange_area_pinglun,null);
        PopupWindow  avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        //设置popupwindow的背景，设置PopupWindow弹出窗体的背景
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupwindow的焦点
        avatorPopupWindow.setFocusable(true);
        //设置popwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量

        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);


        tvNum = (TextView) view.findViewById(R.id.tv_num);
        etMessageText = (EditText) view.findViewById(R.id.et_message);
        // The starting limit equals `defaultNum`; `MyTextWatcher` and `onActivityResult` later
        // replace this filter with one widened by the mention characters.
        etMessageText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(200)});
        SoftKeyboardUtils.popupInputMethodWindow(etMessageText);
         ImageView  iv_aite = (ImageView) view.findViewById(R.id.iv_aite);
        //显示软键盘

        SoftKeyboardUtils.showSoftKeyboard(getActivity());



        // Cancel closes the popup and the keyboard and discards the chosen mentions.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(avatorPopupWindow != null ){
                    avatorPopupWindow.dismiss();
                }
                try{
                    SoftKeyboardUtils.closeKeybord( getActivity());
                addressBookSelectUserListBeanList.clear();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Builds the request from the editor text and the mention list, then posts it for the row
        // captured when the popup opened.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(avatorPopupWindow != null ){
                    avatorPopupWindow.dismiss();
                }

                String  content  = etMessageText.getText().toString();
                String  commentedBy  = "";
                String   commentedName  = "";

                try{
                    if(addressBookSelectUserListBeanList!=null && addressBookSelectUserListBeanList.size()>0 ){

                        //用户Id的集合 法院id-用户id

                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                            // Mention names are stored as "@name " by `onActivityResult`, so their
                            // text is removed from the comment body and the "@" and spaces are
                            // stripped from the stored name. Example: content "hi @A " with
                            // mention "@A " becomes content "hi " and name "A".
                            if(addressBookSelectUserListBeanList.get(i).getName().contains("@")){
                                content  =  content.replace(addressBookSelectUserListBeanList.get(i).getName(),"");
                                PLog.d("Ccontent......."+content);
                            }
                            String  name  =  addressBookSelectUserListBeanList.get(i).getName().replace("@","");
                            name = name.replace(" ","");
                            addressBookSelectUserListBeanList.get(i).setName(name);
                        }

                        // Joins the mentions as courtId-userId, comma-separated with no trailing
                        // comma. Example: two mentions give "c1-u1,c2-u2".
                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {

                            if(i == addressBookSelectUserListBeanList.size()-1){
                                String  s  =  addressBookSelectUserListBeanList.get(i).getCourtId()+"-"+  addressBookSelectUserListBeanList.get(i).getId();
                                commentedBy =   commentedBy  +s;
                            }else{
                                String  s  =  addressBookSelectUserListBeanList.get(i).getCourtId()+"-"+  addressBookSelectUserListBeanList.get(i).getId();
                                commentedBy =   commentedBy  +s+",";
                            }
                        }

                        // Same joining for the display names, as shortName-name, using the names
                        // already stripped above.
                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {

                            if(i == addressBookSelectUserListBeanList.size()-1){
                                String  s  =    addressBookSelectUserListBeanList.get(i).getShortName()+"-"+  addressBookSelectUserListBeanList.get(i).getName();
                                commentedName =   commentedName  +s;
                            }else{
                                String  s  =   addressBookSelectUserListBeanList.get(i).getShortName()+"-"+  addressBookSelectUserListBeanList.get(i).getName();
                                commentedName =   commentedName  +s+",";
                            }
                        }

                    }


                }catch (Exception e){
                    e.printStackTrace();
                }

                getExTopicComment(position, beanList.get(position).getId(),content,commentedBy,commentedName);

            }
        });

        // The @ button is throttled to one tap per 3 seconds and opens the address book;
        // selections return under `ADD_SELECT_PEOPEL`.
        addDisposable(RxView.clicks(iv_aite).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent  intent = new Intent(mContext, ExchangeAreaAddressBookActivity.class);
                        intent.putExtra("tast_str", ExecuteConstants.ADDRESS_BOOK);
                        startActivityForResult(intent, ADD_SELECT_PEOPEL);
                    }
                }));


        // The watcher is attached before the text is re-set, so the re-set runs it once and the
        // counter starts at "0/200".
        etMessageText.addTextChangedListener(new MyTextWatcher());

        etMessageText.setText(etMessageText.getText());
        etMessageText.setSelection(etMessageText.getText().toString().length());


        // On a delete-key press, a mention containing the effective cursor position is removed in
        // one step. Returning true consumes the key so that no single character is also deleted.
        // Any other key, or a cursor outside every mention, falls through to normal editing.
        etMessageText.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) { // 处理事件

                    // The effective position is the cursor itself when it sits at the end of the
                    // text, and one before the cursor when mentions exist and the cursor is
                    // elsewhere.
                    int selection = etMessageText.getSelectionStart();
                    if(etMessageText.getSelectionStart() ==etMessageText.getText().toString().length()  ){
                            selection = etMessageText.getSelectionStart();
                    }else{
                        try {

                            if(addressBookSelectUserListBeanList!=null && addressBookSelectUserListBeanList.size()>0 ){
                                //人头像
                                selection = etMessageText.getSelectionStart()-1;
                            }else{
                                selection = etMessageText.getSelectionStart();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    try {

                    if(addressBookSelectUserListBeanList!=null && addressBookSelectUserListBeanList.size()>0 ){
                        int  index = 0;
                        for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {

                            // Each name is searched from the previous match's position, so
                            // repeated text is matched in the order the mentions were added.
                            index   =  etMessageText.getText().toString().indexOf(addressBookSelectUserListBeanList.get(i).getName(), index );

                        //人代理(@XXX)
                            if(index != -1){
                                if(selection != 0){

                                         // Example: text "@A hi" with mention "@A " found at 0
                                         // (length 3). With the cursor at 3, the effective
                                         // position is 2, which falls within 0..3, so the text
                                         // becomes "hi", the mention is dropped and the cursor
                                         // moves to 0. An effective position of 0 never removes
                                         // anything.
                                         if (selection >= index && selection <= index + addressBookSelectUserListBeanList.get(i).getName().length()) { // 按下删除键的位置>=字符的起始位置，<=字符的末尾，说明在字符中间，则光标定位到起始位置

                                        String  oldMsgText = etMessageText.getText().toString();
                                        String  msg1 = oldMsgText.substring(0,index);
                                        String  msg2 = oldMsgText.substring(index + addressBookSelectUserListBeanList.get(i).getName().length(),oldMsgText.length());
                                        etMessageText.setText(msg1 + msg2);
                                        addressBookSelectUserListBeanList.remove(i);
                                        etMessageText.setSelection(index);

                                        return true; // 不在执行后面监听
                                    }
                                }
                            }else{
                                // When a name is not found, the search start moves past that
                                // mention's "@" plus name length for the next mention.
                                index = index + ("@"+addressBookSelectUserListBeanList.get(i).getName()).length();
                            }
                        }

                    }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                return false;
            }
        });

    }

    class MyTextWatcher implements TextWatcher {

        int lengthBefore = 0;
        int location = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // `lengthBefore` stops `afterTextChanged` from looping: `setTextKeepState` fires the
            // watcher again, but the length is unchanged on that pass, so the block is skipped.
            lengthBefore = charSequence.length();
            location = etMessageText.getSelectionStart();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public synchronized void afterTextChanged(Editable editable) {
            tvNum.setText(editable.length() + "/" +defaultNum );
            if (lengthBefore != editable.toString().length()) {
                String oldString = editable.toString();
                String newString = editable.toString();

                //匹配@正则
                SpannableString ss = new SpannableString(oldString);
                SpannableString sstr = new SpannableString(oldString);
                //正则表达式
                Pattern pattern = Pattern.compile("@.*? ");
                Matcher matcher = pattern.matcher(oldString);
                StringBuffer stringBuffer = new StringBuffer();

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    String returnStr = oldString.substring(start, end);
                    String toalname ="";
                    // A token counts as a mention when it appears anywhere in the concatenation of
                    // all mention names. Example: names "@A " and "@B " give "@A @B ", which
                    // contains "@B ".
                    for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                        toalname  = toalname +addressBookSelectUserListBeanList.get(i).getName();
                    }
                    if(toalname.contains(returnStr)){
                        stringBuffer.append(returnStr);
                        final Bitmap bmp = getNameBitmap(returnStr);
                        PLog.d("bmp.getHeight().."+bmp.getHeight());
                        // The span draws the bitmap in place of the token's characters.
                        // `SPAN_EXCLUSIVE_INCLUSIVE` lets text typed right after the token join
                        // the span.
                        sstr.setSpan(new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
                            @Override
                            public Drawable getDrawable() {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
                                drawable.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                                return drawable;
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }

                etMessageText.setTextKeepState(sstr);
                Selection.setSelection(etMessageText.getText(), location);


                // Characters inside mention tokens are left out of the counter and added to the
                // filter limit, so mentions do not use up the visible 200.
                int tempctNum = editable.length() - stringBuffer.length();
                etMessageText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(defaultNum + stringBuffer.length())});
                tvNum.setText(tempctNum + "/" + defaultNum);
            }
        }

    }

    /**
     * Converts sp to pixels with the font scale and adds 0.5 without truncating. Example: 13 sp at
     * `scaledDensity` 3 gives 39.5.
     */
    public float sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (sp * scale + 0.5f);
    }

    /**
     * Renders the text into a bitmap in the title colour at 13 sp. Its width comes from
     * `measureText`, and its height is the text-bounds height plus 5, with the baseline at that
     * bounds height. Example: bounds 30 px high give a 35 px bitmap drawn at y = 30. Tokens from
     * the watcher always contain "@" and a space, so the width is above zero, which `createBitmap`
     * requires.
     */
    public Bitmap getNameBitmap(String text) {
        String textValue = "";
        textValue = text + "";
        Paint textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.txt_title));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp2px(mContext, 13));
        Rect rect = new Rect();
        textPaint.getTextBounds(textValue, 0, textValue.length(), rect);
        float textlen = textPaint.measureText(textValue);//一个专门测量文字长度的方法
        int width = (int) textlen;
        Bitmap bitmap = Bitmap.createBitmap(width, rect.height() + 5, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(textValue, rect.left, rect.height(), textPaint);
        PLog.d("rect.height().." + rect.height() +"rect.bottom()..."+rect.bottom);
        return bitmap;
    }


    /**
     * Heat taps from the adapter's HotTopAdapter callback, resolved to the row's topic id.
     */
    @Override
    public void click(int position) {
        hotTime(position,  beanList.get(position).getId());
    }

    /**
     * Only `RESULT_OK` results are used. The address-book result adds mentions to the open
     * comment; the detail result syncs one row's like, heat and comment state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PLog.d("  onActivityResult............");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_SELECT_PEOPEL) {
                AddressBookBean addressBook = data.getParcelableExtra("addressBookBean");
                if (addressBook.getAddressBookSelectUserList().size()>0) {
                    try {
                        // The copies are the same objects that are added to the mention list, so
                        // the `setName` below also rewrites the mention entries to "@name ".
                        List<AddressBookBean.AddressBookSelectUserListBean> beanListTemp = new ArrayList<>();
                        //新加入的所有人
                        for (int i = 0; i < addressBook.getAddressBookSelectUserList().size(); i++) {
                            beanListTemp.add(addressBook.getAddressBookSelectUserList().get(i));
                        }
                      //整个list 集合
                        addressBookSelectUserListBeanList.addAll(beanListTemp);

                        StringBuffer sb = new StringBuffer();
                        String alAitePeopleName = etMessageText.getText().toString();
                        if (beanListTemp.size()>0) {

                            for (int i = 0; i < beanListTemp.size(); i++) {
                                String  temS  = "@"+beanListTemp.get(i).getName() + " ";
                                beanListTemp.get(i).setName(temS);
                                sb.append(temS);
                                // Each pass sets the full text to the old text plus every token so
                                // far. Example: old "hi" with users A and B ends as "hi@A @B ".
                                // The filter is widened before `setText` so the appended tokens
                                // are not cut off by the length limit.
                                String newText = alAitePeopleName + sb;
                                etMessageText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(defaultNum + newText.length())});
                                etMessageText.setText(newText);
                                Selection.setSelection(etMessageText.getText(), etMessageText.getText().toString().length());
                            }
                        }


                        try {
                            String  name = "";
                            for (int i = 0; i < addressBookSelectUserListBeanList.size(); i++) {
                                    name  =  name + addressBookSelectUserListBeanList.get(i).getName();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (requestCode == ADD_EXCHANGE_AREA_DETAILL) {

                //点赞 评论 收藏 是否点中 等操作回来
                ExchangeAreaDetailCount  exchangeAreaDetailCount  = data.getParcelableExtra("exchangeAreaDetailCount");
                // The position comes back as a string, matching the `"" + position` sent with the
                // item tap, and indexes `beanList` directly.
                int   posititon  = Integer.valueOf( exchangeAreaDetailCount.getPositon());
                if(exchangeAreaDetailCount.isIsActHot()){
                    //重置已经热评了，一天一次
                    beanList.get(posititon).setIsHeated("1");
                }else{
                    beanList.get(posititon).setIsHeated("0");
                }
                //是否点赞
                if(exchangeAreaDetailCount.isIsLike()){
                    beanList.get(posititon).setIsLike(1);
                }else{
                    beanList.get(posititon).setIsLike(0);
                }
               beanList.get(posititon).setLikeNum(exchangeAreaDetailCount.getLikeNum()+"");

                beanList.get(posititon).setHeatNum(exchangeAreaDetailCount.getHotNum()+"");
                beanList.get(posititon).setCommentNum(exchangeAreaDetailCount.getMsgNum()+"");

             mAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * JSON-posts `current`, `size` and `isEssence` to `TOPIC_LIST`; this is the path for `type`
     * "0", including the first load and every reset.
     */
    public   void  getOrdinary() {
            showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("current",  pageIndex+"");
            params.put("size",  pageSize+"");
            params.put("isEssence",  isEssence+"");

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TOPIC_LIST, new Gson().toJson(params), new BeanCallBack<ExchangeAreaListBean>() {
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
                    onListFail();
                }
            }, ExchangeAreaListBean.class);
    }


    /**
     * Layout resource that the base fragment inflates; `findViewById` in `lazyLoad` looks up views
     * in it.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_exchange_area_layout;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onEventMainThread( ExchangeAreaBeanListRefresh    exchangeAreaBeanListRefresh){  //修改提交成功回来的消息
        PLog.d("ExchangeAreaBeanListRefresh 列表刷新");
        pageIndex = 1;
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        type="0";
        isEssence = "0";
        isSelectJinghuaPinglun = false;
        isSelectWodeHuaTi = false;
        lljinghuapinglunBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
        llwodehuatiBg.setBackgroundResource(R.drawable.shape_select_exchange_area);
        getNewsList();
    }

}
