/*
 * An immutable pair of a title and an icon resource id. Both are set only by the constructor.
 */
package com.velrorel.dsclassroom.entry;

/**
 * 个人中心列表项：标题和图标资源 id
 */
public class CulumItemEntry {
    private String mTitle;
    /**
     * Boxed, but it is filled from an int argument, so getResId never returns null.
     */
    private Integer mResId;

    public CulumItemEntry(String title, int resId) {
        mTitle = title;
        mResId = resId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getResId() {
        return mResId;
    }
}
