package com.sylavex.lawwisdom.receivers;

import com.sylavex.lawwisdom.beans.CommandItemBean;

/**
 * EventBus message carrying a command (invitation to a command call) that came by push.
 */
public class PushMessageCommandItemBean {
    private final CommandItemBean commandItemBean;

    public PushMessageCommandItemBean(CommandItemBean commandItemBean) {
        this.commandItemBean = commandItemBean;
    }

    public CommandItemBean getCommandItemBean() {
        return commandItemBean;
    }
}
