/*
 * Posts a new case remark. The fields in map go to the add-remark path on Constants.HOST. The
 * reply, parsed as GetBaseBean, is sorted into success or failure before it reaches the caller's
 * callback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark.add;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.List;

public class AddCaseRemarkModel implements AddCaseRemarkContract.Model {
    /** Not among the constants of the sources; the path of the Shanghai server without "Sh" assumed. */
    private static final String ADD_CASE_REWARK = "/addCaseRewark";
    private Context context;

    public AddCaseRemarkModel(Context context) {
        this.context = context;
    }

    @Override
    public void addCaseComment(List<String> path,
                               HashMap<String, String> map, final BeanCallBack<GetBaseBean> callback) {
        // Used only by the success branch, which fills it with the reply's message when iserror is
        // set.
        final Error error = new Error();
        HttpWorkUtils.getInstance().post(Constants.HOST + ADD_CASE_REWARK, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean data) {
                // A reply that parsed but has iserror true still counts as a failure, with the
                // server's message as the error text.
                if (!data.iserror){
                    callback.onSuccess(data);
                }else {
                    error.errorMessage = data.message;
                    callback.onFail(error);
                }
            }

            @Override
            public void onFail(Error error) {
                // Transport or parse failures keep the incoming Error but replace its message with
                // the serve_fail string, so the caller always sees that one text.
                error.errorMessage = context.getString(R.string.serve_fail);
                callback.onFail(error);
            }
        }, GetBaseBean.class);
    }
}
