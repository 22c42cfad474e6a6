/*
 * Builds and fills one page of a ConvenientBanner. createView makes a full-size image view cropped
 * to its center, and UpdateUI loads the page's URL into that view through the shared
 * ImageLoaderUtil.
 */
package com.velrorel.appframe.ui.binner;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.velrorel.appframe.utils.image.ImageLoaderUtil;

/**
 * One banner page per image URL: an ImageView filling the page.
 */
public class ImageHolder implements Holder<String> {

    /**
     * Set by createView and read by UpdateUI, so each holder must have created its view before it
     * is asked to show a URL.
     */
    private AppCompatImageView mImageView = null;

    @Override
    public View createView(Context context) {
        mImageView = new AppCompatImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoaderUtil.getInstance(context).displayImage(mImageView, data);
    }
}
