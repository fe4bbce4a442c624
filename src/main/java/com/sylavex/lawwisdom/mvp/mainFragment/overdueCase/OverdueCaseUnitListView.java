package com.sylavex.lawwisdom.mvp.mainFragment.overdueCase;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * View of the units with overdue cases.
 */
public interface OverdueCaseUnitListView extends DialogView {
    void getOverdueCaseUnitListView(GetOverdueCaseUnitListBean getOverdueCaseUnitListBean);
}
