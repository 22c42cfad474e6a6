/*
 * Binds KzTiKuFragment's three views by id, casts each to its declared type and stores it in the
 * fragment's field. It also gives the back button a debounced click listener that calls
 * onViewClicked. unbind clears those fields and removes the listener; calling it a second time
 * throws.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class KzTiKuFragment_ViewBinding implements Unbinder {
  private KzTiKuFragment target;

  /**
   * Keeps the back-button view so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131231038;

  @UiThread
  public KzTiKuFragment_ViewBinding(final KzTiKuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tiku_back, "field 'mImBack' and method 'onViewClicked'");
    target.mImBack = Utils.castView(view, R.id.tiku_back, "field 'mImBack'", ImageView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlvListView = Utils.findRequiredViewAsType(source, R.id.kz_ti_tu_rlv, "field 'mRlvListView'", RecyclerView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.tiku_rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KzTiKuFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImBack = null;
    target.mRlvListView = null;
    target.mRlLoading = null;

    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
