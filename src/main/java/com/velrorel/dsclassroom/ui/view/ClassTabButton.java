/*
 * Row of equally weighted text tabs built from a list of strings, where the tapped tab gets the
 * focus background color and the others get the normal one. setListData must run before any click,
 * because it stores both colors and tags each tab with its list index. onClick reads that tag,
 * repaints every tab through resetColor, highlights the tapped tab, and then reports the previous
 * and new indexes to the listener.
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
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

import java.util.ArrayList;

/**
 * 头部栏目固定宽度均分
 */
public class ClassTabButton extends LinearLayout implements OnClickListener{

	private ArrayList<String> mListData;
    private Context mContext;
    private OnTabItemClickListener mListener = null;

    /**
     * Index of the tab that was focused last; setListData resets it to 0 because the first tab
     * starts focused.
     */
    private int mLastCurrent = 0;
    
    private String mFocusColor;
    private String mNormalColor;
    
	public ClassTabButton(Context context) {
		super(context);
		this.mContext = context;
		this.mListData = new ArrayList<String>();
	}


	public ClassTabButton(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		this.mListData = new ArrayList<String>();
	}
	
	/**
	 * 设置头部字符信息
	 */
	public void setListData(ArrayList<String> listData, String normalColor, String focusColor) {
		mListData.clear();
		mListData.addAll(listData);
		removeAllViews();
		mLastCurrent = 0;
		this.mFocusColor = focusColor;
		this.mNormalColor = normalColor;
		for (int i = 0; i < mListData.size(); i++) {
			TextView view = (TextView) View.inflate(mContext, R.layout.item_text, null);
			// Weight 1 on every tab gives each the same width, and the 5 px margins on each side
			// leave gaps between the colored backgrounds.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.weight = 1;
			lp.setMargins(5, 5, 5, 5);
			view.setLayoutParams(lp);
			view.setTag(i);
			view.setText(mListData.get(i));
			// Only the first tab gets a background here; the other tabs keep what the item_text
			// layout gives them until the first click calls resetColor.
			if(i == 0){
				view.setBackgroundColor(Color.parseColor(mFocusColor));
			}
			view.setOnClickListener(this);
			addView(view);
		}
	}
   
	@Override
	public void onClick(View v) {
		int current = (Integer) v.getTag();
		resetColor();
		v.setBackgroundColor(Color.parseColor(mFocusColor));
		if(mListener != null){
			// Arguments go in (previous, tapped) order. This is the reverse of the tab listeners
			// in KzTabButton and KzTabButtonButton. Tapping the focused tab again reports the same
			// index twice.
			mListener.onClick(mLastCurrent, current);
		}
		mLastCurrent = current;
	}
	
	/**
	 * 重置头部字符颜色
	 */
	public void resetColor(){
		 int count = getChildCount();
		 for(int i=0; i < count; i++){
			 // Every child is cast to TextView, so no other kind of view may be added to this
			 // layout.
			 TextView textView = (TextView) getChildAt(i);
			 textView.setBackgroundColor(Color.parseColor(mNormalColor));
		 }
	}

	public void setOnTabItemClickListener(OnTabItemClickListener listener){
		this.mListener= listener;
	}
	
	public interface OnTabItemClickListener{
		/**
		 * 
		 * @param lastCurrent 上次点击的 item
		 * @param current 当前点击的 item
		 */
		public void onClick(int lastCurrent , int current);
	}
	
}
