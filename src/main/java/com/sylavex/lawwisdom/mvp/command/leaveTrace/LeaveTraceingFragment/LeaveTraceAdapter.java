/*
 * List adapter for CommandItemBean rows in a list it shares with the owning fragment. getView
 * reuses row views through a ViewHolder whose update method fills the texts, picks which buttons
 * show and wires playback clicks to PlayActivity or back to the fragment. The chain button passes
 * the row position to a callback set from outside. As an FTP download listener, the adapter turns
 * byte counts into a percentage on a progress dialog.
 */
package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.interfaces.FTPDonwloadListener;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.mvp.mainFragment.videoBack.ConferenceAdapter;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;

import java.util.List;

public class LeaveTraceAdapter extends AbsBaseAdapter<CommandItemBean> implements FTPDonwloadListener {

    /**
     * The same list object the fragment fills, so rows it adds appear after notifyDataSetChanged
     * without any copying.
     */
    private List<CommandItemBean> mList;
    private MaterialDialog mDialog;
    private FragmentActivity mActivity;
    private MvpFragment mFragment;
    private FtpAdapterUtils mFtpAdapterUtils;
    /**
     * Null until setOnClickChain runs, so the callback must be set before any chain button can be
     * clicked.
     */
    private ConferenceAdapter.OnClickChain onClickChain;

    public LeaveTraceAdapter(FragmentActivity activity, List<CommandItemBean> list, MvpFragment fragment) {
        super(activity, 0);
        this.mList = list;
        this.mActivity = activity;
        this.mFragment = fragment;
        initDialog();

    }

    /**
     * Builds a determinate dialog with maximum 100 to match the percentage computed in download.
     * The positive button only dismisses it and leaves the transfer running. The negative button
     * quits the FTP connection and nulls mDialog, which makes later progress callbacks skip their
     * updates.
     */
    private void initDialog() {
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        mDialog = new MaterialDialog.Builder(mActivity).progress(false, 100, true)
                .positiveText("后台下载").onPositive((dialog1, which) -> dialog1.dismiss()).negativeText("取消下载").onNegative((dialog, which) -> {
            mFtpAdapterUtils.quitConnected();
            mDialog = null;
            dialog.dismiss();
        }).build();
    }

    @Override
    public int getCount() {
        // The count comes from mList directly, so this list, not any storage in the base adapter,
        // decides how many rows show.
        return mList.size();
    }

    @Override
    public CommandItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A row's views are looked up only when it is first inflated; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.leave_trace_item_layout, null, false);
            holder = new ViewHolder();
            holder.tv_be_excuted = convertView.findViewById(R.id.tv_be_excuted);

            holder.tv_event = convertView.findViewById(R.id.tv_event);

            holder.tv_reporter = convertView.findViewById(R.id.tv_reporter);

