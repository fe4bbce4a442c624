/*
 * Keeps a meeting's roster and stream state and turns it into three ordered lists (on screen,
 * overflow, not joined) plus member counts for a MeetingInfoCallback. Status snapshots and roster,
 * device and member events edit the raw Member list under the instance lock and rebuild the joined
 * and unjoined lists through setCtrlMember, while onNemoChange replaces the stream list. Layout
 * requests such as screenExchange, popDown and modeChange are only queued as Command objects. A
 * MeetingThread started by init polls the refreshNeeded, commandPending and callbackPending flags,
 * then runs mergeNemo, checkinList, operateCommand and callBack in that order, each taking the
 * lock on its own. init has to run first because it creates every list the other methods use, and
 * release stops the worker and drops the lists.
 */
package app.meeting.info;

import com.valvirex.sdk.otf.VideoInfo;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.android.hsdatabean.video.Net_Status;
import com.sylavex.android.hsdatabean.video.SessionType;
import com.sylavex.android.hsdatabean.video.Status;
import com.sylavex.android.hsdatabean.video.StatusCtrl;
import com.sylavex.hshttplibrary.json.Member;
import com.sylavex.hshttplibrary.json.StatusInfo;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;
import com.sylavex.hssdk.bean.Cmd;
import com.sylavex.hssdk.bean.Command;
import com.sylavex.hssdk.bean.DevStatus;
import com.sylavex.hssdk.bean.MemberChange;
import com.sylavex.hssdk.bean.RosterChange;
import com.sylavex.hssdk.bean.UserMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Outside callers feed events and queue requests, while the worker thread does all layout. The
 * lock on this instance keeps the two sides from editing the lists at the same time, and the flags
 * carry work from one side to the other.
 */
public class MeetingInfoManager {
    private static String TAG = "MeetingInfoManager";

    /**
     * onMeetingInfoChanged is called from setCtrlStatus on the caller's thread, while
     * onMemberListsChanged and onCountChanged are called from the worker thread inside callBack;
     * all three run while the manager's lock is held.
     */
    public interface MeetingInfoCallback {
        /**
         * duration comes from StatusInfo.getDuration, state from getRcdstatus and lduration from
         * getRcdduration.
         */
        public void onMeetingInfoChanged(String name, String hostName, int duration, String state, int lduration);

        /**
         * The three lists are the manager's own fields, not copies, so the worker changes them in
         * place on its next pass; hasContent is true when either the screen or the other list
         * holds a content entry.
         */
        void onMemberListsChanged(ArrayList<MemberInfo> mScreenMember, ArrayList<MemberInfo> mOtherMember, ArrayList<MemberInfo> mUnjoinedMember, boolean hasContent);

        /**
         * joinNum is the number of distinct user names among joined entries and memberNum the
         * number of distinct user names in the whole roster, so a user joined in two session types
         * counts once.
         */
        void onCountChanged(int joinNum, int memberNum);
    }

    /**
     * Account name of the local user; together with the session type from ServerInteractManager it
     * identifies the local entry in setCtrlMember and mergeNemo.
     */
    private String userName;
    private String displayName;
    /**
     * Data source id given to the local entry in mergeNemo, whether that entry is found in the
     * roster or created there.
     */
    private String localSourceId;
    /**
     * Chooses which of the two reordering schemes callBack applies, and whether a swapped order is
     * released after one publish.
     */
    private boolean videoFirst;
    /**
     * Capacity of the screen list; init replaces this default with its screen argument,
     * MODE_CHANGE commands rewrite it, and a value of 1 switches callBack to the single-view
     * layout of getModeList.
     */
    private  int screenNumber = 6;
    /**
     * Null until a status snapshot with members arrives, then created once and updated in place by
     * later snapshots.
     */
    private Meeting mMeeting;
    /**
     * Raw roster as Member entries. A user can hold several entries, one per session type they
     * joined in, and onRosterChange turns a user's last leaving entry into session type "all" with
     * status "waiting".
     */
    private ArrayList<Member> mMember;
    /**
     * Entries shown on screen, in display order; callBack's normal path trims it to screenNumber
     * entries and moves the rest to mOtherMember.
     */
    private ArrayList<MemberInfo> mScreenMember;
    /**
     * Entries past the screen capacity, plus entries the user popped down.
     */
    private ArrayList<MemberInfo> mOtherMember;
    /**
     * Joined roster entries as MemberInfo, rebuilt from mMember by setCtrlMember and used by
     * mergeNemo as its base list.
     */
    private ArrayList<MemberInfo> mJoinedMember;
    /**
     * Roster entries with status "waiting", rebuilt by setCtrlMember; STATE_CHANGE commands also
     * add invited users here and update their status.
     */
    private ArrayList<MemberInfo> mUnjoinedMember;
    /**
     * Stream list from the last onNemoChange, with each stream's remote alias stored as its
     * number.
     */
    private ArrayList<MemberInfo> mNemoData;
    /**
     * Pending layout commands, run oldest first by operateCommand on the worker thread.
     */
    private ArrayList<Command> mCommand;
    /**
     * Set when a SCREEN_EXCHANGE swap happens; while it is set, callBack skips its reordering so
     * the swapped positions survive the publish.
     */
    private boolean screenExchanged;
    /**
     * Worker loop condition; cleared to stop the thread.
     */
    private boolean threadRunning;
    /**
     * Asks the worker to merge roster and streams again; it also ends the worker's wait early.
     */
    private boolean refreshNeeded;
    /**
     * Asks the worker to run the command queue; it also ends the worker's wait early.
     */
    private boolean commandPending;
    /**
     * Asks the worker to merge and publish even if no list changed; the worker clears it after
     * each publish.
     */
    private boolean callbackPending;
    private MeetingInfoCallback callback = null;
    private MeetingThread thread;
    /**
     * User shown alone in single-view mode; getModeList swaps this user's entry to the front.
     */
    private String modeUserName;
    /**
     * Session type that, together with modeUserName, picks the single-view entry.
     */
    private SessionType modeSessionType;
    /**
     * When true, mergeNemo and the AUDIO_MODE command give joined entries the AUDIO_MODE net
     * status in place of their video state.
     */
    private boolean audioMode;
    /**
     * Recomputed on each publish from both displayed lists.
     */
    private boolean hasContent;

    /**
     * Distinct user names in mMember, set by setCtrlMember and reported as memberNum.
     */
    private int totalCount = 0;
    /**
     * Distinct user names in mJoinedMember, reported as joinNum.
     */
    private int joinCount = 0;

    private boolean uvcEnabled;

    /**
     * Resets all state for a new meeting and starts a fresh worker; a second call replaces every
     * list and restarts the thread through startMeetingThread. dataSourceId and number describe
     * the local entry that mergeNemo adds.
     */
    public void init(String userName, String displayName, String dataSourceId, int screen, boolean audioMode, boolean videoFirst, String number){
        GBLog.i(TAG, "MeetingInfoManager init start userName=" + userName + ",displayName=" + displayName + ",isVideoFirst=" + videoFirst + "localSourceId=" + dataSourceId);
        this.userName = userName;
        this.displayName = displayName;
        this.videoFirst=videoFirst;
        this.screenNumber=screen;
        // Starting in single-view mode targets the local user in the session type reported by
        // ServerInteractManager, so getModeList puts that entry first.
        if (screen == 1) {
            modeUserName = userName;
            String meetingType = ServerInteractManager.getInstance().getSessionType();
            modeSessionType = parseSessionType(meetingType);
        }
        this.localSourceId = dataSourceId;
        localNumber = number;
        this.audioMode = audioMode;
        this.screenExchanged = false;
        this.hasContent = false;
        mScreenMember = new ArrayList<MemberInfo>();
        mOtherMember = new ArrayList<MemberInfo>();
        mUnjoinedMember = new ArrayList<MemberInfo>();
        mMember = new ArrayList<Member>();
        mJoinedMember = new ArrayList<MemberInfo>();
        mNemoData = new ArrayList<MemberInfo>();
        mCommand = new ArrayList<Command>();
        // The thread starts last, once every list exists; with all flags cleared it idles until
        // the first event or command.
        startMeetingThread();
        GBLog.i(TAG, "MeetingInfoManager init end");
    }

