/*
 * One home-list row whose view type is fixed at construction and reported through getItemType.
 */
package com.velrorel.dsclassroom.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class HomeEntry implements MultiItemEntity {

    private int type;
    /**
     * Holds the carousel items, and stays null unless a caller assigns it.
     */
    public ArrayList<BinnerBean> binnerList;
    public String iconUrl;
    public String titleName;
    public String zanCount;
    public String fabuCount;
    public String id;
    public HomeEntry(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