            holder.tv_case_serveral = convertView.findViewById(R.id.tv_case_serveral);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_playback = convertView.findViewById(R.id.tv_playback);
            holder.tv_location = convertView.findViewById(R.id.tv_location);
            holder.tv_chain = convertView.findViewById(R.id.tv_chain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommandItemBean bean = mList.get(position);

        holder.update(bean, mActivity);
        // The listener is set on every bind so that a recycled row reports its current position,
        // not the one it was first built for.
        holder.tv_chain.setOnClickListener(v -> {
            onClickChain.click(position);
        });
        if (TextUtils.isEmpty(bean.getVposition())) {
            holder.tv_location.setVisibility(View.GONE);
        } else {
            holder.tv_location.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setOnClickChain(ConferenceAdapter.OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    /**
     * Opening an item and handling reply codes need no action in this adapter, so both callbacks
     * are empty.
     */
    @Override
    public void open(int itemPosition) {
    }

    @Override
    public void download(long total, long current, String fileName) {
        // A zero total would divide by zero below, so such calls are ignored.
        if (total == 0) {
            return;
        }
        // Multiplying before dividing keeps whole percent steps: 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        int mCurrent = (int) ((current * 100) / total);
        // The dialog change is posted to the UI thread, since Android views may only be changed on
        // that thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mDialog != null) {
                    mDialog.setProgress(mCurrent);
                    // Only a value of exactly 100 closes the dialog; 99 keeps it open.
                    if (mCurrent == 100) {
                        mDialog.dismiss();
                    }
                }
            }
        });
    }


    @Override
    public void downloadReplyCode(int code, String fileName) {

    }

    class ViewHolder {
        TextView tv_case_serveral;
        TextView tv_playback;
        TextView tv_reporter;
        TextView tv_event;
        TextView tv_date;
        TextView tv_location;
        TextView tv_be_excuted;
        TextView tv_chain;

        /**
         * Refreshes the row's texts and visibilities from the bean and replaces the playback click
         * handler.
         */
        void update(CommandItemBean bean, Context context) {

            //判断是否请求查区块链的按钮
            if ("yes".equals(SpUtils.getString("qkl", ""))&&"Y".equals(bean.getBlockChainState())) {
                // The stored qkl preference must equal yes and the bean's block-chain state must
                // be Y; if either check fails, the button is hidden.
                tv_chain.setVisibility(View.VISIBLE);
            } else {
                tv_chain.setVisibility(View.GONE);
            }

            tv_date.setText("连线时间：" + bean.getTcreatetime());
            if (!TextUtils.isEmpty(bean.getVexecutepsn())) {
                tv_be_excuted.setText("被执行人：" + bean.getVexecutepsn());
                tv_be_excuted.setVisibility(View.VISIBLE);
            } else {
                tv_be_excuted.setVisibility(View.GONE);
            }

            tv_event.setText(bean.getVeventdesc());
            if (TextUtils.isEmpty(bean.getVcaseno())) {
                tv_case_serveral.setText("案号：无");
            } else {
                tv_case_serveral.setText("案号：" + bean.getVcaseno());
                tv_case_serveral.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getVposition())) {
                tv_location.setText("连线地点：" + bean.getVposition());
                tv_location.setVisibility(View.VISIBLE);
            } else {
                tv_location.setVisibility(View.GONE);
            }
            tv_reporter.setText("连线法官：" + bean.getVjudgename());

            // State "2" reads the appointment's video path: "-" hides playback, an empty path
            // shows a processing label, and any other path offers online play. Every other state
            // offers the live view instead. For state 2, getAppointment is dereferenced without a
            // check.
            if ("2".equals(bean.getNstate())) {
                if ("-".equals(bean.getAppointment().getVideopath())) {
                    tv_playback.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(bean.getAppointment().getVideopath())) {
                    tv_playback.setVisibility(View.VISIBLE);
                    tv_playback.setText("视频处理中");
                } else {
                    tv_playback.setVisibility(View.VISIBLE);
                    tv_playback.setText("在线播放");
                }
            } else {
                tv_playback.setText("观看现场");
                tv_playback.setVisibility(View.VISIBLE);
            }
            tv_playback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For state 2 only a non-empty path starts PlayActivity, so a click while the
                    // video is processing does nothing. The URL is HTTPIMAGEURL plus the path, and
                    // the title is empty when the row has no case number.
                    if ("2".equals(bean.getNstate())) {
                        if (!TextUtils.isEmpty(bean.getAppointment().getVideopath())) {
                            Intent intent = new Intent(mActivity, PlayActivity.class);
                            intent.putExtra("videoPath", Constants.HTTPIMAGEURL + bean.getAppointment().getVideopath());
                            intent.putExtra("videoTitle", TextUtils.isEmpty(bean.getVcaseno()) ? "" : "案号:" + bean.getVcaseno());
                            intent.putExtra("person", "参与人:" + bean.getVjudgename());
                            mActivity.startActivity(intent);
                        }
                    } else {
                        //未结束的进行连线。
                        enterCommandLine(bean);
                    }
                }
            });
        }

    }

    /**
     * Only asks the owning fragment to show its dialog.
     */
    void enterCommandLine(CommandItemBean bean) {
        mFragment.showDialog();
    }
    public static interface OnClickChain {
        void click(int position);
    }
}
