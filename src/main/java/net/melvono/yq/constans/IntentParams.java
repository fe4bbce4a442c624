/*
 * Intent extra keys passed between screens, grouped by numbered destination. TO_REPORT_ACTIVITY
 * and TO_TRANSPOND_ACTIVITY hold the same key string, so an Intent that carries both keeps only
 * one value. The last two keys are plain text labels, not short identifiers.
 */
package net.melvono.yq.constans;

/**
 * Intent参数
 */
public interface IntentParams {


    /**
     * 1:Home页点击轮播活动跳转的SpecialActivity（轮播图专题活动界面）-参数
     */
    String HOME_BANNER_TO_SPECIAL_ACTIVITY = "special";

    /**
     * 2:跳转HomeWebActivity（展示WebView的界面）-参数
     */
    String TO_HOME_WEBACTVITY_URL = "url";
    /**
     * Read together with TO_HOME_WEBACTVITY_URL for the same web screen.
     */
    String TO_HOME_WEBACTVITY_TITLE = "title";


    /**
     * 3:跳转上报界面ReportActivity-参数
     */
    String TO_REPORT_ACTIVITY = "specialId";

    /**
     * 4:跳转转发界面-参数
     */
    String TO_TRANSPOND_ACTIVITY = "specialId";

    /**
     * 5:"我的" => "我的关注"
     */
    String MINE_FOCUS_TO_YQACTIVITY = "";

    /**
     * 6:督办详情列表 => 督办流程详情界面
     */
    String OPERATION_TYPE_DB_DETAIL_LIST_TO_DB_PROCESS_DETAIL = "operationType";

    /**
     * 7:督办详情列表 => 流程详情界面
     */
    String HISTORY_ID_DB_DETAIL_LIST_TO_PROCESS_DETAIL = "db_history_Id";

    /**
     * 8:疫情详情列表 => 流程详情界面
     */
    String HISTORY_ID_YQ_DETAIL_LIST_TO_PROCESS_DETAIL = "yq_history_Id";


    /**
     * 9:是否显示督办按钮
     */
    String DUBAN_BUTTON_IS_SHOW = "是否显示督办按钮";

    /**
     * 10:是否显示上传附件按钮
     */
    String UPLOAD_FILE_BUTTON_IS_SHOW = "是否显示上传附件按钮";
}
