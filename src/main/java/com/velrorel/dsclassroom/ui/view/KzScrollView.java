/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically farther than the system touch slop, so vertical drags scroll this view and not an
 * inner scrolling child.
 */
package com.velrorel.dsclassroom.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class KzScrollView extends ScrollView {

	/**
	 * Read in each constructor from ViewConfiguration, in pixels scaled for the display.
	 */
	private int mTouchSlop;//滑动的最小距离
	private int downY; //手指落下时纵坐标
	private int downX; //手指落下时横坐标
	
	public KzScrollView(Context context) {
		super(context);
		ViewConfiguration conf = ViewConfiguration.get(context);
	    mTouchSlop = conf.getScaledTouchSlop();
	}
	
	public KzScrollView(Context context, AttributeSet attrs) {
		super(context,attrs);
		ViewConfiguration conf = ViewConfiguration.get(context);
	    mTouchSlop = conf.getScaledTouchSlop();
	}
	
	public KzScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context,attrs,defStyleAttr);
		ViewConfiguration conf = ViewConfiguration.get(context);
	    mTouchSlop = conf.getScaledTouchSlop();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
			int action = ev.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				// The down position is kept in screen coordinates, and ACTION_MOVE compares the
				// current raw Y against downY.
				downY = (int) ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) ev.getRawY();
				// 满足此条件屏蔽 listview的滚动事件
				if (Math.abs(moveY - downY) > mTouchSlop) {
					return true;
				}
				break;
			}
		// Down events and moves within the slop still go through ScrollView's own logic, which
		// keeps its tracking state up to date.
		return super.onInterceptTouchEvent(ev);
	}
	
}
