package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.nim.session.extension.NewsAttachment;
import com.sylavex.lawwisdom.utils.CustomToast;

/**
 * Dialogs of the chat screens: a waiting dialog, the confirmation of removing team members, and
 * the confirmation of forwarding a chat message or a news article to a contact or team.
 */
public class DialogCreator {

    /** A waiting dialog with a spinner and the given text. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Asks whether the picked members are to be removed; the listener gets the clicks of
     * R.id.jmui_cancel_btn and R.id.jmui_commit_btn.
     */
    public static Dialog createDeleteMemberDialog(Context context, View.OnClickListener listener, boolean isSingle) {
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_dialog_delete_member, null);
        ((TextView) view.findViewById(R.id.jmui_delete_hint)).setText(isSingle ? "确定删除该成员吗？" : "确定删除选中的成员吗？");
        view.findViewById(R.id.jmui_cancel_btn).setOnClickListener(listener);
        view.findViewById(R.id.jmui_commit_btn).setOnClickListener(listener);
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        return dialog;
    }

    /** Asks whether the chat message is to be forwarded to title; sends it on 确定. */
    public static void createForwardNimMsg(Activity activity, int width, IMMessage message, String title,
                                           String targetId, boolean isTeam) {
        if (message == null) {
            CustomToast.showToast("没有要转发的消息");
            return;
        }
        showForward(activity, width, title, message.getContent(), () ->
                MessageBuilder.createForwardMessage(message, targetId, sessionType(isTeam)));
    }

    /** Asks whether the news article is to be shared with title; sends it as a news message on 确定. */
    public static void createForwardMsgNews(Activity activity, int width, NewsAttachment attachment, String title,
                                            String targetId, boolean isTeam) {
        showForward(activity, width, title, "[新闻]", () ->
                MessageBuilder.createCustomMessage(targetId, sessionType(isTeam), "[新闻]", attachment));
    }

    private static SessionTypeEnum sessionType(boolean isTeam) {
        return isTeam ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
    }

    private interface MessageFactory {
        IMMessage create();
    }

    private static void showForward(Activity activity, int width, String title, String content, MessageFactory factory) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_forward_msg, null);
        ((TextView) view.findViewById(R.id.tv_forward_title)).setText("发送给：" + title);
        ((TextView) view.findViewById(R.id.tv_forward_content)).setText(content);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        view.findViewById(R.id.jmui_cancel_btn).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.jmui_commit_btn).setOnClickListener(v -> {
            dialog.dismiss();
            NIMClient.getService(MsgService.class).sendMessage(factory.create(), false);
            CustomToast.showToast("已发送");
            activity.finish();
        });
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (width * 0.8);
            dialog.getWindow().setAttributes(params);
        }
        dialog.show();
    }
}
