/*
 * List adapter over a caller-owned list of meeting records; getCount and getItem read that list
 * directly. Each bind fills the texts and hides the debtor and place rows when they are empty. It
 * also decides the chain and playback buttons from the record and sets fresh click listeners,
 * because views are recycled. Playback opens PlayActivity with the full video address, while the
 * chain click only reports the position to the listener the screen set.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.videoBack;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import java.util.List;

/**
 * Rows of recorded meetings: case, judge, place, time, and a button playing the recording. The
 * chain button (shown when block-chain checks are on, "qkl", and the video is chained) reports its
 * position through OnClickChain.
 */
public class ConferenceAdapter extends AbsBaseAdapter<CommandItemBean> {
    /**
     * Assigned, not copied, so changes the caller makes to the list show after the list is told to
     * redraw.
     */
    private final List<CommandItemBean> mList;
    private OnClickChain onClickChain;

    public interface OnClickChain {
        void click(int position);
    }

    public ConferenceAdapter(FragmentActivity activity, List<CommandItemBean> list) {
        super(activity, R.layout.leave_trace_item_layout);
        mList = list;
    }

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    /**
     * Does nothing for this list.
     */
    @Override
    public void open(int position) {
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommandItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.leave_trace_item_layout, parent, false);
        }
        CommandItemBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_case_serveral))
                .setText(TextUtils.isEmpty(bean.getVcaseno()) ? "案号：无" : "案号：" + bean.getVcaseno());
        TextView tvExcuted = convertView.findViewById(R.id.tv_be_excuted);
        // The debtor row hides when there is no name; its text is still set.
        tvExcuted.setVisibility(TextUtils.isEmpty(bean.getVexecutepsn()) ? View.GONE : View.VISIBLE);
        tvExcuted.setText("被执行人：" + bean.getVexecutepsn());
        ((TextView) convertView.findViewById(R.id.tv_event)).setText(bean.getVeventdesc());
        ((TextView) convertView.findViewById(R.id.tv_reporter)).setText("参会法官：" + bean.getVjudgename());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText("会议时间：" + bean.getTcreatetime());
        TextView tvLocation = convertView.findViewById(R.id.tv_location);
        tvLocation.setVisibility(TextUtils.isEmpty(bean.getVposition()) ? View.GONE : View.VISIBLE);
        tvLocation.setText("会议地点：" + bean.getVposition());

        TextView tvChain = convertView.findViewById(R.id.tv_chain);
        // The button shows only when both conditions hold: the stored "qkl" setting equals "yes"
        // and the record's chain state is "Y".
        boolean chained = "yes".equals(SpUtils.getString("qkl", "")) && "Y".equals(bean.getBlockChainState());
        tvChain.setVisibility(chained ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position, so a recycled row reports the position it
        // now shows.
        tvChain.setOnClickListener(v -> {
            if (onClickChain != null) {
                onClickChain.click(position);
            }
        });

        TextView tvPlayback = convertView.findViewById(R.id.tv_playback);
        String path = bean.getVideopath();
        // Three cases apply. A null or empty path shows 视频处理中 with no click action, "-" hides the
        // button, and any other path plays. Clearing the listener keeps a recycled row from
        // playing an earlier record.
        if (TextUtils.isEmpty(path) || "-".equals(path)) {
            tvPlayback.setVisibility(TextUtils.isEmpty(path) ? View.VISIBLE : View.GONE);
            tvPlayback.setText("视频处理中");
            tvPlayback.setOnClickListener(null);
        } else {
            tvPlayback.setVisibility(View.VISIBLE);
            tvPlayback.setText("在线播放");
            tvPlayback.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, PlayActivity.class);
                // The stored path is relative and gets Constants.HTTPIMAGEURL put in front of it.
                intent.putExtra("videoPath", Constants.HTTPIMAGEURL + path);
                intent.putExtra("videoTitle", TextUtils.isEmpty(bean.getVcaseno()) ? "" : "案号:" + bean.getVcaseno());
                intent.putExtra("person", "参与人:" + bean.getVjudgename());
                mActivity.startActivity(intent);
            });
        }
        return convertView;
    }
}
