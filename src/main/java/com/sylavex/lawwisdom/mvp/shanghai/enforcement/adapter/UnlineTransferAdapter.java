/*
 * Shows a numbered list of records, each labelled 划拨, and opens AddUnlineTransferActivity for a
 * chosen record. getView inflates a row only when no recycled view is passed in, binds a
 * ViewHolder with Butter Knife and keeps it in the view's tag. update then fills every row view
 * from the record at that position, wires the document link to the download-and-open helper and
 * picks the chain icon. open sends the record's id along with the ah and ajbs values that were
 * given at construction.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddUnlineTransferActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SearchBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.UnlineTransferBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class UnlineTransferAdapter extends AbsBaseAdapter<UnlineTransferBean.DataBean.ListBean> {
    private BaseActivity mactivity;
    private List<String> mlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    /**
     * Passed unchanged as extras on every launch from open.
     */
    String ah,ajbs;
    SearchBean bean;

    public UnlineTransferAdapter(BaseActivity dsrXxCjActivityNew, int item_elevidence, String ah, String ajbs) {
        super(dsrXxCjActivityNew, item_elevidence);
        // Kept here so the row click handler can hand the activity to the document helper.
        this.mactivity =dsrXxCjActivityNew;
        this.ah=ah;
        this.ajbs=ajbs;
    }

    /**
     * Opens the item at position. The result returns to the activity's onActivityResult under
     * request code 1008, which that handler must match.
     */
    @Override
    public void open(int position) {
        Intent intent  = new Intent(mactivity, AddUnlineTransferActivity.class);
        intent.putExtra("id", getItem(position).getId());
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("is_show_detail", true);
        mActivity.startActivityForResult(intent, 1008);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and binding happen only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_survey_shanghai, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, so update must set every text, visibility and
        // listener each time, or a reused row keeps the previous record's state.
        holder.update(getItem(position), position);
        return convertView;

    }



    class ViewHolder {

        @BindView(R.id.tv_survey_num)
        TextView tvSurveyNum;
        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.ll_wenshu)
        LinearLayout ll_wenshu;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        public void update(final UnlineTransferBean.DataBean.ListBean bean, int positon) {
            // Position is zero-based, so the first row shows "1.".
            tvSurveyNum.setText((positon + 1) + ".");
            textSurType.setText("划拨");
            // TextUtils.isEmpty treats null and "" alike, so a record without a document path
            // hides the document link.
            ll_wenshu.setVisibility(TextUtils.isEmpty(bean.getWspath()) ? View.GONE : View.VISIBLE);
            textSurDate.setText(TextMessageUtils.TextviewUtils("", bean.getCreatetime()));
            // Set again on every update so the click uses this record's path, not one from the
            // row's earlier use.
            ll_wenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String filename = LawUtils.getFileNameContain(bean.getWspath());
                    // The download URL is the Constants.HTTPIMAGEURL prefix followed by the stored
                    // path; the local file name is derived from the same path.
                    String url = Constants.HTTPIMAGEURL + bean.getWspath();
                    WenShuDownloadUtils.openWenshu(mactivity, url, PathHolder.FILE_DOWNLOADWENSHUPATH, filename);
                }
            });

            ivChain.setVisibility(TextUtils.isEmpty(bean.getVpath()) ? View.GONE : View.VISIBLE);
            // These branches set only the image, not the visibility. With vpath empty and
            // blockchain "1" the icon stays hidden, and any value other than "0" or "1" hides it
            // even when vpath is set.
            if (bean.getBlockchain().equalsIgnoreCase("0")) {
                ivChain.setImageResource(R.drawable.no_chain);
            } else if (bean.getBlockchain().equalsIgnoreCase("1")) {
                ivChain.setImageResource(R.drawable.has_chain);
            } else {
                ivChain.setVisibility(View.GONE);
            }
        }

    }
    }
