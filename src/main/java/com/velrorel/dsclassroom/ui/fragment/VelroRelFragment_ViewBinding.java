/*
 * Binds the tab bar view into VelroRelFragment.mTabKz on construction and clears it on unbind; no
 * click listeners are involved.
 */
package com.velrorel.dsclassroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.ui.view.KzTabButtonButton;

public class VelroRelFragment_ViewBinding implements Unbinder {
  private VelroRelFragment target;

  @UiThread
  public VelroRelFragment_ViewBinding(VelroRelFragment target, View source) {
    this.target = target;

    // Looks up and type-checks the view in one call, failing with this description if it is
    // missing or not a KzTabButtonButton.
    target.mTabKz = Utils.findRequiredViewAsType(source, R.id.kz_tab_group, "field 'mTabKz'", KzTabButtonButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VelroRelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabKz = null;
  }
}
