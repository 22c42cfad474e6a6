/*
 * Binds a RegistFragment to its layout. Each required view is found under the source root and
 * written into the fragment's annotated fields. Clicks on the back icon, the get-code text and the
 * register button are forwarded through debouncing listeners to onViewClicked, which switches on
 * the view id. The three clickable views are held here as well so unbind can strip their
 * listeners. unbind nulls the fragment's fields and the listeners once, and calling it again
 * throws IllegalStateException.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class RegistFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private RegistFragment target;

  private View view7f0800f4;

  private View view7f0800f7;

  private View view7f0800f5;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw with the field and method named in the message, so the
    // fragment never receives a partly bound layout.
    view = Utils.findRequiredView(source, R.id.regist_back, "field 'mImback' and method 'onViewClicked'");
    target.mImback = Utils.castView(view, R.id.regist_back, "field 'mImback'", ImageView.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.regist_get_code, "field 'mTvGetCode'", TextView.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.regist_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_button, "field 'mBtRegist' and method 'onViewClicked'");
    target.mBtRegist = Utils.castView(view, R.id.regist_button, "field 'mBtRegist'", Button.class);
    view7f0800f5 = view;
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
    RegistFragment target = this.target;
    // The check runs before any clearing, so a repeated call changes nothing and only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImback = null;
    target.mEtPhone = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mBtRegist = null;

    // Detaching the listeners drops their captured reference to the fragment from views that may
    // outlive it.
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
  }
}
