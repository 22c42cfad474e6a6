/*
 * Connects UserLoginChoiceFragment to its inflated layout. The constructor looks up both buttons,
 * stores them in the fragment's fields and routes their clicks through debounced listeners to
 * onViewClicked, which branches on the view id. The two view fields keep the clicked views so that
 * unbind can still detach their listeners after the fragment's fields are cleared. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

/**
 * 登录注册选择页面
 */
public class UserLoginChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private UserLoginChoiceFragment target;

  private View view2131231067;

  private View view2131231068;

  @UiThread
  public UserLoginChoiceFragment_ViewBinding(final UserLoginChoiceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the
    // description text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.user_choice_login, "field 'mBtLogin' and method 'onViewClicked'");
    target.mBtLogin = Utils.castView(view, R.id.user_choice_login, "field 'mBtLogin'", Button.class);
    view2131231067 = view;
    // DebouncingOnClickListener ignores a further click arriving before clicks are re-enabled on
    // the main thread, so a quick double tap starts only one form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_choice_regist, "field 'mBtRegist' and method 'onViewClicked'");
    target.mBtRegist = Utils.castView(view, R.id.user_choice_regist, "field 'mBtRegist'", Button.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginChoiceFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtLogin = null;
    target.mBtRegist = null;

    // Listeners are removed so the buttons no longer hold the fragment through the anonymous
    // listeners.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
