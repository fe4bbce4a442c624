/*
 * Builds a search box in code: a full-width single-line text field with a search icon aligned to
 * the right edge and centred vertically, over a search_bg background. Typed text passes an emoji
 * filter and a 20-character cap. A listener given to setOnClickListener is attached to the icon
 * and is also called, with the icon as the view, when the keyboard's search action fires. The
 * other methods set or read the field's gravity, hint, text, cursor, filters and watchers.
 */
package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.content.res.Resources;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.EmojiExcludeFilter;
import com.sylavex.lawwisdom.utils.Util;

public class SearchView extends RelativeLayout {
    EditText mEditText;
    RelativeLayout.LayoutParams mEditParam;
    RelativeLayout.LayoutParams mSearchParam;
    ImageView mSearchButton;
    /**
     * Null until a non-null listener is set, so the keyboard's search action is ignored before
     * then.
     */
    View.OnClickListener mListener;
    public SearchView(Context context) {
        this(context , null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEditText = new EditText(context);
        mSearchButton = new ImageView(context);
        mEditParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchParam = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mEditText.setTextColor(ContextCompat.getColor(context, R.color.content_color));
        mEditText.setHintTextColor(ContextCompat.getColor(context,R.color.secondary_title_color));
        Resources res = getResources();
        Util.dp2px(res,6);
        int dp8 = Util.dp2px(res,8);
        int dp10 =Util.dp2px(res,10);
        int dp12 = Util.dp2px(res,12);
        Util.dp2px(res,16);
        int dp18 = Util.dp2px(res,18);
        mEditText.setPadding(dp18,dp10,dp12,dp8);
        mEditText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(20)
        });
        // The icon sits at the right end over the field; it is added after the field, so it is
        // drawn on top.
        mSearchParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mSearchParam.addRule(RelativeLayout.CENTER_VERTICAL);

        mSearchButton.setPadding(dp8,0,dp12,0);
        addView(mEditText,mEditParam);
        addView(mSearchButton,mSearchParam);
        mSearchButton.setImageResource(R.drawable.searchview_new);
        mEditText.setMaxLines(1);
        // Clearing the field's background leaves search_bg on this layout as the only visible
        // background.
        mEditText.setBackgroundDrawable(null);
        setBackgroundResource(R.drawable.search_bg);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
        mEditText.setGravity(Gravity.LEFT);
        // Single-line mode lets Enter trigger the search action instead of adding a newline.
        mEditText.setSingleLine();
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action behaves like a tap on the search icon
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(mListener != null)
                    {
                        mListener.onClick(mSearchButton);
                    }
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // follows the listener.
                return false;
            }
        });
    }

    public void setEditGravity(int gravity)
    {
        // Anything other than LEFT, RIGHT or CENTER throws inside valideteGravity, so the gravity
        // is never set to it.
        if( valideteGravity(gravity))
            mEditText.setGravity(gravity);
    }
    /**
     * Either returns true or throws, never returns false. For example, Gravity.START differs from
     * Gravity.LEFT and is rejected.
     */
    public boolean  valideteGravity(int gravity)
    {
        if(gravity== Gravity.LEFT || gravity == Gravity.RIGHT || gravity ==Gravity.CENTER )
        {
            return true;
        }
        else
        {
            throw  new RuntimeException("----------------gravity不在范围内");
        }
    }
    public  void setEditHintText(String hint)
    {
        this.mEditText.setHint(hint);
    }
    /**
     * Replaces all filters, so the emoji filter set in the constructor no longer applies and only
     * the new length cap does.
     */
    public void  SetFilter(int maxLength)
    {
        mEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
    }
    public  String getEditText()
    {
        return mEditText.getText().toString();
    }
    public void setEditText(String text)
    {
        mEditText.setText(text);
    }
    /**
     * Puts the cursor after the last character of the current text.
     */
    public void setSelection(){
        mEditText.setSelection(mEditText.getText().length());
    }
    /**
     * Adds another watcher on each call; earlier ones stay registered.
     */
    public  void setTextChangedListener(TextWatcher textWatcher)
    {
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Ignores null and keeps the previous listener. The listener goes on the icon rather than on
     * this layout, and the keyboard's search action also uses it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if(l != null)
        {
            mListener = l;
            mSearchButton.setOnClickListener(l);
        }
    }

    /**
     * Takes a drawable resource id, unlike View.setBackground(Drawable), and passes it straight to
     * setBackgroundResource.
     */
    public  void setBackground(int pic){
        setBackgroundResource(pic);
    }


}
