package com.sylavex.hsuimodule.address.callback;

import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.hshttplibrary.json.addr.Favorite;

/**
 * 个人信息页的操作
 */
public interface AddressCallback {
	/** 收藏（added）或取消收藏（removed） */
	void onFavoriteChanged(Favorite added, Favorite removed);

	/** 选中了要邀请的用户 */
	void onUsersSelected(User[] users, boolean invite);
}
