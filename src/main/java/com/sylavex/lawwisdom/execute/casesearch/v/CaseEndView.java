/*
 * View that receives a GetBaseBean list, plus the dialog callbacks of DialogView.
 */
package com.sylavex.lawwisdom.execute.casesearch.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.Base.GetBaseBean;

public interface CaseEndView extends DialogView {
    void setList(GetBaseBean bean);
}
