/*
 * Fills each live-list row from a LiveListData item: meeting name, creator, and start and end
 * times formatted by DateUtil, each behind a fixed label. It also sets a status badge whose style
 * and text depend on liveStatus. Only a "living" row makes its badge clickable, and HLiveActivity
 * forwards that click to the row.
 */
package com.sylavex.lawwisdom.mvp.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.DateUtil;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<LiveListData, BaseViewHolder> {
    public LiveAdapter(int layoutResId, List<LiveListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListData data) {

        helper.setText(R.id.tv_confence_name, "会议名称：" +data.getMeetingName())
                .setText(R.id.tv_creater, "发起人：" +data.getCreatedUser())
                .setText(R.id.tv_confence_startTime, "开始时间：" + DateUtil.getDateFormat(data.getStartTime()))
                .setText(R.id.tv_confence_endTime, "结束时间：" + DateUtil.getDateFormat(data.getEndTime()));

        // Each comparison starts from the literal, so a null liveStatus matches no branch and
        // leaves the badge as it was.
        if("waiting".equals(data.getLiveStatus()))   //waiting 直播尚未开始
        {
            helper.setBackgroundRes(R.id.tv_state,R.drawable.onsite_command2)
                    .setText(R.id.tv_state,"直播尚未开始")
                    .setTextColor(R.id.tv_state, AppUtils.getColor(R.color.white));

        }
        else if("living".equals(data.getLiveStatus()))  // living 进入直播
        {
            helper.setBackgroundRes(R.id.tv_state,R.drawable.onsite_command3)
                    .setText(R.id.tv_state,"进入直播")
                    .setTextColor(R.id.tv_state, AppUtils.getColor(R.color.white))
                    .addOnClickListener(R.id.tv_state);

        }
        else if("end".equals(data.getLiveStatus()))
        {
            helper.setBackgroundRes(R.id.tv_state,R.drawable.onsite_command2)
                .setText(R.id.tv_state,"直播结束")
                .setTextColor(R.id.tv_state, AppUtils.getColor(R.color.white));
        }
    }
}
