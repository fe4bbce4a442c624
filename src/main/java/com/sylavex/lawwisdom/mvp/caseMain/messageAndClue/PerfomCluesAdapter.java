/*
 * Lists the clue entries of one case in a ListView, one row per PerformCluesBean. Each row shows a
 * 1-based row number, creation time, creator name and status name on an alternating background,
 * plus a chain icon when the stored "qkl" preference is "yes" (ignoring case). The activity builds
 * it with a status map and case details, and this adapter only forwards them. Opening a row sends
 * the chosen bean and those details to SaveCluesActivity, started for a result with request code
 * 1. Once an EventIsgone event has set isshow to true, opening a row only shows a toast.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.events.EventIsgone;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfomCluesAdapter extends AbsBaseAdapter<PerformCluesBean> {

    /**
     * Starts false, so rows open normally until onEventMain copies a true isShow from an
     * EventIsgone event.
     */
    boolean isshow;
    /**
     * Value-to-label map built by the activity; it is never read here, only forwarded under the
     * "map" extra.
     */
    HashMap<String, String> cluesStatusMap;
    /**
     * The "position" value from the activity's own intent, forwarded unchanged; it is unrelated to
     * the row index used in getView and open.
     */
    int casePosition;
    String pkEmergency;
    private PerformCluesBean clues;
    private String cbrName;
    private String sqrName;
    private String bzxrName;
    private String bzxrsfz;
    PerformCluesActivity mActivity;

    /**
     * The layout argument only goes to the base constructor; getView always inflates
     * perform_clues_item_layout itself.
     */
    public PerfomCluesAdapter(PerformCluesActivity mActivity, int layout, HashMap<String, String> map, int position, String pkEmergency, String cbrName, String sqrName, String bzxrName) {
        super(mActivity, layout);

        cluesStatusMap = map;
        this.casePosition = position;
        this.pkEmergency = pkEmergency;
        this.cbrName = cbrName;
        this.sqrName = sqrName;
        this.bzxrName = bzxrName;
        this.bzxrsfz = bzxrsfz;
        this.mActivity = mActivity;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled, so a holder is created and stored as the tag only on first
        // inflation; later calls reuse it from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.perform_clues_item_layout, null);
            holder.date_time = (TextView) convertView.findViewById(R.id.date_time);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.ivHasChain = convertView.findViewById(R.id.iv_has_chain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The background is set on every call because a recycled view still carries its old
        // colour; rows 0, 2, 4 get list_deep_color and rows 1, 3, 5 get white.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.list_deep_color));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        }
        holder.update(getItem(position), position);

        return convertView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventIsgone event) {
        this.isshow = event.isShow;
    }

    @Override
    public void open(int position) {
        if (isshow) {
            CustomToast.showToast("您不能对该案件做操作");
        } else {
            Intent intent = new Intent(mActivity, SaveCluesActivity.class);

            // The bean at the tapped index is kept in the clues field and also sent as the "clues"
            // extra.
            clues = getItem(position);
            intent.putExtra("clues", clues);
            intent.putExtra("map", cluesStatusMap);
            intent.putExtra("position", casePosition);
            intent.putExtra("pkEmergency", pkEmergency);
            intent.putExtra("bzxr", bzxrName);
            intent.putExtra("cbr", cbrName);
            intent.putExtra("sqr", sqrName);
            // Extras are unparcelled with the bean's own class loader, so the receiver can rebuild
            // the PerformCluesBean it finds in them.
            intent.setExtrasClassLoader(clues.getClass().getClassLoader());
            // PerformCluesActivity reloads its list on any RESULT_OK, whatever the request code.
            mActivity.startActivityForResult(intent, 1);
        }
    }

    class ViewHolder {
        TextView date_time;
        TextView number;
        TextView name;
        TextView status;
        ImageView ivHasChain;

        void update(PerformCluesBean bean, final int position) {
            // The row number is 1-based, so position 0 shows "1".
            number.setText(String.valueOf(position + 1));
            date_time.setText(bean.ccreatetime);
            name.setText(bean.ccreatorname);
            status.setText(bean.cluestatename);
            // The icon is shown only when the preference equals "yes". It then shows has_chain
            // only when blocklock is exactly "Y", which is case-sensitive. A null or empty value,
            // "y", or anything else shows no_chain.
            String qkl = SpUtils.getString("qkl", "");
            if ("yes".equalsIgnoreCase(qkl)) {
                ivHasChain.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.blocklock)) {
                    boolean blocklock = "Y".equals(bean.blocklock);
                    if (blocklock) {
                        ivHasChain.setImageResource(R.drawable.has_chain);
                    } else {
                        ivHasChain.setImageResource(R.drawable.no_chain);
                    }
                } else {
                    ivHasChain.setImageResource(R.drawable.no_chain);
                }
            } else {
                // GONE rather than INVISIBLE, so the icon takes no space when the preference is
                // off.
                ivHasChain.setVisibility(View.GONE);
            }
        }
    }
}
