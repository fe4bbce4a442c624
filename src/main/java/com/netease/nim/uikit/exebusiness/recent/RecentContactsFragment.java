/*
 * Message centre screen. Two fixed rows open the notice list and the system message categories,
 * and their badges come from counters in ContextApplicationLike. Below them is one row per recent
 * chat from the SDK. load queries the recent contacts. refresh then adds up the unread counts,
 * stores the team share in teamunreadCount, reports the total to the callback and rebuilds the
 * rows. A receive-message observer, registered in onCreateView and removed in onDestroyView, calls
 * load for each batch of incoming messages.
 */
package com.netease.nim.uikit.exebusiness.recent;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.SystemInfoTypeActivity;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 最近会话：通知和系统消息两项（点开通知公告和系统消息分类），下面是云信的最近联系人（点开其会话）。teamunreadCount 为群会话的未读数
 */
public class RecentContactsFragment extends Fragment {
    /** 所有群会话的未读消息数，首页角标使用 */
    public static int teamunreadCount;

    /**
     * View fields used by onCreateView and refresh. Before drawing, refresh returns early when
     * messagesListLayout is null.
     */
    TopViewLayout topview;
    ImageView msgItemHeadIcon;
    TextView newMsgNumber;
    RelativeLayout msgItemLl;
    TextView convItemName;
    TextView msgItemDate;
    LinearLayout titleLayout;
    TextView msgItemContent;
    LinearLayout sllMain;
    ImageView systemMsgItemHeadIcon;
    TextView systemNewMsgNumber;
    RelativeLayout systemMsgItemLl;
    TextView systemConvItemName;
    TextView systemMsgItemDate;
    LinearLayout systemTitleLayout;
    TextView systemMsgItemContent;
    LinearLayout systemSllMain;
    LinearLayout messagesListLayout;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Optional. When null, unread totals go unreported and clicking a row opens the chat directly.
     */
    private RecentContactsCallback callback;
    /**
     * The last result of queryRecentContacts, in query order. Each load clears and refills it.
     */
    private final List<RecentContact> items = new ArrayList<>();

    /** 收到新消息时重新读取最近会话 */
    private final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Every batch of received messages causes a full reload rather than a patch of items.
            load();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_recent_contacts_exe, container, false);
        unbinder = ButterKnife.bind(this, view);
        topview.setTitle("消息");
        topview.setSetBackTextGONE(View.GONE);
        convItemName.setText("通知");
        systemConvItemName.setText("系统消息");
        // The two fixed rows only start other screens; they have no session behind them.
        msgItemLl.setOnClickListener(v -> startActivity(new Intent(getActivity(), MessageNoticeListActivity.class)));
        systemMsgItemLl.setOnClickListener(v -> startActivity(new Intent(getActivity(), SystemInfoTypeActivity.class)));
        // Passing true registers the observer. onDestroyView unregisters the same instance with
        // false.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        // The initial load. Later loads come from the observer.
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops reloads for incoming messages once the view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        unbinder.unbind();
        super.onDestroyView();
    }

    private void load() {
        // The query is asynchronous, and its result replaces items wholesale.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // Cleared even when the query returns nothing, so a null result shows no chat
                // rows.
                items.clear();
                if (recents != null) {
                    items.addAll(recents);
                }
                refresh();
                if (callback != null) {
                    // Fires after refresh, so the counts and rows are already updated when the
                    // callback runs.
                    callback.onRecentContactsLoaded();
                }
            }
        });
    }

    /** 重算未读数并重画列表 */
    private void refresh() {
        // For example, a one-to-one chat with 3 unread and a team chat with 2 give unread 5 and
        // teamunreadCount 2.
        int unread = 0;
        int teamUnread = 0;
        for (RecentContact recent : items) {
            unread += recent.getUnreadCount();
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                teamUnread += recent.getUnreadCount();
            }
        }
        // Set before the view check, so the count stays current even when there is no view to
        // draw.
        teamunreadCount = teamUnread;
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
        // Without the list layout, only the counts are updated.
        if (messagesListLayout == null) {
            return;
        }
        // The fixed rows read the shared counters only at this moment; they do not update when
        // those counters change.
        showCount(newMsgNumber, ContextApplicationLike.noticeCount);
        showCount(systemNewMsgNumber, ContextApplicationLike.systemCount);
        // All rows are removed and rebuilt, so the list always has one row per item, in query
        // order.
        messagesListLayout.removeAllViews();
        for (final RecentContact recent : items) {
            // Inflated with the parent but not attached, so the layout params apply; addView then
            // appends it.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.nim_recent_contact_item_exe, messagesListLayout, false);
            ((TextView) row.findViewById(R.id.tv_nickname)).setText(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
            ((TextView) row.findViewById(R.id.tv_message)).setText(recent.getContent());
            ((TextView) row.findViewById(R.id.tv_date_time)).setText(DateFormat.format("MM-dd HH:mm", recent.getTime()));
            showCount((TextView) row.findViewById(R.id.unread_number_tip), recent.getUnreadCount());
            // A callback takes over clicks entirely. Otherwise a team chat opens as a team session
            // and any other type opens as a one-to-one chat.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(recent);
                    } else if (recent.getSessionType() == SessionTypeEnum.Team) {
                        NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                    } else {
                        NimUIKit.startP2PSession(getActivity(), recent.getContactId());
                    }
                }
            });
            messagesListLayout.addView(row);
        }
    }

    /**
     * Hidden at zero or below. Above 99 the text is capped: 150 shows 99+ and 7 shows 7.
     */
    private static void showCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
