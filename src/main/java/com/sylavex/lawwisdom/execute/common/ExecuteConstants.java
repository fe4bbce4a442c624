/*
 * Holds the full request addresses the program uses for its backend services, each built by
 * appending a fixed path to a base host string kept in a public static field. The declared field
 * initializers run once during class initialization, before any code can assign HOST or HOST_HPP,
 * so until initHost runs they hold only the path preceded by the text null. The hosts must be set
 * first and initHost called after them to rebuild the addresses from the current values. Every
 * address is a plain mutable static string, so a reader sees whatever the last initHost call, or a
 * direct assignment, stored there. Most entries are service paths under HOST; a few are
 * hash-routed web pages, and exactly two build on HOST_HPP.
 */
package com.sylavex.lawwisdom.execute.common;

public class ExecuteConstants {
    /**
     * Base prefixed to nearly every address below; since each path here begins with a slash, HOST
     * works without a trailing slash: a HOST of H gives H/auth/oauth/token, while H/ would give
     * H//auth/oauth/token. It has no initializer, so it is null until assigned, and assigning it
     * alone changes no address until initHost runs.
     */
    public static String HOST;
    public static String HOST_AKJG;
    /**
     * Base for HTTP_HPP and GETUNDEALWITHCOUNT only. Both paths are joined to it with no
     * separator, and one of them starts without a slash, so any slash or other separator has to
     * come from HOST_HPP itself. For example, a HOST_HPP of P/ gives
     * P/jq/openapi/fpy/getUnDealWithCount and P/#/login?type=gb. Like HOST it must be set before
     * initHost runs.
     */
    public static String HOST_HPP;
    public static String HOST_YQ;

