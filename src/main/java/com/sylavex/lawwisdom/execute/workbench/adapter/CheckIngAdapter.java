/*
 * Binds each row of a list by making two child views report clicks and filling the row's nested
 * RecyclerView with a new horizontal list of ten cells using the new_media_file layout; the row's
 * own string is not read.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.ArrayList;
import java.util.List;

public class CheckIngAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContent;
    public CheckIngAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        mContent=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Clicks on these two views go to the item-child click listener set on this adapter, not
        // to the row click listener.
        helper.addOnClickListener(R.id.ll_look_ans).addOnClickListener(R.id.rv_reply);
        List<String> da=new ArrayList<>();
        for(int i=0;i<10;i++)
            da.add("");
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // Vertical scrolling is turned off so the nested list does not take vertical drags from
        // the outer list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager1);
        NewMediaNetAdapter mediaNetAdapter = new NewMediaNetAdapter(R.layout.new_media_file, da);
        recyclerView.setAdapter(mediaNetAdapter);
    }
}
