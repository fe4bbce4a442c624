package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;

import java.util.List;

/**
 * One police-assistance request with what was asked, its documents and the police's answer.
 */
public class PoliceAssistDetailBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public String id;
        /** 0 person info, 1 exit ban, 2 vehicle search, 3 judicial detention */
        public String type;
        /** 0 waiting for approval, 1 approved, 2 answered, 3 refused */
        public String state;
        public String anhao;
        public String beizhixingren;
        public String shenfenzhenghaoma;
        public String dengjizhuzhi;
        public String requesttime;
        /** court */
        public String fayuan;
        /** judge who asked */
        public String chengbanren;
        /** person info asked: "1" yes */
        public String shenfenxinxi;
        public String zhusuxinxi;
        public String shangwangxinxi;
        public String churujingxinxi;
        public String shoujidingweixinxi;
        public String cheliangdengjixinxi;
        /** plate */
        public String chepaihao;
        public String cheliangleixing;
        public String pinpaixinghao;
        public String shibiema;
        public String suoyouren;
        public String miaoshu;
        /** detention decided by */
        public String juliujuedingdanwei;
        public String juliuriqi;
        public String juliutianshu;
        public String yuanyin;
        /** the police's answer */
        public String fankuixinxi;
        /** police officer */
        public String jingyuanxingming;
        /** officer's phone */
        public String jingyuandianhua;
        /** documents sent with the request */
        public List<WenShuBean> wenShuList;
        /** pictures of the police's answer */
        public List<String> jingfangtupian;
        /** vehicle photos */
        public List<String> cheliangtupian;
    }
}
