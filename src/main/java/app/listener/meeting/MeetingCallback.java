/*
 * Declares the callbacks for the meeting account side: login, logout, version and password calls,
 * meeting lists and single meetings, results for create, update, reserve, delete and refuse, live
 * signup and live lists. It also declares events for invites, cancelled invites, user state
 * changes and a login from a different place.
 */
package app.listener.meeting;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;

public interface MeetingCallback {
    /**
     * An event rather than a reply to a request, so it carries only an error message.
     */
    void eventDifferentPlaceLogin(String errMsg);

    void onLogin(boolean b, String s, User user);

    void onVersion(boolean b, String s, Version v);

    void onLogout(boolean b, String s);

    void eventInvitingCancle(InviteCancledInfo iciBean);

    void eventInvitedMeeting(InvitedMeeting mBean);

    void onMeetings(Meeting[] items);

    /**
     * User state changes come as the refusal and timeout arrays together.
     */
    void eventUserStateChanged(RefuseInfo[] rbeans, TimeoutInfo[] tbeans);

    void onMeeting(Meeting meeting);

    void onCheckPwd(boolean b, String s);

    /**
     * Here the string is the meeting id, not an error text.
     */
    void onDeleteMeeting(boolean Success, String meetingId);

    void onCreateMeeting(boolean Success, String errMsg, Meeting m);

    void onMeetingInvitation(boolean b, String r, Meeting m);

    void onUpdateMeeting(boolean b, String errMsg);

    void onReserveMeeting(boolean b, String errMsg, Meeting m);

    void onRefuseMeeting(boolean b, String s);

    void onLiveSignup(boolean Success, String info);

    void onLiveList(LiveListData[] items);

    void onMotifyPwd(boolean success, String info);
}
