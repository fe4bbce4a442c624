/*
 * Turns each entry of the shared case list into a row showing its ah, cbr, sqr and bzxr fields. It
 * reads the list passed to its constructor directly, so the owner's changes show up after
 * notifyDataSetChanged. Rows are recycled through a ViewHolder kept in the row's tag. creatLay and
 * creatTV build title-and-value rows in code.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

public class JurisdictionCaseListAdapter extends BaseAdapter {

    Context context;
    /**
     * Same list instance the activity fills and clears.
     */
    List<JurisdictionListBean> mList;

    public JurisdictionCaseListAdapter(Context context,List<JurisdictionListBean> mList){
        this.context = context;
        this.mList = mList;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its views are looked up once; the holder is then stored in
        // the tag so recycled rows skip findViewById.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.jurisdiction_case_item_layout,null,false);

            holder = new ViewHolder();
            holder.lay = convertView.findViewById(R.id.lay);
            holder.name = convertView.findViewById(R.id.name);
            holder.tv_cbr = convertView.findViewById(R.id.tv_cbr);
            holder.tv_sqr = convertView.findViewById(R.id.tv_sqr);
            holder.tv_bcbr = convertView.findViewById(R.id.tv_bcbr);
            holder.new_msg_notice = convertView.findViewById(R.id.new_msg_notice);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebinding on every call is needed because a recycled row still shows the previous
        // entry's text.
        holder.update(mList.get(position));

        final String bzxr = mList.get(position).bzxr;

        return convertView;
    }

    /**
     * Builds a full-width row with the title on the left and the value on the right, 7 pixels
     * below the row above; a null or empty value becomes an empty string.
     */
    private RelativeLayout creatLay(String title,String content){

        RelativeLayout lay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,7,0,0);
        lay.setLayoutParams(layoutParams);

        TextView tvTitle = creatTV(title, RelativeLayout.ALIGN_PARENT_LEFT);
        TextView tvContent = creatTV(TextUtils.isEmpty(content)?"":content, RelativeLayout.ALIGN_PARENT_RIGHT);

        lay.addView(tvTitle);
        lay.addView(tvContent);

        return lay;
    }

    /**
     * Text view at 14sp in content_color2, aligned by the given RelativeLayout rule such as
     * ALIGN_PARENT_LEFT, and centred vertically.
     */
    private TextView creatTV(String title,int pos){

        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextSize(14f);
        tv.setTextColor(context.getResources().getColor(R.color.content_color2));

        RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layParams.addRule(pos,RelativeLayout.TRUE);
        layParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tv.setLayoutParams(layParams);

        return tv;
    }

    static class ViewHolder {
        LinearLayout lay;
        TextView name;
        TextView tv_sqr,tv_cbr,tv_bcbr;
        View new_msg_notice;


        /**
         * Each field falls back to "无" when it is null or empty, so no row keeps leftover text; ah
         * goes to name and bzxr goes to tv_bcbr.
         */
        void update(JurisdictionListBean db) {
            if (!TextUtils.isEmpty(db.ah)) {

                this.name.setText(db.ah);
            } else {
                this.name.setText("无");
            }

            if (!TextUtils.isEmpty(db.cbr)) {

                this.tv_cbr.setText(db.cbr);
            } else {
                this.tv_cbr.setText("无");
            }

            if (!TextUtils.isEmpty(db.sqr)) {

                this.tv_sqr.setText(db.sqr);
            } else {
                this.tv_sqr.setText("无");
            }


            if (!TextUtils.isEmpty(db.bzxr)) {

                this.tv_bcbr.setText(db.bzxr);
            } else {
                this.tv_bcbr.setText("无");
            }
        }
    }
}
