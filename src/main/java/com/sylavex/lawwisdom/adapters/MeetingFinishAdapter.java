/*
 * Shows finished video meetings from a list supplied at construction; getCount and getItem read
 * that list rather than the inherited data holders. Each row shows the meeting name, start and end
 * times, and three name lists joined with the ideographic comma. ViewHolder.update sets a state
 * label from the recording path and a click that plays it through PlayActivity at
 * Constants.HTTPIMAGEURL plus the path. The caller's list is kept by reference, so changes to it
 * appear after the adapter is notified.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.ExpandTextView;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.List;

/**
 * 历史视频会议
 */

public class MeetingFinishAdapter extends AbsBaseAdapter<ConsultationAppointmentBean> {


    private List<ConsultationAppointmentBean> mList;
    private Bitmap bitmap = null;
    private int len;
    private FragmentActivity mActivity;

    public MeetingFinishAdapter(FragmentActivity mActivity, List<ConsultationAppointmentBean> mList, MvpFragment mFragment) {
        // Passes 0 as the base adapter's selection limit; this adapter has no selection.
        super(mActivity, 0);
        this.mList = mList;
        this.mActivity = mActivity;

    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ConsultationAppointmentBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.meeting_finish_item_layout, null);
            holder.expert_time = (TextView) view.findViewById(R.id.expert_time);
            holder.tv_applicant = (TextView) view.findViewById(R.id.tv_applicant);
            holder.tv_judger = (ExpandTextView) view.findViewById(R.id.tv_judger);
            holder.tv_chrywcs = (ExpandTextView) view.findViewById(R.id.tv_chrywcs);
            holder.tv_chryycs = (ExpandTextView) view.findViewById(R.id.tv_chryycs);
            holder.finish_time = (TextView) view.findViewById(R.id.tv_finish_time);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.ll_expand = (RelativeLayout) view.findViewById(R.id.ll_expand);
            holder.tv_expand = (TextView) view.findViewById(R.id.tv_expand);
            holder.iv_expand = (ImageView) view.findViewById(R.id.iv_expand);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ConsultationAppointmentBean consultationAppointmentBean = mList.get(i);
        // update only touches the state label and its click, so it can run before the texts are
        // set.
        holder.update(consultationAppointmentBean, mActivity);
        holder.tv_applicant.setText(consultationAppointmentBean.conferencename);
        holder.expert_time.setText(mList.get(i).starttime);
        holder.finish_time.setText(mList.get(i).endtime);

        StringBuilder stringBuilder = new StringBuilder();
        String jugers = "";
        // Each name is followed by 、 and the trailing one is then removed, so [A, B] gives "A、B".
        // The length check stops deleteCharAt(-1) on an empty list, and a null list gives "".
        if (mList.get(i).inviteduserList != null) {
            for (int j = 0, size = mList.get(i).inviteduserList.size(); j < size; j++) {
                stringBuilder.append(mList.get(i).inviteduserList.get(j) + "\u3001");
            }
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            jugers = stringBuilder.toString();
        }

        holder.tv_judger.setText(jugers);

        // Same joining rule for the second name list; empty results clear the view rather than
        // showing a placeholder.
        StringBuilder yy = new StringBuilder();
        String yyszs = "";
        if (mList.get(i).chryycsList != null) {
            for (int j = 0, size = mList.get(i).chryycsList.size(); j < size; j++) {
                yy.append(mList.get(i).chryycsList.get(j) + "\u3001");
            }
            if (yy.length() > 0)
                yy.deleteCharAt(yy.length() - 1);
            yyszs = yy.toString();
        }

        holder.tv_chryycs.setText( yyszs);

        // Same joining rule for the third name list.
        StringBuilder wc = new StringBuilder();
        String wcszs = "";
        if (mList.get(i).chrywcsList != null) {
            for (int j = 0, size = mList.get(i).chrywcsList.size(); j < size; j++) {
                wc.append(mList.get(i).chrywcsList.get(j) + "\u3001");
            }
            if (wc.length() > 0)
                wc.deleteCharAt(wc.length() - 1);
            wcszs = wc.toString();
        }
        holder.tv_chrywcs.setText(wcszs);

        return view;
    }

    /**
     * Rows have no open action here, so the call does nothing.
     */
    @Override
    public void open(int position) {

    }


    static class ViewHolder {
        TextView expert_time;
        TextView tv_applicant;
        ExpandTextView tv_judger;
        ExpandTextView tv_chrywcs;
        ExpandTextView tv_chryycs;
        TextView finish_time;
        TextView tv_state;
        RelativeLayout ll_expand;
        TextView tv_expand;
        ImageView iv_expand;

        void update(ConsultationAppointmentBean bean, Context mcontext) {
            // "-" hides the label, a null or empty path shows the processing label, and any other
            // path shows the play label.
            if ("-".equals(bean.videopath)) {
                tv_state.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(bean.videopath)) {
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("视频处理中");
                } else {
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("在线播放");
                }
            }


            // The click does nothing while the path is empty; otherwise it logs and plays the URL
            // formed by appending the relative path to Constants.HTTPIMAGEURL.
            tv_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.videopath)) {
                        String videopath = bean.videopath;
                        PLog.i("meeting", " meeting url ：" + Constants.HTTPIMAGEURL + videopath);
                        PlayActivity.intentTo(mcontext, Constants.HTTPIMAGEURL + videopath, "");
                    }
                }
            });
        }
    }
}
