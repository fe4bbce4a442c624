package com.sylavex.lawwisdom.mvp.commissioned;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * A page of entrusted matters (ENTRUSTED_FINDLIST): the page number, the last page and the rows.
 */
public class GetentrusetdAfferBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int pageIndex;
        public int last;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String ah;
            public String type;
            public String createTime;
            public String endTime;
            public String entrustedFayuanName;
            public String beEntrustedFayuanName;
        }
    }
}
