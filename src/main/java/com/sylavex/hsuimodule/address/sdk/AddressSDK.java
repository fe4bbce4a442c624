/*
 * Singleton that opens the address book as a ContactActivity fragment in the host activity's
 * container and sends results back through ExternalCallBack. init must run first, or
 * startAddressList does nothing. startAddressList remembers whether the host is in a meeting, and
 * that flag decides both the invite call and whether an instant meeting is handed over. Refusals
 * and timeouts from invitations are written as status text onto users in the organization tree,
 * and the open list is then refreshed.
 */
package com.sylavex.hsuimodule.address.sdk;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.address.callback.ExternalCallBack;
import com.sylavex.hsuimodule.contact.ContactActivity;

/**
 * 通讯录：在调用界面的容器中打开组织结构，选中的用户通过 ExternalCallBack 返回
 */
public class AddressSDK {
	private static final String TAG = "AddressSDK";
	private static AddressSDK instance;
	private FragmentActivity activity;
	private int containerId;
	private int detailContainerId;
	private String userName;
	private boolean inMeeting;
	private ExternalCallBack exCallBack;
	private ContactActivity contact;

	public static synchronized AddressSDK getInstance() {
		if (instance == null) {
			instance = new AddressSDK();
		}
		return instance;
	}

	/**
	 * @param containerId 通讯录所在的容器
	 * @param detailContainerId 个人信息页所在的容器
	 * @param userName 当前用户，不能邀请自己
	 */
	public void init(FragmentActivity activity, int containerId, int detailContainerId, String userName) {
		this.activity = activity;
		this.containerId = containerId;
		this.detailContainerId = detailContainerId;
		this.userName = userName;
	}

	public void setWindowsSize(int width, int height) {
		ScreenSize.width = width;
		ScreenSize.height = height;
	}

	public void setExCallBack(ExternalCallBack callBack) {
		exCallBack = callBack;
	}

	/**
	 * 打开通讯录
	 * @param inMeeting 是否在会议中（邀请入会）
	 * @param layoutStyle "horizontal" 为横屏布局
	 * @param selectMode 是否多选
	 */
	public void startAddressList(boolean inMeeting, String layoutStyle, boolean selectMode, String systemName, User[] reservedUsers) {
		GBLog.i(TAG, "startAddressList inMeeting=" + inMeeting + ",selectMode=" + selectMode);
		if (activity == null) {
			return;
		}
		this.inMeeting = inMeeting;
		contact = ContactActivity.newInstance(layoutStyle == null ? "" : layoutStyle, selectMode, systemName, userName, detailContainerId);
		// commitAllowingStateLoss lets the fragment be added even after the host has saved its
		// state, at the risk of that change being lost on restore.
		activity.getSupportFragmentManager().beginTransaction().add(containerId, contact).commitAllowingStateLoss();
		// The root organization is loaded, with an empty id, only if none is loaded yet.
		if (HeySdk.getConfigCtrl().getRootOrganization() == null) {
			HeySdk.getConfigCtrl().loadOrganization("");
		}
	}

	/** 关闭通讯录 */
	public void closeAddressList() {
		if (activity != null && contact != null) {
			activity.getSupportFragmentManager().beginTransaction().remove(contact).commitAllowingStateLoss();
		}
		contact = null;
		if (exCallBack != null) {
			// The host is told the list closed even when no fragment was open.
			exCallBack.onDesFragment();
		}
	}

	/** 通讯录中选定了用户 */
	public void onUsersSelected(User[] users) {
		if (exCallBack != null && users != null && users.length > 0) {
			// Only a non-empty selection is passed on, always without text or voice notification;
			// the list closes either way.
			exCallBack.invite(users, inMeeting, false, false);
		}
		closeAddressList();
	}

	/**
	 * 会外从通讯录发起的即时会议已创建时交给调用界面处理，返回是否已处理
	 */
	public boolean setInstantMeeting(Meeting meeting) {
		// Returns false when in a meeting, when no address list is open, or when there is no
		// callback or no meeting, leaving the meeting to the caller.
		if (inMeeting || contact == null || exCallBack == null || meeting == null) {
			return false;
		}
		exCallBack.onStartVideo(meeting.getMeetingId(), meeting.getPassword(), meeting.getMeetingName(), meeting.getCreatedUser());
		closeAddressList();
		return true;
	}

	/**
	 * 被邀请的用户拒绝（忙碌）或超时，在通讯录中标出
	 */
	public void setPersonalUserStateChanged(RefuseInfo[] refuseInfos, TimeoutInfo[] timeoutInfos) {
		RootOrganization root = HeySdk.getConfigCtrl().getRootOrganization();
		if (refuseInfos != null) {
			for (RefuseInfo info : refuseInfos) {
				if (info != null) markUser(root, info.getUserName(), "忙碌");
			}
		}
		if (timeoutInfos != null) {
			for (TimeoutInfo info : timeoutInfos) {
				// Timeouts are applied after refusals, so a user in both lists ends up with 无应答.
				if (info != null) markUser(root, info.getInviter(), "无应答");
			}
		}
		if (contact != null) {
			contact.refresh();
		}
	}

	/**
	 * Walks the tree depth first and sets the status on every user with that name in every
	 * organization, so a user listed twice is marked twice.
	 */
	private void markUser(RootOrganization org, String name, String status) {
		if (org == null || name == null) {
			return;
		}
		if (org.getUserOrganizations() != null) {
			for (UserOrganization user : org.getUserOrganizations()) {
				if (name.equals(user.getUserName())) {
					user.setStatus(status);
				}
			}
		}
		if (org.getRootOrganizations() != null) {
			for (RootOrganization child : org.getRootOrganizations()) {
				markUser(child, name, status);
			}
		}
	}
}
