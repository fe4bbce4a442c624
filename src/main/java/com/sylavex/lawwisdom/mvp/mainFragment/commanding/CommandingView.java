package com.sylavex.lawwisdom.mvp.mainFragment.commanding;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * View of the command lines going on (指挥连线).
 */
public interface CommandingView extends DialogView {
    void getCommandingDataSuccess(GetCommandItemBean bean);
}
