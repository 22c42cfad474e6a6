// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): an item with sub-items and an
// expanded state, used by the adapter's expand / collapse / expandAll.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean mExpanded;
    private List<T> mSubItems = new ArrayList<>();

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public abstract int getLevel();
}
