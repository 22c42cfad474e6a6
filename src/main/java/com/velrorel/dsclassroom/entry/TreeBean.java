/*
 * Tree text row tagged with its nesting level, both supplied at construction.
 */
package com.velrorel.dsclassroom.entry;

public class TreeBean {
    public int level;
    public String mContentStr;

    public TreeBean(int level, String mContentStr) {
        this.level = level;
        this.mContentStr = mContentStr;
    }
}
