/*
 * Declares the callbacks a live session reports to: invites and cancelled invites, plain and coded
 * results, speech and speech-status results, batches of received messages and lists of live data,
 * each passed as beans from the JSON packages imported above.
 */
package app.listener.meeting;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.json.LiveReceiveMsg;
import com.sylavex.hshttplibrary.json.Speech;
import com.sylavex.hshttplibrary.json.SpeechStatus;

public interface LiveCallback {
    void onInviteCancled(InviteCancledInfo iciBean);

    void onInvited(InvitedMeeting mBean);

    void onResult(boolean b, String s);

    /**
     * Same shape as onResult, with an extra int i.
     */
    void onCodeResult(boolean b, String s, int i);

    void onSpeech(boolean bSuccess, String s, Speech speech);

    void onSpeechStatus(boolean success, String s, SpeechStatus speechStatus);

    void onReceiveMessages(boolean success, String s, LiveReceiveMsg[] items);

    void onLiveDataList(LiveData[] items);
}
