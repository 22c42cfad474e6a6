/*
 * Binds the answer options of a question. Each row shows a ZimuView label and the option text.
 * Every bind resets both to #8a8a8a, then isDouble or isClick turns them #007aff. isOver makes the
 * row unclickable, and the text view is tagged with a letter from its adapter position.
 */
package com.velrorel.dsclassroom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.XuanXiangBean;
import com.velrorel.dsclassroom.ui.view.ZimuView;

import java.util.List;

public class XuanxiangAdapter extends BaseQuickAdapter<XuanXiangBean, BaseViewHolder> {

    private OnItemCheckListener onItemCheckListener;

    public XuanxiangAdapter(int layoutResId, @Nullable List<XuanXiangBean> data) {
        super(layoutResId, data);
    }

    public XuanxiangAdapter(@Nullable List<XuanXiangBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XuanXiangBean item) {
        // Both colors are reset on every bind because rows are recycled, so a highlight must not
        // carry over to another option.
        TextView textView = helper.getView(R.id.item_xuanxiang_text);
        ZimuView zimuView = helper.getView(R.id.item_xuanxiang);
        textView.setText(item.xuanxiangStr);
        zimuView.setText(item.op, "#8a8a8a");
        textView.setTextColor(Color.parseColor("#8a8a8a"));
        zimuView.setColor("#8a8a8a");

        // isDouble only picks between the two colors. The isClick check that follows can still
        // override a gray result.
        if (item.isDouble) {
            textView.setTextColor(Color.parseColor("#007aff"));
            zimuView.setColor("#007aff");
        } else {
            textView.setTextColor(Color.parseColor("#8a8a8a"));
            zimuView.setColor("#8a8a8a");
        }

        // isClick is applied last, so it wins. For example, isDouble false and isClick true ends
        // #007aff, while both false stays #8a8a8a.
        if (item.isClick) {
            textView.setTextColor(Color.parseColor("#007aff"));
            zimuView.setColor("#007aff");
        }

        // Clickability is set on both branches so that a recycled row is re-enabled once isOver is
        // false.
        if (item.isOver) {
            helper.itemView.setClickable(false);
        } else {
            helper.itemView.setClickable(true);
        }
        // The tag comes from the adapter position, not the bean. Position 2 is tagged "C", and
        // only positions 0 to 4 set a tag, while any other position leaves the tag unchanged.
        int pos = helper.getAdapterPosition();
        switch (pos) {
            case 0:
                textView.setTag("A");
                break;
            case 1:
                textView.setTag("B");
                break;
            case 2:
                textView.setTag("C");
                break;
            case 3:
                textView.setTag("D");
                break;
            case 4:
                textView.setTag("E");
                break;
        }

    }

    /**
     * This stores the listener for option checks, and the callback carries the XuanXiangBean that
     * was checked.
     */
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public interface OnItemCheckListener {
        public void onItemCheckListener(XuanXiangBean bean);
    }
}
