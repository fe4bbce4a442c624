/*
 * Lists the persons subject to enforcement of one case, with buttons on each row that open an
 * assistance request for that person. Which buttons appear is fixed once in onCreate, from stored
 * settings and the case's reward extras, and the same set applies to every row. Subclasses can
 * rename the screen or switch all buttons off. The list is loaded once by case id. Each button
 * forwards the person, together with the case number, court code and case detail, to its screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddGridAssistActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddSCGridAssistTypeActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.BountyInfoActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The persons subject to enforcement (被执行人) of a case (extras "ajbs", "ah", "bean" the case
 * detail, "fydm", "isReward", "assistType"), each with the assistance the region offers: police
 * assistance (setting "gongAn"), grid-worker assistance ("wanggeTb") or companion execution
 * ("wanggeSc"), and a bounty (悬赏) when the case allows it ("isReward" 1 or "assistType" "2").
 */
public class BeExcuterListActivity extends BaseActivity {
    /** Not among the constants of the sources; path of the legacy server assumed. */
    private static final String GET_BZXR_LIST = "/getBzxrList";

    /**
     * Shared with the adapter, which reads it directly; it is always cleared and refilled in
     * place.
     */
    private final List<BeExcuteBean> list = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView emptyView;
    private CaseDetailBean caseDetailBean;
    private String ah;
    /**
     * Court code; taken from the case detail when the extra is missing or empty.
     */
    private String fydm;
    /**
     * Button flags. All stay false unless showActions() is true, so in BeExcuterActivity every
     * button is hidden.
     */
    private boolean police;
    private boolean grid;
    private boolean gridSc;
    private boolean reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_excuter_list);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle(title());
        emptyView = findViewById(R.id.empty_view);
        ListView listView = findViewById(R.id.lv_be_excuter);

        caseDetailBean = getIntent().getParcelableExtra("bean");
        ah = getIntent().getStringExtra("ah");
        fydm = getIntent().getStringExtra("fydm");
        if (TextUtils.isEmpty(fydm) && caseDetailBean != null) {
            fydm = caseDetailBean.fayuandaima;
        }
        if (showActions()) {
            // A setting counts only when it is exactly "yes"; a missing setting reads as "" and
            // hides the button.
            police = "yes".equals(SpUtils.getString("gongAn", ""));
            grid = "yes".equals(SpUtils.getString("wanggeTb", ""));
            gridSc = "yes".equals(SpUtils.getString("wanggeSc", ""));
            // A bounty is offered when isReward is 1 or assistType is "2"; isReward defaults to 0
            // when the extra is absent.
            reward = getIntent().getIntExtra("isReward", 0) == 1 || "2".equals(getIntent().getStringExtra("assistType"));
        }
        adapter = new BeExcuterAdapter();
        listView.setAdapter(adapter);
        load(getIntent().getStringExtra("ajbs"));
    }

    protected String title() {
        return "选择被执行人";
    }

    /** Whether the rows offer the assistance buttons. */
    protected boolean showActions() {
        return true;
    }

    private void load(String ajbs) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // A missing case id is sent as an empty string rather than left out.
        params.put("ajbs", ajbs == null ? "" : ajbs);
        HttpWorkUtils.getInstance().post(Constants.HOST + GET_BZXR_LIST, params, new BeanCallBack<GetBeExcuteListBean>() {
            @Override
            public void onSuccess(GetBeExcuteListBean bean) {
                disDialog();
                list.clear();
                // A reply without data leaves the list empty and shows the empty hint.
                if (bean.data != null) {
                    list.addAll(bean.data);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
                // Keeps whatever list was shown before; on the first load that list is empty, so
                // the hint appears.
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, GetBeExcuteListBean.class);
    }

    private void open(Class<?> screen, BeExcuteBean bean) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("ah", ah);
        intent.putExtra("fydm", fydm);
        // The title defaults to empty and is set only for the bounty screen.
        intent.putExtra("title", "");
        // The person goes under both "bean" and "mBeExcuteBean", so a screen reading either key
        // gets it.
        intent.putExtra("bean", bean);
        intent.putExtra("mBeExcuteBean", bean);
        intent.putExtra("mCaseDetailBean", caseDetailBean);
        if (screen == BountyInfoActivity.class) {
            intent.putExtra("title", "悬赏");
            // The bounty screen also needs the case id: from the case detail when there is one,
            // otherwise the id this screen was started with.
            intent.putExtra("ajbs", caseDetailBean != null ? caseDetailBean.ajbs : getIntent().getStringExtra("ajbs"));
        }
        startActivity(intent);
    }

    private class BeExcuterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public BeExcuteBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused as they are; every field and button is set again below,
                // so nothing from the previous person remains.
                convertView = LayoutInflater.from(BeExcuterListActivity.this).inflate(R.layout.item_be_excuter, parent, false);
            }
            BeExcuteBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(nn(bean.getMingcheng()));
            ((TextView) convertView.findViewById(R.id.tv_id_number)).setText("证件号码：" + nn(bean.getZhengjianhaoma()));
            ((TextView) convertView.findViewById(R.id.tv_address)).setText("地址：" + nn(bean.getDizhi()));
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText("电话：" + nn(bean.shoujihaoma));
            // Buttons follow the screen-wide flags, so every row shows the same set.
            action(convertView, R.id.tv_police, police, PoliceAssistActivity.class, bean);
            TextView tvGrid = action(convertView, R.id.tv_grid, grid, AddGridAssistActivity.class, bean);
            // The label depends on the logged-in user's court: courtId "3020" gets 网格陪执, any other
            // court gets 网格协助.
            tvGrid.setText("3020".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId()) ? "网格陪执" : "网格协助");
            action(convertView, R.id.tv_grid_sc, gridSc, AddSCGridAssistTypeActivity.class, bean);
            action(convertView, R.id.tv_reward, reward, BountyInfoActivity.class, bean);
            return convertView;
        }

        /**
         * Sets the visibility and replaces the click listener on each bind. A recycled row then
         * opens the person now at this position, not the one it showed before. Returns the view
         * for further changes.
         */
        private TextView action(View row, int id, boolean shown, Class<?> screen, BeExcuteBean bean) {
            TextView view = row.findViewById(id);
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
            view.setOnClickListener(v -> open(screen, bean));
            return view;
        }
    }

    /**
     * Turns null into an empty string, so labels read "地址：" rather than "地址：null".
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
