package com.sylavex.lawwisdom.mvp.caseMain.survey;

import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;

/**
 * A property survey record (财产调查) with its typed blocks (exCcdcQtcc, ...); the same JSON as the Shanghai one.
 */
public class InvestJsonBean extends ShanghaiInvestJsonBean {
}
