/*
 * Builds a search bar in code: a box that takes the width the label leaves, holding a single-line
 * text field with a search icon laid over its left edge, followed by a tappable search label. The
 * hint comes from the search_layout styleable, read in init before the field is created. One
 * listener, stored by setOnClickListener, serves three triggers: tapping the icon, tapping the
 * label and pressing the keyboard's search key. The last two pass the icon as the clicked view.
 * The other public methods set or read the field's gravity, hint, text, cursor, filters and
 * watchers.
 */
package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.EmojiExcludeFilter;
import com.sylavex.lawwisdom.utils.Util;

public class SearchExecueView extends LinearLayout {
    EditText mEditText;
    LinearLayout.LayoutParams mEditParam;
    RelativeLayout relativeLayout;
    RelativeLayout.LayoutParams mSearchParam;
    ImageView mSearchButton;
    /**
     * Stays empty when there are no attributes; otherwise init replaces it with the styleable's
     * first entry, which is null if that attribute is not set.
     */
    String searchHint = "";
    /**
     * Null until setOnClickListener gets a non-null value; while null, the label and keyboard
     * triggers do nothing.
     */
    View.OnClickListener mListener;

    TextView textView;
    LinearLayout.LayoutParams mTextParm;

    /**
     * Zero width with weight 1, so the box holding the field takes whatever room the label does
     * not need.
     */
    LinearLayout.LayoutParams layoutParams;

    public SearchExecueView(Context context) {
        this(context, null);
    }

    public SearchExecueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchExecueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init must run before setHint below because it fills searchHint; the one-argument
        // constructor passes null attrs, so the hint stays empty.
        init(attrs);
        relativeLayout = new RelativeLayout(context);
        mEditText = new EditText(context);
        mSearchButton = new ImageView(context);

        textView = new TextView(context);

        mEditParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTextParm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSearchParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        mEditText.setTextColor(ContextCompat.getColor(context, R.color.content_color));

        textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        textView.setText("搜索");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        mEditText.setHintTextColor(ContextCompat.getColor(context, R.color.e_search_hint));

        mEditText.setHint(searchHint);
        Resources res = getResources();
        int imgPaddingRight = Util.dp2px(res, 6);
        int imgPadding = Util.dp2px(res, 8);
        int paddingRight = Util.dp2px(res, 12);
        // The wide left padding keeps typed text clear of the icon, which overlaps the field's
        // left side.
        int paddingLeft = Util.dp2px(res, 24);
        mEditText.setPadding(paddingLeft, imgPadding, paddingRight, imgPadding);
        mTextParm.gravity = Gravity.CENTER_VERTICAL;
        mTextParm.setMarginStart(paddingRight);
        // Filters input through EmojiExcludeFilter and caps it at 20 characters; SetFilter later
        // replaces this whole array.
        mEditText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(20)
        });
        mSearchButton.setPadding(imgPadding, 0, imgPaddingRight, 0);

        // Only vertical centring is set, so the icon stays at the box's left edge; it is added
        // after the field and is therefore drawn on top of it.
        mSearchParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        relativeLayout.addView(mEditText, mEditParam);
        relativeLayout.addView(mSearchButton, mSearchParam);
        addView(relativeLayout, layoutParams);
        addView(textView, mTextParm);
        mSearchButton.setImageResource(R.drawable.e_icon_search);
        mEditText.setMaxLines(1);
        // Clearing the field's own background lets the e_search_bg background of the box show
        // through.
        mEditText.setBackgroundDrawable(null);
        relativeLayout.setBackgroundResource(R.drawable.e_search_bg);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        mEditText.setGravity(Gravity.LEFT);
        // Single-line mode is what makes the Enter key act as the search action set on the next
        // line instead of inserting a newline.
        mEditText.setSingleLine();
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action behaves like a tap on the search icon
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mListener != null) {
                        mListener.onClick(mSearchButton);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the listener.
                return false;
            }
        });

        // Tapping the label reports a click on the icon, so the listener cannot tell it apart from
        // an icon tap.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(mSearchButton);
                }
            }
        });
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Only index 0 of the styleable array is read, and the array is recycled right after.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.search_layout);
            searchHint = array.getString(0);

            array.recycle();
        }

    }

    /**
     * For any value other than LEFT, RIGHT or CENTER, valideteGravity throws, and the gravity
     * stays unchanged.
     */
    public void setEditGravity(int gravity) {
        if (valideteGravity(gravity))
            mEditText.setGravity(gravity);
    }

    /**
     * Never returns false. For example, Gravity.START or LEFT|CENTER_VERTICAL is not equal to any
     * of the three plain values, so it raises a RuntimeException.
     */
    public boolean valideteGravity(int gravity) {
        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT || gravity == Gravity.CENTER) {
            return true;
        } else {
            throw new RuntimeException("----------------gravity不在范围内");
        }
    }

    public void setEditHintText(String hint) {
        this.mEditText.setHint(hint);
    }

    /**
     * Replaces every filter, so after this call only the length cap applies and the emoji filter
     * from the constructor is gone.
     */
    public void SetFilter(int maxLength) {
        mEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
    }

    public String getEditText() {
        return mEditText.getText().toString();
    }

    public void setEditText(String text) {
        mEditText.setText(text);
    }

    /**
     * Moves the cursor to the end of the current text; useful right after setEditText.
     */
    public void setSelection() {
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setSearchTextVisibility(int i) {
        textView.setVisibility(i);
    }

    /**
     * Adds a watcher rather than replacing one, so each call registers one more.
     */
    public void setTextChangedListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * A null listener is ignored and the previous one is kept. The listener is attached to the
     * icon, not to this layout, and the label and keyboard triggers also use it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l != null) {
            mListener = l;
            mSearchButton.setOnClickListener(l);
        }
    }

    /**
     * Handles taps on the text field itself, separately from the search listener.
     */
    public void setOnEditClick(OnClickListener click){
        mEditText.setOnClickListener(click);
    }

    public EditText getEditTextView(){
        return mEditText;
    }
}
