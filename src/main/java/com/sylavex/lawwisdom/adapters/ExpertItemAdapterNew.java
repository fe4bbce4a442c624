/*
 * List adapter for expert question records, using the mActivity, mInflater and mDataHolders
 * members inherited from AbsBaseAdapter. getView fills a recycled row with the record's title,
 * description, creation time, answer and browse counts, and asker. When a keyword has been set
 * through setKeyWord, the first place it occurs in the title is drawn in blue. open(position)
 * starts ExpertAnswerActivity with the whole record as the "bean" extra and its question key as
 * "pk_question".
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ExpertAnswerActivity;
import com.sylavex.lawwisdom.db.beans.ExecutiveSpecificationDetailBeanNew;

public class ExpertItemAdapterNew extends AbsBaseAdapter<ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean> {

    /**
     * Null or empty turns highlighting off. It is read during getView, so a new value only shows
     * on rows bound after it is set.
     */
    private String keyWord;//高亮关键字
    public ExpertItemAdapterNew(FragmentActivity act, int item_res) {
        super(act, item_res);
    }

    @Override
    public void open(int position) {
        // Sends the record both as a serialized bean and as its separate pk_question string, so
        // the receiving screen can use either one.
        Intent intent = new Intent(mActivity, ExpertAnswerActivity.class);
        Bundle mybundle = new Bundle();
        mybundle.putSerializable("bean", mDataHolders.get(position));
        intent.putExtras(mybundle);
        intent.putExtra("pk_question",mDataHolders.get(position).getPkQuestion());
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.expert_item_fragment_layout, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.people = (TextView) convertView.findViewById(R.id.tv_people);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.answerTimes = (TextView) convertView.findViewById(R.id.tv_count_answer);
            holder.broweTimes = (TextView) convertView.findViewById(R.id.tv_expert_bower_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean bean = mDataHolders.get(position);
        // A null record returns the row without binding any text to it.
        if(bean == null){
            return convertView;
        }
        String title = bean.getTitle();
        // Highlighting needs a non-empty keyword and a title that contains it; every other case
        // sets the plain title.
        if(!TextUtils.isEmpty(keyWord)) {
            if(!TextUtils.isEmpty(title) && title.contains(keyWord)) {
                SpannableString spannableString = new SpannableString(title);
                int keyWordLength =keyWord.length();
                // indexOf cannot return -1 here because contains was checked first. Only the first
                // match is coloured. For example, the title "执行异议执行" with the keyword "执行" gets a
                // span from 0 to 2, and the end index is exclusive.
                int keyWordStartIndex = title.indexOf(keyWord);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#438DFA")), keyWordStartIndex, keyWordStartIndex + keyWordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(spannableString);
            } else {
                holder.title.setText(title);
            }
        }else {
            holder.title.setText(title);
        }
        holder.content.setText(bean.getVdescription());
        holder.time.setText(bean.getCreateTime());
        // Appending an empty string turns the count into a String, so setText always takes the
        // text overload.
        holder.answerTimes.setText(bean.getAnswerTimes()+"");
        holder.broweTimes.setText(bean.getBrowse()+"");
        holder.people.setText("提问者：" + bean.getPkUserName() + "  " + bean.getPkUserName());
        return convertView;
    }

    /**
     * Caches the six row views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView title;
        TextView content;
        TextView people;
        TextView time;
        TextView answerTimes;
        TextView broweTimes;

    }

    /**
     * 设置高亮关键值
     * @param keyWord
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
