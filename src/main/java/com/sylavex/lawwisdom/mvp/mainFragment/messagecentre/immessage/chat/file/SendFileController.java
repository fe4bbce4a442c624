/*
 * Built by SendFileActivity with its view. It creates five FileFragment pages in the order of
 * their kind constants and gives each one this controller. It keeps one list of picked files
 * shared by all pages, so ticks made on different tabs add up. Taps on files arrive through
 * onFileClick. Taps on tabs, back and send arrive through onClick, and swipes arrive through
 * onPageSelected, which keeps the view's tab in step.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.FileBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.view.SendFileView;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.FileDocBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the file picker: the tabs and pages, the files ticked (at most 9 together with the
 * "havaSize" files the caller already holds) and sending them back as result 27 with the paths in
 * "msg_list_json". In sign mode a tapped document is posted as FileDocBean instead.
 */
public class SendFileController implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * The result code the calling screen checks before reading the paths.
     */
    static final int RESULT_FILES = 27;
    /**
     * The limit counts files the caller already holds as well as new picks.
     */
    private static final int MAX_FILES = 9;
    private final SendFileActivity activity;
    private final SendFileView view;
    private final List<FileBean> selected = new ArrayList<>();
    /**
     * Read once from the Intent; when the extra is missing it is 0, and the full nine can be
     * picked.
     */
    private final int havaSize;
    /**
     * Public so the activity can give the document page its MIME types and sign mode before the
     * page is shown.
     */
    public final FileFragment mDocumentFragment;

    public SendFileController(SendFileActivity activity, SendFileView view) {
        this.activity = activity;
        this.view = view;
        havaSize = activity.getIntent().getIntExtra("havaSize", 0);
        // Pages are added in the order DOCUMENT, VIDEO, IMAGE, AUDIO, OTHER, matching the
        // constants, so tab and page positions agree.
        mDocumentFragment = FileFragment.newInstance(FileFragment.DOCUMENT, this);
        final List<Fragment> pages = new ArrayList<>();
        pages.add(mDocumentFragment);
        pages.add(FileFragment.newInstance(FileFragment.VIDEO, this));
        pages.add(FileFragment.newInstance(FileFragment.IMAGE, this));
        pages.add(FileFragment.newInstance(FileFragment.AUDIO, this));
        pages.add(FileFragment.newInstance(FileFragment.OTHER, this));
        view.setViewPagerAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManger()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // The picker opens on the document page with nothing ticked and no size text.
        view.setCurrentItem(0);
        view.setSelectedInfo(0, "");
    }

    void onFileClick(FileFragment page, FileBean file) {
        // In sign mode the tapped document is posted on the EventBus and the picker closes; no
        // tick is kept and no result is set.
        if (page.isSign()) {
            EventBus.getDefault().post(new FileDocBean(file.path, file.name));
            activity.finish();
            return;
        }
        // A second tap on a ticked file unticks it and takes it off the list.
        if (file.isSelected) {
            file.isSelected = false;
            selected.remove(file);
        } else if (selected.size() + havaSize >= MAX_FILES) {
            CustomToast.showToast("最多支持选择" + MAX_FILES + "个文件");
        } else {
            file.isSelected = true;
            selected.add(file);
        }
        // The total size is summed again from every picked file after each tap, so it is right
        // after unticks too.
        long size = 0;
        for (FileBean bean : selected) {
            size += bean.size;
        }
        view.setSelectedInfo(selected.size(), StringUtils.FormetFileSize(size));
    }

    @Override
    public void onClick(View v) {
        // A non-negative index means the click came from a tab; any other view falls through to
        // the button checks.
        int tab = view.tabIndex(v.getId());
        if (tab >= 0) {
            view.setCurrentItem(tab);
        } else if (v.getId() == R.id.return_btn) {
            activity.finish();
        } else if (v.getId() == R.id.send_file_btn) {
            // Paths are sent in the order the files were picked.
            ArrayList<String> paths = new ArrayList<>();
            for (FileBean bean : selected) {
                paths.add(bean.path);
            }
            // Only this button sets a result; leaving with the back button returns none.
            activity.setResult(RESULT_FILES, new Intent().putStringArrayListExtra("msg_list_json", paths));
            activity.finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Mirrors a swipe onto the tab row, so tab taps and swipes both end on the same page.
     */
    @Override
    public void onPageSelected(int position) {
        view.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
