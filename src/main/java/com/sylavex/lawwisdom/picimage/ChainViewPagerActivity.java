/*
 * Shows a swipeable, zoomable gallery of image URLs passed in the launching Intent, with an
 * optional panel of record details laid over each page. onCreate first reads the URL list and an
 * optional OnsiteForensicRecordBodyBean from the extras, then attaches an anonymous PagerAdapter.
 * For each position, the adapter inflates a page, loads that position's URL into it with Glide,
 * and fills or hides the panel based on the bean. The adapter reads pics and bodyBean every time
 * it builds a page, so both are set before the adapter is attached.
 */
package com.sylavex.lawwisdom.picimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.view.imagebrowsing.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class ChainViewPagerActivity extends AppCompatActivity {

    /**
     * Extra key under which the caller passes the image URLs as a Serializable List<String>.
     */
    public static final String PICS = "pics";

    private ViewPager mViewPager;
    /**
     * Holds each page's ZoomImageView at its position index, written as pages are instantiated.
     */
    private ImageView[] mImageViews;
    private List<String> pics = new ArrayList<>();
    private Context mContext;
    OnsiteForensicRecordBodyBean bodyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp);

        mContext = this;

        Intent getIntent = getIntent();
        pics.clear();
        // Without this extra the list stays empty, getCount returns 0 and the pager shows no
        // pages; a value that is not a List fails the cast with a ClassCastException.
        if (getIntent.hasExtra(PICS)) {
            pics.addAll((List<String>) getIntent().getSerializableExtra(PICS));

        }
        // The bean is optional; when it is absent bodyBean stays null and every page hides the
        // details panel.
        if(getIntent.hasExtra("OnsiteForensicRecordBodyBean")){
            bodyBean = (OnsiteForensicRecordBodyBean) getIntent().getParcelableExtra("OnsiteForensicRecordBodyBean");
        }

        // Sized after the extras are read, so every adapter position from 0 to pics.size() - 1 has
        // a slot.
        mImageViews = new ImageView[pics.size()];
        mViewPager = findViewById(R.id.id_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so a plain
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated with a null parent, so nothing is attached here; the view is added to
                // the container by hand further down.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_image_viewpage_chain, null);
                ZoomImageView imageView = itemView.findViewById(R.id.zoomView);
                RelativeLayout rv_chain_msg = itemView.findViewById(R.id.rv_chain_msg);
                TextView tv_commit_uesr = itemView.findViewById(R.id.tv_commit_uesr);
                TextView tv_chain_device = itemView.findViewById(R.id.tv_chain_device);
                TextView tv_chain_check = itemView.findViewById(R.id.tv_chain_check);
                TextView tv_chain_date = itemView.findViewById(R.id.tv_chain_date);
                TextView tv_chain_hashcode = itemView.findViewById(R.id.tv_chain_hashcode);
                // The panel is shown only when blockChain is exactly "1"; a null bean, an empty
                // flag or any other value hides it with GONE, so it takes no space.
                if(bodyBean != null
                        && !TextUtils.isEmpty(bodyBean.blockChain)
                        && bodyBean.blockChain.equals("1")){
                    rv_chain_msg.setVisibility(View.VISIBLE);
                    tv_commit_uesr.setText("提交人："+bodyBean.ccreatorname);
                    tv_chain_device.setText("设备号码："+bodyBean.sbhm);
                    tv_chain_check.setText("一致性校验："+bodyBean.sftg);
                    tv_chain_date.setText("上链时间："+bodyBean.tcreatetime);
                    // Unlike the four lines above, the datachain value is shown without a label
                    // prefix.
                    tv_chain_hashcode.setText(bodyBean.datachain);
                }else{
                    rv_chain_msg.setVisibility(View.GONE);
                }

                String url = pics.get(position);
                Glide.with(mContext).load(url).into(imageView);
                // When the container already holds as many children as there are URLs, its last
                // child is removed first; with 3 URLs and 3 children, the child at index 2 is
                // dropped and the count stays at 3 after the add.
                if (container.getChildCount() >= pics.size()) {
                    container.removeViewAt(container.getChildCount() - 1);
                }
                container.addView(itemView);

                mImageViews[position] = imageView;

                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem returned for this position.
                container.removeView((View) object);
            }
        });
        // Opens the gallery on the first image.
        mViewPager.setCurrentItem(0);


    }

}
