// Stand-in for RecyclerView-FlexibleDivider's DividerItemDecoration (com.choices.divider): a divider
// lookup gives each row's colour and size; every row is offset by that size and the divider is drawn
// below every row but the last.
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private DividerLookup mDividerLookup;
    private final Paint mPaint = new Paint();

    public void setDividerLookup(DividerLookup dividerLookup) {
        mDividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerLookup.getSize(parent.getChildAdapterPosition(view)));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == state.getItemCount() - 1) {
                continue;
            }
            mPaint.setColor(mDividerLookup.getColor(position));
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                    child.getBottom() + mDividerLookup.getSize(position), mPaint);
        }
    }

    public interface DividerLookup {
        int getColor(int position);

        int getSize(int position);
    }

    /**
     * The same colour (packed ARGB) and size (px) for every row.
     */
    public static class DividerLookupImpl implements DividerLookup {
        private final int mColor;
        private final int mSize;

        public DividerLookupImpl(int color, int size) {
            mColor = color;
            mSize = size;
        }

        @Override
        public int getColor(int position) {
            return mColor;
        }

        @Override
        public int getSize(int position) {
            return mSize;
        }
    }
}
