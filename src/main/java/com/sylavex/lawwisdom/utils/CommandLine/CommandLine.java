/*
 * Sends command-line and meeting requests to the backend and opens HS video SDK meetings. Each
 * static request method fills a HashMap of form parameters and posts it through the
 * HttpExcueWorkUtils singleton, which parses the reply into the given bean class and hands it to
 * the callback. The instance methods enterLine and enterVoiceChat take a CommandLineBean, set the
 * given Setting for video or audio-only, store the meeting id with AESSPUtils and start the
 * meeting. When ExecuteActivity reports the SDK as not initialized, they pass the bean to
 * ExecuteActivity.initHSVideoSDKAgain instead.
 */
package com.sylavex.lawwisdom.utils.CommandLine;

import android.text.TextUtils;

import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.MessageIsMeetingExistBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.HashMap;

public class CommandLine {
    /**
     * Shared instance, created on the first getInstance call and then reused.
     */
    private static CommandLine commandLine;
    public static int zhihuitong = 2;
    public static int mode=2;

    /**
     * Only enterLine and enterVoiceChat need this instance; the request methods are static.
     */
    public static CommandLine getInstance() {
        if (commandLine == null)
            commandLine = new CommandLine();
        return commandLine;
    }

    //创建视频沟通房间
    public  static void lunchLineNoCase(String cuseid, final BeanCallBack<GetCommandLineBean> beanCallBack) {
        // The only parameter is the user id, under key cuserid.
        HashMap<String, String> paramsm = new HashMap<>();
        paramsm.put("cuserid", cuseid);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.LUNCH_LINE_NO_CASE, paramsm, beanCallBack, GetCommandLineBean.class);
    }

    //按案件发起指挥
    public  static void lunchLineHaveCase(String cuseid,String vcaseno,String ajbs, final BeanCallBack<GetCommandLineBean> beanCallBack) {
        HashMap<String, String> paramsm = new HashMap<>();
        paramsm.put("cuserid", cuseid);
        paramsm.put("vcaseno", vcaseno);
        paramsm.put("ajbs",ajbs );
        // Event description and appointment type are always sent, as empty strings.
        paramsm.put("veventdesc", "");
        paramsm.put("appointmentType", "");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.STARTCOMMAND, paramsm, beanCallBack, GetCommandLineBean.class);
    }

    /** Not among the constants of the sources; path beside the other command-line endpoints assumed. */
    private static final String COMMAND_LINE_LIST = "/cl/command/commandLineList";
    /** Not among the constants of the sources; path beside the other command-line endpoints assumed. */
    private static final String EMERGENCY_LINE = "/cl/command/emergencyLine";

    //按指挥 id 获取正在进行的连线
    public static void commandLineList(String userId, BeanCallBack<GetCommandLineBean> convert) {
        HashMap<String, String> params = new HashMap<>();
        // The userId argument is sent under key pk_command.
        params.put("pk_command", userId);
        // Unlike the ExecuteConstants endpoints above, the path is joined to ExecuteConstants.HOST
        // here, so the constant holds the path only.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOST + COMMAND_LINE_LIST, params, convert, GetCommandLineBean.class);
    }

    //按事件 id 获取应急指挥的连线
    public static void emergencyLine(String userId, BeanCallBack<GetCommandLineBean> convert) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_emergency", userId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOST + EMERGENCY_LINE, params, convert, GetCommandLineBean.class);
    }

    /**
     * Posts the meeting id as meetingid and parses the reply as MessageIsMeetingExistBean.
     */
    public static void consultationLine(String meetingUserId, BeanCallBack<MessageIsMeetingExistBean> beanCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("meetingid", meetingUserId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.IS_MEETING_EXIST, params, beanCallBack, MessageIsMeetingExistBean.class);
    }

    /**
     * Starts a meeting with video on, using the bean's meeting id and password; any exception,
     * including one from a null bean or setting, is printed and not passed to the caller.
     */
    public void enterLine(CommandLineBean bean, String caseNo,String cuserName,Setting setting) {
        try {
            if (ExecuteActivity.isHSVideoSDKInit) {
                // Video profile: video first and unmuted, audio mode off, save mode and record
                // display off.
                setting.setSaveMode(false);
                setting.setVideoFirst(true);
                setting.setShowRecord(false);
                setting.setVideoMute(false);
                setting.setAudioMode(false);
                PLog.outPutLog(" startMeeting id---" +bean.getMeetingid()+"title---"+caseNo);
                // The meeting id is stored under key mettingid before the meeting starts.
                AESSPUtils.saveString("mettingid", bean.getMeetingid());
                // An empty name, or the literal text null, is replaced by three spaces as the
                // display name.
                if(!TextUtils.isEmpty(cuserName)&&!"null".equals(cuserName)){
                    HSVideoSDK.getInstance().startMeeting(bean.getMeetingid(), bean.getMeetingpassword(), caseNo, cuserName, "时间", setting);
                }else{
                    HSVideoSDK.getInstance().startMeeting(bean.getMeetingid(), bean.getMeetingpassword(), caseNo,"   ", "时间", setting);
                }
            } else {
                PLog.outPutLog("commandLine initHSVideoSDK again");
                // The Setting is left untouched on this path; starting is handed to
                // ExecuteActivity together with the bean and case number.
                ExecuteActivity.initHSVideoSDKAgain(bean, caseNo);
                // Shows any error text that ExecuteActivity left in hyxErrMsg.
                if (!TextUtils.isEmpty(ExecuteActivity.hyxErrMsg)) {
                    CustomToast.showToast(ExecuteActivity.hyxErrMsg);
                }
                PLog.i("manny", " initHSVideoSDK again ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as enterLine, but sets an audio-only profile: video muted, audio mode on and video
     * first off.
     */
    public void enterVoiceChat(CommandLineBean bean, String caseNo,String cuserName,Setting setting) {
        try {
            if (ExecuteActivity.isHSVideoSDKInit) {
                setting.setSaveMode(false);
                setting.setVideoFirst(false);
                setting.setShowRecord(false);
                setting.setVideoMute(true);
                setting.setAudioMode(true);
                PLog.outPutLog(" startMeeting ");
                AESSPUtils.saveString("mettingid", bean.getMeetingid());
                if(!TextUtils.isEmpty(cuserName)&&!"null".equals(cuserName)){
                    HSVideoSDK.getInstance().startMeeting(bean.getMeetingid(), bean.getMeetingpassword(), caseNo, cuserName, "时间", setting);
                }else{
                    HSVideoSDK.getInstance().startMeeting(bean.getMeetingid(), bean.getMeetingpassword(), caseNo,"   ", "时间", setting);
                }

            } else {
                PLog.outPutLog(" enterVoiceChat initHSVideoSDK");
                ExecuteActivity.initHSVideoSDKAgain(bean, caseNo);
                if (!TextUtils.isEmpty(ExecuteActivity.hyxErrMsg)) {
                    CustomToast.showToast(ExecuteActivity.hyxErrMsg);
                }
                PLog.i("manny", " initHSVideoSDK again ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
