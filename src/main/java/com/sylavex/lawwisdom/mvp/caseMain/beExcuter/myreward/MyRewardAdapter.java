/*
 * Turns CooReward items into bounty rows for a list. It inflates item_reward only when no recycled
 * row is given, then fills five text views from each item. Null fields show as empty text through
 * nn, and the publish-state code becomes a label through state, so a missing or odd value never
 * stops a row from drawing.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.myreward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

/**
 * Rows of bounties: case, person subject to enforcement, state, poster and validity. isall and
 * type tell which list of the bounty screens the rows belong to.
 */
public class MyRewardAdapter extends AbsBaseAdapter<CooReward> {
    /**
     * Indexed by the numeric state code; slot 0 is empty, so code "0" shows no label.
     */
    private static final String[] STATES = {"", "已发布", "已有线索", "已结束"};
    /**
     * Both start at -1 until the owning screen sets them.
     */
    public int isall = -1;
    public int type = -1;

    public MyRewardAdapter(FragmentActivity activity, int itemRes) {
        super(activity, itemRes);
    }

    @Override
    public void open(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_reward, parent, false);
        }
        CooReward bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText(nn(bean.anhao));
        ((TextView) convertView.findViewById(R.id.tv_be_excuter)).setText("被执行人：" + nn(bean.bzxr));
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(state(bean.fabuzhuangtai));
        ((TextView) convertView.findViewById(R.id.tv_publisher)).setText("发布人：" + nn(bean.fbrxm) + "  " + nn(bean.fabushijian));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText("有效期至：" + nn(bean.youxiaoqixian));
        return convertView;
    }

    /**
     * Parses the code and looks it up in STATES. A null or non-numeric code
     * (NumberFormatException) or one past the table, such as "4" (ArrayIndexOutOfBoundsException),
     * lands in the catch and gives "".
     */
    static String state(String code) {
        try {
            return STATES[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
