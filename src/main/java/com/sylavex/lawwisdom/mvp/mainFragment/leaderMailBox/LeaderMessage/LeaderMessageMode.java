/*
 * Builds the form parameters for the leader message requests and posts them through the shared
 * HttpWorkUtils instance. Each post passes on the caller's callback and the bean class the
 * response is read into. It covers listing a case's messages, sending a reply and updating message
 * status.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class LeaderMessageMode implements LeaderMessageInter{

    @Override
    public void getLeaderMessageList(String ajbs, int isread, int origin, BeanCallBack<GetLeaderMessageBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("isread", isread + "");
        params.put("origin", origin + "");
        HttpWorkUtils.getInstance().post(Constants.GET_LEADER_MESSAGE_LIST, params, callBack, GetLeaderMessageBean.class);

    }

    @Override
    public void replyMessage(String message, LeaderMessageBean bean, BeanCallBack<GetBaseBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("vcaseNo", bean.getVcaseNo());
        params.put("ajbs", bean.getAjbs());
        // origin, message_type, isManager and pk_judge are the same for every reply; the other
        // fields come from bean, the typed message and the stored user info.
        params.put("origin", "2");
        params.put("message_type", "2");
        params.put("isManager", "1");
        params.put("party", bean.getParty());
        params.put("party_code", bean.getPartycode());
        params.put("party_law_status", bean.getPartylawstatus());
        // judge_name and fydm are read from the user info held by ContextApplicationLike, so that
        // object and its nested user and court objects must be present when a reply is sent.
        params.put("judge_name", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
        params.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        params.put("sourceid", bean.getPkmessage());
        params.put("message_details", message);
        params.put("pk_judge","manager");
        HttpWorkUtils.getInstance().post(Constants.REPLY_PARTIES_MESSAGES, params, callBack, GetBaseBean.class);
    }

    @Override
    public void updateMessage(String messageIds, BeanCallBack<GetBaseBean> callBack) {
        Map<String, String> params = new HashMap<>();
        // messageIds is a comma-joined list such as "7,9"; unlike the reply screen's status
        // update, no isread value is sent here.
        params.put("pk_messages", messageIds);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, params, callBack, GetBaseBean.class);
    }
}
