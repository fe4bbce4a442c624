/*
 * Contract for the two requests the calling screen needs: the active line list and the
 * command-center user id.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.beans.GetCenterBean;

public interface CallingInter {
    void getCommandingItemList(BeanCallBack<GetCallingItemBean> callBack);

    void getCenterCuserid(BeanCallBack<GetCenterBean> callBack);
}