    // 主机地址变化后重新拼接全部接口地址
    public static void initHost() {
        // Each statement re-reads HOST (or HOST_HPP) at call time and stores a new string. A field
        // therefore keeps its older prefix if it was read before this call, or if HOST changed
        // without another call. Example: set HOST to H1, call initHost, then set HOST to H2;
        // EXECUTE_LOGIN stays H1/auth/oauth/token until initHost runs again. If HOST is still null
        // here, the results begin with the text null, just as the declared initializers do.
        EXECUTE_LOGIN = HOST + "/auth/oauth/token";
        DEPT_GET_CHILDREN = HOST + "/admin/dept/getChildren";
        GET_SELFAND_CHILDREN = HOST + "/admin/dept/getSelfAndChildren";
        GET_SELFAND_SEARCH = HOST + "/admin/dept/search";
        SEARCH_CASE_MANAGER_DATA = HOST + "/ss/search/serachCaseManagerData";
        GET_NEAREST_COURT = HOST + "/admin/dept/getNearestCourt";
        ADMIN_FUNCTION = HOST + "/admin/function";
        ADMIN_FUNCTION_MODIFY = HOST + "/admin/function/modifyMySelfFunction";
        // The path ends in a slash, so text concatenated straight onto this value becomes one more
        // path segment, e.g. appending N gives H/admin/mobile/N.
        GET_PHONE_CODE = HOST + "/admin/mobile/";
        BIND_MOBILE = HOST + "/admin/user/bindMobile";
        UPDATE_PWD = HOST + "/admin/user/updatePwd";
        GETPAGE_CASEMANAGER_DATA = HOST + "/ss/search/getMySelfCaseManagerData";
        UPLOAD_APP_LOG = HOST + "/admin/mine/uploadAppLog";
        // Gets the same text as ADMIN_FUNCTION, assigned a few statements earlier. The two remain
        // separate fields, so a later direct assignment to one leaves the other unchanged.
        FUNCTION = HOST + "/admin/function";
        COMMIT_FEEDBACK = HOST + "/customer/feedback";
        GETMANUAL = HOST + "/customer/manual/page";
        GET_FEEDBACK_PAGE = HOST + "/customer/feedback/page";
        // The trailing slash lets a key be appended as the last path segment: H/customer/feedback/
        // followed by 7 gives H/customer/feedback/7, while GET_FEEDBACK_PAGE targets the sibling
        // page path.
        GET_FEEDBACK_DETAIL = HOST + "/customer/feedback/";
        // GET_MEASURES_DICTBYAJBS and GET_MEASURESDICTBY_AJBSLIST, set a few statements apart,
        // differ only in the final segment (getMeasuresDictByAjbs versus
        // getMeasuresDictByAjbsList). Mixing up the two fields sends a request to the other
        // endpoint.
        GET_MEASURES_DICTBYAJBS = HOST + "/cm/forensicRecord/getMeasuresDictByAjbs";
        GET_FEEDBACK_DETAIL = HOST + "/customer/feedback/";
        DEVICE_BIND = HOST + "/admin/sysuserdevice/deviceBind";
        FORGETPWD = HOST + "/admin/user/forgetPwd";
        VALIDATECODE = HOST + "/admin/user/validatecode";
        GET_TEL_FORPWD = HOST + "/admin/user/getTelForPwd";
        // Sits under /auth/mobile/token/sms, a separate path from EXECUTE_LOGIN's
        // /auth/oauth/token. The two log-in addresses share only the /auth prefix.
        LOGIN_TEL = HOST + "/auth/mobile/token/sms";
        GET_CASE_DETAIL_BY_AJBS = HOST + "/cm/casemanager/getCaseDetailByAjbs";
        SAVE_FORENSIC_RECORD = HOST + "/cm/forensicRecord/saveForensicRecord";
        GET_MYWAITING_BIND = HOST + "/cm/forensicRecord/getMyWaitingBind";
        GET_PARTY_INFO_BY_AJBS = HOST + "/cm/casemanager/getPartyInfoByAjbs";
        GET_EXECUTION_RECORDLIST_BY_AJBS = HOST + "/cm/executionRecord/getExecutionRecordListByAjbs";
        BIND_FORENSIC_RECORD = HOST + "/cm/forensicRecord/bindForensicRecord";
        CASE_LISTWITH_FORENSIC = HOST + "/cm/forensicRecord/caseListWithForensic";
        GET_MEASURESDICTBY_AJBSLIST = HOST + "/cm/forensicRecord/getMeasuresDictByAjbsList";
        FORENSICLIST_BYAJBS = HOST + "/cm/forensicRecord/forensicListByAjbs";
        DETAIL_BYID = HOST + "/cm/forensicRecord/detailById";
        ADD_TEAM = HOST + "/cm/excaseassist/add";
        REMOVE_TEAM = HOST + "/cm/excaseassist/remove";
        GET_TEAM_LIST = HOST + "/cm/excaseassist/getTeamList";
        FORENSIC_RECORD_VISIBLE = HOST + "/cm/forensicRecord/forensicRecordVisible";
        DELETE_MANUAL_CASEBYAJBS = HOST + "/cm/casemanager/deleteManualCaseByAjbs";
        ADD_MANUAL_CASE = HOST + "/cm/casemanager/addManualCase";
        FORENSIC_RECORD_CONTENT = HOST + "/cm/forensicRecord/forensicRecordContent";
        APPEND_CASEATTACHMENT = HOST + "/cm/forensicRecord/appendCaseAttachment";
        ADD_CASE_COMMENT = HOST + "/cm/excasecomment/addCaseComment";
        REMOVE_BY_ID = HOST + "/cm/excasecomment/deleteCommentById";
        GET_CASE_COMMENT_BY_ID = HOST + "/cm/excasecomment/getCaseCommentById";
        EDIT_CASE_COMMENT = HOST + "/cm/excasecomment/editCaseComment";
        GET_EXCASE_COMMENTPAGE_LIST_BY_AJBS = HOST + "/cm/excasecomment/getExCaseCommentPageListByAjbs";
        GET_EXCASE_COMMENT_PAGE_LIST = HOST + "/cm/excasecomment/getExCaseCommentPageList";
        ADD_MANUAL_CASE = HOST + "/cm/casemanager/addManualCase";
        CASE_ATTACHMENT = HOST + "/cm/forensicRecord/caseAttachment";
        GET_DSRBY_AJBS = HOST + "/cm/forensicRecord/getDsrByAjbs";
        UPDATE_DSRLIANXI_DIANHUA = HOST + "/cm/forensicRecord/updateDsrLianxidianhua";
        FORENSIC_LISTBY_CURRENTLOGIN = HOST + "/cm/forensicRecord/forensicListByCurrentLogin";
        SEND_FORENSIC_MESSAGE = HOST + "/cm/forensicRecord/sendForensicMessage";
        FORENSIC_MESSAGEBYAJBS = HOST + "/cm/forensicRecord/forensicMessageByAjbs";
        LIST_BYAJBS_MEASURETYPE = HOST + "/cm/forensicRecord/listByAjbsMeasureType";
        FORENSIC_RECORD_MEASURETYPE = HOST + "/cm/forensicRecord/forensicRecordMeasureType";
        DELETE_CASE_TOBIND = HOST + "/cm/forensicRecord/deleteCaseTobind";
        GET_CASE_COUNT_BY_AREA = HOST + "/cm/casemanager/getCaseCountByArea";
        UPDATE_TEAM = HOST + "/cm/excaseassist/update";
        COMMENT_BIND_CASE = HOST + "/cm/excasecomment/commentBindCase";
        USER_INFO = HOST + "/admin/mine/userInfo";
        UPDATE_USER_INFO = HOST + "/admin/mine/updateUserInfo";
        NEWEST_VERSION = HOST + "/admin/mine/newestVersion";
        SYS_USER_POST = HOST + "/admin/dict/type/sys_user_post";
        // Like the EX-prefixed addresses EXXUNWEN through EXINTERVIEW, this ends at a resource
        // name under /cm with no action segment such as /list or /save.
        EXENFORCEMENTMEASURES = HOST + "/cm/exenforcementmeasures";
        NODE_COLLECT_INDEX = HOST + "/cm/exnodecollect/nodeCollectIndex";
        SYS_NODE_COLLECT = HOST + "/admin/dict/type/sys_node_collect";
        SERACH_JURIS_DICTION_CASEMANAGER_DATA = HOST + "/ss/search/serachJurisdictionCaseManagerData";
        NODE_RECORD_FIRST = HOST + "/cm/exnodecollect/nodeRecordFirst";
        DANG_SHI_REN_FA_LV_DIWEI = HOST + "/admin/dict/type/dangshirenfalvdiwei";
        DANG_SHI_REN_LEIXING = HOST + "/admin/dict/type/dangshirenleixing";
        SAVE_BZXR = HOST + "/cm/exnodecollect/saveBzxr";
        GET_LIST_EXREPORT = HOST + "/clue/exreport/getlist";
        EXREPORTREPLY = HOST + "/clue/exreportreply";
        GETMESSAGEJUDGEDETAIL = HOST + "/clue/exmessagetheme/getMessageJudgeDetail";
        GET_MESSAGE_JUDGE = HOST + "/clue/exmessagetheme/getMessageJudge";
        EXMESSAGEBACK_SAVE = HOST + "/clue/exmessageback/save";
        ADD_CLUDHEAD_FORPARTY = HOST + "/clue/excluehead/addCludHeadForParty";
        GET_CLUESBYAJBS_ANDPARTYID = HOST + "/clue/excluehead/getClueListForJudge";
        GET_CLUEREPLY_BYCLUEID = HOST + "/clue/exclueheadreply/getClueReplyByClueId";
        ADD_CLUE_REPLY = HOST + "/clue/exclueheadreply/addClueReply";
        GET_CLUELIST_FORJUDGEBYAJBS = HOST + "/clue/excluehead/getClueListForJudgeByAjbs";
        UPDATE_CLUESTATE_BYCLUEID = HOST + "/clue/excluehead/updateClueStateByClueId";
        REASON = HOST + "/admin/dict/type/node_deportation";
        GET_BEIZHIXING_RENBYAJBS = HOST + "/cm/exnodecollect/getBeiZhiXingRenByAjbs";
        GET_NUM_FORAPP = HOST + "/pub/exnpcjianyitian/getNumForApp";
        GET_MY_JIANYITIAN = HOST + "/pub/exnpcjianyitian/getMyJianyiTian";
        GET_TIAN_DETAIL = HOST + "/pub/exnpcjianyitian/getDetail";
        EXREPORTREPLY = HOST + "/clue/exreportreply";
        GET_EXECUTION_TRACE = HOST + "/pub/myCase/getExecutionTrace";
        // Stops at /admin/dict/type with no type name, the same text SYS_TYPE receives later.
        // Other dictionary addresses such as SYS_USER_POST or CLUETYPE add a name after it.
        GET_FINE = HOST + "/admin/dict/type";
        NODE_RECORD_SECOND = HOST + "/cm/exnodecollect/nodeRecordSecond";
        GET_NODECOLLECT_DETAILS = HOST + "/cm/exnodecollect/getNodeCollectDetails";
        ZXDT = HOST + "/clue/zxdt/list";
        GET_UN_CHECK_CLUE_NUM = HOST + "/clue/excluehead/getUnCheckClueNum";
        GET_UN_READ = HOST + "/clue/exmessagetheme/getUnread";
        FIND_CAN_LISTT = HOST + "/pub/npc/can/findCANList";
        GET_CAN_INFO = HOST + "/pub/npc/can/getCANInfo";
        DO_SAVE_CAN_SIGN_INFOFORAPP = HOST + "/pub/npc/can/doSaveCANSignInfoForAPP";
        GET_FOUCS_CASE_LIST = HOST + "/pub/npc/case/attention/getFoucsCaseList";
        GET_FOUCS_CASENUM = HOST + "/pub/npc/case/attention/getFoucsCaseNum";
        GET_CASE_INFO = HOST + "/pub/npc/case/attention/getCaseInfo";
        GET_BLOCK_CHAIN_DETAIL = HOST + "/cm/exblockchaininfo/getBlockChainDetail";
        NEWS_TUIGUANG_LIST = HOST + "/pub/newstuiguang/list";
        GET_TODAY_DATA_LIST = HOST + "/clue/exMessageMain/getTodayDataList";
        EXXUNWEN = HOST + "/cm/exxunwen";
        EXSOUCHA = HOST + "/cm/exsoucha";
        EXCHAFENKOUYA = HOST + "/cm/exchafengkouya";
        EXQIANGZHITENGTUI = HOST + "/cm/exqiangzhitengtui";
        EXSONGDA = HOST + "/cm/exsongda";
        EXXIANCHANGDIAOCHA = HOST + "/cm/exxianchangdiaocha";
        EXINTERVIEW = HOST + "/cm/exinterview";
        // Unlike the per-kind asset addresses that follow, which stop at a resource name such as
        // /cm/excaichandengjicunkuan, this one ends in /list.
        EXCAICHANDENGJI = HOST + "/cm/excaichandengji/list";
        SYS_NODE_COLLECT_CCDJ = HOST + "/admin/dict/type/caichan_type";
        ADDACTUALUNDERTAKER = HOST + "/cm/casemanager/addActualUndertaker";
        EXCAICHANDENGJIXIANJINHUOBI = HOST + "/cm/excaichandengjixianjinhuobi";
        EXCAICHANDENGJIHOUSEREGISTER = HOST + "/cm/excaichandengjihouseregister";
        DOUPDATEUSERIDFORAPP = HOST + "/cm/casemanager/doUpdateUserIdForApp";
        EXCAICHANDENGJICUNKUAN = HOST + "/cm/excaichandengjicunkuan";
        EXCAICHANDENGJITUDISHIYONG = HOST + "/cm/excaichandengjitudishiyong";
        EXCAICHANDENGJIJIAOTONGGONGJU = HOST + "/cm/excaichandengjijiaotonggongju";
        EXCAICHANDENGJIIPROPERTY = HOST + "/cm/excaichandengjiiproperty";
        EXCAICHANDENGJIJIJIN = HOST + "/cm/excaichandengjijijin";
        EXCAICHANDENGJIGUPIAO = HOST + "/cm/excaichandengjigupiao";
        EXCAICHANDENGJIZHAIQUAN = HOST + "/cm/excaichandengjizhaiquan";
        EXCAICHANDENGJIGUWAN = HOST + "/cm/excaichandengjiguwan";
        EXCAICHANDENGJISENLIN = HOST + "/cm/excaichandengjisenlin";
        EXCAICHANDENGJITUDISUOYOU = HOST + "/cm/excaichandengjitudisuoyou";
        EXCAICHANDENGJIZHUBAYUSHI = HOST + "/cm/excaichandengjizhubayushi";
        EXCAICHANDENGJIKUANGQUAN = HOST + "/cm/excaichandengjikuangquan";
        EXCAICHANDENGJIQITA = HOST + "/cm/excaichandengjiqita";
        EXCAICHANDENGJIJIQISHEBEI = HOST + "/cm/excaichandengjijiqishebei";
        EXCAICHANDENGJIYUANCAILIAO = HOST + "/cm/excaichandengjiyuancailiao";
        EXCAICHANDENGJIZHAIJUAN = HOST + "/cm/excaichandengjizhaijuan";
        EXCAICHANDENGJIGUQUAN = HOST + "/cm/excaichandengjiguquan";
        GETCAICHANDENGJICOLLECTDETAILS = HOST + "/cm/excaichandengji/getCaichandengjiCollectDetails";
        EXCAICHANDENGJIREAD = HOST + "/cm/excaichandengjiread";
        ADDJUDGE_RECORD = HOST + "/cm/judgeRecord/addjudgeRecord";
        JUDGE_RECORD = HOST + "/cm/judgeRecord";
        GETJUDGE_RECORD = HOST + "/cm/judgeRecord/getJudgeRecord";
        JUDGEPOSITION_UPDATE = HOST + "/cm/JudgePosition/update";
        PERSONBY_COURTID = HOST + "/admin/sysexecutepersoninfo/findCourtDutyPersonByCourtId";
        GETCAICHANDENGJILIST = HOST + "/cm/excaichandengji/getCaiChanDengJiList";
        CREATE_WEN_SHU = HOST + "/clue/exClueWenShu/createWenShu";
        NEWS_CHANNEL = HOST + "/admin/dict/type/ex_news_tab";
        MY_SELF_FUNCTION = HOST + "/admin/function/getMySelfFunction";
        GETUSERTREEBYIDFORAPP = HOST + "/admin/addressListController/getUserTreeByIdForApp";
        ADDRESSLISTCONTROLLER = HOST + "/admin/addressListController/searchUserByName";
        GETCOMMONUSERTREE = HOST + "/admin/addressListController/getCommonUserTree";
        ADDCOMMONUSER = HOST + "/admin/addressListController/addCommonUser";
        SEARCHUSERBYNAMECOURT = HOST + "/admin/addressListController/searchUserByNameCourt";
        GETCOMMONUSERVAGUE = HOST + "/admin/addressListController/getCommonUserVague";
        GETCOURTLISTPAGE = HOST + "/admin/addressListController/getCourtListPage";
        GETDUTYSTATUS = HOST + "/admin/addressListController/getDutyStatus";
        UPDATEDUTYSTATUS = HOST + "/admin/addressListController/updateDutyStatus";
        GETUSERCONTACT = HOST + "/admin/addressListController/getUserContact";
        CLUETYPE = HOST + "/admin/dict/type/clue_type";
        NOTICE_MESSAGE_GETLIST = HOST + "/message/noticeMessage/getListPage";
        READ_STATUS_LIST = HOST + "/message/noticeMessage/readStatusList";
        NOTICE_MESSAGE_GET_DETAIL = HOST + "/message/noticeMessage/readAndGet";
        NOTICE_MESSAGE_SAVE = HOST + "/message/noticeMessage/saveNotice";
        NOTICE_MESSAGE_UNREAD = HOST + "/message/noticeMessage/getUnread";
        GET_AN_KUAN_JIAN_GUAN = HOST + "/cm/ankuanjianguan/getAnKuanJianGuan";
        // Both supervise addresses here end in a slash, so a key concatenated to either forms the
        // last path segment, e.g. H/clue/supervise/queryOne/ followed by 3 gives
        // H/clue/supervise/queryOne/3.
        SUPERVIS_EQUERYONE = HOST + "/clue/supervise/queryOne/";
        SUPERVIS_CLEARUNREADBYID = HOST + "/clue/supervise/clearUnReadById/";
        EXWRIT = HOST + "/cm/exwrit/getExWritByAjbs";
        AJBS_GET_PERSONNEL = HOST + "/cm/exwrit/ajbsGetPersonnel";
        REMOVE_WRIT_BY_ID = HOST + "/cm/exwrit/removeWritById";
        QUER_YEXCUSTO_MWRIT = HOST + "/cm/excustomwrit/queryExCustomWrit";
        ADD_EXCUSTOM_WRIT = HOST + "/cm/excustomwrit/addExCustomWrit";
        USE_WRIT_LABEL = HOST + "/cm/exwrit/UseWritLabel";
        REMOVE_WRIT_BY_IDS = HOST + "/cm/exwritcontent/removeWritByIds";
        WRIT_MEASURE = HOST + "/cm/exwrit/WritMeasure";
        AJBS_GET_BZXR = HOST + "/cm/exwrit/ajbsGetBzxr";
        SYS_TYPE = HOST + "/admin/dict/type";
        USE_WRIT_TYPE = HOST + "/cm/exwritcontent/UseWritType";
        GETTRAININGMATERIALLIST = HOST + "/customer/training/getTrainingMaterialList";
        REMOVEANDBACKSEARCHHISTORY = HOST + "/customer/training/removeAndBackSearchHistory";
        GETTRAININGMATERIALDETAIL = HOST + "/customer/training/getTrainingMaterialDetail";
        SAVETRAININGMATERIALLIKE = HOST + "/customer/training/saveTrainingMaterialLike";
        SAVETRAININGMATERIALCOMMENT = HOST + "/customer/training/saveTrainingMaterialComment";
        SAVETRAININGMATERIALCOLLECT = HOST + "/customer/training/saveTrainingMaterialCollect";
        LISTTRAININGMATERIALCOMMENT = HOST + "/customer/training/listTrainingMaterialComment";
        DELETETRAININGMATERIALCOMMENT = HOST + "/customer/training/deleteTrainingMaterialComment";
        LISTTRAININGMATERIALCOLLECT = HOST + "/customer/training/listTrainingMaterialCollect";
        DO_SAVE_TRAINING_FORWARDERFORAPP = HOST + "/customer/training/doSaveTrainingForwarderForApp";
        TYPEWRIT_MEASURE = HOST + "/admin/dict/type/writ_measure";
        APPENDEXWRITMAKE = HOST + "/cm/exwritmake/appendExWritMake";
        EXWRITASSISTGETLIST = HOST + "/cm/ExWritAssist/getlist";
        APPENDEXWRITNOTICE = HOST + "/cm/exwritnotice/appendExWritNotice";
        LOGOUT = HOST + "/auth/token/logout";
        GET_TRAINING_VERSION = HOST + "/customer/training/getTrainingVersion";
        PROPERTYTYPE = HOST + "/cm/ExWritAssist/Propertytype";
        APPENDNOEXWRITMAKE = HOST + "/cm/exwritmake/appendNoExWritMake";
        APPENDNOEXWRITNOTICE = HOST + "/cm/exwritnotice/appendNoExWritNotice";
        QUERYNAMEMATERIAL = HOST + "/cm/exwrit/queryNameMaterial";
        WRIT_MATERIAL = HOST + "/admin/dict/type/writ_material";
        UPLOADTHERECEIPT = HOST + "/cm/exwrit/uploadTheReceipt";
        // The field name is lower case, unlike its neighbours. Java names are case-sensitive, so
        // sendCode must be written exactly so wherever it is read.
        sendCode = HOST + "/admin/mobile/sendCode";
        MERGE_URLS = HOST + "/cm/exwrit/MergeUrls";
        IS_MEETING_EXIST = HOST + "/cl/command/isMeetingExist";
        GET_MYCONSULTATION_APPOINTMENT = HOST + "/cl/executiveMeeting/getMyAppointment";
        JISHIHUISHANG = HOST + "/cl/command/jishihuishang";
        GET_USER_DISPLAY = HOST + "/cl/hyxstatus/getUserDisplay";
        GET_USER_ZHZX = HOST + "/cl/command/getUserZHZX";
        LIANXIANFORMYSELF = HOST + "/cl/command/lianxianForMyself";
        CONSULTATION_APPOINTMENT = HOST + "/cl/executiveMeeting/appointment";
        CANCEL_CONSULTATION_APPOINTMENT = HOST + "/cl/executiveMeeting/cancelAppointment";
        STARTCOMMAND = HOST + "/cl/command/startCommand";
        LUNCH_LINE_NO_CASE = HOST + "/cl/command/startCommandWithNoCase";
        SHIPINLIAOTIAN = HOST + "/cl/command/shipinliaotian";
        YUYINLIAOTIAN = HOST + "/cl/command/yuyinliaotian";
        TOPIC = HOST + "/news/topic/topic";
        MYTOPIC = HOST + "/news/topic/mytopic";
        HEAT_TOPIC = HOST + "/news/topic/heattopic";
        LIKER_TOPIC = HOST + "/news/topicliker/likerTopic";
        TOPIC_STICK = HOST + "/news/topic/topicStick";
        HOT_TIME = HOST + "/news/topichot/hottime";
        EXTOPIC_COMMENT = HOST + "/news/exTopicComment";
        // Same path as TOPIC plus a trailing slash, so a key appended here becomes an extra
        // segment after /news/topic/topic/, while TOPIC itself is the bare resource.
        HUATUI_DELETE = HOST + "/news/topic/topic/";
        // Everything after # is a URL fragment, which is never sent to the server. The request
        // reaches only H/h5/, and the remaining route is left for the loaded page to read.
        TOPIC_SUBMIT = HOST + "/h5/#/forum/topic-submit";
        TOPIC_DETAILL = HOST + "/h5/#/forum/topic-detaill";
        // The ?type=1 sits after the #, so it belongs to the fragment rather than to a server
        // query string. Further parameters appended here would follow with & because a ? is
        // already present.
        ADDRESS_BOOK = HOST + "/h5/#/forum/address-book/index?type=1";
        TOPIC_LIST = HOST + "/news/topic/list";
        GET_MESSAGE_BY_TYPE_USER_ID_APP = HOST + "/clue/sysmessage/getMessageByTypeUseridapp";
        GET_MESSAGE_BY_TYPE_TOTAL = HOST + "/clue/sysmessage/getMessageByTypeTotal";
        // The address points at /cl/executiveMeeting/getMeetingById, a meeting endpoint, even
        // though the field name mentions a message.
        GET_MESSAGE_BY_ID = HOST + "/cl/executiveMeeting/getMeetingById";
        GET_MESSAGE_BY_LIST = HOST + "/clue/sysmessage/getMessageByList";
        // The address ends in ?id=, so a value concatenated to it becomes the id query parameter:
        // appending 15 gives H/html/invitePage.html?id=15.
        WX_MEETING_URL = HOST + "/html/invitePage.html?id=";
        ESSENCELIST = HOST + "/news/topic/essenceList";
        GETMESSAGE_BYTYPE_USERIDAPP = HOST + "/clue/sysmessage/getMessageByTypeUseridapp";
        UPDATE_IS_READ_BY_USERID = HOST + "/clue/sysmessage/updateIsReadByuserid";
        UPDATE_IS_READBYID = HOST + "/clue/sysmessage/updateIsReadById";
        // Built from HOST_HPP rather than HOST and joined with no slash, so with HOST_HPP P/ the
        // result is P/#/login?type=gb, a fragment route on that second host.
        HTTP_HPP = HOST_HPP + "#/login?type=gb";
        GET_IDCARD_INFONEW = HOST + "/admin/sysUserAuthen/getIdCardInfoNew";
        GONGAN_AUTHERNTICATE = HOST + "/admin/sysUserAuthen/gongAnAuthernticate";
        UPDATEISREAD = HOST + "/clue/sysmessage/updateIsRead";
        GETANDREAD = HOST + "/clue/remind/getAndRead/";
        POLLING_VALIDITY = HOST + "/admin/sysUserAuthen/pollingvalidity";
        // The path has no leading slash, unlike the HOST-based ones, so HOST_HPP must end in a
        // slash for this to form P/jq/openapi/fpy/getUnDealWithCount.
        GETUNDEALWITHCOUNT = HOST_HPP + "jq/openapi/fpy/getUnDealWithCount";
        FINDUSERLISTBYCOURTID = HOST + "/admin/user/findUserListByCourtId";
        REAL_TIME = HOST + "/ds/app/statistics/realTime";
        YQ_IS_USE = HOST + "/admin/dict/type/opinion_type";
        CANCEL_MESSAGE = HOST + "/clue/sysmessageStick/cancelMessage";
        STICK_MESSAGE = HOST + "/clue/sysmessageStick/stickMessage";
        UPDATE_IS_READTOO = HOST + "/clue/sysmessage/updateIsReadToo";
        UPDATE_READ_BY_IDLIST = HOST + "/clue/sysmessage/updateIsReadByIdList";
        UPDATE_DELETE = HOST + "/clue/sysmessage/removeById";
        GETINDEXCOUNT = HOST + "/cl/command/getIndexCount";
        GETTAKEEXAMNUMS = HOST + "/customer/takeExam/getTakeExamNums";
        GET_DOINTERACTION = HOST + "/clue/sysmessage/getDoInteraction";
        UPDATE_DOINTERACTION = HOST + "/clue/sysmessage/updateDoInteraction";
        GET_INFO_BYSOURCEID = HOST + "/clue/sysmessagepreservation/getInfoBySourceId";
        SUPERVIS_EEARLY_WARNING = HOST + "/clue/superviseEarlyWarning/getBySourceId/";
        ADDHAVE_CHECKPERSON = HOST + "/cl/executiveMeeting/addHaveCheckPerson";
        GET_ASSIST_CASE_LIST = HOST + "/pub/antCaseAssist/getCaseList";
        GET_ASSIST_UNREAD = HOST + "/pub/antCaseAssist/getUnread";
        GET_APPLY_INFO = HOST + "/pub/antCaseAssist/getApplyInfo";
        GET_FILE_LIST = HOST + "/pub/antCaseAssist/getFileList";
        GET_ASSIST_RESULT = HOST + "/pub/antCaseAssist/getAssistResult";
        UPDATE_CASE_STATUS = HOST + "/pub/antCaseAssist/updateCaseStatus";
        ALI_PAYID_ENTIFY = HOST + "/admin/sysUserAuthen/alipayidentify";
        GET_ANGLE_MARK = HOST + "/clue/excluehead/getAngleMark";
        PROCESSFLOW_ADD = HOST + "/cm/rwlz/addTaskFlow";
        PROCESS_FLOW_FIND_LIST = HOST + "/cm/rwlz/flowAppList";
        USERLISTANDASSIGNMENTNUM = HOST + "/cm/rwlz/userListAndAssignmentNum";
        TASKBACKSUBMIT = HOST + "/cm/rwlz/taskBackSubmit";
        // Lower-case taskAssignmentSubmit holds the /cm/rwlz/taskAssignmentSubmit path. The
        // upper-case TASKASSIGNMENTSUBMIT set further down holds /cm/entrust/dispenseEntrust.
        // Since Java is case-sensitive these are two distinct fields with different targets.
        taskAssignmentSubmit = HOST + "/cm/rwlz/taskAssignmentSubmit";
        TASKASSIGNMENTCLOSE = HOST + "/cm/rwlz/taskAssignmentClose";
        TASK_HANDLE = HOST + "/cm/rwlz/taskHandle";
        TASKSUBMIT = HOST + "/cm/rwlz/taskSubmit";
        GETTASKDETAIL = HOST + "/cm/rwlz/getTaskDetail";
        TASK_FLOW = HOST + "/admin/dict/type/task_flow";
        GET_MYCOMPANY_EXECUTEUSER = HOST + "/admin/user/getAssistantExecutorListForGisByCourtId";
        ASSESS = HOST + "/cm/rwlz/assess";
        SUBMITASSESS = HOST + "/cm/rwlz/submitAssess";
        COUNTUNREAD = HOST + "/cm/rwlz/countUnread";
        URGENTFINDLIST = HOST + "/cm/rwlzurge/findList";
        EXISTSBYDATE = HOST + "/cm/rwlzurge/existsByDate";
        SET_TO_READ = HOST + "/cm/rwlzurge/setToRead";
        REMIND = HOST + "/cm/rwlzurge/addurge";
        FIRSTURGE = HOST + "/cm/rwlzurge/firstUrge";
        REPLY = HOST + "/cm/rwlzurge/reply";
        CREATEENTRUST = HOST + "/cm/entrust/createEntrust";
        FINDENTRUSTLISTBYUSERWT = HOST + "/cm/entrust/findEntrustListByUserWt";
        FINDENTRUSTLISTBYUSERST = HOST + "/cm/entrust/findEntrustListByUserSt";
        FIND_ENTRUST_BY_ID = HOST + "/cm/entrust/findEntrustById";
        // The name matches the rwlz task field apart from letter case, but this value goes to the
        // entrust dispense endpoint.
        TASKASSIGNMENTSUBMIT = HOST + "/cm/entrust/dispenseEntrust";
        CLOSEENTRUST = HOST + "/cm/entrust/closeEntrust";
        FIND_ENTRUST_NO_READ_WT_ALL = HOST + "/cm/entrust/findEntrustNoRead";
        FIND_ENTRUST_NO_READ_WT = HOST + "/cm/entrust/findEntrustNoReadWt";
        FIND_ENTRUST_NO_READ_ST = HOST + "/cm/entrust/findEntrustNoReadSt";
        RECEIVE_ENTRUST = HOST + "/cm/entrust/receiveEntrust";
        RETURNENTRUST = HOST + "/cm/entrust/returnEntrust";
        HANDLEENTRUST = HOST + "/cm/entrust/handleEntrust";
        GRADEENTRUST = HOST + "/cm/entrust/gradeEntrust";
        GET_USER_FOR_ENTRUST_BY_COURTID = HOST + "/cm/entrust/getUserForEntrustByCourtId";
        GET_LAWS_LIST = HOST + "/admin/anon/getLawsList";
        GET_DOCUMENT_STYLE = HOST + "/admin/documentTemplate/getDocument";
        GET_DOCUMENT_STYLE_CHILD = HOST + "/admin/documentTemplate/getTemplate";
        GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID = HOST + "/admin/specification/getSpecificationChildMenu";
        SEACH_EXECUTIVE_SPECIFICATION = HOST + "/admin/specification/findListByKeyword";
        GET_EXECUTIVE_SPECIFICATION_MENU = HOST + "/admin/specification/getSpecificationMenu";
        GET_SPECIFICATION_ITEM = HOST + "/admin/specification/getSpecificationItem";
        GET_QUESTION_LABS = HOST + "/admin/question/getQuestionClass";
        GET_LAW_SVIEW_HISTORY = HOST + "/admin/anon/getLawsViewHistory";
        GET_AnswerDetial = HOST + "/admin/question/getQuestionById";
        GET_QUESTION = HOST + "/admin/question/getQuestionList";
        GETDUBAN_DETAIL_FORAPP = HOST + "/clue/performsupervised/getDubanDetailForApp";
        GETVIDEOROOMSTATUS = HOST + "/message/im/getVideoRoomStatus";
        GETNEWS_FOCUS_FORAPP = HOST + "/pubnews/newsFocus/focusCourtList";
        DOSAVE_NEWSFOCUS_FORAPP = HOST + "/pubnews/newsFocus/saveFocusList";
        DODEL_NEWSFOCUS_FORAPP = HOST + "/pubnews/newsFocus/cancelFocus/";
        GETALLTABSJUDGE = HOST + "/pubnews/newsTab/getAllTabsJudge";
        GET_USER_TABS = HOST + "/pubnews/userTab/getUserTabs";
        // TREN_DING_PAGE, FOCUS_TREE and DODEL_NEWSFOCUS_FORAPP all end in a slash, ready for a
        // segment to be concatenated, e.g. H/pubnews/newsFocus/focusTree/ followed by 9.
        TREN_DING_PAGE = HOST + "/pubnews/newsTab/trendingPage/";
        FOCUS_TREE = HOST + "/pubnews/newsFocus/focusTree/";
        GET_RECOMMEND_NEWSHIGHEST = HOST + "/pubnews/newsTab/getRecommendNewsHighest";
        GET_TAB_NEWS_LIST = HOST + "/pubnews/newsTab/getTabNewsList";
        SAVE_USER_TABS = HOST + "/pubnews/userTab/saveUserTabs";
        GLOBAL_SEARCH = HOST + "/pubnews/newsTab/globalSearch";
        FOCUS_COURT_NEWS = HOST + "/pubnews/newsFocus/focusCourtNews";
        FOCUS_COURT_LISTLIMIT = HOST + "/pubnews/newsFocus/focusCourtListLimit";
        FOCUS_NEWS = HOST + "/pubnews/newsFocus/focusNews";
        BANNER = HOST + "/pubnews/newAdvertise/list";
        GET_ALL_PARENTCOURT = HOST + "/pubnews/newsTab/getAllParentCourt";
        TOP_POSITION = HOST + "/pubnews/newsTab/topPosition";
        RECOMMEND_COURTNEWS = HOST + "/pubnews/newsTab/recommendCourtNews";
        LEADER_NEWS_HISTORY = HOST + "/pubnews/newsTab/leaderNewsHistory";
        LEADER_NEWS_LIST = HOST + "/pubnews/newsTab/leaderNewsList";
        GET_DICT_BY_TYPE = HOST + "/pubnews/newsForApp/selectPageVo";
        GET_COURT_NEWS_LISTBYTAB = HOST + "/pubnews/newsTab/getCourtNewsListByTab";
        GET_VIDEO_LIST = HOST + "/pubnews/newsForApp/page";
        GET_AREA_LIST = HOST + "/pubnews/newsForApp/getAreaList";
        GET_MOVIE_SHOW_LIST = HOST + "/pubnews/newsForApp/getMovieShowList";
        DONEWS_LIKER_FORAPP = HOST + "/pubnews/newsForApp/doNewsLikerForApp";
        DONEWS_COLLECTOR_FORAPP = HOST + "/pubnews/newsForApp/doNewsCollectorForApp";
        GET_NEWS_PUBLICITY_COUNT = HOST + "/pubnews/newsForApp/getNewsStatices";
        GET_NEWSMESSAGE_LIST = HOST + "/pubnews/newsForApp/getNewsMessageList";
        SEARCH_COURT_TREEBYNAME = HOST + "/pubnews/newsFocus/searchCourtTreeByName";
        NEWS_MESSAGE = HOST + "/pubnews/newsForApp/newsMessage";
        GET_NEWS_COLLECT_DATA_FOR_APP = HOST + "/pubnews/newsForApp/getNewsCollectDataForApp";
        // A fragment route under /iexe-h5, like IEXEH5PAY, PROPERTYH5 and ENTRUSTEDCOURTLIST. The
        // server receives only H/iexe-h5/, and the part after # selects the page.
        VIEW_NEWS = HOST + "/iexe-h5/#/news-details";
        DO_SAVENEWS_FORWARDER_FORAPP = HOST + "/pubnews/newsForApp/doSaveNewsForwarderForApp";
        GET_NEWSFORWARDER_FORAPP = HOST + "/pubnews/news/getNewsForwarderForApp";
        IEXEH5PAY = HOST + "/iexe-h5/#/pay";
        GET_CASE_NO_TYPE_LIST = HOST + "/cm/casemanager/getCaseNoTypeList";
        // Ends at /admin/dept/ with a trailing slash, so a department key concatenated to it forms
        // H/admin/dept/ followed by that key.
        GET_POSITION_ADRESS = HOST + "/admin/dept/";
        GET_CASES_LIST_NUM = HOST + "/ss/search/getCasesListNum";
        GET_CASESLIST_BYTYPE = HOST + "/ss/search/getCasesListByType";
        GET_CASESLIST_BYDSR = HOST + "/ss/search/getCasesListByDsr";
        GET_CASES_DETAIL = HOST + "/ss/search/getCasesDetail";
        GET_LISTBY_LASTDAYS = HOST + "/message/noticeMessage/getListByLastDays";
        GET_CASES_DEVELOP = HOST + "/ss/search/getCasesDevelop";
        GET_CHILDREN_UNLIMITED = HOST + "/admin/dept/getChildrenUnlimited";
        ISAVAILABLE = HOST + "/cm/ankuanjiaona/isAvailable";
        GET_REAL_PERSONSTATUS = HOST + "/admin/sysUserAuthen/getRealPersonStatus";
        GET_ALIYUN_TOKEN = HOST + "/admin/sysUserAuthen/getAliyunToken";
        JIUGONGGE = HOST + "/cm/thirdParty/jiugongge";
        GETTHEOPENINGSTATUS = HOST + "/cm/wangluochakong/getTheOpeningStatus";
        PROPERTYH5 = HOST + "/iexe-h5/#/property";
        // Fragment routes under /statistics rather than /iexe-h5 or /h5, so they load from a
        // different page base on the same HOST.
        ZHIXINGTONGZHI = HOST + "/statistics/#/my-Notice";
        ZHIXINGTONGZHIDAI = HOST + "/statistics/#/my-case";
        SAVESQXX = HOST + "/customer/hlwyjsqxx/saveSqxx";
        // Last reassignment in initHost. A field added to the class that also needs to follow HOST
        // has to be assigned here as well; otherwise it keeps its class-initialization value.
        ENTRUSTEDCOURTLIST = HOST + "/iexe-h5/#/entrusted-court-list";
    }
    //    邀请链接
    public static String WX_MEETING_URL = HOST + "/html/invitePage.html?id=";
    /**
     * Declared initializers such as this one run during class initialization, before HOST can be
     * assigned, so they evaluate to null/auth/oauth/token. Reading a field before initHost
     * therefore yields that text, and initHost later replaces it with the same path under the real
     * HOST.
     */
    public static String EXECUTE_LOGIN = HOST + "/auth/oauth/token";
    //获取部门节点
    public static String DEPT_GET_CHILDREN = HOST + "/admin/dept/getChildren";
    /**
     * Follows the /admin/dict/type/<name> pattern; SYS_NODE_COLLECT, DANG_SHI_REN_LEIXING,
     * SYS_NODE_COLLECT_CCDJ, CLUETYPE, TASK_FLOW and WRIT_MATERIAL use the same form with other
     * names.
     */
    public static String SYS_USER_POST = HOST + "/admin/dict/type/sys_user_post";
    public static String GET_SELFAND_CHILDREN = HOST + "/admin/dept/getSelfAndChildren";
    public static String GET_SELFAND_SEARCH = HOST + "/admin/dept/search";
    //精确定位
    public static String GET_NEAREST_COURT = HOST + "/admin/dept/getNearestCourt";
    /**
     * Shares its path with FUNCTION and with the base of MY_SELF_FUNCTION and
     * ADMIN_FUNCTION_MODIFY, which add a final action segment to /admin/function.
     */
    public static String ADMIN_FUNCTION = HOST + "/admin/function";
    public static String ADMIN_FUNCTION_MODIFY = HOST + "/admin/function/modifyMySelfFunction";
    //获取首页案件列表
    public static String SEARCH_CASE_MANAGER_DATA = HOST + "/ss/search/serachCaseManagerData";
    public static String GETPAGE_CASEMANAGER_DATA = HOST + "/ss/search/getMySelfCaseManagerData";// 我的案件
    public static String GET_PHONE_CODE = HOST + "/admin/mobile";
    /**
     * Lower-case name; it must be referenced as sendCode because Java treats SENDCODE as a
     * different identifier.
     */
    public static String sendCode = HOST + "/admin/mobile/sendCode";
    //绑定手机号
    public static String BIND_MOBILE = HOST + "/admin/user/bindMobile";
    //修改密码
    public static String UPDATE_PWD = HOST + "/admin/user/updatePwd";
    public static String UPLOAD_APP_LOG = HOST + "/admin/mine/uploadAppLog";
    //获取权限功能
    public static String FUNCTION = HOST + "/admin/function";
    //意见反馈
    public static String COMMIT_FEEDBACK = HOST + "/customer/feedback";
    public static String GETMANUAL = HOST + "/customer/manual/page";
    //获取意见反馈列表
    public static String GET_FEEDBACK_PAGE = HOST + "/customer/feedback/page";
    public static String GET_FEEDBACK_DETAIL = HOST + "/customer/feedback/";
    /**
     * This and GET_MEASURESDICTBY_AJBSLIST differ only in the last segment. The first takes a
     * single case key path, the second the list form, so they are not interchangeable.
     */
    public static String GET_MEASURES_DICTBYAJBS = HOST + "/cm/forensicRecord/getMeasuresDictByAjbs";
    public static String GET_MEASURESDICTBY_AJBSLIST = HOST + "/cm/forensicRecord/getMeasuresDictByAjbsList";
    public static String FORENSIC_RECORD_MEASURETYPE = HOST + "/cm/forensicRecord/forensicRecordMeasureType";
    /**
     * Sits under /cm/forensicRecord like its neighbours. Its last segment deleteCaseTobind sends
     * it to a different endpoint from DELETE_MANUAL_CASEBYAJBS, which lives under /cm/casemanager.
     */
    public static String DELETE_CASE_TOBIND = HOST + "/cm/forensicRecord/deleteCaseTobind";
    /**
     * Targets /admin/sysuserdevice, a different service prefix from the /cm case paths around it.
     */
    public static String DEVICE_BIND = HOST + "/admin/sysuserdevice/deviceBind";
    //忘记密码
    public static String FORGETPWD = HOST + "/admin/user/forgetPwd";
    //验证码
    public static String VALIDATECODE = HOST + "/admin/user/validatecode";
    //电话号码获取
    public static String GET_TEL_FORPWD = HOST + "/admin/user/getTelForPwd";
    //手机号登录
    public static String LOGIN_TEL = HOST + "/auth/mobile/token/sms";
    //案件顶部信息
    public static String GET_CASE_DETAIL_BY_AJBS = HOST + "/cm/casemanager/getCaseDetailByAjbs";
    //拍照办案
    public static String SAVE_FORENSIC_RECORD = HOST + "/cm/forensicRecord/saveForensicRecord";
    //获取我的代绑定列表
    public static String GET_MYWAITING_BIND = HOST + "/cm/forensicRecord/getMyWaitingBind";
    /**
     * Lives under /cm/casemanager, not /cm/forensicRecord, even though it sits among
     * forensic-record fields.
     */
    public static String GET_PARTY_INFO_BY_AJBS = HOST + "/cm/casemanager/getPartyInfoByAjbs";
    //查看执行日志
    public static String GET_EXECUTION_RECORDLIST_BY_AJBS = HOST + "/cm/executionRecord/getExecutionRecordListByAjbs";
    //人工绑定保全执行案件
    public static String BIND_FORENSIC_RECORD = HOST + "/cm/forensicRecord/bindForensicRecord";
    //获取待绑定案件列表
    public static String CASE_LISTWITH_FORENSIC = HOST + "/cm/forensicRecord/caseListWithForensic";

