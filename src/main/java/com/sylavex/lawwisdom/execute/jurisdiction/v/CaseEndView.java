/*
 * Screen contract that adds to DialogView one callback receiving a GetBaseBean result.
 */
package com.sylavex.lawwisdom.execute.jurisdiction.v;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.Base.GetBaseBean;

public interface CaseEndView extends DialogView {
    void setList(GetBaseBean bean);
}
