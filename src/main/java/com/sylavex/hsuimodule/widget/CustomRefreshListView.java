/*
 * Extends a ListView with a footer row that asks a listener for more items when the user scrolls
 * to the end. Each constructor inflates the footer, attaches it and installs the scroll listener.
 * Dragging shows the footer's loading view, and when scrolling stops with the footer as the last
 * visible row, onLoad fires once. The loading flag blocks further requests until loadComplete
 * clears it and hides the loading view again.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.sylavex.hsuimodule.R;

public class CustomRefreshListView extends ListView {
	public boolean loadMoreEnabled = true;
	/**
	 * Set just before onLoad is called; while it is true, reaching the footer again requests
	 * nothing.
	 */
	private boolean loading;
	private OnLoadListener loadListener;
	private View footerView;
	private int visibleEnd;
	private int totalItemCount;

	public CustomRefreshListView(Context context) {
		super(context);
		initFooter(context);
	}

	public CustomRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public CustomRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/**
	 * Turning load-more off also clears a pending load, so a later enable can request again; it
	 * does not hide the footer's loading view.
	 */
	public void setLoadMoreEnable(boolean loadMoreEnable) {
		if (!loadMoreEnable) {
			loading = false;
		}else {
			if(footerView!=null){
				footerView.findViewById(R.id.foot_load).setVisibility(View.VISIBLE);
			}
		}
		this.loadMoreEnabled = loadMoreEnable;
	}

	public void loadComplete() {
		loading = false;
		if(footerView!=null){
			footerView.findViewById(R.id.foot_load).setVisibility(View.GONE);
		}
	}
	
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL && loadMoreEnabled) {
				if(footerView!=null){
					footerView.findViewById(R.id.foot_load).setVisibility(View.VISIBLE);
				}
			}else if (footerView != null && footerView.getParent() != null) {
				if (scrollState == SCROLL_STATE_IDLE) {
					if (view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
						if (loadMoreEnabled && !loading) {
							if (loadListener != null) {
								loading = true;
								loadListener.onLoad();
							}
						}
					}
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			visibleEnd = firstVisibleItem + visibleItemCount;
			CustomRefreshListView.this.totalItemCount=totalItemCount;
		}
	};

	private void initFooter(Context context) {
		footerView = LayoutInflater.from(context).inflate(
				R.layout.custom_refresh_list_footerview, null);
		addFooterView(footerView);
		// ListView keeps a single scroll listener, so a later setOnScrollListener call replaces
		// this one and stops automatic loading.
		setOnScrollListener(scrollListener);
	}

	public interface OnLoadListener {
		public void onLoad();
	}
}
