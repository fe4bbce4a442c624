/*
 * Holds the file picker's pager, its tab buttons and the send line, and lets the owning screen
 * drive them. initModule must run first, because the other methods use the views it looks up. The
 * screen passes one click listener for every tab, the return button and the send button. It maps a
 * tapped tab to its page with tabIndex, then calls setCurrentItem, which moves the pager and the
 * under-tab mark together.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.R;

/**
 * The body of the file picker: a tab bar (document, video, album, audio, other) with a mark under
 * the chosen tab, the pages, and the line with the chosen size and the send button.
 */
public class SendFileView extends LinearLayout {
    /**
     * TABS and MARKS are parallel: the tab at index i owns the mark at index i and page i.
     */
    private static final int[] TABS = {R.id.actionbar_file_btn, R.id.actionbar_video_btn, R.id.actionbar_album_btn,
            R.id.actionbar_audio_btn, R.id.actionbar_other_btn};
    private static final int[] MARKS = {R.id.slipping_1, R.id.slipping_2, R.id.slipping_3, R.id.slipping_4, R.id.slipping_5};
    private ScrollControlViewPager viewPager;
    private TextView sizeDesc;
    private Button sendButton;

    public SendFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initModule() {
        viewPager = findViewById(R.id.viewpager);
        sizeDesc = findViewById(R.id.size_desc);
        sendButton = findViewById(R.id.send_file_btn);
        // A limit of 5 keeps every page alive once built, so switching tabs does not rebuild
        // pages.
        viewPager.setOffscreenPageLimit(TABS.length);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is not set on this layout itself; the caller tells the buttons apart by
        // view id.
        for (int id : TABS) {
            findViewById(id).setOnClickListener(listener);
        }
        findViewById(R.id.return_btn).setOnClickListener(listener);
        sendButton.setOnClickListener(listener);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setViewPagerAdapter(FragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setScroll(boolean scroll) {
        viewPager.setScroll(scroll);
    }

    /** Shows page index and marks its tab. */
    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        // An index outside 0 to 4, such as -1, hides every mark.
        for (int i = 0; i < MARKS.length; i++) {
            ((ImageView) findViewById(MARKS[i])).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Index of the tab with this view id, -1 for other views. */
    public int tabIndex(int viewId) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == viewId) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectedInfo(int count, String size) {
        // With count 3 and size 1.2MB the line reads 已选3个，共1.2MB and the button reads 发送(3). Count
        // 0 clears the line and disables the button.
        sizeDesc.setText(count == 0 ? "" : "已选" + count + "个，共" + size);
        sendButton.setText(count == 0 ? "发送" : "发送(" + count + ")");
        sendButton.setEnabled(count > 0);
    }
}
