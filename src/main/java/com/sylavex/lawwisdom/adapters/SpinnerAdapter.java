/*
 * Shows the name of each category row in a Spinner, using the same item layout for the closed
 * field and the drop-down list.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sylavex.lawwisdom.model.bean.RowsItemBean;

import java.util.List;

/**
 * 问题分类下拉框：显示各分类的名称，收起时与下拉时用同一行布局
 */
public class SpinnerAdapter extends ArrayAdapter<RowsItemBean> {

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<RowsItemBean> objects) {
        super(context, resource, textViewResourceId, objects);
        // Reusing resource makes the drop-down rows match the closed field.
        setDropDownViewResource(resource);
    }
}
