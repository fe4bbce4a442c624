/*
 * Fills a list of freeze records in the same way as the force-move list. getView inflates or
 * reuses an item_survey_shanghai row and binds a ViewHolder. update writes the number, fixed title
 * and addtime, a document link visible only with a wspath, and a chain icon. The link downloads
 * and opens that document. open(position) starts AddFreezeViewActivity with the row's id and the
 * adapter-wide ah and ajbs.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Context;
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
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddFreezeViewActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectFreezeAdapter extends AbsBaseAdapter<SealBean.DataBean.ListBean> {
    private BaseActivity mactivity;
    private Context mContext;
    private List<String> mlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    AImageAdapter adapter;
    String ajbs;
    String ah;

    /**
     * One value for the whole adapter, overwritten by each click before it is used, so no row
     * keeps its own name.
     */
    private String filename;

    /**
     * The same activity is stored as mactivity, as mContext and in the superclass. The superclass
     * provides the inherited mInflater and mActivity.
     */
    public DirectFreezeAdapter(BaseActivity activity, int itemResourceId, String ah, String ajbs) {
        super(activity, itemResourceId);
        this.mactivity = activity;
        mContext = activity;
        this.ah = ah;
        this.ajbs = ajbs;
    }

    /**
     * Opens the entry at position. The result comes back to the activity with request code 1008.
     */
    public void open(final int position) {
        // The row supplies only id; ah and ajbs come from the constructor and are the same for
        // each row.
        Intent intent = new Intent(mactivity, AddFreezeViewActivity.class);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("id", getItem(position).getId());
        mActivity.startActivityForResult(intent, 1008);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflation and binding happen only for a fresh row. A reused view returns the ViewHolder
        // stored in its tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_survey_shanghai, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and reused rows, so update must reset every view, including both
        // visibilities.
        viewHolder.update(getItem(position),position);
        return convertView;
    }


    class ViewHolder {

        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.tv_survey_num)
        TextView tvSurveyNum;
        @BindView(R.id.ll_wenshu)
        LinearLayout llWenshu;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        public void update(final SealBean.DataBean.ListBean bean, final int position) {
            // position + 1 is summed as an int before "." is appended, so position 9 shows "10.".
            tvSurveyNum.setText(position + 1 + ".");
            textSurType.setText(TextMessageUtils.TextviewUtils("", "冻结"));
            textSurDate.setText(TextMessageUtils.TextviewUtils("", bean.getAddtime()));
            llWenshu.setVisibility(TextUtils.isEmpty(bean.getWspath()) ? View.GONE : View.VISIBLE);
            // Replaced on each update so a recycled row opens the document of its current bean.
            llWenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filename = LawUtils.getFileNameContain(bean.getWspath());
                    // wspath is appended straight onto the base constant. The local file name is
                    // derived from the same wspath.
                    String url = Constants.HTTPIMAGEURL + bean.getWspath();
                    WenShuDownloadUtils.openWenshu(mContext, url, PathHolder.FILE_DOWNLOADWENSHUPATH, filename);
                }
            });
            // This is only the default visibility. A blockchain of "0" or "1" picks the image but
            // leaves this visibility as it is, and any other value hides the icon. So a row with
            // vpath and blockchain "3" shows no icon.
            ivChain.setVisibility(TextUtils.isEmpty(bean.getVpath()) ? View.GONE : View.VISIBLE);
            if (bean.getBlockchain().equalsIgnoreCase("0")) {//上链状态 0上链失败 1上链成功
                ivChain.setImageResource(R.drawable.no_chain);
            } else if (bean.getBlockchain().equalsIgnoreCase("1")) {
                ivChain.setImageResource(R.drawable.has_chain);
            } else {
                ivChain.setVisibility(View.GONE);
            }
        }
    }

}
