package com.velrorel.appframe.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.velrorel.appframe.ui.fragment.BaseFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Hosts one fragment container; the fragment from setRootDelegate() is its root.
 */
public abstract class ProxyAcctivity extends SupportActivity {

    // Generated once per process, so a recreated activity finds its restored fragments' container.
    private static final int CONTAINER_ID = View.generateViewId();

    public abstract BaseFragment setRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState == null) {
            loadRootFragment(CONTAINER_ID, setRootDelegate());
        }
    }
}
