/*
 * Shows a swipeable full-screen gallery of images that opens at a chosen index. The intent must
 * carry a bundle under "bundle" holding the string list "list_image" and the int "index". The
 * inner adapter reads the shared images list both for its page count and for each page, where
 * Glide loads the image into a zoomable PhotoView with a position label.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SylavexHackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivityActivity extends BaseActivity {
    private ArrayList<String> images;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show_image);
        initSystemBar(false,R.color.theme_news_color);
        SylavexHackyViewPager viewPager = findViewById(R.id.view_pager);
        Bundle arguments = getIntent().getBundleExtra("bundle");
        images = arguments.getStringArrayList("list_image");
        // Bundle.getInt returns 0 when "index" is absent, so the gallery then opens on the first
        // image.
        int index = arguments.getInt("index");
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setCurrentItem(index);
    }


    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(ShowImageActivityActivity.this, R.layout.view_pager_item, null);
            PhotoView photoView = view.findViewById(R.id.photoview);
            TextView indicator = view.findViewById(R.id.indicator);

            Glide.with(ShowImageActivityActivity.this)
                    .load(images.get(position))
                    .into(photoView);
            // The label is one-based: position 0 in a list of 3 images passes 1 and 3 to the
            // viewpager_indicator format.
            indicator.setText(getString(R.string.viewpager_indicator, (position + 1), images.size()));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own root view. That makes this an identity check, and it lets
            // destroyItem cast the key back to a View to remove it.
            return view == object;
        }

    }
}
