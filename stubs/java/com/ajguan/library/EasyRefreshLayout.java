// Stand-in for EasyRefreshLayout (com.ajguan.library): wraps one content view. Dragging down (and
// releasing) while the content is at its top calls onRefreshing, once until refreshComplete; a
// RecyclerView content scrolled to its last item calls onLoadMore, once until loadMoreComplete or
// loadMoreFail; loadNothing shows a "没有更多了" footer until loadMoreComplete.
package com.ajguan.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyRefreshLayout extends FrameLayout {

    private View mContent;
    private TextView mTvNoMore;
    private EasyEvent mEvent;
    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    private float mDownY;
    private final int mTouchSlop;
    private final float mRefreshDistance;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mTvNoMore = new TextView(getContext());
        mTvNoMore.setText("没有更多了");
        mTvNoMore.setVisibility(GONE);
        addView(mTvNoMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // Only once scrolled away from the top, so filling the first screen loads nothing.
                    if (!mLoadingMore && mEvent != null && last != null && recyclerView.canScrollVertically(-1)
                            && recyclerView.getChildAdapterPosition(last) == recyclerView.getAdapter().getItemCount() - 1) {
                        mLoadingMore = true;
                        mEvent.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop
                && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content moves by half the drag. Unlike the library, no refresh header view
                // is drawn above it.
                mContent.setTranslationY(Math.max(0, dy) / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (dy > mRefreshDistance && !mRefreshing && mEvent != null && !mContent.canScrollVertically(-1)) {
                    mRefreshing = true;
                    mEvent.onRefreshing();
                }
                // falls through to reset the pull
            case MotionEvent.ACTION_CANCEL:
                // The content snaps back on release even while refreshing. The library instead
                // holds its header open until refreshComplete.
                mContent.setTranslationY(0);
                break;
            default:
                break;
        }
        return true;
    }

    public void addEasyEvent(EasyEvent event) {
        mEvent = event;
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        mTvNoMore.setVisibility(GONE);
    }

    public void loadMoreFail() {
        mLoadingMore = false;
    }

    public void loadNothing() {
        mTvNoMore.setVisibility(VISIBLE);
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