    //待办列表
    public static String FORENSIC_LISTBY_CURRENTLOGIN = HOST + "/cm/forensicRecord/forensicListByCurrentLogin";
    /**
     * Both forensic list addresses share /cm/forensicRecord. This one ends forensicListByAjbs,
     * while FORENSIC_LISTBY_CURRENTLOGIN ends forensicListByCurrentLogin.
     */
    public static String FORENSICLIST_BYAJBS = HOST + "/cm/forensicRecord/forensicListByAjbs";
    public static String LIST_BYAJBS_MEASURETYPE = HOST + "/cm/forensicRecord/listByAjbsMeasureType";
    /**
     * SEND_FORENSIC_MESSAGE and FORENSIC_MESSAGEBYAJBS share the prefix but end in
     * sendForensicMessage and forensicMessageByAjbs respectively.
     */
    public static String SEND_FORENSIC_MESSAGE = HOST + "/cm/forensicRecord/sendForensicMessage";
    public static String FORENSIC_MESSAGEBYAJBS = HOST + "/cm/forensicRecord/forensicMessageByAjbs";
    //保全执行详情
    public static String DETAIL_BYID = HOST + "/cm/forensicRecord/detailById";
    public static String FORENSIC_RECORD_VISIBLE = HOST + "/cm/forensicRecord/forensicRecordVisible";
    public static String FORENSIC_RECORD_CONTENT = HOST + "/cm/forensicRecord/forensicRecordContent";
    public static String APPEND_CASEATTACHMENT = HOST + "/cm/forensicRecord/appendCaseAttachment";
    public static String CASE_ATTACHMENT = HOST + "/cm/forensicRecord/caseAttachment";
    public static String GET_DSRBY_AJBS = HOST + "/cm/forensicRecord/getDsrByAjbs";
    public static String UPDATE_DSRLIANXI_DIANHUA = HOST + "/cm/forensicRecord/updateDsrLianxidianhua";
    /**
     * Path prefix is /cm/casemanager, the same as ADD_MANUAL_CASE and GET_CASE_COUNT_BY_AREA,
     * despite its place among forensic-record addresses.
     */
    public static String DELETE_MANUAL_CASEBYAJBS = HOST + "/cm/casemanager/deleteManualCaseByAjbs";

