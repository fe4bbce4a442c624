/*
 * Carries one keyword string, set and read through its accessor pair.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

public class AddMessageEvent {
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
