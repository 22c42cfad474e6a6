/*
 * Lists the groups of a question bank. Each row shows a name and a question count built from the
 * CumlumsTkBean.
 */
package com.velrorel.dsclassroom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.CumlumsTkBean;

import java.util.List;

public class TiKuDetailListAdapter extends BaseQuickAdapter<CumlumsTkBean, BaseViewHolder> {
    /**
     * This constructor gives the base class no layout id, so a row layout must be provided some
     * other way before rows can be inflated.
     */
    public TiKuDetailListAdapter(@Nullable List<CumlumsTkBean> data) {
        super(data);
    }

    public TiKuDetailListAdapter(int layoutResId, @Nullable List<CumlumsTkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CumlumsTkBean item) {

        helper.setText(R.id.item_tk_detail_list_text, item.getName());
        // The count is wrapped in a fixed prefix and suffix. A count of 12 shows "共12题".
        helper.setText(R.id.item_tk_detail_list_num, "共" + item.getCount() + "题");
    }
}
