/*
 * Groups one record's top-level String fields with five nested blocks: ExCcdcFrOrQtzz, ExCcdcGjj,
 * ExCcdcLcbxgx, ExCcdcQtcc and ExCcdcZrrdc, each a plain public-field holder. Other beans reuse
 * these nested types instead of declaring their own: ShanghaiHouseFoundBean holds an ExCcdcGjj,
 * ShanghaiLegalPersonBean an ExCcdcFrOrQtzz and ShanghaiNaturalBean an ExCcdcZrrdc. A field change
 * in a nested class therefore changes all of them. There is no logic; every field starts null, and
 * nothing ties a particular block to surveyType.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ShanghaiInvestJsonBean extends GetBaseBean {

    public String addtime;
    public String ajbs;
    public String createTime;
    public String createUser;
    public String createUserName;
    /**
     * Stored as received; no hash is computed or checked here.
     */
    public String datamd5chain;
    public String dcnr;
    public String dr;
    /**
     * The five nested references are independent, and any or all may be null, so reading through
     * one needs a null check first.
     */
    public ExCcdcFrOrQtzz exCcdcFrOrQtzz;
    public ExCcdcGjj exCcdcGjj;
    public ExCcdcLcbxgx exCcdcLcbxgx;
    public ExCcdcQtcc exCcdcQtcc;
    public ExCcdcZrrdc exCcdcZrrdc;
    public String id;
    public String lat;
    public String lng;
    public String position;
    public String sbhm;
    public String sftg;
    public String surveyTime;
    public String surveyType;
    public String surveyTypeTxt;
    public String surveyedUser;
    public String ah;

    /**
     * Shared with ShanghaiLegalPersonBean; all fields are Strings with no defaults or checks.
     */
    public static class ExCcdcFrOrQtzz {

        public String addtime;
        public String bgzz;
        public String datamd5chain;
        public String hbfl;
        public String hfnr;
        public String id;
        public String jycs;
        public String pkccdc;
        public String qyxzsl;
        public String sbhm;
        public String sftg;
        public String touzijingying;
        public String vpath;
        public String zqzw;
        public String zsd;
    }


    /**
     * Largest block, with 33 String fields, and shared with ShanghaiNaturalBean.
     */
    public static class ExCcdcZrrdc {

        public String addtime;
        public String bgzqrq;
        public String cggsmc;
        public String clsj;
        public String czbl;
        public String cze;
        public String datamd5chain;
        public String gq;
        public String gslx;
        public String hfnr;
        public String id;
        public String jyfw;
        public String jzd;
        public String ldjy;
        public String mingcheng;
        public String njqk;
        public String pkccdc;
        public String sbhm;
        public String scfj;
        public String se;
        public String sftg;
        public String shjz;
        public String sr;
        public String szdw;
        public String xhcmcc;
        public String yyqx;
        public String zch;
        public String zczb;
        public String zq;
        public String zqr;
        public String zs;
        public String zw;
        public String zzjgdm;
    }

    /**
     * Like ExCcdcLcbxgx, it declares cid and no id field, so code that reads id from the other
     * blocks cannot be reused here as is.
     */
    public static class ExCcdcGjj {

        public String addtime;
        public String cid;
        public String datamd5chain;
        public String dengjiren;
        public String dengjishijian;
        public String enclosure;
        public String gjjcount;
        public String gjjname;
        public String gjjnum;
        public String replaycontent;
        public String sbhm;
        public String sftg;
        public String suoyouquanren;
    }

    /**
     * Not the same type as the InvestJsonBean.ExCcdcQtcc used by ShanghaiOtherPropertyBean;
     * despite the shared simple name, an instance of one cannot be assigned to a field of the
     * other.
     */
    public static class ExCcdcQtcc {

        public String addtime;
        public String datamd5chain;
        public String dcdw;
        public String dcdwlx;
        public String dcjg;
        public String dcnr;
        public String dcyy;
        public String hfnr;
        public String id;
        public String pkccdc;
        public String sbhm;
        public String sftg;
        public String vpath;
    }
    
    /**
     * Holds three parallel name, num and count triples for financial, dividend and insurance, plus
     * extra dividend Strings; nothing checks that a triple is complete.
     */
    public static class ExCcdcLcbxgx {

        public String cid;
        public String datamd5chain;
        public String enclosure;
        public String replaycontent;
        public String sbhm;
        public String sftg;
        public String addtime;
        public String financialname;
        public String financialnum;
        public String financialcount;
        public String dividendname;
        public String dividendnum;
        public String dividendcount;
        public String insurancename;
        public String insurancenum;
        public String insurancecount;
        public String dividenddjr;
        public String dividenddjsj;
        public String dividendqlr;
        public String dividendcontent;
    }
}
