/*
 * Shows a list of strings as a focusable popup menu next to an anchor view and reports which row
 * was tapped. The constructor inflates pop_common, fills its non-scrolling ScrollListView through
 * the inner adapter, which reads the shared mTipItemList, and wires row taps to the listener,
 * after which the popup closes itself. showPopupWindow chooses where to open from the anchor's
 * measured height and its on-screen position. setOnItemClickListener must be called before the
 * first row tap, because the tap handler calls the listener directly.
 */
package com.netease.nim.uikit.forward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommonPop extends PopupWindow {

	private Activity mContext;
	private OnItemClickListener onItemClickListener;
	/**
	 * 下方弹出菜单列表
	 */
	List<String> mTipItemList = new ArrayList<String>();

	private View convertView;

	public interface OnItemClickListener {
		void onItemClick(int idx);
	}

	@SuppressLint("InflateParams")
	public CommonPop(Activity mContext, List<String> list) {

		// 获得tip列表
		this.mContext = mContext;
		// The caller's list is kept by reference and replaces the empty field initializer, so rows
		// show whatever that list holds when the adapter draws them.
		mTipItemList = list;

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.pop_common, null);

		ScrollListView listView = (ScrollListView) convertView.findViewById(R.id.listview);

		listView.setAdapter(new CustomAdapter());

		setContentView(convertView);

		// 设置弹出窗体的宽高
		setWidth(300);
		// Width is a fixed 300 pixels with no density scaling, while height wraps the list's
		// content.
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体可点击
		setFocusable(true);
		// Being focusable and outside-touchable lets a tap outside the popup dismiss it.
		setOutsideTouchable(true);

		// 刷新状态
		this.update();
		// 实例化一个ColorDrawable颜色为透明

		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// With scrolling off, ScrollListView consumes every move event, so the menu behaves as a
		// fixed column of tappable rows.
		listView.setScrollEnable(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mTipItemList directly, and the listener runs before the popup
				// is dismissed.
				onItemClickListener.onItemClick(position);
				dismiss();
			}
		});

	}

	@SuppressLint("WrongConstant")
	public void showPopupWindow(View parent) {

		// Of the anchor's measured size only the height is used for placement; the width is logged.
		int anchorWidth = parent.getMeasuredWidth();
		int anchorHeight = parent.getMeasuredHeight();

		//设置弹出窗体的背景
		setBackgroundDrawable(new ColorDrawable());
		int position[] = new int[2];
		parent.getLocationOnScreen(position);
		PLog.d("manny",position[1]+"--------");
		PLog.d("manny",anchorHeight + "=====" + anchorWidth);
		if (anchorHeight > 1000) {
			showAtLocation(parent, Gravity.NO_GRAVITY, Utils.getAndroidScreenWidth(mContext) / 2, Utils.getAndroidScreenHeight(mContext) / 2);
		} else {
			// Example: a screen 1920 px high at density 3 gives 264 dp = 792 px and a threshold of
			// 1128. An anchor at y 900 drops down below itself. An anchor at y 1200 is shown at x
			// + 81, y 1200 - 378 = 822 instead.
			if(position[1]<Utils.getAndroidScreenHeight(mContext)-Util.dp2px(mContext.getResources(),264)){
				showAsDropDown(parent);
			}else{
				showAtLocation(parent, Gravity.NO_GRAVITY, position[0]+Util.dp2px(mContext.getResources(),27) , position[1]-Util.dp2px(mContext.getResources(),126));
			}
		}
	}

	/**
	 * Row count equals the enclosing popup's list size; rows are built from item_listview layouts.
	 */
	class CustomAdapter extends BaseAdapter {

		public CustomAdapter() {

		}

		public int getCount() {
			return mTipItemList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The text view is looked up again on every bind, even when the holder is reused.
			holder.tv_chat_type = (TextView) convertView.findViewById(R.id.tv_chat_type);
			holder.tv_chat_type.setText(mTipItemList.get(position));

			return convertView;
		}
	}


	class ViewHolder {
		TextView tv_chat_type;

	}

	/**
	 * Must be set before a row is tapped.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
