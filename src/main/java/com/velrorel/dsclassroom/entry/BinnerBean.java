/*
 * Public-field holder for one carousel item, with its counts kept as text.
 */
package com.velrorel.dsclassroom.entry;

/**
 * 首页的图片轮播
 */
public class BinnerBean {
    public String id;
    //网络请求地址
    public String iconUrl;
    public String titleName;
    public String zanCount;
    public String fabuCount;
}
