/*
 * Declares the callbacks for instant meetings: a connected signal and errors, user and version
 * results, a generic result, invites and cancelled invites, refusals with timeouts, live lists and
 * signup. It also covers results for binding, deleting, reserving, updating, invitations, password
 * change and creating an instant meeting.
 */
package app.listener.video;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;

public interface InstantMeetingCallback {
    void onConnected();

    void onError(String errMsg);

    void onUserResult(boolean b, String s, User user);

    void onVersionResult(boolean b, String s, Version v);

    void onResult(boolean b, String s);

    void onInviteCancled(InviteCancledInfo iciBean);

    void onInvited(InvitedMeeting mBean);

    void onRefuseAndTimeout(RefuseInfo[] rbeans, TimeoutInfo[] tbeans);

    void onLiveList(LiveListData[] items);


    void onLiveSignup(boolean success, String info);

    void onMeeting(Meeting meeting);

    void onBindResult(boolean Success, String info);

    /**
     * As in MeetingCallback, the string here is a meeting id.
     */
    void onDeleteMeeting(boolean b, String meetingId);

    void onReserveMeeting(boolean b, String s, Meeting m);

    /**
     * Beside the meeting bean it passes a file path string in place of an error text.
     */
    void onInstantMeeting(boolean success, String filepath, Meeting bean);

    void onUpdateMeeting(boolean b, String errMsg);

    void onMeetingInvitation(boolean b, String r, Meeting m);

    void onMotifyPwd(boolean success, String info);
}
