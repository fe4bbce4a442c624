package com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer of GETENTRUSTEDBYID: one entrusted matter.
 */
public class TheCommissionBean extends GetBaseBean {
    public CommissionedDetailBean data;
}