    public static String GET_CASE_COUNT_BY_AREA = HOST + "/cm/casemanager/getCaseCountByArea";

    /**
     * Same /ss/search prefix as SEARCH_CASE_MANAGER_DATA and GETPAGE_CASEMANAGER_DATA; only the
     * final segment tells the three apart.
     */
    public static String SERACH_JURIS_DICTION_CASEMANAGER_DATA = HOST + "/ss/search/serachJurisdictionCaseManagerData";

    //    协同
    public static String ADD_TEAM = HOST + "/cm/excaseassist/add";
    /**
     * The /cm/excaseassist addresses differ only in their final segment: add, update, remove and
     * getTeamList.
     */
    public static String UPDATE_TEAM = HOST + "/cm/excaseassist/update";
    public static String REMOVE_TEAM = HOST + "/cm/excaseassist/remove";
    public static String GET_TEAM_LIST = HOST + "/cm/excaseassist/getTeamList";
    //    手动添加案件
    public static String ADD_MANUAL_CASE = HOST + "/cm/casemanager/addManualCase";
    //添加评论
    public static String ADD_CASE_COMMENT = HOST + "/cm/excasecomment/addCaseComment";
    //编辑评论
    public static String EDIT_CASE_COMMENT = HOST + "/cm/excasecomment/editCaseComment";
    //删除评论
    public static String REMOVE_BY_ID = HOST + "/cm/excasecomment/deleteCommentById";
    //查看单个评论，id是评论id
    public static String GET_CASE_COMMENT_BY_ID = HOST + "/cm/excasecomment/getCaseCommentById";
    //案件评论
    public static String GET_EXCASE_COMMENTPAGE_LIST_BY_AJBS = HOST + "/cm/excasecomment/getExCaseCommentPageListByAjbs";
    /**
     * Without the ByAjbs suffix; the sibling field just above ends getExCaseCommentPageListByAjbs,
     * so the two reach separate endpoints.
     */
    public static String GET_EXCASE_COMMENT_PAGE_LIST = HOST + "/cm/excasecomment/getExCaseCommentPageList";
    //评论绑定
    public static String COMMENT_BIND_CASE = HOST + "/cm/excasecomment/commentBindCase";
    /****************我*********************/
    public static String USER_INFO = HOST + "/admin/mine/userInfo";
    /**
     * Shares /admin/mine with USER_INFO and NEWEST_VERSION; each differs only in the final
     * segment.
     */
    public static String UPDATE_USER_INFO = HOST + "/admin/mine/updateUserInfo";
    public static String NEWEST_VERSION = HOST + "/admin/mine/newestVersion";

