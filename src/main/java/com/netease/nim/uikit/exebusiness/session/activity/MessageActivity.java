/*
 * Chat screen for one session, opened through start with a session id and type in the intent.
 * onCreate sets the title from UserInfoHelper, loads the history once into the shared messages
 * list, and registers an observer that appends incoming messages for this session. The send button
 * builds a text message, sends it and appends it locally. show is the one path for appending,
 * which notifies the adapter and scrolls to the end.
 */
package com.netease.nim.uikit.exebusiness.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nim.uikit.execommon.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天会话（单聊或群聊）：显示会话的历史消息和打开后收发的消息，输入文字发送
 */
public class MessageActivity extends Activity {
    /**
     * Intent keys written by start and read in onCreate. For a team session, EXTRA_ACCOUNT carries
     * the team id.
     */
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TYPE = "type";

    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * The backing list, shared with the adapter. History goes at the front and new messages go at
     * the end.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView messageList;
    private EditText input;

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            for (IMMessage message : received) {
                // Both the id and the type must match, so a one-to-one account and a team id that
                // happen to be equal stay apart.
                if (sessionId.equals(message.getSessionId()) && sessionType == message.getSessionType()) {
                    show(message);
                }
            }
        }
    };

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_TYPE, sessionType);
        // A context that is not an activity has no task to join, so Android needs NEW_TASK to
        // start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity_exe);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // The enum travels as a Serializable, matching the putExtra call in start.
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setTitle(UserInfoHelper.getUserTitleName(sessionId, sessionType));
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageList = findViewById(R.id.messageListView);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemFetchLoadAdapter(messages);
        messageList.setAdapter(adapter);
        // History arrives asynchronously. Messages sent or received in the meantime are already in
        // the list, so history is inserted at index 0 to keep it before them.
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, sessionType, 0, 100).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> history, Throwable exception) {
                if (history != null) {
                    messages.addAll(0, history);
                    // A bulk insert at the front shifts every position, so the whole list is
                    // refreshed.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        input = findViewById(R.id.editTextMessage);
        findViewById(R.id.buttonSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input that is empty sends nothing.
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                input.setText("");
                // Appended right after sendMessage, without waiting for any result.
                show(message);
            }
        });
        // Registered after the adapter and the list exist, because show uses both.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration; without it the observer would keep appending to a finished
        // activity.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroy();
    }

    private void show(IMMessage message) {
        messages.add(message);
        // For example, with 10 messages the new one sits at index 10, which is notified and
        // scrolled to.
        adapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }
}
