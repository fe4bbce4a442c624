/*
 * Runs a full-screen video meeting. onCreate reads the join parameters from the launching Intent,
 * builds the video grid, title bar, message strip, control panel, arrow and statistics overlay in
 * code, sizes them from the screen's pixel size, and asks the video controller to join. The
 * controller reports back through one VideoCallback, and most of its handlers post their view work
 * onto a Handler created on the main thread. Taps on a cell, the display-mode dialog and
 * picture-in-picture member updates all change the layout through one sequence: set displayMode,
 * call updateLayout, tell the grid, reset the camera-view flag, then call modeChange. Every
 * deliberate exit calls quitMeeting and finish and sets the static exitFlag, which onStop checks
 * before quitting on its own.
 */
package com.sylavex.hsuimodule.activity;

import app.listener.video.VideoCallback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.android.hsdatabean.video.MsgResult;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;
import com.sylavex.hssdk.bean.Settings;
import com.sylavex.hssdk.bean.StatisticsInfo;
import com.sylavex.hssdk.bean.UserMember;
import com.sylavex.hssdk.bean.VideoxInfo;
import com.sylavex.hssdk.sdk.VideoCtrl;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.address.callback.ExternalCallBack;
import com.sylavex.hsuimodule.address.sdk.AddressSDK;
import com.sylavex.hsuimodule.bean.DialogType;
import com.sylavex.hsuimodule.bean.MenuSetting;
import com.sylavex.hsuimodule.sdk.DialogCallback;
import com.sylavex.hsuimodule.sdk.HSSDKNetStateListener;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.hsuimodule.widget.ComDialog;
import com.sylavex.hsuimodule.widget.LoadingDialog;
import com.sylavex.hsuimodule.widget.ControlPanel;
import com.sylavex.hsuimodule.widget.MessageView2;
import com.sylavex.hsuimodule.widget.DisplayModeDialog;
import com.sylavex.hsuimodule.widget.MyVideoView;
import com.sylavex.hsuimodule.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends FragmentActivity {
    /**
     * Holds the most recently created instance, assigned in onCreate. The toasts in the controller
     * callbacks use it, and finishMeeting casts it back to VideoActivity, so finishMeeting works
     * only after some instance has run onCreate.
     */
    private static Context appContext;
    /**
     * Static, so it keeps the productid extra from the latest onCreate until another instance
     * overwrites it.
     */
    public static String productId;
    /**
     * Set to true on every deliberate exit path: the dialog buttons, the loading-dialog exit,
     * onTick, onError and finishMeeting. onCreate sets it back to false. onStop returns early
     * while it is true, so the meeting is not quit a second time after finish.
     */
    private static boolean exitFlag;
    /**
     * Static and set through setNetStateListener. onEnd passes the disconnect text to it when it
     * is non-null.
     */
    private static HSSDKNetStateListener netStateListener;
    /**
     * Stays true until onMembersUpdated hands the grid's local video cell to setCameraView.
     * resetLocalVideoFlag sets it to true again after each layout change, so the next member
     * update binds the camera to the local cell of the reconfigured grid.
     */
    private boolean localVideoPending = true;
    private FrameLayout rootLayout;
    private MyVideoView videoGridView;
    private TitleView titleBar;
    private MessageView2 messageView;
    private ControlPanel controlPanel;
    private LinearLayout bottomArrow;
    private TextView statisticsText;
    private LoadingDialog loadingDialog;
    private ComDialog comDialog;
    private DisplayModeDialog displayModeDialog;
    /**
     * Tapping a cell switches between MAX, which shows that member alone, and the previous mode.
     * Entering MAX records lastDisplayMode and sends mode 1 with the tapped member's user name and
     * session type. Leaving MAX restores the recorded mode and sends 4 for FOR_SCREEN or 6 for any
     * other mode, with no member.
     */
    private MyVideoView.VideoViewCallback videoCellCallback = new MyVideoView.VideoViewCallback() {
        @Override
        public void onMemberClick(MemberInfo memberInfo) {
            if (displayMode == Settings.DisplayMode.MAX){
                // lastDisplayMode is null when MAX came from the videomax extra in onCreate rather
                // than from a tap, so the first tap falls back to NORMAL.
                displayMode = lastDisplayMode == null ? Settings.DisplayMode.NORMAL : lastDisplayMode;
                updateLayout();
                videoGridView.setDisplayMode(displayMode);
                // The grid was just told about the new mode, so the flag forces the next
                // onMembersUpdated to pass the current local cell to the camera again.
                resetLocalVideoFlag();
                HeySdk.getVideoCtrl().modeChange(displayMode == Settings.DisplayMode.FOR_SCREEN ? 4 : 6, null, null);
            } else {
                lastDisplayMode = displayMode;
                displayMode = Settings.DisplayMode.MAX;
                updateLayout();
                videoGridView.setDisplayMode(displayMode);
                resetLocalVideoFlag();
                HeySdk.getVideoCtrl().modeChange(1, memberInfo.getUserName(), memberInfo.getSessionType());
            }
        }
    };
    /**
     * Registered in onCreate and unregistered in onDestroy. Its listener is attached only in
     * onJoinFailed, after a join outcome arrives, so phone-state changes before that are not
     * handled here.
     */
    private PhoneCallReceiver phoneCallReceiver;
    /**
     * The back arrow behaves like the back key and the hangup button. It opens a Hangup dialog
     * with empty content and, when the meeting is not live, restricts that dialog with
     * forbidEndmeeting.
     */
    private TitleView.TitleCallback titleCallback = new TitleView.TitleCallback() {
        @Override
        public void onBackClicked() {
            showDialog(DialogType.Hangup, "");
            if (!HeySdk.getVideoCtrl().isMeetingLive()) {
                // comDialog is non-null here because showDialog assigned a new dialog to it on the
                // line above.
                comDialog.forbidEndmeeting();
            }
        }

        // Toggles the statistics overlay, using infoVisible to track its state. The text is a
        // snapshot taken at the moment of the tap and is not refreshed while the overlay is
        // showing.
        @Override
        public void onMultiTap() {
            if (infoVisible) {
                statisticsText.setText("");
                statisticsText.setVisibility(View.GONE);
                infoVisible = false;
            } else {
                StatisticsInfo statisticsInfo = HeySdk.getVideoCtrl().getStatisticsInfo2();
                // info stays empty when getStatisticsInfo2 returns null or both arrays are null or
                // empty. The overlay then appears with no text.
                String info = "";
                if (statisticsInfo != null) {
                    VideoxInfo[] vTx = statisticsInfo.getVideoTxInfo();
                    if (vTx != null && vTx.length > 0) {
                        info += getString(R.string.statistics_vtx) + "\n";
                        for (VideoxInfo vxInfo : vTx) {
                            // Each stream adds one line of name, resolution, actual bandwidth and
                            // frame rate. For example, actBw 512 and frame rate 25 print as
                            // "512Kbps" and "25Fp" after their labels.
                            info += vxInfo.getDisName() + "   " + getString(R.string.resolution) + vxInfo.getResolution() + "   " + getString(R.string.actBw) + vxInfo.getActBw() + "K" + "bps" + "   " + getString(R.string.frameRate) + vxInfo.getFrameRate() + "F" + "p" + "\n";
                        }
                    }
                    VideoxInfo[] vRx = statisticsInfo.getVideoRxInfo();
                    if (vRx != null && vRx.length > 0) {
                        info += getString(R.string.statistics_vrx) + "\n";
                        for (VideoxInfo vxInfo : vRx) {
                            info += vxInfo.getDisName() + "   " + getString(R.string.resolution) + vxInfo.getResolution() + "   " + getString(R.string.actBw) + vxInfo.getActBw() + "K" + "bps" + "   " + getString(R.string.frameRate) + vxInfo.getFrameRate() + "F" + "p" + "\n";
                        }
                    }
                }
                statisticsText.setVisibility(View.VISIBLE);
                statisticsText.setText(info);
                statisticsText.bringToFront();
                infoVisible = true;
            }
        }
    };
    /**
     * The control panel's auto-hide timer is Handler message 1. It is scheduled 8000 ms ahead, and
     * handleMessage hides the panel and shows the up arrow when it fires.
     */
    private ControlPanel.MenuCallback menuCallback = new ControlPanel.MenuCallback() {
        @Override
        public void onHoldChanged(boolean b) {
            // Holding the panel cancels the pending hide. Releasing it removes any pending hide
            // before scheduling a new one, so at most one timer from this path is waiting.
            if (handler == null) {
                return;
            }
            if (b) {
                handler.removeMessages(1);
            } else {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 8000);
            }
        }

        @Override
        public void onPanelHidden() {
            // Hides the panel at once and removes the pending timer, so no hide message fires
            // later.
            if (handler != null) {
                handler.removeMessages(1);
                controlPanel.setVisibility(View.INVISIBLE);
                bottomArrow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAddressClick() {
            // Opens the address list inside the flyt_video container, using the screen size
            // measured in onCreate. Users chosen there come back through exCallBack.invite.
            AddressSDK.getInstance().init(VideoActivity.this, R.id.flyt_video, R.id.flyt_video, username);
            AddressSDK.getInstance().setWindowsSize(screenWidth, screenHeight);
            AddressSDK.getInstance().setExCallBack(exCallBack);
            AddressSDK.getInstance().startAddressList(true, "horizontal", false, null, null);
        }

        @Override
        public void onDisplayModeClick() {
            showDisplayModeDialog();
        }

        @Override
        public void onHangup() {
            // Same as the back key: a Hangup dialog, restricted with forbidEndmeeting when the
            // meeting is not live.
            showDialog(DialogType.Hangup, "");
            if (!HeySdk.getVideoCtrl().isMeetingLive()) {
                comDialog.forbidEndmeeting();
            }
        }
    };

    /**
     * Package-private. rejoinMeeting resets it because initViews rebuilds the overlay hidden.
     */
    boolean infoVisible;
    /**
     * Shows the panel in place of the arrow and schedules the 8000 ms auto-hide.
     */
    private View.OnClickListener arrowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            controlPanel.setVisibility(View.VISIBLE);
            bottomArrow.setVisibility(View.INVISIBLE);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, 8000);
            }
        }
    };
    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread. Runnables posted from the controller callbacks therefore run on
     * the UI thread. Message 1 is the only message type it acts on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                controlPanel.setVisibility(View.INVISIBLE);
                bottomArrow.setVisibility(View.VISIBLE);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Every ComDialog shares this callback, which branches on the dialog type. OK on an Invite
     * leaves this meeting for the invited one. OK on an Error or Hangup dialog quits. If the
     * dialog hands back Integer 0, a "confover" operation is sent first. Any other value,
     * including a non-Integer, only quits.
     */
    private DialogCallback dialogCallback = new DialogCallback() {
        @Override
        public void onOk(DialogType type, Object o) {
            try {
                if (type == DialogType.Invite) {
                    rejoinMeeting((InvitedMeeting) o);
                } else if (type == DialogType.Error || type == DialogType.Hangup) {
                    if (o instanceof Integer) {
                        if ((int) o == 0) {
                            HeySdk.getVideoCtrl().mqttOperate("confover", "", true, null, null);
                        }
                    }
                    HeySdk.getVideoCtrl().quitMeeting();
                    finish();
                    // Once this is true, the onStop that follows finish skips its own quitMeeting.
                    exitFlag = true;
                }
            } catch(Throwable t) {
                GBLog.e("VideoActivity", "dialog_com click ok Throwable:" + ThrowableUtil.getStackTraceString(t));
            }
        }

        // Cancel on an Error dialog still quits, so an error never leaves the user in the meeting.
        // Cancel on an Invite refuses it with this user, the meeting id and the inviter. Cancel on
        // a Hangup dialog does nothing here, and the user stays.
        @Override
        public void onCancel(DialogType type, Object o) {
            try {
                if (type == DialogType.Error) {
                    HeySdk.getVideoCtrl().quitMeeting();
                    finish();
                    exitFlag = true;
                } else if (type == DialogType.Invite) {
                    HeySdk.getVideoCtrl().refuseInviting(username, ((InvitedMeeting)o).getMeetingId(),((InvitedMeeting) o).getInviter());
                }
            } catch(Throwable t) {
                GBLog.e("VideoActivity", "dialog_com click cancel Throwable:" + ThrowableUtil.getStackTraceString(t));
            }
        }
    };

    /**
     * Selecting the current mode is ignored. Any other selection runs the shared mode-change
     * sequence and sends 4 for FOR_SCREEN or 6 otherwise. lastDisplayMode is not touched, so it
     * only ever reflects what was active before a cell tap entered MAX.
     */
    private DisplayModeDialog.DisplayModeCallback displayModeCallback = new DisplayModeDialog.DisplayModeCallback() {
        @Override
        public void onModeSelected(Settings.DisplayMode currentMode) {
            if (displayMode == currentMode) {
                return;
            }
            displayMode = currentMode;
            updateLayout();
            videoGridView.setDisplayMode(displayMode);
            resetLocalVideoFlag();
            HeySdk.getVideoCtrl().modeChange(displayMode == Settings.DisplayMode.FOR_SCREEN ? 4 : 6, null, null);
        }
    };
    /**
     * The join parameters below are read from the Intent in onCreate. rejoinMeeting overwrites
     * most of them with fixed values. saveNetMode, videoFirst and authorize keep the values from
     * onCreate.
     */
    private String username;
    private String meetingId;
    private String meetingPassword;
    private int joinType;
    private String title;
    private String subtitle;
    private String timeTitle;
    private String timeFormat;
    private boolean saveNetMode;
    private boolean videoFirst;
    private boolean recordEnabled;
    private boolean showRecord;
    private boolean micMute;
    private boolean videoMute;
    private boolean audioMode;
    private boolean videoMax;
    private CameraType cameraType;
    /**
     * The current layout mode. It is set from the videomax extra and later changed by cell taps,
     * the mode dialog, picture-in-picture updates and rejoinMeeting. updateLayout positions the
     * views from it.
     */
    private Settings.DisplayMode displayMode;
    /**
     * Set only when a cell tap enters MAX. It is the mode restored when MAX is left by another
     * tap.
     */
    private Settings.DisplayMode lastDisplayMode;
    private int screenWidth;
    private int screenHeight;
    /**
     * Usernames from the inviteduser extra. They are invited once, after the first successful
     * join, and then set to null so a repeated callback does not invite them again.
     */
    private String[] invitedUsers;
    /**
     * Only onCreate copies this into Settings. The Settings built in rejoinMeeting leave it unset.
     */
    private boolean authorize;
    /**
     * Records whether the latest member update reported picture-in-picture. This makes the switch
     * to PIC_IN_PIC happen once per picture-in-picture period rather than on every update.
     */
    private boolean picInPicActive = false;

    /**
     * Receives every status event from the video controller, which may call from threads other
     * than the main one. Most handlers post their view work to handler. The exit handlers onTick
     * and onError quit on a new thread instead.
     */
    private VideoCallback joinCallback = new VideoCallback() {
        @Override
        public void onNotifyResult(boolean b, final String s) {
            GBLog.i("VideoActivity", "onJoinPrepare, b=" + b + ",s=" + s);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // showLoading either reuses the open loading dialog or creates one with this
                    // text.
                    showLoading(s);
                }
            });
        }

        // Called with the join outcome either way. The loading dialog is dismissed first. On
        // success, the pending invitations are sent. On failure, an Error dialog shows tips_217
        // followed by errMsg, and both of its buttons quit.
        @Override
        public void onJoinFailed(final boolean success, VideoCtrl.JoinErrType joinErrType, final String errMsg) {
            GBLog.i("VideoActivity", "onJoin, b=" + success + ",JoinErrType=" + joinErrType + ",s=" + errMsg);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (success) {
                        resetLocalVideoFlag();
                        if (invitedUsers != null && invitedUsers.length > 0) {
                            List<UserMember> list = new ArrayList<>();
                            // Each username becomes a UserMember with an empty display name. For
                            // example, ["a","b"] produces two members, both sent in one
                            // inviteUsers call with false.
                            for (int i = 0; i < invitedUsers.length; i++) {
                                list.add(new UserMember(invitedUsers[i], ""));
                            }
                            HeySdk.getVideoCtrl().inviteUsers(list.toArray(new UserMember[0]), false);
                            invitedUsers = null;
                        }
                    } else {
                        showDialog(DialogType.Error, getString(R.string.tips_217) + errMsg);
                    }
                }
            });
            // Runs on the calling thread, outside the posted runnable and for either outcome. It
            // attaches the phone listener, which mutes the microphone and camera on a call.
            if (phoneCallReceiver != null) {
                phoneCallReceiver.setPhoneCallListener(phoneCallListener);
            }
        }

        // When picture-in-picture is first reported, this switches to PIC_IN_PIC, sends mode 6 and
        // returns without applying this member list, so the grid only receives members on the next
        // update. Later updates with picture-in-picture still on apply normally. Any update
        // without it clears picInPicActive, but displayMode is left as it is.
        @Override
        public void onMembersUpdated(final ArrayList<MemberInfo> memberInfoList, final ArrayList<MemberInfo> onLineMemberList, final ArrayList<MemberInfo> offLineMemberList, final boolean isPicInPic) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isPicInPic) {
                        if (!picInPicActive) {
                            picInPicActive = true;
                            displayMode = Settings.DisplayMode.PIC_IN_PIC;
                            updateLayout();
                            videoGridView.setDisplayMode(displayMode);
                            resetLocalVideoFlag();
                            HeySdk.getVideoCtrl().modeChange(6, null, null);
                            return;
                        }
                    } else {
                        picInPicActive = false;
                    }
                    videoGridView.setMemberInfos(memberInfoList);
                    controlPanel.setMembers(memberInfoList, onLineMemberList, offLineMemberList);
                    // The camera is bound at most once per flag reset, and only once the grid has
                    // a local cell. If there is none yet, the flag stays set and a later update
                    // retries.
                    if (localVideoPending && videoGridView.getmLocalVideoCell() != null) {
                        localVideoPending = false;
                        HeySdk.getVideoCtrl().setCameraView(videoGridView.getmLocalVideoCell());
                    }
                }
            });
        }

        @Override
        public void onSizeChanged(final int cnt, final int picCnt) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    titleBar.setParticipants(cnt, picCnt);
                }
            });
        }

        // A title from the Intent takes priority; meetingName is used only when that title is null
        // or empty. The countdown starts for every member, and everything after the host check
        // applies only to the host.
        @Override
        public void onJoinedRoom(final String meetingName, final boolean isHost, final int duration, final String recordStatus, final int recordDuration) {
            GBLog.i("VideoActivity", "onMeetingInfo,meetingName=" + meetingName + ",isHost" + isHost + ",duration=" + duration + ",rcdstatus" + recordStatus + ",rcdduration=" + recordDuration);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (title == null || title.equals("")) {
                        titleBar.setTitle(meetingName);
                    }
                    titleBar.startCountdown(duration);
                    if (!isHost) {
                        return;
                    }
                    controlPanel.setHostMode(true, showRecord);
                    // For a host with recordEnabled, status "starting" makes the panel show the
                    // running recording at recordDuration, and any other status calls startRecord.
                    // Without recordEnabled, the host only reflects a recording that is already
                    // "starting" and never starts one.
                    if (recordEnabled) {
                        if (recordStatus != null && recordStatus.equals("starting")) {
                            controlPanel.setRecordState(recordDuration);
                        } else {
                            HeySdk.getVideoCtrl().startRecord();
                        }
                    } else if (recordStatus != null && recordStatus.equals("starting")) {
                        controlPanel.setRecordState(recordDuration);
                    }
                }
            });
        }

        @Override
        public void onIdError(final int status, final String msg) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // This runnable can be queued while rejoinMeeting or onDestroy is running, so
                    // it checks that the grid exists before touching it.
                    if (videoGridView == null) {
                        return;
                    }
                    // Status 0 clears the local status overlay. Any other status shows msg on the
                    // local cell.
                    if (status == 0) {
                        videoGridView.setLocalStatus(false, "");
                    } else {
                        videoGridView.setLocalStatus(true, msg);
                    }
                }
            });
        }

        // Reports only whether an invitation succeeded. The error text is not shown.
        @Override
        public void onResult(final boolean success, String error) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        Toast.makeText(VideoActivity.this, getString(R.string.success_invite), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VideoActivity.this, getString(R.string.failed_invite), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Shows the outcome of starting a recording. On success, the panel's record timer starts
        // at 0. On failure, msg is appended to the toast.
        @Override
        public void onEndResult(boolean success, final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        Toast.makeText(VideoActivity.this, getString(R.string.record_started), Toast.LENGTH_SHORT).show();
                        controlPanel.onRecordStarted(0);
                    } else {
                        Toast.makeText(VideoActivity.this, getString(R.string.record_started_failed) + "(s:" + msg +")", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Shows the outcome of stopping a recording. Success switches the panel out of its
        // recording state.
        @Override
        public void onTickResult(boolean success, final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        Toast.makeText(VideoActivity.this, getString(R.string.record_finished), Toast.LENGTH_SHORT).show();
                        controlPanel.onRecordFinished();
                    } else {
                        Toast.makeText(VideoActivity.this, getString(R.string.record_finished_failed) + "(s:" +msg +")", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Runs showDialog directly on the calling thread. An invitation to the meeting already
        // joined is dropped. Because showDialog dismisses the current dialog, an invitation
        // replaces any open Hangup or Error prompt.
        @Override
        public void onInvited(final InvitedMeeting invitedMeeting) {
            GBLog.i("VideoActivity", "onInvitedMeeting, meetingId=" + (invitedMeeting != null ? invitedMeeting.getMeetingId():""));
            if (invitedMeeting == null) {
                return;
            }
            if (invitedMeeting.getMeetingId().equals(meetingId)) {
                return;
            }
            showDialog(DialogType.Invite, invitedMeeting);
        }

        @Override
        public void onInviteCancled(final InviteCancledInfo info) {
            GBLog.i("VideoActivity", "onInvitingCancle, meetingId=" + (info != null ? info.getMeetingId():""));
            if (info == null) {
                return;
            }
            // The dialog is closed only if it is showing an invitation with the same meeting id.
            // Any other dialog, or an invitation to a different meeting, stays open.
            if (comDialog != null && comDialog.getContent() instanceof  InvitedMeeting && info.getMeetingId().equals(((InvitedMeeting)comDialog.getContent()).getMeetingId())) {
                comDialog.dismiss();
            }
        }

        @Override
        public void onNotify(final String error) {
            GBLog.i("VideoActivity", "onDifferentPlaceLogin,error=" + error);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty error string is replaced by the tips_220 text. The Error dialog
                    // quits the meeting whichever button is pressed.
                    showDialog(DialogType.Error, "".equals(error)?getString(R.string.tips_220):error);
                }
            });

        }

        @Override
        public void onEnd(String s) {
            GBLog.i("VideoActivity", "onCallDisconnect,s=" + s);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog(DialogType.Error, s);
                }
            });
            // The listener is called on the callback's own thread, not through handler, and may
            // run before the dialog appears.
            if (netStateListener != null){
                netStateListener.networkState(s);
            }
         }

        @Override
        public void onNotifyPair(final String state, final String displayName) {
            GBLog.i("VideoActivity", "onMqttMic,s=" + state);
            if (state == null) {
                return;
            }
            // "on" unmutes the microphone, and any other non-null state mutes it. The controller
            // is called on the callback thread. Only the toast is posted, and only when
            // displayName is non-empty, so a change with no name happens silently.
            if (state.equals("on")) {
                HeySdk.getVideoCtrl().setMicMute(false);
            } else {
                HeySdk.getVideoCtrl().setMicMute(true);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (displayName != null && !displayName.equals("")) {
                        if (state.equals("on")) {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_open_mic), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_close_mic), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        @Override
        public void onTickPair(final String state, final String displayName) {
            GBLog.i("VideoActivity", "onMqttVideo,s=" + state);
            if (state == null) {
                return;
            }
            // While the panel is in voice mode, the request is dropped entirely, with no camera
            // change and no toast. Otherwise "on" unmutes the camera and any other value mutes it.
            if (controlPanel != null && controlPanel.getVoiceMode()) {
                return;
            }
            if (state.equals("on")) {
                HeySdk.getVideoCtrl().setVideoMute2(false);
            } else {
                HeySdk.getVideoCtrl().setVideoMute2(true);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (displayName != null && !displayName.equals("")) {
                        if (state.equals("on")) {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_open_camera), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_close_camera), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }

        @Override
        public void onPairResult(final String state, final String displayName) {
            GBLog.i("VideoActivity", "onMqttSpeaker,s=" + state);
            if (state == null) {
                return;
            }
            // Same pattern for the speaker: "on" unmutes it and any other non-null state mutes it,
            // with a toast only when a display name is given.
            if (state.equals("on")) {
                HeySdk.getVideoCtrl().setSpeakerMute2(false);
            } else {
                HeySdk.getVideoCtrl().setSpeakerMute2(true);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (displayName != null && !displayName.equals("")) {
                        if (state.equals("on")) {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_open_speaker), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_close_speaker), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        // The panel is always told the new united-control state. When control starts, isSelf
        // unmutes this user's microphone, and control by someone else mutes it. When control ends,
        // the microphone is left as it is and only a toast appears.
        @Override
        public void onFlagResult(final boolean isSelf, final boolean isUnitCtrl, final String displayName) {
            GBLog.i("VideoActivity", "onMqttUnitedCtrl isSelf=" + isSelf + ",isUnitCtrl=" + isUnitCtrl + ",displayName=" + displayName);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    controlPanel.setUnitedCtrl(isSelf, isUnitCtrl);
                    if (isUnitCtrl) {
                        if (isSelf) {
                            GBLog.i("VideoActivity", "onekey mute, open self mic");
                            HeySdk.getVideoCtrl().setMicMute(false);
                            Toast.makeText(appContext, getString(R.string.txt_nin) + getString(R.string.txt_start_mute), Toast.LENGTH_SHORT).show();
                        } else {
                            GBLog.i("VideoActivity", "onekey mute, close mic");
                            HeySdk.getVideoCtrl().setMicMute(true);
                            Toast.makeText(appContext, displayName + getString(R.string.txt_start_mute), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (isSelf) {
                            Toast.makeText(appContext, getString(R.string.txt_nin) + getString(R.string.txt_end_mute), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, displayName + getString(R.string.txt_end_mute), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        @Override
        public void onTick(final String displayName) {
            // Leaves the meeting on a new thread. A non-empty displayName is returned to the
            // caller with result code 2; onError below does the same with code 1. setResult comes
            // before finish so the caller receives it.
            new Thread(){
                @Override
                public void run() {
                    HeySdk.getVideoCtrl().quitMeeting();
                    if (displayName !=null && !displayName.equals("")){
                        Intent data = new Intent();
                        data.putExtra("displayName",displayName);
                        setResult(2, data);
                    }
                    finish();
                    exitFlag = true;
                    super.run();
                }
            }.start();
        }

        @Override
        public void onMsgResult(final MsgResult msgResult) {
            // Null results and results without data are ignored. The rest go to the message strip.
            if (msgResult != null && msgResult.getData() != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        messageView.showMessage(msgResult.getData());
                    }
                });
            }
        }

        @Override
        public void onError(final String displayName) {
            new Thread(){
                @Override
                public void run() {
                    HeySdk.getVideoCtrl().quitMeeting();
                    if (displayName !=null && !displayName.equals("")){
                        Intent data = new Intent();
                        data.putExtra("displayName",displayName);
                        setResult(1, data);
                    }
                    finish();
                    exitFlag = true;
                    super.run();
                }
            }.start();
        }

        @Override
        public void onMemberResult(String operate, boolean success, String msg) {
            GBLog.i("VideoActivity", "onOperate,operate=" + operate + ",success=" + success + ",msg=" + msg);
            if (operate == null) {
                return;
            }
            // Only failures of the "mute" and "normal" operations produce a toast, with msg
            // appended. Successes and other operations are only logged.
            if ("mute".equals(operate)) {
                if (!success) {
                    Toast.makeText(appContext, getString(R.string.txt_start_mute_failed) + msg, Toast.LENGTH_SHORT).show();
                }
            } else if ("normal".equals(operate)) {
                if (!success) {
                    Toast.makeText(appContext, getString(R.string.txt_end_mute_failed) + msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Receives the users chosen in the address list. A null array is ignored. Otherwise the users
     * go to HSVideoSDK.inviteUsers and are also sent to the controller as UserMembers with name
     * and display name, flagged true. The other three callbacks do nothing here.
     */
    private ExternalCallBack exCallBack = new ExternalCallBack() {
        @Override
        public void invite(User[] users, boolean b, boolean b1, boolean b2) {
            if (users ==null) return;
            HSVideoSDK.getInstance().inviteUsers(users);
            List<UserMember> list = new ArrayList<>();
            for (int i = 0; i < users.length; i++) {
                list.add(new UserMember(users[i].getUserName(), users[i].getDisplayName()));
            }
            HeySdk.getVideoCtrl().inviteUsers(list.toArray(new UserMember[0]), true);
        }

        @Override
        public void onDesFragment() {

        }

        @Override
        public void onReserveUsers(User[] users) {

        }

        @Override
        public void onStartVideo(String s, String s1, String s2, String s3) {

        }
    };

    /**
     * On a call, the microphone and camera are muted. Nothing is unmuted when isCall is false.
     */
    private PhoneCallReceiver.PhoneCallListener phoneCallListener = new PhoneCallReceiver.PhoneCallListener() {
        @Override
        public void onPhoneCall(boolean isCall) {
            GBLog.i("VideoActivity", "onPhoneCall, isCall=" + isCall);
            if (isCall) {
                HeySdk.getVideoCtrl().setMicMute(true);
                HeySdk.getVideoCtrl().setVideoMute2(true);
            }
        }
    };
    /*
     * 入口
     * intent:1.username
     *        2.displayname
     *        3.meetingid
     *        4.jointype
     *        5.title (meeting name)
     *        6.subtitle (meeting id)
     *        7.timetitle (meeting duration)
     *        8.savemode  --- 省流动态模式
     *        9.videofirst --- 视频优先
     *        10.mainview --- 单视图优先
     *        11.record --- 自动录像
     *        12.showrecord --- 显示录制按钮
     *        13.authorize --- 鉴权
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GBLog.i("VideoActivity", "###onCreate!!!");
        ActivityTracker.getInstance().addActivity(this);//记录videoactivity
        // Full screen, keep the screen on, show over the lock screen, turn the screen on and
        // dismiss the keyguard, so the meeting can appear on a locked device.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // This must precede setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video);
        // Assigned before any callback can fire, because the toasts in joinCallback and
        // finishMeeting rely on it.
        appContext = this;
        registerPhoneReceiver();
        Intent intent = getIntent();

        username = intent.getStringExtra("username");
        intent.getStringExtra("displayname");
        meetingId = intent.getStringExtra("meetingid");
        meetingPassword = intent.getStringExtra("meetingpassword");
        joinType = intent.getIntExtra("jointype", 0);
        title = intent.getStringExtra("title");
        subtitle = intent.getStringExtra("subtitle");
        timeTitle = intent.getStringExtra("timetitle");
        timeFormat = intent.getStringExtra("timeFormat");
        saveNetMode = intent.getBooleanExtra("savemode", false);
        videoFirst = intent.getBooleanExtra("videofirst", true);
        intent.getBooleanExtra("mainview", false);
        recordEnabled = intent.getBooleanExtra("record", false);
        showRecord = intent.getBooleanExtra("showrecord", false);
        // The microphone defaults to muted and videofirst defaults to on, so callers must pass
        // false explicitly to change them.
        micMute = intent.getBooleanExtra("micmute", true);
        videoMute = intent.getBooleanExtra("videomute", false);
        audioMode = intent.getBooleanExtra("audiomode", false);
        videoMax = intent.getBooleanExtra("videomax", false);
        // Both extras are cast directly. When they are absent, cameraType and invitedUsers stay
        // null; a null invitedUsers only skips the post-join invitations.
        cameraType =(CameraType) intent.getSerializableExtra("cameratype");
        invitedUsers = (String[])intent.getSerializableExtra("inviteduser");
        authorize = intent.getBooleanExtra("authorize", false);
        productId = intent.getStringExtra("productid");
        if (videoMax) {
            displayMode = Settings.DisplayMode.MAX;
        } else {
            displayMode = Settings.DisplayMode.NORMAL;
        }

        // The order matters. The root must exist before initViews adds children, and the screen
        // size must be known before updateLayout. updateLayout also needs the views already added,
        // since it casts their FrameLayout layout params.
        rootLayout = (FrameLayout)findViewById(R.id.flyt_video);
        initScreenMetrics();
        initViews();
        updateLayout();

        Settings settings = new Settings();
        settings.setDisplayMode(displayMode);
        settings.setSaveNetMode(saveNetMode);
        settings.setVideoFirst(videoFirst);
        settings.setMicMute(micMute);
        settings.setVideoMute(videoMute);
        settings.setAudioMode(audioMode);
        settings.setCameraType(cameraType);
        settings.setAuthorize(authorize);

        // The status callback is registered before joinMeeting, so events raised during the join
        // reach joinCallback.
        HeySdk.getVideoCtrl().initCamera();
        HeySdk.getVideoCtrl().setVideoStatusCallback(joinCallback);
        HeySdk.getVideoCtrl().joinMeeting(settings, meetingId, meetingPassword, joinType);
        // Shows an empty loading dialog until onNotifyResult supplies text or onJoinFailed dismisses it.
        showLoading("");
        // exitFlag is static and may still be true from an earlier instance that exited, so it is
        // cleared for this meeting.
        exitFlag = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        GBLog.i("VideoActivity", "###onStart");
        // The camera is started on every onStart, with the device_filter XML, and stopped on every
        // onStop.
        HeySdk.getVideoCtrl().startCamera(cameraType, R.xml.device_filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GBLog.i("VideoActivity", "###onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        GBLog.i("VideoActivity", "###onStop");

        HeySdk.getVideoCtrl().stopCamera();

        // With the screen off, for example after locking the device, the meeting keeps running.
        // With the screen on and no deliberate exit in progress, leaving the foreground any other
        // way quits the meeting and closes the screen.
        PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        if (!isScreenOn){
            GBLog.i("VideoActivity", "screenoff");
            return;
        }
        if (exitFlag){
            return;
        }
        GBLog.i("VideoActivity", "onstop ,quit meeting");
        HeySdk.getVideoCtrl().quitMeeting();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GBLog.i("VideoActivity", "###onDestroy");
        unregisterPhoneReceiver();
        // Detaches joinCallback before releasing the controller, then releases each widget and
        // dismisses any open dialog.
        HeySdk.getVideoCtrl().setVideoStatusCallback((VideoCallback) null);
        HeySdk.getVideoCtrl().release();
        if (videoGridView != null) {
            videoGridView.release();
        }
        if (titleBar != null) {
            titleBar.stopCountdown();
        }
        if (controlPanel != null) {
            controlPanel.release();
        }
        if (comDialog != null) {
            comDialog.dismiss();
            comDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        GBLog.i("VideoActivity", "onKeyDown, keyCode=" + keyCode);
        // Back is consumed, so the default finish never happens. The user must confirm through the
        // Hangup dialog. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog(DialogType.Hangup, "");
            if (!HeySdk.getVideoCtrl().isMeetingLive()) {
                comDialog.forbidEndmeeting();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static entry for ending the meeting from elsewhere. It depends on appContext holding the
     * latest VideoActivity instance.
     */
    public static void finishMeeting() {
        HeySdk.getVideoCtrl().quitMeeting();
        ((VideoActivity) appContext).finish();
        exitFlag = true;
    }

    /**
     * Static and replaced on each call. The listener outlives any single activity instance.
     */
    public static void setNetStateListener(HSSDKNetStateListener netStateListener){
        VideoActivity.netStateListener = netStateListener;
    }

    /**
     * 邀请用户
     * @param inviteds 被邀请的用户
     */
    public static void inviteUsers2(User[] inviteds){
        // Each User becomes a UserMember with user name and display name, sent with true, the same
        // as invitations from the address list. An empty array still produces one call with no
        // members.
        if (inviteds == null) {
            return;
        }
        List<UserMember> list = new ArrayList<>();
        for (int i = 0; i < inviteds.length; i++) {
            list.add(new UserMember(inviteds[i].getUserName(), inviteds[i].getDisplayName()));
        }
        HeySdk.getVideoCtrl().inviteUsers(list.toArray(new UserMember[0]), true);
    }

    /**
     * Listens for the PHONE_STATE broadcast. The receiver's listener is set later, in
     * onJoinFailed.
     */
    private void registerPhoneReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        phoneCallReceiver = new PhoneCallReceiver();
        registerReceiver(phoneCallReceiver, filter);
    }

    private void unregisterPhoneReceiver() {
        unregisterReceiver(phoneCallReceiver);
    }

    /**
     * Measures the default display once. Neither onCreate nor rejoinMeeting measures again, so
     * every layout uses these pixel sizes.
     */
    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        GBLog.i("VideoActivity", "mScreenWidth:" + screenWidth + ",mScreenHeight:" + screenHeight);
    }

    /**
     * Adds the views in z-order from bottom to top: grid, title bar, message strip, control panel,
     * arrow, statistics overlay. They start with default FrameLayout params, so updateLayout must
     * run afterwards. rejoinMeeting calls this again after clearing the root, which creates new
     * instances.
     */
    private void initViews() {
        videoGridView = new MyVideoView(this, displayMode);
        videoGridView.setMyVideoViewcallback(videoCellCallback);
        rootLayout.addView(videoGridView);

        titleBar = new TitleView(this);
        titleBar.setTitle(title);
        titleBar.setParticipants(0, 0);
        titleBar.setSubTitle(subtitle);
        titleBar.setTime(timeTitle);
        // Only a timeFormat equal to "HH:mm:ss", ignoring case, shows the title bar's secondary
        // time. Null or any other format leaves it hidden.
        if(timeFormat!=null && timeFormat.equalsIgnoreCase("HH:mm:ss")){
            titleBar.setSecondaryVisible(true);
        }
        titleBar.setTitleCallback(titleCallback);
        rootLayout.addView(titleBar);

        messageView = new MessageView2(this);
        rootLayout.addView(messageView);

        MenuSetting menuSetting = new MenuSetting();
        // The panel always starts in guest mode. onJoinedRoom switches it to host mode when the
        // server reports this user as host.
        menuSetting.setHost(false);
        menuSetting.setMicMute(micMute);
        menuSetting.setVideoMute(videoMute);
        menuSetting.setVoiceMode(audioMode);
        controlPanel = new ControlPanel(this, menuSetting);
        controlPanel.setMenuCallback(menuCallback);
        rootLayout.addView(controlPanel);

        bottomArrow = new LinearLayout(this);
        bottomArrow.setBackgroundResource(R.drawable.btn_arrow_up);
        bottomArrow.setOnClickListener(arrowClickListener);
        rootLayout.addView(bottomArrow);

        statisticsText = new TextView(this);
        statisticsText.setVisibility(View.GONE);
        statisticsText.setTextColor(Color.WHITE);
        statisticsText.setBackgroundColor(Color.BLACK);
        rootLayout.addView(statisticsText);
    }

    /**
     * Positions every view in integer pixels. On a 1920x1080 screen: title bar 108 high, message
     * strip 1440x98 at left 240 and top 120, arrow 54 high at top 1026, overlay 1280x720, and in
     * the default branch the grid 864 high at top 113. Every mode hides the control panel, so a
     * layout change always closes it.
     */
    private void updateLayout() {
        FrameLayout.LayoutParams lyp = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        lyp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lyp.height = screenHeight/10;
        lyp.leftMargin = 0;
        lyp.topMargin = 0;
        titleBar.setLayoutParams(lyp);
        titleBar.setTextSizeFor(screenWidth, screenHeight);

        lyp = (FrameLayout.LayoutParams) messageView.getLayoutParams();
        lyp.width = screenWidth*3/4;
        lyp.height = screenHeight/11;
        lyp.leftMargin = screenWidth/8;
        lyp.topMargin = screenHeight/9;
        messageView.setLayoutParams(lyp);
        messageView.setScreenSize(screenWidth, screenHeight);
        // The strip stays visible across relayouts only while it still holds messages.
        if (messageView.hasMessages()) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.INVISIBLE);
        }

        lyp = (FrameLayout.LayoutParams) controlPanel.getLayoutParams();
        lyp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lyp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lyp.topMargin = 0;
        lyp.leftMargin = 0;
        controlPanel.setLayoutParams(lyp);
        controlPanel.setScreenSize(screenWidth, screenHeight);

        lyp = (FrameLayout.LayoutParams) bottomArrow.getLayoutParams();
        lyp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lyp.height = screenHeight/20;
        lyp.leftMargin = 0;
        lyp.topMargin = screenHeight*19/20;
        bottomArrow.setLayoutParams(lyp);

        lyp = (FrameLayout.LayoutParams) statisticsText.getLayoutParams();
        lyp.width = screenWidth*2/3;
        lyp.height = screenHeight*2/3;
        lyp.leftMargin = 0;
        lyp.topMargin = 0;
        statisticsText.setLayoutParams(lyp);

        // MAX and PIC_IN_PIC give the grid the whole screen and hide the title bar. MAX also hides
        // the arrow, so the panel can't be opened there; a cell tap leaves MAX. NORMAL, FOR_SCREEN
        // and any other mode place the grid under the title bar.
        if (displayMode == Settings.DisplayMode.MAX) {
            titleBar.setVisibility(View.INVISIBLE);

            lyp = (FrameLayout.LayoutParams) videoGridView.getLayoutParams();
            lyp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lyp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            lyp.topMargin = 0;
            lyp.leftMargin = 0;
            videoGridView.setLayoutParams(lyp);

            controlPanel.setVisibility(View.INVISIBLE);
            bottomArrow.setVisibility(View.INVISIBLE);
        } else if (displayMode == Settings.DisplayMode.PIC_IN_PIC) {
            titleBar.setVisibility(View.INVISIBLE);

            lyp = (FrameLayout.LayoutParams) videoGridView.getLayoutParams();
            lyp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lyp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            lyp.topMargin = 0;
            lyp.leftMargin = 0;
            videoGridView.setLayoutParams(lyp);

            controlPanel.setVisibility(View.INVISIBLE);
            bottomArrow.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.VISIBLE);

            lyp = (FrameLayout.LayoutParams) videoGridView.getLayoutParams();
            lyp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lyp.height = screenHeight*4/5;
            lyp.topMargin = screenHeight/10+5;
            lyp.leftMargin = 0;
            videoGridView.setLayoutParams(lyp);

            controlPanel.setVisibility(View.INVISIBLE);
            bottomArrow.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Called after each layout change and after a successful join, so the next member update
     * rebinds the camera.
     */
    private void resetLocalVideoFlag() {
        localVideoPending = true;
    }
    /**
     * Reuses the existing loading dialog if there is one. onJoinFailed dismisses it and nulls the field,
     * so the next call builds a new one. Exiting from it quits the meeting.
     */
    private void showLoading(String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.Dialog);
            loadingDialog.setContext(content);
            loadingDialog.setLoadingDialogCallback(new LoadingDialog.Callback2() {
                @Override
                public void onConfirm() {
                    GBLog.i("VideoActivity", "[user operation] loading exit");
                    HeySdk.getVideoCtrl().quitMeeting();
                    finish();
                    exitFlag = true;
                }
            });
        } else {
            loadingDialog.setContentView(content);
        }
        loadingDialog.show();
    }

    /**
     * Only one ComDialog is open at a time. A new one replaces the old, and all share
     * dialogCallback, which branches on the type.
     */
    private void showDialog(DialogType type, Object content) {
        if (comDialog != null) {
            comDialog.dismiss();
            comDialog = null;
        }
        comDialog = new ComDialog(this, R.style.Dialog, type);
        comDialog.setContent(content);
        comDialog.setDialogCallback(dialogCallback);
        comDialog.show();
    }

    /**
     * Switches to an invited meeting inside the same activity. It releases the widgets, clears the
     * root and quits the current meeting, then resets the join settings to fixed values: NORMAL
     * layout, microphone muted, recording off with its button shown, default camera, no invitees.
     * It rebuilds the views and joins with joinType 0. The camera is not set up again here;
     * initCamera runs only in onCreate.
     */
    private void rejoinMeeting(InvitedMeeting invitedMeeting) {
        GBLog.i("VideoActivity", "rejoin");
        if (videoGridView != null) {
            videoGridView.release();
        }
        if (titleBar != null) {
            titleBar.stopCountdown();
        }
        if (controlPanel != null) {
            controlPanel.release();
        }

        // Clears the released views so the new ones from initViews are not stacked above the old
        // ones.
        rootLayout.removeAllViews();

        HeySdk.getVideoCtrl().quitMeeting();

        displayMode = Settings.DisplayMode.NORMAL;
        picInPicActive = false;
        meetingId = invitedMeeting.getMeetingId();
        meetingPassword = invitedMeeting.getPassword();
        joinType = 0;
        title = invitedMeeting.getMeetingName();
        subtitle = getString(R.string.title_meeting_number) + invitedMeeting.getMeetingId();
        timeTitle = getString(R.string.title_meeting_duration);
        recordEnabled = false;
        showRecord = true;
        micMute = true;
        videoMute = false;
        audioMode = false;
        videoMax = false;
        cameraType = CameraType.DEFAULT;
        invitedUsers = null;
        timeFormat = "";
        infoVisible = false;
        initViews();
        updateLayout();

        Settings settings = new Settings();
        settings.setDisplayMode(displayMode);
        settings.setSaveNetMode(saveNetMode);
        settings.setVideoFirst(videoFirst);
        settings.setMicMute(micMute);
        settings.setVideoMute(videoMute);
        settings.setAudioMode(audioMode);
        settings.setCameraType(cameraType);

        // Registered again before the new join, in the same order as onCreate.
        HeySdk.getVideoCtrl().setVideoStatusCallback(joinCallback);
        HeySdk.getVideoCtrl().joinMeeting(settings, meetingId, meetingPassword, joinType);

        showLoading("");
    }
    /**
     * The dialog is created on first use and reused afterwards, keeping the same callback.
     * rejoinMeeting does not reset it.
     */
    private void showDisplayModeDialog() {
        if (displayModeDialog != null) {
            displayModeDialog.show();
        } else {
            displayModeDialog = new DisplayModeDialog(this, R.style.Dialog);
            displayModeDialog.setDisplayModeCallback(displayModeCallback);
            displayModeDialog.show();
        }
    }
}
