package com.velrorel.dsclassroom.entry;

public class TreeBean {
    public int leevel;
    public String mContentStr;

    public TreeBean(int leevel, String mContentStr) {
        this.leevel = leevel;
        this.mContentStr = mContentStr;
    }
}
