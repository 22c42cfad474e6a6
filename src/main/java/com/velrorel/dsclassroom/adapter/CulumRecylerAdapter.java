/*
 * Shows a plain course list in which each row gets a title and an icon image. Both values come
 * from the CulumItemEntry on every bind, and the Context passed in is kept in mContext.
 */
package com.velrorel.dsclassroom.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.CulumItemEntry;

import java.util.List;

/**
 * 课程列表
 */
public class CulumRecylerAdapter extends BaseQuickAdapter<CulumItemEntry, BaseViewHolder> {

    private Context mContext;

    public CulumRecylerAdapter(Context context, int layoutResId, @Nullable List<CulumItemEntry> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CulumItemEntry item) {
        // When the helper is null nothing is bound, and the row shows whatever its views held
        // before.
        if (helper != null) {
            helper.setText(R.id.item_class_title, item.getTitle());
            // getResId must return a non-null Integer. A null throws when unboxed.
            int resId = item.getResId();
            ImageView image = helper.getView(R.id.item_class_icon);
            // The icon is set from a drawable resource id, not loaded from a URL, so it must name
            // a bundled resource.
            image.setImageResource(resId);
        }
    }


}
