/*
 * Lists the people who have or have not read one notice. onCreate reads the intent extras, sets
 * the title, attaches an adapter over list and asks the presenter for the read status.
 * setReadStatusList later replaces list with the answer and redraws. The adapter reads list and
 * read directly, so both must be set before the list is first drawn.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Who has read (extra "status" "read") or not yet read ("unread") a notice (extra "emnId"), with
 * their court and the time read; "count" is shown in the title.
 */
public class MessageUnreadAndReadActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {
    private final List<MessageUnreadAndReadBean.DataBean> list = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * True only when the status extra equals read; any other value or a missing extra shows the
     * unread list.
     */
    private boolean read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_unread_read);
        read = "read".equals(getIntent().getStringExtra("status"));
        String count = getIntent().getStringExtra("count");
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        // A count extra of 5 gives 已读（5人）; without it the title is just 已读 or 未读.
        topview.setTitle((read ? "已读" : "未读") + (count == null ? "" : "（" + count + "人）"));
        ListView listView = findViewById(R.id.lv_read);
        adapter = new ReadAdapter();
        listView.setAdapter(adapter);
        // The read flag is sent as 1 for read and 0 for unread.
        mvpPresenter.getReadStatusList(getIntent().getStringExtra("emnId"), read ? "1" : "0");
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean bean) {
        // Clearing first makes each answer replace the rows; a null bean or null data leaves the
        // list empty.
        list.clear();
        if (bean != null && bean.getData() != null) {
            list.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The other view callbacks are left empty, because this screen only asks for the read status.
     */
    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {
    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean bean) {
    }

    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {
    }

    @Override
    public void setMessageNoticeSuccess() {
    }

    private class ReadAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MessageUnreadAndReadBean.DataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; every field below is set again, so no old text
            // stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageUnreadAndReadActivity.this).inflate(R.layout.item_message_read, parent, false);
            }
            MessageUnreadAndReadBean.DataBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getUserName());
            ((TextView) convertView.findViewById(R.id.tv_court)).setText(bean.getCourtName());
            TextView tvTime = convertView.findViewById(R.id.tv_time);
            // The time shows only on the read list; on the unread list it is gone and takes no
            // space.
            tvTime.setVisibility(read ? View.VISIBLE : View.GONE);
            tvTime.setText(bean.getReadTime());
            return convertView;
        }
    }
}
