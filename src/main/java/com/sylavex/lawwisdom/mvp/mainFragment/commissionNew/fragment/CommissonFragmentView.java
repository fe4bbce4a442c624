package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.fragment;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.UnReadBean;

/**
 * View of a commission (委托事项) list page, fed by CommissonFragmentPersenter.
 */
public interface CommissonFragmentView extends DialogView {
    /** One page of commissions. */
    void setTaskList(CommissNewBean.DataBean data);

    /** Unread counts of the lists of one side. */
    void setunRead(UnReadBean bean);

    /** Whether the commission may be reminded (催办) now. */
    void checkIsRemind(RemindCheckBean bean);

    /** Outcome message of receiving a commission for handling. */
    void setkHandle(String msg);
}
