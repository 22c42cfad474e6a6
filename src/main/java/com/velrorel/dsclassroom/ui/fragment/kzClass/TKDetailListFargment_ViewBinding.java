/*
 * Connects TKDetailListFargment's three annotated view fields to views found by id under the given
 * root, and routes back-button clicks to onViewClicked through a debouncing listener. unbind
 * undoes both.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class TKDetailListFargment_ViewBinding implements Unbinder {
  private TKDetailListFargment target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f080140;

  @UiThread
  public TKDetailListFargment_ViewBinding(final TKDetailListFargment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view has a different type.
    target.mRlvTk = Utils.findRequiredViewAsType(source, R.id.kz_ti_tu_detail_rlv, "field 'mRlvTk'", RecyclerView.class);
    target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tk_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.kz_ti_tu_detail_tv, "field 'mTvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tiku_list_back, "method 'onViewClicked'");
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TKDetailListFargment target = this.target;
    // Nulling target below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvTk = null;
    target.mTvBarTitle = null;
    target.mTvError = null;

    view7f080140.setOnClickListener(null);
    view7f080140 = null;
  }
}
