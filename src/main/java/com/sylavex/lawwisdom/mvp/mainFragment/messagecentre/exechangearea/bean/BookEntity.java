package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean;

/**
 * A person of the exchange-area address book to notify (@): name, court and id.
 */
public class BookEntity {
    public String id;
    public String name;
    public String courtName;
}
