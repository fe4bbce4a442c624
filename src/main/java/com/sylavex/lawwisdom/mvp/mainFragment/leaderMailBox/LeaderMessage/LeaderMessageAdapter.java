package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply.LeaderMessageRepalyActivity;
import com.sylavex.lawwisdom.utils.CustomToast;

/**
 * Rows of the messages of a case: party, time, text and a reply box whose send button hands the
 * text to the screen; a tap on the text opens the message with its replies.
 */
public class LeaderMessageAdapter extends AbsBaseAdapter<LeaderMessageBean> {
    private final LeaderMessageActivity activity;

    public LeaderMessageAdapter(LeaderMessageActivity activity, int model) {
        super(activity, model);
        this.activity = activity;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, LeaderMessageRepalyActivity.class);
        intent.putExtra("bean", getItem(position));
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_leader_message, parent, false);
        }
        final LeaderMessageBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.applicant)).setText(bean.getParty());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getCreatetime());
        TextView content = convertView.findViewById(R.id.content);
        content.setText(bean.getMessagedetails());
        // The reply box takes the focus from the row, so the text opens the message.
        content.setOnClickListener(v -> open(position));
        ((TextView) convertView.findViewById(R.id.status)).setText(bean.getIsread() == 1 ? "未读" : "已读");
        final EditText etReply = convertView.findViewById(R.id.et_reply);
        convertView.findViewById(R.id.reply).setOnClickListener(v -> {
            String message = etReply.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                CustomToast.showToast(mActivity, "请输入回复内容");
                return;
            }
            etReply.setText("");
            activity.reply(bean, message);
        });
        return convertView;
    }
}
