/*
 * Wires the views of the user info screen into the fields of a UserInfoChangeFragment and sends
 * clicks on the name text and the back view to its onViewClicked method, each through a debouncing
 * listener. The constructor looks up every view in the source tree and throws if one is missing or
 * has the wrong type. unbind undoes that work and may run only once.
 */
package com.velrorel.dsclassroom.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

/**
 * 修改用户信息
 */
public class UserInfoChangeFragment_ViewBinding implements Unbinder {
    private UserInfoChangeFragment target;
    /**
     * Both click sources are kept so unbind can detach their listeners; the name view is a field
     * on the target as well as a click source.
     */
    private View viewTvName;
    private View viewBack;

    @UiThread
    public UserInfoChangeFragment_ViewBinding(final UserInfoChangeFragment target, View source) {
        this.target = target;

        View view;
        // The assignment inside the call keeps the uncast View in view, so the listener can be set
        // on it while the field receives the TextView.
        target.mTvName = Utils.castView(view = Utils.findRequiredView(source, R.id.user_info_tv_name, "field 'mTvName' and method 'onViewClicked'"), R.id.user_info_tv_name, "field 'mTvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvUserState = Utils.findRequiredViewAsType(source, R.id.user_info_tv_state, "field 'mTvUserState'", TextView.class);
        target.mTvRegistDate = Utils.findRequiredViewAsType(source, R.id.user_info_tv_regit_date, "field 'mTvRegistDate'", TextView.class);
        target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.user_info_tv_from, "field 'mTvFrom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_setting_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoChangeFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvUserState = null;
        target.mTvRegistDate = null;
        target.mTvFrom = null;

        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture target and would otherwise keep the fragment reachable through its views.
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
