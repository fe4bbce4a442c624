/*
 * Defines the callbacks through which SystemMessagePresent hands each request's result to a
 * screen, one callback per kind of request. The presenter also calls the inherited showDialog,
 * disDialog and handleError around each request.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;

public interface SystemMessageView extends DialogView {
    /**
     * Receives the page from getMessageNoticeList. It is called only when the response data is
     * non-null.
     */
    void setMessageMeetingNoticeList(SystemMessageListBean data);

    void setMessageMeetingDetailNoticeList(SystemMessageDetailBean data);

    void setReadView(ExecuteBaseBean bean);

    void setUnReadView(ExecuteBaseBean bean);

    void setAddHaveCheckPerson(ExecuteBaseBean bean);

    void setDeleteView(ExecuteBaseBean bean);

    void setallReadView(ExecuteBaseBean bean);

}
