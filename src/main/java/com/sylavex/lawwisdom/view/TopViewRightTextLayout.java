/*
 * Builds a title bar like the icon variant, but with a single-line white text label on the right
 * instead of a menu icon. The left side holds a back icon and a "返回" label, and the centre holds a
 * bold title. The constructor reads the left icon, right text and title from XML, then creates and
 * places the four children and sets colours and font sizes. The setters adjust those children
 * later. setFinishActivity makes both back controls close the given Activity.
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
import com.sylavex.lawwisdom.utils.Util;

public class TopViewRightTextLayout extends RelativeLayout {
    private TextView mTitleView;
    private TextView mBackText;
    private TextView mRightMenu;
    public ImageView mBackImage;
    private Context mContext;
    /**
     * Left icon resource id; it is 0 if the attribute is absent.
     */
    int mLeftImage;
    /**
     * Right label and title from XML; null when absent, which shows as empty text.
     */
    String mTitle, rightText;
    int dp8;
    RelativeLayout.LayoutParams mBackParams;
    RelativeLayout.LayoutParams mTitleParams;
    RelativeLayout.LayoutParams mMenuParams;
    RelativeLayout.LayoutParams mTextBackParams;

    public final static int WARP_CONTENT = LayoutParams.WRAP_CONTENT;
    public final static int MATCH_PARENT = LayoutParams.MATCH_PARENT;

    public TopViewRightTextLayout(Context context) {
        this(context, null);
    }

    public TopViewRightTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopViewRightTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        if (isInEditMode()) {
            return;
        }

        // Reuses R.styleable.TopViewLayout, so index 1 is read here as a string, not as a drawable
        // id as in the icon variant.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopViewLayout, defStyleAttr, 0);
        for (int i = 0; i < typedArray.length(); i++) {
            int attr = typedArray.getIndex(i);
            // 0: left image, 1: right text, 2: title text
            switch (attr) {
                case 0:
                    mLeftImage = typedArray.getResourceId(attr, -1);
                    break;
                case 1:
                    rightText = typedArray.getString(attr);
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
        mRightMenu = new TextView(mContext);
        mBackText = new TextView(mContext);

        mBackParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right view wraps its text instead of taking a fixed 45dp box.
        mMenuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTextBackParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        mTitleParams.addRule(CENTER_IN_PARENT);
        mMenuParams.addRule(ALIGN_PARENT_RIGHT);
        mMenuParams.addRule(CENTER_VERTICAL);
        mTextBackParams.addRule(CENTER_VERTICAL);

        // This padding is replaced further down. The right label ends up with 40dp (5 × 8dp) on
        // the left and 12dp on the right.
        mRightMenu.setPadding(dp8, 0, dp8, 0);
        mBackParams.addRule(CENTER_VERTICAL);
        mBackImage.setPadding(0, 0, dp8, 0);
        mBackText.setPadding(backPadding, 0, 0, 0);

        addView(mBackImage,mBackParams);
        addView(mTitleView,mTitleParams);
        addView(mRightMenu,mMenuParams);
        addView(mBackText,mTextBackParams);

        mTitleView.setText(mTitle);
        mTitleView.setMaxLines(1);
        mTitleView.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        mTitleView.setPadding(dp8 * 5, 0, dp8 * 5, 0);

        mRightMenu.setText(rightText);
        mRightMenu.setMaxLines(1);
        mRightMenu.setPadding(dp8 * 5, 0, rightPadding, 0);

        mBackText.setText("返回");

        mRightMenu.setMaxLines(1);
        mRightMenu.setPadding(dp8*5, 0, rightPadding, 0);

        // No fallback icon is set, so without a valid left icon from XML the back image stays
        // empty and only the label shows.
        if (mLeftImage > 0) {
            mBackImage.setImageResource(mLeftImage);
        }

        //默认颜色
        setBackgroundResource(R.color.theme_news_color);
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        mBackText.setTextColor(ContextCompat.getColor(context, R.color.white));

        int pixel16 = getResources().getDimensionPixelSize(R.dimen.font_16);
        int pixel14 = getResources().getDimensionPixelSize(R.dimen.font_14);

        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixel16);
        mRightMenu.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Reads font_14 again, so the right label matches the back label's size.
        int pixel2 = getResources().getDimensionPixelSize(R.dimen.font_14);
        mRightMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixel2);

        mBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixel14);

        typedArray.recycle();
    }

    public void setTitle(String title) {
        // Same limit as the icon variant: more than 15 characters become the first 15 plus "...",
        // and null or empty titles are passed through unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        mTitleView.setText(title);
    }


    public void setRightText(String s) {//右边
        mRightMenu.setText(s);
    }
    /**
     * Takes a dimension resource id, not a size. The id is resolved to pixels and applied as-is,
     * so passing R.dimen.font_16 matches the title size.
     */
    public void setRightTextSize(int size) {//右边
        int pixel = getResources().getDimensionPixelSize(size);
        mRightMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixel);
    }

    public void setBackImageRes(int drawable) {//左边
        mBackImage.setImageResource(drawable);
    }

    public void setRightMenuListener(OnClickListener listener) {
        // A null listener is ignored, so an earlier listener stays attached.
        if (listener != null) {
            mRightMenu.setOnClickListener(listener);
        }
    }

    public void setBackOnClickListener(OnClickListener listener) {
        // Only the icon gets this listener; the "返回" label responds only after setFinishActivity.
        if (listener != null) {
            mBackImage.setOnClickListener(listener);
        }
    }

    /**
     * GONE removes the label from the layout instead of only hiding it.
     */
    public void setmRightMenuVisable(boolean visable) {
        if (visable) {
            mRightMenu.setVisibility(VISIBLE);
        } else {
            mRightMenu.setVisibility(GONE);
        }
    }

    /**
     * This version finishes the Activity without hiding the soft keyboard first.
     */
    public void setFinishActivity(Activity mActivity) {
        mBackImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mBackText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

    }
}
