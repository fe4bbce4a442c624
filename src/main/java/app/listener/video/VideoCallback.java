/*
 * Declares the callbacks for an in-room video session: size changes, errors tagged with an id,
 * generic and flag results, invites, tick and pair notices, message results, notices, the
 * session's end, room joins and join failures, single member changes and updated member lists.
 */
package app.listener.video;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.android.hsdatabean.video.MsgResult;
import com.sylavex.hssdk.sdk.VideoCtrl;

import java.util.ArrayList;

public interface VideoCallback {
    void onSizeChanged(int width, int height);

    void onIdError(int id, String error);

    void onResult(boolean bSuccess, String flag);

    /**
     * isUnitCtrl is true for a united mute and false for its end ("normal").
     */
    void onFlagResult(boolean isSelf, boolean isUnitCtrl, String displayName);

    void onInviteCancled(InviteCancledInfo iciBean);

    void onInvited(InvitedMeeting mBean);

    void onError(String displayName);

    void onTick(String displayName);

    void onTickPair(String state, String displayName);

    void onTickResult(boolean success, String info);

    void onMsgResult(MsgResult result);

    void onNotifyPair(String state, String displayName);

    void onEnd(String info);

    /**
     * Gives the room state on entry: the meeting name, whether this side is host, a duration, and
     * the record status with its own record duration.
     */
    void onJoinedRoom(String meetingName, boolean isHost, int duration, String recordStatus, int recordDuration);

    void onMemberResult(String name, boolean bJoin, String errMsg);

    /**
     * Passes the full member list together with the newMembers and oldMembers lists, all as
     * ArrayList of MemberInfo, plus a success flag.
     */
    void onMembersUpdated(ArrayList<MemberInfo> members, ArrayList<MemberInfo> newMembers, ArrayList<MemberInfo> oldMembers, boolean Success);

    /**
     * The failure cause comes as a VideoCtrl.JoinErrType value plus an error message.
     */
    void onJoinFailed(boolean success, VideoCtrl.JoinErrType error, String errMsg);

    void onNotify(String info);

    void onNotifyResult(boolean success, String info);

    void onEndResult(boolean success, String info);

    void onPairResult(String state, String displayName);
}
