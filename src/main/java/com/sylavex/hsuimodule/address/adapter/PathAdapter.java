/*
 * Shows the chain of organizations from the root down to the current one as a horizontal
 * breadcrumb: earlier steps are grey with a trailing " >", and the last step is black. setPaths
 * copies the given list, so later changes to the caller's list show only after another setPaths.
 */
package com.sylavex.hsuimodule.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hsuimodule.address.sdk.ScreenSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织路径：根组织 > 下级组织 > ...
 */
public class PathAdapter extends BaseAdapter {
	private final Context context;
	private final String layoutStyle;
	private final List<RootOrganization> paths = new ArrayList<>();

	public PathAdapter(Context context, String layoutStyle, List<RootOrganization> paths) {
		this.context = context;
		this.layoutStyle = layoutStyle;
		setPaths(paths);
	}

	public void setPaths(List<RootOrganization> paths) {
		this.paths.clear();
		// A null list leaves the path empty.
		if (paths != null) {
			this.paths.addAll(paths);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public RootOrganization getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// A null name is shown as 通讯录, the address-book label.
		String name = getItem(position).getName() != null ? getItem(position).getName() : "通讯录";
		// For paths [A, B, C], the rows read "A >", "B >" and "C".
		view.setText(position < paths.size() - 1 ? name + " >" : name);
		view.setTextColor(position < paths.size() - 1 ? Color.GRAY : Color.BLACK);
		if ("horizontal".equals(layoutStyle) && ScreenSize.width > 0) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width / 40);
		}
		view.setPadding(12, 8, 12, 8);
		return view;
	}
}
