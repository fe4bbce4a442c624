/*
 * Shows a chat message whose attachment is a news item as a card with a title, an optional head
 * image and an optional publisher line, and opens a detail screen when the card is tapped. The
 * layout comes from getContentResId. inflateContentView looks up the card's views into fields, and
 * bindContentView fills them from the current message's attachment, so it relies on those fields
 * being set first. Tapping opens either a web training page or the native news detail screen,
 * depending on the attachment's promote flag.
 */
package com.sylavex.lawwisdom.execute.nim.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.exebusiness.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.execommon.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.nim.session.extension.NewsAttachment;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingWebviewActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;

public class NewsViewHolderMyOrder extends MsgViewHolderBase {

    private LinearLayout ll_send;
    private TextView tv_news_title;
    private ImageView iv_news_head;
    private TextView tv_publisher_info;
    private NewsAttachment attachment;

    public NewsViewHolderMyOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        ll_send = (LinearLayout)findViewById(R.id.ll_send);
        tv_news_title = (TextView)findViewById(R.id.tv_news_title);
        tv_publisher_info = (TextView)findViewById(R.id.tv_publisher_info);
        iv_news_head = (ImageView)findViewById(R.id.iv_news_head);
    }

    @Override
    public void bindContentView() {
        // Requires the message's attachment to be a NewsAttachment. The field keeps it so the
        // click listener below reads the attachment of the message bound most recently.
        attachment = (NewsAttachment) message.getAttachment();
        if (!TextUtils.isEmpty(attachment.getNewsTitle())) {
            tv_news_title.setText(attachment.getNewsTitle());
        } else {
            // The text is set explicitly even when empty, so a reused holder does not keep the
            // previous message's title.
            tv_news_title.setText("");
        }
        //展示图片
        if (!TextUtils.isEmpty(attachment.getHeadPic())) {
            // The image is loaded with the application context rather than the holder's context.
            Glide.with(ContextApplicationLike.getContext()).load(attachment.getHeadPic()).into(iv_news_head);
            iv_news_head.setVisibility(View.VISIBLE);
        } else {
            iv_news_head.setVisibility(View.GONE);
        }
        // The publisher line is hidden entirely when the publisher is null or empty, so it takes
        // up no space in the card.
        if (!TextUtils.isEmpty(attachment.getPublisher())) {
            tv_publisher_info.setVisibility(View.VISIBLE);
            tv_publisher_info.setText(attachment.getPublisher());
        } else {
            tv_publisher_info.setVisibility(View.GONE);
        }
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value of "2" opens the H5 training detail page in a web view, passing the news
                // id as "id". Any other value, including null, opens the native news details with
                // "newsId".
                if("2".equals(attachment.getIsPromote())){
                    String webUrl = ExecuteConstants.HOST + "/h5/#/training/tvDetail";
                    Intent intent = new Intent(ContextApplicationLike.getContext(), LearnintrainingWebviewActivity.class);
                    intent.putExtra("id",attachment.getNewsId());
                    intent.putExtra("viewFrom","2");
                    intent.putExtra("url",webUrl);
                    intent.putExtra("read","read");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(ContextApplicationLike.getContext(), NewsDetailsActivity.class);
                    intent.putExtra("newsId",attachment.getNewsId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_chat_item_send_news_exe;
    }

    /**
     * The left and right backgrounds give the two sides of the conversation different bubble
     * colours, white and blue.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }
}
