/*
 * Child row of the course tree, holding a curriculum id, a major type and a name as strings. Every
 * instance reports view type 1.
 */
package com.velrorel.dsclassroom.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KTTypeEntry implements MultiItemEntity{

    private String mCurr_ID;

    private String mMajor_TYPE;

    private String mCulumsName;

    public String getmCurr_ID() {
        return mCurr_ID;
    }

    public void setmCurr_ID(String mCurr_ID) {
        this.mCurr_ID = mCurr_ID;
    }

    public String getmMajor_TYPE() {
        return mMajor_TYPE;
    }

    public void setmMajor_TYPE(String mMajor_TYPE) {
        this.mMajor_TYPE = mMajor_TYPE;
    }

    public String getMculumsName() {
        return mCulumsName;
    }

    public void setMculumsName(String mCulumsName) {
        this.mCulumsName = mCulumsName;
    }

    /**
     * Returning the constant 1 sets these rows apart from Level0Item groups, which report 0. A
     * multi-type adapter can therefore give child rows and group rows different layouts.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
