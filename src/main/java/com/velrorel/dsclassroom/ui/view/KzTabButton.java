/*
 * Horizontal tab strip built from a list of titles, where each tab is inflated from item_tab_top
 * with a title and an underline, and a thin divider sits between neighboring tabs. setTabData
 * builds the row and highlights the tab at the given index. onClick clears every tab through
 * resetColor, highlights the tapped tab, and reports the tapped and previous indexes. setTabData
 * finds the title and line by id, but onClick and resetColor find them by position, so
 * item_tab_top needs a RelativeLayout root whose first two children are the title and line
 * TextViews.
 */
package com.velrorel.dsclassroom.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

import java.util.ArrayList;

public class KzTabButton extends LinearLayout implements OnClickListener{
    private ArrayList<String> mTabArrayStr;
    private Context mContext;
    private OnTabItemClickListener mListener;
    /**
     * Read only while the row is built, to pick the tab that starts highlighted.
     */
    private int mCurrent = 0;
    /**
     * Index passed as the previous tab on the next click; both setTabData and each click update
     * it.
     */
    private int mLastCurrent = 0;
    
    private String mFocusColor;
    private String mNormalColor;

    public KzTabButton(Context context) {
        super(context);
        mContext = context;
        setConfig();
        mTabArrayStr = new ArrayList<String>();
    }
    
    public KzTabButton(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setConfig();
		mTabArrayStr = new ArrayList<String>();
	}

    private void setConfig() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setTabData(ArrayList<String> tabArrayStr, int current,
                           String normalColor, String focusColor) {
	        if (mTabArrayStr != null) {
	            mTabArrayStr.clear();
	        }
	        removeAllViews();
	        this.mCurrent = current;
	        // An index outside the list highlights no tab, but it is still reported as the
	        // previous index on the first click.
	        this.mLastCurrent = current;
	        mTabArrayStr.addAll(tabArrayStr);
	        this.mNormalColor = normalColor;
	        this.mFocusColor = focusColor;
	
	        for (int i = 0; i < mTabArrayStr.size(); i++) {
	            View view = View.inflate(mContext, R.layout.item_tab_top, null);
	            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	                    ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.MATCH_PARENT);
	            lp.weight = 1;
	            // The tag is the position in mTabArrayStr, not the child position. With three
	            // titles the children are tab, divider, tab, divider, tab, so tag 2 sits at child
	            // 4.
	            view.setTag(i);
	            view.setLayoutParams(lp);
	
	            TextView titleView = view.findViewById(R.id.tab_title);
	            TextView lineView = view.findViewById(R.id.tab_line);
	            view.setOnClickListener(this);
	            titleView.setText(mTabArrayStr.get(i));
	            // Every title starts in the normal color and only the current one is repainted, so
	            // exactly one tab is highlighted when current is in range.
	            titleView.setTextColor(Color.parseColor(mNormalColor));
	
	            if (i == mCurrent) {
	                titleView.setTextColor(Color.parseColor(mFocusColor));
	                lineView.setVisibility(View.VISIBLE);
	            } else {
	                lineView.setVisibility(View.INVISIBLE);
	            }
	            addView(view);
	
	            // No divider follows the last tab, so n tabs get n - 1 dividers, each 2 px wide
	            // with 4 px top and bottom margins.
	            if (i != mTabArrayStr.size() - 1) {
	                TextView divider = new TextView(mContext);
	                divider.setBackgroundColor(getResources().getColor(
	                        R.color.tran_gray));
	                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
	                        2, LayoutParams.MATCH_PARENT);
	                layoutParams.topMargin = 4;
	                layoutParams.bottomMargin = 4;
	                divider.setLayoutParams(layoutParams);
	                addView(divider);
	            }
	        }
    }
    
    /**
     * tab item 的点击事件监听
     * @param listener
     */
    public void setOnTabItemClickListener(OnTabItemClickListener listener){
    	this.mListener = listener;
    }
    
    public interface OnTabItemClickListener{
		/**
		 * tab 点击后执行回调
		 * @param currentNumber  当前点击的 item 下标
		 * @param lastNumber 上次点击的 item 下标
		 */
		public void onTabItemClick(int currentNumber, int lastNumber);
	}
    
	@Override
	public void onClick(View v) {
		int tag = (Integer) v.getTag();
		resetColor();
		// Only the tab views register this listener in setTabData, so v is an inflated tab root.
		RelativeLayout relative = (RelativeLayout) v;
		TextView titleView = (TextView) relative.getChildAt(0);
        TextView lineView = (TextView) relative.getChildAt(1);
        titleView.setTextColor(Color.parseColor(mFocusColor));
        lineView.setVisibility(View.VISIBLE);
        
        if(mListener != null){
        	// Arguments go in (tapped, previous) order; tapping the highlighted tab again reports
        	// the same index twice.
        	mListener.onTabItemClick(tag, mLastCurrent);
        }
        mLastCurrent = tag;
	}
	
    public void resetColor(){
    	 int count = KzTabButton.this.getChildCount();
    	 for(int i=0 ; i < count ; i++){
    		 // The instanceof check skips the divider TextViews, which are not RelativeLayouts.
    		 if(KzTabButton.this.getChildAt(i) instanceof RelativeLayout){
	    		 RelativeLayout relative = (RelativeLayout) KzTabButton.this.getChildAt(i);
	    		 TextView titleView = (TextView) relative.getChildAt(0);
	    	     TextView lineView = (TextView) relative.getChildAt(1);
		         titleView.setTextColor(Color.parseColor(mNormalColor));
		         lineView.setVisibility(View.INVISIBLE);
    		 }
    	 }
    }
}
