/*
 * Fills each interview row from a list bean and wires its chain button. Tapping the row opens the
 * interview form with the case number, the case id and the interview id. The form is started for
 * result with request code 1, so the host can react when it closes. Null texts show as the bare
 * label through nn.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.update.SpUtils;

/**
 * Rows of the final-report interviews (终本约谈) of a case: who, when, how. Opening a row shows the
 * interview; the chain button (block-chain checks on, "qkl", and the record chained) reports the
 * row and its first attachment through OnClickChain.
 */
public class DirectinverstigationAdapter extends AbsBaseAdapter<DirectinverBean.DataBean.ListBean> {
    /**
     * Both case values go to the interview form when a row is opened.
     */
    private final String ah;
    private final String ajbs;
    private OnClickChain onClickChain;

    public interface OnClickChain {
        void click(int groupPosition, int childPosition);
    }

    public DirectinverstigationAdapter(Activity activity, int itemRes, String ah, String ajbs) {
        super((FragmentActivity) activity, itemRes);
        this.ah = ah;
        this.ajbs = ajbs;
    }

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, AddInterviewActivity.class);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("ah", ah);
        intent.putExtra("id", getItem(position).getId());
        mActivity.startActivityForResult(intent, 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_interview, parent, false);
        }
        // The time falls back to the creation time when no interview time is set; if both are
        // null, only the label shows.
        DirectinverBean.DataBean.ListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_person)).setText("被约谈人：" + nn(bean.getBeiyuetanren()));
        ((TextView) convertView.findViewById(R.id.tv_type)).setText("约谈方式：" + nn(bean.getType()));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText("约谈时间：" + nn(bean.getYuetanshijian() != null ? bean.getYuetanshijian() : bean.getCreatetime()));
        View tvChain = convertView.findViewById(R.id.tv_chain);
        // All three must hold: the "qkl" preference is "yes", blockchain is "1", and there is at
        // least one attachment; e.g. blockchain "0" hides the button whatever the preference.
        boolean chained = "yes".equals(SpUtils.getString("qkl", "")) && "1".equals(bean.getBlockchain())
                && bean.getFjList() != null && !bean.getFjList().isEmpty();
        tvChain.setVisibility(chained ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden, because a hidden view gets no taps;
        // it reports child 0, the first attachment.
        tvChain.setOnClickListener(v -> {
            if (onClickChain != null) {
                onClickChain.click(position, 0);
            }
        });
        return convertView;
    }

    /**
     * Turns null into "" so a label never reads "null".
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
