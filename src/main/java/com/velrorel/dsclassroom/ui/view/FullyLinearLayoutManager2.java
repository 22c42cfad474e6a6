/*
 * Measures a vertical list so that its height is the sum of every row rather than only the rows on
 * screen. Auto-measure is off so that RecyclerView calls the onMeasure here. That method takes
 * each adapter position from the recycler, measures it at its natural height, adds margins and
 * decoration insets, and hands the view back.
 */
package com.velrorel.dsclassroom.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向 LinearLayoutManager，测量全部行，高度为所有行之和（用于嵌在滚动页面里的列表）
 */
public class FullyLinearLayoutManager2 extends LinearLayoutManager {

    public FullyLinearLayoutManager2(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = getPaddingTop() + getPaddingBottom();
        Rect decor = new Rect();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, decor);
            // Width follows the parent spec minus padding, margins and decorations, while an
            // UNSPECIFIED height spec lets the row report its full height.
            child.measure(getChildMeasureSpec(width, View.MeasureSpec.getMode(widthSpec),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + decor.left + decor.right,
                    lp.width, false), getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, true));
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + decor.top + decor.bottom;
            recycler.recycleView(child);
        }
        // An exact parent height wins over the sum. Otherwise, with padding 8 + 8 and two rows of
        // 40 and 60 px that each have a 1 px bottom decoration, the height is 16 + 41 + 61 = 118.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
