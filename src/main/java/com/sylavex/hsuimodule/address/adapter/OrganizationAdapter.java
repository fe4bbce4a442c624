/*
 * Builds list rows for one address-book level holding organizations and users, with an optional
 * checkbox per row. Organization rows take their checked state from the shared ConfigCtrl
 * selection and report checkbox clicks to the OnSelectListener2; user rows show the user's own
 * select flag and status. The adapter never changes the selection itself.
 */
package com.sylavex.hsuimodule.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.hshttplibrary.json.addr.RootOrganization;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.address.sdk.ScreenSize;

import java.util.List;

/**
 * 组织下的用户和下级组织；选择模式下每行带选择框
 */
public class OrganizationAdapter extends BaseAdapter {

	public interface OnSelectListener2 {
		/** 整个组织的选择框被点击 */
		void onSelect(RootOrganization rootOrganization);
	}

	private final Context context;
	private final List<Object> items;
	private final boolean selectMode;
	private final String layoutStyle;
	private final String systemName;
	private OnSelectListener2 selectListener;

	public OrganizationAdapter(Context context, List<Object> items, boolean selectMode, String layoutStyle, String systemName) {
		this.context = context;
		this.items = items;
		this.selectMode = selectMode;
		this.layoutStyle = layoutStyle;
		this.systemName = systemName;
	}

	public void setOnSelectListener(OnSelectListener2 listener) {
		selectListener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is not reused, so each row always shows
		// the current selection and status.
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(16, 12, 16, 12);
		TextView name = new TextView(context);
		name.setTextColor(Color.BLACK);
		if ("horizontal".equals(layoutStyle) && ScreenSize.width > 0) {
			// Text size is the screen width over 40 in pixels, using integer division: a width of
			// 1280 gives 32 px.
			name.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width / 40);
		}
		row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		CheckBox check = new CheckBox(context);
		// Non-focusable so the list still receives clicks on the row itself.
		check.setFocusable(false);
		Object item = items.get(position);
		if (item instanceof RootOrganization) {
			final RootOrganization org = (RootOrganization) item;
			name.setText(org.getName() + "  >");
			check.setChecked(HeySdk.getConfigCtrl().isSelected(org));
			check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selectListener != null) {
						selectListener.onSelect(org);
					}
				}
			});
		} else {
			// Every item that is not a RootOrganization must be a UserOrganization, or this cast
			// throws.
			UserOrganization user = (UserOrganization) item;
			// A non-empty status such as 忙碌 is shown after the display name in full-width
			// brackets.
			String status = user.getStatus() != null && !user.getStatus().equals("") ? "（" + user.getStatus() + "）" : "";
			name.setText(user.getDisplayName() + status);
			check.setChecked(user.isSelect());
			// User checkboxes only display the select flag and ignore taps.
			check.setClickable(false);
		}
		if (selectMode) {
			row.addView(check);
		}
		return row;
	}
}
