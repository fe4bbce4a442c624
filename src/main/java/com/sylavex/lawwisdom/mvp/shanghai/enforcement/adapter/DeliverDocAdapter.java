/*
 * Fills a list of delivery work records. getView inflates or reuses an item_survey_shanghai row
 * and binds a ViewHolder to it. update then writes the row's number, fixed title and creation
 * time, a document link shown only when wspath is set, and a chain-status icon. Tapping the link
 * downloads and opens the document. open(position) starts AddDeliverDocActivity for that row,
 * using the ah and ajbs given to the constructor.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddDeliverDocActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DeliverDocBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SearchBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliverDocAdapter extends AbsBaseAdapter<DeliverDocBean.DataBean.ListBean> {
    private BaseActivity mactivity;
    private List<String> mlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    String ah;
    String ajbs;
    SearchBean bean;
    /**
     * The activity goes to the superclass, which supplies the inherited mInflater and mActivity
     * used below. It is also kept as mactivity for intents and downloads. ah and ajbs stay fixed
     * for every row of this adapter.
     */
    public DeliverDocAdapter(BaseActivity activity, int itemResourceId, String ah,String ajbs) {
        super(activity, itemResourceId);
        this.mactivity=activity;
        this.ah=ah;
        this.ajbs=ajbs;
    }

    /**
     * Opens the entry at position. The detail screen replies to the activity with request code 1008. This adapter also sends
     * is_show_detail, which the force-move and freeze adapters do not send.
     */
    public void open(final int position){
        // Only id comes from the row; ah and ajbs are the same for every row opened from one
        // adapter.
        Intent intent = new Intent(mactivity, AddDeliverDocActivity.class);
        intent.putExtra("id",getItem(position).getId());
        intent.putExtra("ah",ah);
        intent.putExtra("ajbs",ajbs);
        intent.putExtra("is_show_detail", true);
        mActivity.startActivityForResult(intent,1008);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when there is no view to reuse. A reused view carries
        // its ViewHolder in its tag, so the id lookups are not repeated.
        if(null == convertView){
            convertView = mInflater.inflate(R.layout.item_survey_shanghai, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // update runs for new and reused rows alike. It must set every view again, or a recycled
        // row would keep the previous record's text, visibility or icon.
        viewHolder.update(getItem(position),position);
        return convertView;
    }

    class ViewHolder{

        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.tv_survey_num)
        TextView tvSurveyNum;
        @BindView(R.id.ll_wenshu)
        LinearLayout ll_wenshu;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        public void update(DeliverDocBean.DataBean.ListBean bean, final int position)  {
            // The int addition happens before the string concatenation, so position 0 shows "1.".
            tvSurveyNum.setText(position+1+".");
            textSurType.setText("送达工作记录");
            ll_wenshu.setVisibility(TextUtils.isEmpty(bean.getWspath()) ? View.GONE : View.VISIBLE);
            textSurDate.setText(TextMessageUtils.TextviewUtils("",bean.getCreatetime()));
            // The listener is replaced on each update. A recycled row then opens the document of
            // the bean it now shows, not the one it held before.
            ll_wenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String filename=LawUtils.getFileNameContain(bean.getWspath());
                    // The base constant and wspath are joined with no separator added. The file
                    // name is taken from the same wspath.
                    String url= Constants.HTTPIMAGEURL +bean.getWspath();
                    WenShuDownloadUtils.openWenshu(mactivity,url, PathHolder.FILE_DOWNLOADWENSHUPATH,filename);
                }
            });
            // Visibility from vpath is set first, and the branches below can still hide the icon.
            // A non-empty vpath with blockchain "2" ends GONE. An empty vpath with blockchain "1"
            // gets has_chain but stays GONE.
            ivChain.setVisibility(TextUtils.isEmpty(bean.getVpath()) ? View.GONE : View.VISIBLE);
            if(bean.getBlockchain().equalsIgnoreCase("0")){//上链状态 0上链失败 1上链成功
                ivChain.setImageResource(R.drawable.no_chain);
            }else if(bean.getBlockchain().equalsIgnoreCase("1")){
                ivChain.setImageResource(R.drawable.has_chain);
            }else {
                ivChain.setVisibility(View.GONE);
            }


        }

    }
}
