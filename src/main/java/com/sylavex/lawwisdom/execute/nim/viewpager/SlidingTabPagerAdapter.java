/*
 * Relays ViewPager and tab-strip events to a fixed array of TabFragment slots, one per tab, which
 * subclasses fill and describe through the abstract count, title and cache-count methods.
 * Selecting a page tells the new fragment it is current and tells the fragment at the remembered
 * previous index that it was left. Taps and double taps go to the tapped fragment.
 */
package com.sylavex.lawwisdom.execute.nim.viewpager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.execommon.fragment.TabFragment;

public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter implements TabFragment.State,PagerSlidingTabStrip.OnTabClickListener,PagerSlidingTabStrip.OnTabDoubleTapListener {
	private final ViewPager pager; // Used to access the view pager's current
									// item.
	private int lastPostion =0;
	protected final TabFragment[] fragments;
	protected final Context context;
	public SlidingTabPagerAdapter(FragmentManager fm,
			int tabs, Context context, ViewPager pager) {
		super(fm);
		fragments = new TabFragment[tabs];
		this.context = context;
		this.pager = pager;
		lastPostion = 0;
	}
	
	public abstract int getCount();
	
	public abstract CharSequence getPageTitle(int position);

	public TabFragment getItem(int position) {
		return fragments[position];
	}
	
	@Override
	public boolean isCurrent(TabFragment fragment) {
		int currentItem = pager.getCurrentItem();
		// Gives true only when this same instance, compared by reference, sits at the pager's
		// current index; a fragment not in the array gives false.
		for (int i = 0; i < fragments.length; i++) {
			if (fragment == fragments[i] && i == currentItem) {
				return true;
			}
		}
		return false;
	}
	
	public abstract int getCacheCount();

	public void onPageSelected(int position) {
		TabFragment fragment = getFragmentByPosition(position);
		if (fragment == null) {
			return;
		}
		fragment.onCurrent();
		this.onLeave(position);
	}

	private void onLeave(int pos){
		// The old fragment must be looked up before lastPostion is overwritten, or the fragment
		// being entered would get onLeave instead.
		TabFragment fragment = getFragmentByPosition(lastPostion);
		lastPostion = pos;
		if (fragment == null) {
			return;
		}
		fragment.onLeave();
	}
	
	
	public void onPageScrolled(int position) {
		TabFragment fragment = getFragmentByPosition(position);
		if (fragment == null) {
			return;
		}
		fragment.onCurrentScrolled();
		this.onLeave(position);
	}

	private TabFragment getFragmentByPosition(int position){
		// Out-of-range indexes yield null so every caller can simply return; for example, index 3
		// with three tabs is skipped.
		if (position < 0 || position >= fragments.length) {
			return null;
		}
		return fragments[position];
	}
	
	
	@Override
	public void onCurrentTabClicked(int position) {
		TabFragment fragment = this.getFragmentByPosition(position);
		if (fragment == null) {
			return;
		}
		fragment.onCurrentTabClicked();
	}

	@Override
	public void onCurrentTabDoubleTap(int position) {
		TabFragment fragment = this.getFragmentByPosition(position);
		if (fragment == null) {
			return;
		}
		fragment.onCurrentTabDoubleTap();
	}
}
