/*
 * Binds exchange-area posts to a single row layout: like, comment and heat counts, relative post
 * time, poster and mentioned users, styling by court grade, and a like-state icon. Taps on the
 * comment, heat and like areas are registered as child clicks for whoever owns the adapter. The
 * LikeView's heat click is sent with the row position to the HotTopAdapter given through
 * setHotTopAdapter.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.ExchangeAreaListBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.view.LikeView;

import java.text.ParseException;
import java.util.List;

/**
 * 交流区列表的适配器
 */
    public class NewsMoreExchangeAreaAdapter extends BaseQuickAdapter<ExchangeAreaListBean.DataBean.RecordsBean,BaseViewHolder >{

    /**
     * hotNum and time are scratch values rewritten near the start of each convert call and read
     * later in that same call; they carry nothing from one row to the next.
     */
    private int hotNum = 0;//热度值
    private String time = "";
    private HotTopAdapter hotTopAdapter;
    private Drawable drawableLeft;

    public NewsMoreExchangeAreaAdapter(int layoutResId, List<ExchangeAreaListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Must be set before any LikeView heat click arrives, since that click calls hotTopAdapter
     * directly.
     */
    public void  setHotTopAdapter(HotTopAdapter exchangeAreaActivity){
        this.hotTopAdapter = exchangeAreaActivity;
    }

    int position ;
    @Override
    protected void convert(BaseViewHolder helper, ExchangeAreaListBean.DataBean.RecordsBean item) {

        // In this adapter library, registered child views report taps through the adapter's item
        // child click listener, which the caller sets up.
        helper .addOnClickListener(R.id.ll_pinglun)//评论
                .addOnClickListener(R.id.ll_shangremen)//热度值
                .addOnClickListener(R.id.ll_dianzan);//点赞

        //点赞
        try {
            // A positive like count shows the number; zero, a negative value or non-numeric text
            // shows the 点赞 label instead.
            if(Integer.valueOf(item.getLikeNum())>0){
                helper.setText(R.id.tv_news_likes,""+ Integer.valueOf(item.getLikeNum()));
            }else {
                helper.setText(R.id.tv_news_likes,"点赞") ;
            }

        }catch (NumberFormatException e){
            helper.setText(R.id.tv_news_likes,"点赞") ;
            e.printStackTrace();
        }

        //评论
        try {
            if(Integer.valueOf(item.getCommentNum())>0){
                helper.setText(R.id.tv_pinglun,""+ Integer.valueOf(item.getCommentNum()));
            }else {
                helper.setText(R.id.tv_pinglun,"评论") ;
            }

        }catch (NumberFormatException e){
            helper.setText(R.id.tv_pinglun,"评论") ;
            e.printStackTrace();

        }
        //热度值
        try {
            // A heat value that is not a number counts as 0, which also keeps the heat count
            // hidden below.
            hotNum = Integer.valueOf(Integer.valueOf(item.getHeatNum()));
        }catch (NumberFormatException e){
            hotNum = 0;
            e.printStackTrace();
        }

        //时间处理，解析失败时显示创建时间原文
        time = item.getCreateTime();
        try {
            // calculateTime turns the creation time into display text; on ParseException, time
            // keeps the raw value set just above.
            time = DateUtil.calculateTime(item.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //法院名称
        helper.setText(R.id.tv_court_title,item.getCourtName().toString().trim()+"-"+item.getUsername())//法院名称
                .setText(R.id.tv_hot_count,""+hotNum)//热度值
                .setText(R.id.tv_time,time);//设置时间
        //置顶图标
        helper.setGone(R.id.iv_top,item.getIsTop()!=0);

        // The setGone calls around this block show their view when the flag is true: the top icon
        // for a non-zero isTop, and the heat count only when hotNum exceeds 499.
        try{
            StringBuffer buffer =  new StringBuffer();
            if(item.getNotifyUsers()!=null && item.getNotifyUsers().size()>0){
                for (int i = 0; i<item.getNotifyUsers().size();i++){
                    // Each mentioned user becomes "@court-username" with no separator between
                    // entries, so two users give "@A-x@B-y".
                    buffer .append("@"+item.getNotifyUsers().get(i).getCourtName()+"-"+item.getNotifyUsers().get(i).getUsername());
                }
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getContent()+" "+buffer.toString());
            if(!TextUtils.isEmpty(buffer.toString())){
                int textHasColorLength;
                int colorResId = ContextCompat.getColor(mContext,R.color.text_exchange_area_red);//颜色
                textHasColorLength = item.getContent().length();
                // The colour span starts at the content length, which covers the joining space,
                // and ends at content length + 1 + mention length, the end of the text. For
                // content "Hi" and mentions "@A-x" the text is "Hi @A-x" and characters 2 to 7 are
                // coloured.
                spannableString.setSpan(new ForegroundColorSpan(colorResId),textHasColorLength,buffer.length()+item.getContent().length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_context,spannableString);
            }else {
                helper.setText(R.id.tv_context,item.getContent());//评论内容
                helper.setTextColor(R.id.tv_context, AppUtils.getColor(R.color.text_exchange_area));//字体颜色
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception while building the mention text falls back to the plain content in the
            // default colour.
            helper.setText(R.id.tv_context,item.getContent());//评论内容
            helper.setTextColor(R.id.tv_context, AppUtils.getColor(R.color.text_exchange_area));//字体颜色
        }



        //热度值布局隐藏和显示
        helper.setGone(R.id.tv_hot_count,hotNum>499);

        /** 按法院级别区分字体颜色和头像图标 */
        if("0".equalsIgnoreCase(item.getCourtGrade())){
            // Court grade "0" gets the red title and red user icon; every other grade, including
            // null, gets the other pair.
            helper.setTextColor(R.id.tv_court_title, AppUtils.getColor(R.color.text_exchange_area_red));//字体颜色
            helper.setBackgroundRes(R.id.iv_user, R.drawable.icon_user_exchange_area);
        }else {
            helper.setTextColor(R.id.tv_court_title, AppUtils.getColor(R.color.text_exchange_area_bottom));//字体颜色
            helper.setBackgroundRes(R.id.iv_user, R.drawable.icon_user_exchange_area_grep);
        }
        //赞
        TextView textView =  helper.getView(R.id.tv_news_likes);
        // An isLike of 0 selects the un-liked icon; any other value selects the liked one.
        if(item.getIsLike()==0){//不赞
               drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_change_un_zan);
        }else {
            drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_change_zan);
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null, null, null);
        // The left padding of 8 is in pixels, not dp.
        textView.setPadding(8,0,0,0);

        //热度值点击，把条目位置回调给上一层
        LikeView likeButton = helper.getView(R.id.likeButton);
        likeButton.setHotTop(new LikeView.HotTop() {
            @Override
            public void click() {
                // The position is read when the click happens, so it follows the row's current
                // place in the list.
                hotTopAdapter.click(helper.getLayoutPosition());
            }
        },item.getIsHeated());



    }
    /**
     * Implemented by the owner to receive the layout position of a row whose heat control was
     * clicked.
     */
    public interface HotTopAdapter{
        void click(int position);
    }


}
