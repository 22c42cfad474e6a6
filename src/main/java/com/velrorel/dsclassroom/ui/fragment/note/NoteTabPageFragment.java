/*
 * Page used for each of NoteFragment's three tabs. It inflates fragment_note_page and binds
 * nothing, so all three pages start out identical.
 */
package com.velrorel.dsclassroom.ui.fragment.note;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.R;

public class NoteTabPageFragment extends BaseFragment {
    @Override
    public Object setLayout() {
        return R.layout.fragment_note_page;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View contentView) {

    }
}
