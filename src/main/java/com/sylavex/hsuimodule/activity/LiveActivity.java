/*
 * Hosts a live-stream viewing screen: it reads the meeting id and user name from the intent,
 * builds a LiveView inside a container, registers liveListener with the SDK's live controller and
 * then starts the live session through the handler. SDK events update cached state (liveData,
 * memberCount, speechStatus, liveEnded), which is pushed into the current LiveView. The same state
 * is re-applied whenever the view is rebuilt for a portrait or landscape switch. Dialog
 * confirmations either request speech from the SDK or leave for VideoActivity, whose result comes
 * back through onActivityResult with request code 1.
 */
package com.sylavex.hsuimodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.listener.video.VideoStatusCallback;
import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.bean.DialogType;
import com.sylavex.hsuimodule.sdk.DialogCallback;
import com.sylavex.hsuimodule.widget.ComDialog;
import com.sylavex.hsuimodule.widget.LiveView;
import com.sylavex.hsuimodule.widget.LiveView.LiveMenuCallback;

/**
 *
 * @Description 直播界面
 */
public class LiveActivity extends Activity {

	private static final String TAG = "LiveActivity";
	
	/**
	 * Speech-request state kept in speechStatus and passed into every new LiveView. It is set to
	 * Normal on success, cancel or stop results, to ING while a request is pending or has failed,
	 * and to Null when the request is withdrawn or refused.
	 */
	public enum SpeechStatus {
		Normal, //正常（含同意、被拒）
		Null,   //申请
		ING		//申请中
	}
	
	private String meetingId = "";
	private String userName = "";
	/**
	 * This holds the requested mode, not the current orientation; it is changed before each
	 * orientation request and read by onConfigurationChanged and onBackPressed.
	 */
	private boolean fullScreen = false; //是否全屏状态
	private boolean speaking; //当前是否发言
	/**
	 * Only ever set to true, in onStop, so every view rebuilt after that is told the live has
	 * ended.
	 */
	private boolean liveEnded; //是否结束了直播
	/**
	 * Last data received through MSG_LIVEDATA; it is cleared when the live stops and re-applied to
	 * rebuilt or resumed views.
	 */
	private LiveData liveData;
	private SpeechStatus speechStatus = SpeechStatus.Null;
	
	/**
	 * Captured once in onCreate and reused for both layouts; full-screen swaps the two values.
	 */
	private int screenWidth, screenHeight;
	private FrameLayout liveContainer;
	private LiveView liveView;
	/**
	 * Last successful member count; zero means setupLiveView applies no count to a new view.
	 */
	private int memberCount = 0;
	/**
	 * At most one dialog is tracked, because showDialog dismisses the previous one before creating
	 * the next.
	 */
	private ComDialog dialog; //对话框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GBLog.i(TAG, "LiveActivity onCreate!!!");
		
        ActivityTracker.getInstance().register(this);

        //保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   
		//状态栏设为黑色
		getWindow().setStatusBarColor(Color.BLACK);

		// Android requires requestWindowFeature before setContentView, so this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_live);

		//获取传递的参数
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, which replaces the empty-string
		// defaults.
		meetingId = intent.getStringExtra("meetingid");
		userName = intent.getStringExtra("username");

