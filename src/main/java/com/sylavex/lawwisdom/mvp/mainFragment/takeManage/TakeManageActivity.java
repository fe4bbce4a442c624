package com.sylavex.lawwisdom.mvp.mainFragment.takeManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.AddtressBookFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagelist.MessageListFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.onlineUser.OnLineUserFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory.TeleDicActivity;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts hub opened by the home page's judges' directory tile (lv_tel_dic): the address book
 * (courts and their people, chat on a tap), the people online now, and the chats with unread
 * messages, as tabs; the button beside the tabs opens the telephone directory (courts and their
 * judges' phones).
 */
public class TakeManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assist);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("通讯录");
        ImageView ivTele = findViewById(R.id.iv_add_assist);
        ivTele.setVisibility(View.VISIBLE);
        ivTele.setOnClickListener(v -> startActivity(new Intent(this, TeleDicActivity.class)));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddtressBookFragment());
        fragments.add(new OnLineUserFragment());
        fragments.add(new MessageListFragment());
        String[] titles = {"通讯录", "在线人员", "消息"};

        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        PagerSlidingTabStrip2 tab = findViewById(R.id.tab);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        tab.setViewPager(viewpager);
    }
}
