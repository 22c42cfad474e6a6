package com.velrorel.dsclassroom.entry;

/**
 *  返回不同的整数，代表不同的item 的item类型
 */
public class ItemType {
    /**
     * 轮播图
     */
    public static final int BANNER=1;
    /**
     * 专栏
     */
    public static final int COLUMN=2;
    /**
     * 消息专栏
     */
    public static final int MESSAGE=3;

    /**
     * 消息专题
     */
    public static final int TOPIC=4;
}
