/*
 * Entry screen that lets the user choose between logging in and registering. Each button replaces
 * this page with the chosen form, and the buttons are wired to onViewClicked by the paired binding
 * class.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrorel.appframe.ui.fragment.BaseBackFragment;
import com.velrorel.dsclassroom.R;

/**
 * 登录注册选择页面
 */
public class UserLoginChoiceFragment extends BaseBackFragment {

    @BindView(R.id.user_choice_login)
    Button mBtLogin;
    @BindView(R.id.user_choice_regist)
    Button mBtRegist;

    @Override
    public Object setLayout() {
        return R.layout.fragment_login_regist;
    }

    /**
     * Nothing to prepare here, because the button clicks are handled by the annotated
     * onViewClicked alone.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }

    /**
     * 实现按钮跳转功能
     *
     * @param view
     */
    @OnClick({R.id.user_choice_login, R.id.user_choice_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_choice_login://登录按钮
                // startWithPopTo pops the stack back to this class and then starts the login form;
                // false keeps this page itself on the stack under the new form.
                startWithPopTo(new LoginFragment(), UserLoginChoiceFragment.class, false);
                break;
            case R.id.user_choice_regist://注册按钮
                // Same navigation as for login, but the registration form is started.
                startWithPopTo(new RegistFragment(), UserLoginChoiceFragment.class, false);
                break;
            default:
                break;
        }
    }
}
