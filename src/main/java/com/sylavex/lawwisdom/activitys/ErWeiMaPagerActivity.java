/*
 * Shows a swipeable set of drawable resources passed in by the launching Intent, and on long press
 * offers a bottom popup to save, decode as a QR code, or share the pressed image. Each popup
 * action decodes the resource into the shared bitmap field and writes it through
 * saveImageToGallery, which also points the shared file field at the new JPEG; the action then
 * works on that file. The decode action runs on a background thread and returns to the UI thread
 * to open the result or show a toast, then deletes the file. The back button reaches iv_back
 * through the ButterKnife binding made in onCreate.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.about.QRCodeDecoder;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ErWeiMaPagerActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    /**
     * The ImageView of each page, stored by position as pages are instantiated; sized once to the
     * number of images.
     */
    private ImageView[] mImageViews;
    /**
     * The JPEG most recently written by saveImageToGallery; the decode and share actions read it
     * right after a successful save.
     */
    private File file;
    private PopupWindow avatorPopupWindow;
    /**
     * Decoded image shared by all popup actions; it is decoded on demand and recycled and nulled
     * after each successful save, so the next action decodes again.
     */
    private Bitmap bitmap;
    /**
     * Drawable resource IDs, one page per entry, in display order.
     */
    private List<Integer> pics = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_erweima);
        ButterKnife.bind(this);
        // The launching Intent must carry a "pics" extra holding a serializable list of drawable
        // resource IDs; addAll of a null collection throws NullPointerException.
        pics.addAll((List<Integer>) getIntent().getSerializableExtra("pics"));

        // Sized before the adapter is set so instantiateItem can store each page's ImageView by
        // index.
        mImageViews = new ImageView[pics.size()];
        mViewPager = findViewById(R.id.id_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the inflated page view itself, so the page key and its
                // view are the same object.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                //为viewpager的每一个子view填充layout
                View view = LayoutInflater.from(ErWeiMaPagerActivity.this).inflate(R.layout.item_erweima_viewpage, null);
                //从填充的view中找到imageview控件
                final ImageView img = view.findViewById(R.id.zoomView);

                img.setImageResource(pics.get(position));
                //长按事件
                img.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        showClickDialog(position);
                        // Returning false reports the long press as not consumed, so the view's
                        // normal event handling continues after the popup is shown.
                        return false;
                    }
                });
                // PagerAdapter expects instantiateItem to add the page to the container itself
                // before returning its key.
                container.addView(view);
                //记录每一页中的imageview
                mImageViews[position] = img;
                //返回此view
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //将view从container中删除
                container.removeView((View) object);
            }
        });

        // The "position" extra picks the page shown first; without it the first page is shown.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

    }

    @OnClick({R.id.iv_back})
    void iv_back() {
        finish();
    }

    /**
     * Builds a full-screen popup anchored at the bottom of the pager with save, decode, share and
     * cancel cards for the image at position. Each call creates a new PopupWindow and replaces the
     * field, so the listeners always dismiss the latest one.
     */
    private void showClickDialog(final int position) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_erweima_choose, null);

        avatorPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the content or the back key dismiss the popup.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(mViewPager, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView pop_save = (CardView) contentView.findViewById(R.id.pop_save_img);
        CardView pop_distinguish = (CardView) contentView.findViewById(R.id.pop_distinguish_img);
        CardView pop_send = (CardView) contentView.findViewById(R.id.pop_send_img);
        CardView pop_cancel = (CardView) contentView.findViewById(R.id.pop_cancel);
        // The decode option is hidden on the first page; only later pages offer it.
        if (position == 0) {
            pop_distinguish.setVisibility(View.GONE);
        }
        /**保存*/
        pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(getResources(), pics.get(position));

                // Only a successful JPEG write releases the bitmap, closes the popup and shows the
                // toast; if the write fails the popup stays open and the bitmap is kept for the
                // next try.
                if (saveImageToGallery(ErWeiMaPagerActivity.this, bitmap)) {
                    bitmap.recycle();
                    bitmap = null;
                    avatorPopupWindow.dismiss();
                    CustomToast.showToast("保存图片成功");
                }
            }
        });
        /**识别*/
        pop_distinguish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(getResources(), pics.get(position));
                if (saveImageToGallery(ErWeiMaPagerActivity.this, bitmap)) {
                    bitmap.recycle();
                    bitmap = null;
                    avatorPopupWindow.dismiss();
                    // Decoding runs off the UI thread and reads the path of the file the save just
                    // above produced.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A null result means no QR code was found in the image.
                            final String result = QRCodeDecoder.syncDecodeQRCode(file.getAbsolutePath());// 获取二维码中的数据
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The decoded text is parsed as a URI and opened with whatever
                                    // app handles ACTION_VIEW for it; in both branches the
                                    // temporary file is deleted afterwards.
                                    if (result != null) {
                                        Uri uri = Uri.parse(result.toString());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } else {
                                        CustomToast.showToast("无法识别");
                                    }

                                    //删除图片
                                    file.delete();
                                }
                            });
                        }
                    });

                    thread.start();
                }
            }
        });
        /**分享*/
        pop_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(getResources(), pics.get(position));

                if (saveImageToGallery(ErWeiMaPagerActivity.this, bitmap)) {
                    bitmap.recycle();
                    bitmap = null;
                    avatorPopupWindow.dismiss();

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    // The saved JPEG is handed to the chooser as a file URI; deleteOnExit only
                    // removes it when the VM ends, so it still exists while the chosen app reads
                    // it.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    startActivity(Intent.createChooser(intent, "分享"));
                    file.deleteOnExit();
                }
            }
        });
        /**取消*/
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
    }


    /**
     * Writes bmp as a JPEG at quality 60 into PathHolder.TEMP under a name from the current time
     * in milliseconds, such as 123456789.jpg, stores it in the file field and asks the media
     * scanner to index it. Returns the result of the compression, or false when creating, opening
     * or writing the file throws IOException; context is used only for the broadcast.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(PathHolder.TEMP);

        // mkdirs also creates missing parent folders; if creation fails, opening the stream below
        // throws IOException and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdirs();
            Log.i("创建", PathHolder.TEMP);
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }


            FileOutputStream fos = new FileOutputStream(file);
            // compress returns false when the bitmap cannot be encoded; the stream is still
            // flushed and closed and the scan broadcast still sent, and that false becomes the
            // return value.
            boolean b = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //通知系统扫描文件
            Uri uri = Uri.fromFile(file);
            // The scan broadcast makes the new file show up in gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (b)
                return true;
            else
                return false;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
