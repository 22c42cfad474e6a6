/*
 * Splash host activity whose only root fragment is the countdown launcher screen, which then
 * chooses between the intro pages and MainActivity.
 */
package com.velrorel.dsclassroom.ui.activity;

import com.velrorel.appframe.ui.activity.ProxyAcctivity;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.ui.fragment.Launcher.LauncherFragment;

public class SplashActivity extends ProxyAcctivity {


    @Override
    public BaseFragment setRootDelegate() {
        return new LauncherFragment();
    }
}
