/*
 * Connects a PwdChangeFragment to its inflated layout. The constructor finds each required view
 * under the source root and stores it in the fragment's fields. Clicks on the back icon, the
 * get-code text and the change button are routed through debouncing listeners to the fragment's
 * onViewClicked. Those three views are also kept in this object's own fields so that unbind can
 * detach their listeners later. unbind works once after construction, clearing the fragment's view
 * fields and the listeners, and a second call throws.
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

public class PwdChangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PwdChangeFragment target;

  private View view7f0800f4;

  private View view7f0800f7;

  private View view7f080040;

  @UiThread
  public PwdChangeFragment_ViewBinding(final PwdChangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when the
    // id is absent, so a layout lacking any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.regist_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.regist_back, "field 'mBack'", ImageView.class);
    view7f0800f4 = view;
    // Each listener hands the clicked view itself to the single onViewClicked method, so the
    // target receives which of the three was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.regist_get_code, "field 'mTvGetCode'", TextView.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.change_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'mEtPwd'", EditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.change_password_again, "field 'mEtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_button, "field 'mBtChange' and method 'onViewClicked'");
    target.mBtChange = Utils.castView(view, R.id.change_button, "field 'mBtChange'", Button.class);
    view7f080040 = view;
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
    PwdChangeFragment target = this.target;
    // Clearing target before anything else makes a second call fail here rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEtPhone = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdAgain = null;
    target.mBtChange = null;

    // The anonymous listeners capture the fragment, so they are removed from the kept views to
    // stop those views from keeping the fragment reachable.
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
  }
}
