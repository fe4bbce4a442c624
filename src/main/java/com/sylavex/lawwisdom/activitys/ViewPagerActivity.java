/*
 * Full-screen image gallery that pages through a list of image paths passed in the starting
 * Intent. onCreate reads the extras into the pics list and the isAddUrl and isloact flags, then
 * installs an inline PagerAdapter. Each page resolves its string to a network URL, a prefixed
 * server path or a local file, and loads it with Glide or LawUtils.loadNetImage.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerActivity extends BaseActivity {

	public static final String POSITION = "position";
	public static final String ISADDURL = "isAddUrl";
	public static final String ISLOACT = "isloact";
	public static final String PICS = "pics";
	private ViewPager mViewPager;
    private ImageView[] mImageViews;
    private List<String> pics = new ArrayList<String>();
    private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vp);
		initSystemBar(false, R.color.theme_color);


		Intent intent = getIntent();
		// Defaults are isloact false, isAddUrl true and position 0, so a caller passing only PICS
		// gets server paths prefixed with Constants.HTTPIMAGEURL, starting on the first page.
		isloact = intent.getBooleanExtra(ISLOACT, false);
		isAddUrl = intent.getBooleanExtra(ISADDURL, true);
    	position = intent.getIntExtra(POSITION, 0);
    	pics.clear();
    	// The caller must put a List<String> under PICS; without it addAll receives null and
    	// throws.
    	pics.addAll((List<String>)getIntent().getSerializableExtra(PICS));
    	// One slot per page, indexed by position.
    	mImageViews = new ImageView[pics.size()];
    	mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
    	mViewPager.setAdapter(new PagerAdapter() {
    		private TopViewLayout imtoback;

			@Override  
	        public Object instantiateItem(ViewGroup container, int position) {
				View view = LayoutInflater.from(ViewPagerActivity.this).inflate(R.layout.item_image_viewpage,null);  
                PhotoView imageView = (PhotoView) view.findViewById(R.id.photoview);
				imtoback = (TopViewLayout) view.findViewById(R.id.topview);
				TextView tv_index = (TextView) view.findViewById(R.id.tv_index);
				tv_index.setText((position+1) + "/" + pics.size());

				imtoback.setFinishActivity(ViewPagerActivity.this);
				String fileLocalUrl = pics.get(position);
				PLog.i("dev.log", "ViewPagerActivity..." + fileLocalUrl);
				// full URLs on these hosts are loaded as they are
				if(fileLocalUrl.contains("203.0.113.10")||
							fileLocalUrl.contains("203.0.113.11") ||
							fileLocalUrl.contains("www.site-one.example") ||
							fileLocalUrl.contains("images.site-two.example") ||
							fileLocalUrl.contains("203.0.113.12") ||
							fileLocalUrl.contains("203.0.113.13")){
					LawUtils.loadNetImage(imageView,fileLocalUrl);
					// If the container already holds as many children as there are pages, its last
					// child is removed first, so the count stays at pics.size() after the add.
					if(container.getChildCount() >= pics.size()) {
						container.removeViewAt(container.getChildCount()-1);
					}
					container.addView(view);
					mImageViews[position] = imageView;
					return view;
				}
				String url = "";
				// With isAddUrl a relative path such as "x.jpg" becomes Constants.HTTPIMAGEURL +
				// "x.jpg"; otherwise the stored string is used unchanged.
				if(isAddUrl){
					url = Constants.HTTPIMAGEURL+pics.get(position);
				}else {
					 url = pics.get(position);
				}
		    	// When isloact is set the resolved string is treated as a file path rather than a
		    	// URL.
		    	if (isloact) {
					Glide.with(ViewPagerActivity.this)
							.load(new File(url))
							.into(imageView);
		    	} else {
					Glide.with(ViewPagerActivity.this)
							.load(url)
							.into(imageView);
				}

				PLog.d("dev.image", " loadOriginal "+url);
				// keep the container from holding more child views than there are pages
				if(container.getChildCount() >= pics.size()) {
					container.removeViewAt(container.getChildCount()-1);
				}
				container.addView(view);
				mImageViews[position] = imageView;
				return view;
	        }

			@Override  
	        public void destroyItem(ViewGroup container, int position, Object object) {  
	            // Removes the same view that instantiateItem returned as the page key.
	            container.removeView((View) object);
	        }
			@Override  
	        public int getCount() {  
	            return pics.size();
	        }

			@Override  
	        public boolean isViewFromObject(View arg0, Object arg1) {  
					// Pages are keyed by their own root view, so identity comparison suffices.
					return arg0 == arg1;  
	        }
		});
    	// Opens on the page the caller asked for.
    	mViewPager.setCurrentItem(position);

	}

	boolean isAddUrl ;
	boolean isloact ;

}
