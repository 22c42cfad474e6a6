/*
 * Holds one tab's label with its normal and pressed drawable ids in public, freely writable
 * fields.
 */
package com.velrorel.dsclassroom.ui.view;

/**
 * 底部 tab 项：文字、普通图标、选中图标
 */
public class TabItemBean {
    public String text;
    public int res_normal;
    public int res_press;

    public TabItemBean(String text, int res_normal, int res_press) {
        this.text = text;
        this.res_normal = res_normal;
        this.res_press = res_press;
    }
}
