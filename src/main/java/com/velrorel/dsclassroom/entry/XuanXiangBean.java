/*
 * Display state for one answer option: its text, its label, and flags for wrong, chosen,
 * submitted, two-answer and clicked.
 */
package com.velrorel.dsclassroom.entry;

public class XuanXiangBean {
    public String xuanxiangStr;
    public String op;
    /**
     * 是否是错误的选项（就是否在错误的集合中）
     */
    public boolean isCuowu=false;
    /**
     * 是否是被选中的
     */
    public boolean isDaAn=false;
    /**
     * 是否是提交过的
     */
    public boolean isOver=false;
    /**
     * 是否是双选
     */
    public boolean isDouble=false;
    /**
     * 是否被点击过单选
     */
    public boolean isClick=false;

    /**
     * Only the text and label are set here, so every flag keeps its false default.
     */
    public XuanXiangBean(String xuanxiangStr, String op) {
        this.xuanxiangStr = xuanxiangStr;
        this.op = op;
    }
}