    /**
     * Stops any previous worker and starts a new one. The old worker is told to stop by clearing
     * threadRunning and setting refreshNeeded and commandPending, which also makes it skip its
     * next sleep; the join waits at most 100 ms and the interrupt wakes a worker already inside
     * Thread.sleep.
     */
    private void startMeetingThread() {
        try {
            if (thread != null) {
                threadRunning = false;
                refreshNeeded = true;
                commandPending = true;
                callbackPending = false;
                thread.join(100);
                thread.interrupt();
                thread = null;
            }
        } catch (Throwable e) {
            GBLog.e(TAG,"startMeetingThread Throwable:"+ThrowableUtil.getStackTraceString(e));
        }
        // Flags are reset after the old thread is dropped, so the stop signals meant for the old
        // worker are not taken as work by the new one, which starts idle.
        thread = new MeetingThread();
        threadRunning = true;
        refreshNeeded = false;
        commandPending = false;
        callbackPending = false;
        thread.start();
    }

    /**
     * Same shutdown as in startMeetingThread without a replacement; the thread reference is
     * dropped after the 100 ms join and the interrupt, whether or not the worker has ended by
     * then.
     */
    private void stopMeetingThread(){
        try {
            if (thread != null) {
                threadRunning = false;
                refreshNeeded = true;
                commandPending = true;
                callbackPending = false;
                thread.join(100);
                thread.interrupt();
                thread = null;
            }
        } catch (Throwable e) {
            GBLog.e(TAG,"stopMeetingThread Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Stops the worker, then empties and nulls every list. callBack and checkinList return early
     * when their lists are null, and calls that reach a nulled list elsewhere end in their own
     * catch blocks, which only log.
     */
    public void release() {
        try {
            GBLog.i(TAG, "MeetingInfoManager finalize start");
            stopMeetingThread();
            if (mScreenMember != null) {
                mScreenMember.clear();
                mScreenMember = null;
            }
            if (mOtherMember != null) {
                mOtherMember.clear();
                mOtherMember = null;
            }
            if (mUnjoinedMember != null) {
                mUnjoinedMember.clear();
                mUnjoinedMember = null;
            }
            if (mNemoData != null) {
                mNemoData.clear();
                mNemoData = null;
            }
            if (mJoinedMember != null) {
                mJoinedMember.clear();
                mJoinedMember = null;
            }
            if (mMember != null) {
                mMember.clear();
                mMember = null;
            }
            if (mCommand != null) {
                mCommand.clear();
                mCommand = null;
            }
            GBLog.i(TAG, "MeetingInfoManager finalize end");
        } catch (Throwable e) {
            GBLog.e(TAG, "Finalize Throwable:"+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Later snapshots update this same object, so a caller holding it sees their values.
     */
    public Meeting getMeeting() {
        return mMeeting;
    }

    //////////////////////////////// Nemo Change ///////////////////////////////////

    public synchronized void onNemoChange(List<VideoInfo> videoinfo) {
        // Replaces the stream list wholesale, so a null list leaves it empty. Each VideoInfo
        // becomes a non-local MemberInfo whose number is the stream's remote alias, the key
        // mergeNemo uses to attach the stream to a roster entry. Setting both flags makes the
        // worker merge and publish even when the lists end up unchanged.
        try {
            if (videoinfo != null) {
                GBLog.i(TAG,"---NemoChange---,videoinfo.size="+videoinfo.size());

                for(int i =0 ; i< videoinfo.size() ;i++){
                    VideoInfo info = videoinfo.get(i);
                    GBLog.i(TAG,"---NemoChange---,i="+i +",RemoteName:"+ info.getRemoteName() +",isContent="+info.isContent()+ ",DataSource="+ info.getDataSourceID() +",RemoteAlias="+ info.getRemoteAlias()+",AudioMute="+info.isAudioMute()+",VideoMute="+info.isVideoMute());
                }
            }
            // Cleared before rebuilding, so streams absent from this call disappear from the next
            // merge.
            mNemoData.clear();
            if (videoinfo != null) {
                Iterator<VideoInfo> it = videoinfo.iterator();
                while (it.hasNext()) {
                    VideoInfo memInfo = it.next();
                    MemberInfo info = new MemberInfo();
                    info.setLocal(false);
                    info.setRemoteName(memInfo.getRemoteName());
                    info.setParticipantId(memInfo.getParticipantId());
                    info.setDataSourceID(memInfo.getDataSourceID());
                    info.setContent(memInfo.isContent());
                    // indexOfNumber in mergeNemo compares this alias with roster numbers; a stream
                    // with no alias can only survive the merge as a content entry.
                    info.setNumber(memInfo.getRemoteAlias());
                    mNemoData.add(info);
                }
            }
            GBLog.i(TAG,"---NemoChange---,mNemoData.size="+mNemoData.size());
            refreshNeeded = true;
            callbackPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "NemoChange Throwable:"+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Number given to the local entry that mergeNemo creates; set by init.
     */
    private String localNumber;

    /**
     * Rebuilds mJoinedMember and mUnjoinedMember from mMember and recounts. It is not synchronized
     * itself, but each of its callers is, so it runs under the lock. Entries whose status is
     * neither "joined" nor "waiting" go into neither list. callbackPending is set on every
     * successful run and the worker merges on either flag, so a false needRefresh still leads to a
     * merge and publish.
     */
    private void setCtrlMember(boolean needRefresh) {
        try {
            mJoinedMember.clear();
            mUnjoinedMember.clear();

            Iterator<Member> it = mMember.iterator();
            while (it.hasNext()) {
                Member member = it.next();
                GBLog.i(TAG, "setCtrlMember: user=" + member.getUsername() + ",type=" + member.getSessionType() + ",displayname=" + member.getDisplayname() + ",status=" + member.getStatus()+ ",number="+member.getNumber());
                // Status strings are compared exactly and case-sensitively.
                if (member.getStatus().equals("joined")) {
                    StatusCtrl control = new StatusCtrl();
                    // Each switch counts as muted unless it holds the enabled value, case aside:
                    // speaker and mic unless "on", camera unless "normal". Example: mic "off", ""
                    // or "ON " gives micMute true, while "On" gives false.
                    boolean isSpeakerMute = !member.getSpeaker().equalsIgnoreCase("on");
                    boolean isMute = !member.getMic().equalsIgnoreCase("on");
                    boolean isVideoMute = !member.getVideoState().equalsIgnoreCase("normal");
                    control.setSpeakerMute(isSpeakerMute);
                    control.setMicMute(isMute);
                    control.setCameraMute(isVideoMute);
                    // A missing or empty timestamp becomes "0", so updateInfo can parse it and any
                    // positive timestamp wins over it.
                    String updatetime = "0";
                    if (member.getLastModified() != null && !member.getLastModified().isEmpty()) {
                        updatetime = member.getLastModified();
                    }
                    control.setUpdateTime(updatetime);
                    GBLog.i(TAG, "micmute=" + control.isMicMute() + ",videomute=" + control.isCameraMute() + ",isSpeakerMute=" + control.isSpeakerMute() +",updatetime=" + control.getUpdateTime());
                    MemberInfo info = new MemberInfo();
                    info.setUserName(member.getUsername());
                    info.setSessionType(parseSessionType(member.getSessionType()));
                    info.setNumber(member.getNumber());

                    info.setStatusCtrl(control);
                    info.setDisplayName(member.getDisplayname());
                    info.setStatus(Status.JOINED);
                    mJoinedMember.add(info);
                } else if (member.getStatus().equals("waiting")) {
                    MemberInfo info = new MemberInfo();
                    info.setUserName(member.getUsername());
                    info.setDisplayName(member.getDisplayname());
                    mUnjoinedMember.add(info);
                }
            }

            // When the local user's own entry, in the session type from ServerInteractManager, is
            // first among two or more joined entries, it moves to the end. Example: [me, A, B]
            // becomes [A, B, me]; only the first position is checked, so [A, me] stays as it is.
            if (mJoinedMember.size() > 1 && mJoinedMember.get(0).getUserName().equals(userName) && mJoinedMember.get(0).getSessionType() == parseSessionType(ServerInteractManager.getInstance().getSessionType())) {
                MemberInfo mine = mJoinedMember.remove(0);
                mJoinedMember.add(mine);
            }

            // Both counts use distinct user names. Example: entries alice/pc joined, alice/mobile
            // joined and bob waiting give totalCount 2 and joinCount 1.
            this.totalCount = countUniqueMembers(mMember);
            this.joinCount = countUniqueInfos(mJoinedMember);

            GBLog.i(TAG, "---setCtrlMember---,totalSize=" + this.totalCount + ", joinSize=" + this.joinCount);
            refreshNeeded = needRefresh;
            callbackPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "setCtrlMember Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Applies a full status snapshot. A null snapshot or one without members is ignored entirely,
     * so neither mMeeting nor the callback is touched. Otherwise the meeting fields are copied
     * into mMeeting, mMember is replaced by the snapshot's member list, onMeetingInfoChanged fires
     * on the caller's thread, and the joined and unjoined lists are rebuilt.
     */
    public synchronized void setCtrlStatus(StatusInfo info) {
        try {
            if (info == null || info.getMembers() == null || info.getMembers().size() <= 0) {
                GBLog.e(TAG, "---setCtrlStatus--- result:");
                return;
            }
            if (mMeeting == null) {
                mMeeting = new Meeting();
            }
            mMeeting.setMeetingId(info.getMid());
            mMeeting.setMeetingName(info.getName());
            mMeeting.setPassword(info.getPassword());
            mMeeting.setStartTime(info.getStarttime());
            mMeeting.setEndTime(info.getEndtime());

            // mMember now holds the list object returned by getMembers, and later roster and
            // member events add to and remove from that object.
            mMember = info.getMembers();

            int duration = info.getDuration();
            String name = info.getName();
            String hostName = info.getHost();
            GBLog.i(TAG, "---setCtrlStatus---  duration=" + duration + ",hostName=" + hostName);
            // Runs before the member lists are rebuilt and while this thread holds the manager's
            // lock.
            if (callback != null)
                callback.onMeetingInfoChanged(name, hostName, duration, info.getRcdstatus(), info.getRcdduration());

            setCtrlMember(true);
        } catch (Throwable e) {
            GBLog.e(TAG, "setCtrlStatus Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Applies one join or leave to mMember. A join updates the user's first entry in place when
     * that entry is the "all" placeholder or already has the joining session type, adds another
     * entry when the user is present in a different session type, and appends a new entry for an
     * unknown user. A leave ("waiting") looks for the exact user and session type; other states
     * are ignored, and a leave with no matching entry changes nothing and triggers no rebuild.
     */
    public synchronized void onRosterChange(RosterChange change) {
        try {
            if (change == null) {
                GBLog.e(TAG, "ctrlChange RosterChange is null");
                return;
            }
            GBLog.i(TAG, "---ctrlChange RosterChange---, username=" + change.getUsername() + ",sessionType=" + change.getSessionType() + ",state=" + change.getState());

            if (change.getState().equals("joined")) {
                int joinIndex = indexOfMemberUser(mMember, change.getUsername());
                if (joinIndex != -1) {
                    GBLog.i(TAG, "joinIndex=" + joinIndex + ",type=" + mMember.get(joinIndex).getSessionType());
                    // Only the user's first entry is checked. Example: alice has one entry pc
                    // joined and joins on mobile; the types differ, so a second entry alice/mobile
                    // is appended and both count as joined.
                    if (mMember.get(joinIndex).getSessionType().equals("all") || mMember.get(joinIndex).getSessionType().equals(change.getSessionType())) {
                        mMember.get(joinIndex).setSessionType(change.getSessionType());
                        mMember.get(joinIndex).setStatus("joined");
                        mMember.get(joinIndex).setNumber(change.getNumber());
                    } else {
                        Member member = new Member();
                        member.setUsername(change.getUsername());
                        // The added entry reuses the display name already stored for this user
                        // rather than one from the change.
                        String displayname = getDisplayByUser(change.getUsername());
                        member.setDisplayname(displayname);
                        member.setSessionType(change.getSessionType());
                        member.setStatus("joined");
                        member.setNumber(change.getNumber());
                        mMember.add(member);
                    }
                } else {
                    Member member = new Member();
                    member.setUsername(change.getUsername());
                    member.setDisplayname(change.getDisplayname());
                    member.setSessionType(change.getSessionType());
                    member.setStatus("joined");
                    member.setNumber(change.getNumber());
                    mMember.add(member);
                }
                setCtrlMember(true);
            } else if (change.getState().equals("waiting")) {
                int quitIndex = indexOfMemberUserType(mMember, change.getUsername(), change.getSessionType());
                if (quitIndex != -1) {
                    int num = countMemberUser(mMember, change.getUsername());
                    GBLog.i(TAG, "quit num=" + num + ",quitIndex=" + quitIndex);
                    // A user's last remaining entry is kept as an "all"/"waiting" placeholder so
                    // the user stays on the roster; extra entries are removed. Example: alice with
                    // pc and mobile entries leaving on mobile loses the mobile entry, and leaving
                    // on pc afterwards turns the pc entry into the placeholder.
                    if (num == 1) {
                        mMember.get(quitIndex).setSessionType("all");
                        mMember.get(quitIndex).setStatus("waiting");
                        mMember.get(quitIndex).setNumber("");
                    } else if (num > 1) {
                        mMember.remove(quitIndex);
                    }
                    setCtrlMember(true);
                }

            }
        } catch (Throwable e) {
            GBLog.e(TAG, "ctrlChange RosterChange Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Applies mic, camera and speaker state for one user and session type, but only when the
     * change's lastModified is strictly greater than the stored one; null or empty values count as
     * "0". Example: stored 100 and incoming 120 apply the change, incoming 100 or 90 is ignored.
     * Text that is not a number makes Long.parseLong throw, which is logged and leaves mMember
     * unchanged.
     */
    public synchronized void onDevStatusChange(DevStatus status) {
        try {
            if (status == null) {
                GBLog.e(TAG, "ctrlChange DevStatus is null");
                return;
            }

            int index = indexOfMemberUserType(mMember, status.getUsername(), status.getSessionType());
            GBLog.i(TAG, "---ctrlChange DevStatus---, username=" + status.getUsername() + ",sessionType=" + status.getSessionType() + ",index=" + index);
            if (index != -1) {
                String statusTime = "0";
                if (status.getLastModified() != null && !status.getLastModified().isEmpty()) {
                    statusTime = status.getLastModified();
                }
                String memberTime = "0";
                if (mMember.get(index).getLastModified() != null && !mMember.get(index).getLastModified().isEmpty()) {
                    memberTime = mMember.get(index).getLastModified();
                }
                long statusAfter = Long.parseLong(statusTime);
                long memberAfter = Long.parseLong(memberTime);
                if (statusAfter > memberAfter) {
                    GBLog.i(TAG,  "---ctrlChange DevStatus---, mic=" + status.getMic() + ",videostate=" + status.getVideoState());
                    mMember.get(index).setMic(status.getMic());
                    mMember.get(index).setVideoState(status.getVideoState());
                    mMember.get(index).setSpeaker(status.getSpeaker());
                    // Storing the timestamp makes a repeated or older status for this entry a
                    // no-op next time.
                    mMember.get(index).setLastModified(statusTime);
                    setCtrlMember(false);
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "ctrlChange DevStatus Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Adds users to or removes them from the roster. "add" appends a bare entry with only user and
     * display name for each user not already present under any session type; "remove" deletes
     * every entry of each listed user. Other etype values, and changes that alter nothing, trigger
     * no rebuild.
     */
    public synchronized void onMemberChange(MemberChange member) {
        try {
            if (member == null || member.getUser() == null || member.getUser().length <= 0) {
                GBLog.e(TAG, "ctrlChange MemberChange is null");
                return;
            }
            // Only the first user is logged; the guard above ensures there is at least one.
            GBLog.i(TAG, "---ctrlChange MemberChange---,etype=" + member.getEtype() + ",username.length=" + member.getUser().length + ",username=" + member.getUser()[0].getUserName());
            boolean needRefresh = false;
            if (member.getEtype().equals("add")) {

                for (UserMember mem : member.getUser()) {
                    int index = indexOfMemberUser(mMember, mem.getUserName());
                    if (index == -1) {
                        Member newmember = new Member();
                        newmember.setUsername(mem.getUserName());
                        newmember.setDisplayname(mem.getDisplayName());
                        mMember.add(newmember);
                        needRefresh = true;
                    }
                }

            } else if (member.getEtype().equals("remove")) {

                for (UserMember mem : member.getUser()) {

                    // Walking backward keeps the remaining indexes valid after each removal, so
                    // every entry of the user is removed in one pass.
                    for (int i = mMember.size() - 1; i >= 0; i--) {
                        if (mMember.get(i).getUsername().equals(mem.getUserName())) {
                            mMember.remove(i);
                            needRefresh = true;
                        }
                    }
                }

            }

            if (needRefresh) {
                setCtrlMember(true);
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "ctrlChange MemberChange Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Builds the list the worker compares with the displayed lists: joined roster entries with
     * stream data attached, content streams that match no roster entry, and the local entry. The
     * result holds the same MemberInfo objects as list and nemo, not copies, so the resets and
     * status changes made here also apply to mJoinedMember and mNemoData entries. A throwable is
     * logged and gives null, which checkinList treats as no change.
     */
    private synchronized List<MemberInfo> mergeNemo(List<MemberInfo> list, List<MemberInfo> nemo) {
        try {
            List<MemberInfo> result = new ArrayList<MemberInfo>();
            if (list != null && list.size() > 0) {
                result.addAll(list);
            }
            GBLog.i(TAG, "---mergeCtrlNemo---,result.size()=" + result.size() + ",nemo.size=" + nemo.size());
            Iterator<MemberInfo> it = result.iterator();
            while (it.hasNext()) {
                MemberInfo info = it.next();
                // Stream fields are cleared first, so a member whose stream disappeared falls back
                // to LOADING, or VIDEO_MUTE when the camera is muted, until a matching stream is
                // found below.
                info.setContent(false);
                info.setDataSourceID("");
                info.setParticipantId(0);
                if (info.getStatusCtrl().isCameraMute()) {
                    info.setNet_status(Net_Status.VIDEO_MUTE);
                } else {
                    info.setNet_status(Net_Status.LOADING);
                }
                // Checked after the camera test so a content-only member shows CONTENTONLY_UNSEND
                // even with the camera on.
                if (info.getSessionType() == SessionType.CONTENTONLY) {
                    info.setNet_status(Net_Status.CONTENTONLY_UNSEND);
                }
            }

            for (int i = 0; i < nemo.size(); i++) {
                MemberInfo memInfo = nemo.get(i);
                // Streams are matched to roster entries by number only.
                int index = indexOfNumber(result, memInfo);
                if (index == -1) {
                    // A stream that matches no roster entry is kept only when it carries content,
                    // as a joined PC_CONTENT entry named after its remote name; other unmatched
                    // streams are dropped.
                    if (memInfo.isContent()) {
                        memInfo.setDisplayName(memInfo.getRemoteName());
                        memInfo.setSessionType(SessionType.PC_CONTENT);
                        memInfo.setStatus(Status.JOINED);
                        if (memInfo.getDataSourceID() != null && !memInfo.getDataSourceID().isEmpty()) {
                            memInfo.setNet_status(Net_Status.NORMAL);
                        } else {
                            memInfo.setNet_status(Net_Status.LOADING);
                        }

                        result.add(memInfo);
                        GBLog.i(TAG, "---mergeCtrlNemo---add nemo=" + memInfo.getDisplayName() + ",type=" + memInfo.getSessionType() + ",netStatus=" + memInfo.getNet_status());
                    }
                } else {
                    MemberInfo newinfo = result.get(index);
                    // The matched entry takes the stream's local flag, which onNemoChange sets to
                    // false for every stream.
                    newinfo.setLocal(memInfo.isLocal());
                    if (newinfo.isLocal()) {
                        newinfo.setUvc(uvcEnabled);
                    }
                    newinfo.setContent(memInfo.isContent());
                    newinfo.setDataSourceID(memInfo.getDataSourceID());
                    newinfo.setParticipantId(memInfo.getParticipantId());
                    newinfo.setRemoteName(memInfo.getRemoteName());
                    GBLog.i(TAG, "---mergeCtrlNemo---exist nemo=" + newinfo.getDisplayName() + ",type=" + newinfo.getSessionType() + ",dataSourceID=" + newinfo.getDataSourceID());
                    // Net status priority: a content-only member without a content stream, then a
                    // muted camera, then NORMAL once a data source id is present; otherwise the
                    // status from the reset stays. Example: an unmuted pc member whose stream has
                    // id "x" becomes NORMAL, while an empty id leaves it LOADING.
                    if (!newinfo.isContent() && newinfo.getSessionType() == SessionType.CONTENTONLY) {
                        newinfo.setNet_status(Net_Status.CONTENTONLY_UNSEND);
                    } else if (newinfo.getStatusCtrl().isCameraMute()) {
                        newinfo.setNet_status(Net_Status.VIDEO_MUTE);
                    } else if (newinfo.getDataSourceID() != null && !newinfo.getDataSourceID().isEmpty()) {
                        newinfo.setNet_status(Net_Status.NORMAL);
                    }
                }
            }
            // Only the first content entry's remote name is used.
            String contentName = "";
            it = result.iterator();
            while (it.hasNext()) {
                MemberInfo info = it.next();
                if (info.isContent()) {
                    contentName = info.getRemoteName();
                    break;
                }
            }
            // Once a content stream is present, content-only roster entries whose display name
            // equals that stream's remote name are removed, so the stream takes the place of its
            // placeholder. An empty or null name skips this step.
            if (contentName != null && !contentName.equals("")) {
                for (int i = result.size() - 1; i >= 0; i--) {
                    if (result.get(i).getSessionType() == SessionType.CONTENTONLY && result.get(i).getDisplayName().equals(contentName)) {
                        result.remove(i);
                    }
                }
            }
            // The local entry is looked up by user name and the session type from
            // ServerInteractManager. When the roster lacks it, one is created as joined and NORMAL
            // with participant id -1, so the local user appears before the roster lists them; when
            // present it is rewritten with the local stream data.
            int localIndex = indexOfUserType(result, userName, parseSessionType(ServerInteractManager.getInstance().getSessionType()));
            if (localIndex == -1) {
                MemberInfo myinfo = new MemberInfo();
                myinfo.setLocal(true);
                myinfo.setParticipantId(-1);
                myinfo.setDataSourceID(localSourceId);
                myinfo.setNumber(localNumber);
                myinfo.setUserName(userName);
                myinfo.setDisplayName(displayName);
                myinfo.setRemoteName(displayName);
                myinfo.setContent(false);
                myinfo.setUvc(uvcEnabled);
                myinfo.setSessionType(parseSessionType(ServerInteractManager.getInstance().getSessionType()));
                myinfo.setStatus(Status.JOINED);
                myinfo.setNet_status(Net_Status.NORMAL);
                result.add(myinfo);
            } else {
                MemberInfo myinfo = result.get(localIndex);
                myinfo.setLocal(true);
                myinfo.setUvc(uvcEnabled);
                myinfo.setContent(false);
                myinfo.setDataSourceID(localSourceId);
                myinfo.setParticipantId(-1);
                myinfo.setRemoteName(displayName);
                myinfo.setDisplayName(displayName);
                myinfo.setStatus(Status.JOINED);
                // The local entry does not wait for a stream: it is NORMAL unless its camera is
                // muted.
                if (myinfo.getStatusCtrl().isCameraMute()) {
                    myinfo.setNet_status(Net_Status.VIDEO_MUTE);
                } else {
                    myinfo.setNet_status(Net_Status.NORMAL);
                }

            }
            GBLog.i(TAG, "---mergeCtrlNemo---,result.size=" + result.size());
            // Audio mode overrides the net status of every joined entry, the local one and content
            // streams included.
            if (audioMode) {
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getStatus().equals(Status.JOINED)) {
                        result.get(i).setNet_status(Net_Status.AUDIO_MODE);
                    }
                }
            }
            return result;
        } catch (Throwable e) {
            GBLog.e(TAG, "mergeCtrlNemo Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Reconciles the displayed lists with a fresh merge result while keeping their objects and
     * order. Displayed entries missing from the result are dropped if JOINED and kept otherwise,
     * which preserves invited entries added by STATE_CHANGE; matched entries take the new values
     * through updateInfo. Result entries not yet displayed are placed by the last loop. Returns
     * true when any list or entry changed.
     */
    private synchronized boolean checkinList(List<MemberInfo> result) {
        boolean refresh = false;
        try {
            if (result == null)
                return false;
            if (mScreenMember == null || mOtherMember == null)
                return false;

            GBLog.i(TAG, "---CheckinList---");

            for (int i = 0; i < mScreenMember.size(); i++) {
                // indexOfInList matches "all" entries by name only and others by name and session
                // type.
                int index = indexOfInList(result, mScreenMember.get(i));
                GBLog.i(TAG, "CheckinList index=" + index + ",screen id=" + mScreenMember.get(i).getUserName() + ",sessiontype=" + mScreenMember.get(i).getSessionType() + ",screen status=" + mScreenMember.get(i).getStatus());
                if (index == -1) {
                    if (mScreenMember.get(i).getStatus().equals(Status.JOINED)) {
                        // i-- makes the next pass look at the entry that moved into this index
                        // after the removal.
                        mScreenMember.remove(i);
                        i--;
                    } else {
                        continue;
                    }
                } else {
                    MemberInfo info = mScreenMember.get(i);
                    if (!updateInfo(info, result.get(index))) {
                        continue;
                    }
                }
                refresh = true;
            }
            for (int i = 0; i < mOtherMember.size(); i++) {
                int index = indexOfInList(result, mOtherMember.get(i));
                if (index == -1) {
                    if (mOtherMember.get(i).getStatus().equals(Status.JOINED)) {
                        mOtherMember.remove(i);
                        i--;
                    } else {
                        continue;
                    }
                } else {
                    MemberInfo info = mOtherMember.get(i);
                    if (!updateInfo(info, result.get(index))) {
                        continue;
                    }
                }
                refresh = true;
            }
            for (int i = 0; i < result.size(); i++) {
                MemberInfo info = result.get(i);
                int index1 = indexOfInList(mScreenMember, info);
                int index2 = indexOfInList(mOtherMember, info);
                // Content entries go to the front of the screen and push the last screen entries
                // to the front of mOtherMember until the screen is back at screenNumber; other
                // entries fill free screen places and overflow to the end of mOtherMember.
                // Example: with screenNumber 6 and six screen entries, a new content entry enters
                // first and the former sixth moves to mOtherMember.
                int screenSize = mScreenMember.size();
                if (index1 == -1 && index2 == -1) {
                    GBLog.i(TAG, "---CheckinList---,New Member,i=" + i + ",userName=" + info.getUserName()+ ",sessionType=" + info.getSessionType() +",displayName="+ info.getDisplayName() );
                    if (info.isContent()) {
                        mScreenMember.add(0, info);
                        while (mScreenMember.size() > screenNumber) {
                            MemberInfo Removeinfo = mScreenMember.get(mScreenMember.size() - 1);
                            mScreenMember.remove(mScreenMember.size() - 1);
                            mOtherMember.add(0, Removeinfo);
                        }
                    } else {
                        if (screenSize < screenNumber) {
                            mScreenMember.add(info);
                        } else {
                            mOtherMember.add(info);
                        }
                    }
                    refresh = true;
                }
            }

        } catch (Throwable e) {
            GBLog.e(TAG, "CheckinList exception:" + ThrowableUtil.getStackTraceString(e));
        }
        return refresh;
    }

    /**
     * Runs queued commands oldest first and returns true when any of them changed a list. A
     * command is removed only after it has run, so a throwable stops the loop with that command
     * still at the head, where the next run meets it again. Arguments are read by position with
     * casts that must match what the queuing methods stored.
     */
    private synchronized boolean operateCommand() {
        boolean refresh = false;

        try {
            if (mCommand == null || mCommand.size() <= 0)
                return false;
            while (mCommand.size() > 0) {
                Command command = mCommand.get(0);
                Object[] args = command.getArgs();
                GBLog.i(TAG, "---OperateCommand---,cmd=" + command.getName());
                if (command.getName().equals(Cmd.SCREEN_EXCHANGE)) {
                    String userName1 = (String) args[0];
                    String userName2 = (String) args[1];
                    SessionType type1 = (SessionType) args[2];
                    SessionType type2 = (SessionType) args[3];

                    // An empty first user name targets the first screen position. Both entries
                    // must be on screen for the swap, which sets screenExchanged so the next
                    // publish keeps the new order.
                    int index1 = 0;
                    if (userName1 == null || userName1.isEmpty()) {
                        index1 = 0;
                    } else {
                        index1 = indexOfUserType(mScreenMember, userName1, type1);
                    }
                    int index2 = indexOfUserType(mScreenMember, userName2, type2);

                    if (index1 != -1 && index2 != -1) {
                        Collections.swap(mScreenMember, index1, index2);
                        screenExchanged = true;
                        refresh = true;
                    }
                } else if (command.getName().equals(Cmd.MODE_CHANGE)) {
                    // The count arrives boxed as Integer from modeChange. Repartitioning runs only
                    // when there is something to split; otherwise the new capacity applies from
                    // the next placement.
                    screenNumber = ((Integer) args[0]).intValue();
                    modeUserName = (String) args[1];
                    modeSessionType = (SessionType) args[2];
                    GBLog.i(TAG, "operateCommand SCREEN_NUMBER=" + screenNumber);
                    if (mScreenMember.size() != 0 || mOtherMember.size() != 0) {
                        getModeList();
                        refresh = true;
                    }
                } else if (command.getName().equals(Cmd.POP_DOWN)) {
                    String userName = (String) args[0];
                    SessionType type = (SessionType) args[1];
                    int index = indexOfUserType(mScreenMember, userName, type);
                    if (index != -1) {
                        // A popped-down entry goes to the end of mOtherMember and keeps the
                        // popDown mark, which callBack's reordering and tail check use to keep it
                        // off screen.
                        MemberInfo info = mScreenMember.get(index);
                        info.setPopDown(true);
                        mOtherMember.add(info);
                        mScreenMember.remove(index);
                        refresh = true;
                    }
                } else if (command.getName().equals(Cmd.POP_UP)) {
                    String userName = (String) args[0];
                    SessionType type = (SessionType) args[1];
                    int index = indexOfUserType(mOtherMember, userName, type);
                    // Popping up needs a free screen place; when the screen is full the request is
                    // dropped with the command.
                    if (index != -1 && mScreenMember.size() < screenNumber) {
                        MemberInfo info = mOtherMember.get(index);
                        info.setPopDown(false);
                        mScreenMember.add(info);
                        mOtherMember.remove(index);
                        refresh = true;
                    }
                } else if (command.getName().equals(Cmd.Pop_UpDown)) {
                    String userName = (String) args[0];
                    SessionType type = (SessionType) args[1];
                    // Toggles one entry: an entry absent from mOtherMember is popped down from the
                    // screen, and one present there is popped up when it is not also on screen and
                    // a place is free.
                    int index = indexOfUserType(mOtherMember, userName, type);
                    if (index == -1) {
                        int indexDown = indexOfUserType(mScreenMember, userName, type);
                        if (indexDown != -1) {
                            MemberInfo info = mScreenMember.get(indexDown);
                            info.setPopDown(true);
                            mOtherMember.add(info);
                            mScreenMember.remove(indexDown);
                            refresh = true;
                        }
                    } else {
                        int Screenindex = indexOfUserType(mScreenMember, userName, type);
                        if (Screenindex == -1 && mScreenMember.size() < screenNumber) {
                            MemberInfo info = mOtherMember.get(index);
                            info.setPopDown(false);
                            mScreenMember.add(info);
                            mOtherMember.remove(index);
                            refresh = true;
                        }
                    }
                } else if (command.getName().equals(Cmd.AUDIO_MODE)) {
                    // setAudioMode queues this command only for turning audio mode on, so this
                    // branch only relabels joined entries; refresh is true only if such an entry
                    // exists.
                    audioMode = ((Boolean) args[0]).booleanValue();
                    for (int i = 0; i < mScreenMember.size(); i++) {
                        if (mScreenMember.get(i).getStatus() == Status.JOINED) {
                            if (audioMode) {
                                mScreenMember.get(i).setNet_status(Net_Status.AUDIO_MODE);
                                refresh = true;
                            }
                        }
                    }
                    for (int i = 0; i < mOtherMember.size(); i++) {
                        if (mOtherMember.get(i).getStatus() == Status.JOINED) {
                            if (audioMode) {
                                mOtherMember.get(i).setNet_status(Net_Status.AUDIO_MODE);
                                refresh = true;
                            }
                        }
                    }
                } else if (command.getName().equals(Cmd.STATE_CHANGE)) {
                    // Users are matched by name alone. An unknown user whose new status is
                    // INVITING becomes a new entry with net status NULL, is added to
                    // mUnjoinedMember when absent there, and takes a free screen place or goes to
                    // mOtherMember. Displayed entries that are not JOINED take the new status;
                    // WAITING removes them from display, and INVITING moves one from mOtherMember
                    // to the screen when there is room. A user found in both lists is left alone
                    // apart from the mUnjoinedMember update at the end.
                    ArrayList<UserMember> users = (ArrayList<UserMember>) args[0];
                    Status status = (Status) args[1];

                    for (UserMember mem : users) {
                        int indexScreen = indexOfUserName(mScreenMember, mem.getUserName());
                        int indexOther = indexOfUserName(mOtherMember, mem.getUserName());
                        GBLog.e(TAG, "indexScreen=" + indexScreen + ",indexOther=" + indexOther);
                        if (indexScreen == -1 && indexOther == -1) {
                            if (status == Status.INVITING) {
                                MemberInfo member = new MemberInfo();
                                member.setUserName(mem.getUserName());
                                member.setRemoteName(mem.getUserName());
                                member.setDisplayName(mem.getDisplayName());
                                member.setStatus(status);
                                member.setNet_status(Net_Status.NULL);
                                int findUnjoined = indexOfUserName(mUnjoinedMember, mem.getUserName());
                                if (findUnjoined == -1) {
                                    mUnjoinedMember.add(member);
                                } else {
                                    // An invite without a display name borrows the one stored in
                                    // the existing unjoined entry; the unjoined entry itself is
                                    // not replaced.
                                    if(member.getDisplayName()==null || member.getDisplayName().equals("")){
                                        member.setDisplayName(mUnjoinedMember.get(findUnjoined).getDisplayName());
                                    }

                                }
                                if (mScreenMember.size() < screenNumber) {
                                    mScreenMember.add(member);
                                } else {
                                    mOtherMember.add(member);
                                }
                                GBLog.i(TAG, "---OperateCommand---,mScreenMember.size=" + mScreenMember.size() + ",mOtherMember.size=" + mOtherMember.size()+",mUnjoinedMember.size="+mUnjoinedMember.size());
                                refresh = true;
                            }
                        } else if (indexScreen != -1 && indexOther == -1) {
                            MemberInfo info = mScreenMember.get(indexScreen);
                            if (info.getStatus() != Status.JOINED) {
                                info.setStatus(status);
                                if (status == Status.WAITING) {
                                    mScreenMember.remove(indexScreen);
                                }
                                refresh = true;
                            }
                        } else if (indexScreen == -1 && indexOther != -1) {
                            MemberInfo info = mOtherMember.get(indexOther);
                            if (info.getStatus() != Status.JOINED) {
                                info.setStatus(status);
                                if (status == Status.WAITING) {
                                    mOtherMember.remove(indexOther);
                                } else if (status == Status.INVITING) {
                                    if (mScreenMember.size() < screenNumber) {
                                        mScreenMember.add(info);
                                        mOtherMember.remove(indexOther);
                                    }
                                }
                                refresh = true;
                            }
                        }
                        // Whenever the user has an unjoined entry its status follows the command,
                        // so the not-joined list shows invitations even for users already on
                        // display.
                        int findUnjoined = indexOfUserName(mUnjoinedMember, mem.getUserName());
                        if(findUnjoined != -1){
                            mUnjoinedMember.get(findUnjoined).setStatus(status);
                            refresh = true;
                        }
                    }

                } else if (command.getName().equals(Cmd.CAMERA_CHANGE)) {
                    // Sets the uvc flag on the first local entry in each list.
                    for (int i = 0; i < mScreenMember.size(); i++) {
                        if (mScreenMember.get(i).isLocal()) {
                            mScreenMember.get(i).setUvc((boolean) args[0]);
                            refresh = true;
                            break;
                        }
                    }
                    for (int i = 0; i < mOtherMember.size(); i++) {
                        if (mOtherMember.get(i).isLocal()) {
                            mOtherMember.get(i).setUvc((boolean) args[0]);
                            refresh = true;
                            break;
                        }
                    }
                }

                mCommand.remove(0);
            }

        } catch (Throwable e) {
            GBLog.e(TAG, "operateCommand Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return refresh;
    }

    /**
     * Lays out and publishes the lists. With screenNumber 1 getModeList repartitions around the
     * single-view target; otherwise, unless a swap is pending, mOtherMember is folded into the
     * screen list, reordered and split again at screenNumber. After a swap the order is published
     * as it stands.
     */
    private synchronized void callBack() {
        try {
            // Without a callback, or after release, nothing is published; the worker still clears
            // callbackPending, so an update made before setCallback is only shown after the next
            // event.
            if (callback == null || mScreenMember == null || mOtherMember == null || mUnjoinedMember == null){
                return;
            }else {
                GBLog.i(TAG, "Callback ============== ");
            }

            if (screenNumber == 1) {
                getModeList();
            } else if (screenExchanged == false) {
                // Folding mOtherMember in lets the reorder rank every entry together before the
                // split below.
                mScreenMember.addAll(mOtherMember);
                // Each of these three passes moves one entry to the front: the first entry that is
                // neither content nor popped down, then the first such entry with NORMAL status,
                // then the first such NORMAL entry that is not local. Example: [A loading, me
                // normal, B normal, C normal] becomes [A, me, B, C], then [me, A, B, C], then [B,
                // me, A, C].
                if(videoFirst == false) {
                    for (int i = 0; i < mScreenMember.size(); i++) {
                        MemberInfo info = mScreenMember.get(i);
                        if (info.isContent() || info.isPopDown())
                            continue;
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        break;
                    }
                    for (int i = 0; i < mScreenMember.size(); i++) {
                        MemberInfo info = mScreenMember.get(i);
                        if (info.isContent() || info.isPopDown())
                            continue;
                        if (info.getNet_status() != Net_Status.NORMAL)
                            continue;
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        break;
                    }
                    for (int i = 0; i < mScreenMember.size(); i++) {
                        MemberInfo info = mScreenMember.get(i);
                        if (info.isContent() || info.isPopDown())
                            continue;
                        if (info.getNet_status() != Net_Status.NORMAL)
                            continue;
                        if (info.isLocal())
                            continue;
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        break;
                    }
                }else{
                    // moved members go to the front; the same index is checked again and the moved front part is skipped
                    for (int i = mScreenMember.size() - 1, moved = 0; i >= moved; i--) {
                        MemberInfo info = mScreenMember.get(i);
                        if (info.isContent() || info.isPopDown())
                            continue;
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        i++;
                        moved++;
                    }

                    // Together with the pass above, each pass moves all its qualifying entries to
                    // the front in their existing order. The result runs NORMAL remote entries,
                    // then NORMAL local ones, then other movable entries, then content and
                    // popped-down entries. Example: [A loading, me normal, B normal, C normal]
                    // ends as [B, C, me, A].
                    for (int i = mScreenMember.size() - 1, moved = 0; i >= moved; i--) {
                        MemberInfo info = mScreenMember.get(i);
                        if (info.isContent() || info.isPopDown())
                            continue;
                        if (info.getNet_status() != Net_Status.NORMAL)
                            continue;
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        i++;
                        moved++;
                    }

                    for (int i = mScreenMember.size() - 1, moved = 0; i >= moved; i--) {
                        MemberInfo info = mScreenMember.get(i);
                        if (info.isContent() || info.isPopDown())
                            continue;
                        if (info.getNet_status() != Net_Status.NORMAL)
                            continue;
                        if (info.isLocal())
                            continue;
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        i++;
                        moved++;
                    }
                }

                // The first content entry ends at the front, ahead of the reordered members.
                for (int i = 0; i < mScreenMember.size(); i++) {
                    MemberInfo info = mScreenMember.get(i);
                    if (info.isContent()) {
                        mScreenMember.remove(i);
                        mScreenMember.add(0, info);
                        break;
                    }
                }
                // mOtherMember is rebuilt from the overflow only, since its old entries were
                // folded into the screen list above. Example: screenNumber 4 with seven entries
                // leaves four on screen and three in mOtherMember.
                mOtherMember.clear();
                while (mScreenMember.size() > screenNumber) {
                    MemberInfo info = mScreenMember.get(screenNumber);
                    mScreenMember.remove(screenNumber);
                    mOtherMember.add(info);
                }
                // Popped-down entries at the tail of the screen part move to mOtherMember; the
                // check stops at the first entry from the end that is not popped down, so one
                // further up stays on screen.
                while (mScreenMember.size() > 0) {
                    MemberInfo info = mScreenMember.get(mScreenMember.size() - 1);
                    GBLog.i(TAG, "userName=" + info.getUserName() + ",displayname=" + info.getDisplayName() + ",PopDown=" + info.isPopDown());
                    if (info.isPopDown()) {
                        mScreenMember.remove(info);
                        mOtherMember.add(info);
                    } else {
                        break;
                    }
                }
            } else {
                // With videoFirst the flag is cleared here, so the swapped order is kept for this
                // one publish.
                if(videoFirst == true){
                    screenExchanged=false;
                }
            }
            // hasContent and the local uvc flag are refreshed over both lists just before
            // publishing.
            hasContent = false;
            for (int i = 0; i < mScreenMember.size(); i++) {
                MemberInfo info = mScreenMember.get(i);
                if (info.isContent()) {
                    hasContent = true;
                }
                if (info.isLocal()) {
                    info.setUvc(uvcEnabled);
                }
                GBLog.i(TAG, "mScreen = " + i + " ,userName=" + info.getUserName() + " ,Status="+info.getStatus()+",sessionType=" + info.getSessionType() + ",Displayname=" + info.getDisplayName() + ",isMicMute=" + info.getStatusCtrl().isMicMute() + ",isCameraMute=" + info.getStatusCtrl().isCameraMute() + ",isSpeakerMute=" + info.getStatusCtrl().isSpeakerMute() + ",Net_Status=" + info.getNet_status() + ",dataSourceId=" + info.getDataSourceID() + ",PopDown=" + info.isPopDown());
                GBLog.i(TAG, "CallBack-Screen-Uvc = " + info.isUvc());
            }
            for (int  i = 0; i < mOtherMember.size(); i++) {
                MemberInfo   info = mOtherMember.get(i);
                if (info.isContent()) {
                    hasContent = true;
                }
                if (info.isLocal()) {
                    info.setUvc(uvcEnabled);
                }
                GBLog.i(TAG, "mOther = " + i + " ,userName=" + info.getUserName() + ",Displayname=" + info.getDisplayName() + " ,Status="+info.getStatus()+",sessionType=" + info.getSessionType() + ",NET_STATUS=" + info.getNet_status() + ",DataSourceId=" + info.getDataSourceID());
                GBLog.i(TAG, "CallBack-other-Uvc = " + info.isUvc());
            }
            GBLog.i(TAG, "----------------- ");
            for (int i = 0; i < mUnjoinedMember.size(); i++) {
                MemberInfo info = mUnjoinedMember.get(i);
                GBLog.i(TAG, "mUnjoinedMember = " + i + " ,userName=" + info.getUserName() + ",Displayname=" + info.getDisplayName() + " ,Status="+info.getStatus()+",sessionType=" + info.getSessionType() + ",NET_STATUS=" + info.getNet_status() + ",DataSourceId=" + info.getDataSourceID());
            }
            GBLog.i(TAG,"----------------- ");
            callback.onMemberListsChanged(mScreenMember, mOtherMember, mUnjoinedMember, hasContent);
            callback.onCountChanged(this.joinCount, this.totalCount);
        } catch (Throwable e) {
            GBLog.e(TAG, "callBack Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Queues a swap of two screen entries. Only user names and session types are stored, so the
     * worker finds the entries by those keys when it runs the swap, and drops it if either is then
     * missing from the screen.
     */
    public synchronized void screenExchange(MemberInfo info1, MemberInfo info2) {
        try {
            GBLog.i(TAG, "***screenExchange*** userName1=" + info1.getUserName() + ",userName2=" + info2.getUserName() + ",type1=" + info1.getSessionType() + ",type2=" + info2.getSessionType());
            Command command = new Command();
            command.setName(Cmd.SCREEN_EXCHANGE);
            command.setArgs(new Object[]{info1.getUserName(), info2.getUserName(), info1.getSessionType(), info2.getSessionType()});
            mCommand.add(command);
            commandPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "screenExchange Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Queues a status change for a batch of users; a null or empty batch is ignored. The command
     * holds the caller's list itself, so changes made to it before the worker runs are seen by the
     * command.
     */
    public synchronized void stateChange(ArrayList<UserMember> users, Status status) {
        try {
            if (users == null || users.size() <= 0)
                return;
            GBLog.i(TAG, "***stateChange*** users.size=" + users.size() + ",status=" + status);
            Command command = new Command();
            command.setName(Cmd.STATE_CHANGE);
            command.setArgs(new Object[]{users, status});
            mCommand.add(command);
            commandPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "stateChange Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Queues a new screen capacity with the single-view target; number is boxed to Integer here
     * and unboxed in operateCommand, and a number of 1 makes userName and type the entry shown.
     */
    public synchronized void modeChange(int number, String userName, SessionType type) {
        try {
            GBLog.i(TAG, "***modeChange*** screenNumber=" + number + ",userName=" + userName + ",sessionType=" + type);
            Command command = new Command();
            command.setName(Cmd.MODE_CHANGE);
            command.setArgs(new Object[]{number, userName, type});
            mCommand.add(command);
            commandPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "modeChange Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Queues moving one entry from the screen to mOtherMember, identified by user name and session
     * type.
     */
    public synchronized void popDown(MemberInfo info) {
        try {
            GBLog.i(TAG, "***popDown*** userName=" + info.getUserName() + ",type=" + info.getSessionType());
            Command command = new Command();
            command.setName(Cmd.POP_DOWN);
            command.setArgs(new Object[]{info.getUserName(), info.getSessionType()});
            mCommand.add(command);
            commandPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "popDown Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Queues moving one entry from mOtherMember to the screen; it only happens if the screen still
     * has room when the worker runs it.
     */
    public synchronized void popUp(MemberInfo info) {
        try {
            GBLog.i(TAG, "***popUp*** userName=" + info.getUserName() + ",type=" + info.getSessionType());
            Command command = new Command();
            command.setName(Cmd.POP_UP);
            command.setArgs(new Object[]{info.getUserName(), info.getSessionType()});
            mCommand.add(command);
            commandPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "popUp Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Queues a toggle between screen and mOtherMember for one entry; operateCommand picks the
     * direction from where the entry is at that time.
     */
    public synchronized void popUpDown(MemberInfo info) {
        try {
            GBLog.i(TAG, "***popUpDown*** userName=" + info.getUserName() + ",type=" + info.getSessionType());
            Command command = new Command();
            command.setName(Cmd.Pop_UpDown);
            command.setArgs(new Object[]{info.getUserName(), info.getSessionType()});
            mCommand.add(command);
            commandPending = true;
        } catch (Throwable e) {
            GBLog.e(TAG, "popUpDown Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Turning audio mode on is queued and only relabels entries. Turning it off applies at once
     * and rebuilds from the roster, because the next merge recomputes net status for joined
     * entries from camera and stream state and so removes the AUDIO_MODE labels.
     */
    public synchronized void setAudioMode(boolean audioMode) {
        try {
            GBLog.i(TAG, "***audioMode*** audioMode=" + audioMode);
            if (audioMode) {
                Command command = new Command();
                command.setName(Cmd.AUDIO_MODE);
                command.setArgs(new Object[]{audioMode});
                mCommand.add(command);
                commandPending = true;
            } else {
                this.audioMode = audioMode;
                setCtrlMember(true);
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "audioMode Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Repartitions the displayed entries around screenNumber; it is not synchronized itself, but
     * its callers operateCommand and callBack are. Screen entries come before other entries, and
     * in single-view mode the target entry is swapped to the front. Example: screen [A, B], other
     * [C], screenNumber 1 and target C give [C, B, A], so the screen shows C and mOtherMember
     * holds B and A. A missing target leaves the first entry on screen.
     */
    private void getModeList() {
        try {
            ArrayList<MemberInfo> member = new ArrayList<MemberInfo>();
            member.addAll(mScreenMember);
            member.addAll(mOtherMember);
            int size = member.size();

            mScreenMember.clear();
            mOtherMember.clear();

            if ( screenNumber == 1) {
                int index = indexOfUserType(member, modeUserName, modeSessionType);
                if (index != -1) {
                    Collections.swap(member, 0, index);
                }
            }
            if (size <= screenNumber) {
                for (int i = 0; i < size; i++) {
                    mScreenMember.add(member.get(i));
                }
            } else {
                for (int i = 0; i < screenNumber; i++) {
                    mScreenMember.add(member.get(i));
                }
                for (int i = screenNumber; i < size; i++) {
                    mOtherMember.add(member.get(i));
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "getModeList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
    }

    /**
     * Maps a session type string exactly and case-sensitively; any other text gives UNKNOW, and a
     * null name throws NullPointerException.
     */
    private SessionType parseSessionType(String name) {
        if (name.equals("all")) {
            return SessionType.ALL;
        } else if (name.equals("contentonly")) {
            return SessionType.CONTENTONLY;
        } else if (name.equals("mobile")) {
            return SessionType.MOBILE;
        } else if (name.equals("pc")) {
            return SessionType.PC;
        } else if (name.equals("pc_content")) {
            return SessionType.PC_CONTENT;
        } else if (name.equals("terminal")) {
            return SessionType.TERMINAL;
        } else {
            return SessionType.UNKNOW;
        }
    }

    /**
     * Entries with session type ALL match by user name alone, others need the same user name and
     * session type. Returns -1 for an empty list or null info.
     */
    private int indexOfInList(List<MemberInfo> list, MemberInfo info) {
        int index = -1;
        try {
            if (list == null || list.size() <= 0 || info == null)
                return -1;
            if (info.getSessionType() == SessionType.ALL)
                index = indexOfUserName(list, info.getUserName());
            else
                index = indexOfUserType(list, info.getUserName(), info.getSessionType());
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }

        return index;
    }

    /**
     * First entry with the exact user name and session type, or -1; a throwable, such as one from
     * a null list, is logged and also gives -1.
     */
    private int indexOfUserType(List<MemberInfo> list, String userName, SessionType sessionType) {
        try {
            for (int i = 0; i < list.size(); i++) {
                MemberInfo info = list.get(i);
                if (info.getUserName().equals(userName) && info.getSessionType() == sessionType)
                    return i;
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }

        return -1;
    }

    /**
     * First entry with the exact user name, whatever its session type; -1 when absent.
     */
    private int indexOfUserName(List<MemberInfo> list, String userName) {
        try {
            if (list == null || list.size() <= 0)
                return -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserName().equals(userName)) {
                    return i;
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }

        return -1;
    }

    /**
     * First entry whose number equals the given entry's number; a null or empty number never
     * matches, so such a stream gets -1 even when roster entries also lack a number.
     */
    private int indexOfNumber(List<MemberInfo> list, MemberInfo info) {
        try {
            if (list == null || list.size() <= 0)
                return -1;
            if( info.getNumber()==null || info.getNumber().equals("")){
                return -1;
            }
            for (int i = 0; i < list.size(); i++) {
                MemberInfo info2= list.get(i);
                if ( info.getNumber().equals(info2.getNumber())) {
                    return i;
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return -1;
    }
    /**
     * First roster entry for the user name, whatever its session type.
     */
    private int indexOfMemberUser(List<Member> list, String username) {
        try {
            if (list == null || list.size() <= 0)
                return -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUsername().equals(username)) {
                    return i;
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }

        return -1;
    }

    /**
     * Roster entry matching user name and session type string exactly; an "all" placeholder only
     * matches a session type of "all".
     */
    private int indexOfMemberUserType(List<Member> list, String userName, String sessionType) {
        try {
            if (list == null || list.size() <= 0)
                return -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUsername().equals(userName) && list.get(i).getSessionType().equals(sessionType)) {
                    return i;
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return -1;
    }

    /**
     * Number of roster entries the user holds, one per session type; onRosterChange uses it to
     * choose between removing an entry and keeping a placeholder.
     */
    private int countMemberUser(List<Member> list, String userName) {
        int num = 0;
        try {
            if (list == null || list.size() <= 0)
                return 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUsername().equals(userName)) {
                    num++;
                }
            }
            return num;
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return num;
    }

    /**
     * Distinct user names in the roster, whatever their status; a null or empty list gives 0.
     */
    private int countUniqueMembers(List<Member> list) {
        List<String> uniqueList = new ArrayList<String>();
        try {
            if (list == null || list.size() <= 0)
                return 0;
            Iterator<Member> it = list.iterator();
            while (it.hasNext()) {
                Member info = it.next();
                if (!uniqueList.contains(info.getUsername())) {
                    uniqueList.add(info.getUsername());
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return uniqueList.size();
    }

    /**
     * Same count as countUniqueMembers, over MemberInfo entries.
     */
    private int countUniqueInfos(List<MemberInfo> list) {
        List<String> uniqueList = new ArrayList<String>();
        try {
            if (list == null || list.size() <= 0)
                return 0;
            Iterator<MemberInfo> it = list.iterator();
            while (it.hasNext()) {
                MemberInfo info = it.next();
                if (!uniqueList.contains(info.getUserName())) {
                    uniqueList.add(info.getUserName());
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "isMemberInList Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return uniqueList.size();
    }

    /**
     * Names match ignoring case, unlike the other lookups here, and the first match wins; its
     * display name is returned as stored, even if null or empty.
     */
    public String getDisplayByUser(String username) {/*依据登录帐号查找displayname，如果没有就以登录账号为准*/
        String display = username;
        try {
            if (mMember == null || mMember.size() <= 0)
                return display;
            Iterator<Member> it = mMember.iterator();
            while (it.hasNext()) {
                Member member = it.next();
                if (member.getUsername().equalsIgnoreCase(username)) {
                    display = member.getDisplayname();
                    break;
                }
            }
        } catch (Throwable e) {
            GBLog.e(TAG, "getDisplayByUser Throwable: "+ThrowableUtil.getStackTraceString(e));
        }
        return display;
    }

    /**
     * Copies changed fields from a fresh merged entry into a displayed one and reports whether
     * anything changed. A null display name never overwrites, the uvc flag is not copied onto
     * local entries because callBack sets theirs from uvcEnabled, and the data source id is
     * compared with nulls on either side. A throwable stops the copying midway with the earlier
     * fields already changed.
     */
    private boolean updateInfo(MemberInfo oldinfo, MemberInfo newinfo) {
        boolean changed = false;
        try {

            if (newinfo.getDisplayName()!=null && !newinfo.getDisplayName().equals(oldinfo.getDisplayName()) ) {
                oldinfo.setDisplayName(newinfo.getDisplayName());
                changed = true;
            }

            if (oldinfo.isContent() != newinfo.isContent()) {
                oldinfo.setContent(newinfo.isContent());
                changed = true;
            }

            if (oldinfo.getParticipantId() != newinfo.getParticipantId()) {
                oldinfo.setParticipantId(newinfo.getParticipantId());
                changed = true;
            }

            if (oldinfo.getStatus() != newinfo.getStatus()) {
                oldinfo.setStatus(newinfo.getStatus());
                changed = true;
            }

            if (oldinfo.getSessionType() != newinfo.getSessionType()) {
                oldinfo.setSessionType(newinfo.getSessionType());
                changed = true;
            }

            if (oldinfo.isLocal() != newinfo.isLocal()) {
                oldinfo.setLocal(newinfo.isLocal());
                changed = true;
            }

            if (oldinfo.isUvc() != newinfo.isUvc() && !oldinfo.isLocal()) {
                oldinfo.setUvc(newinfo.isUvc());
                changed = true;
            }

            if (oldinfo.getNet_status() != newinfo.getNet_status() ) {
                oldinfo.setNet_status(newinfo.getNet_status());
                changed = true;
            }

            if (newinfo.getDataSourceID() != null) {
                if (!newinfo.getDataSourceID().equals(oldinfo.getDataSourceID())) {
                    oldinfo.setDataSourceID(newinfo.getDataSourceID());
                    changed = true;
                }
            } else {
                if (oldinfo.getDataSourceID() != null) {
                    oldinfo.setDataSourceID(newinfo.getDataSourceID());
                    changed = true;
                }
            }
            // Controls are replaced only when the new update time is strictly later. Example: old
            // 100 and new 120 replace them, while equal times keep the old object; setCtrlMember
            // stores "0" when the roster gave no time.
            if (newinfo.getStatusCtrl() != null && oldinfo.getStatusCtrl() != null && (Long.parseLong(newinfo.getStatusCtrl().getUpdateTime()) > Long.parseLong(oldinfo.getStatusCtrl().getUpdateTime()))) {
                oldinfo.setStatusCtrl(newinfo.getStatusCtrl());
                changed = true;
            }

        }catch (Throwable e) {
            GBLog.e(TAG, "UpdateInfo Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
        return changed;
    }

    /**
     * Plain assignment without the lock; callBack reads the field on the worker thread at its next
     * publish.
     */
    public void setCallback(MeetingInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * Worker loop: at most one merge, one command run and one publish per pass, then about a
     * second of waiting that new work cuts short at the next flag check.
     */
    private class MeetingThread extends Thread {
        @Override
        public void run() {
            try {
                while (threadRunning == true) {
                    long start = System.currentTimeMillis();
                    boolean refresh = false;
                    // refreshNeeded and commandPending are cleared before the work they request,
                    // so an event arriving during the pass sets them again and is picked up by the
                    // next pass.
                    if (refreshNeeded || callbackPending) {
                        refreshNeeded = false;
                        List<MemberInfo> result = mergeNemo(mJoinedMember, mNemoData);
                        refresh = checkinList(result);
                    }

                    if (commandPending) {
                        commandPending = false;
                        boolean ret = operateCommand();
                        if (ret == true)
                            refresh = true;
                    }
                    if (refresh || callbackPending) {
                        callBack();
                        // callbackPending is cleared only after callBack has run. A roster change
                        // that leaves the screen and other lists as they were still hands on the
                        // unjoined list and the counts.
                        callbackPending = false;
                    }
                    long end = System.currentTimeMillis();
                    // wait is one minus the whole seconds the pass took. Example: a 300 ms pass
                    // gives 1, so the loop sleeps once for 1000 ms; a pass of 1 s or more gives 0
                    // or less and the next pass starts at once. The flags are checked only between
                    // sleeps, so an event during a sleep waits for it to end.
                    int wait = 1 - (int) ((end - start) / 1000);

                    for (int i = 0; i < wait; i++) {
                        if (refreshNeeded == true)
                            break;
                        if (commandPending == true)
                            break;
                        // An interrupt from startMeetingThread or stopMeetingThread throws
                        // InterruptedException here, which leaves the loop through the catch
                        // below.
                        Thread.sleep(1000);
                    }
                }
            } catch (Throwable e) {
                GBLog.e(TAG, "MeetingThread Throwable:" + ThrowableUtil.getStackTraceString(e));
                // Sets the interrupt status again on the way out of the thread.
                Thread.currentThread().interrupt();
            }
            // The thread was created without a Runnable, so super.run does nothing.
            super.run();
        }
    }
}
