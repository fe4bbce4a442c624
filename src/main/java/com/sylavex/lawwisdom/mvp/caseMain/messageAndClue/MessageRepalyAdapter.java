/*
 * Fills each row from a PartiesMessage with author, ts and messagedetails. The reply area is
 * hidden, and open is empty, so tapping a row does nothing.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;

/**
 * The conversation of a message: each message with who wrote it (the party or the judge), when,
 * and the text.
 */
public class MessageRepalyAdapter extends AbsBaseAdapter<PartiesMessage> {

    public MessageRepalyAdapter(FragmentActivity activity, int model) {
        super(activity, model);
    }

    @Override
    public void open(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent means the root's XML layout params are not applied; a recycled
            // convertView is reused as it is.
            convertView = mInflater.inflate(R.layout.parties_message_item_layout, null);
        }
        // In the next line, origin 2 shows judgename, and any other origin value shows party.
        PartiesMessage message = getItem(position);
        ((TextView) convertView.findViewById(R.id.applicant)).setText(message.origin == 2 ? message.judgename : message.party);
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(message.ts);
        ((TextView) convertView.findViewById(R.id.content)).setText(message.messagedetails);
        // Set on every bind, so a recycled row never shows the reply area.
        convertView.findViewById(R.id.rl_reply).setVisibility(View.GONE);
        return convertView;
    }
}
