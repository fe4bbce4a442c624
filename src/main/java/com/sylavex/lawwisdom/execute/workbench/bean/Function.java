/*
 * Fixed catalogue of workbench functions, one enum constant per entry, each carrying an identifier
 * string, a display name, a short numeric code string and an Android drawable resource id for its
 * icon. The constructor stores the four values in final fields, and the getters only read them
 * back, so every constant is immutable once the enum class is loaded. The enum defines no search
 * by id, code or name, so any lookup has to be written by the caller.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.R;

public enum  Function {
    /**
     * Declaration order here is the order values() returns and fixes each ordinal(), so moving a
     * constant changes any list or index built from them.
     */
    STUDY("1254977934457074", "学习培训", "404", R.drawable.icon_peixun),
    SUPERVISE("1254977856489714", "舆情监督", "405", R.drawable.icon_yuqing),
    LAW_SEARCH("1255392645474546", "法规检索", "406", R.drawable.icon_law_star),
    CASE_SEARCH("1254974358821106", "案件查询", "206", R.drawable.icon_take_help_one),
    MATTER("1254975448553713", "委托事项", "302", R.drawable.weituo),
    TOOLS("1254978020681970", "常用工具", "403", R.drawable.icon_worl_tool),
    NODE("1254937656271682", "节点采集", "210", R.drawable.icon_take_message),
    MESSAGE("1254972764264689", "当事人留言", "208", R.drawable.index_pic04),
    CLUES("1254972672256241", "执行线索", "209", R.drawable.index_pic05),
    /**
     * Unlike the long digit ids of most constants, MORE uses "0" for both its id and its code.
     */
    MORE("0", "更多", "0", R.drawable.icon_function_more),
    MEETING("1254931413840706", "执行会议", "101", R.drawable.e_execute_meeting),
    LINE("1254931491537730", "指挥连线", "102", R.drawable.e_execute_commind),
    LAW_RECORD("1254937590108994", "执法取证", "211", R.drawable.e_execute_record),
    FORENSIC_RECORD("1254975158118641", "取证记录", "203", R.drawable.r_execute_history),
    MEMO("1254976394987762", "案件便签", "201", R.drawable.e_case_tips),
    NOT_UPLOAD("1254975250737393", "未上传", "202", R.drawable.e_execute_toupload),
    RELATED_CASES("1254973737044209", "关联案件", "207", R.drawable.e_execute_related),
    TASK_FLOW("1254975097723122", "任务流转", "204", R.drawable.e_execute_renwu),
    COOPERATION("1254975527799026", "网格协作", "301", R.drawable.e_execute_help),
    MAIL("1254978082351346", "领导信箱", "402", R.drawable.e_execute_leader_mail),
    ON_DUTY("1254980170234097", "值班设置", "401", R.drawable.e_execute_duty),
    PROPERTY_REG("1297114182634833", "财产登记", "205", R.drawable.e_normal_205),
    INTERACT("1274104441886705", "一案一起", "212", R.drawable.e_normal_212),
    /**
     * EXECUTE_IM reuses the drawable of INTERACT, so the two can only be told apart by id, name or
     * code, not by icon.
     */
    EXECUTE_IM("1354884221013810", "执行互动", "222", R.drawable.e_normal_212),
    /**
     * WORK's id is "-1", another id that does not follow the long digit pattern.
     */
    WORK("-1", "联络工作", "407", R.drawable.icon_liannuotai),

    PLAN("1300224653393218", "本周计划", "214", R.drawable.e_normal_214),
    WARING("1300224818314561", "期限预警", "215", R.drawable.e_normal_215),
    PROCESS_PUB("1300224979103042", "流程公开", "217", R.drawable.e_normal_217),
    TODO("1300225196490050", "待办事项", "218", R.drawable.e_normal_218),
    FEEDBACK("1300225451191618", "网查反馈", "219", R.drawable.e_normal_219),
    CHECKED("1300225617485121", "已查明财产", "230", R.drawable.e_normal_230),
    CASE_MONEY("1319335666253362", "案款监管", "213", R.drawable.e_normal_213),
    CASE_DOC_SH("1334659988359153", "文书制作", "220", R.drawable.e_normal_220),
    CASE_MEASURES_SH("1334660522031089", "执行措施", "221", R.drawable.e_normal_221),
    CASE_NOTE_SH("1334660810299377", "个案笔记", "216", R.drawable.e_normal_216),
    HUI_PING_PAI("1396885219794241", "慧评拍", "303", R.drawable.e_normal_303),

    ZHI_XING_CHA_KONG("1426204192508785", "支付宝协查", "231", R.drawable.icon_zhixingchakong),
    WANGLUOCHAXUN("1465844414139234", "网络查询", "1301", R.drawable.wlcx),
    WANGLUOKONGZHI("1465844547783522", "网络控制", "1302", R.drawable.wlkz),
    /**
     * This display name matches CHECKED's, and WANGCHAFANKUI's below matches FEEDBACK's, so names
     * cannot identify a constant, whereas the codes differ across all constants.
     */
    YICHAMINGCAICHAN("1471866501601522", "已查明财产", "1401", R.drawable.e_normal_1401),
    WANGCHAFANKUI("1473634119789889", "网查反馈", "13012", R.drawable.e_normal_13012),
    zhixingtongzhishu("1479276543685186", "执行通知书", "1501", R.drawable.e_normal_1501),
    shoutuo("1481419775056353", "受托法院查询", "234", R.drawable.e_normal_234),

    /**
     * The lone semicolon ends the constant list, and Java needs it before the fields and
     * constructor that follow.
     */
    ;
    private final String funId;
    private final String funName;
    private final String funCode;
    /**
     * Holds a generated R.drawable value, which stays fixed only within one build, so it suits
     * direct use with resources but not storage outside the app.
     */
    private final int funIconResId;

    Function(String funId, String funName, String funCode, int funIconResId) {
        this.funId = funId;
        this.funName = funName;
        this.funCode = funCode;
        this.funIconResId = funIconResId;
    }

    public String getFunId() {
        return funId;
    }

    public int getFunIconResId() {
        return funIconResId;
    }

    public String getFunCode() {
        return funCode;
    }

    public String getFunName() {
        return funName;
    }
}
