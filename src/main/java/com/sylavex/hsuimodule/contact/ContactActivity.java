/*
 * Fragment that shows a title bar over an OrganizationFragment child and passes address-data
 * events on to that child. In select mode the confirm button copies the SDK's selected users into
 * User objects, clears the selection and hands the users to AddressSDK. Otherwise
 * userSelectListener stacks a PersonalInfoFragment2 in the host activity's container. The fragment
 * registers itself as the AddressDataManager load listener in onCreateView and removes itself in
 * onDestroyView. Load events are moved to the UI thread before the child list is touched.
 */
package com.sylavex.hsuimodule.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.hshttplibrary.json.addr.Favorite;
import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.address.callback.AddressCallback;
import com.sylavex.hsuimodule.address.sdk.AddressSDK;

import java.util.List;

import app.meeting.info.AddressDataManager;

/**
 * 通讯录页面（在会议界面内打开）：标题栏加组织结构，点击用户显示个人信息，选择模式下可多选后确定
 */
public class ContactActivity extends Fragment implements AddressCallback, AddressDataManager.OnLoadListener {
	private static final String TAG = "ContactActivity";

	public interface UserSelectListener {
		void onUserSelected(UserOrganization user);
	}

	public String layoutStyle = "";
	public boolean selectMode;
	public String systemName;
	private String userName;
	/**
	 * Id of a container in the host activity, not in this fragment's view, where detail pages are
	 * added; it is only assigned in newInstance.
	 */
	private int detailContainerId;
	private TextView titleView;
	private OrganizationFragment organizationFragment;

	/** 非选择模式下点击用户：打开个人信息页 */
	public UserSelectListener userSelectListener = new UserSelectListener() {
		@Override
		public void onUserSelected(UserOrganization user) {
			PersonalInfoFragment2 personal = new PersonalInfoFragment2();
			personal.setUserInfo(user, userName);
			// The personal page reports back through onUsersSelected below, which pops the entry
			// added here.
			personal.setCallback(ContactActivity.this);
			// The page goes on the activity's back stack so Back removes it;
			// commitAllowingStateLoss lets the commit run even after the activity has saved its
			// state, where commit would throw.
			getActivity().getSupportFragmentManager().beginTransaction().add(detailContainerId, personal)
					.addToBackStack(null).commitAllowingStateLoss();
		}
	};

	/**
	 * Fields are assigned directly on the new instance; nothing is put in the fragment's arguments
	 * Bundle.
	 */
	public static ContactActivity newInstance(String layoutStyle, boolean selectMode, String systemName, String userName, int detailContainerId) {
		ContactActivity contact = new ContactActivity();
		contact.layoutStyle = layoutStyle;
		contact.selectMode = selectMode;
		contact.systemName = systemName;
		contact.userName = userName;
		contact.detailContainerId = detailContainerId;
		return contact;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_contact, container, false);
		titleView = view.findViewById(R.id.txt_title_contact);
		view.findViewById(R.id.img_back_contact).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddressSDK.getInstance().closeAddressList();
			}
		});
		View confirm = view.findViewById(R.id.txt_confirm_contact);
		// The confirm button exists only in select mode.
		confirm.setVisibility(selectMode ? View.VISIBLE : View.GONE);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each selected UserOrganization becomes a User with name, display name and
				// status; an empty selection still delivers an empty array.
				List<UserOrganization> selected = HeySdk.getConfigCtrl().getSelectedUserList();
				User[] users = new User[selected.size()];
				for (int i = 0; i < users.length; i++) {
					users[i] = new User();
					users[i].setUserName(selected.get(i).getUserName());
					users[i].setDisplayName(selected.get(i).getDisplayName());
					users[i].setStatus(selected.get(i).getStatus());
				}
				// The shared selection is cleared before the listener runs, so it no longer holds
				// these users at that point.
				HeySdk.getConfigCtrl().clearSelection();
				AddressSDK.getInstance().onUsersSelected(users);
			}
		});
		// A new organization child is created and placed in flyt_contact on every onCreateView.
		organizationFragment = new OrganizationFragment(this);
		getChildFragmentManager().beginTransaction().add(R.id.flyt_contact, organizationFragment).commitAllowingStateLoss();
		// Registering here and removing in onDestroyView keeps load callbacks from reaching a
		// fragment that has no view.
		AddressDataManager.getInstance().setOnLoadListener(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		AddressDataManager.getInstance().setOnLoadListener(null);
		super.onDestroyView();
	}

	@Override
	public void onOrganizationLoaded(final RootOrganization organization) {
		// Without an attached activity there is no UI thread to post to, so the event is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Checked again on the UI thread because the view may be destroyed between posting
				// and running.
				if (organizationFragment == null || organizationFragment.getView() == null) {
					return;
				}
				// This is a reference compare. A full reload happens only when the loaded object
				// is the very root instance the SDK holds. Otherwise, including null from refresh
				// while a root exists, only the list is redrawn.
				if (organization == HeySdk.getConfigCtrl().getRootOrganization()) {
					organizationFragment.reload();
				}
				organizationFragment.refreshList();
			}
		});
	}

	/** 用户状态变化后刷新列表 */
	public void refresh() {
		// Reuses the load path with null so the redraw also happens on the UI thread.
		onOrganizationLoaded(null);
	}

	public void onItemTouched() {
		GBLog.i(TAG, "[user operation] touch contact item");
	}

	public void setCurrentOrganization(RootOrganization organization) {
		// Ignored before onCreateView has set titleView, and for a null organization.
		if (titleView != null && organization != null) {
			titleView.setText(organization.getName());
		}
	}

	@Override
	public void onFavoriteChanged(Favorite added, Favorite removed) {
		GBLog.i(TAG, "onFavoriteChanged added=" + (added != null ? added.getUserName() : "") + ",removed=" + (removed != null ? removed.getUserName() : ""));
	}

	@Override
	public void onUsersSelected(User[] users, boolean invite) {
		// Always pops the top entry of the activity's back stack, and forwards the users to
		// AddressSDK only when invite is true.
		getActivity().getSupportFragmentManager().popBackStack();
		if (invite) {
			AddressSDK.getInstance().onUsersSelected(users);
		}
	}
}
