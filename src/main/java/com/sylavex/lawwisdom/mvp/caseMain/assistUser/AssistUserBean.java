package com.sylavex.lawwisdom.mvp.caseMain.assistUser;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * An assistant (协助人) of the logged-in user: id and name of the invited user.
 */
public class AssistUserBean implements Serializable {
    private String beInvite;
    private String beInviteName;

    public AssistUserBean(String beInvite, String beInviteName) {
        this.beInvite = beInvite;
        this.beInviteName = beInviteName;
    }

    public String getBeInvite() {
        return beInvite;
    }

    public String getBeInviteName() {
        return beInviteName;
    }

    /**
     * Answer of Constants.FIND_LIST.
     */
    public static class GetAssistUser extends GetBaseBean {
        private List<AssistUserBean> data;

        public List<AssistUserBean> getData() {
            return data;
        }
    }
}
