/*
 * Binds a comment list in which each row shows an author, the comment text and its time. The
 * author is the user name when there is one, otherwise the phone number passed through
 * NumberUtils.phoneHide4.
 */
package com.velrorel.dsclassroom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.appframe.utils.NumberUtils;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.PinglunBean;

import java.util.List;

public class PinglunAdapter extends BaseQuickAdapter<PinglunBean, BaseViewHolder> {
    public PinglunAdapter(int layoutResId, @Nullable List<PinglunBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinglunBean item) {
        // Only a null user falls back to the phone. An empty string is still shown as the user.
        if (item.user != null) {
            helper.setText(R.id.item_pinglun_user, item.user);
        } else {
            helper.setText(R.id.item_pinglun_user, NumberUtils.phoneHide4(item.phone));
        }
        // The content and time are set on every bind, so recycled rows show no stale text.
        helper.setText(R.id.item_pinglun_content, item.contentText);
        helper.setText(R.id.item_pinglun_time, item.time);
    }
}
