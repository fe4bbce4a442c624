package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * The grid workers of the user's area.
 */
public interface GriderListContract {

    interface View extends DialogView {
        /** A page of grid workers; page is its number. */
        void griderList(GetGriderListBean content, int page);
    }
}
