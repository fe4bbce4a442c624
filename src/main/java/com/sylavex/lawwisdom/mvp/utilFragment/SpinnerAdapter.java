package com.sylavex.lawwisdom.mvp.utilFragment;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Texts of a spinner (case-number types, meeting times, question types); the same row layout is
 * used for the closed spinner and for its drop-down.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        setDropDownViewResource(resource);
    }
}
