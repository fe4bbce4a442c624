/*
 * First stage of the address-book SMS lookup. It turns index records for the requested user names
 * into phone numbers and sends the shared smsInfo built by CommonCtrl.sendMessage. For the duty
 * template type it instead collects the user ids, in order, and hands off to AddrUserCallback,
 * which needs full records to split the recipients.
 */
package com.sylavex.hssdk.sdk;

import com.sylavex.hshttplibrary.json.addr.AddrIndexUser;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;

class UserIndexCallback  implements ServerInteractManager.ArrayResultCallback<AddrIndexUser[]> {
    final   CommonCtrl commonCtrl;
    final String group;
    UserIndexCallback(CommonCtrl commonCtrl, String group) {
        this.commonCtrl=commonCtrl;
        this.group = group;
    }

    @Override
    public void onResult(AddrIndexUser[] value) {
        GBLog.i("CommonCtrl", "addrQueryUserIndexInfo,onGetTaskCallback, data.length=" + (value != null ? value.length : 0));
        if (value == null) {
            return;
        }
        // The duty path returns here so the plain send below does not also run.
        if(group!=null&&group.equals("gbel-sg-duty")){
            String[] uIds = new String[value.length];
            for (int i = 0; i < value.length; i++) {
                uIds[i]=value[i].getUid();
            }
            ServerInteractManager.getInstance().queryUsers("",uIds, new AddrUserCallback(UserIndexCallback.this));
            return;
        }

        String phone = "";

        for (int i = 0; i < value.length; i++) {
            if (value[i] != null) {
                phone += value[i].getMobile()
                        + ",";
            }
        }
        // Cuts the trailing comma from the join, so mobiles 111 and 222 give "111,222". No records
        // leaves an empty number list.
        if (phone.endsWith(",")) {
            phone = phone.substring(0, phone.length() - 1);
        }
        commonCtrl.smsInfo.setPhoneNumbers(phone);
        ServerInteractManager.getInstance().sendMessage(commonCtrl.smsInfo,"");
    }

}
