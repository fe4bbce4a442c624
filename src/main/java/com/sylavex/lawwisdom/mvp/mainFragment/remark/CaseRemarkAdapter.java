/*
 * Lists case remarks. Each row shows a remark's time and text above a five-column image grid. The
 * grid's RecyclerView adapter is taken by row position from the list passed to setPic. getView
 * inflates a row only when there is no row to reuse, keeps its views in a ViewHolder stored as the
 * row's tag, and on reuse only rebinds through ViewHolder.update. setPic must be called before any
 * row is drawn.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;

import java.util.ArrayList;

/**
 * 案件备注
 */
public class CaseRemarkAdapter extends AbsBaseAdapter<CaseRemaekBean> {
    /**
     * Set only by the CaseRemarkActivity constructor; it is the context given to the AImageAdapter
     * built in update.
     */
    CaseRemarkActivity caseRemarkActivity;
    /**
     * Set only by the FragmentActivity constructor.
     */
    FragmentActivity activity;
    private AImageAdapter aImageAdapter;
    private ArrayList<String> prevImages = new ArrayList<>();
    ArrayList<AImageAdapter> adapterArrayList;
    public CaseRemarkAdapter(FragmentActivity mActivity, int resource) {
        super(mActivity, resource);
        this.activity = mActivity;
    }

    public CaseRemarkAdapter(CaseRemarkActivity mActivity, int resource) {
        super(mActivity, resource);
        this.caseRemarkActivity = mActivity;
    }

    /**
     * update reads entry position for row position, so this list must be set, and hold at least as
     * many entries as there are rows, before getView runs.
     */
    public void setPic(ArrayList<AImageAdapter> imageAdapterList){
        adapterArrayList = imageAdapterList;
    }


    @Override
    public void open(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Reached only when there is no row to reuse; the views found here are cached in the
            // holder so a reused row skips findViewById.
            convertView = mInflater.inflate(R.layout.case_remark_item_sh_layout, null);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.recyclerView = (RecyclerView) convertView.findViewById(R.id.rel_image);
            // Five columns, set once at inflation; a reused row keeps its layout manager.
            viewHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The holder rebinds every field on each call, because a reused row still shows the
        // previous item.
        viewHolder.update(getItem(position),position);

        return convertView;
    }

    class ViewHolder {
        RecyclerView recyclerView;
        TextView tv_time, tv_content;

        void update(CaseRemaekBean ywSh, int position) {
            // An empty or null time or text becomes "", so a reused row never keeps the last
            // remark's values.
            if (!TextUtils.isEmpty(ywSh.ts)) {
                tv_time.setText(ywSh.ts);
            } else {
                tv_time.setText("");
            }

            if (!TextUtils.isEmpty(ywSh.caseComment)) {
                tv_content.setText(ywSh.caseComment);
            } else {
                tv_content.setText("");
            }
            aImageAdapter = new AImageAdapter(prevImages, caseRemarkActivity);
            // Row position picks the adapter stored by setPic; a list shorter than the rows throws
            // IndexOutOfBoundsException here.
            recyclerView.setAdapter(adapterArrayList.get(position));
            aImageAdapter.notifyDataSetChanged();
        }
    }
}
