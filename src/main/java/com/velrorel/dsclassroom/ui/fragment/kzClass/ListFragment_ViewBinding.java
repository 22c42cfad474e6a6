/*
 * Binds ListFragment's RecyclerView and empty-state TextView by id and casts each to its declared
 * type. unbind clears both fields and throws if called again, since the target is nulled on the
 * first call.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrorel.dsclassroom.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.mRlvList = Utils.findRequiredViewAsType(source, R.id.list_rlv_class, "field 'mRlvList'", RecyclerView.class);
    target.mTvNothing = Utils.findRequiredViewAsType(source, R.id.list_tv_nothing, "field 'mTvNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvList = null;
    target.mTvNothing = null;
  }
}
