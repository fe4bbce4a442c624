package com.sylavex.lawwisdom.activitys;

import com.sylavex.lawwisdom.execute.workbench.ForensicAttenmentActivity;

/**
 * 取证文件下载完成的通知点开的页面：该取证记录（extra "pk_forensic_record"）的详情
 */
public class UploadRecordActivity extends ForensicAttenmentActivity {
}
