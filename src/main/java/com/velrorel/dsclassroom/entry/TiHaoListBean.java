/*
 * Pairs a question position with whether that question is finished.
 */
package com.velrorel.dsclassroom.entry;

public class TiHaoListBean {
    public int index;
    public boolean isOver;
}
