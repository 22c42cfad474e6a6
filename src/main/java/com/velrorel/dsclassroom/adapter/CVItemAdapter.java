/*
 * Binds a sectioned list of class videos. Header rows show the entry's header text through
 * convertHead, and content rows unwrap the video in item.t to show its date, its name and one of
 * two status texts. Taps on the enter button are reported through the adapter's child-click
 * listener.
 */
package com.velrorel.dsclassroom.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.entry.ClassVideoItemEntry;

import java.util.List;

/**
 * 课程视频分组列表适配器
 */
public class CVItemAdapter extends BaseSectionQuickAdapter<ClassVideoItemEntry, BaseViewHolder> {

    public CVItemAdapter(int layoutResId, int sectionHeadResId, List<ClassVideoItemEntry> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassVideoItemEntry item) {
        helper.setText(R.id.item_section_head_text,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassVideoItemEntry item) {
        helper.setText(R.id.item_class_date, item.t.mCVDate);
        // mIsCVOver picks the status text on every bind, so a recycled row never keeps the
        // previous row's status.
        if(item.t.mIsCVOver){
            helper.setText(R.id.item_class_is_over,"已上课");
        }else{
            helper.setText(R.id.item_class_is_over,"未上课");
        }
        helper.setText(R.id.item_classs_video_name, item.t.mCVName);
        // The click is delivered to whatever OnItemChildClickListener the caller registers on this
        // adapter, not handled here.
        helper.addOnClickListener(R.id.item_class_into);
    }
}
