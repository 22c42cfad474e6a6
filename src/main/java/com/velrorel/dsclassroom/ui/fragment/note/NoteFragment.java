/*
 * Note screen with a three-tab bar that switches between three NoteTabPageFragment children inside
 * note_content. onBindView creates the pages and sets up the tab bar. onLazyInitView then loads
 * all three children with the first one shown. Each tab click hides the previous page and shows
 * the chosen one.
 */
package com.velrorel.dsclassroom.ui.fragment.note;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.ui.view.KzTabButton;

import java.util.ArrayList;

public class NoteFragment extends BaseFragment implements KzTabButton.OnTabItemClickListener {

    @BindView(R.id.note_tab)
    KzTabButton mKzTab;

    /**
     * One page per tab, in tab order. They are created in onBindView and must exist before
     * onLazyInitView loads them.
     */
    private NoteTabPageFragment mTabFragment1;
    private NoteTabPageFragment mTabFragment2;
    private NoteTabPageFragment mTabFragment3;

    @Override
    public Object setLayout() {
        return R.layout.fragment_note;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View contentView) {
        ArrayList<String> data = new ArrayList<>();
        data.add("直播");
        data.add("回放");
        data.add("记录");

        mTabFragment1 = new NoteTabPageFragment();
        mTabFragment2 = new NoteTabPageFragment();
        mTabFragment3 = new NoteTabPageFragment();

        mKzTab.setOnTabItemClickListener(this);
        // The starting index 0 must match the index given to loadMultipleRootFragment, so the
        // selected tab and the visible page agree.
        mKzTab.setTabData(data, 0, "#8a8a8a", "#007aff");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Adds all three pages at once and shows index 0. The other two stay hidden until
        // showHideFragment swaps them in.
        loadMultipleRootFragment(R.id.note_content,0,mTabFragment1,mTabFragment2,mTabFragment3);
    }

    @Override
    public void onTabItemClick(int index, int lastIndex) {
        // index and lastIndex index straight into this array, so the tab bar must report values
        // from 0 to 2, matching its three labels.
        NoteTabPageFragment[] pages = {mTabFragment1, mTabFragment2, mTabFragment3};
        showHideFragment(pages[index], pages[lastIndex]);
    }
}
