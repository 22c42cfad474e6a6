/*
 * Connects LoginFragment's annotated fields and click handler to views in its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. The button
 * and both text links also get a debounced listener that forwards to onViewClicked. They are kept
 * in view7f0800cf, view7f0800d5 and view7f0800d0 so unbind can detach them. unbind may run once:
 * it clears the fragment's fields and the listeners, and a second call throws.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private LoginFragment target;

  private View view7f0800cf;

  private View view7f0800d5;

  private View view7f0800d0;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException naming the field if the id is absent or the view has
    // the wrong type, so a layout mismatch fails at bind time.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mEtLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onViewClicked'");
    target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", Button.class);
    view7f0800cf = view;
    // The debouncing listener keeps a fast repeat click from reaching onViewClicked twice, and all
    // three views share the same handler, which branches on the clicked id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_regist, "field 'mTvRegist' and method 'onViewClicked'");
    target.mTvRegist = Utils.castView(view, R.id.login_tv_regist, "field 'mTvRegist'", TextView.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_change_password, "field 'mTvChangePwd' and method 'onViewClicked'");
    target.mTvChangePwd = Utils.castView(view, R.id.login_change_password, "field 'mTvChangePwd'", TextView.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginPhone = null;
    target.mEtLoginPwd = null;
    target.mLoginBt = null;
    target.mTvRegist = null;
    target.mTvChangePwd = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
  }
}
