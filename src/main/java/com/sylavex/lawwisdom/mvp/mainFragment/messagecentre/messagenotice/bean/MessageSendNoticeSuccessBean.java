package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /message/noticeMessage/saveNotice.
 */
public class MessageSendNoticeSuccessBean extends ExecuteBaseBean {
}
