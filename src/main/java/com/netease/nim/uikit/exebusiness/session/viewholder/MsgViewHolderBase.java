/*
 * Builds each message row in code: a vertical layout holding a name line and a frame that carries
 * the subclass's bubble layout. create runs once per holder and calls the subclass hooks in order:
 * getContentResId supplies the layout, and inflateContentView runs once view is set. bind runs for
 * each message. It stores the message, aligns the row and picks the bubble background by whether
 * the sender is the logged-in account, then calls bindContentView. A click goes to onItemClick,
 * and a long press forwards the bound message.
 */
package com.netease.nim.uikit.exebusiness.session.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nim.uikit.execommon.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.forward.ForwardMsgActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;

/**
 * 消息列表中的一行：发送人名称加消息气泡，自己发的靠右，长按气泡转发。子类给出气泡内容的布局并显示消息
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    /**
     * Taken from the parent in create.
     */
    protected Context context;
    /** 气泡内容的视图 */
    protected View view;
    /**
     * Null until the first bind. Subclasses read it in bindContentView.
     */
    protected IMMessage message;
    private LinearLayout itemLayout;
    private TextView nameView;
    private FrameLayout contentLayout;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** 建立这一行的视图 */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // These padding values are raw pixels.
        itemLayout.setPadding(16, 8, 16, 8);
        nameView = new TextView(context);
        itemLayout.addView(nameView);
        contentLayout = new FrameLayout(context);
        itemLayout.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated with the frame as parent but not attached, then added explicitly. view must be
        // set before inflateContentView, because findViewById searches it.
        view = LayoutInflater.from(context).inflate(getContentResId(), contentLayout, false);
        contentLayout.addView(view);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // 长按气泡转发这条消息
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bound message is handed over in a shared static field before the forward
                // screen starts. Returning true consumes the press, so it does not also count as a
                // click.
                ContextApplicationLike.forwardNimMsg = message;
                context.startActivity(new Intent(context, ForwardMsgActivity.class));
                return true;
            }
        });
        inflateContentView();
        return itemLayout;
    }

    /** 显示一条消息 */
    public void bind(IMMessage message) {
        this.message = message;
        // A message with no sender account, or any message while no account is logged in, is drawn
        // as someone else's.
        boolean mine = message.getFromAccount() != null && message.getFromAccount().equals(NimUIKit.getAccount());
        itemLayout.setGravity(mine ? Gravity.END : Gravity.START);
        nameView.setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()));
        // The bubble backgrounds come from leftBackground and rightBackground, which subclasses
        // may override.
        contentLayout.setBackgroundResource(mine ? rightBackground() : leftBackground());
        // Called last, after message and the shared parts are set.
        bindContentView();
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** 点击气泡 */
    protected void onItemClick() {
    }

    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    /**
     * Searches only the bubble content, not the name line. It works only after create has set
     * view.
     */
    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }
}
