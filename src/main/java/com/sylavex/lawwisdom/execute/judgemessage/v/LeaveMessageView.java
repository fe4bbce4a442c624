/*
 * Contract through which the presenter hands a loaded page of leave messages, plus the dialog
 * calls, to the screen.
 */
package com.sylavex.lawwisdom.execute.judgemessage.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.judgemessage.bean.LeaveMessageReplyWaitBean;

public interface LeaveMessageView extends DialogView {
    void setLeaveMessage(LeaveMessageReplyWaitBean object);
}
