/*
 * Declares the callbacks for a live session's status: errors, results tagged with a command,
 * invites and their cancelling, live data and status beans, refusals with timeouts, and one
 * success-and-info method for each session control such as start, stop, pause, resume, mute,
 * unmute and close.
 */
package app.listener.meeting;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.json.StatusInfo;

public interface LiveStatusCallback {
    void onError(String errMsg);

    /**
     * 某个命令的结果
     * @param command 是哪个命令
     */
    void onNamedResult(String command, boolean b, String s);

    void onInviteCancled(InviteCancledInfo iciBean);

    void onInvited(InvitedMeeting mBean);

    void onLiveData(boolean success, LiveData ldata);

    void onStatus(boolean bSuccess, StatusInfo statusInfo);

    void onResult(boolean b, String s);

    /**
     * Carries a third string, dec, beside the success flag and the info text.
     */
    void onControlResult(boolean success, String info, String dec);

    /**
     * Refusals and timeouts arrive in one call as two separate arrays.
     */
    void onRefuseAndTimeout(RefuseInfo[] rbeans, TimeoutInfo[] tbeans);

    /**
     * 开始会议 回调
     */
    void onStartResult(boolean success, String info);

    /**
     * 停止会议 回调
     */
    void onStopResult(boolean success, String info);

    /**
     * 暂停会议 回调
     */
    void onPauseResult(boolean success, String info);

    /**
     * 继续会议 回调
     */
    void onResumeResult(boolean success, String info);

    /**
     * 禁言回调
     */
    void onMuteResult(boolean success, String info);
    /**
     * Counterpart of onMuteResult for lifting a mute.
     */
    void onUnmuteResult(boolean success, String info);
    void onCloseResult(boolean b, String s);
}