    /**
     * This and the EX-prefixed fields below end at a resource name under /cm, with no further
     * action segment.
     */
    public static String EXENFORCEMENTMEASURES = HOST + "/cm/exenforcementmeasures";
    public static String EXXUNWEN = HOST + "/cm/exxunwen";
    public static String EXXIANCHANGDIAOCHA = HOST + "/cm/exxianchangdiaocha";
    public static String EXSOUCHA = HOST + "/cm/exsoucha";
    public static String EXQIANGZHITENGTUI = HOST + "/cm/exqiangzhitengtui";
    public static String EXCHAFENKOUYA = HOST + "/cm/exchafengkouya";
    public static String EXSONGDA = HOST + "/cm/exsongda";
    public static String EXINTERVIEW = HOST + "/cm/exinterview";

    /**
     * NODE_COLLECT_INDEX, NODE_RECORD_FIRST, NODE_RECORD_SECOND, GET_NODECOLLECT_DETAILS and
     * SAVE_BZXR share the /cm/exnodecollect prefix; SYS_NODE_COLLECT is a dictionary path under
     * /admin.
     */
    public static String NODE_COLLECT_INDEX = HOST + "/cm/exnodecollect/nodeCollectIndex";
    public static String SYS_NODE_COLLECT = HOST + "/admin/dict/type/sys_node_collect";

    public static String NODE_RECORD_FIRST = HOST + "/cm/exnodecollect/nodeRecordFirst";
    public static String NODE_RECORD_SECOND = HOST + "/cm/exnodecollect/nodeRecordSecond";
    public static String GET_NODECOLLECT_DETAILS = HOST + "/cm/exnodecollect/getNodeCollectDetails";
    /**
     * Already includes the /list action, unlike the bare EX-prefixed resource paths above.
     */
    public static String ZXDT = HOST + "/clue/zxdt/list";
    public static String DANG_SHI_REN_FA_LV_DIWEI = HOST + "/admin/dict/type/dangshirenfalvdiwei";
    public static String DANG_SHI_REN_LEIXING = HOST + "/admin/dict/type/dangshirenleixing";

    public static String SAVE_BZXR = HOST + "/cm/exnodecollect/saveBzxr";
    //执行报告
    public static String GET_LIST_EXREPORT = HOST + "/clue/exreport/getlist";
    /**
     * Bare resource path /clue/exreportreply with no action segment, while GET_LIST_EXREPORT above
     * adds getlist.
     */
    public static String EXREPORTREPLY = HOST + "/clue/exreportreply";
    /*********************我要办案***********************/
    public static String GET_EXECUTION_TRACE = HOST + "/pub/myCase/getExecutionTrace";
    /**
     * GETMESSAGEJUDGEDETAIL and GET_MESSAGE_JUDGE both live under /clue/exmessagetheme and differ
     * by the Detail suffix only.
     */
    public static String GETMESSAGEJUDGEDETAIL = HOST + "/clue/exmessagetheme/getMessageJudgeDetail";
    public static String GET_MESSAGE_JUDGE = HOST + "/clue/exmessagetheme/getMessageJudge";
    public static String EXMESSAGEBACK_SAVE = HOST + "/clue/exmessageback/save";

    public static String ADD_CLUDHEAD_FORPARTY = HOST + "/clue/excluehead/addCludHeadForParty";
    /**
     * The path is getClueListForJudge; the ajbs-and-party variant implied by the name is not in
     * the path, while GET_CLUELIST_FORJUDGEBYAJBS below ends getClueListForJudgeByAjbs.
     */
    public static String GET_CLUESBYAJBS_ANDPARTYID = HOST + "/clue/excluehead/getClueListForJudge";
    public static String GET_CLUEREPLY_BYCLUEID = HOST + "/clue/exclueheadreply/getClueReplyByClueId";
    public static String ADD_CLUE_REPLY = HOST + "/clue/exclueheadreply/addClueReply";

    public static String GET_CLUELIST_FORJUDGEBYAJBS = HOST + "/clue/excluehead/getClueListForJudgeByAjbs";
    public static String UPDATE_CLUESTATE_BYCLUEID = HOST + "/clue/excluehead/updateClueStateByClueId";

    /**
     * Dictionary address for the node_deportation type, following the /admin/dict/type/<name>
     * form.
     */
    public static String REASON = HOST + "/admin/dict/type/node_deportation";
    public static String GET_BEIZHIXING_RENBYAJBS = HOST + "/cm/exnodecollect/getBeiZhiXingRenByAjbs";
    public static String GET_NUM_FORAPP = HOST + "/pub/exnpcjianyitian/getNumForApp";
    public static String GET_MY_JIANYITIAN = HOST + "/pub/exnpcjianyitian/getMyJianyiTian";

    public static String GET_TIAN_DETAIL = HOST + "/pub/exnpcjianyitian/getDetail";
    /**
     * Bare /admin/dict/type with no name, the same text as SYS_TYPE.
     */
    public static String GET_FINE = HOST + "/admin/dict/type";
    /**
     * Both this and GET_ANGLE_MARK use /clue/excluehead, differing in their final segment.
     */
    public static String GET_UN_CHECK_CLUE_NUM = HOST + "/clue/excluehead/getUnCheckClueNum";
    public static String GET_ANGLE_MARK = HOST + "/clue/excluehead/getAngleMark";
    //    未读消息 --- 角标消息
    public static String GET_UN_READ = HOST + "/clue/exmessagetheme/getUnread";

    /**
     * The path segment is findCANList under /pub/npc/can, shared with GET_CAN_INFO and
     * DO_SAVE_CAN_SIGN_INFOFORAPP.
     */
    public static String FIND_CAN_LISTT = HOST + "/pub/npc/can/findCANList";
    public static String GET_CAN_INFO = HOST + "/pub/npc/can/getCANInfo";
    public static String DO_SAVE_CAN_SIGN_INFOFORAPP = HOST + "/pub/npc/can/doSaveCANSignInfoForAPP";

    //    重点关注案件
    public static String GET_FOUCS_CASE_LIST = HOST + "/pub/npc/case/attention/getFoucsCaseList";
    /**
     * Shares /pub/npc/case/attention with GET_FOUCS_CASE_LIST and GET_CASE_INFO.
     */
    public static String GET_FOUCS_CASENUM = HOST + "/pub/npc/case/attention/getFoucsCaseNum";
    public static String GET_CASE_INFO = HOST + "/pub/npc/case/attention/getCaseInfo";

    //    区块链接口
    public static String GET_BLOCK_CHAIN_DETAIL = HOST + "/cm/exblockchaininfo/getBlockChainDetail";

    /**
     * NEWS_TUIGUANG_LIST is under /pub, while GET_TODAY_DATA_LIST is under /clue/exMessageMain,
     * whose path keeps mixed case.
     */
    public static String NEWS_TUIGUANG_LIST = HOST + "/pub/newstuiguang/list";
    public static String GET_TODAY_DATA_LIST = HOST + "/clue/exMessageMain/getTodayDataList";

