/*
 * Renders a two-level expandable tree. Level0Item headers show a course name and an arrow, and
 * KTTypeEntry leaves show a name. Tapping a header collapses or expands the items below it at the
 * header's current position and swaps the arrow icon. Tapping a leaf passes its entry to the
 * TreeItemClickListener set through setOnTreeItemClickListener.
 */
package com.velrorel.dsclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.callback.TreeItemClickListener;
import com.velrorel.dsclassroom.entry.KTTypeEntry;
import com.velrorel.dsclassroom.entry.Level0Item;

import java.util.List;

public class TreeMultipleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * May be null. Leaf clicks check it when they happen, so it can be set after the rows are
     * bound.
     */
    private TreeItemClickListener mListener;

    public void setOnTreeItemClickListener(TreeItemClickListener listener) {
        mListener = listener;
    }


    public TreeMultipleAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's view type must be TYPE_LEVEL_0 or TYPE_PERSON, and that type decides both
        // the layout and the cast made in convert.
        addItemType(TYPE_LEVEL_0, R.layout.item_tree_head);
        addItemType(TYPE_PERSON, R.layout.item_tree_text);
    }

    /**
     * These values must match what the data items report as their item type. 0 is a header and 1
     * is a leaf.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 1;

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast assumes every TYPE_LEVEL_0 item is a Level0Item, and any other class
                // throws ClassCastException.
                final Level0Item level0Item = (Level0Item) item;
                helper.setText(R.id.item_tree_tv_head, level0Item.getmCumlumsName());
                // The arrow follows the expanded state on every bind, so a recycled header shows
                // its own state.
                helper.setImageResource(R.id.item_tree_head_im,
                        level0Item.isExpanded() ? R.drawable.list_down : R.drawable.list_up);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing other
                        // groups shifts it after binding.
                        int pos = helper.getAdapterPosition();
                        if (level0Item.isExpanded()) {
                            collapse(pos);
                            // The icon is swapped right away as well as on rebind, so it matches
                            // the new state at once.
                            helper.setImageResource(R.id.item_tree_head_im,R.drawable.list_up);
                        } else {
                            expand(pos);
                            helper.setImageResource(R.id.item_tree_head_im,R.drawable.list_down);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                // Every TYPE_PERSON item must be a KTTypeEntry for this cast to hold.
                final KTTypeEntry entry = (KTTypeEntry) item;
                helper.setText(R.id.item_tree_tv_text, entry.getMculumsName());
                // A tap on the text view is also reported to the adapter's child-click listener,
                // apart from the whole-row listener below.
                helper.addOnClickListener(R.id.item_tree_tv_text);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onTreeItemClick(entry);
                        }
                    }
                });
                break;
        }
    }
}
