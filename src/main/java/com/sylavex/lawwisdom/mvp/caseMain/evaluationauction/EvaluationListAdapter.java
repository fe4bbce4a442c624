/*
 * Builds each row of a case's evaluation/auction targets from a ListBean and turns the row's
 * buttons into screen launches. getView fills four labelled texts, finds the first attachment
 * marked "Y" to decide whether the chain button shows, and wires four step buttons through step,
 * which picks between a new record and a saved one from the bean's record id. Tapping the row
 * itself goes through open to the detail screen. Step screens are started for result with request
 * code 2001, so the hosting activity gets their answer in onActivityResult.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.update.SpUtils;

/**
 * Rows of the evaluation/auction targets of a case: name, kind, owner, control, and the steps to
 * record next: pre-evaluation, evaluation result, announcement (each opened on its saved record
 * when there is one) and a new auction round. When block-chain checks are on ("qkl") a row with a
 * chained attachment offers its chain record through OnClickChain(row, attachment).
 */
public class EvaluationListAdapter extends AbsBaseAdapter<ListBean> {
    /**
     * Case number, passed to every step screen as the "ah" extra.
     */
    private final String ah;
    /**
     * Null until setOnClickChain is called; until then the chain button does nothing when tapped.
     */
    private OnClickChain onClickChain;

    public interface OnClickChain {
        void click(int groupPosition, int childPosition);
    }

    /**
     * The activity must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public EvaluationListAdapter(Activity activity, int itemRes, String ah, String ajbs, String cbrid) {
        super((FragmentActivity) activity, itemRes);
        this.ah = ah;
    }

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    @Override
    public void open(int position) {
        // The detail screen gets only the target id and, unlike the step screens, is not started
        // for result.
        Intent intent = new Intent(mActivity, EvationDetailActivity.class);
        intent.putExtra("id", getItem(position).id);
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; every text, visibility and listener below is set again on each
        // call, so values from another target never stay.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_evaluation_list, parent, false);
        }
        ListBean bean = getItem(position);
        text(convertView, R.id.tv_bdwmc, "标的物：", bean.bdwmc);
        text(convertView, R.id.tv_bdwlx, "标的物类型：", bean.bdwlxTxt);
        text(convertView, R.id.tv_syqr, "所有权人：", bean.syqr);
        text(convertView, R.id.tv_kzfs, "控制方式：", bean.kzfsTxt);

        // Index of the first attachment with state "Y", or -1 if there is none; the loop stops at
        // the first hit, e.g. states N, Y, Y give 1.
        int chained = -1;
        if (bean.fjList != null) {
            for (int i = 0; i < bean.fjList.size() && chained < 0; i++) {
                if ("Y".equals(bean.fjList.get(i).state)) {
                    chained = i;
                }
            }
        }
        TextView tvChain = convertView.findViewById(R.id.tv_chain);
        // Shown only when the saved "qkl" preference is exactly "yes" and a chained attachment
        // exists; an unset preference reads as "" and hides the button.
        tvChain.setVisibility("yes".equals(SpUtils.getString("qkl", "")) && chained >= 0 ? View.VISIBLE : View.GONE);
        // Effectively final copy for the lambda; it may be -1, but the button is hidden in that
        // case.
        final int child = chained;
        tvChain.setOnClickListener(v -> {
            if (onClickChain != null) {
                onClickChain.click(position, child);
            }
        });

        // The auction step passes no record id, so it always opens a new round; the other three
        // steps open their saved record when the ListBean has one.
        step(convertView, R.id.tv_transfer, TransferEvalauationAcitivity.class, bean.id, bean.yspgId);
        step(convertView, R.id.tv_result, EvaluationResultActivity.class, bean.id, bean.pgjgId);
        step(convertView, R.id.tv_announcement, EvaluationAnnouncementActivity.class, bean.id, bean.pmggId);
        step(convertView, R.id.tv_auction, AddAuctionActivity.class, bean.id, null);
        return convertView;
    }

    /** Opens a step: its saved record in detail mode, or a new one for the target. */
    private void step(View row, int id, Class<?> screen, String targetId, String recordId) {
        row.findViewById(id).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, screen);
            intent.putExtra("ah", ah);
            // With an empty or null record id, "id" is the target for a new record; otherwise "id"
            // is the record, "detailId" is the target and "isdetail" is true.
            if (TextUtils.isEmpty(recordId)) {
                intent.putExtra("id", targetId);
            } else {
                intent.putExtra("id", recordId);
                intent.putExtra("detailId", targetId);
                intent.putExtra("isdetail", true);
            }
            mActivity.startActivityForResult(intent, 2001);
        });
    }

    /**
     * A null value shows the label alone, e.g. "标的物：" for a target with no name.
     */
    private static void text(View row, int id, String label, String value) {
        ((TextView) row.findViewById(id)).setText(label + (value == null ? "" : value));
    }
}
