/*
 * Callbacks for the personal info screen: logout, version check and the phone and photo changes
 * each report a success flag with a message, while assist staff, post types and a changed post
 * arrive as data.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.UpdateInfo;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;

import java.util.List;

/**
 * 个人信息接口
 */
public interface PersonalInfoView extends DialogView {
    void exitSessionHttp(boolean isSuccess, String msg);//退出登录

    void appVersionCheck(boolean isSuccess, String msg, UpdateInfo info);//版本检查

    void updatePhone(boolean isUpdate, String message);//修改手机号

    void updatePhoto(boolean isUpdate, String message);//修改头像

    void setAssist(AssistUserBean.GetAssistUser data);//协助人员

    void setVType(List<IncidentType> types, boolean isShowDialog);//职务类型

    void setPost(String post);//修改职务
}
