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
     * Adds a paused state to the outcome.
     */
    void onFlagResult(boolean bSuccess, boolean paused, String flag);

    void onInviteCancled(InviteCancledInfo iciBean);

    void onInvited(InvitedMeeting mBean);

    void onError(String errMsg);

    void onTick(String info);

    void onTickPair(String idX, String idY);

    void onTickResult(boolean success, String info);

    void onMsgResult(MsgResult result);

    void onNotifyPair(String idX, String idY);

    void onEnd(String info);

    /**
     * Argument order differs from the other callbacks: the error message comes before the success
     * flag.
     */
    void onJoinedRoom(String errMsg, boolean Success, int id, String nCodeErr, int strMeetingState);

    void onMemberResult(String name, boolean bJoin, String errMsg);

    /**
     * Passes the current members together with new and old member lists. The success flag comes
     * last.
     */
    void onMembersUpdated(ArrayList<MemberInfo> members, ArrayList<MemberInfo> newMembers, ArrayList<MemberInfo> oldMembers, boolean Success);

    void onJoinFailed(boolean bDuplicatedID, VideoCtrl.JoinErrType error, String errMsg);

    void onNotify(String info);

    void onNotifyResult(boolean success, String info);

    void onEndResult(boolean success, String info);

    void onPairResult(String idX, String idY);
}
