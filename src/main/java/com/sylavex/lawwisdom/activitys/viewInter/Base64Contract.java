/*
 * Declares the view side of the page that shows a document image; the view gets the document,
 * whose content is Base64, through getWenShu.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;

/**
 * Base64 文书图片页的契约
 */
public interface Base64Contract {

    interface View extends DialogView {
        void getWenShu(WenShuBean wenShuBean);//文书内容（Base64）
    }
}
