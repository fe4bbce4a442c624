/*
 * Builds a title bar in code. It has a back icon and a "返回" label on the left, a bold one-line
 * title in the centre and a square icon menu on the right, over a themed background with white
 * text. The constructor reads an optional left icon, right icon and title from XML. It then
 * creates and places the four child views and applies default colours and font sizes. The public
 * setters change those children later. Each setter uses child views made in the constructor, so it
 * relies on the constructor having run past the edit-mode check.
 */
package com.sylavex.lawwisdom.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;

public class TopViewLayout extends RelativeLayout {
    private TextView mTitleView;
    private TextView mBackText;
    private ImageView mRightMenu;
    public ImageView mBackImage;
    private Context mContext;
    /**
     * Drawable resource ids read from XML. Each stays 0 when its attribute is absent and is -1
     * when the attribute holds no resource; the constructor's > 0 checks skip both cases.
     */
    int mLeftImage, rightImage;
    String mTitle;
    /**
     * 8dp converted to pixels, the base unit for padding. Five of it gives the title's 40dp side
     * padding.
     */
    int dp8;
    RelativeLayout.LayoutParams mBackParams;
    RelativeLayout.LayoutParams mTitleParams;
    RelativeLayout.LayoutParams mMenuParams;
    RelativeLayout.LayoutParams mTextBackParams;

    public final static int WARP_CONTENT = LayoutParams.WRAP_CONTENT;
    public final static int MATCH_PARENT = LayoutParams.MATCH_PARENT;

    public TopViewLayout(Context context) {
        this(context, null);
    }

    public TopViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // In the layout editor the constructor returns here, so no child views are created and
        // none of the setup below runs.
        if (isInEditMode()) {
            return;
        }

        // getIndex returns positions within R.styleable.TopViewLayout, so the case numbers below
        // follow the attribute order declared in that styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopViewLayout, defStyleAttr, 0);
        for (int i = 0; i < typedArray.length(); i++) {
            int attr = typedArray.getIndex(i);
            // 0: left image, 1: right image, 2: title text
            switch (attr) {
                case 0:
                    mLeftImage = typedArray.getResourceId(attr, -1);
                    break;
                case 1:
                    rightImage = typedArray.getResourceId(attr, -1);
                    break;
                case 2:
                    mTitle = typedArray.getString(attr);
                    break;
                default:
                    break;
            }
        }
        dp8 = Util.dp2px(getResources(), 8f);
        int menuSize = Util.dp2px(getResources(), 45f);
        int rightPadding = Util.dp2px(getResources(), 12f);
        int backPadding = Util.dp2px(getResources(), 30f);

        mBackImage = new ImageView(mContext);
        mTitleView = new TextView(mContext);
        mRightMenu = new ImageView(mContext);
        mBackText = new TextView(mContext);

        mBackParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right menu gets a fixed 45dp square box, and its icon is fitted inside that box
        // after the padding set below.
        mMenuParams = new LayoutParams(menuSize, menuSize);
        mTextBackParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        mTitleParams.addRule(CENTER_IN_PARENT);
        mMenuParams.addRule(ALIGN_PARENT_RIGHT);
        mMenuParams.addRule(CENTER_VERTICAL);
        mTextBackParams.addRule(CENTER_VERTICAL);

        mRightMenu.setPadding(dp8, 0, rightPadding, 0);
        mBackParams.addRule(CENTER_VERTICAL);
        mBackImage.setPadding(0, 0, dp8, 0);
        // The back icon and back text have no horizontal rule, so both start at the parent's left
        // edge; the 30dp left padding moves the label past the icon.
        mBackText.setPadding(backPadding, 0, 0, 0);

        // Views added later are drawn on top, so the back text, added last, draws above the back
        // icon where the two overlap.
        addView(mBackImage,mBackParams);
        addView(mTitleView,mTitleParams);
        addView(mRightMenu,mMenuParams);
        addView(mBackText,mTextBackParams);

        mTitleView.setText(mTitle);
        mTitleView.setMaxLines(1);
        mTitleView.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        mTitleView.setPadding(dp8 * 5, 0, dp8 * 5, 0);

        mBackText.setText("返回");

//显示右边图标时，推荐用正方形
        if (rightImage > 0) {
            mRightMenu.setImageResource(rightImage);
        }

        // If XML gives no valid left icon, R.drawable.icon_back is used instead, so the back icon
        // is always set.
        if (mLeftImage > 0) {
            mBackImage.setImageResource(mLeftImage);
        } else {
            mBackImage.setImageResource(R.drawable.icon_back);
        }

        //默认颜色
        setBackgroundResource(R.color.theme_news_color);
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        mBackText.setTextColor(ContextCompat.getColor(context, R.color.white));

        // These dimension values are already in pixels, so the text sizes below are set with
        // COMPLEX_UNIT_PX rather than sp.
        int pixel16 = getResources().getDimensionPixelSize(R.dimen.font_16);
        int pixel14 = getResources().getDimensionPixelSize(R.dimen.font_14);

        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixel16);

        mBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixel14);


        typedArray.recycle();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to both the back
     * icon and the back label.
     */
    public void setSetBackTextGONE(int gone) {
        mBackImage.setVisibility(gone);
        mBackText.setVisibility(gone);
    }

    public void setTitle(String title) {

        // Titles longer than 15 characters are cut to 15 plus "...". For example, 20 characters
        // become 18. Null or empty titles are passed through as they are.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        mTitleView.setText(title);
    }

    public void setLeftPadding(int left) {
        // The left value is in pixels, and the right padding is a fixed 40 raw pixels rather than
        // the 40dp set in the constructor.
        mTitleView.setPadding(left, 0, 40, 0);
    }


    public void setRightMenuRes(int drawable) {//右边
        mRightMenu.setImageResource(drawable);
    }

    public void setBackImageRes(int drawable) {//左边
        mBackImage.setImageResource(drawable);
    }

    public void setRightMenuListener(OnClickListener listener) {
        // A null listener is ignored, so any earlier listener stays attached.
        if (listener != null) {
            mRightMenu.setOnClickListener(listener);
        }
    }

    /**
     * Only the icon gets the listener; the "返回" label keeps whatever it had before.
     */
    public void setBackOnClickListener(OnClickListener listener) {
        if (listener != null) {
            mBackImage.setOnClickListener(listener);
        }
    }

    public void setmRightMenuVisable(boolean visable) {
        if (visable) {
            mRightMenu.setVisibility(VISIBLE);
        } else {
            mRightMenu.setVisibility(GONE);
        }
    }

    /**
     * Both back controls hide the soft keyboard first and then finish the given Activity.
     */
    public void setFinishActivity(Activity mActivity) {
        mBackImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.hideSoftKeyboard(mActivity);
                mActivity.finish();
            }
        });
        mBackText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.hideSoftKeyboard(mActivity);
                mActivity.finish();
            }
        });

    }


    /**
     * Sets the listener on both back controls; unlike the methods above, null is not filtered and
     * clears both.
     */
    public void setBackImage(OnClickListener listener) {
        mBackImage.setOnClickListener(listener);
        mBackText.setOnClickListener(listener);
    }

    /**
     * Only the background and the title colour change. The back label stays white, which is the
     * same colour as the white background.
     */
    public void setThemeColorWhite(boolean isWhite) {
        if(!isWhite){
            setBackgroundResource(R.color.theme_news_color);
            mTitleView.setTextColor(AppUtils.getColor(R.color.white));
        }else {
            setBackgroundResource(R.color.white);
            mTitleView.setTextColor(AppUtils.getColor(R.color.e_topCorlor));
        }
    }
}
