/*
 * List adapter that shows the answers to a searched question, one row per answer with its
 * description, answer time and crop name; rows are recycled through a holder kept in the view's
 * tag.
 */
package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.QuestionSearchBean;

public class AnswerItemNewAdapter extends AbsBaseAdapter<QuestionSearchBean.DataBean.QuestionAnswerBean>{

    public AnswerItemNewAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);
    }

    /**
     * Caches the row's text views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder{
        TextView name;
        TextView content;
        TextView court;
        TextView time;
    }

    /**
     * Tapping an answer row has no action in this adapter.
     */
    @Override
    public void open(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a fresh row: inflate it and attach a new holder as its tag;
        // otherwise the holder stored there is reused.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.answer_list_layout,null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_answer_name);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_answer_content);
            viewHolder.court = (TextView) convertView.findViewById(R.id.tv_lawer_address);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position indexes straight into the adapter's held list, so it must be within that list's
        // bounds.
        QuestionSearchBean.DataBean.QuestionAnswerBean of = mDataHolders.get(position);
        viewHolder.content.setText(of.getVdescription());
        viewHolder.time.setText(of.getAnswerTime());
        viewHolder.court.setText(of.getCropName());
        return convertView;
    }
}
