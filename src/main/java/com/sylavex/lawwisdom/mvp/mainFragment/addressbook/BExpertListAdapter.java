/*
 * Shows the address book's people search as one row per court, each holding its own nested list of
 * that court's people with an online or offline label. For every court row, convert gives the
 * inner RecyclerView a layout manager and an anonymous adapter over item.getList(). A tap on a
 * person builds an OnLineUserBean from the person's id and name and starts MessageActivity with
 * it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addressbook;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;

import java.util.List;

/**
 * Search results of the address book, one row per court with its people below (name and online
 * state). A tap on a person opens the chat with them, as a person row of the tree does.
 */
public class BExpertListAdapter extends BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX, BaseViewHolder> {

    public BExpertListAdapter(int layoutResId, List<SearchExpertBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExpertBean.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_court_name, item.getCourtName());
        // A recycled row gets a fresh layout manager and adapter here, so it never keeps the
        // people of the court it showed before.
        RecyclerView people = helper.getView(R.id.rv_expert);
        people.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_expert_search_person, item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder holder, SearchExpertBean.DataBean.ListBeanX.ListBean person) {
                        // The name gets "[在线]" or "[离线]" appended from isOnline(); setGone(...,
                        // false) hides the selection mark, since this list only opens chats.
                        holder.setText(R.id.tvName, person.getName() + (person.isOnline() ? "[在线]" : "[离线]"))
                                .setGone(R.id.iv_isSelected, false);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is the inner adapter's, so it indexes the same item.getList() that the
            // captured court row fed to that adapter.
            SearchExpertBean.DataBean.ListBeanX.ListBean person = item.getList().get(position);
            // Only cuserid and userName are filled; MessageActivity receives the bean under the
            // "user" extra.
            OnLineUserBean user = new OnLineUserBean();
            user.cuserid = person.getId();
            user.userName = person.getName();
            Intent intent = new Intent(mContext, MessageActivity.class);
            intent.putExtra("user", user);
            mContext.startActivity(intent);
        });
        people.setAdapter(adapter);
    }
}
