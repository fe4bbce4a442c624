/*
 * Reads the picture list and the start index from the Intent, then feeds them to a ViewPager
 * through an anonymous PagerAdapter. Each page is inflated when needed with its own top bar, a
 * position label and a PhotoView, and is removed again when the pager destroys it. The list
 * captured by the adapter is the only state the pages share, and nothing changes it after
 * onCreate.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows pictures full screen, one page each, starting at "index" of the "list_image" list (both
 * in the "bundle" extra). A picture is a web address, a file on the device or a path on the file
 * server.
 */
public class ShowWebImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or a missing list gives an empty pager instead of a crash.
        ArrayList<String> images = bundle == null ? null : bundle.getStringArrayList("list_image");
        final ArrayList<String> pics = images == null ? new ArrayList<>() : images;
        // Falls back to the first picture when no index was passed.
        int index = bundle == null ? 0 : bundle.getInt("index", 0);
        ViewPager viewPager = findViewById(R.id.id_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, because the page is added to the container below;
                // each page gets its own close bar and a label such as "2/5" for position 1 of
                // five pictures.
                View view = LayoutInflater.from(ShowWebImageActivity.this).inflate(R.layout.item_image_viewpage, container, false);
                ((TopViewLayout) view.findViewById(R.id.topview)).setFinishActivity(ShowWebImageActivity.this);
                ((TextView) view.findViewById(R.id.tv_index)).setText((position + 1) + "/" + pics.size());
                PhotoView imageView = view.findViewById(R.id.photoview);
                String pic = pics.get(position);
                // Sources are tried in order: text starting with http is loaded as a web address,
                // then an existing local file, and anything else is taken as a path under
                // Constants.HTTPIMAGEURL.
                if (pic.startsWith("http")) {
                    Glide.with(ShowWebImageActivity.this).load(pic).into(imageView);
                } else if (new File(pic).exists()) {
                    Glide.with(ShowWebImageActivity.this).load(new File(pic)).into(imageView);
                } else {
                    Glide.with(ShowWebImageActivity.this).load(Constants.HTTPIMAGEURL + pic).into(imageView);
                }
                // The pager expects instantiateItem to add the view itself and return the key that
                // isViewFromObject later matches.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key, so an identity comparison is enough.
                return view == object;
            }
        });
        // Clamps the start page into range: with 3 pictures an index of 7 becomes 2 and -1 becomes
        // 0, and with no pictures it stays 0.
        viewPager.setCurrentItem(Math.min(Math.max(index, 0), Math.max(pics.size() - 1, 0)));
    }
}
