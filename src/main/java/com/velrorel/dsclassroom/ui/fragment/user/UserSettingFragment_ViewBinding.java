/*
 * Attaches the views of the settings layout to the fields of a UserSettingFragment and sends
 * clicks from eight views to its single onViewClicked method, which tells them apart by view id.
 * Three views are fields only, two are both fields and click sources, and six are click sources
 * only. Each click source is kept in a private field so unbind can remove its listener. unbind
 * nulls the fragment fields and listeners and throws if the target was already cleared.
 */
package com.velrorel.dsclassroom.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class UserSettingFragment_ViewBinding implements Unbinder {
    private UserSettingFragment target;

    /**
     * There is one field per click source; each is set in the constructor and read once in unbind.
     */
    private View viewAbout;
    private View viewBtExit;
    private View viewBack;
    private View viewUserInfo;
    private View viewUserInfoChange;
    private View viewMessage;
    private View viewYingsi;
    private View viewTongyong;

    /**
     * Every lookup below throws if its id is absent from source or has another type, so the layout
     * must contain all eleven ids.
     */
    @UiThread
    public UserSettingFragment_ViewBinding(final UserSettingFragment target, View source) {
        this.target = target;

        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.user_st_version, "field 'mTvVersion'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.user_setting_tv_name, "field 'mTvUserName'", TextView.class);
        target.imNn = Utils.findRequiredViewAsType(source, R.id.im_nn, "field 'imNn'", ImageView.class);

        View view;
        // Lookup and cast share one expression, so view keeps the uncast View for the listener
        // while the field receives the RelativeLayout.
        target.userStAbout = Utils.castView(view = Utils.findRequiredView(source, R.id.user_st_about, "field 'userStAbout' and method 'onViewClicked'"), R.id.user_st_about, "field 'userStAbout'", RelativeLayout.class);
        viewAbout = view;
        // The ButterKnife debouncing listener drops repeat clicks that arrive before the first has
        // been handled, so a fast double tap does not open two dialogs or fragments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.userSettingBtExit = Utils.castView(view = Utils.findRequiredView(source, R.id.user_setting_bt_exit, "field 'userSettingBtExit' and method 'onViewClicked'"), R.id.user_setting_bt_exit, "field 'userSettingBtExit'", TextView.class);
        viewBtExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Back has no field on the fragment; only its View is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.user_setting_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_st_user_info, "method 'onViewClicked'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_st_user_info_change, "method 'onViewClicked'");
        viewUserInfoChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_st_message, "method 'onViewClicked'");
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_st_yingsi, "method 'onViewClicked'");
        viewYingsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last two click sources reach onViewClicked with ids the fragment's switch has no
        // case for.
        view = Utils.findRequiredView(source, R.id.user_st_tongyong, "method 'onViewClicked'");
        viewTongyong = view;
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
        UserSettingFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are nulled first so the fragment stops holding the views after
        // unbinding.
        target.mTvVersion = null;
        target.mTvUserName = null;
        target.imNn = null;
        target.userStAbout = null;
        target.userSettingBtExit = null;

        // Each listener captures target, so clearing it lets the fragment be released even if a
        // view outlives the binding.
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewBtExit.setOnClickListener(null);
        viewBtExit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewUserInfoChange.setOnClickListener(null);
        viewUserInfoChange = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewYingsi.setOnClickListener(null);
        viewYingsi = null;
        viewTongyong.setOnClickListener(null);
        viewTongyong = null;
    }
}
