package com.sylavex.lawwisdom.mvp.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylavex.lawwisdom.mvp.news.entity.Channel;

import java.util.List;

/**
 * Pages of the news home, one fragment per selected channel (the two lists are kept in step by the
 * screen). Each page takes its id from its channel, so pages survive when channels are moved or removed.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private final List<Channel> channels;

    public ChannelPagerAdapter(List<Fragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    public void setFragments(List<Fragment> fragments, FragmentManager fm) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return channels.get(position).title.toString().hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).title;
    }
}
