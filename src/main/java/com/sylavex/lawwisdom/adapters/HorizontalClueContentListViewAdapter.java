/*
 * Horizontal image strip adapter over a list of picture paths; each row inflates image_list_item
 * once and is recycled through ViewHolder. selectIndex marks one row as selected. Images load
 * through LawUtils.loadNetImage. When isloact is false, paths that do not already contain one of
 * the listed hosts get Constants.HTTPIMAGEURL put in front of them. Tapping an image opens
 * ViewPagerActivity with the whole list, the tapped position and the isloact flag.
 */
package com.sylavex.lawwisdom.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.Serializable;
import java.util.List;

/**
 * 横向滑动建议内容图片adapter
 */
public class HorizontalClueContentListViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<String> mIconIDs;
	private Activity mContext;
	/**
	 * -1 means no row is selected, since positions start at 0.
	 */
	private int selectIndex = -1;
	/**
	 * Public and read on every bind and every click, so a change only affects rows bound or tapped
	 * afterwards.
	 */
	public boolean isloact = true;// true本地化



	public HorizontalClueContentListViewAdapter(Activity context,
			List<String> mIconIDs) {

		this.mContext = context;
		this.mIconIDs = mIconIDs;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mIconIDs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the path at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.image_list_item, null);
			holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Selection is set both ways because a recycled view may keep another row's selected
		// state.
		if (position == selectIndex) {
			convertView.setSelected(true);
		} else {
			convertView.setSelected(false);
		}
		String pic = mIconIDs.get(position);
		PLog.i("manny","pic..."+pic);
		// A null or empty path skips loading and leaves the ImageView as it was.
		if(!TextUtils.isEmpty(pic)) {
			if(!isloact){// 增加域名
				String oldpic = mIconIDs.get(position);
				// Paths that already contain one of these hosts are loaded unchanged, so the
				// prefix is not added twice; a relative path such as "a/b.jpg" becomes
				// HTTPIMAGEURL + "a/b.jpg".
				if(oldpic.contains("203.0.113.10")// 无需重复添加
	                || oldpic.contains("203.0.113.11")
	                || oldpic.contains("www.host-one.example")
	                || oldpic.contains("img.host-two.example")
	                || oldpic.contains("203.0.113.12")
	                || oldpic.contains("203.0.113.13")){
					LawUtils.loadNetImage(holder.mImage, oldpic);
				}else{
					String path = Constants.HTTPIMAGEURL + mIconIDs.get(position);
					LawUtils.loadNetImage(holder.mImage, path);
				}
			}else{
				String picurl = mIconIDs.get(position);
				if(picurl.contains("203.0.113.10")// 无需重复添加
	                || picurl.contains("203.0.113.11")
	                || picurl.contains("www.host-one.example")
	                || picurl.contains("img.host-two.example")
	                || picurl.contains("203.0.113.12")
	                || picurl.contains("203.0.113.13")){
					LawUtils.loadNetImage(holder.mImage, picurl);
				}else{
					LawUtils.loadNetImage(holder.mImage, mIconIDs.get(position));
				}
			}
		}

		// The listener is set again on every bind so the captured position matches the row that is
		// now showing.
		holder.mImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ViewPagerActivity.class);
				// The cast only succeeds if the list object is Serializable at runtime; otherwise
				// it throws ClassCastException when tapped.
				intent.putExtra("pics", (Serializable) mIconIDs);
				intent.putExtra("position", position);
				// isAddUrl is always the inverse of isloact.
				intent.putExtra("isAddUrl", !isloact);// true本地化
				intent.putExtra("isloact", isloact);
				mContext.startActivity(intent);
				
			}
		});
		return convertView;
	}

	public void setSelectIndex(int i) {
		selectIndex = i;
	}

	private static class ViewHolder {
		private ImageView mImage;
	}
}
