/*
 * Second stage of the duty-template SMS flow. It receives full address-book user records and sorts
 * each user's mobile into either a duty list or an ordinary list, using the organisation paths
 * checked by hasJudgePath. It then sends both messages that CommonCtrl.sendMessage prepared,
 * reading the shared smsInfo and dutySmsInfo through the UserIndexCallback that created it.
 */
package com.sylavex.hssdk.sdk;

import com.sylavex.hshttplibrary.json.addr.AddrUserInfo;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;

class AddrUserCallback implements ServerInteractManager.ArrayResultCallback<AddrUserInfo[]> {

    final UserIndexCallback userIndexCallback;
    AddrUserCallback(UserIndexCallback userIndexCallback) {
        this.userIndexCallback = userIndexCallback;
    }

    @Override
    public void onResult(AddrUserInfo[] value) {
        GBLog.i("CommonCtrl", "addrGetUserInfo,onGetTaskCallback, data.length=" + (value != null ? value.length : 0));
        if (value == null) {
            return;
        }

        String phone = "";
        String dutyPhone = "";

        for (int i = 0; i < value.length; i++) {
            if (value[i] != null) {
                // Users with any organisation path holding the label hasJudgePath looks for go to
                // the duty list, and everyone else goes to the ordinary list. Null records are
                // skipped.
                if (userIndexCallback.commonCtrl.hasJudgePath(value[i].getOrgs())) {
                    dutyPhone += value[i].getMobile()
                            + ",";
                } else {
                    phone += value[i].getMobile()
                            + ",";
                }

            }
        }
        // Each mobile is appended with a comma, so mobiles 111 and 222 give "111,222," and the
        // last comma is cut. With no records the string stays empty.
        if (phone.endsWith(",")) {
            phone = phone.substring(0, phone.length() - 1);
        }
        if (dutyPhone.endsWith(",")) {
            dutyPhone = dutyPhone.substring(0, dutyPhone.length() - 1);
        }

        userIndexCallback.commonCtrl.smsInfo.setPhoneNumbers(phone);
        userIndexCallback.commonCtrl.dutySmsInfo.setPhoneNumbers(dutyPhone);
        // The ordinary list is sent with an empty group, and the duty list with the caller's group
        // value.
        ServerInteractManager.getInstance().sendMessage(userIndexCallback.commonCtrl.smsInfo, "");
        ServerInteractManager.getInstance().sendMessage(userIndexCallback.commonCtrl.dutySmsInfo, userIndexCallback.group);
    }

}
