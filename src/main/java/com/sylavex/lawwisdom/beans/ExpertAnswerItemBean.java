/*
 * Plain holder with public fields; answerTimes is an int count, 0 when unset.
 */
package com.sylavex.lawwisdom.beans;

/**
 * 专家问答查询结果的一条问题：标题、描述、提问时间、解答数
 */
public class ExpertAnswerItemBean {
    public String pkQuestion;
    public String title;
    public String vdescription;
    public String createTime;
    public int answerTimes;
}