    //财产登记
    public static String EXCAICHANDENGJI = HOST + "/cm/excaichandengji/list";
    /**
     * Dictionary address for caichan_type; the asset addresses after it each name their own
     * /cm/excaichandengji... resource.
     */
    public static String SYS_NODE_COLLECT_CCDJ = HOST + "/admin/dict/type/caichan_type";
    public static String EXCAICHANDENGJIXIANJINHUOBI = HOST + "/cm/excaichandengjixianjinhuobi";
    public static String EXCAICHANDENGJIHOUSEREGISTER = HOST + "/cm/excaichandengjihouseregister";
    //    添加实际承办人
    public static String ADDACTUALUNDERTAKER = HOST + "/cm/casemanager/addActualUndertaker";

    /**
     * Under /cm/casemanager, like ADDACTUALUNDERTAKER above, and unrelated to the asset
     * registration prefix around it.
     */
    public static String DOUPDATEUSERIDFORAPP = HOST + "/cm/casemanager/doUpdateUserIdForApp";
    //    银行存款
    public static String EXCAICHANDENGJICUNKUAN = HOST + "/cm/excaichandengjicunkuan";
    //    土地使用
    public static String EXCAICHANDENGJITUDISHIYONG = HOST + "/cm/excaichandengjitudishiyong";
    //    交通工具
    public static String EXCAICHANDENGJIJIAOTONGGONGJU = HOST + "/cm/excaichandengjijiaotonggongju";
    /**
     * In this block each asset kind has its own resource path. The ones ending zhaiquan and
     * zhaijuan differ by a single syllable, so they are separate fields with separate targets.
     */
    public static String EXCAICHANDENGJIIPROPERTY = HOST + "/cm/excaichandengjiiproperty";
    //基金
    public static String EXCAICHANDENGJIJIJIN = HOST + "/cm/excaichandengjijijin";
    //股票
    public static String EXCAICHANDENGJIGUPIAO = HOST + "/cm/excaichandengjigupiao";
    //债券
    public static String EXCAICHANDENGJIZHAIQUAN = HOST + "/cm/excaichandengjizhaiquan";
    //古玩
    public static String EXCAICHANDENGJIGUWAN = HOST + "/cm/excaichandengjiguwan";
    //森林
    public static String EXCAICHANDENGJISENLIN = HOST + "/cm/excaichandengjisenlin";
    //土地所有
    public static String EXCAICHANDENGJITUDISUOYOU = HOST + "/cm/excaichandengjitudisuoyou";
    //珠宝玉石
    public static String EXCAICHANDENGJIZHUBAYUSHI = HOST + "/cm/excaichandengjizhubayushi";
    //矿权
    public static String EXCAICHANDENGJIKUANGQUAN = HOST + "/cm/excaichandengjikuangquan";
    //其他
    public static String EXCAICHANDENGJIQITA = HOST + "/cm/excaichandengjiqita";
    //机器设备
    public static String EXCAICHANDENGJIJIQISHEBEI = HOST + "/cm/excaichandengjijiqishebei";
    //原材料
    public static String EXCAICHANDENGJIYUANCAILIAO = HOST + "/cm/excaichandengjiyuancailiao";
    //债券
    public static String EXCAICHANDENGJIZHAIJUAN = HOST + "/cm/excaichandengjizhaijuan";
    //股权
    public static String EXCAICHANDENGJIGUQUAN = HOST + "/cm/excaichandengjiguquan";

    /**
     * Both this and GETCAICHANDENGJILIST add an action segment after /cm/excaichandengji, while
     * EXCAICHANDENGJIREAD names its own resource.
     */
    public static String GETCAICHANDENGJICOLLECTDETAILS = HOST + "/cm/excaichandengji/getCaichandengjiCollectDetails";
    public static String EXCAICHANDENGJIREAD = HOST + "/cm/excaichandengjiread";
    //添加拍卖记录
    public static String ADDJUDGE_RECORD = HOST + "/cm/judgeRecord/addjudgeRecord";
    /**
     * Bare /cm/judgeRecord resource, while ADDJUDGE_RECORD and GETJUDGE_RECORD add addjudgeRecord
     * and getJudgeRecord segments.
     */
    public static String JUDGE_RECORD = HOST + "/cm/judgeRecord";
    public static String GETJUDGE_RECORD = HOST + "/cm/judgeRecord/getJudgeRecord";
    //    拍卖分配
    public static String JUDGEPOSITION_UPDATE = HOST + "/cm/JudgePosition/update";
    //    按照法院id查询
    public static String PERSONBY_COURTID = HOST + "/admin/sysexecutepersoninfo/findCourtDutyPersonByCourtId";
    public static String GETCAICHANDENGJILIST = HOST + "/cm/excaichandengji/getCaiChanDengJiList";
    //html生成
    public static String CREATE_WEN_SHU = HOST + "/clue/exClueWenShu/createWenShu";
    /**
     * Dictionary address for ex_news_tab under /admin/dict/type.
     */
    public static String NEWS_CHANNEL = HOST + "/admin/dict/type/ex_news_tab";
    public static String MY_SELF_FUNCTION = HOST + "/admin/function/getMySelfFunction";
    //    通讯录
    public static String GETUSERTREEBYIDFORAPP = HOST + "/admin/addressListController/getUserTreeByIdForApp";
    /**
     * The path ends searchUserByName; the field name is the controller segment rather than the
     * action.
     */
    public static String ADDRESSLISTCONTROLLER = HOST + "/admin/addressListController/searchUserByName";
    public static String GETCOMMONUSERTREE = HOST + "/admin/addressListController/getCommonUserTree";
    public static String ADDCOMMONUSER = HOST + "/admin/addressListController/addCommonUser";
    public static String SEARCHUSERBYNAMECOURT = HOST + "/admin/addressListController/searchUserByNameCourt";
    public static String GETCOMMONUSERVAGUE = HOST + "/admin/addressListController/getCommonUserVague";
    public static String GETCOURTLISTPAGE = HOST + "/admin/addressListController/getCourtListPage";
    //    获取值班状态
    public static String GETDUTYSTATUS = HOST + "/admin/addressListController/getDutyStatus";
    //    更新值班状态
    public static String UPDATEDUTYSTATUS = HOST + "/admin/addressListController/updateDutyStatus";
    //    获取用户联系方式
    public static String GETUSERCONTACT = HOST + "/admin/addressListController/getUserContact";
    public static String CLUETYPE = HOST + "/admin/dict/type/clue_type";
    //    通知消息
    public static String NOTICE_MESSAGE_GETLIST = HOST + "/message/noticeMessage/getListPage";
    public static String READ_STATUS_LIST = HOST + "/message/noticeMessage/readStatusList";
    public static String NOTICE_MESSAGE_GET_DETAIL = HOST + "/message/noticeMessage/readAndGet";
    public static String NOTICE_MESSAGE_SAVE = HOST + "/message/noticeMessage/saveNotice";
    public static String NOTICE_MESSAGE_UNREAD = HOST + "/message/noticeMessage/getUnread";
    //    案款监管
    public static String GET_AN_KUAN_JIAN_GUAN = HOST + "/cm/ankuanjianguan/getAnKuanJianGuan";
    //查询督办
    public static String SUPERVIS_EQUERYONE = HOST + "/clue/supervise/queryOne/";
    //阅读督办
    public static String SUPERVIS_CLEARUNREADBYID = HOST + "/clue/supervise/clearUnReadById/";
    //    查询文书
    public static String EXWRIT = HOST + "/cm/exwrit/getExWritByAjbs";
    public static String AJBS_GET_PERSONNEL = HOST + "/cm/exwrit/ajbsGetPersonnel";
    public static String REMOVE_WRIT_BY_ID = HOST + "/cm/exwrit/removeWritById";
    public static String MERGE_URLS = HOST + "/cm/exwrit/MergeUrls";
    public static String QUER_YEXCUSTO_MWRIT = HOST + "/cm/excustomwrit/queryExCustomWrit";
    public static String ADD_EXCUSTOM_WRIT = HOST + "/cm/excustomwrit/addExCustomWrit";
    public static String USE_WRIT_LABEL = HOST + "/cm/exwrit/UseWritLabel";

    /**
     * Goes to /cm/exwritcontent, not /cm/exwrit like REMOVE_WRIT_BY_ID; the plural ById/ByIds
     * split also changes the service prefix.
     */
    public static String REMOVE_WRIT_BY_IDS = HOST + "/cm/exwritcontent/removeWritByIds";

    /**
     * WRIT_MEASURE hits /cm/exwrit/WritMeasure, while TYPEWRIT_MEASURE below is the writ_measure
     * dictionary under /admin.
     */
    public static String WRIT_MEASURE = HOST + "/cm/exwrit/WritMeasure";
    public static String AJBS_GET_BZXR = HOST + "/cm/exwrit/ajbsGetBzxr";
    public static String SYS_TYPE = HOST + "/admin/dict/type";
    public static String USE_WRIT_TYPE = HOST + "/cm/exwritcontent/UseWritType";
    public static String GETTRAININGMATERIALLIST = HOST + "/customer/training/getTrainingMaterialList";
    public static String REMOVEANDBACKSEARCHHISTORY = HOST + "/customer/training/removeAndBackSearchHistory";
    public static String GETTRAININGMATERIALDETAIL = HOST + "/customer/training/getTrainingMaterialDetail";

    /**
     * The training addresses from GETTRAININGMATERIALLIST to DO_SAVE_TRAINING_FORWARDERFORAPP and
     * GET_TRAINING_VERSION all sit under /customer/training.
     */
    public static String SAVETRAININGMATERIALLIKE = HOST + "/customer/training/saveTrainingMaterialLike";
    public static String SAVETRAININGMATERIALCOMMENT = HOST + "/customer/training/saveTrainingMaterialComment";
    public static String SAVETRAININGMATERIALCOLLECT = HOST + "/customer/training/saveTrainingMaterialCollect";
    public static String LISTTRAININGMATERIALCOMMENT = HOST + "/customer/training/listTrainingMaterialComment";
    public static String DELETETRAININGMATERIALCOMMENT = HOST + "/customer/training/deleteTrainingMaterialComment";
    public static String LISTTRAININGMATERIALCOLLECT = HOST + "/customer/training/listTrainingMaterialCollect";
    public static String DO_SAVE_TRAINING_FORWARDERFORAPP = HOST + "/customer/training/doSaveTrainingForwarderForApp";
    public static String TYPEWRIT_MEASURE = HOST + "/admin/dict/type/writ_measure";
    /**
     * APPENDEXWRITMAKE and APPENDNOEXWRITMAKE differ by the No in appendNoExWritMake. The notice
     * pair APPENDEXWRITNOTICE and APPENDNOEXWRITNOTICE follows the same split.
     */
    public static String APPENDEXWRITMAKE = HOST + "/cm/exwritmake/appendExWritMake";

    /**
     * The ExWritAssist segment keeps its capital letters in the path, as in PROPERTYTYPE.
     */
    public static String EXWRITASSISTGETLIST = HOST + "/cm/ExWritAssist/getlist";
    public static String APPENDEXWRITNOTICE = HOST + "/cm/exwritnotice/appendExWritNotice";
    /**
     * Shares the /auth prefix with the two log-in addresses, under /auth/token.
     */
    public static String LOGOUT = HOST + "/auth/token/logout";

    public static String GET_TRAINING_VERSION = HOST + "/customer/training/getTrainingVersion";
    public static String PROPERTYTYPE = HOST + "/cm/ExWritAssist/Propertytype";
    public static String APPENDNOEXWRITMAKE = HOST + "/cm/exwritmake/appendNoExWritMake";
    public static String APPENDNOEXWRITNOTICE = HOST + "/cm/exwritnotice/appendNoExWritNotice";
    public static String QUERYNAMEMATERIAL = HOST + "/cm/exwrit/queryNameMaterial";

    /**
     * Dictionary address for writ_material, companion to QUERYNAMEMATERIAL under /cm/exwrit.
     */
    public static String WRIT_MATERIAL = HOST + "/admin/dict/type/writ_material";

    public static String UPLOADTHERECEIPT = HOST + "/cm/exwrit/uploadTheReceipt";

