/*
 * Carries one keyword, set only by the constructor since there is no setter.
 */
package com.sylavex.lawwisdom.execute.clue.bean;

/**
 * 线索搜索词变了：各页签按新的关键字刷新
 */
public class CluesFreshBean {
    private String keyWord;

    public CluesFreshBean(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
