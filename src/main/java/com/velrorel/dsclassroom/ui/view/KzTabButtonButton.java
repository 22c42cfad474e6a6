/*
 * Bottom tab bar of icon-and-title tabs built from TabItemBean entries. The selected tab shows its
 * res_press image and the focus text color, and the other tabs show res_normal and the normal
 * color. setTabData rebuilds the row and marks the given index. onClick calls resetColor to return
 * every tab to its normal look, then marks the tapped tab and reports the tapped and previous
 * indexes. Each tab is inflated from item_tab_bottom, which needs a LinearLayout root with the
 * icon as child 0 and the title as child 1, because the click path finds them by position.
 */
package com.velrorel.dsclassroom.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrorel.dsclassroom.R;

import java.util.ArrayList;

public class KzTabButtonButton extends LinearLayout implements OnClickListener{

	 private ArrayList<TabItemBean> mTabArray;
	    private Context mContext;
	    private OnTabItemClickListener mListener;
	    /**
	     * Read only while the row is built, to choose the tab that starts selected.
	     */
	    private int mCurrent = 0;
	    /**
	     * Passed as the previous index on the next click; setTabData and each click update it.
	     */
	    private int mLastCurrent = 0;
	    
	    private String mFocusColor;
	    private String mNormalColor;
	    

	    public KzTabButtonButton(Context context) {
	        super(context);
	        mContext = context;
	        setConfig();
	        mTabArray = new ArrayList<TabItemBean>();
	    }
	    
	    public KzTabButtonButton(Context context, @Nullable AttributeSet attrs) {
			super(context, attrs);
			mContext = context;
			setConfig();
			mTabArray = new ArrayList<TabItemBean>();
			
		}

	    private void setConfig() {
	        setOrientation(LinearLayout.HORIZONTAL);
	    }

	    public void setTabData(ArrayList<TabItemBean> tabsText, int current,
	                           String normalColor, String focusColor) {
			if (mTabArray != null) {
			mTabArray.clear();
			}
			removeAllViews();
	    	this.mCurrent = current;
	    	// If current is outside the list, no tab starts selected, but that value is still
	    	// passed as the previous index on the first click.
	    	this.mLastCurrent = current;
	    	mTabArray.addAll(tabsText);
	        this.mFocusColor = focusColor;
	        this.mNormalColor = normalColor;
	    	
	    	for (int i = 0; i < mTabArray.size(); i++) {
	            View view = View.inflate(mContext, R.layout.item_tab_bottom, null);
	            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	                    ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.MATCH_PARENT);
	            lp.weight = 1;
	            // No dividers are added here, so tag i lands at child i as long as nothing else is
	            // added to this layout.
	            view.setTag(i);
	            view.setLayoutParams(lp);
	
	            TextView titleView = view.findViewById(R.id.tab_title);
	            ImageView iconView = view.findViewById(R.id.tab_icon);
	            view.setOnClickListener(this);
	            titleView.setText(mTabArray.get(i).text);
	            // Every title starts in the normal color; only the tab at mCurrent is then given
	            // the focus color and its pressed icon.
	            titleView.setTextColor(Color.parseColor(mNormalColor));
	
	            if (i == mCurrent) {
	                titleView.setTextColor(Color.parseColor(mFocusColor));
	                iconView.setImageResource(mTabArray.get(i).res_press);
	            } else {
	            	iconView.setImageResource(mTabArray.get(i).res_normal);
	            }
	            addView(view);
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
			public void onTabItemClick(int currentNumber, int lastNumber);
		}
	    
		@Override
		public void onClick(View v) {
			int tag = (Integer) v.getTag();
			// Resetting all tabs first leaves the tapped tab as the only one in the selected
			// state.
			resetColor();
			LinearLayout tab = (LinearLayout) v;
			TextView titleView = (TextView) tab.getChildAt(1);
	        ImageView iconView = (ImageView) tab.getChildAt(0);
	        titleView.setTextColor(Color.parseColor(mFocusColor));
	        // The tag is the item's index in mTabArray, so the tag and the list must stay in step.
	        iconView.setImageResource(mTabArray.get(tag).res_press);
	        
	        if(mListener != null){
	        	// Arguments go in (tapped, previous) order; tapping the selected tab again reports
	        	// the same index twice.
	        	mListener.onTabItemClick(tag, mLastCurrent);
	        }
	        mLastCurrent = tag;
		}
		
	    public void resetColor(){
	    	 int count = KzTabButtonButton.this.getChildCount();
	    	 for(int i=0 ; i < count ; i++){
	    		 // Every child is cast to LinearLayout and looked up in mTabArray by its child
	    		 // position. The children must therefore be exactly the tab views, in list order.
	    		 LinearLayout tab = (LinearLayout) KzTabButtonButton.this.getChildAt(i);
	    		 TextView titleView = (TextView) tab.getChildAt(1);
	    	     ImageView iconView = (ImageView) tab.getChildAt(0);
		         titleView.setTextColor(Color.parseColor(mNormalColor));
		         iconView.setImageResource(mTabArray.get(i).res_normal);
	    	 }
	    }
}
