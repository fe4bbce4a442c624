/*
 * Turns PartiesMessage items into rows of the message_from_client_item layout, showing case
 * number, submit time, sender, reply status, message text and a horizontal strip of attachment
 * paths. Each row also starts one of two screens on the hosting activity, and the results come
 * back to that activity's onActivityResult. The text reply button opens TextReplayActivity with
 * request code 2010. The sound reply button first stores the row position in
 * MessageFromClientActivity.itemPosition. It then asks for the audio and storage permissions, and
 * only if all are granted opens NewRecoderActivity with request code 1003.
 */
package com.sylavex.lawwisdom.adapters;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MessageFromClientActivity;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.TextReplayActivity;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class MessageFromClientAdapter extends AbsBaseAdapter<PartiesMessage> {

    private PartiesMessage partiesMessage;
    /**
     * Kept as a FragmentActivity so it can be handed to each row's
     * HorizontalClueContentListViewAdapter.
     */
    private FragmentActivity context;

    public MessageFromClientAdapter(FragmentActivity activity, int itemLayoutId) {
        super(activity, itemLayoutId);

        this.context = activity;
    }

    @Override
    public void open(final int position) {
        final PartiesMessage item = getItem(position);
    }

    //设置textview的背景
    void setTextBg(TextView textview, int rbj) {
        if (rbj == 1) {
            textview.setBackgroundResource(R.drawable.card_gray_4radius);
            textview.setTextColor(ContextCompat.getColor(mActivity, R.color.title_color));

        } else {
            textview.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            textview.setBackgroundResource(R.drawable.case_info_bg1);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;

        // A row is inflated only when there is no recycled view to reuse; its child views are
        // looked up once and cached in the ViewHolder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.message_from_client_item, null);
            holder.mainajbs = (TextView) v.findViewById(R.id.tv_mainajbs);
            holder.mainstyle = (TextView) v.findViewById(R.id.tv_mainstyle);
            holder.mainapplicanttag = (TextView) v.findViewById(R.id.tv_mainapplicanttag);
            holder.maintime = (TextView) v.findViewById(R.id.tv_maintime);
            holder.maincontent = (TextView) v.findViewById(R.id.tv_maincontent);
            holder.listView = (HorizontalListView) v.findViewById(R.id.hv_mainimage_list);
            holder.mainreplysound = (TextView) v.findViewById(R.id.tv_mainreplysound);
            holder.mainreply = (TextView) v.findViewById(R.id.tv_mainreply);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        // Every field is rebound on each call because a recycled view still shows the row it last
        // displayed.
        holder.update(getItem(position), position);
        return v;
    }

    /**
     * Shared by all holders, so it holds whichever attachment adapter was created by the most
     * recent row bind.
     */
    private HorizontalClueContentListViewAdapter mAdapter;

    class ViewHolder {
        TextView mainajbs;
        TextView mainstyle;
        TextView mainapplicanttag;
        TextView maintime;
        TextView maincontent;
        HorizontalListView listView;
        TextView mainreplysound;
        TextView mainreply;

        void update(final PartiesMessage item, final int position) {
            maintime.setText("提交时间:" + item.ts);
            mainajbs.setText(item.vcaseno);
            // Origin 1 labels the sender as applicant and shows both reply buttons; origin 2
            // labels the judge and hides them; any other value changes neither the label nor the
            // buttons.
            if (item.origin == 1) {
                mainapplicanttag.setText("申请人:" + item.party);
                mainreply.setVisibility(View.VISIBLE);
                mainreplysound.setVisibility(View.VISIBLE);
            } else if (item.origin == 2) {
                mainapplicanttag.setText("法官:" + item.judgename);
                mainreply.setVisibility(View.GONE);
                mainreplysound.setVisibility(View.GONE);
            }
            // Only isread == 2 counts as replied; every other value, including 0, shows unreplied.
            if (item.isread == 2) {
                mainstyle.setText("状态：已回复");
            } else {
                mainstyle.setText("状态：未回复");
            }
            if (!TextUtils.isEmpty(item.messagedetails)) {
                maincontent.setText("留言内容:" + item.messagedetails);
            } else {
                maincontent.setText("留言内容: 无");
            }
            // The listener is replaced on every bind so that it captures this row's item rather
            // than one from an earlier use of the view.
            mainreply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it_replay = new Intent(mActivity, TextReplayActivity.class);
                    it_replay.putExtra("PartiesMessage", item);
                    // The whole message is passed as an extra, and the result arrives in the host
                    // activity under request code 2010.
                    mActivity.startActivityForResult(it_replay, 2010);
                }
            });

            List<String> list=new ArrayList<>();
            // vpath holds comma-separated paths; for example "a.jpg,b.jpg" yields two entries,
            // each passed to a new adapter created for this bind.
            if (!TextUtils.isEmpty(item.vpath)) {
                String[] strings = item.vpath.split(",");
                for (int i=0;i<strings.length;i++){
                    list.add(strings[i]);
                }
                if (list.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    mAdapter = new HorizontalClueContentListViewAdapter(context, list);
                    mAdapter.isloact = false;
                    listView.setAdapter(mAdapter);
                }
            } else {
                listView.setVisibility(View.GONE);
            }
            mainreplysound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MessageFromClientActivity) mActivity).itemPosition = position;
                    NetWorkUtils.checkEnable(mActivity);
                    PermissionX.init(mActivity)
                            .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                // All three permissions must be granted; if any one is denied,
                                // only a toast is shown and the recorder is not opened.
                                if (allGranted) {
                                    Intent intent1 = new Intent();
                                    // Every row gives the recorder the same file name under
                                    // PathHolder.CATCH, and disables its upload flag.
                                    intent1.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                    intent1.putExtra("is_upload_osss", false);
                                    intent1.setClass(mActivity, NewRecoderActivity.class);
                                    mActivity.startActivityForResult(intent1, 1003);
                                } else {
                                    Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            });
        }
    }

}
