/*
 * Base fragment that supplies no layout and does no binding work, and adds a loading dialog that
 * subclasses open with showDialog and close with hideDialog.
 */
package com.velrorel.dsclassroom.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.ui.view.dialog.LoadingDialog;

public abstract class BaseLoadingFragment extends BaseFragment {


    private LoadingDialog mLoadingDg;


    @Override
    public Object setLayout() {
        return null;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }


    public void showDialog(){
        // Each call builds a fresh dialog and keeps only that one in mLoadingDg, so hideDialog
        // closes whichever was created last.
        mLoadingDg = new LoadingDialog(getContext());
        mLoadingDg.showDialog();
    }

    public void hideDialog(){
        if(mLoadingDg != null){
           mLoadingDg.hideDialog();
        }
        // Clearing the field makes a second hideDialog call do nothing.
        mLoadingDg = null;
    }




}
