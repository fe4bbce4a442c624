package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.event;

/**
 * Posted by the notice list when the user searches; the received and sent tabs reload with the
 * keyword.
 */
public class GetNoticeSearchEvent {
    public String etSearchview;
}
