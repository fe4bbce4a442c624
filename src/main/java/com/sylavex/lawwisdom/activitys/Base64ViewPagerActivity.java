/*
 * Full-screen pager for viewing document images. The intent supplies a list of local file paths
 * (pics), a list of ids and a start position, and each page is a ZoomImageView that Picasso fills
 * from its file. The activity is also the view of Base64Presenter. When getWenShu receives Base64
 * content with a bare file name, it decodes the content into a file under PathHolder.CATCH,
 * inserts that path into pics at mPosition, and swaps the pager child at that index.
 */
package com.sylavex.lawwisdom.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.Base64Contract;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.lawwisdom.presenter.Base64Presenter;
import com.sylavex.lawwisdom.utils.Base64Utils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.imagebrowsing.ZoomImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  文书查看   其中一个界面
 */
public class Base64ViewPagerActivity extends MvpActivity<Base64Presenter> implements Base64Contract.View {

    private ZoomImageView imageView;
    private ImageView[] mImageViews;
    private ViewPager mViewPager;
    private List<String> pics = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * This is the index where getWenShu inserts a decoded page. It starts at 0.
     */
    private int mPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp);
        // Both extras must be present as serializable string lists, because addAll throws on a
        // null collection.
        pics.addAll((List<String>) getIntent().getSerializableExtra("pics"));
        ids.addAll((List<String>) getIntent().getSerializableExtra("ids"));
        // The array is sized by ids, but the page count comes from pics. ids must therefore have
        // at least as many entries as pics, or storing a page view runs past the end of the array.
        mImageViews = new ImageView[ids.size()];
        mViewPager = findViewById(R.id.id_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new view. The imageView field only ever refers to the most
                // recently built one.
                imageView = new ZoomImageView(Base64ViewPagerActivity.this.getApplicationContext());
                // A page whose path is missing or empty stays as a blank zoom view.
                if (pics.size() > position) {
                    if (!TextUtils.isEmpty(pics.get(position))) {
                        File file = new File(pics.get(position));
                        Picasso.with(Base64ViewPagerActivity.this)
                                .load(file)
                                .config(Bitmap.Config.RGB_565)
                                .tag(this)
                                .into(imageView);
                    }
                }
                container.addView(imageView);
                // Views are kept by position so that destroyItem removes the same view it added.
                mImageViews[position] = imageView;
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageViews[position]);
            }

            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the view itself as the page key, so a plain identity
                // check matches the page to its view.
                return arg0 == arg1;
            }
        });
        // The pager opens at the position from the intent, or at the first page when none is
        // given.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected Base64Presenter createPresenter() {
        return new Base64Presenter(this);
    }

    @Override
    public void getWenShu(WenShuBean wenShuBean) {
        // Nothing happens when the content is empty or the name fails isPlainFileName. A name such
        // as ../x or a/b.jpg therefore never reaches the path.
        if (!TextUtils.isEmpty(wenShuBean.neirong)) {
            if (!TextUtils.isEmpty(wenShuBean.mingcheng) && isPlainFileName(wenShuBean.mingcheng)) {
                try {
                    // The name is appended directly to PathHolder.CATCH, which is why only bare
                    // file names are accepted above.
                    String path = PathHolder.CATCH + wenShuBean.mingcheng;
                    Base64Utils.decoderBase64File(wenShuBean.neirong, path);
                    // The insert shifts later paths one place to the right, so pics grows by one.
                    pics.add(mPosition, path);
                    imageView = new ZoomImageView(Base64ViewPagerActivity.this.getApplicationContext());
                    Picasso.with(Base64ViewPagerActivity.this)
                            .load(path)
                            .config(Bitmap.Config.RGB_565)
                            .tag(this)
                            .into(imageView);
                    // The child view at mPosition is replaced directly rather than through the
                    // adapter. Any failure in decoding or swapping is printed and ignored.
                    mViewPager.removeViewAt(mPosition);
                    mViewPager.addView(imageView, mPosition);
                    mViewPager.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * A name is accepted only if it has no path parts. File.getName keeps only the text after the
     * last separator, so for "a/b.jpg" it returns "b.jpg", which differs from the input and is
     * rejected. Backslashes are refused separately, and "." and ".." are refused because they name
     * directories.
     */
    private static boolean isPlainFileName(String name) {
        return new File(name).getName().equals(name)
                && name.indexOf('\\') < 0
                && !".".equals(name)
                && !"..".equals(name);
    }
}
