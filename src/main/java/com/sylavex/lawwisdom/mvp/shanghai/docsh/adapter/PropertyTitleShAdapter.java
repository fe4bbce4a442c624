/*
 * Shows a list of property groups, where each row has a heading built from the group's property
 * name and party and a nested vertical list of the group's entries drawn by PropertyDataShAdapter.
 * Clicking an entry changes the isSelect flags of the group's content entries. The rule is picked
 * from the value of PropertyListShActivity.getLbtype() and, for some values, from the group's
 * caichanmingchengType: free toggling, one entry per group, or matching on party and organization.
 * The flags live in the DataBean entries, which the outer list and every nested adapter share, so
 * a change made from one row shows when the other rows rebind. When the group being clicked has
 * nothing selected yet, the clicked party's selections in all groups are cleared first.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.PropertyListShActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.PropertyListShBean;

import java.util.ArrayList;
import java.util.List;

public class PropertyTitleShAdapter extends BaseQuickAdapter<PropertyListShBean.DataBean, BaseViewHolder> {

    ArrayList<String> list = new ArrayList<>();
    boolean isnameorganization = true;
    String nameorganization = "";
    String bzxrname = "";
    Activity mActivity;
    /**
     * Holds the same list reference handed to super, so it is the adapter's own backing data; the
     * click handlers walk it to clear selections in groups other than the one clicked.
     */
    private final List<PropertyListShBean.DataBean> datas;

    /**
     * The activity is kept so each bind can create a LinearLayoutManager and a nested adapter with
     * it.
     */
    public PropertyTitleShAdapter(Activity mActivity, int layoutResId, List<PropertyListShBean.DataBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.datas = data;
    }

    /**
     * Runs for each row as it binds and creates a fresh nested adapter and click listener every
     * time, so a rebind after notifyDataSetChanged replaces them.
     */
    @Override
    protected void convert(BaseViewHolder helper, PropertyListShBean.DataBean item) {

        // Builds the heading as "name: party"; string concatenation prints "null" for a missing
        // part instead of failing.
        helper.setText(R.id.tv_doc_title_name, item.getCaichanmingcheng() + ": " + item.getBeizhixingren());

        RecyclerView recyclerView = helper.getView(R.id.rv_property_title);

        // The nested adapter gets the group's content list itself, so setSelect calls on
        // item.getContent() entries are what it shows after it is notified.
        PropertyDataShAdapter propertyDataShAdapter = new PropertyDataShAdapter(mActivity,R.layout.e_item_doc_property_sh2,item.getContent());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(propertyDataShAdapter);
        // The listener captures this bind's item and nested adapter, and position indexes into
        // item.getContent().
        propertyDataShAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only clicks on the ll_item child are handled; any other child id leaves the
                    // selection unchanged.
                    case R.id.ll_item:

                        // Free toggle for list types "3", "4", "11", "6", "5" and the two other
                        // string values checked here: each click flips the clicked entry alone, so
                        // several entries in a group can be selected at once.
                        if ("3".equals(PropertyListShActivity.getLbtype())||
                                "4".equals(PropertyListShActivity.getLbtype())||
                                "11".equals(PropertyListShActivity.getLbtype())||
                                "6".equals(PropertyListShActivity.getLbtype())||
                                "5".equals(PropertyListShActivity.getLbtype())||
                                "\u67e5\u5c01".equals(PropertyListShActivity.getLbtype())||
                                "\u6263\u62bc".equals(PropertyListShActivity.getLbtype())) {
                            //先判空
                            List<String> list = new ArrayList<>();
                            // Only whether this count is zero matters; the added strings are never
                            // read.
                            for (int i = 0; i < item.getContent().size(); i++) {
                                if (item.getContent().get(i).isSelect()) {
                                    list.add("1");
                                }
                            }

                            // nothing selected in this group: clear the same party's selections in all groups
                            if (list.size() < 1) {
                                // Worked example: groups A and B both hold entries for party "X",
                                // and A's "X" entry is selected. A click on an "X" entry in B,
                                // where nothing is selected, clears A's entry before the clicked
                                // one is toggled on. B itself has no selected entries, so only
                                // other groups change. The match uses the clicked entry's party,
                                // not the group heading.
                                for (int i = 0; i < datas.size(); i++) {
                                    for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                        if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                datas.get(i).getContent().get(j).isSelect()) {
                                            datas.get(i).getContent().get(j).setSelect(false);
                                        }
                                    }
                                }
                            }

                            // Asks the outer list to redraw groups whose flags may have just been
                            // cleared. RecyclerView rebinds on a later layout pass, so the toggle
                            // made below on the same thread is what the rebound rows show.
                            notifyDataSetChanged();
                            // Flips only the clicked entry and leaves the rest of the group as
                            // they were.
                            boolean select = item.getContent().get(position).isSelect();
                            item.getContent().get(position).setSelect(!select);
                            // Redraws the nested list so the flipped flag appears at once.
                            propertyDataShAdapter.notifyDataSetChanged();

                        } else if ("1".equals(PropertyListShActivity.getLbtype())||
                                "2".equals(PropertyListShActivity.getLbtype())||
                                "\u51bb\u7ed3".equals(PropertyListShActivity.getLbtype()))  {
                            // For list types "1", "2" and the third string value, groups of type 6
                            // or 11 allow at most one selected entry.
                            if (item.getCaichanmingchengType() == 6 ||
                                    item.getCaichanmingchengType() == 11) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        list.add("1");
                                    }
                                }

                                if (list.size() < 1) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                            if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                    datas.get(i).getContent().get(j).isSelect()) {
                                                datas.get(i).getContent().get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();

                                // only the clicked row may stay selected; clicking it again clears it
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    // Worked example: entries 0, 1 and 2 with entry 0 selected.
                                    // Clicking 2 clears 0 and sets 2. Clicking 2 again clears it,
                                    // so the group then has nothing selected.
                                    if (position==i){
                                        if (item.getContent().get(i).isSelect()){
                                            item.getContent().get(i).setSelect(false);
                                        }else {
                                            item.getContent().get(i).setSelect(true);
                                        }
                                    }else {
                                        item.getContent().get(i).setSelect(false);
                                    }
                                    propertyDataShAdapter.notifyDataSetChanged();
                                }

                            } else if (item.getCaichanmingchengType() == 2 ||
                                    item.getCaichanmingchengType() == 10) {
                                // Groups of type 2 or 10 keep a selection only among entries that
                                // share a party and an organization; the same cross-group clearing
                                // as above runs first.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        list.add("1" );
                                    }
                                }

                                if (list.size() < 1) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                            if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                    datas.get(i).getContent().get(j).isSelect()) {
                                                datas.get(i).getContent().get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();

                                // Gathers the party and the organization of each entry still
                                // selected after the clearing, in two separate lists. The check
                                // below therefore matches the party and the organization
                                // independently, not as a pair from one entry.
                                List<String> stringList1 = new ArrayList<>();
                                List<String> stringList2 = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        stringList1.add(item.getContent().get(i).getBeizhixingren());
                                        stringList2.add(item.getContent().get(i).getOrganization());
                                    }
                                }

                                // Worked example: entry 0 ("X", "Y") is selected. Clicking entry 1
                                // ("X", "Y") finds both values, so entry 1 toggles on and both
                                // stay selected. Clicking entry 2 ("X", "Z") misses "Z", so the
                                // else branch runs. If nothing is selected, both lists are empty
                                // and the else branch runs too.
                                if (stringList1.contains(item.getContent().get(position).getBeizhixingren()) &&
                                        stringList2.contains(item.getContent().get(position).getOrganization())) {
                                    //相同的选中
                                    boolean select = item.getContent().get(position).isSelect();
                                    item.getContent().get(position).setSelect(!select);

                                } else {//不同选最新
                                    // A click on an entry that does not match clears the whole
                                    // group and makes the clicked entry its only selection.
                                    for (int j = 0; j < item.getContent().size(); j++) {
                                        item.getContent().get(j).setSelect(false);
                                    }
                                    item.getContent().get(position).setSelect(true);

                                    propertyDataShAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // Any other group type falls back to free toggling of the clicked
                                // entry, after the same cross-group clearing.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        list.add("1");
                                    }
                                }

                                if (list.size() < 1) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                            if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                    datas.get(i).getContent().get(j).isSelect()) {
                                                datas.get(i).getContent().get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();

                                boolean select = item.getContent().get(position).isSelect();
                                item.getContent().get(position).setSelect(!select);
                            }
                            // Refreshes the nested list for all three sub-branches; the matching
                            // toggle in the type 2/10 path only becomes visible through this call.
                            propertyDataShAdapter.notifyDataSetChanged();
                        }else if ("20".equals(PropertyListShActivity.getLbtype())||
                                "21".equals(PropertyListShActivity.getLbtype())){
                            // List types "20" and "21" use the same free toggle as the first
                            // branch, with no check of the group type.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < item.getContent().size(); i++) {
                                if (item.getContent().get(i).isSelect()) {
                                    list.add("1");
                                }
                            }

                            if (list.size() < 1) {
                                for (int i = 0; i < datas.size(); i++) {
                                    for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                        if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                datas.get(i).getContent().get(j).isSelect()) {
                                            datas.get(i).getContent().get(j).setSelect(false);
                                        }
                                    }
                                }
                            }

                            notifyDataSetChanged();
                            boolean select = item.getContent().get(position).isSelect();
                            item.getContent().get(position).setSelect(!select);
                            propertyDataShAdapter.notifyDataSetChanged();

                        }else if ("9".equals(PropertyListShActivity.getLbtype())){
                            // List type "9" uses the same three rules as the "1"/"2" branch,
                            // except that one-per-group applies only to type 11. A type 6 group
                            // here falls through to free toggling.
                            if (item.getCaichanmingchengType() == 11) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        list.add("1");
                                    }
                                }

                                if (list.size() < 1) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                            if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                    datas.get(i).getContent().get(j).isSelect()) {
                                                datas.get(i).getContent().get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();

                                // Keeps only the clicked entry selected, or clears it if it was
                                // already selected, exactly as in the type 6/11 rule above.
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (position==i){
                                        if (item.getContent().get(i).isSelect()){
                                            item.getContent().get(i).setSelect(false);
                                        }else {
                                            item.getContent().get(i).setSelect(true);
                                        }
                                    }else {
                                        item.getContent().get(i).setSelect(false);
                                    }
                                    propertyDataShAdapter.notifyDataSetChanged();
                                }
                            }else if (item.getCaichanmingchengType() == 2 ||
                                    item.getCaichanmingchengType() == 10){
                                // Applies the party-and-organization matching rule for type 2 or
                                // 10 groups under list type "9".
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        list.add("1" );
                                    }
                                }

                                if (list.size() < 1) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                            if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                    datas.get(i).getContent().get(j).isSelect()) {
                                                datas.get(i).getContent().get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();

                                // The party and organization values go into separate lists, so a
                                // match can draw on two different selected entries.
                                List<String> stringList1 = new ArrayList<>();
                                List<String> stringList2 = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        stringList1.add(item.getContent().get(i).getBeizhixingren());
                                        stringList2.add(item.getContent().get(i).getOrganization());
                                    }
                                }

                                // If both values are present, only the clicked entry flips;
                                // otherwise the group is reset to the clicked entry alone.
                                if (stringList1.contains(item.getContent().get(position).getBeizhixingren()) &&
                                        stringList2.contains(item.getContent().get(position).getOrganization())) {
                                    //相同的选中
                                    boolean select = item.getContent().get(position).isSelect();
                                    item.getContent().get(position).setSelect(!select);

                                } else {//不同选最新
                                    for (int j = 0; j < item.getContent().size(); j++) {
                                        item.getContent().get(j).setSelect(false);
                                    }
                                    item.getContent().get(position).setSelect(true);

                                    propertyDataShAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // Free toggle for the remaining group types under list type "9".
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < item.getContent().size(); i++) {
                                    if (item.getContent().get(i).isSelect()) {
                                        list.add("1");
                                    }
                                }

                                if (list.size() < 1) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        for (int j = 0; j < datas.get(i).getContent().size(); j++) {
                                            if (datas.get(i).getContent().get(j).getBeizhixingren().equals(item.getContent().get(position).getBeizhixingren()) &&
                                                    datas.get(i).getContent().get(j).isSelect()) {
                                                datas.get(i).getContent().get(j).setSelect(false);
                                            }
                                        }
                                    }
                                }

                                notifyDataSetChanged();
                                boolean select = item.getContent().get(position).isSelect();
                                item.getContent().get(position).setSelect(!select);
                            }

                            // Redraws the nested list after whichever sub-branch ran, including
                            // the matching toggle path that does not notify on its own.
                            propertyDataShAdapter.notifyDataSetChanged();
                        }
                        // A list type that matches none of the branches reaches here with no flag
                        // changed and no refresh.
                        break;
                }
            }
        });

    }

}
