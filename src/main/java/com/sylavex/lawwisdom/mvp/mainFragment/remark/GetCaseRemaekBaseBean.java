/*
 * On top of GetBaseBean, data holds one page of remarks with its index and a last value.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

public class GetCaseRemaekBaseBean extends GetBaseBean{
    public CaseRemaekBaseBean data;

    public class  CaseRemaekBaseBean{
        public int pageIndex;
        public int last;
        public List<CaseRemaekBean> list;

    }
}
