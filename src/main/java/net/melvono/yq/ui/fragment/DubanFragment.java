/*
 * Shows a menu whose entries each carry a count, fetched when the view is built and again through
 * refreshUI. getDatas asks DubanApi for counts per status and passes them to createMenu.
 * createMenu rebuilds menuBeans in place, and DubanAdapter displays that list. Tapping an entry
 * opens DubanCheckListActivity with that entry's type code as the status extra. A failed load sets
 * loadFailed, which lets refreshUI retry even though no menu exists yet.
 */
package net.melvono.yq.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DubanAdapter;
import net.melvono.yq.bean.CreateMenuBean;
import net.melvono.yq.bean.PieBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.activity.DubanCheckListActivity;
import net.melvono.yq.utils.ToastUtil;

public class DubanFragment extends BaseFragment {
    RecyclerView rcv;
    private DubanAdapter adapter;

    /**
     * Shared with DubanAdapter. createMenu clears and refills this list instead of replacing it,
     * so the adapter always shows the current entries.
     */
    private List<CreateMenuBean> menuBeans = new ArrayList<>();
    /**
     * Set to true on a failed load and never cleared in this class, so after one failure refreshUI
     * always refetches.
     */
    private boolean loadFailed;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_db_layout, container, false);
    }

    @Override
    protected void initViews(View view) {
        this.rcv = (RecyclerView) view.findViewById(R.id.rcv_db);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        this.rcv.setLayoutManager(layoutManager);
        this.adapter = new DubanAdapter(menuBeans);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                // The position indexes menuBeans directly, which works because the adapter shows
                // that same list in order. The page extra is always "dhome".
                Intent intent = new Intent(DubanFragment.this.getActivity(), DubanCheckListActivity.class);
                intent.putExtra("status", DubanFragment.this.menuBeans.get(position).getType());
                intent.putExtra("title", DubanFragment.this.menuBeans.get(position).getName());
                intent.putExtra("page", "dhome");
                DubanFragment.this.startActivity(intent);
            }
        });
        this.rcv.setAdapter(this.adapter);
        getDatas();
    }

    /**
     * Rebuilds the menu in display order: 督办发起 (only when the company grade is not "04"), then 待办,
     * 办理中 and 完成. Their click codes are "00", "03", "01" and "02". The parameter order is doing,
     * done, toTodo, which differs from the display order.
     */
    private void createMenu(int doing, int done, int toTodo) {
        if (this.menuBeans.size() > 0) {
            this.menuBeans.clear();
        }
        // With grade "04" the menu has three entries, so every later entry moves up one position.
        if (!"04".equals(mBean.getCompanyGrade())) {
            this.menuBeans.add(
                    new CreateMenuBean(0, "督办发起", "可以对某条舆情发起督办流程！", R.mipmap.icon_dbfq, R.drawable.red_rect_circle_bg, "00"));
        }
        this.menuBeans.add(
                new CreateMenuBean(toTodo, "待办", "未处理的督办流程！", R.mipmap.icon_dbdb, R.drawable.wqr_rect_circle_bg, "03"));
        this.menuBeans.add(
                new CreateMenuBean(doing, "办理中", "办理中的督办流程！", R.mipmap.icon_dbblz, R.drawable.red_rect_circle_bg, "01"));
        this.menuBeans.add(new CreateMenuBean(done, "完成", "已完成的督办流程!", R.mipmap.icon_dbwc, R.drawable.wqr_rect_circle_bg, "02"));
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Refetches only once a menu has been built or the first load has failed, so calls before the
     * first load has answered do nothing.
     */
    public void refreshUI() {
        if (this.menuBeans.size() > 0 || this.loadFailed) {
            getDatas();
        }
    }

    /**
     * The loading dialog shown here is closed by onComplete or onError.
     */
    private void getDatas() {
        loadingDialog.show();
        NetWorkManager.getRetrofit().create(DubanApi.class).getDubanDatas(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<PieBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<PieBean.DataBean> responeData) {
                        // A null or empty response still builds the menu, with every count at
                        // zero.
                        if (responeData == null || responeData.size() == 0) {
                            createMenu(0, 0, 0);
                        } else {
                            int done = 0;
                            int doing = 0;
                            int toTodo = 0;
                            // Each known status code overwrites its counter, so a repeated code
                            // keeps the last value and unknown codes are ignored. For example,
                            // [{"02",5},{"01",3}] gives createMenu(3, 5, 0): 待办 0, 办理中 3, 完成 5.
                            for (PieBean.DataBean data : responeData) {
                                if ("02".equals(data.getStatus())) {
                                    done = data.getNum();
                                }
                                if ("01".equals(data.getStatus())) {
                                    doing = data.getNum();
                                }
                                if ("03".equals(data.getStatus())) {
                                    toTodo = data.getNum();
                                }
                            }
                            createMenu(doing, done, toTodo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is skipped when the fragment is no longer attached to an
                        // activity.
                        loadFailed = true;
                        loadingDialog.close();
                        if (getActivity() != null)
                            ToastUtil.showLong(getActivity(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }
}
