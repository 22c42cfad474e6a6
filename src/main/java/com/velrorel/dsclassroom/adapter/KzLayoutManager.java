/*
 * A vertical LinearLayoutManager by default that refuses horizontal scrolling whatever orientation
 * it is built with.
 */
package com.velrorel.dsclassroom.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class KzLayoutManager extends LinearLayoutManager {


    public KzLayoutManager(Context context) {
        super(context);
    }

    public KzLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    /**
     * 可否横向滑动
     */
    @Override
    public boolean canScrollHorizontally() {
        // Returning false means a RecyclerView using this manager ignores horizontal drag
        // gestures.
        return false;
    }
}