    //    协商系列联网接口
    //    查询是否有进行中的会议
    public static String IS_MEETING_EXIST = HOST + "/cl/command/isMeetingExist";
    //    查询我的预约协商会 - 协商系列
    public static String GET_MYCONSULTATION_APPOINTMENT = HOST + "/cl/executiveMeeting/getMyAppointment";
    //    即时协商 -- 协商系列
    public static String JISHIHUISHANG = HOST + "/cl/command/jishihuishang";
    //    查询用户状态 ---  协商系列
    public static String GET_USER_DISPLAY = HOST + "/cl/hyxstatus/getUserDisplay";
    //    查询在会执行接口
    public static String GET_USER_ZHZX = HOST + "/cl/command/getUserZHZX";
    //    查看用户是否未接我发起的电话
    public static String LIANXIANFORMYSELF = HOST + "/cl/command/lianxianForMyself";
    //    预约接口
    public static String CONSULTATION_APPOINTMENT = HOST + "/cl/executiveMeeting/appointment";
    //    取消预约接口
    public static String CANCEL_CONSULTATION_APPOINTMENT = HOST + "/cl/executiveMeeting/cancelAppointment";
    //    立即协商协商
    public static String STARTCOMMAND = HOST + "/cl/command/startCommand";
    //立即协商 无案件筛选
    public static String LUNCH_LINE_NO_CASE = HOST + "/cl/command/startCommandWithNoCase";
    /**
     * The video and voice chat addresses share /cl/command with STARTCOMMAND and
     * LUNCH_LINE_NO_CASE.
     */
    public static String SHIPINLIAOTIAN = HOST + "/cl/command/shipinliaotian";
    public static String YUYINLIAOTIAN = HOST + "/cl/Command/yuyinliaotian";

    /********讨论组*********/
    public static String TOPIC = HOST + "/news/topic/topic";
    /**
     * TOPIC, MYTOPIC, TOPIC_STICK and TOPIC_LIST share /news/topic, while LIKER_TOPIC and HOT_TIME
     * use /news/topicliker and /news/topichot.
     */
    public static String MYTOPIC = HOST + "/news/topic/mytopic";
    //    热门话题
    public static String HEAT_TOPIC = HOST + "/news/topic/heattopic";
    public static String LIKER_TOPIC = HOST + "/news/topicliker/likerTopic";
    public static String TOPIC_STICK = HOST + "/news/topic/topicStick";
    public static String HOT_TIME = HOST + "/news/topichot/hottime";
    public static String TOPIC_LIST = HOST + "/news/topic/list";
    //新增评论接口
    public static String EXTOPIC_COMMENT = HOST + "/news/exTopicComment";
    //删除话题
    public static String HUATUI_DELETE = HOST + "/news/topic/topic/";
    /**
     * These three are fragment routes under /h5; only H/h5/ reaches the server, and ADDRESS_BOOK's
     * ?type=1 is part of the fragment.
     */
    public static String TOPIC_SUBMIT = HOST + "/h5/#/forum/topic-submit";
    public static String TOPIC_DETAILL = HOST + "/h5/#/forum/topic-detaill";
    public static String ADDRESS_BOOK = HOST + "/h5/#/forum/address-book/index?type=1";
    //    新系统消息
    public static String GET_MESSAGE_BY_TYPE_USER_ID_APP = HOST + "/clue/sysmessage/getMessageByTypeUseridapp";
    //    获取未读消息总数
    public static String GET_MESSAGE_BY_TYPE_TOTAL = HOST + "/clue/sysmessage/getMessageByTypeTotal";
    /**
     * Despite the name, the value is the /cl/executiveMeeting/getMeetingById address.
     */
    public static String GET_MESSAGE_BY_ID = HOST + "/cl/executiveMeeting/getMeetingById";
    public static String GET_MESSAGE_BY_LIST = HOST + "/clue/sysmessage/getMessageByList";

    //    精彩讨论
    public static String ESSENCELIST = HOST + "/news/topic/essenceList";
    /**
     * Same path as GET_MESSAGE_BY_TYPE_USER_ID_APP above; the two are independent fields holding
     * equal text.
     */
    public static String GETMESSAGE_BYTYPE_USERIDAPP = HOST + "/clue/sysmessage/getMessageByTypeUseridapp";

    public static String UPDATE_IS_READ_BY_USERID = HOST + "/clue/sysmessage/updateIsReadByuserid";
    public static String UPDATE_IS_READBYID = HOST + "/clue/sysmessage/updateIsReadById";

    /**
     * Before initHost this is null#/login?type=gb, because HOST_HPP is also unassigned during
     * class initialization.
     */
    public static String HTTP_HPP = HOST_HPP + "#/login?type=gb";

    //得到未处理要案、督办任务数
    public static String GETUNDEALWITHCOUNT = HOST_HPP + "jq/openapi/fpy/getUnDealWithCount";
    //    更新已读未读
    public static String UPDATEISREAD = HOST + "/clue/sysmessage/updateIsRead";
    //根据ID获取执行提醒
    public static String GETANDREAD = HOST + "/clue/remind/getAndRead/";
    /**
     * The sysUserAuthen addresses here, together with GET_REAL_PERSONSTATUS, GET_ALIYUN_TOKEN and
     * ALI_PAYID_ENTIFY, share /admin/sysUserAuthen.
     */
    public static String GET_IDCARD_INFONEW = HOST + "/admin/sysUserAuthen/getIdCardInfoNew";
    public static String GONGAN_AUTHERNTICATE = HOST + "/admin/sysUserAuthen/gongAnAuthernticate";
    public static String POLLING_VALIDITY = HOST + "/admin/sysUserAuthen/pollingvalidity";


    //    按法院id查询用户列表
    public static String FINDUSERLISTBYCOURTID = HOST + "/admin/user/findUserListByCourtId";

    //    大数据实时数据--》工作台
    public static String REAL_TIME = HOST + "/ds/app/statistics/realTime";
    /**
     * Dictionary address for opinion_type under /admin/dict/type.
     */
    public static String YQ_IS_USE = HOST + "/admin/dict/type/opinion_type";
    //    消息取消置顶
    public static String CANCEL_MESSAGE = HOST + "/clue/sysmessageStick/cancelMessage";
    //    置顶
    public static String STICK_MESSAGE = HOST + "/clue/sysmessageStick/stickMessage";

    //    更新h5使用的方法
    public static String UPDATE_IS_READTOO = HOST + "/clue/sysmessage/updateIsReadToo";
    /**
     * Both this and UPDATE_IS_READTOO target /clue/sysmessage, next to UPDATEISREAD and
     * UPDATE_IS_READBYID; only the last segment tells them apart.
     */
    public static String UPDATE_READ_BY_IDLIST = HOST + "/clue/sysmessage/updateIsReadByIdList";

    //    删除一条消息
    public static String UPDATE_DELETE = HOST + "/clue/sysmessage/removeById";

    //    工作台
    public static String GETINDEXCOUNT = HOST + "/cl/command/getIndexCount";

    //    招考工作台
    public static String GETTAKEEXAMNUMS = HOST + "/customer/takeExam/getTakeExamNums";


    //    人员状态列表
    public static String GET_DOINTERACTION = HOST + "/clue/sysmessage/getDoInteraction";
    //    更新人员状态
    public static String UPDATE_DOINTERACTION = HOST + "/clue/sysmessage/updateDoInteraction";

    //  保全提醒
    public static String GET_INFO_BYSOURCEID = HOST + "/clue/sysmessagepreservation/getInfoBySourceId";
    //    督办预警
    public static String SUPERVIS_EEARLY_WARNING = HOST + "/clue/superviseEarlyWarning/getBySourceId/";
    /**
     * Under /cl/executiveMeeting, like the appointment addresses, not the /clue prefix of its
     * neighbours.
     */
    public static String ADDHAVE_CHECKPERSON = HOST + "/cl/executiveMeeting/addHaveCheckPerson";

    //    协助
    //    获取案件列表---待反馈
    public static String GET_ASSIST_CASE_LIST = HOST + "/pub/antCaseAssist/getCaseList";
    //    消息盒子
    public static String GET_ASSIST_UNREAD = HOST + "/pub/antCaseAssist/getUnread";
    //    获取申请信息
    public static String GET_APPLY_INFO = HOST + "/pub/antCaseAssist/getApplyInfo";
    //    获取附件列表 / 回复详情。
    public static String GET_FILE_LIST = HOST + "/pub/antCaseAssist/getFileList";
    //    获取回复结果
    public static String GET_ASSIST_RESULT = HOST + "/pub/antCaseAssist/getAssistResult";
    //    更新状态
    public static String UPDATE_CASE_STATUS = HOST + "/pub/antCaseAssist/updateCaseStatus";
    /**
     * Ends alipayidentify under /admin/sysUserAuthen.
     */
    public static String ALI_PAYID_ENTIFY = HOST + "/admin/sysUserAuthen/alipayidentify";

    //    任务流转
//    新增流转
    public static String PROCESSFLOW_ADD = HOST + "/cm/rwlz/addTaskFlow";
    /**
     * The task-flow addresses share /cm/rwlz and differ only in their last segment.
     */
    public static String PROCESS_FLOW_FIND_LIST = HOST + "/cm/rwlz/flowAppList";
    public static String USERLISTANDASSIGNMENTNUM = HOST + "/cm/rwlz/userListAndAssignmentNum";
    public static String TASKBACKSUBMIT = HOST + "/cm/rwlz/taskBackSubmit";
    /**
     * Lower-case field, distinct from upper-case TASKASSIGNMENTSUBMIT, which points at
     * /cm/entrust/dispenseEntrust.
     */
    public static String taskAssignmentSubmit = HOST + "/cm/rwlz/taskAssignmentSubmit";
    public static String TASKASSIGNMENTCLOSE = HOST + "/cm/rwlz/taskAssignmentClose";
    public static String TASK_HANDLE = HOST + "/cm/rwlz/taskHandle";
    public static String TASKSUBMIT = HOST + "/cm/rwlz/taskSubmit";
    public static String GETTASKDETAIL = HOST + "/cm/rwlz/getTaskDetail";

    /**
     * Dictionary address for task_flow; GET_MYCOMPANY_EXECUTEUSER below goes to
     * getAssistantExecutorListForGisByCourtId under /admin/user.
     */
    public static String TASK_FLOW = HOST + "/admin/dict/type/task_flow";
    public static String GET_MYCOMPANY_EXECUTEUSER = HOST + "/admin/user/getAssistantExecutorListForGisByCourtId";

    public static String ASSESS = HOST + "/cm/rwlz/assess";
    public static String SUBMITASSESS = HOST + "/cm/rwlz/submitAssess";
    public static String COUNTUNREAD = HOST + "/cm/rwlz/countUnread";

    /**
     * The urge addresses share /cm/rwlzurge; REMIND goes to addurge, and FIRSTURGE to firstUrge.
     */
    public static String URGENTFINDLIST = HOST + "/cm/rwlzurge/findList";
    public static String EXISTSBYDATE = HOST + "/cm/rwlzurge/existsByDate";
    public static String SET_TO_READ = HOST + "/cm/rwlzurge/setToRead";
    public static String REMIND = HOST + "/cm/rwlzurge/addurge";
    public static String FIRSTURGE = HOST + "/cm/rwlzurge/firstUrge";
    public static String REPLY = HOST + "/cm/rwlzurge/reply";
    /*****************************流转********************************/
    //    创建流转
    public static String CREATEENTRUST = HOST + "/cm/entrust/createEntrust";
    /**
     * The Wt and St variants end findEntrustListByUserWt and findEntrustListByUserSt; the no-read
     * queries below use the same suffix convention.
     */
    public static String FINDENTRUSTLISTBYUSERWT = HOST + "/cm/entrust/findEntrustListByUserWt";
    public static String FINDENTRUSTLISTBYUSERST = HOST + "/cm/entrust/findEntrustListByUserSt";

