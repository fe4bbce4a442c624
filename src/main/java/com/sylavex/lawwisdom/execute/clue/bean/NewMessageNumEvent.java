/*
 * Mutable holder of a message count and a type string. A new instance has number 0 and type null
 * until the setters run.
 */
package com.sylavex.lawwisdom.execute.clue.bean;

/**
 * 当事人留言的数量：type "0" 为待回复，"1" 为已回复
 */
public class NewMessageNumEvent {
    private int number;
    private String type;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
