/*
 * Callbacks the calling presenter drives, on top of the dialog and error handling from DialogView.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import com.sylavex.lawwisdom.Base.DialogView;

public interface CallingView extends DialogView {
    void getCommandingDataSuccess(GetCallingItemBean bean);

    void setCenterCuserid(String cuserid);
}