    public static String FIND_ENTRUST_BY_ID = HOST + "/cm/entrust/findEntrustById";
    /**
     * The upper-case name matches the rwlz task field except in case, but this value is the
     * entrust dispense path.
     */
    public static String TASKASSIGNMENTSUBMIT = HOST + "/cm/entrust/dispenseEntrust";


    public static String CLOSEENTRUST = HOST + "/cm/entrust/closeEntrust";

    //    查询原始全部未读(委托法院)
    public static String FIND_ENTRUST_NO_READ_WT_ALL = HOST + "/cm/entrust/findEntrustNoRead";
//    查询原始未读（委托法院）
    public static String FIND_ENTRUST_NO_READ_WT = HOST + "/cm/entrust/findEntrustNoReadWt" ;
//    查询原始未读（受托法院）
public static String FIND_ENTRUST_NO_READ_ST = HOST + "/cm/entrust/findEntrustNoReadSt" ;
    //    签收接口
    public static String RECEIVE_ENTRUST = HOST + "/cm/entrust/receiveEntrust";
    /**
     * RETURNENTRUST, HANDLEENTRUST and GRADEENTRUST share /cm/entrust, differing only in their
     * final segment.
     */
    public static String RETURNENTRUST = HOST + "/cm/entrust/returnEntrust";
    public static String HANDLEENTRUST = HOST + "/cm/entrust/handleEntrust";
    public static String GRADEENTRUST = HOST + "/cm/entrust/gradeEntrust";
    public static String GET_USER_FOR_ENTRUST_BY_COURTID = HOST + "/cm/entrust/getUserForEntrustByCourtId";


    //    法律法规

    public static String GET_LAWS_LIST = HOST + "/admin/anon/getLawsList";

    /**
     * Under /admin/anon, like GET_LAWS_LIST.
     */
    public static String GET_LAW_SVIEW_HISTORY = HOST + "/admin/anon/getLawsViewHistory";


    //    法律文书
    public static String GET_DOCUMENT_STYLE = HOST + "/admin/documentTemplate/getDocument";
    /**
     * GET_DOCUMENT_STYLE and this child variant end getDocument and getTemplate under
     * /admin/documentTemplate.
     */
    public static String GET_DOCUMENT_STYLE_CHILD = HOST + "/admin/documentTemplate/getTemplate";

//    执行规范

    public static String GET_EXECUTIVE_SPECIFICATION_MENU = HOST + "/admin/specification/getSpecificationMenu";
    /**
     * The specification addresses share /admin/specification; the menu and child-menu forms end
     * getSpecificationMenu and getSpecificationChildMenu.
     */
    public static String GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID = HOST + "/admin/specification/getSpecificationChildMenu";
    public static String GET_SPECIFICATION_ITEM = HOST + "/admin/specification/getSpecificationItem";
    public static String SEACH_EXECUTIVE_SPECIFICATION = HOST + "/admin/specification/findListByKeyword";

    //在线答疑
    public static String GET_QUESTION_LABS = HOST + "/admin/question/getQuestionClass";
    /**
     * The question addresses share /admin/question; GET_AnswerDetial goes to getQuestionById.
     */
    public static String GET_QUESTION = HOST + "/admin/question/getQuestionList";
    public static String GET_AnswerDetial = HOST + "/admin/question/getQuestionById";
    public static String GETDUBAN_DETAIL_FORAPP = HOST + "/clue/performsupervised/getDubanDetailForApp";
    /**
     * Goes to /message/im, a separate prefix from the /clue supervision address above it.
     */
    public static String GETVIDEOROOMSTATUS = HOST + "/message/im/getVideoRoomStatus";
    //    首页
    public static String GETNEWS_FOCUS_FORAPP = HOST + "/pubnews/newsFocus/focusCourtList";
    /**
     * Saves to saveFocusList under /pubnews/newsFocus, next to GETNEWS_FOCUS_FORAPP's
     * focusCourtList.
     */
    public static String DOSAVE_NEWSFOCUS_FORAPP = HOST + "/pubnews/newsFocus/saveFocusList";
    //    最高院焦点
    public static String GET_RECOMMEND_NEWSHIGHEST = HOST + "/pubnews/newsTab/getRecommendNewsHighest";
    //    取消关注
    public static String DODEL_NEWSFOCUS_FORAPP = HOST + "/pubnews/newsFocus/cancelFocus/";

    //    获取全部Tab(首页)
    public static String GETALLTABSJUDGE = HOST + "/pubnews/newsTab/getAllTabsJudge";
    //    获取我的tab标签
    public static String GET_USER_TABS = HOST + "/pubnews/userTab/getUserTabs";
    //    热点
    public static String TREN_DING_PAGE = HOST + "/pubnews/newsTab/trendingPage/";
    //  根据法院以及法院树节点查询法院ID以及法院名称 列表
    public static String FOCUS_TREE = HOST + "/pubnews/newsFocus/focusTree/";
    //    获取标签新闻列表
    public static String GET_TAB_NEWS_LIST = HOST + "/pubnews/newsTab/getTabNewsList";
    //    保存用户标签
    public static String SAVE_USER_TABS = HOST + "/pubnews/userTab/saveUserTabs";
    //    搜索
    public static String GLOBAL_SEARCH = HOST + "/pubnews/newsTab/globalSearch";
    // 新闻焦点
    public static String FOCUS_COURT_NEWS = HOST + "/pubnews/newsFocus/focusCourtNews";
    //    获取法院焦点
    public static String FOCUS_COURT_LISTLIMIT = HOST + "/pubnews/newsFocus/focusCourtListLimit";

    /**
     * Shares /pubnews/newsFocus with FOCUS_COURT_NEWS and FOCUS_COURT_LISTLIMIT.
     */
    public static String FOCUS_NEWS = HOST + "/pubnews/newsFocus/focusNews";
    //Banner
    public static String BANNER = HOST + "/pubnews/newAdvertise/list";
//    全国范围推荐
    //全国所有的高级法院
    public static String GET_ALL_PARENTCOURT = HOST + "/pubnews/newsTab/getAllParentCourt" ;
    //置顶新闻
    public static String TOP_POSITION = HOST + "/pubnews/newsTab/topPosition";
    //最高院新闻推荐
    public static String RECOMMEND_COURTNEWS = HOST + "/pubnews/newsTab/recommendCourtNews";

//    领导讲话
//    领导讲话-上一届
    public static String LEADER_NEWS_HISTORY = HOST + "/pubnews/newsTab/leaderNewsHistory";
//    领导讲话 -- 本届
    public static String LEADER_NEWS_LIST = HOST + "/pubnews/newsTab/leaderNewsList";


    //    原热点、视频、回顾
    public static String GET_DICT_BY_TYPE = HOST + "/pubnews/newsForApp/selectPageVo";
    //    根据法院 获取法院下的新闻
    public static String GET_COURT_NEWS_LISTBYTAB = HOST + "/pubnews/newsTab/getCourtNewsListByTab";
    //    获取视频列表
    public static String GET_VIDEO_LIST = HOST + "/pubnews/newsForApp/page";
    //    获取地区
    public static String GET_AREA_LIST = HOST + "/pubnews/newsForApp/getAreaList";
    //根据地区查询新闻
    public static String GET_MOVIE_SHOW_LIST = HOST + "/pubnews/newsForApp/getMovieShowList";

    /**
     * The liker and collector addresses share /pubnews/newsForApp with NEWS_MESSAGE.
     */
    public static String DONEWS_LIKER_FORAPP = HOST + "/pubnews/newsForApp/doNewsLikerForApp";
    public static String DONEWS_COLLECTOR_FORAPP = HOST + "/pubnews/newsForApp/doNewsCollectorForApp";
    public static String NEWS_MESSAGE = HOST + "/pubnews/newsForApp/newsMessage";
    //    查询新闻详情，转发数量、点赞数量等等信息
    public static String GET_NEWSMESSAGE_LIST = HOST + "/pubnews/newsForApp/getNewsMessageList";
    //查询新闻阅读量，点赞量，转发量
    public static String GET_NEWS_PUBLICITY_COUNT = HOST + "/pubnews/newsForApp/getNewsStatices";
    //    根据名称模糊查询法院树
    public static String SEARCH_COURT_TREEBYNAME = HOST + "/pubnews/newsFocus/searchCourtTreeByName";
    /**
     * Same /pubnews/newsForApp prefix, while GET_NEWSFORWARDER_FORAPP below uses /pubnews/news.
     */
    public static String GET_NEWS_COLLECT_DATA_FOR_APP = HOST + "/pubnews/newsForApp/getNewsCollectDataForApp";

    /**
     * Fragment route under /iexe-h5; the server receives only H/iexe-h5/.
     */
    public static String VIEW_NEWS = HOST + "/iexe-h5/#/news-details";
    public static String DO_SAVENEWS_FORWARDER_FORAPP = HOST + "/pubnews/newsForApp/doSaveNewsForwarderForApp";
    public static String GET_NEWSFORWARDER_FORAPP = HOST + "/pubnews/news/getNewsForwarderForApp";

    //    支付通用界面
    public static String IEXEH5PAY = HOST + "/iexe-h5/#/pay";

    //    案件编号列表搜索
    public static String GET_CASE_NO_TYPE_LIST = HOST + "/cm/casemanager/getCaseNoTypeList";

//    获取机构名称 - 查隶属的
    public static String GET_POSITION_ADRESS = HOST + "/admin/dept/";

    //    查询案件数量列表
    public static String GET_CASES_LIST_NUM = HOST+ "/ss/search/getCasesListNum";

//    查询单一类型的案件数据列表
    public static String GET_CASESLIST_BYTYPE = HOST + "/ss/search/getCasesListByType";
//    查询执行人
public static String GET_CASESLIST_BYDSR = HOST + "/ss/search/getCasesListByDsr";
  //  查询案件详情
public static String GET_CASES_DETAIL = HOST + "/ss/search/getCasesDetail";
//通知数量
public static String GET_LISTBY_LASTDAYS = HOST + "/message/noticeMessage/getListByLastDays" ;
//案件进展
    public static String GET_CASES_DEVELOP = HOST + "/ss/search/getCasesDevelop";
    /**
     * Sits under /admin/dept like DEPT_GET_CHILDREN, ending getChildrenUnlimited instead of
     * getChildren.
     */
    public static String GET_CHILDREN_UNLIMITED = HOST + "/admin/dept/getChildrenUnlimited";
    //    判断该案件案款程序是否显示
    public static String ISAVAILABLE = HOST + "/cm/ankuanjiaona/isAvailable";
/**
 * Shares /admin/sysUserAuthen with the identity addresses declared earlier.
 */
public static String GET_REAL_PERSONSTATUS = HOST + "/admin/sysUserAuthen/getRealPersonStatus";
    //    阿里云sts
public static String GET_ALIYUN_TOKEN = HOST + "/admin/sysUserAuthen/getAliyunToken";

//    九宫格
public static String JIUGONGGE = HOST + "/cm/thirdParty/jiugongge";
/**
 * Under /cm/wangluochakong, while JIUGONGGE above uses /cm/thirdParty.
 */
public static String GETTHEOPENINGSTATUS = HOST + "/cm/wangluochakong/getTheOpeningStatus";

    /**
     * PROPERTYH5 is an /iexe-h5 fragment route; the two notice pages below are fragment routes
     * under /statistics.
     */
    public static String PROPERTYH5 = HOST + "/iexe-h5/#/property";
    //    执行通知书
    public static String ZHIXINGTONGZHI = HOST + "/statistics/#/my-Notice";
    /**
     * Shares the /statistics page base with ZHIXINGTONGZHI above, differing only in the fragment
     * route my-case versus my-Notice.
     */
    public static String ZHIXINGTONGZHIDAI = HOST + "/statistics/#/my-case";
//    诉前调解
    public static String SAVESQXX = HOST + "/customer/hlwyjsqxx/saveSqxx";

    //    受委托列表
    public static String ENTRUSTEDCOURTLIST = HOST + "/iexe-h5/#/entrusted-court-list";

}
