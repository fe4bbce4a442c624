/*
 * Renders each PartiesMessage as a list row and starts the reply flows from it. getView inflates a
 * row only when none is recycled, caches its views in a ViewHolder tag and rebinds on reuse.
 * update fills the row from the message's origin and isread fields and shows its comma-separated
 * attachments in a horizontal list. It wires three buttons: text reply with request code 2009, a
 * view of the message, and audio recording with request code 1003 once permissions are granted.
 * The audio button casts the host to PartiesMessageActivity, which handles both codes.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.HorizontalListView;

import java.util.ArrayList;

public class PartiesMessageAdapter extends AbsBaseAdapter<PartiesMessage> {
    /**
     * Replaced each time a row with attachments is bound, so it only holds the most recently bound
     * row's adapter.
     */
    private HorizontalClueContentListViewAdapter mAdapter;
    private PartiesMessage partiesMessage;

    public PartiesMessageAdapter(BaseActivity activity, int model) {
        super(activity, model);
        this.activity = activity;
    }
    private BaseActivity activity;

    @Override
    public void open(int position) {
        PartiesMessage item = getItem(position);
    }

    /**
     * 设置TextView的背景
     *
     * @param textView TextView
     */
    void setTextBg(TextView textView, int isRead) {
        // isread 1 gets the gray card and title colour; any other value, including 0 and 2, gets
        // white text on the coloured background.
        if (isRead == 1) {
            textView.setBackgroundResource(R.drawable.card_gray_4radius);
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.title_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            textView.setBackgroundResource(R.drawable.case_info_bg1);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the row's tag, so a recycled row skips inflation and all
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.parties_message_item_layout, null);
            holder.applicant = (TextView) convertView.findViewById(R.id.applicant);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.reply = (TextView) convertView.findViewById(R.id.reply);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.tv_style = (TextView) convertView.findViewById(R.id.tv_style);
            holder.set_readed = (TextView) convertView.findViewById(R.id.set_readed);
            holder.applicant_tag = (TextView) convertView.findViewById(R.id.applicant_tag);
            holder.rl_reply = convertView.findViewById(R.id.rl_reply);
            holder.sound_reply = (TextView) convertView.findViewById(R.id.reply_sound);
            holder.sound = (TextView) convertView.findViewById(R.id.sound);
            holder.listView = (HorizontalListView) convertView.findViewById(R.id.hv_image_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(getItem(position),position);
        return convertView;
    }

    class ViewHolder {
        TextView applicant;
        TextView applicant_tag;
        TextView tv_date;
        TextView content;
        TextView tv_tag;
        TextView tv_style;
        TextView status;
        TextView reply;
        TextView set_readed;
        View rl_reply;
        TextView sound_reply;
        TextView sound;
        //附件图片
        HorizontalListView listView;

        void update(final PartiesMessage m,int position) {
            tv_date.setText(m.ts);//时间
            // origin 1 rows show the party as applicant and expose the reply buttons; origin 2
            // rows show the judge and hide them. Any other origin leaves the labels and visibility
            // untouched.
            if (m.origin == 1) {
                applicant_tag.setText("申请人:");
                applicant.setText(m.party);
                rl_reply.setVisibility(View.VISIBLE);
                sound_reply.setVisibility(View.VISIBLE);
            } else if (m.origin == 2) {
                applicant.setText(m.judgename);
                applicant_tag.setText("法官:");
                rl_reply.setVisibility(View.GONE);
                sound_reply.setVisibility(View.GONE);
            }

            // Only isread 2 counts as replied and reveals the sound button.
            if (m.isread == 2) {
                tv_style.setText("已回复");
                sound.setVisibility(View.VISIBLE);
            } else {
                tv_style.setText("未回复");
                sound.setVisibility(View.GONE);
            }
            content.setText(m.messagedetails);//完整信息
            setTextBg(set_readed, m.isread);//已读
            // Listeners are set again on every bind, so they capture this row's message and not
            // one from a recycled row.
            reply.setOnClickListener(v -> {
                                Intent intent = new Intent(mActivity, TextReplayActivity.class);
                                intent.putExtra("PartiesMessage", m);
                                // 2009 is the code the host answers with refresh.
                                mActivity.startActivityForResult(intent,2009);
            });//文字
            sound.setOnClickListener(v -> {
                Log.i("22",position+"");
                Intent intent = new Intent(mActivity,MessageRepalyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",m);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            });
            ArrayList<String> imageList = new ArrayList<>();
            // vpath holds comma-separated attachment paths, each becoming one entry of the
            // horizontal list.
            if (!TextUtils.isEmpty(m.vpath)) {
                String[] addFileList = m.vpath.split(",");
                for (int n = 0; n < addFileList.length; n++) {
                    imageList.add(addFileList[n]);
                }
                if (imageList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    mAdapter = new HorizontalClueContentListViewAdapter(activity, imageList);
                    mAdapter.isloact = false;
                    listView.setAdapter(mAdapter);
                }
            } else {
                listView.setVisibility(View.GONE);
            }
            // The row position is stored in the activity before permissions are requested, so the
            // later upload callback replies to this message.
            sound_reply.setOnClickListener(v -> {
                ((PartiesMessageActivity) mActivity).itemPosition = position;
                PermissionX.init(mActivity)
                        .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted){
                                // Recording goes to a fixed test.m4a under PathHolder.CATCH with
                                // is_upload_osss false, and the result returns under code 1003.
                                Intent reply = new Intent();
                                reply.putExtra("paths",PathHolder.CATCH+"test.m4a");
                                reply.putExtra("is_upload_osss",false);
                                reply.setClass(mActivity, NewRecoderActivity.class);
                                mActivity.startActivityForResult(reply,1003);
                            }else{
                                Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            });

        }
    }
}
