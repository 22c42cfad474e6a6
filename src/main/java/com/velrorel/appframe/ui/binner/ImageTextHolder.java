/*
 * Banner page holder that inflates an image-and-title layout once, keeps its two views, and fills
 * them for each item from a map.
 */
package com.velrorel.appframe.ui.binner;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.velrorel.appframe.R;
import com.velrorel.appframe.utils.image.ImageLoaderUtil;

import java.util.WeakHashMap;

public class ImageTextHolder implements Holder<WeakHashMap<String,String>> {

    private AppCompatImageView mImageView = null;
    private TextView mTvTitle = null;

    @Override
    public View createView(Context context) {

        View view = View.inflate(context, R.layout.item_binner_detail, null);
        this.mImageView = view.findViewById(R.id.item_binner_image);
        this.mTvTitle = view.findViewById(R.id.item_binner_title);
        return view;

    }

    /**
     * Uses the "icon" key as the image source through ImageLoaderUtil and the "title" key as the
     * text; a missing key gives null from the map.
     */
    @Override
    public void UpdateUI(Context context, int position, WeakHashMap<String, String> positionItem) {

        ImageLoaderUtil.getInstance(context).setConfig(false).displayImage(mImageView,positionItem.get("icon"));
        mTvTitle.setText(positionItem.get("title"));
    }
}
