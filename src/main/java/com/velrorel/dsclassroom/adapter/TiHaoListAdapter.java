/*
 * Shows a grid or list of question numbers. Each one is a ZimuView labelled with its one-based
 * number, and answered questions get a highlight color.
 */
package com.velrorel.dsclassroom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.TiHaoListBean;
import com.velrorel.dsclassroom.ui.view.ZimuView;

import java.util.List;

public class TiHaoListAdapter extends BaseQuickAdapter<TiHaoListBean, BaseViewHolder> {
    public TiHaoListAdapter(int layoutResId, @Nullable List<TiHaoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiHaoListBean item) {
        ZimuView textView = helper.getView(R.id.item_dati_tihao);
        // index is zero-based, so index 0 shows "1" and index 9 shows "10". Each bind first passes
        // #8a8a8a along with the text.
        textView.setText(item.index + 1 + "", "#8a8a8a");
        // Only items with isOver get #007aff. Other items keep the color passed with the text
        // above.
        if (item.isOver) {
            textView.setColor("#007aff");
        }
    }
}
