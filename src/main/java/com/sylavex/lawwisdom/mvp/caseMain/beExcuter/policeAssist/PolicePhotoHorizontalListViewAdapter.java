/*
 * Adapter for a horizontal strip of photos. Each cell loads a thumbnail from a local file path
 * with Picasso. Tapping a cell opens Base64ViewPagerActivity on the full-size list at that
 * position. The row count comes from the full-size list, and the same position indexes the
 * thumbnail list, so the two lists must line up.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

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
import com.sylavex.lawwisdom.activitys.Base64ViewPagerActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PolicePhotoHorizontalListViewAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private List<String> mThumbnailIconIDs;
	private List<String> mIconIDs;
	private Activity mContext;
	
	public PolicePhotoHorizontalListViewAdapter(Activity context, List<String> thumbnailIconIDs, List<String> bigIconIDs){
		this.mContext = context;
		this.mThumbnailIconIDs = thumbnailIconIDs;
		this.mIconIDs = bigIconIDs;
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Counts full-size entries; a thumbnail list shorter than this list throws in getView.
		return mIconIDs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the path; callers needing the path must index the lists
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static class ViewHolder {
		private ImageView mImage;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Recycles the row view and its holder to avoid repeated inflate and findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.image_list_item, null);
			holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String f = mThumbnailIconIDs.get(position);
		// An empty path skips loading and clears the cell, so a recycled cell shows no stale image.
		if (!TextUtils.isEmpty(f)) {
			File file = new File(f);
			Picasso.with(mContext).load(file)
					.resizeDimen(R.dimen.image_wid, R.dimen.image_size)
					.centerInside()
					.tag(this)
					.into(holder.mImage);
		} else {
			Picasso.with(mContext).cancelRequest(holder.mImage);
			holder.mImage.setImageDrawable(null);
		}
		holder.mImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(mContext, Base64ViewPagerActivity.class);
				// Both extras carry the full-size list; the cast requires the passed list to be
				// Serializable, such as an ArrayList.
				it.putExtra("pics", (Serializable)mIconIDs);
				it.putExtra("ids", (Serializable)mIconIDs);
				it.putExtra("position", position);
				mContext.startActivity(it);
			}
		});
		return convertView;
	}
}
