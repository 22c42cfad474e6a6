/*
 * Message tab page that only inflates fragment_message. onBindView leaves the view untouched, so
 * the page shows only what the layout defines.
 */
package com.velrorel.dsclassroom.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.R;

public class MessageFragment extends BaseFragment {

    @Override
    public Object setLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View contentView) {

    }
}
