package com.sylavex.lawwisdom.mvp.mainFragment.overdueCase;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * The units of the user's court with overdue cases.
 */
public class GetOverdueCaseUnitListBean extends GetBaseBean {
    public List<OverdueCaseUnitListBean> data;
}
