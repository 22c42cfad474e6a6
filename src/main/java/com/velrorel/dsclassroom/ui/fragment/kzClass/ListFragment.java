/*
 * Shows a fixed sample schedule of class videos as a sectioned list. initData builds 12 entries: a
 * "今日课程" header, five video rows, a "后续课程" header, then five more rows, all with the same title
 * and time. onBindView calls initData before creating CVItemAdapter, because the adapter is given
 * that list. onLazyInitView then adds a child-click listener that shows the tapped position in a
 * toast.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.ToastShow;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.CVItemAdapter;
import com.velrorel.dsclassroom.entry.ClassVideoBean;
import com.velrorel.dsclassroom.entry.ClassVideoItemEntry;
import com.velrorel.dsclassroom.ui.view.BaseItemDecoration;

import java.util.ArrayList;

public class ListFragment extends BaseFragment {


    @BindView(R.id.list_rlv_class)
    RecyclerView mRlvList;
    @BindView(R.id.list_tv_nothing)
    TextView mTvNothing;

    /**
     * Mixes header entries, built with true and a title, and video entries that wrap a
     * ClassVideoBean.
     */
    private ArrayList<ClassVideoItemEntry> mListData;
    private CVItemAdapter mAdapter;
    @Override
    public Object setLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        initData();
        mAdapter = new CVItemAdapter(R.layout.item_class_video, R.layout.item_section_text_head, mListData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRlvList.setLayoutManager(manager);
        mRlvList.setAdapter(mAdapter);

        // Draws a #e7e7e7 divider between rows.
        mRlvList.addItemDecoration(new BaseItemDecoration(Color.parseColor("#e7e7e7"), 2));

    }

    public void initData() {
        mListData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Both header checks run before the row for that pass is added, so each header sits
            // above its section; for example, pass 5 adds the header at index 6 and its video at
            // index 7.
            if (i==5) {
                ClassVideoItemEntry entry = new ClassVideoItemEntry(true,"后续课程");
                mListData.add(entry);
            }

            if (i == 0) {
                ClassVideoItemEntry entry = new ClassVideoItemEntry(true,"今日课程");
                mListData.add(entry);
            }
            ClassVideoBean bean = new ClassVideoBean("现代企业管理信息系统精讲20181023第2节", "2018-10-25-19:0-21:30",false);
            ClassVideoItemEntry entry = new ClassVideoItemEntry(bean);
            mListData.add(entry);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses mAdapter created in onBindView, so that method must have run first.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position counts header rows too, so the first video under "后续课程" reports 7.
                ToastShow.showText(position + "     --");
            }
        });
    }
}
