/*
 * View holder for list adapters that inflates or wraps an item view, tags that view with the
 * holder, and caches child views by id so each id is looked up with findViewById only once. Every
 * setter fetches its child through getView, changes one property and returns this, so calls can be
 * chained. mPosition keeps the position given at creation and is public so an adapter can update
 * it when it reuses the holder.
 */
package com.sylavex.lawwisdom.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 通用的ViewHolder实现,子View缓存在SparseArray中
 */
public class CommonViewHolder {

	/**
	 * Keyed by view id; an id that is not found stores null, so that lookup runs again on every
	 * later call.
	 */
	private SparseArray<View> mArrays;
	/**
	 * Used only by setTextColorRes to turn a colour resource id into a colour value.
	 */
	private Context mContext;

	/**
	 * 当前ViewHolder所设置的条目位置
	 */
	public int mPosition;

	/**
	 * ViewHolder所对应的条目视图
	 */
	public View mItemView;

	/**
	 * 构造方法
	 * 
	 * @param itemView
	 *            当前ViewHolder所对应的条目视图
	 */
	private CommonViewHolder(Context context, View itemView) {
		mContext = context;
		mItemView = itemView;
		// The tag lets an adapter get this holder back from a recycled view through getTag.
		mItemView.setTag(this);
		mArrays = new SparseArray<View>();
	}

	/**
	 * 根据布局创建一个ViewHolder
	 */
	public static CommonViewHolder createViewHolder(Context context, int layoutId, int position, ViewGroup parent) {
		// With attachToRoot false, the parent only supplies layout params; adding the view to the
		// list is left to the list itself.
		View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		CommonViewHolder holder = new CommonViewHolder(context, itemView);
		holder.mPosition = position;
		return holder;
	}

	/**
	 * 根据已有视图创建一个ViewHolder
	 */
	public static CommonViewHolder createViewHolder(Context context, View itemView, int position) {
		// Wraps a view that already exists; any tag it had is replaced by the new holder.
		CommonViewHolder holder = new CommonViewHolder(context, itemView);
		holder.mPosition = position;
		return holder;
	}

	/** 获取当前ViewHolder对应视图的条目位置 */
	public int getPosition() {
		return mPosition;
	}

	/**
	 * 获取当前ViewHolder对应的视图
	 */
	public View getItemView() {
		return mItemView;
	}

	/** 获取当前条目中的子View */
	public <T extends View> T getView(int viewId) {
		View view = mArrays.get(viewId);
		if (view == null) {
			view = mItemView.findViewById(viewId);
			mArrays.put(viewId, view);
		}
		// Unchecked cast to whatever type the caller assigns it to: a view of another type fails
		// with ClassCastException at the call site, and an id missing from the item returns null,
		// which makes the setters throw NullPointerException.
		return (T) view;
	}

	/** 设置文本 */
	public CommonViewHolder setText(int viewId, String text) {
		TextView tv = getView(viewId);
		tv.setText(text);
		return this;
	}

	/** 设置子View是否显示 */
	public CommonViewHolder setVisible(int viewId, boolean visible) {
		View view = getView(viewId);
		// false uses GONE rather than INVISIBLE, so the hidden child takes no space in the layout.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/** 设置图片 */
	public CommonViewHolder setImageResource(int viewId, int imageResId) {
		ImageView iv = getView(viewId);
		iv.setImageResource(imageResId);
		return this;
	}

	public CommonViewHolder setImageBitmap(int viewId, Bitmap mBitmap) {
		ImageView iv = getView(viewId);
		iv.setImageBitmap(mBitmap);
		return this;
	}

	public CommonViewHolder setImageDrawable(int viewId, Drawable mDrawable) {
		ImageView iv = getView(viewId);
		iv.setImageDrawable(mDrawable);
		return this;
	}

	public CommonViewHolder setBackgroundColor(int viewId, int color) {
		View view = getView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	/**
	 * 设置背景资源
	 */
	public CommonViewHolder setBackgroundRes(int viewId, int resId) {
		View view = getView(viewId);
		view.setBackgroundResource(resId);
		return this;
	}

	/** 设置字体颜色 */
	public CommonViewHolder setTextColor(int viewId, int textColor) {
		TextView view = getView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	/** 设置字体颜色 */
	public CommonViewHolder setTextColorRes(int viewId, int textColorRes) {
		TextView view = getView(viewId);
		// Resources.getColor(int) resolves the colour without a theme.
		view.setTextColor(mContext.getResources().getColor(textColorRes));
		return this;
	}

	/** 设置进度条 */
	public CommonViewHolder setProgress(int viewId, int progress) {
		ProgressBar pb = getView(viewId);
		pb.setProgress(progress);
		return this;
	}

	/** 设置进度条 */
	public CommonViewHolder setProgress(int viewId, int progress, int max) {
		ProgressBar pb = getView(viewId);
		// Max is set before progress because ProgressBar clamps progress to max: with an old max
		// of 100, setProgress(id, 150, 200) ends at 150, while the reverse order would clamp to
		// 100 first and stay at 100.
		pb.setMax(max);
		pb.setProgress(progress);
		return this;
	}

	/** 设置最大进度 */
	public CommonViewHolder setMax(int viewId, int max) {
		ProgressBar pb = getView(viewId);
		pb.setMax(max);
		return this;
	}

	/** 设置评分 */
	public CommonViewHolder setRating(int viewId, float rating) {
		RatingBar rb = getView(viewId);
		rb.setRating(rating);
		return this;
	}

	/** 设置评分 最大评分 */
	public CommonViewHolder setRating(int viewId, float rating, int max) {
		RatingBar rb = getView(viewId);
		// Same order as in setProgress with a max, so the rating is applied against the new
		// maximum.
		rb.setMax(max);
		rb.setRating(rating);
		return this;
	}

	/** 设置对应条目子View上的数据集合 */
	public CommonViewHolder setTag(int viewId, Object tag) {
		View view = getView(viewId);
		view.setTag(tag);
		return this;
	}

	/** 设置对应条目子View上的数据集合 */
	public CommonViewHolder setTag(int viewId, int key, Object tag) {
		View view = getView(viewId);
		// View.setTag(int, Object) requires the key to be a resource id and throws
		// IllegalArgumentException otherwise.
		view.setTag(key, tag);
		return this;
	}

	/** 设置是否选中 */
	public CommonViewHolder setChecked(int viewId, boolean checked) {
		// The child must implement Checkable, such as a CheckBox, or the cast in getView fails.
		Checkable view = getView(viewId);
		view.setChecked(checked);
		return this;
	}

	/**
	 * 设置透明度
	 */
	public CommonViewHolder setAlpha(int viewId, float alpha) {
		// View.setAlpha exists only from API 11; below that, a zero-length AlphaAnimation from
		// alpha to alpha with fillAfter keeps the value after the animation ends.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getView(viewId).setAlpha(alpha);
		} else {
			// 使用动画兼容3.0以下版本
			AlphaAnimation aa = new AlphaAnimation(alpha, alpha);
			aa.setDuration(0);
			aa.setFillAfter(true);
			getView(viewId).startAnimation(aa);
		}
		return this;
	}

	/** 统一处理点击事件 */
	public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		View view = getView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	/** 设置对触摸事件的监听 */
	public CommonViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
		View view = getView(viewId);
		view.setOnTouchListener(listener);
		return this;
	}

	/** 设置对长按事件的监听 */
	public CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
		View view = getView(viewId);
		view.setOnLongClickListener(listener);
		return this;
	}
}
