/*
 * Holds the category rows returned by the question-type list request.
 */
package com.sylavex.lawwisdom.model.bean;

import java.util.List;

/**
 * 问题分类列表
 */
public class QuestionTypeBean {
    public List<RowsItemBean> rows;
}
