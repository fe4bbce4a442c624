package com.sylavex.lawwisdom.mvp.mainFragment.about;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Contract of the about screen.
 */
public interface AboutContract {

    interface View extends DialogView {
        void getLocation(AboutBean bean);
    }
}
