/*
 * Settings screen with two rows. One row picks the font scale from four sizes and stores the
 * choice. The other clears cached files on a worker thread and refreshes the displayed cache size.
 * The font dialog reads the index stored under "selectedIndex" to pre-select an entry. Each
 * selection applies a scale through initFontScale, which rewrites the resource configuration and
 * closes the dialog half a second later. Cache clearing runs clearCache on a new Thread, which
 * reports back through handler with message 0, so the size label is updated on the main thread.
 * showFont and initAdapter offer the same four scales as a popup list.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectAssitTypeAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CacheDataManager;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsSystemSetupActivity extends BaseActivity{
    @BindView(R.id.top_view)
    TopViewLayout topview;
    @BindView(R.id.rl_font)
    RelativeLayout rlFont;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    private Unbinder unbinder;

    /**
     * Created on the first tap of the cache row and reused on later taps.
     */
    MaterialDialog mCatchDialog;
    /**
     * Kept as a field so the delayed task in initFontScale can dismiss the dialog.
     */
    private MaterialDialog fontDialog;
    /**
     * Index j pairs with scales 0.8, 1.0, 1.15 and 1.3 in the switch statements below.
     */
    private String[] type = new String[]{"小", "中", "大","特大",};
    private boolean isAll = false;
    private RecyclerView rvSelect;
    private SelectAssitTypeAdapter adapter;
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * Backing list for the popup adapter; initAdapter refills it on each call.
     */
    private List<SelectBean> data = new ArrayList<>();
    /**
     * Matched by substring against the type labels to pre-mark popup rows. When it is null or
     * empty, no row is marked.
     */
    String tv_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_system_setup_layout);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext=this;
        initSystemBar(false, R.color.theme_news_color);
        // If the size calculation throws, the label keeps whatever text the layout gave it.
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(mContext);
            tvSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @OnClick({R.id.rl_font, R.id.rl_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_font:
                String[] sizes =  new String[]{"小", "中", "大", "特大"};
                // Defaults to "1", the normal 1.0 scale, when nothing is stored yet. The result
                // becomes the pre-selected item.
                int i = Integer.valueOf(AESSPUtils.getString("selectedIndex", "1"));
                fontDialog = new MaterialDialog.Builder(this)
                        .title("字体大小")
                        .items(sizes)
                        .itemsCallbackSingleChoice(i, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // which is the tapped index. For example, tapping 大 gives which =
                                // 2, applies scale 1.15 and stores "2" so the next open
                                // pre-selects it.
                                switch (which){
                                    case 0:
                                        initFontScale(0.8f);
                                        AESSPUtils.saveString("selectedIndex","0");
                                        break;
                                    case 1:
                                        initFontScale(1.0f);
                                        AESSPUtils.saveString("selectedIndex","1");
                                        break;
                                    case 2:
                                        initFontScale(1.15f);
                                        AESSPUtils.saveString("selectedIndex","2");
                                        break;
                                    case 3:
                                        initFontScale(1.3f);
                                        AESSPUtils.saveString("selectedIndex","3");
                                        break;
                                }

                                // Returning true accepts the selection, so the radio mark moves to
                                // the tapped item.
                                return true;
                            }
                        })
                        .positiveText("取消")
                        .alwaysCallSingleChoiceCallback()
                        .show();
                break;
            case R.id.rl_cache:
                if (mCatchDialog == null) {
                    mCatchDialog = new MaterialDialog.Builder(mContext)
                            .content("即将清除缓存的图片、视频和音频")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Clearing touches storage, so it runs on a new thread instead
                                    // of the main thread.
                                    new Thread(new clearCache()).start();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                }
                mCatchDialog.show();
                break;
        }

    }
    private void initFontScale(float scale) {
        // Changes fontScale on the Configuration returned by getResources and pushes it back with
        // updateConfiguration. From then on, resources from the base context use the new text
        // scaling.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = scale;  //1为默认字体大小
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // sp values are multiplied by scaledDensity. For example, with density 3.0 and scale 1.15,
        // 1sp becomes 3.45 pixels.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // Closes fontDialog 500 ms later, through the handler that AppUtils.getHandler returns.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fontDialog.dismiss();
            }
        },500);

    }

    /**
     * Shows the size choices as a popup centred over the dimmed activity.
     */
    private void showFont() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_font_show, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set because PopupWindow on older Android releases needs one before
        // outside touches can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        rvSelect = (RecyclerView) contentView.findViewById(R.id.rv_select);
        initAdapter();
        //点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Passes 0.4 to LawUtils.backgroundAlpha while the popup is shown. The dismiss listener
        // passes 1.0, so every way of closing the popup undoes the 0.4 call.
        LawUtils.backgroundAlpha(this, 0.4f);//0.0-1.0
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(NewsSystemSetupActivity.this, 1.0f));

    }
    private void initAdapter() {
        // Cleared first so a repeated call does not add a second set of four rows.
        data.clear();
        for (int j = 0; j < 4; j++) {
            SelectBean selectBean = new SelectBean();
            // Row j is marked when tv_type contains its label. For example, tv_type "特大" contains
            // both "大" and "特大", so rows 2 and 3 are both marked.
            if (!TextUtils.isEmpty(tv_type)) {
                if (tv_type.contains(type[j])) {
                    selectBean.isSelect = true;
                }
            }
            selectBean.type = type[j];
            data.add(selectBean);
        }
        adapter = new SelectAssitTypeAdapter(R.layout.item_select_type, data);
        rvSelect.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelect.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Toggles the tapped row's mark, applies the scale for that position and closes the
            // popup. Unlike the dialog path, this path does not write selectedIndex.
            if (data.get(position).isSelect) {
                data.get(position).isSelect = false;
            } else {
                data.get(position).isSelect = true;
            }
            switch (position) {
                case 0:
                    initFontScale(0.8f);
                    break;
                case 1:
                    initFontScale(1.0f);
                    break;
                case 2:
                    initFontScale(1.15f);
                    break;
                case 3:
                    initFontScale(1.3f);
                    break;
            }

            adapter.setNewData(data);
            popupWindow.dismiss();
        });
    }
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch tvSize.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // 0 is the only message sent, and clearCache posts it after a clear.
            if (msg.what == 0) {
                CustomToast.showToast("清理完成");
                try {
                    tvSize.setText(CacheDataManager.getTotalCacheSize(NewsSystemSetupActivity.this.mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };
    /**
     * Runs on a plain Thread, so it does no view work itself and reports through handler instead.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(NewsSystemSetupActivity.this.mContext);
                String totalCacheSize = CacheDataManager.getTotalCacheSize(
                        NewsSystemSetupActivity.this.mContext);
                // Size text starting with "0" counts as cleared. Any other text, or an exception,
                // sends no message, so no toast appears and the label keeps the old size.
                if (totalCacheSize.startsWith("0")) {
                    NewsSystemSetupActivity.this.handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {

            }
        }
    }
}
