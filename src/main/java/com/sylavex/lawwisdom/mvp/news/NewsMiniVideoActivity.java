/*
 * Shows a two-column staggered grid of mini videos beneath a header that holds an auto-looping
 * banner and two sort buttons. onCreate inflates the header and stores its banner in a field. It
 * then starts the banner request and the first video request with sort "0". Both requests are
 * asynchronous, and their callbacks refill bannerList and miniVideoList, which the adapters hold
 * by reference. The sort buttons restyle themselves and reload the list, and tapping a grid item
 * or a banner slide opens a detail, lottery or web page.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.TuiGuangBean;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsMiniAdapter;
import com.sylavex.lawwisdom.mvp.news.banner.adapter.ImageNewTitleAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;
import com.sylavex.lawwisdom.mvp.news.bean.VideoMiniBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsMiniVideoActivity  extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    private Context mContext;
    @BindView(R.id.rv_mini)
    RecyclerView rvMini;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private NewsMiniAdapter newsMiniAdapter;


    /**
     * Backing list for newsMiniAdapter. It is cleared and refilled in place on each successful
     * fetch, so the adapter keeps the same reference, and click positions index straight into it.
     */
    private List<VideoMiniBean.DataBean> miniVideoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_mini);

        initSystemBar(false, R.color.theme_news_color);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        //热播微电影
        rvMini.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The header is inflated without a parent and then handed to the adapter, so it scrolls as
        // the first element of the grid above the videos.
        View headView = LayoutInflater.from(this).inflate(R.layout.add_header_video_most_mini, null);
        // The banner must be stored before getTuiGuang runs, because that method's callbacks reach
        // it only through this field.
        banner = headView.findViewById(R.id.banner);
        TextView tvHot = headView.findViewById(R.id.tv_order1);
        TextView tvNew = headView.findViewById(R.id.tv_order2);

        // Only getTuiGuang ever adds to bannerList, so clearing it before that single call keeps
        // slides from repeating.
        bannerList.clear();
        getTuiGuang();
        // Each sort button gives itself the selected background and title colour, gives the other
        // button the unselected look, then reloads the list. tv_order1 sends sort "0" and
        // tv_order2 sends sort "1".
        tvHot.setOnClickListener(view ->
        {
            tvHot.setBackgroundResource(R.drawable.icon_bg_most_play_video_mini);
            tvHot.setTextColor(ContextCompat.getColor(NewsMiniVideoActivity.this, R.color.txt_title));
            tvNew.setBackgroundResource(R.drawable.icon_bg_most_video2);
            tvNew.setTextColor(ContextCompat.getColor(NewsMiniVideoActivity.this, R.color.send_file_desc_color));
            getMiniVideo("0");
        });

        tvNew.setOnClickListener(view ->
        {
            tvNew.setBackgroundResource(R.drawable.icon_bg_most_play_video_mini);
            tvNew.setTextColor(ContextCompat.getColor(NewsMiniVideoActivity.this, R.color.txt_title));
            tvHot.setBackgroundResource(R.drawable.icon_bg_most_video2);
            tvHot.setTextColor(ContextCompat.getColor(NewsMiniVideoActivity.this, R.color.send_file_desc_color));
            getMiniVideo("1");
        });


        // The adapter is built around miniVideoList itself, so a later addAll followed by
        // notifyDataSetChanged is enough to refresh the grid.
        newsMiniAdapter = new NewsMiniAdapter(R.layout.news_item_nimi_video, miniVideoList);
        newsMiniAdapter.addHeaderView(headView);
        rvMini.setAdapter(newsMiniAdapter);


        // Opens the detail screen, passing the clicked video's id as newsId along with a fixed
        // title; position is used directly as an index into miniVideoList.
        newsMiniAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
            intent.putExtra("newsId", miniVideoList.get(position).getId());
            intent.putExtra("title", "2020执行微电影展播季");
            startActivity(intent);
        });
        // The initial load uses sort "0", the same value the tv_order1 button sends.
        getMiniVideo("0");
    }


    /**
     * Fetches the video list for the given sort value, sent as the sort query parameter, and
     * replaces the contents of miniVideoList with the result. The progress dialog opened here is
     * closed in both callbacks.
     */
    private void getMiniVideo(String sort) {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("sort", sort);
        String url = ExecuteConstants.GET_MOVIE_SHOW_LIST +"?sort="+sort;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<VideoMiniBean>() {
            @Override
            public void onSuccess(VideoMiniBean obj) {
                disDialog();
                miniVideoList.clear();
                // A null response or an empty data list swaps the grid for the empty view.
                // Otherwise the grid is made visible again, which matters when an earlier empty
                // result had hidden it.
                if (obj != null && obj.getData().size() > 0) {
                    rvMini.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    miniVideoList.addAll(obj.getData());
                    newsMiniAdapter.notifyDataSetChanged();
                } else {
                    rvMini.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // Clearing happens only in onSuccess, so after a failure the previously loaded
                // items stay in the grid; handleError from BaseActivity deals with the error.
                handleError(e);
            }
        }, VideoMiniBean.class);
    }


    /**
     * Banner view taken from the inflated header in onCreate; it is configured only once banner
     * data arrives.
     */
    private Banner banner;
    /**
     * Slides built from the banner response. The list is shared with ImageNewTitleAdapter and read
     * by position in the click listener.
     */
    List<BannerNewDataBean> bannerList = new ArrayList<>();
    private ImageNewTitleAdapter imageTitleAdapter;

    /**
     * 获取轮播图
     */
    public void getTuiGuang() {
        // The weizhixuhao query value is fixed at 2 for this screen.
        String url = ExecuteConstants.BANNER + "?weizhixuhao=" + 2;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TuiGuangBean>() {
            @Override
            public void onSuccess(TuiGuangBean tuiGuangBean) {

                // Each returned item becomes one BannerNewDataBean whose image URL is
                // Constants.HTTPIMAGEURL followed by the cover path, and jumpAddress fills two
                // constructor slots. A null or empty data list adds nothing, yet the banner below
                // is still configured and shown.
                if (tuiGuangBean.getData() != null && tuiGuangBean.getData().size() > 0) {

                    for (int i = 0; i < tuiGuangBean.getData().size(); i++) {

                        //"type": 1新闻     2转盘    3h5
                        //微电影id  type=1  jumpAddress  抽奖链接     type  =2   h5 fenmian   type== 3
                        bannerList.add(new BannerNewDataBean(tuiGuangBean.getData().get(i).getId(),
                                tuiGuangBean.getData().get(i).getTitle(), tuiGuangBean.getData().get(i).getJumpAddress(), Constants.HTTPIMAGEURL + tuiGuangBean.getData().get(i).getFengmian(),
                                tuiGuangBean.getData().get(i).getType(), tuiGuangBean.getData().get(i).getJumpAddress(), tuiGuangBean.getData().get(i).getWeidianyingId()));
                    }
                }

                // Slides advance on their own every 5000 ms. The banner has corners rounded by 14,
                // and a centred circle indicator with a 12 dp bottom margin.
                banner.isAutoLoop(true);
                banner.setLoopTime(5000);
                imageTitleAdapter = new ImageNewTitleAdapter(bannerList, mContext);
                banner.setIndicator(new CircleIndicator(mContext));
                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                banner.setAdapter(imageTitleAdapter);
                banner.setBannerRound(14);
                banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        PLog.i("kai.lin", "position..." + position + bannerList.get(position).getUrl());
                        if (1 == bannerList.get(position).getType()) {
                            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                            intent.putExtra("newsId", bannerList.get(position).getWeidianyingId());
                            intent.putExtra("title", bannerList.get(position).getTitle());
                            startActivity(intent);
                        } else if (2 == bannerList.get(position).getType()) {
                            Intent intent = new Intent(mContext, DrawLotteryActivity.class);
                            intent.putExtra("url", bannerList.get(position).getJumpAddress());
                            startActivity(intent);
                        } else if (3 == bannerList.get(position).getType()) {
                            Intent intent = new Intent(mContext, PromoteWebViewActivity.class);
                            intent.putExtra("url", bannerList.get(position).getJumpAddress());
                            intent.putExtra("title", bannerList.get(position).getTitle());
                            intent.putExtra("frontCoverImage", bannerList.get(position).getImgUrl());
                            intent.putExtra("newsId",bannerList.get(position).getId());
                            startActivity(intent);
                        }
                    }
                });


                // start begins the auto-loop, and it runs only after the adapter, indicator and
                // click listener are in place.
                imageTitleAdapter.notifyDataSetChanged();
                banner.setVisibility(View.VISIBLE);
                banner.start();

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {

                // A failed banner request hides only the banner; the rest of the header, including
                // the sort buttons, stays visible.
                banner.setVisibility(View.GONE);
            }
        }, TuiGuangBean.class);
    }
}
