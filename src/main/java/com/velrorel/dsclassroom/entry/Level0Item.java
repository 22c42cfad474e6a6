/*
 * Top-level expandable group of the course tree whose children are KTTypeEntry rows. It reports
 * level 0 and view type 0, unlike its children's type 1.
 */
package com.velrorel.dsclassroom.entry;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<KTTypeEntry> implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
    /**
     * Group title, which stays null until it is set.
     */
    private String mCumlumsName;

    @Override
    public int getLevel() {
        return 0;
    }

    public String getmCumlumsName() {
        return mCumlumsName;
    }

    public void setmCumlumsName(String mCumlumsName) {
        this.mCumlumsName = mCumlumsName;
    }
}
