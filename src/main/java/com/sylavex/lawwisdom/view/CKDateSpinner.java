package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that reports a pick to its OnItemSelectedListener also when the item already chosen
 * is picked again (a search filter then runs again).
 */
public class CKDateSpinner extends AppCompatSpinner {

    public CKDateSpinner(Context context) {
        super(context);
    }

    public CKDateSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CKDateSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
