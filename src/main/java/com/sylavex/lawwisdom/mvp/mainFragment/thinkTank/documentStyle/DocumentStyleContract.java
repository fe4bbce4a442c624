/*
 * Contract of the template screen. The presenter loads root entries, the children of one entry by
 * pkDocument, or a search, and the view receives root and child lists separately.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle;

import android.app.Activity;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.List;

/**
 * Contract of the document template screen (文书样式).
 */
public interface DocumentStyleContract {

    interface View extends DialogView {
        void addRootData(List<DocDescBean> data);

        void addChildData(List<DocDescBean> data);
    }

    interface Presenter {
        void getRoot();

        void getChild(String pkDocument);

        void searchDoc(String doc);

        void splicingUrl(Activity mActivity, DocDescBean docDescBean);
    }
}
