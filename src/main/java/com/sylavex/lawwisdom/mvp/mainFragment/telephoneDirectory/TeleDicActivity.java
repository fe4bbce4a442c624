/*
 * Shows a two-level phone directory in an ExpandableListView, with courts as groups and each
 * court's judges as children, loaded one group at a time through the presenter. At start the
 * presenter's court list arrives in getCourtData, which adds an empty child list for each court
 * and then asks for the first court's judges. Each judge response lands in getJudgeData, which
 * fills that group's list and expands it. Tapping a collapsed court fetches its judges instead of
 * expanding it at once. Tapping a judge who has a number dials it once the call permission is
 * held.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class TeleDicActivity extends MvpActivity<TeleDicPersenter> implements TeleDicView {

    private ExpandableListView listView;

    private TopViewLayout topViewLayout;
    private TeleDicItemAdapter adapter;
    private List<CourtTeleBean> courtTeleBeanList; //法院信息
    /**
     * Kept index-aligned with courtTeleBeanList: entry i holds the judges of court i and stays
     * empty until they are fetched.
     */
    private List<List<TeleDicBean>> teleDicBeabLists; //法官信息


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_line);
        init();
    }

    void init() {
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        listView = (ExpandableListView) findViewById(R.id.lv_current_line);
        courtTeleBeanList = new ArrayList<>();
        teleDicBeabLists = new ArrayList<>();
        mvpPresenter.getCourtData();

        // Returning true stops the list from toggling a group by itself, so a group expands only
        // in getJudgeData after data comes back. A court whose judge query returns nothing stays
        // collapsed.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if (expandableListView.isGroupExpanded(i)) {
                    expandableListView.collapseGroup(i);
                } else {

                    // Every expand fetches again and replaces the cached children, even for a
                    // group that was loaded before.
                    mvpPresenter.getJudgeData(i, courtTeleBeanList.get(i).getPk_corp());

                }
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // A break anywhere in the lookup, or an empty phone field, shows a "no number
                // found" toast instead of dialing.
                if (teleDicBeabLists == null || teleDicBeabLists.get(groupPosition) == null || teleDicBeabLists.get(groupPosition).get(childPosition) == null || TextUtils.isEmpty(teleDicBeabLists.get(groupPosition).get(childPosition).getVphone())) {
                    CustomToast.showToast(TeleDicActivity.this, "没有查询到电话号码");
                } else {
//权限检查
                    if (ContextCompat.checkSelfPermission(TeleDicActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is missing, only the request with code 1 is made,
                        // and this tap places no call.
                        ActivityCompat.requestPermissions(TeleDicActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        callPhone(teleDicBeabLists.get(groupPosition).get(childPosition).getVphone());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Swaps an empty number for the fixed "110" string and shows a toast, then passes the dial to
     * IntentUtils. For the child listener the check above already rules out an empty number.
     */
    void callPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = "110";
            CustomToast.showToast("尚未设置一键呼叫号码，使用默认110，如需设置到个人中心");

        }
        IntentUtils.callPhone(phoneNum, this);
    }

    @Override
    protected TeleDicPersenter createPresenter() {
        return new TeleDicPersenter(this);
    }

    @Override
    public void getCourtData(GetCourTeleBean courTeleBean) {
        // Null or empty court data returns before any adapter is set.
        if (courTeleBean == null || courTeleBean.data == null || courTeleBean.data.size() == 0) {
            return;
        }
        courtTeleBeanList.addAll(courTeleBean.data);

        // One empty child list per court keeps teleDicBeabLists the same length as the group list,
        // so getJudgeData can index any group position.
        for (int i = 0; i < courtTeleBeanList.size(); i++) {
            List<TeleDicBean> teleDicBeans = new ArrayList<>();
            teleDicBeabLists.add(teleDicBeans);
        }
        adapter = new TeleDicItemAdapter(TeleDicActivity.this, courtTeleBeanList, teleDicBeabLists);
        listView.setAdapter(adapter);

        if (courTeleBean.data.size() > 0) {
            // Preloads the first court, so the list opens with group 0 expanded.
            mvpPresenter.getJudgeData(0, courtTeleBeanList.get(0).getPk_corp());
        }


    }

    @Override
    public void getJudgeData(int groupPosition, GetTeleDicBean getTeleDicBean) {
        // An empty judge list returns early and leaves the group's old children and its collapsed
        // state as they were.
        if (getTeleDicBean == null || getTeleDicBean.data == null || getTeleDicBean.data.size() == 0) {
            return;
        }
        // Clearing and refilling the existing list object, rather than replacing it, keeps the
        // reference that was passed to the adapter's constructor, which notifyDataSetChanged then
        // redraws.
        teleDicBeabLists.get(groupPosition).clear();
        teleDicBeabLists.get(groupPosition).addAll(getTeleDicBean.data);
        adapter.notifyDataSetChanged();
        // false expands the group without animation.
        listView.expandGroup(groupPosition, false);

    }


}
