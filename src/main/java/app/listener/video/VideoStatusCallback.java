/*
 * Declares the callbacks for video status: a ready signal, invites and cancelled invites, live
 * data, flag values and flag results, plain and coded results, an index value, and stop with its
 * result.
 */
package app.listener.video;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.hshttplibrary.json.LiveData;

public interface VideoStatusCallback {
    void onReady();

    void onInviteCancled(InviteCancledInfo iciBean);

    void onInvited(InvitedMeeting mBean);

    void onLiveData(LiveData ldata);

    void onFlag(boolean flag);

    void onResult(boolean b, String s);

    void onFlagResult(boolean bflag, String flag, boolean b);

    void onCodeResult(boolean b, String s, int i);

    void onIndex(int index);

    void onStop();

    void onStopResult(boolean b, String s);
}
