/*
 * Base for fragments that give their layout through setLayout() and set up their views in
 * onBindView(). onCreateView makes the status bar transparent, builds the root view from a layout
 * id or a ready View, binds ButterKnife to it and then calls onBindView; onDestroy undoes the
 * binding.
 */
package com.velrorel.appframe.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.velrorel.appframe.ui.activity.ProxyAcctivity;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {


    private Unbinder mUnbinder = null;


    /**
     * The binder exists only when onCreateView produced a root view, hence the null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mUnbinder!=null){
            mUnbinder.unbind();
        }

        //主动GC回收，注意有可能不会回收
        System.gc();
        System.runFinalization();
    }

    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //沉浸式状态
        StatusBarUtil.setTransparent(getActivity());
        View rootView = null;

        // setLayout() is called up to three times and must return the same value each time;
        // anything but an Integer id or a View leaves rootView null, which skips binding and
        // onBindView.
        if (setLayout() instanceof Integer){
            rootView = inflater.inflate((Integer)setLayout(),container,false);
        }else if (setLayout() instanceof View){
            rootView = (View) setLayout();
        }

        if (rootView!=null){
            this.mUnbinder = ButterKnife.bind(this, rootView);
            onBindView(savedInstanceState,rootView);
        }
        return rootView;
    }

    /**
     * 设置layout
     * @return
     */
    public abstract Object setLayout();

    /**
     * 获得父容器的FragmentActivity,这个是强制转换，因为你肯定知道这个Fragment是什么
     * @return
     */
    public final ProxyAcctivity getProxyAcctivity(){

        return  (ProxyAcctivity)_mActivity;
    }


    /**
     * Unchecked cast to whatever type the caller expects; it returns null when there is no parent.
     */
    public<T extends BaseFragment> T getParentDelegate(){

        return (T) getParentFragment();
    }
}
