/*
 * Shows a single-text list of question-bank entries. Each row displays the entry's mCurriculum.
 */
package com.velrorel.dsclassroom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.TiKuTreeBean;

import java.util.List;

public class TikuAdapter extends BaseQuickAdapter<TiKuTreeBean, BaseViewHolder> {



    public TikuAdapter(int layoutResId, @Nullable List<TiKuTreeBean> data) {
        super(layoutResId, data);
    }

    /**
     * No layout is passed here, so the row layout has to be set elsewhere before binding.
     */
    public TikuAdapter(@Nullable List<TiKuTreeBean> data) {
        super(data);
    }

    /**
     * Starts with no data. Rows appear only after data is set on the adapter.
     */
    public TikuAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, TiKuTreeBean item) {
        // Only the text is bound, and row clicks are left to the listeners registered on the
        // adapter.
        helper.setText(R.id.item_tree_tv_text, item.mCurriculum);
    }
}
