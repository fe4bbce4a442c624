/*
 * Shows one large image fetched from a URL passed in the launching intent, letting the user zoom
 * and pan it, with a back row that closes the screen. onCreate reads the "url" extra, adds the
 * image host prefix when it is missing, has Glide download the raw file, and hands that file to a
 * subsampling image view so a big picture is decoded in tiles rather than whole. Views are bound
 * in onCreate and released in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.File;
import java.util.ArrayList;

public class DrawLotteryActivity extends Activity {


    private Unbinder bind;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_draw_lottoy)
    SubsamplingScaleImageView ivDrawLottoy;
    private Context mContext;
    private ArrayList<Bitmap> bitmapList;

    /**
     * Static, so the last URL read here stays visible to every instance and to other classes until
     * it is next overwritten.
     */
    public static String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw under a see-through status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_draw_lottory);
        bind = ButterKnife.bind(this);
        mContext = this;

        // The assignment inside the test stores the extra in url, and loading goes ahead only when
        // the extra exists and is non-empty; otherwise the image view is left without an image.
        if(getIntent().hasExtra("url")&& !TextUtils.isEmpty(url=getIntent().getStringExtra("url"))){
            // A relative path gets the image host put in front, so "a/b.png" becomes HTTPIMAGEURL
            // + "a/b.png"; a value that already contains the host is used as it is.
            if(!url.contains(Constants.HTTPIMAGEURL)){
                url= Constants.HTTPIMAGEURL+url;
            }
            PLog.i("app.debug","url..."+url);
            RequestOptions options = new RequestOptions().dontAnimate().error(R.drawable.lucky_draw).placeholder(R.drawable.placehold_image);
            // Download the original file so the large image can be shown with subsampling
            Glide.with(this)
                    .load(url).apply(options)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // The downloaded file is shown at scale 1 with center point (0,0) and
                            // orientation 0, which sets the starting zoom and position.
                            ivDrawLottoy.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1F, new PointF(0, 0), 0));
                        }
                    });
        }


        // Logs a fixed path built from the host; it does not depend on the url shown above.
        PLog.d(Constants.HTTPIMAGEURL + "microfilm/lucky_draw.png");

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is only set once onCreate reaches ButterKnife.bind, so it is checked before
        // unbinding.
        if (bind != null) {
            bind.unbind();
        }
    }
}