		liveContainer = (FrameLayout)findViewById(R.id.flyt_live);
		//初始化屏幕尺寸
		initScreenSize();
		//创建直播对象
		setupLiveView(false);
		//注册监听器
		HeySdk.getLiveCtrl().setCallback(liveListener);
		//启动直播
		Message message = Message.obtain();
		// The join is deferred through the handler and queued only after setCallback, so the
		// first callbacks from startLive reach liveListener.
		message.what = MSG_JOIN;
		message.obj = meetingId;
		handler.sendMessageDelayed(message, 50);
	}
	
	@Override
	protected void onDestroy() {
		GBLog.i(TAG, "onDestroy");
		// The live session is ended before the listener is detached; the view and dialog are then
		// released so none outlives the activity.
		HeySdk.getLiveCtrl().endLive();
		HeySdk.getLiveCtrl().setCallback(null);
		if (liveView != null) liveView.release();
		liveView = null;
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		GBLog.i(TAG, "onResume");
        ActivityTracker.getInstance().register(this);
		HeySdk.getLiveCtrl().resume();
		// Cached data is re-fed only when the view reports itself stopped; a null cache leaves the
		// view as it is.
		if (liveView != null && liveView.isStopped()) {
			if (liveData != null) liveView.setData(liveData);
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		GBLog.i(TAG, "onPause");
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GBLog.i(TAG, "###requestCode=" + requestCode + ",resultCode=" + resultCode);
		// Request code 1 is used by both VideoActivity launches; result codes 1 and 2 only choose
		// which string follows the display name, and any other result shows nothing.
		if (requestCode == 1) {
			if (resultCode == 1) {
				String displayName = data.getStringExtra("displayName");
				GBLog.i(TAG, "displayName=" + displayName);
				showDialog(DialogType.Normal, displayName + getString(R.string.tips_226));
			} else if (resultCode == 2) {
				String displayName = data.getStringExtra("displayName");
				GBLog.i(TAG, "displayName=" + displayName);
				showDialog(DialogType.Normal, displayName + getString(R.string.tips_227));
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {  
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
		// The view is rebuilt only when the new orientation agrees with the fullScreen flag. For
		// example, toggleLandscape sets the flag and the landscape change then builds a
		// full-screen view. The new view starts fresh, so the ended state is re-applied.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (fullScreen) {
					setupLiveView(true);
					if (liveEnded) liveView.onLiveEnd();
				}
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (!fullScreen) {
					setupLiveView(false);
					if (liveEnded) liveView.onLiveEnd();
				}
			}
		}
    }

    private void initScreenSize() {
    	//获取屏幕高宽
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;  
    }
    
    @Override
	public void onBackPressed() {
    	// In full screen, Back goes through the same path as the menu's back button: it clears the
    	// flag and requests portrait instead of closing the activity.
    	if (fullScreen) {
    		menuCallback.onBack(fullScreen);
    	} else {
    		super.onBackPressed();
    	}
	}
    
    /**
     * The parameter shadows the field; the view is rebuilt entirely from cached state, and the old
     * view is released before the container is emptied.
     */
    private void setupLiveView(boolean fullScreen) {
    	if (liveView != null) {
    		liveView.release();
    		liveView = null;
    	}
    	liveContainer.removeAllViews();
    	if (fullScreen) {
    		liveView = new LiveView(this, fullScreen, speechStatus);
    		// Landscape uses the swapped size; for example, a 1080x1920 capture gives
    		// setSize(1920, 1080).
    		liveView.setSize(screenHeight, screenWidth);
    	} else {
    		liveView = new LiveView(this, fullScreen, speechStatus);
    		liveView.setSize(screenWidth, screenHeight);
    	}
    	if (liveData != null) liveView.setData(liveData);
    	if (memberCount > 0) liveView.setNumCourt(memberCount);
    	liveView.setMenuCallback(menuCallback);
    	liveContainer.addView(liveView);
    }
    
    private void showDialog(DialogType type, Object info) {
    	if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new ComDialog(this, R.style.Dialog, type);
		dialog.setContent(info);
		dialog.setDialogCallback(dialogCallback);
		dialog.show();
    }
    
    // *****************************直播控制菜单响应*****************************
    //控制菜单回调
 	private LiveMenuCallback menuCallback = new LiveMenuCallback() {
		@Override
		public void onSpeak(int type) {
			// Type 1 shows its dialog via the handler, type 2 shows its dialog directly, and any
			// other type does nothing.
			if (type == 1) { //提示加入会议
				handler.post(new Runnable() {
					@Override
					public void run() {
						showDialog(DialogType.LiveJoinMeeting, getString(R.string.tips_204));
					}
				});
			} else if (type == 2) { //申请发言
				showDialog(DialogType.Request, getString(R.string.tips_205));
			}
		}

		@Override
		public void toggleLandscape() {
			fullScreen = true;
			// fullScreen is set first so onConfigurationChanged sees it.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //横屏
		}

		@Override
		public void onBack(boolean fullScreen) {
			if (fullScreen) {
				LiveActivity.this.fullScreen = false;
				// The flag is cleared before the request for the same reason.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
			} else {
				finish();
			}
		}

		@Override
		public void loadHistory(int sessionIndex) {
			// The outcome comes back through liveListener.onFlag, which tells the view whether
			// more history exists.
			HeySdk.getLiveCtrl().getChatLog(sessionIndex);
		}
	};
    
    // ******************************Handler*****************************
	private static final int MSG_JOIN = 16; //加入会议
	private static final int MSG_LIVEDATA = 17; //直播数据更新
    private static final int MSG_JOIN_VIDEO = 85; //加入视频会议
	
	/**
	 * All join, data and video-switch work runs here, on the thread that created the activity.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_JOIN) {
				HeySdk.getLiveCtrl().startLive((String)msg.obj);
			} else if (msg.what == MSG_LIVEDATA) {
            	if (liveView != null) {
            		// Data is cached only while a view exists; if no view exists, the update is
            		// logged and dropped.
            		liveData = (LiveData)msg.obj;
            		liveView.setData(liveData);
            	} else {
					GBLog.i(TAG, "mLiveView == null !!!");
				}
			} else if (msg.what == MSG_JOIN_VIDEO) {
				// The SDK is told to hand up first; VideoActivity then starts with request code 1,
				// so its result comes back to onActivityResult.
				HeySdk.getLiveCtrl().handUp();
				Intent _intent = new Intent(LiveActivity.this, VideoActivity.class);
	    		_intent.putExtra("meetingid", meetingId); //会议号
	    		_intent.putExtra("username", userName); //姓名
	    		_intent.putExtra("jointype", 1);
	    		_intent.putExtra("subtitle", "会议号：" + meetingId);
	    		_intent.putExtra("meetingpassword", "<MEETING_PASSWORD>");
	    		if (liveData != null) {
	    			_intent.putExtra("title", liveData.getMeetingName());
	    		}
	    		startActivityForResult(_intent, 1);

				liveView.release(); //退出直播会议
			} else if (msg.what == 86) {
				Toast.makeText(LiveActivity.this, getString(R.string.tips_206), Toast.LENGTH_SHORT).show();
			}
			
			super.handleMessage(msg);
		}
	};
    
 	// ******************************直播监听器******************************
 	//直播监听器
 	private VideoStatusCallback liveListener = new VideoStatusCallback() {
		@Override
		public void onLiveData(LiveData data) { //更新数据
			// Live data is routed through the handler instead of being applied here, so the view
			// update runs in handleMessage.
			GBLog.e(TAG, "onLive !!!!" + (data == null ? null : data.getMeetingId()));
            Message msg = Message.obtain();
            msg.what = MSG_LIVEDATA;
            msg.obj = data;
            handler.sendMessage(msg);
		}
		
		@Override
		public void onInviteCancled(InviteCancledInfo info) {}

		@Override
		public void onInvited(InvitedMeeting data) {
			GBLog.i(TAG, "eventInvitedMeeting !!!");
    		// A null invitation is ignored; otherwise the invite dialog carries the InvitedMeeting
    		// object into dialogCallback.
    		if (null == data) return;
    		//提示加入会议
    		showDialog(DialogType.Invite, data);
		}
		
		@Override
		public void onFlagResult(boolean action, String msg, boolean isKick) {
			GBLog.i(TAG, "onSpeechStatus !!!");
			if (dialog != null) dialog.dismiss();
			if (action) {
				if (isKick) {
					speechStatus = SpeechStatus.Normal;
					speaking = true;
					if (liveView != null) {
						liveView.setRequestStatus(SpeechStatus.Normal);
					} else {
						GBLog.i(TAG, "mLiveView == null !!!");
					}
				} else {
					speechStatus = SpeechStatus.Null;
					speaking = false;
					if (liveView != null) {
						liveView.setRequestStatus(SpeechStatus.Null);
					} else {
						GBLog.i(TAG, "mLiveView == null !!!");
					}
				}
			} else {
				speechStatus = SpeechStatus.Null;
				if (liveView != null) liveView.setJoinStatus(SpeechStatus.Null);
			}
		}

		@Override
		public void onCodeResult(boolean action, String msg, int affectedns) {
			GBLog.i(TAG, "onUserCount !!!!");
			if (action) {
				memberCount = affectedns;
				if (liveView != null) liveView.setNumCourt(memberCount);
			} else {
				GBLog.e(TAG, "获取人员数量失败：" + msg);
				if (liveView != null) liveView.setNumCourt(0);
			}
		}
		
		@Override
		public void onIndex(int index) {
			GBLog.i(TAG, "onClear !!!");
			if (dialog != null) dialog.dismiss();
			if (speechStatus != SpeechStatus.Null) {
				if (liveView != null) {
					liveView.setJoinStatus(SpeechStatus.Normal);
				}
				speechStatus = SpeechStatus.Normal;
			}
		}
		
		@Override
		public void onFlag(boolean isHaveData) {
			GBLog.i(TAG, "onChatLog isHaveData=" + isHaveData);
			if (liveView != null) liveView.onMessagesLoaded(isHaveData);
		}

		@Override
		public void onReady() {
			GBLog.e(TAG, "onReceivedMsg !!!!");
			if (liveView != null) liveView.onMessagesLoaded(true);
		}

		@Override
		public void onResult(boolean isSucc, String reason) {
			// A failed result leaves the state at ING rather than resetting it, and the toast is
			// posted through the handler.
			if (isSucc) {
				speechStatus = SpeechStatus.Normal;
				if (liveView != null) liveView.setJoinStatus(SpeechStatus.Normal);
			} else {
				speechStatus = SpeechStatus.ING;
				if (liveView != null) liveView.setJoinStatus(SpeechStatus.ING);
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(LiveActivity.this, getString(R.string.tips_225), Toast.LENGTH_SHORT).show();
					}
				});
			}
		}

		@Override
		public void onStopResult(boolean action, final String msg) {
			GBLog.i(TAG, "onSpeech !!!");
			if (dialog != null) dialog.dismiss();
			if (liveView != null) liveView.setJoinStatus(SpeechStatus.Normal);
			speechStatus = SpeechStatus.Normal;
			if (action) {
				handler.sendEmptyMessage(MSG_JOIN_VIDEO);
			} else if (msg.contains("参会人员无需申请发言")) {
				handler.sendEmptyMessage(MSG_JOIN_VIDEO);
			} else if (msg.contains("reject")) {
				handler.sendEmptyMessage(86);
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(LiveActivity.this, getString(R.string.tips_203), Toast.LENGTH_SHORT).show();
					}
				});
			}
		}

		@Override
		public void onStop() {
			GBLog.i(TAG, "onLiveEnd !!!");
    		// The cache is cleared and liveEnded is set, so resume and rebuilds do not restore
    		// stale data.
    		liveData = null;
    		liveEnded = true;
			if (liveView != null) {
				liveView.onLiveEnd();
			} else {
				GBLog.i(TAG, "mLiveView == null !!!");
			}
		}
	};
	
	// *******************************弹框回调函数*****************************
	/** 弹框回调 **/
	private DialogCallback dialogCallback = new DialogCallback() {
		@Override
		public void onOk(DialogType type, Object info) {
			try {
				if (type == DialogType.Invite) { //参加邀请的会议
	                Intent _intent0 = new Intent(LiveActivity.this, VideoActivity.class);
	                _intent0.putExtra("meetingid", ((InvitedMeeting)info).getMeetingId());
	    			_intent0.putExtra("username", userName);
	    			_intent0.putExtra("subtitle",
							"会议号：" + ((InvitedMeeting)info).getMeetingId());
					_intent0.putExtra("meetingpassword", ((InvitedMeeting)info).getPassword());
					_intent0.putExtra("title", ((InvitedMeeting)info).getMeetingName());
		    		startActivityForResult(_intent0, 1);
					liveView.release(); //退出直播会议
				} else if (type == DialogType.Request) { //申请发言
					HeySdk.getLiveCtrl().requestSpeech();
				} else if (type == DialogType.LiveJoinMeeting) {
					// The state is marked ING and shown in the view before speech is requested
					// from the SDK.
					speechStatus = SpeechStatus.ING;
					if (liveView != null) liveView.setJoinStatus(SpeechStatus.ING);
					HeySdk.getLiveCtrl().requestSpeech();
				}
			} catch (Throwable e) {
				GBLog.e(TAG, "dialog_com click ok Throwable:" + ThrowableUtil.getStackTraceString(e));
			}
		}
		@Override
		public void onCancel(DialogType type, Object info) {
			try {
				if (type == DialogType.Invite) { //参加邀请的会议
					HeySdk.getVideoCtrl().refuseInviting(userName, ((InvitedMeeting)info).getMeetingId(), ((InvitedMeeting)info).getInviter());
				} else if (type == DialogType.LiveJoinMeeting) {
					speechStatus = SpeechStatus.Normal;
					if (liveView != null) liveView.setJoinStatus(SpeechStatus.Normal);
				}
			} catch (Throwable e) {
				GBLog.e(TAG, "dialog_com click cancel Throwable:" + ThrowableUtil.getStackTraceString(e));
			}
		}
	};
	
}
