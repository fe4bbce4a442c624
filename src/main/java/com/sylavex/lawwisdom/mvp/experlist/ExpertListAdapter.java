/*
 * Renders a page of people-search results as one row per court, and each row holds a nested
 * vertical list of that court's people. The outer convert binds the court name and builds a new
 * inner adapter over the court's people list every time a row is bound. Inner rows show the name
 * with an online or offline tag and a tick icon. pickedBefore checks the experts list on each
 * inner bind and tap: a person whose id matches shows ticked and ignores taps, while anyone else
 * flips the selected flag on their own bean.
 */
package com.sylavex.lawwisdom.mvp.experlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;

import java.util.List;

/**
 * Search results of the expert picker, one row per court with its people below. A tap ticks or
 * unticks a person; people the caller picked before (experts) show ticked and can not be changed.
 */
public class ExpertListAdapter extends BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX, BaseViewHolder> {
    private final List<ExpertBean> experts;

    public ExpertListAdapter(int layoutResId, List<SearchExpertBean.DataBean.ListBeanX> data, List<ExpertBean> experts) {
        super(layoutResId, data);
        this.experts = experts;
    }

    /**
     * Scans the experts list for a matching id. An expert with a null id never matches, and a null
     * argument matches nothing because equals(null) is false. The cost is the size of experts for
     * each inner row bound or tapped.
     */
    private boolean pickedBefore(String id) {
        for (ExpertBean expert : experts) {
            if (expert.id != null && expert.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExpertBean.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_court_name, item.getCourtName());
        RecyclerView people = helper.getView(R.id.rv_expert);
        // A new layout manager and adapter are set on each bind, so the nested list is rebuilt
        // whenever a recycled row is reused for another court.
        people.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_expert_search_person, item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder holder, SearchExpertBean.DataBean.ListBeanX.ListBean person) {
                        // The icon is ticked when the bean's own selected flag is set or when the
                        // id was picked before; a person picked before shows ticked whatever
                        // selected holds.
                        holder.setText(R.id.tvName, person.getName() + (person.isOnline() ? "[在线]" : "[离线]"))
                                .setImageResource(R.id.iv_isSelected, person.isSelected() || pickedBefore(person.getId())
                                        ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The person is looked up by position in item's list, which is the same list the inner
            // adapter was built on. The tick is stored on that bean, so it lasts as long as the
            // data list is kept.
            SearchExpertBean.DataBean.ListBeanX.ListBean person = item.getList().get(position);
            // A tap on someone picked before does nothing, so that row stays ticked.
            if (!pickedBefore(person.getId())) {
                person.setSelected(!person.isSelected());
                a.notifyItemChanged(position);
            }
        });
        people.setAdapter(adapter);
    }
}
