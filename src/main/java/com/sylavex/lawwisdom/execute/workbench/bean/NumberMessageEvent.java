package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * 工作台功能角标数量的通知：type 1 舆情，2 线索，3 留言，4 领导信箱，5 团队，6 流转，7 委托待办理，8 执行会议，
 * 9 待上传+待关联，10 学习培训，11 支付宝协查，12 网查反馈
 */
public class NumberMessageEvent {
    private int number;
    private int type;

    public NumberMessageEvent(int number, int type) {
        this.number = number;
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }
}
