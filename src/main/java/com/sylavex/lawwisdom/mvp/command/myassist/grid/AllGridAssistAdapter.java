/*
 * Fields are written to labelled text views on a recycled row. Type values are mapped to names
 * through the type list, and the numeric state to a status word. setHansd redraws all rows, so the
 * SMS button appears or disappears on every row at once. open passes the request id to the details
 * screen.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.grid;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.lawwisdom.mvp.command.myassist.grid.details.feedabckDetail.GridAssistFeedbackDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of grid-worker assistance requests: case, person, the kinds of help (labels looked up in
 * mGridAssistTypeBeens), grid workers, state and time. With hansd a reminder-SMS button shows and
 * reports its row through OnClick. Opening a row shows the request and its feedback.
 */
public class AllGridAssistAdapter extends AbsBaseAdapter<AllGridAssistBean> {
    /**
     * Indexed by state from 0 to 4, with state 2 shown as blank; getView shows nothing for any
     * state outside 0 to 4.
     */
    private static final String[] STATES = {"待反馈", "已反馈", "", "已核查", "已退回"};
    /**
     * This list is public and can be replaced by the caller; until it is filled, typeLabels shows
     * the raw values.
     */
    public List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<>();
    private boolean hansd = true;
    private OnClick onClick;

    public interface OnClick {
        void onClick(int position);
    }

    public AllGridAssistAdapter(FragmentActivity activity, int itemRes) {
        super(activity, itemRes);
    }

    public void setHansd(boolean hansd) {
        this.hansd = hansd;
        // The redraw is needed because the button's visibility is set only while rows are bound.
        notifyDataSetChanged();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, GridAssistFeedbackDetailsActivity.class);
        intent.putExtra("id", getItem(position).id);
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a recycled row is passed in, it is reused, so every field below must be set on each
        // call to overwrite the old values.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_all_grid_assist, parent, false);
        }
        AllGridAssistBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText("案号：" + nn(bean.ah));
        ((TextView) convertView.findViewById(R.id.tv_be_excuter)).setText("被执行人：" + nn(bean.bzxr));
        ((TextView) convertView.findViewById(R.id.tv_type)).setText("协助事项：" + typeLabels(bean.type));
        ((TextView) convertView.findViewById(R.id.tv_grider)).setText("网格员：" + nn(bean.griderName));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(nn(bean.createtime));
        ((TextView) convertView.findViewById(R.id.tv_state))
                .setText(bean.state >= 0 && bean.state < STATES.length ? STATES[bean.state] : "");
        View sms = convertView.findViewById(R.id.tv_send_sms);
        sms.setVisibility(hansd ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind and captures this position, so a recycled row
        // reports the row it now shows; with no listener set, the click does nothing.
        sms.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
        return convertView;
    }

    /** "1,3" with the type list becomes their labels joined by "、". */
    private String typeLabels(String types) {
        if (TextUtils.isEmpty(types)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // split drops trailing empty parts, but "1,,3" still yields an empty middle value that is
        // shown as an empty label.
        for (String value : types.split(",")) {
            String label = value;
            if (mGridAssistTypeBeens != null) {
                // The loop has no break, so if two types share a value the last label wins; a
                // value with no match shows as itself, so "1,3" with only 1 known gives its label,
                // then "、3".
                for (GridAssistTypeBean type : mGridAssistTypeBeens) {
                    if (value.equals(type.value)) {
                        label = type.label;
                    }
                }
            }
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(label);
        }
        return sb.toString();
    }

    /**
     * Turns null into an empty string, so the labelled text never prints "null".
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
