package com.velrorel.dsclassroom.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <h1> 自定义的 RecyclerView </h1>
 * <p>重写 OnInterceptTouchEvent(MotionEvent e) 决定 RecyclerView 是否该将 onTouchEvent 子view 进行拦截</p>
 *  
 */
public class KzRecyclerView extends RecyclerView {

	private float lastY;
	
	public KzRecyclerView(@NonNull Context context) {
		super(context);
	}

	public KzRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	
	}


	/**
	 * During a move, any vertical change since the down event makes this return false, so the
	 * event is left to the children. Other actions go to the normal RecyclerView logic.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = e.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            float diffY = Math.abs(e.getY() - lastY);
            //防止两个View的冲突：有纵向移动时不拦截
            if (diffY > 0) {
                return false;
            }
            break;
        default:
            break;
    }
    return super.onInterceptTouchEvent(e);
	}

}
