package com.sylavex.lawwisdom.execute.clue.bean;

public class NewMessageNumEvent {
    private int number;
    private String type;

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
