/*
 * A mutable holder for a name, a count and a chapter id, with a getter and setter for each. Every
 * field is null until it is set.
 */
package com.velrorel.dsclassroom.entry;

/**
 * 题库章节：名称、题目数量、章节 id
 */
public class CumlumsTkBean {
    private String name;
    /**
     * Kept as text, not a number, so callers must parse it before doing arithmetic.
     */
    private String count;
    private String zhangjieId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getZhangjieId() {
        return zhangjieId;
    }

    public void setZhangjieId(String zhangjieId) {
        this.zhangjieId = zhangjieId;
    }
}
