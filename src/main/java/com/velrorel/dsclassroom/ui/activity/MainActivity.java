/*
 * Root activity of the signed-in area: on setup it asks for phone-call and storage permissions,
 * then reads the local user table and returns either the login fragment or the main tabbed
 * fragment as its root.
 */
package com.velrorel.dsclassroom.ui.activity;

import android.Manifest;

import com.velrorel.appframe.ui.activity.ProxyAcctivity;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.ui.fragment.VelroRelFragment;
import com.velrorel.dsclassroom.ui.fragment.sign.LoginFragment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainActivity extends ProxyAcctivity {

/**
 * Root fragment returned by setRootDelegate; it stays null until that method runs.
 */
BaseFragment fragment = null;
    @Override
    public BaseFragment setRootDelegate() {

        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // requestEach emits one Permission per requested name, but the consumer ignores each one,
        // so the root choice below neither waits for nor depends on the user's answers.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                    }
                });

        // Any stored UserBean row counts as signed in: an empty or null result opens
        // LoginFragment, otherwise VelroRelFragment.
        List<UserBean> userBeans =
                DatabaseManager
                        .getInstance()
                        .getDaoSession()
                        .getUserBeanDao()
                        .queryBuilder()
                        .list();
        if (userBeans == null || userBeans.size() == 0) {
            fragment = new LoginFragment();
        } else {
            fragment = new VelroRelFragment();
        }
        return fragment;
    }
}
